/*
 * Serializes form fields and files into one in-memory multipart/form-data body using a fixed
 * boundary, and supplies the matching request headers. build writes a leading CRLF, then one
 * section per part, then the closing delimiter. The headers from getHeaders must be sent with that
 * body, because both use the same BOUNDARY constant. String values become plain fields and File
 * values are streamed in as application/octet-stream.
 */
package com.baidu.shuchengreadersdk.shucheng91.net;

import com.nd.android.pandareaderlib.util.Logger2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

public class MultipartBuilder {
    private static final String BOUNDARY = "AxKhTmLbOuNdArY12aX";

    /**
     * Returns the complete body. With null or no parts the result is only the leading CRLF and the
     * closing delimiter. Encoding or write errors are logged and rethrown.
     */
    public static byte[] build(FormPart... parts) throws Exception {
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            outputStream.write("\r\n".getBytes("UTF-8"));
            BufferedInputStream bis;
            byte[] buffer;
            int len;
            if (parts != null && parts.length > 0) {
                for (FormPart part : parts) {
                    // A null part is skipped entirely, with no boundary line.
                    if (part == null) {
                        continue;
                    }
                    writeBoundary(outputStream);
                    Object value = part.getValue();
                    // The boundary is already written at this point. A null value, or one that is
                    // neither String nor File, therefore leaves a boundary line with no headers or
                    // content.
                    if (value == null) {
                        continue;
                    }
                    if (value instanceof String) {
                        final StringBuilder disposition = new StringBuilder();
                        disposition.append("Content-Disposition: form-data; name=\"").append(part.name).append("\"");
                        outputStream.write(disposition.toString().getBytes("UTF-8"));
                        writeLineBreaks(outputStream);
                        outputStream.write(((String) value).getBytes("UTF-8"));
                        outputStream.write("\r\n".getBytes("UTF-8"));
                    } else if (value instanceof File) {
                        final StringBuilder disposition = new StringBuilder();
                        disposition.append("Content-Disposition: form-data; name=\"").append(part.name).append("\";filename=\"")
                                .append(part.getFileName()).append("\"");
                        outputStream.write(disposition.toString().getBytes("UTF-8"));
                        outputStream.write("\r\n".getBytes("UTF-8"));
                        outputStream.write(("Content-Type: application/octet-stream").getBytes("UTF-8"));
                        writeLineBreaks(outputStream);
                        bis = null;
                        // File content is copied in 2048-byte reads. A read failure is logged, not
                        // thrown, so the part keeps the bytes copied before it and the body is
                        // still completed.
                        try {
                            bis = new BufferedInputStream(new FileInputStream((File) value));
                            buffer = new byte[2048];
                            while ((len = bis.read(buffer, 0, 2048)) != -1) {
                                outputStream.write(buffer, 0, len);
                            }
                        } catch (Exception e) {
                            Logger2.error(e);
                        } finally {
                            try {
                                if (bis != null) {
                                    bis.close();
                                }
                            } catch (Exception e) {
                                Logger2.warn(e);
                            }
                        }
                        // The CRLF after the content is required so the next boundary starts on
                        // its own line.
                        outputStream.write("\r\n".getBytes("UTF-8"));
                    }
                }
            }
            // Closing delimiter: two dashes, the boundary, two more dashes, then CRLF.
            outputStream.write("--".getBytes("UTF-8"));
            outputStream.write(BOUNDARY.getBytes("UTF-8"));
            outputStream.write("--".getBytes("UTF-8"));
            outputStream.write("\r\n".getBytes("UTF-8"));
            outputStream.flush();
            buffer = outputStream.toByteArray();
            return buffer;
        } catch (Exception e) {
            Logger2.error(e);
            throw e;
        } finally {
            outputStream.close();
        }
    }

    /**
     * Returns a new map on each call. Its Content-Type names the same boundary that build writes,
     * so the two must be used together.
     */
    public static HashMap<String, Object> getHeaders() {
        final HashMap<String, Object> headers = new HashMap<String, Object>();
        headers.put("Connection", "Keep-Alive");
        headers.put("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
        return headers;
    }

    private static void writeBoundary(ByteArrayOutputStream outputStream) throws Exception {
        outputStream.write("--".getBytes("UTF-8"));
        outputStream.write(BOUNDARY.getBytes("UTF-8"));
        outputStream.write("\r\n".getBytes("UTF-8"));
    }

    /**
     * Ends a header block: the first CRLF ends the last header line and the second leaves the
     * blank line that separates headers from content.
     */
    private static void writeLineBreaks(ByteArrayOutputStream outputStream) throws Exception {
        outputStream.write("\r\n".getBytes("UTF-8"));
        outputStream.write("\r\n".getBytes("UTF-8"));
    }
}
