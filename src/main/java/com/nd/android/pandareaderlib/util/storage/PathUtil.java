package com.nd.android.pandareaderlib.util.storage;

import android.os.Environment;

import com.nd.android.pandareaderlib.util.ReaderConfig;
import com.nd.android.pandareaderlib.util.file.FileEntry;

import java.io.File;

/**
 * The reader's folders. Every file lives under the app folder ({@link #getAppDir()}) of one of two
 * roots: the primary one on external storage ({@link #basePath}) and the secondary one in the app's
 * internal files. A relative path such as "/temp/x.xml" is placed under a root by these methods;
 * a path that already starts with a root is left as it is.
 */
public class PathUtil {

    /** External storage root, e.g. "/sdcard". */
    public static String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    private static String appDir = "/Reader";

    private static String packageName;

    public static void setPackageName(String name) {
        packageName = name;
    }

    /** Sets the app folder's name; "x", "/x" and "/x/" all give "/x". */
    public static void setRootPath(String rootPath) {
        if (rootPath == null || rootPath.trim().length() == 0) {
            return;
        }
        String dir = rootPath.trim();
        if (dir.startsWith(basePath)) {
            dir = dir.substring(basePath.length());
        }
        while (dir.endsWith("/")) {
            dir = dir.substring(0, dir.length() - 1);
        }
        appDir = dir.startsWith("/") ? dir : "/" + dir;
    }

    /** Creates the app folder and its temp, download and book folders. */
    public static void initDirs() {
        String root = isSdCardAvailable() ? getRootPath() : getInternalRoot();
        for (String dir : new String[]{"", "/temp", "/download", getBookRoot().substring(getRootPath().length())}) {
            new File(root + dir).mkdirs();
        }
    }

    public static String getAppDir() {
        return appDir;
    }

    // ---- roots ----

    /** The app folder on external storage. */
    public static String getRootPath() {
        return basePath + appDir;
    }

    public static String getReaderRootPath() { return getRootPath(); }
    public static String getSdcardPath() { return getRootPath(); }
    public static String getExternalRoot() { return getRootPath(); }
    public static String getPrimaryPath() { return getRootPath(); }
    public static String getDefaultDirPath() { return getRootPath(); }
    public static String getBaseDir() { return getRootPath(); }
    public static String getRootDir() { return getRootPath(); }

    /** The app folder in the internal files. */
    public static String getInternalRoot() {
        File files = ReaderConfig.getContext() != null ? ReaderConfig.getContext().getFilesDir() : null;
        String base = files != null ? files.getAbsolutePath() : "/data/data/" + packageName + "/files";
        return base + appDir;
    }

    public static String getInternalPath() { return getInternalRoot(); }
    public static String getSecondaryPath() { return getInternalRoot(); }
    public static String getSecondaryDirPath() { return getInternalRoot(); }

    /** Folder of the packed books shown on the shelf. */
    public static String getBookRoot() {
        return getRootPath() + "/Books";
    }

    public static String getShelfPath() { return getRootPath(); }

    // ---- storage state ----

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isStorageReady() { return isSdCardAvailable(); }
    public static boolean isUsingSdcard() { return isSdCardAvailable(); }

    /** True when the storage used for new files has at least {@code bytes} free. */
    public static boolean hasAvailableSpace(long bytes) {
        return freeSpace(isSdCardAvailable() ? basePath : getInternalRoot()) >= bytes;
    }

