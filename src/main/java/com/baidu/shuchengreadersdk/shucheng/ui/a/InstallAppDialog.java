/*
 * Dialog offering two URLs from a Bundle. The left button opens the install URL and the right
 * button opens the jump URL. Both paths go through openUrl, which dismisses the dialog and then
 * starts a VIEW intent.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommDialog;

public class InstallAppDialog extends CommDialog {
    String jumpUrl;
    String installUrl;

    /**
     * Static bridge that lets listener classes in the same package reach the private openUrl.
     */
    static void launchUrl(InstallAppDialog dialog, String url) {
        dialog.openUrl(url);
    }

    public InstallAppDialog(Context context, Bundle bundle) {
        super(context, R.string.sc_tip_title_humoral, R.string.sc_install_baidu_app_tip, R.string.sc_install_baidu_app, R.string.sc_baidu_web_search, Gravity.BOTTOM);
        // A null bundle leaves both URLs null, so either button then only dismisses the dialog.
        if (bundle != null) {
            this.installUrl = bundle.getString("install_url");
            this.jumpUrl = bundle.getString("jump_url");
        }

        this.setLeftClickListener(new InstallClickListener(this));
        this.setRightClickListener(new JumpClickListener(this));
    }

    private void openUrl(String url) {
        // Dismissal happens before any checks, so the dialog closes even when the URL is empty or
        // cannot be opened.
        this.dismiss();
        if (!TextUtils.isEmpty(url)) {
            // Failures such as no app to handle the URI (ActivityNotFoundException) are caught and
            // only printed.
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                this.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
