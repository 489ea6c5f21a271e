/*
 * Uploads one image's bytes as a multipart/form-data POST and returns the first line of a 200
 * response. upload builds a fresh boundary, configures the connection, then writes the file part
 * header, the raw bytes and a closing section through one stream, in that order. The stream must
 * be closed before the response is read. The same boundary string is passed to every step, so the
 * Content-Type property and the body agree. Errors anywhere are printed and turned into a null
 * result instead of being thrown.
 */
package com.baidu.shuchengreadersdk.shucheng91.net;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class HttpUploader {

    private static String BOUNDARY_PREFIX = "-------------------------";
    private static String TWO_DASHES = "--";
    private static String LINE_END = "\r\n";

    /**
     * Only a 200 status yields a value; any other code, or a failure while connecting or reading,
     * gives null. Just the first line of the UTF-8 body is returned.
     */
    private static String readResponse(HttpURLConnection connection) {
        String result = null;
        try {
            if (connection.getResponseCode() == 200) {
                InputStream in = connection.getInputStream();
                final InputStreamReader reader = new InputStreamReader(in, "utf-8");
                BufferedReader reader1 = new BufferedReader(reader);
                try {
                    result = reader1.readLine();
                } finally {
                    reader1.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writes the bytes in chunks of at most 1024, then closes the file part and appends an empty
     * field named android before the final boundary. For 2500 bytes the chunks are 1024, 1024 and
     * 452.
     */
    private static void writeFileBody(DataOutputStream dos, String boundary, byte[] data) {
        try {
            int currentOffset = 0;
            int bufferSize = 1024;
            while (currentOffset < data.length) {
                if (data.length - currentOffset < 1024) {
                    bufferSize = data.length - currentOffset;
                }
                dos.write(data, currentOffset, bufferSize);
                currentOffset += bufferSize;
            }
            final StringBuffer footer = new StringBuffer();
            footer.append(LINE_END);
            footer.append(TWO_DASHES + boundary).append(LINE_END);
            footer.append("Content-Disposition: form-data; name=\"android\"").append(LINE_END).append(LINE_END);
            footer.append(TWO_DASHES + boundary + TWO_DASHES);
            dos.write(footer.toString().getBytes());
            dos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the single file part. It is always sent as image/jpeg under field file1, with a
     * time-based name from generateFileName, whatever the bytes hold.
     */
    private static void writeFileHeader(DataOutputStream dos, String boundary) {
        StringBuffer sb = new StringBuffer();
        sb.append(TWO_DASHES).append(boundary).append(LINE_END);
        sb.append("Content-Disposition: form-data; name=\"file1\"; filename=\"" + generateFileName() + "\"" + LINE_END);
        sb.append("Content-Type:" + "image/jpeg").append(LINE_END).append(LINE_END);
        try {
            dos.write(sb.toString().getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both timeouts are 20000 ms. The boundary in Content-Type must match the one written into the
     * body, so it is passed in by the caller.
     */
    private static void setupConnection(HttpURLConnection connection, String boundary) {
        try {
            connection.setReadTimeout(20000);
            connection.setConnectTimeout(20000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("connection", "keep-alive");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String upload(byte[] imgData, String url) {
        // A random UUID makes each request's boundary unlikely to appear inside the image bytes.
        String uuid = UUID.randomUUID().toString();
        String boundary = BOUNDARY_PREFIX + uuid;
        try {
            URL request = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) request.openConnection();
            setupConnection(connection, boundary);
            try {
                // With null data nothing is sent; the connection is still disconnected and null is
                // returned.
                if (imgData != null) {
                    final DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    try {
                        writeFileHeader(dos, boundary);
                        writeFileBody(dos, boundary, imgData);
                    } finally {
                        // Closing the stream finishes the request body before readResponse asks
                        // for the status code.
                        dos.close();
                    }
                    return readResponse(connection);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String generateFileName() {
        return System.currentTimeMillis() + ".jpg";
    }
}
