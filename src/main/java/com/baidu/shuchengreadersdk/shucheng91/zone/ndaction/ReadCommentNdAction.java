/*
 * Action named "readcomment" that passes the request's numeric pull tag to a comment-reading
 * listener. It falls back to calling the current activity through reflection.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;
import com.nd.android.pandareaderlib.util.Logger2;

import java.lang.reflect.Method;

public class ReadCommentNdAction extends NdAction {

    public ReadCommentNdAction() {
    }

    @Override
    protected int handleWithoutView(NdActionRequest entity, NdActionHandler callback, boolean createNdl) {
        // The superclass is always called with createNdl false, whatever the caller passed.
        super.handleWithoutView(entity, callback, false);
        if (entity != null) {
            // pull_tag defaults to -1 when absent or not a number, which skips both listener
            // paths.
            int pullTag = NumberUtils.parseIntOrDefault(entity.getParam("pull_tag"), -1);
            if (pullTag != -1) {
                if (listener != null) {
                    listener.onByteReading(pullTag, entity);
                } else {
                    try {
                        // Reflection succeeds only when the activity implements
                        // CommentReadingListener; any failure is logged with its exception.
                        Method method = CommentReadingListener.class.getMethod("onByteReading", int.class, NdActionRequest.class);
                        if (method != null) {
                            method.invoke(getActivity(), pullTag, entity);
                        }
                    } catch (Exception e) {
                        Logger2.error(e);
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public String getActionName() {
        return "readcomment";
    }

    private CommentReadingListener listener;
}
