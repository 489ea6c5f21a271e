/*
 * Gives static shortcuts for one player plugin, fixed at id 1, and forwards each call to the
 * PluginManager singleton. Call init first: it runs AppConfig.init and stores the context that
 * checkInstallOrUpdatePlayerPlugin later passes to the manager. PluginManager reads its asset list
 * through AppConfig's app context when it is first created. The install adapter drops the plugin
 * id from each event before passing the event on.
 */
package com.qihoo.livecloud.plugin;

import android.content.Context;

public class LiveCloudPlayerPreload {

    /**
     * Plugin id used by every PluginManager call here; init sets it back to 1, the same value it
     * starts with.
     */
    private static int mPlugin = 1;

    private static Context mContext;

    public static void init(Context context){
        AppConfig.init(context);
        mContext = context;
        mPlugin = 1;
    }

    public static boolean isDefaultPlayerPluginInstalled(){
        return PluginManager.getInstance().isDefaultPluginInstalled(mPlugin);
    }

    public static boolean isPlayerPluginValid(){
        return PluginManager.getInstance().isPluginValid(mPlugin);
    }

    public static int loadPlayerPlugin(){
        return PluginManager.getInstance().loadPlugin(mPlugin);
    }

    public static int checkInstallOrUpdatePlayerPlugin(final PlayerPluginCallback callback){
        // Returns 12 and starts nothing if an install for this plugin is already running, and 0
        // otherwise. A null callback is allowed, and events are then ignored.
        return PluginManager.getInstance().checkInstallOrUpdatePlugin(mContext, mPlugin, new PluginCallback() {
            @Override
            public void onStart(Context context, int plugin) {
                if(callback != null){
                    callback.onStart(context);
                }
            }

            @Override
            public void onProgress(Context context, int plugin, int percent) {
                if(callback != null){
                    callback.onProgress(context, percent);
                }
            }

            @Override
            public void onComplete(Context context, int plugin, boolean transferToBackground, int result) {
                if(callback != null){
                    callback.onComplete(context, transferToBackground, result);
                }
            }

            @Override
            public void onCancel(Context context, int plugin) {
                if(callback != null){
                    callback.onCancel(context);
                }
            }
        });
    }

    public static void cancelInstallPlayerPlugin(){
        PluginManager.getInstance().cancelInstallOrUpdatePlugin(mPlugin);
    }

    public static int removePlayerPlugin(){
        return PluginManager.getInstance().removePlugin(mPlugin);
    }

    public interface PlayerPluginCallback{

        public void onStart(Context context);
        public void onProgress(Context context, int percent);
        public void onComplete(Context context, boolean transferToBackground, int result);
        public void onCancel(Context context);

    }

}
