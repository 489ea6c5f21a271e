package com.baidu.shuchengreadersdk.shucheng91.browser.archive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.nd.android.pandareaderlib.util.storage.PathUtil;
import com.nd.archive.zip.entry.ZipItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A zip archive of the book and plugin downloads (chapter zips, font zips, plugin libraries).
 * The static forms take the archive path, a target directory (null: the archive's own folder; a
 * relative one lies under the storage root) and a name: when it is not empty and the archive holds
 * one file, that file is written under the name, keeping its extension. Result code 0 is success.
 */
public class ZipArchive {

    private final String path;
    private ZipFile zipFile;

    public ZipArchive(String path) {
        this.path = path;
    }

    private ZipFile open() throws IOException {
        if (zipFile == null) {
            zipFile = new ZipFile(path);
        }
        return zipFile;
    }

    /** The entry names in archive order, directories included; empty when it cannot be read. */
    public List<String> listEntries() {
        List<String> names = new ArrayList<String>();
        try {
            Enumeration<? extends ZipEntry> all = open().entries();
            while (all.hasMoreElements()) {
                names.add(all.nextElement().getName());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return names;
    }

    public List<String> getEntryNames() {
        return listEntries();
    }

    public List<String> getEntries() {
        return listEntries();
    }

    public Enumeration<ZipItem> entries() throws IOException {
        final Enumeration<? extends ZipEntry> all = open().entries();
        return new Enumeration<ZipItem>() {
            @Override
            public boolean hasMoreElements() {
                return all.hasMoreElements();
            }

            @Override
            public ZipItem nextElement() {
                return new ZipItem(all.nextElement());
            }
        };
    }

    public InputStream getInputStream(ZipItem item) throws IOException {
        return open().getInputStream(open().getEntry(item.getName()));
    }

    public void close() {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            zipFile = null;
        }
    }

    /** Extracts every entry under dir. */
    public void extract(String dir) throws IOException {
        try {
            extractAll(open(), resolveDir(dir), null);
        } finally {
            close();
        }
    }

    /**
     * Writes the first file entry to destPath (an existing file is kept unless overwrite); returns
     * destPath, or null when nothing could be written.
     */
    public String extractEntry(String destPath, boolean overwrite) {
        try {
            File dest = new File(destPath);
            if (dest.exists() && !overwrite) {
                return destPath;
            }
            Enumeration<? extends ZipEntry> all = open().entries();
            while (all.hasMoreElements()) {
                ZipEntry entry = all.nextElement();
                if (!entry.isDirectory()) {
                    write(open(), entry, dest);
                    return destPath;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close();
        }
        return null;
    }

    public static ResultMessage extract(String zipPath, String dir, String name) {
        ZipArchive archive = new ZipArchive(zipPath);
        try {
            ZipFile zip = archive.open();
            extractAll(zip, dir == null ? new File(zipPath).getParentFile() : resolveDir(dir), name);
            return new ResultMessage(0);
        } catch (IOException e) {
            ResultMessage failed = new ResultMessage(-90);
            failed.setMessage(e.getMessage());
            return failed;
        } finally {
            archive.close();
        }
    }

    public static ResultMessage unzip(String zipPath, String dir, String name) {
        return extract(zipPath, dir, name);
    }

    public static ResultMessage readResult(String zipPath, String dir, String name) {
        return extract(zipPath, dir, name);
    }

    /**
     * For a book packed as a zip: its text is extracted next to the archive and the intent opens
     * it in the text reader with the given extras, or null when the archive holds no file.
     */
    public static Intent buildIntent(Context context, String zipPath, Bundle extras, int offset) throws IOException {
        ZipArchive archive = new ZipArchive(zipPath);
        String text = null;
        for (String entry : archive.listEntries()) {
            if (!entry.endsWith("/")) {
                text = entry;
                break;
            }
        }
        if (text == null) {
            archive.close();
            return null;
        }
        String bookPath = new File(new File(zipPath).getParentFile(), new File(text).getName()).getAbsolutePath();
        if (archive.extractEntry(bookPath, false) == null) {
            throw new IOException("cannot extract " + text);
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity");
        extras.putString("absolutePath", bookPath);
        extras.putInt("location", offset);
        intent.putExtras(extras);
        return intent;
    }

    private static File resolveDir(String dir) {
        return new File(PathUtil.getAbsolutePath(dir));
    }

    private static void extractAll(ZipFile zip, File dir, String name) throws IOException {
        List<ZipEntry> files = new ArrayList<ZipEntry>();
        Enumeration<? extends ZipEntry> all = zip.entries();
        while (all.hasMoreElements()) {
            ZipEntry entry = all.nextElement();
            if (!entry.isDirectory()) {
                files.add(entry);
            }
        }
        boolean rename = !TextUtils.isEmpty(name) && files.size() == 1;
        for (ZipEntry entry : files) {
            String entryName = entry.getName();
            if (rename) {
                int dot = entryName.lastIndexOf('.');
                entryName = name + (dot >= 0 ? entryName.substring(dot) : "");
            }
            File out = new File(dir, entryName);
            if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                throw new IOException("invalid entry " + entry.getName());
            }
            write(zip, entry, out);
        }
    }

    private static void write(ZipFile zip, ZipEntry entry, File out) throws IOException {
        out.getParentFile().mkdirs();
        InputStream in = zip.getInputStream(entry);
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } finally {
            os.close();
            in.close();
        }
    }
}
