package com.news.sdk.upgrade;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.news.sdk.util.Logger2;

/**
 * A failed check closes the checking dialog.
 */
class UpgradeErrorListener implements Response.ErrorListener {

	final UpgradeManager manager;

	UpgradeErrorListener(UpgradeManager manager) {
		this.manager = manager;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger2.debug("GN_UPGRADE", "check failed " + error);
		if (!UpgradeManager.isSilent) {
			manager.dismissDialogOnUiThread();
		}
	}
}
