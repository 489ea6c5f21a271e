/*
 * Drives the plug-in detail screen from messages: each what code maps to one action on the owning
 * PlugInDetailActivity, such as binding data, showing an error page, toggling the waiting dialog
 * or moving the install progress bar. An install result (1000) and a finished progress run (3100)
 * both end by posting 1300, so the activity re-reads the install state.
 */
package com.baidu.shuchengreadersdk.shucheng91.plugin;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view.PdfViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;

class PlugInDetailHandler extends Handler {
	final PlugInDetailActivity activity;
	
	/**
	 * The no-argument Handler constructor binds to the looper of the creating thread, so this must
	 * be built on the UI thread because every case touches views.
	 */
	PlugInDetailHandler(PlugInDetailActivity plugInDetailActivity)
	{
		super();
		this.activity = plugInDetailActivity;
	}
	@Override
	public void handleMessage(Message msg) 
	{
		switch (msg.what)
		{
			case 2000:
				activity.bindPluginData();
				break;
			case 2100:
				activity.showErrorPage();
				break;
			case 1100:
				activity.showWaitingCancelable(false, 1);
				break;
			case 1200:
				activity.hideWaiting();
				break;
			// 安装结束
			case 1000:
				ResultMessage result = (ResultMessage)msg.obj;
				if (result.getResultCode() == 0) {
					ToastUtil.showShortFormatted(R.string.sc_plugin_install_success, activity.pluginData.getName());
					String filePath = activity.getIntent().getStringExtra("file_path");
					int offset = activity.getIntent().getIntExtra("offset", 0);
					// On success with a file_path extra, the screen goes straight to the PDF
					// viewer at the stored offset and closes; the break skips the 1300 refresh.
					if(!TextUtils.isEmpty(filePath)){
						PdfViewActivity.openPdf(activity, filePath, offset);
						activity.finish();
						break;
					}
				}
				else {
					ToastUtil.showShortFormatted(R.string.sc_plugin_install_fail, activity.pluginData.getName());
				}
				
				activity.handler.sendEmptyMessage(1300);
				
				break;
			// 刷新安装状态
			case 1300:
				activity.refreshInstallState();
				break;
			case 1400:
				
				activity.findViewById(R.id.btn_install).performClick();
				
				break;
				
				
			// 安装进度
			case 3000:
				// The progress panel replaces both buttons while msg.arg1 carries the percent to
				// show.
				activity.findViewById(R.id.panel_pgb).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.btn_install).setVisibility(View.GONE);
				activity.findViewById(R.id.btn_uninstall).setVisibility(View.GONE);
				((ProgressBar)activity.findViewById(R.id.pgb_installing)).setProgress(msg.arg1);
				
				break;
				
			case 3100:
				((ProgressBar)activity.findViewById(R.id.pgb_installing)).setProgress(100);
				
				activity.handler.sendEmptyMessage(1300);
				break;
		}
	}
}
