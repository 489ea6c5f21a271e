/*
 * Action named "readuserdo" that checks the readuserdo_type parameter; it also builds ndaction
 * strings for itself and the readbyte action. The view-less path forwards to the view path with a
 * null web view.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.shuchengreadersdk.netprotocol.NdDataConst;
import com.nd.android.pandareaderlib.util.Logger2;

public class ReaduserdoNdAction extends NdAction {

    public ReaduserdoNdAction() {
    }

    @Override
    public int handleWithView(WebView webView, final NdActionRequest entity, NdActionHandler callback) {
        super.handleWithView(webView, entity, callback);

        getActivity();

        // An empty type, or one that Integer.valueOf cannot parse, returns -1; any other value
        // returns 0.
        String user_do = entity.getParam("readuserdo_type");
        NdDataConst.FrameUserDoType readuserdoType = NdDataConst.FrameUserDoType.toFrameUserDoType(user_do);
        if (TextUtils.isEmpty(user_do))
            return -1;
        try {
            Integer.valueOf(user_do);
        } catch (Exception e) {
            Logger2.debug(e);
            return  -1;
        }
        if (readuserdoType == NdDataConst.FrameUserDoType.CHAPTER) {
        } else if (readuserdoType == NdDataConst.FrameUserDoType.BATCH) {
        } else if (readuserdoType == NdDataConst.FrameUserDoType.SEND_GIFT) {
        } else if (readuserdoType == NdDataConst.FrameUserDoType.PYH) {
        } else if (readuserdoType == NdDataConst.FrameUserDoType.SEARCH_FILTER) {
        }

        return 0;
    }

    @Override
    protected int handleWithoutView(NdActionRequest entity, NdActionHandler callback, boolean createNdl) {
        super.handleWithoutView(entity, callback, createNdl);
        // The return value of handleWithView is ignored, so this path always reports 0.
        handleWithView(null, entity, callback);
        return 0;
    }

    @Override
    public String getActionName() {
        return "readuserdo";
    }

    /**
     * Shortcut for buildNdAction with the readbyte action name.
     */
    public static String buildReadByteAction(String caption) {
        return buildNdAction("readbyte", caption);
    }

    public static String buildReadUserDoAction(String caption) {
        return buildNdAction("readuserdo", caption);
    }

    /**
     * Wraps the caption in parentheses and braces, so actionName "readbyte" with caption "abc"
     * yields "ndaction:readbyte({abc})".
     */
    public static String buildNdAction(String actionName, String caption) {
        return "ndaction:" + actionName + (String.format("({%s})", caption));
    }
}
