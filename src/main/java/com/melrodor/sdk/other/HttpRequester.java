/*
 * Posts an OfferWallRequest synchronously over HTTP or HTTPS and turns the reply into a Response2.
 * send opens the connection, applies the user agent, writes request.toBytes() as the POST body,
 * then parses the input stream. If reading that stream throws an IOException, it parses the error
 * stream as a failure instead. Any exception escaping these steps, including one thrown while
 * writing, becomes Response2.errorResponse with NET_ERROR. send returns null if no stream is
 * available to parse. On each HTTPS call it also installs a new TLS socket factory as the
 * process-wide default.
 */
package com.melrodor.sdk.other;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Http网络请求包装类
 */
public class HttpRequester {

    /**
     * UA
     */
    public static String userAgent;

    /**
     * One shared verifier that defers to the platform default, set on every HTTPS connection.
     */
    static final HostnameVerifier hostnameVerifier = new SafeHostnameVerifier();

    /**
     * 同步发送
     */
    public static Response2 send(URL uri, OfferWallRequest request) {
            Response2 result = null;
            try {
                HttpURLConnection connection = null;
                // The protocol is lower-cased before the comparison, so an HTTPS scheme in any
                // letter case takes the TLS path.
                if(uri.getProtocol().toLowerCase(Locale.getDefault()).equals("https")){
                    initSslContext();
                    HttpsURLConnection https = (HttpsURLConnection)uri.openConnection();
                    https.setHostnameVerifier(hostnameVerifier);
                    connection = https;
                }else{
                    connection = (HttpURLConnection)uri.openConnection();
                }
                applyUserAgent(connection);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Asks the server to close the connection after the reply instead of keeping it
                // alive.
                connection.setRequestProperty("connection", "close");
                DataOutputStream os = new DataOutputStream(
                        connection.getOutputStream());
                // On a write failure the connection is dropped before rethrowing, and the outer
                // catches turn the exception into NET_ERROR. The output stream is closed either
                // way.
                try {
                    byte[] content = request.toBytes();
                    os.write(content);
                    os.flush();
                } catch (IOException e) {
                    connection.disconnect();
                    throw e;
                } catch (RuntimeException e) {
                    connection.disconnect();
                    throw e;
                } finally {
                    if (os != null) {
                        os.close();
                    }
                }

                // getOutputStream has already connected, so this call has no further effect here.
                connection.connect();

                InputStream inputStream = null;
                try {
                    try {
                        inputStream = connection.getInputStream();
                        if (inputStream != null) {
                            DataInputStream is = new DataInputStream(inputStream);
                            result = Response2.parseResponse(request, is);
                        }
                    } catch (IOException e) {
                        // getInputStream throws on HTTP error statuses such as 4xx and 5xx. The
                        // body then comes from the error stream, which is parsed as a failure
                        // rather than a normal response.
                        e.printStackTrace();
                        // 读取失败时改为解析错误流
                        inputStream = connection.getErrorStream();
                        if (inputStream != null) {
                            DataInputStream is = new DataInputStream(inputStream);
                            result = Response2.parseFailure(request, is);
                        }
                    }
                } finally {
                    // Closes whichever stream was read last, normal or error.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                result = Response2
                        .errorResponse(ErrorCode.NET_ERROR);
            } catch (Exception e) {
                e.printStackTrace();
                result = Response2
                        .errorResponse(ErrorCode.NET_ERROR);
            }
            return result;
    }

    /**
     * Replaces the JVM-wide default SSL socket factory with one built from the default key and
     * trust managers. A failure is only printed, and the previous default stays in place.
     */
    private static void initSslContext(){
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置UserAgent
     */
    private static void applyUserAgent(HttpURLConnection connection) {
        // While userAgent is null, the connection keeps the platform's default User-Agent header.
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
    }
}
