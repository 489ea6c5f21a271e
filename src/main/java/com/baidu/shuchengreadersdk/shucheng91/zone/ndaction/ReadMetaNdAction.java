/*
 * Base for actions that open a book for reading, routing progress and state messages through a
 * ReadMetaHandler. Both entry points set running, save the request's clickId, then call process.
 * process may post message 1, then either runs the subclass's onAction and posts message 3 after
 * 800 ms, or posts message 0 when shouldProcess returns false. Subclasses supply the work by
 * overriding onAction and, if needed, shouldProcess.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.File;

public abstract class ReadMetaNdAction extends NdAction {

    /**
     * 处理过程中检查是否需要处理
     */
    protected boolean shouldProcess(){
        return true;
    }

    @Override
    protected int handleWithView(WebView webView, NdActionRequest entity, NdActionHandler callback) {
        // running is true only when a web view is given, and that same flag is passed on as
        // createNdl.
        running = webView != null;
        return handleWithoutView(entity, callback, running);
    }

    @Override
    protected int handleWithoutView(NdActionRequest entity, NdActionHandler callback, boolean createNdl) {
        running = createNdl;
        if (entity != null) {
            // clickId is updated only when a request exists; with a null request the earlier value
            // stays.
            clickId = entity.getParam("clickId");
        }
        process(entity, callback, createNdl);
        return 0;
    }

    protected void showProgress(){
        Activity activity = getActivity();
        // The waiting indicator is shown only on a BaseActivity; other activities get none.
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showWaitingCancelable(true, 1);
        }
    }

    protected void hideProgress(){
        Activity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideWaiting();
        }
    }

    protected void process(NdActionRequest entity, NdActionHandler callback, boolean createNdl){
        // entity may be null here. Message 1 is sent only when the UI is not suppressed and
        // a non-null request has a count of zero.
        if(!ChapterLauncher.suppressUi && handler != null && entity != null && entity.getCount() == 0){
            handler.sendEmptyMessage(1);
        }
        if(shouldProcess()){
            onAction(entity, callback, createNdl);
            if (handler != null){
                handler.sendEmptyMessageDelayed(3, 800);
            }
        }else{
            if (handler != null){
                handler.sendEmptyMessage(0);
            }
        }
    }

    protected void onAction(NdActionRequest entity, NdActionHandler callback, boolean createNdl){

    }

    protected void startAsync(NdActionRequest entity, NdActionHandler callback,boolean createNdl){
        try {
            // Message 0 is sent before the NdbOpenThread starts. If either step throws, the error
            // is logged rather than rethrown, and if sending throws the thread is not started.
            handler.sendEmptyMessage(0);
            NdbOpenThread thread = new NdbOpenThread(this, entity);
            thread.start();
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    protected boolean running;

    protected File file;
    protected File tempFile;


    protected Handler handler = new ReadMetaHandler(this);

    private String clickId;


    {
        this.running = false;
        this.file = null;
        this.tempFile = null;
    }
}
