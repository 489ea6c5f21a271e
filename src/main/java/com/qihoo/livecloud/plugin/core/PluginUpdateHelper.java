/*
 * Runs an install as one blocking sequence on a worker thread. It fetches the config, looks up the
 * entry for this build's version and skips work when that version is recorded and its files still
 * verify. Otherwise it downloads the zip into the cache dir, checks its md5, wipes the old
 * install, unpacks and records the file list and version, then ends with loadPlugin. The
 * preferences and the sLoaded flags are the state the public methods share.
 */
package com.qihoo.livecloud.plugin.core;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.livecloud.plugin.AppConfig;
import com.qihoo.livecloud.plugin.PluginManager;
import com.qihoo.livecloud.plugin.base.network.HttpConstant;
import com.qihoo.livecloud.plugin.base.network.request.ProgressResponseBody;
import com.qihoo.livecloud.plugin.base.utils.PreferenceManager;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Installs plugins from the server's plugin config (HttpConstant.Other.pluginConfig): for each tag
 * the version, the zip's url and md5, and the md5 of every file in it. A download is checked
 * against its md5, unpacked into files/livecloud_plugin/&lt;tag&gt; and recorded in the preferences;
 * loading checks the unpacked files again. Results: 0 done, 1 cancelled, 2 not installed, 3 a
 * plugin file is missing or changed, 5 network or server error, 6 no entry for this version,
 * 7 download does not match its md5, 8 unpacking failed.
 */
public class PluginUpdateHelper {

    /**
     * One flag per plugin id 0 to 3. Only a passing loadPlugin sets it; a failed check or
     * clearPluginConfig clears it.
     */
    private static final boolean[] sLoaded = new boolean[4];
    /**
     * A single client serves both the config and the zip fetches; both use the blocking execute.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    /**
     * Builds the preference key: plugin 1 with "version" gives "livecloud_plugin_player_version".
     */
    private static String key(int plugin, String what) {
        return "livecloud_plugin_" + PluginDownloadHelper.getPluginTag(plugin) + "_" + what;
    }

    /**
     * Plugin 2 maps to livecloud_plugin/recorder under the app's files dir.
     */
    private static File pluginDir(int plugin) {
        return new File(AppConfig.getAppContext().getFilesDir(), "livecloud_plugin/" + PluginDownloadHelper.getPluginTag(plugin));
    }

    /** The installed version, or "" when none is recorded. */
    public static String getPluginVersion(int plugin) {
        String version = PreferenceManager.getString(key(plugin, "version"));
        return version == null ? "" : version;
    }

