/*
 * Parses a slide recommendation response and, on success, replaces the manager's entry list,
 * notifies listeners of the new list and the recomputed login state, then starts an icon load for
 * each entry.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.account;

import com.baidu.shuchengreadersdk.netprotocol.SlideRecommandBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadCallback;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadOptions;

import java.util.ArrayList;

class RecommendResponseHandler implements LoadCallback<BDWXResponse> {
    final AccountManager manager;

    RecommendResponseHandler(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoaded(int id, BDWXResponse resp, LoadOptions options) {
        // Only code 0 counts as success; another code, a null response or an onError call leaves
        // recommendEntries unchanged.
        if (resp != null && resp.getCode() == 0) {
            SlideRecommandBean rec = SlideRecommandBean.getIns(resp.getResult());
            if (rec != null) {
                ArrayList<SlideRecommandBean.RecommandEntry> entries = rec.getPandaRecommandInfoList();
                if (entries != null) {
                    manager.recommendEntries = entries;
                    manager.notifyRecommendChanged(manager.recommendEntries);
                    // Must follow the assignment above, since needsRefresh reads recommendEntries
                    // to look for unread entries.
                    manager.notifyLoginStateChanged();

                    // Icons start loading after listeners hold the list, so each icon notification
                    // refers to an entry they already know.
                    for (SlideRecommandBean.RecommandEntry entry : manager.recommendEntries) {
                        manager.loadRecommendIcon(entry);
                    }
                }
            }
        }
    }

    @Override
    public void onError(int id, int code, LoadOptions options) {
    }
}
