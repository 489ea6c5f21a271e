/*
 * Optional hook that ListDialog calls with the tapped row before it updates the selection.
 */
package com.news.sdk.dialog;

import android.view.View;
import android.widget.AdapterView;

public interface ItemSelectListener {
	void onItemSelected(AdapterView<?> parent, View view, int pos, long id);
}
