/*
 * Tests DownloadManager2 against a local HttpServer started before each test and stopped after it.
 * The server has one path that returns a fixed chapter body and one that answers 404. The tests
 * fetch the body into memory, download it to a file while collecting session ids, and check that a
 * 404 reports failure and leaves no content behind.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.nd.android.pandareaderlib.util.storage.PathUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManager2Test {
    private HttpServer server;
    private String base;
    /**
     * Each repeat is 17 UTF-8 bytes: three CJK characters at 3 bytes each, a space, two more CJK
     * characters and a newline. 2000 repeats make a 34,000-byte body.
     */
    private final byte[] chapter = "第一章 起点\n".repeat(2000).getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() throws Exception {
        ApplicationInit.appContext = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/chapter/1.txt", exchange -> {
            // The declared length matches the body exactly, so the client reads it through to the
            // end.
            exchange.sendResponseHeaders(200, chapter.length);
            OutputStream out = exchange.getResponseBody();
            out.write(chapter);
            out.close();
        });
        server.createContext("/gone", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, so the next test can start a new one.
        server.stop(0);
    }

    @Test
    public void downloadsBytes() {
        byte[] data = DownloadManager2.getInstance().downloadBytes(base + "/chapter/1.txt", -1, null);

        assertArrayEquals(chapter, data);
    }

    @Test
    public void downloadsAFile() throws Exception {
        File target = new File(PathUtil.getRootPath(), "download/1.txt");
        // The list collects every session id the listener gets.
        List<Integer> sessions = new CopyOnWriteArrayList<>();

        // as the catalogue loader does: its listener keeps the session id, by which back cancels it
        ResultMessage result = DownloadManager2.getInstance(DownloadType.get)
                .download(base + "/chapter/1.txt", target.getAbsolutePath(), true, -1, sessions::add);

        // A result code of 0 is success. The file must match the body byte for byte, and exactly
        // one session id, above zero, must have been handed to the listener.
        assertEquals(0, result.getResultCode());
        assertArrayEquals(chapter, Files.readAllBytes(target.toPath()));
        assertEquals(1, sessions.size());
        assertTrue(sessions.get(0) > 0);
    }

    @Test
    public void aMissingFileFails() throws Exception {
        File target = new File(PathUtil.getRootPath(), "download/gone.txt");

        ResultMessage result = DownloadManager2.getInstance()
                .download(base + "/gone", target.getAbsolutePath(), true, -1);

        assertNotEquals(0, result.getResultCode());
        // A failed download leaves either no file or an empty one.
        assertTrue(!target.exists() || target.length() == 0);
    }
}
