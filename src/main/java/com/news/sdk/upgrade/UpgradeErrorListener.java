package com.news.sdk.upgrade;

import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.news.sdk.R;
import com.news.sdk.util.Logger2;
import com.news.sdk.util.ToastUtil;

/**
 * A failed check closes the checking dialog, saying so when there is no network. A reply with no
 * newer version parses to no item and ends here too: its page stays until the user closes it.
 */
class UpgradeErrorListener implements Response.ErrorListener {

	final UpgradeManager manager;

	UpgradeErrorListener(UpgradeManager manager) {
		this.manager = manager;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger2.debug("GN_UPGRADE", "check failed " + error);
		if (!UpgradeManager.isSilent && !(error instanceof ParseError)) {
			if (error instanceof NetworkError) {
				ToastUtil.showResToast(R.string.no_network);
			}
			manager.dismissDialogOnUiThread();
		}
	}
}
