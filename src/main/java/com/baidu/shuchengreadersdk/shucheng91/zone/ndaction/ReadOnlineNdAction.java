/*
 * Action named "readonline" that opens a book for reading once the base class decides to process
 * the request.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;

public class ReadOnlineNdAction extends ReadMetaNdAction {

    @Override
    protected void onAction(NdActionRequest entity, NdActionHandler callback, boolean createNdl) {
        super.onAction(entity, callback, createNdl);
        ChapterLauncher launcher = new ChapterLauncher(getActivity(), entity, createNdl);
        // With UI suppressed, the request and createNdl flag go to TextViewerActivity as extras,
        // so NdActionRequest must be Serializable. Otherwise the launcher opens the book and loads
        // asynchronously only when openBook returns true.
        if (ChapterLauncher.suppressUi) {
            final Intent intent = new Intent(getActivity(), TextViewerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_entity", entity);
            bundle.putBoolean("key_create_ndl", createNdl);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        } else if (launcher.openBook()) {
            launcher.loadAsync(null);
        }
    }

    @Override
    public String getActionName() {
        return "readonline";
    }
}
