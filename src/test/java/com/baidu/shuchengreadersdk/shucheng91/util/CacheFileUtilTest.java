/*
 * Exercises the cache helpers on a temporary tree of three files: 100 and 300 bytes under temp,
 * one of them nested in deep, and a 1000-byte book.txt at the root. The notBooks filter accepts
 * everything except .txt files, so sizing, listing and deleting can be checked both with and
 * without it. CacheFileUtil.cancelled is a static flag shared by all calls: stop sets it and setUp
 * clears it.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileFilter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CacheFileUtilTest {
    private File root;
    /**
     * Folders also pass this filter, because only names ending in .txt are rejected.
     */
    private final FileFilter notBooks = file -> !file.getName().endsWith(".txt");

    @Before
    public void setUp() throws Exception {
        root = Files.createTempDirectory("cache").toFile();
        write("temp/a.xml", 100);
        write("temp/deep/b.bin", 300);
        write("book.txt", 1000);
        // Cleared because stop leaves the flag set for every later call in the same JVM.
        CacheFileUtil.cancelled = false;
    }

    private void write(String path, int size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
    }

    @Test
    public void listsAndSizesWhatTheFilterAccepts() {
        // 400 is 100 + 300 from the two temp files. With no filter, the book's 1000 bytes are
        // added, giving 1400.
        assertEquals(400L, CacheFileUtil.calculateSize(root, notBooks));
        assertEquals(1400L, CacheFileUtil.calculateSize(root, null));
        // two files and the two folders holding them
        assertEquals(4, CacheFileUtil.listFiles(root, notBooks).size());
        // 2048 / 1024 = 2, printed with two decimals and the KB unit.
        assertEquals("2.00KB", CacheFileUtil.formatSize(2048));
    }

    @Test
    public void clearsWithProgressAndKeepsTheRest() {
        List<Long> sizes = new ArrayList<>();
        List<String> calls = new ArrayList<>();
        CacheProgressListener listener = new CacheProgressListener() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onProgress(String path, long size) {
                sizes.add(size);
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        };

        CacheFileUtil.clearDirectory(root, listener);

        assertEquals(List.of("start", "finish"), calls);
        // The progress sizes must add up to every byte removed: 100 + 300 + 1000.
        assertEquals(1400L, sizes.stream().mapToLong(Long::longValue).sum());
        assertTrue(root.exists());
        assertEquals(0, root.list().length);
    }

    @Test
    public void deletesOnlyFilteredFilesAndStopsWhenCancelled() {
        CacheFileUtil.deleteFiles(root, notBooks, null);
        assertFalse(new File(root, "temp").exists());
        assertTrue(new File(root, "book.txt").exists());

        CacheFileUtil.stop();
        // The flag is not reset between the two calls, so stop is still in force and this
        // unfiltered delete is expected to remove nothing.
        CacheFileUtil.deleteFiles(root, null, null);
        assertTrue(new File(root, "book.txt").exists());
    }

    @Test
    public void aCleanUpAfterAStoppedOneDeletesAll() {
        CacheFileUtil.deleteFiles(root, null, new CacheProgressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(String path, long size) {
                // Stopping from inside a progress callback ends the run partway, which leaves
                // files behind.
                CacheFileUtil.stop();
            }

            @Override
            public void onFinish() {
            }
        });
        assertTrue(root.list().length > 0);

        // This runs while the flag set by stop is still set and never reset here, yet
        // clearDirectory without a listener is expected to empty the root.
        CacheFileUtil.clearDirectory(root);
        assertEquals(0, root.list().length);
    }
}
