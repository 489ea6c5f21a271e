/*
 * Records which of plugin ids 0 to 3 ship with the app and runs their install or update work on
 * background threads. On the first getInstance it reads the plugin.json asset into a list of
 * bundled file names for each id. It then removes any installed plugin whose recorded version
 * differs from the version the download helper reports. Each id has one reusable PluginTask, whose
 * running flag stops a second install from starting while one runs. The AsyncTask reports start,
 * progress, cancel and completion to a PluginCallback and clears that flag when it ends.
 */
package com.qihoo.livecloud.plugin;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qihoo.livecloud.plugin.core.PluginDownloadHelper;
import com.qihoo.livecloud.plugin.core.PluginDownloadListener;
import com.qihoo.livecloud.plugin.core.PluginUpdateHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginManager {

    private static PluginManager sPluginManager = null;

    /**
     * Bundled file names for each plugin id; an id with a missing or empty array gets no entry, so
     * getDefaultPluginFiles returns null for it.
     */
    private SparseArray<List<String>> mPluginFiles = new SparseArray<>();

    /**
     * Synchronized so that the asset parse and old-plugin cleanup in init run once, on the first
     * call from any thread.
     */
    public static synchronized PluginManager getInstance() {
        if(sPluginManager == null) {
            sPluginManager = new PluginManager();
            sPluginManager.init();
        }
        return sPluginManager;
    }

    private PluginManager() {
    }

    private void init(){
        BufferedReader bf = null;
        try{
            InputStream stream = AppConfig.getAppContext().getAssets().open("plugin.json");
            bf = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
            JSONObject jsonObject = new JSONObject(builder.toString());
            // Each id is looked up under its helper tag; for example, id 1 reads the array stored
            // under getPluginTag(1).
            for(int plugin = 0; plugin <= 3; ++ plugin){
                JSONArray array = jsonObject.optJSONArray(PluginDownloadHelper.getPluginTag(plugin));
                if(array != null && array.length() > 0){
                    List<String> files = new ArrayList<>(array.length());
                    for(int i = 0; i < array.length(); ++ i){
                        files.add(array.getString(i));
                    }
                    mPluginFiles.put(plugin, files);
                }
            }
        } catch (Throwable e){
            e.printStackTrace();
        } finally {
            if(bf != null){
                try{
                    bf.close();
                } catch (IOException e){
                    e.printStackTrace();
                }
            }
        }

        clearOldPlugin();
    }

    private void clearOldPlugin(){
        // For each id with a non-empty recorded version, removes the installed plugin when that
        // record differs, ignoring case, from the download helper's version.
        for(int i = 0; i <= 3; ++ i){
            String fileName = PluginUpdateHelper.getPluginVersion(i);
            if(TextUtils.isEmpty(fileName)){
                continue;
            }
            if(!getPluginVersion(i).equalsIgnoreCase(fileName)){
                removePlugin(i);
            }
        }
    }

    public boolean isDefaultPluginInstalled(int plugin) {
        return PluginUpdateHelper.isDefaultPluginInstalled(plugin);
    }

    public boolean isPluginInstalled(int plugin) {
        return PluginUpdateHelper.isPluginInstalled(plugin);
    }

    public boolean isPluginValid(int plugin) {
        // True when the default plugin is installed, or when a downloaded one is both installed
        // and loaded; installed but not loaded counts as invalid.
        return isDefaultPluginInstalled(plugin) || (isPluginInstalled(plugin) && isPluginLoaded(plugin));
    }

    /**
     * 加载插件
     *
     * @param plugin 插件类型
     */
    public int loadPlugin(int plugin){
        return PluginUpdateHelper.loadPlugin(plugin);
    }

    public boolean isPluginLoaded(int plugin){
        return PluginUpdateHelper.isPluginLoaded(plugin);
    }

    public List<String> getDefaultPluginFiles(int plugin){
        return mPluginFiles.get(plugin);
    }

    public String getPluginVersion(int plugin){
        return PluginDownloadHelper.getPluginVersion(plugin);
    }

    public String getPluginTag(int plugin){
        return PluginDownloadHelper.getPluginTag(plugin);
    }

    /**
     * One entry per plugin id, created on the first install request and reused afterwards, and
     * used without locking.
     */
    SparseArray<PluginTask> mPluginTasks = new SparseArray<>();

    static class PluginTask{

        public int plugin;
        public Task task;
        public AtomicBoolean running;

        final PluginManager manager;

        PluginTask(PluginManager manager){

            this.manager = manager;

            running = new AtomicBoolean(false);

        }

    }

    static class Task extends AsyncTask<Integer, Integer, Integer> {

        final PluginManager manager;

        private Context context;
        private int plugin;
        /**
         * Set by backgroundInstallOrUpdatePlugin during a run and reported to onComplete as
         * transferToBackground.
         */
        private AtomicBoolean background;
        private PluginCallback callback;

        public Task(PluginManager context, Context ctx, int plugin, PluginCallback callback) {
            this.manager = context;
            this.context = ctx;
            this.plugin = plugin;
            this.background = new AtomicBoolean(false);
            this.callback = callback;
        }

        @Override
        protected Integer doInBackground(Integer... params){
            // The helper sees cancellation through isCancelled, so cancel(true) lets the download
            // stop itself; progress reaches onProgressUpdate on the main thread.
            int result = PluginUpdateHelper.checkInstallOrUpdatePlugin(params[0], new PluginDownloadListener() {
                @Override
                public void onProgress(final int progress) {
                    publishProgress(progress);
                }

                @Override
                public boolean isCancelled() {
                    return Task.this.isCancelled();
                }
            });
            // A failed update still counts as success when a plugin is already installed
            if (result != 0 && manager.isPluginInstalled(params[0])) {
                result = 0;
            }
            // Results 0 and 1 keep the stored plugin config; any other code clears it. For
            // example, 5 on a plugin that is not installed clears it and returns 5.
            if (result != 0 && result != 1) {
                PluginUpdateHelper.clearPluginConfig(params[0]);
            }
            return result;
        }

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            if(callback != null){
                callback.onStart(context, plugin);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            if(callback != null){
                callback.onProgress(context, plugin, progress[0]);
            }
        }

        @Override
        protected void onCancelled() {
            // AsyncTask runs this instead of onPostExecute after a cancel, so a run ends with
            // either onCancel or onComplete.
            super.onCancelled();
            if(callback != null){
                callback.onCancel(context, plugin);
            }
            clear();
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if(callback != null){
                callback.onComplete(context, plugin, background.get(), result);
            }
            clear();
        }

        public void background(boolean background){
            this.background.set(background);
        }

        /**
         * Frees the slot so that the next checkInstallOrUpdatePlugin call starts a new Task
         * instead of returning 12.
         */
        private void clear() {
            PluginTask pluginTask = manager.mPluginTasks.get(plugin);
            if (pluginTask != null) {
                pluginTask.running.set(false);
                pluginTask.task = null;
            }
        }
    }

    public int checkInstallOrUpdatePlugin(Context context, int plugin, PluginCallback callback) {
        int result;

        PluginTask pluginTask = mPluginTasks.get(plugin);
        // While an install for this id runs, the call returns 12 and leaves the current task and
        // its callback untouched.
        if (pluginTask != null && pluginTask.running.get()) {
            result = 12;
        } else {
            if (pluginTask == null) {
                pluginTask = new PluginTask(this);
                mPluginTasks.put(plugin, pluginTask);
            }
            pluginTask.plugin = plugin;
            pluginTask.running.set(true);
            pluginTask.task = new Task(this, context, plugin, callback);

            // AsyncTask.execute must be called on the main thread; the callback's onStart runs
            // inside it, before 0 is returned.
            pluginTask.task.execute(plugin);

            result = 0;
        }

        return result;
    }

    public void cancelInstallOrUpdatePlugin(int plugin) {
        PluginTask pluginTask = mPluginTasks.get(plugin);
        if (pluginTask != null && pluginTask.task != null
                && pluginTask.running.get()) {
            pluginTask.task.cancel(true);
        }
    }

    /**
     * Only marks the running task; it keeps working, and onComplete later reports
     * transferToBackground as true.
     */
    public void backgroundInstallOrUpdatePlugin(int plugin) {
        PluginTask pluginTask = mPluginTasks.get(plugin);
        if (pluginTask != null && pluginTask.task != null
                && pluginTask.running.get()) {
            pluginTask.task.background(true);
        }
    }

    public int removePlugin(int plugin){
        return PluginUpdateHelper.removePlugin(plugin);
    }

}
