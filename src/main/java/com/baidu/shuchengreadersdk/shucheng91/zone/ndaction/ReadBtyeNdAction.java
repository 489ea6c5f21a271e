/*
 * Action named "readbyte" that passes the request's numeric pull tag to a byte-reading listener.
 * It uses the listener from setListener when one is set; otherwise it calls the current activity
 * through reflection.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.webkit.WebView;

import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;
import com.nd.android.pandareaderlib.util.Logger2;

import java.lang.reflect.Method;

public class ReadBtyeNdAction extends NdAction {
    private ByteReadingListener listener;
    public ReadBtyeNdAction() {
    }

    @Override
    protected int handleWithView(WebView webView, NdActionRequest entity, NdActionHandler callback) {
        // The web view is not used; handling always takes the view-less path with createNdl false.
        return handleWithoutView(entity, callback, false);
    }

    @Override
    protected int handleWithoutView(NdActionRequest entity, NdActionHandler callback, boolean createNdl) {
        super.handleWithoutView(entity, callback, false);
        if (entity != null) {
            // A missing or non-numeric pull_tag maps to -1, and then no listener is called.
            int pullTag = NumberUtils.parseIntOrDefault(entity.getParam("pull_tag"), -1);
            if (pullTag != -1) {
                if (listener != null) {
                    listener.onByteReading(pullTag, entity);
                } else {
                    try {
                        // If the activity does not implement ByteReadingListener, invoke throws
                        // and the catch only logs, so nothing else happens.
                        Method method = ByteReadingListener.class.getMethod("onByteReading", int.class, NdActionRequest.class);
                        if (method != null) {
                            method.invoke(getActivity(), pullTag, entity);
                        }
                    } catch (Exception e) {
                        Logger2.error("$$  invoke default!!!");
                    }
                }
            }
        }
        return 0;
    }

    public void setListener(ByteReadingListener listener){
        this.listener = listener;
    }

    @Override
    public String getActionName() {
        return "readbyte";
    }

}
