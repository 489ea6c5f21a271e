/*
 * Receives a loaded cover, or null when no cover is available yet.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import android.graphics.Bitmap;
import android.view.View;

public interface CoverCallback {
	void onCoverLoaded(BookInfo bookInfo, View view, Bitmap bitmap);
}
