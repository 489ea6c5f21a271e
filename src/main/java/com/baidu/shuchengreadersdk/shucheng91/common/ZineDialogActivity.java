/*
 * Activity that shows the "dialogContent" extra as scrollable text in a dialog titled with the app
 * name, with download and cancel buttons and a back key listener. initData marks askForUpdate when
 * the content equals the ask-for-update string, then shows dialog 200, which onCreateDialog
 * builds.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;

/**
 * 弹出窗口的活动类
 */
public class ZineDialogActivity extends MagazineBaseActivity {

	boolean askForUpdate = false;
	@Override
	protected void initViews(Bundle savedInstanceState) {
		
	}

	@Override
	protected void initData(Bundle bundle) {
		// Requires the extras and "dialogContent" to be present; a missing one throws
		// NullPointerException here.
		if (getIntent().getExtras().getString("dialogContent")
				.equals(getResources().getString(R.string.sc_softUpdate_label_askForUpdate))) {
			askForUpdate = true;
		}
		this.showDialog(200);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 200:
			ScrollView sv = new ScrollView(this);
			TextView tv=new TextView(this);
			tv.setTextColor(getResources().getColor(R.color.sc_black6));
			tv.setTextSize(20);
			tv.setPadding(10,10,10,10);
			tv.setText(this.getIntent().getExtras().getString("dialogContent"));
			tv.setScrollContainer(true);
			sv.addView(tv);
			DialogBuilder dialogBuilder = new DialogBuilder(this);
			dialogBuilder.setView(sv);
			dialogBuilder.setTitle(this.getString(R.string.sc_app_name));
			dialogBuilder.setPositiveButton(resources.getString(R.string.sc_download_immediately),
							new ConfirmClickListener(this));
			dialogBuilder.setNegativeButton(resources.getString(R.string.sc_cancel),
							new CancelClickListener(this));
			dialogBuilder.setBackKeyListener(new BackKeyListener(this));
			dialog = dialogBuilder.create();
			break;
		// Ids other than 200 go to the Activity's default, which builds no dialog.
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
}
