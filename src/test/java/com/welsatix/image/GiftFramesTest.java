package com.welsatix.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftFramesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    @Test
    public void framesAreTimedAndDecoded() throws Exception {
        File base = tmp.newFolder("rose");
        File dir = new File(base, "rose");
        dir.mkdirs();
        for (int i = 0; i < 4; i++) {
            Bitmap b = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
            b.eraseColor(COLORS[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "rose_" + i + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // frames 0..3 over 0.4 s: 100 ms each
        try (FileWriter w = new FileWriter(new File(base, "config.ini"))) {
            w.write("{\"imageList\":[{\"giftImageIdentity\":\"rose\",\"imageWidth\":4,\"imageHeight\":2,"
                    + "\"animation\":[{\"startTime\":0,\"duration\":0.4,\"from\":0,\"end\":3,\"repeatNum\":1}]}]}");
        }

        GiftInfo gift = new GiftInfo();
        assertEquals(0, gift.loadConfig(base.getPath()));
        List<String> paths = gift.getFramePaths();
        assertEquals(4, paths.size());
        assertEquals(paths.get(0), gift.getFramePath(1000));
        assertEquals(paths.get(2), gift.getFramePath(1250));
        assertNull(gift.getFramePath(1500));

        MTImageManager manager = new MTImageManager(paths);
        ImageRequest request = new ImageRequest(manager, "rose", 4, 2);
        assertEquals(0, request.loadFrame(2));
        assertEquals(4 * 2 * 4, request.buffer.remaining());
        Bitmap frame = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        frame.copyPixelsFromBuffer(request.buffer);
        assertEquals(Color.BLUE, frame.getPixel(1, 1));
        assertEquals(-16, request.loadFrame(7));
    }

    @Test
    public void unknownKeyInConfigIsRejected() throws Exception {
        File base = tmp.newFolder("bad");
        try (FileWriter w = new FileWriter(new File(base, "config.ini"))) {
            w.write("{\"imageList\":[{\"colour\":1}]}");
        }
        assertEquals(-17, new GiftInfo().loadConfig(base.getPath()));
    }

    private File roseFrames(String name) throws Exception {
        File base = tmp.newFolder(name);
        File dir = new File(base, "rose");
        dir.mkdirs();
        for (int i = 0; i < 4; i++) {
            Bitmap b = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
            b.eraseColor(COLORS[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "rose_" + i + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return base;
    }

    @Test
    public void aStillImageBesideTheAnimationLoads() throws Exception {
        File base = roseFrames("still");
        try (FileWriter w = new FileWriter(new File(base, "config.ini"))) {
            w.write("{\"imageList\":[{\"giftImageIdentity\":\"frame\",\"imageWidth\":4,\"imageHeight\":2},"
                    + "{\"giftImageIdentity\":\"rose\",\"imageWidth\":4,\"imageHeight\":2,"
                    + "\"animation\":[{\"startTime\":0,\"duration\":0.4,\"from\":0,\"end\":3,\"repeatNum\":1}]}]}");
        }
        GiftInfo gift = new GiftInfo();
        assertEquals(0, gift.loadConfig(base.getPath()));
        assertEquals(2, gift.getImageCount());
        assertEquals(4, gift.getFramePaths().size());
    }

    @Test
    public void aLateStartingSlowingAnimationShowsEveryFrame() throws Exception {
        File base = roseFrames("late");
        // frames 0..1 from 0.1 s, 100 ms each; frames 2..3 from 0.3 s, 400 ms each
        try (FileWriter w = new FileWriter(new File(base, "config.ini"))) {
            w.write("{\"imageList\":[{\"giftImageIdentity\":\"rose\",\"imageWidth\":4,\"imageHeight\":2,"
                    + "\"animation\":[{\"startTime\":0.1,\"duration\":0.2,\"from\":0,\"end\":1,\"repeatNum\":1},"
                    + "{\"startTime\":0.3,\"duration\":0.8,\"from\":2,\"end\":3,\"repeatNum\":1}]}]}");
        }
        GiftInfo gift = new GiftInfo();
        assertEquals(0, gift.loadConfig(base.getPath()));
        List<String> paths = gift.getFramePaths();
        assertNull(gift.getFramePath(1000));
        assertEquals(paths.get(0), gift.getFramePath(1150));
        assertEquals(paths.get(2), gift.getFramePath(1500));
        assertEquals(paths.get(3), gift.getFramePath(1900));
        assertNull(gift.getFramePath(2200));
    }

    @Test
    public void aFrameThatFailsToLoadLeavesOtherFramesTheirOwnPixels() throws Exception {
        File base = roseFrames("fail");
        try (FileWriter w = new FileWriter(new File(base, "config.ini"))) {
            w.write("{\"imageList\":[{\"giftImageIdentity\":\"rose\",\"imageWidth\":4,\"imageHeight\":2,"
                    + "\"animation\":[{\"startTime\":0,\"duration\":0.4,\"from\":0,\"end\":3,\"repeatNum\":1}]}]}");
        }
        GiftInfo gift = new GiftInfo();
        assertEquals(0, gift.loadConfig(base.getPath()));
        MTImageManager manager = new MTImageManager(gift.getFramePaths());
        ImageRequest request = new ImageRequest(manager, "rose", 4, 2);
        assertEquals(0, request.loadFrame(2));
        assertEquals(-16, request.loadFrame(7));
        request.reset();

        ImageRequest first = new ImageRequest(manager, "rose", 4, 2);
        ImageRequest second = new ImageRequest(manager, "rose", 4, 2);
        assertEquals(0, first.loadFrame(0));
        assertEquals(0, second.loadFrame(1));
        Bitmap frame = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        frame.copyPixelsFromBuffer(first.buffer);
        assertEquals(Color.RED, frame.getPixel(1, 1));
    }
}