    static long freeSpace(String path) {
        File dir = new File(path);
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            return 0L;
        }
        return dir.getUsableSpace();
    }

    // ---- path building ----

    private static String join(String root, String path) {
        if (path == null) {
            path = "";
        }
        if (path.length() > 0 && !path.startsWith("/")) {
            path = "/" + path;
        }
        return root + path;
    }

    private static boolean isRooted(String path) {
        return path != null && (path.startsWith(basePath + "/") || path.equals(basePath)
                || path.startsWith(getInternalRoot()));
    }

    /** The path on external storage; a rooted path is returned as is. */
    public static String getAbsolutePath(String path) {
        return isRooted(path) ? path : join(getRootPath(), path);
    }

    public static String getPath(String path) { return getAbsolutePath(path); }
    public static String getFullPath(String path) { return getAbsolutePath(path); }
    public static String toFullPath(String path) { return getAbsolutePath(path); }
    public static String toAbsolutePath(String path) { return getAbsolutePath(path); }
    public static String getFilePath(String path) { return getAbsolutePath(path); }
    public static String getLocalPath(String path) { return getAbsolutePath(path); }
    public static String getFullDir(String path) { return getAbsolutePath(path); }
    public static String resolveExternalPath(String path) { return getAbsolutePath(path); }

    /** Where a file should live: on external storage when it is mounted, else internally. */
    public static String resolvePath(String path) {
        return getPathInfo(path, 0L).getPath();
    }

    /** The path of a packed book named {@code name} in the book folder. */
    public static String resolveBookPath(String name) {
        if (name == null) {
            return null;
        }
        return name.startsWith("/") ? name : join(getBookRoot(), name);
    }

    /** Both places the file may be in, and whether each has {@code size} bytes free. */
    public static PathInfo getPathInfo(String path, long size) {
        if (isRooted(path)) {
            return new PathInfo(path, path, size);
        }
        return new PathInfo(join(getRootPath(), path), join(getInternalRoot(), path), size);
    }

    public static PathInfo findFullPath(String path, long size) { return getPathInfo(path, size); }

    public static FileEntry getFileEntry(String path, long size) {
        PathInfo info = getPathInfo(path, size);
        return new FileEntry(info.getPrimaryPath(), info.getSecondaryPath(), size);
    }

    /**
     * A place for a new file of {@code size} bytes, its folder created: external storage if it
     * has room, else internal storage if that has, else null.
     */
    public static String getWritablePath(String path, long size) {
        PathInfo info = getPathInfo(path, size);
        String target = info.isPrimaryAvailable() ? info.getPrimaryPath()
                : info.isSecondaryAvailable() ? info.getSecondaryPath() : null;
        if (target != null) {
            File parent = new File(target).getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }
        return target;
    }

    public static String getCachePath(String path, long size) { return getWritablePath(path, size); }
    public static String getCachePath(String path) { return getWritablePath(path, 0L); }
    public static String allocatePath(String path, long size) { return getWritablePath(path, size); }
    public static String getStoragePath(String path, long size) { return getWritablePath(path, size); }
    public static String getLimitedPath(String path, long size) { return getWritablePath(path, size); }
    public static String resolvePath(String path, long size) { return getWritablePath(path, size); }

    /** Like {@link #getWritablePath} for a folder, which is created; a trailing "/" is kept. */
    public static String getDirPath(String dir, long size) {
        String target = getWritablePath(dir, size);
        if (target != null) {
            new File(target).mkdirs();
        }
        return target;
    }

    public static String getDirPath(String dir) { return getDirPath(dir, 0L); }

    /** The place the file exists in, external storage first; null if in neither. */
    public static String findExistingPath(String path) {
        PathInfo info = getPathInfo(path, 0L);
        if (info.existsOnSdcard()) {
            return info.getSdcardPath();
        }
        return info.existsInternal() ? info.getInternalPath() : null;
    }

    public static String getExistingPath(String path) { return findExistingPath(path); }
    public static String findFilePath(String path) { return findExistingPath(path); }

    public static boolean exists(String path) {
        return findExistingPath(path) != null;
    }

    public static boolean fileExists(String path) { return exists(path); }

    /** The path with repeated and trailing separators removed, as paths are stored. */
    public static String normalizePath(String path) {
        if (path == null) {
            return null;
        }
        String p = path.replace('\\', '/').replaceAll("/{2,}", "/").replace("/./", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    public static String normalize(String path) { return normalizePath(path); }

    /** The path relative to the root it is under ("/temp/a.txt"); other paths unchanged. */
    public static String getShortPath(String path) {
        if (path == null) {
            return null;
        }
        for (String root : new String[]{getRootPath(), getInternalRoot()}) {
            if (path.startsWith(root + "/")) {
                return path.substring(root.length());
            }
        }
        return path;
    }

    public static String getRelativePath(String path) { return getShortPath(path); }
}
