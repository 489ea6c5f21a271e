// Stand-in for Netroid's BasicNetwork: runs a request through its stack and reads the body;
// a status of 400 or more is an error.
package com.duowan.mobile.netroid.toolbox;

import com.duowan.mobile.netroid.Network;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.Request;
import com.duowan.mobile.netroid.stack.HttpStack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class BasicNetwork implements Network {
    private final HttpStack stack;
    private final String charset;

    public BasicNetwork(HttpStack stack, String charset) {
        this.stack = stack;
        this.charset = charset;
    }

    @Override
    public String getCharset() {
        return charset;
    }

    /**
     * A failed or timed-out attempt is not retried here, unlike Netroid's BasicNetwork, which
     * retries under the request's retry policy.
     */
    @Override
    public byte[] performRequest(Request<?> request) throws NetroidError {
        HttpURLConnection connection = null;
        try {
            connection = stack.performRequest(request);
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new NetroidError("HTTP " + status, null);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toByteArray();
        } catch (NetroidError e) {
            throw e;
        } catch (Exception e) {
            throw new NetroidError(e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
