package com.qihoo.livecloud.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.qihoo.livecloud.plugin.base.network.HttpConstant;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerPluginTest {

    private HttpServer server;
    private byte[] zip;
    private String zipMd5;
    private final List<String> events = new ArrayList<>();

    private static String md5(byte[] data) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    @Before
    public void serve() throws Exception {
        byte[] lib = "player library bytes".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bo)) {
            z.putNextEntry(new ZipEntry("libplayer.so"));
            z.write(lib);
        }
        zip = bo.toByteArray();
        zipMd5 = md5(zip);
        final String libMd5 = md5(lib);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/config.json", ex -> {
            byte[] body = ("{\"player\":{\"1.0.0\":{\"url\":\"" + base + "/player.zip\",\"md5\":\"" + zipMd5
                    + "\",\"files\":{\"libplayer.so\":\"" + libMd5 + "\"}}}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.createContext("/player.zip", ex -> {
            ex.sendResponseHeaders(200, zip.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(zip);
            }
        });
        server.start();
        HttpConstant.Other.pluginConfig = base + "/config.json";
        LiveCloudPlayerPreload.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop(0);
        LiveCloudPlayerPreload.removePlayerPlugin();
    }

    private int install() throws Exception {
        events.clear();
        int started = LiveCloudPlayerPreload.checkInstallOrUpdatePlayerPlugin(new LiveCloudPlayerPreload.PlayerPluginCallback() {
            public void onStart(Context context) { events.add("start"); }
            public void onProgress(Context context, int percent) { events.add("progress"); }
            public void onComplete(Context context, boolean background, int result) { events.add("complete " + result); }
            public void onCancel(Context context) { events.add("cancel"); }
        });
        assertEquals(0, started);
        long end = System.currentTimeMillis() + 10000;
        while (!events.get(events.size() - 1).startsWith("complete") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return Integer.parseInt(events.get(events.size() - 1).substring(9));
    }

    @Test
    public void downloadsChecksAndLoadsThePlayerPlugin() throws Exception {
        assertFalse(LiveCloudPlayerPreload.isPlayerPluginValid());
        assertEquals(0, install());
        assertEquals("start", events.get(0));
        assertTrue(events.contains("progress"));
        assertTrue(LiveCloudPlayerPreload.isPlayerPluginValid());
        assertEquals(0, LiveCloudPlayerPreload.loadPlayerPlugin());
    }

    @Test
    public void aDownloadNotMatchingItsMd5IsNotInstalled() throws Exception {
        zipMd5 = "00000000000000000000000000000000";
        assertEquals(7, install());
        assertFalse(LiveCloudPlayerPreload.isPlayerPluginValid());
        assertEquals(2, LiveCloudPlayerPreload.loadPlayerPlugin());
    }
}