    /** The files plugin.json lists for this id ship in the app's native library folder. */
    public static boolean isDefaultPluginInstalled(int plugin) {
        java.util.List<String> files = PluginManager.getInstance().getDefaultPluginFiles(plugin);
        // A plugin with no listed files counts as not installed, although nothing would be
        // missing.
        if (files == null || files.isEmpty()) {
            return false;
        }
        String libDir = AppConfig.getAppContext().getApplicationInfo().nativeLibraryDir;
        for (String name : files) {
            if (libDir == null || !new File(libDir, name).exists()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPluginInstalled(int plugin) {
        // Both conditions are needed, so a recorded version whose directory was deleted reads as
        // not installed.
        return !TextUtils.isEmpty(getPluginVersion(plugin)) && pluginDir(plugin).isDirectory();
    }

    /** Checks each unpacked file against the md5 recorded at install; 0 marks the plugin loaded. */
    public static int loadPlugin(int plugin) {
        if (!isPluginInstalled(plugin)) {
            return 2;
        }
        try {
            // The list is the "files" object saved at install, mapping each relative name to its
            // md5. A list that does not parse lands in the catch and also gives 3.
            JSONObject files = new JSONObject(PreferenceManager.getString(key(plugin, "files")));
            for (Iterator<String> it = files.keys(); it.hasNext(); ) {
                String name = it.next();
                File f = new File(pluginDir(plugin), name);
                // The case is ignored because md5() yields lowercase hex. An empty "{}" list
                // passes without reading any file.
                if (!f.isFile() || !files.getString(name).equalsIgnoreCase(md5(f))) {
                    sLoaded[plugin] = false;
                    return 3;
                }
            }
        } catch (Exception e) {
            sLoaded[plugin] = false;
            return 3;
        }
        sLoaded[plugin] = true;
        return 0;
    }

    public static boolean isPluginLoaded(int plugin) {
        return sLoaded[plugin];
    }

    /**
     * Runs on a worker thread: fetches the config, downloads and installs the version this build
     * expects unless it is installed already, then loads it.
     */
    public static int checkInstallOrUpdatePlugin(int plugin, PluginDownloadListener listener) {
        String tag = PluginDownloadHelper.getPluginTag(plugin);
        String version = PluginDownloadHelper.getPluginVersion(plugin);
        JSONObject entry;
        // The try closes the response. A non-2xx status or any exception, including bad JSON,
        // gives 5.
        try (Response response = sClient.newCall(new Request.Builder().url(HttpConstant.Other.pluginConfig).build()).execute()) {
            if (!response.isSuccessful()) {
                return 5;
            }
            // The config is read as {tag: {version: entry}}, so plugin 0 looks up
            // config["core"]["1.0.0"].
            JSONObject versions = new JSONObject(response.body().string()).optJSONObject(tag);
            entry = versions == null ? null : versions.optJSONObject(version);
        } catch (Exception e) {
            return 5;
        }
        if (entry == null) {
            return 6;
        }
        // A recorded version whose files fail the check falls through to a fresh download instead
        // of returning 3.
        if (version.equals(getPluginVersion(plugin)) && loadPlugin(plugin) == 0) {
            return 0;
        }
        Context context = AppConfig.getAppContext();
        // The zip is named after the tag and deleted on every path once the download has started.
        File zip = new File(context.getCacheDir(), tag + ".zip");
        int result = download(entry.optString("url"), zip, listener);
        // A cancel (1) or network error (5) is returned as is, after the partial file is removed.
        if (result != 0) {
            zip.delete();
            return result;
        }
        try {
            // A bad md5 returns 7 before removePlugin, so the previous install stays on disk; the
            // finally still deletes the zip.
            if (!entry.optString("md5").equalsIgnoreCase(md5(zip))) {
                return 7;
            }
            // The old files go first so none of them outlive the update. If unzip then throws, no
            // record remains and the plugin reads as not installed. An IOException from md5() also
            // ends here with 8.
            removePlugin(plugin);
            unzip(zip, pluginDir(plugin));
        } catch (IOException e) {
            return 8;
        } finally {
            zip.delete();
        }
        // The files list is written before the version, so until the version lands
        // isPluginInstalled stays false. An entry without "files" stores "{}".
        PreferenceManager.setString(key(plugin, "files"), entry.optJSONObject("files") == null ? "{}" : entry.optJSONObject("files").toString());
        PreferenceManager.setString(key(plugin, "version"), version);
        // The result of the whole call is the load result: 0, or 3 when a file fails its check.
        return loadPlugin(plugin);
    }

    private static int download(String url, File to, final PluginDownloadListener listener) {
        try (Response response = sClient.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return 5;
            }
            // Progress is a whole percent, e.g. 4096 of 8192 bytes gives 50. An unknown length
            // (total 0 or less) reports nothing.
            ProgressResponseBody body = new ProgressResponseBody(response.body(), new ProgressResponseBody.ProgressResponseListener() {
                @Override
                public void onResponseProgress(long progress, long total, boolean isDone) {
                    if (total > 0) {
                        listener.onProgress((int) (progress * 100 / total));
                    }
                }
            });
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(to)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    // Cancellation is polled after each read and before the write, so cancelling
                    // leaves a partial file, which the caller deletes.
                    if (listener.isCancelled()) {
                        return 1;
                    }
                    out.write(buf, 0, n);
                }
            }
            return 0;
        } catch (IOException e) {
            return 5;
        }
    }

    private static void unzip(File zip, File dir) throws IOException {
        dir.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                File out = new File(dir, e.getName());
                // Canonical paths turn "../x" into a location outside dir, which is refused. The
                // trailing separator also refuses a sibling such as "recorder2" next to
                // "recorder".
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new IOException("bad entry " + e.getName());
                }
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parents are made here because a file entry may come before its directory entry,
                // or without one.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    // Reading the ZipInputStream ends at the end of the current entry, not the end
                    // of the archive.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                }
            }
        }
    }

    private static String md5(File f) throws IOException {
        try (InputStream in = new FileInputStream(f)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                md.update(buf, 0, n);
            }
            // BigInteger drops leading zero bytes, so %032x pads back to 32 lowercase hex digits
            // to match the config's md5 strings.
            return String.format("%032x", new BigInteger(1, md.digest()));
        } catch (java.security.NoSuchAlgorithmException e) {
            // A missing MD5 algorithm is rethrown as IOException so callers handle a single
            // exception type.
            throw new IOException(e);
        }
    }

    /** Forgets the installed version and file list, as after a failed update. */
    public static void clearPluginConfig(int plugin) {
        // Once cleared, getPluginVersion gives "", so isPluginInstalled and loadPlugin report the
        // plugin as not installed.
        PreferenceManager.clearItem(key(plugin, "version"));
        PreferenceManager.clearItem(key(plugin, "files"));
        sLoaded[plugin] = false;
    }

    /** Deletes the unpacked files and the record; 0 when nothing is left. */
    public static int removePlugin(int plugin) {
        clearPluginConfig(plugin);
        deleteTree(pluginDir(plugin));
        // Returns 4 when the directory still exists after deletion, for instance when a file could
        // not be removed.
        return pluginDir(plugin).exists() ? 4 : 0;
    }

    private static void deleteTree(File f) {
        // listFiles is null for a plain file or a missing path, so those go straight to delete.
        // Children are removed first because a directory deletes only when empty.
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        f.delete();
    }
}
