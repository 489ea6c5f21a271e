/*
 * Handles the listenonline action: it runs ReadMetaNdAction's onAction first, then either hands
 * the request to TextViewerActivity or opens the book through a ChapterLauncher.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;

public class ListenOnlineNdAction extends ReadMetaNdAction {

    @Override
    public String getActionName() {
        return "listenonline";
    }

    @Override
    protected void onAction(NdActionRequest request, NdActionHandler handler,
            boolean createNdpage) {
        super.onAction(request, handler, createNdpage);

        ChapterLauncher launcher = new ChapterLauncher(getActivity(), request,
                createNdpage);
        // When the static suppressUi flag is set, openBook is never called; the whole request goes
        // serialized in the bundle, together with createNdpage, for TextViewerActivity to handle.
        if (ChapterLauncher.suppressUi) {
            Intent intent = new Intent(this.getActivity(), TextViewerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_entity", request);
            bundle.putBoolean("key_create_ndl", createNdpage);
            intent.putExtras(bundle);
            this.getActivity().startActivity(intent);
        } else if (launcher.openBook()) {
            // Loading starts only after openBook returns true, and runs with no completion
            // callback.
            launcher.loadAsync((OpenCallback)null);
        }
    }

}
