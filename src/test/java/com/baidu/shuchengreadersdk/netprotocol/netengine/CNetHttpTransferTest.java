/*
 * Drives the process-wide transfer engine against a local HTTP server and checks the callbacks it
 * posts through a main-looper handler. The cases are a full download with progress, a 404 and a
 * refused connection. Each test builds a Recorder, starts a transfer and pumps the main looper
 * until a complete or error event arrives, then compares the whole event list.
 */
package com.baidu.shuchengreadersdk.netprotocol.netengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CNetHttpTransferTest {
    private HttpServer server;
    private String base;
    /**
     * The download test expects more than one progress value for these 50000 bytes.
     */
    private final byte[] body = new byte[50000];

    @Before
    public void startServer() throws Exception {
        // The engine is one per process: a download service started by an earlier test may have
        // changed its progress scale.
        CNetHttpTransfer.getInstance().setMaxDownPoint(100);
        for (int i = 0; i < body.length; i++) {
            // Varying, non-zero content, so a file of zeros of the right length fails the byte
            // comparison.
            body[i] = (byte) (i * 7);
        }
        // Port 0 lets the system pick a free port, and base is built from the port it chose.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/book.txt", exchange -> {
            // The length is sent with the headers, so the client has a total for its percentages.
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends headers with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Events of one session, in order. */
    private static class Recorder {
        final List<String> events = new ArrayList<>();
        final List<Integer> progress = new ArrayList<>();
        boolean ended;

        MessageHandler handler() {
            // Callbacks arrive only when the test thread idles the main looper, so the lists are
            // only touched on that thread.
            MessageHandler handler = new MessageHandler(Looper.getMainLooper());
            handler.setOnBuildConnectListener((id, status) -> events.add("connect " + status));
            handler.setOnHTTPStatusListener((id, status) -> events.add("http " + status));
            handler.setOnProcessUpdateListener((id, value) -> progress.add(value));
            handler.setOnProcessCompleteListener((id, code) -> {
                events.add("complete " + code);
                ended = true;
            });
            handler.setOnProcessErrorListener((id, code, e) -> {
                events.add("error " + code);
                ended = true;
            });
            return handler;
        }

        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            // Polls for up to 10 seconds. Each turn runs posted messages, then sleeps so the
            // transfer thread can advance. On timeout ended stays false and the assertions fail
            // instead of hanging.
            while (!ended && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    @Test
    public void fetchesAFileToDiskWithProgress() throws Exception {
        File target = new File(Files.createTempDirectory("net").toFile(), "books/book.txt");
        Recorder recorder = new Recorder();
        CNetHttpTransfer.getInstance().setMaxDownPoint(100); // the download service may have set another scale

        CNetHttpTransfer.getInstance().netGetFile(base + "/book.txt", target.getPath(), true, null,
                recorder.handler(), null);
        recorder.await();

        // The exact list also proves that no error event came.
        assertEquals(List.of("connect 0", "http 200", "complete 0"), recorder.events);
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        assertTrue(recorder.progress.size() > 1);
        // The last value must reach the full 100-point scale set above.
        assertEquals(100, (int) recorder.progress.get(recorder.progress.size() - 1));
    }

    @Test
    public void reportsAnHttpErrorAndWritesNothing() throws Exception {
        File target = new File(Files.createTempDirectory("net").toFile(), "missing.txt");
        Recorder recorder = new Recorder();

        CNetHttpTransfer.getInstance().netGetFile(base + "/missing", target.getPath(), true, null,
                recorder.handler(), null);
        recorder.await();

        // The 404 arrives twice, once as the HTTP status and once as the error code, and no file
        // is created.
        assertEquals(List.of("connect 0", "http 404", "error 404"), recorder.events);
        assertTrue(!target.exists());
    }

    @Test
    public void reportsAnErrorWhenNoServerAnswers() throws Exception {
        // Binding port 0 and closing the socket leaves a port with nothing listening, so the
        // connection is refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        Recorder recorder = new Recorder();

        CNetHttpTransfer.getInstance().netGetData("http://127.0.0.1:" + port + "/book.txt",
                new BufferData(), null, recorder.handler(), null);
        recorder.await();

        // A refused connection gives a single error event, with no connect or HTTP status
        // callbacks.
        assertEquals(List.of("error " + CNetHttpTransfer.ERROR_IO), recorder.events);
    }
}
