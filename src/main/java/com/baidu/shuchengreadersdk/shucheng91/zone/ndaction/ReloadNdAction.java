/*
 * Action named "reload" that reloads the web view, unless a callback exists and the view is tagged
 * as expanded. In that case it sends message 3101 to the callback instead.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.webkit.WebView;

import com.baidu.shuchengreadersdk.R;

public class ReloadNdAction extends NdAction {
    
    /**
     * Android requires keys for View.setTag(int, Object) to be app resource ids, and a string
     * resource id meets this.
     */
    public static int tagKey = R.string.sc_app_name;
    public static String reloadExpandTag = "reload_expand";
    
    public ReloadNdAction() {
        
    }
    
    @Override
    public int handleWithView(WebView webView, NdActionRequest entity,
            NdActionHandler callback) {
        super.handleWithView(webView, entity, callback);
        if(callback != null){
            //有回调且页面标记为展开时交给回调处理，否则直接刷新WebView
            
            Object refreshFlat = webView.getTag(ReloadNdAction.tagKey);
            if(refreshFlat!=null && reloadExpandTag.equals(refreshFlat)){
                callback.sendEmptyMessage(3101);
            }else{
                webView.reload();
            }
        }else{
            //无回调直接重新加载
            webView.reload();
        }
        return 0;
    }

    @Override
    public String getActionName() {
        return "reload";
    }


}
