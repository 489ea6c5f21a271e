/*
 * Shows the same kind of dialog-sized download activity as DownloadPanel, with its own layout and
 * a title built from the record's getDisplayName(). It binds DownloadManagerService on resume and
 * unbinds on pause in the same way. Clicks go to NewDownloadPanelClickListener and service events
 * to NewDownloadPanelCallback; both use the package-private fields here, and
 * NewDownloadPanelServiceConnection fills in service. The intent must carry the "download_data"
 * extra, because the extra is used without a null check.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.app.Application;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.baidu.shuchengreadersdk.shucheng91.common.ServiceHelper;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.DialogTitle;

public class NewDownloadPanel extends BaseActivity {
	DownloadData downloadData = null;
	/**
	 * Stays null until the connection reports the bound service.
	 */
	IDownloadService service = null;
	ProgressBar progressBar;
	TextView progressText;

	/**
	 * Keeps each bind in onResume paired with one unbind in onPause.
	 */
	private boolean bound;

	private View.OnClickListener clickListener = new NewDownloadPanelClickListener(this);

	private ServiceConnection connection = new NewDownloadPanelServiceConnection(this);
	IDownloadCallback.Stub callback = new NewDownloadPanelCallback(this);

	@Override
	public ActivityType getActivityType() {
		return ActivityType.new_download_panel;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sc_new_download);

		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Same 85% width rule as DownloadPanel; for example, a 720 px display gives 612 px.
		params.width = (int) (display.getWidth() * 0.85F);
		getWindow().setAttributes(params);

		downloadData = (DownloadData) getIntent().getParcelableExtra("download_data");
		downloadData = (DownloadData) getIntent().getParcelableExtra("download_data");
		// Flags are set to 1, as in DownloadPanel, before the service receives the record.
		downloadData.setFlags(1);

		DialogTitle mTitle = (DialogTitle) findViewById(R.id.alertTitle);
		// The title string resource is formatted with the display name as its single argument.
		mTitle.setText(getString(R.string.sc_new_download_title, downloadData.getDisplayName()));

		// Unlike DownloadPanel, no maximum or starting value is set on the bar here.
		progressBar = (ProgressBar) this.findViewById(R.id.downloadprogress);
		progressText = (TextView) this.findViewById(R.id.progresstext);
		// Both buttons share one click listener.
		findViewById(R.id.btn_left).setOnClickListener(clickListener);
		findViewById(R.id.btn_right).setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Binds the download service, creating it if needed through BIND_AUTO_CREATE.
		initFragmentManager();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unbindDownloadService();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initFragmentManager() {
		if (!bound) {
			ServiceHelper.getInstance().bindService(getApplicationContext(), DownloadManagerService.class, null,
					connection, Context.BIND_AUTO_CREATE, true);
			this.bound = true;
		}
	}

	private void unbindDownloadService() {
		if (this.bound) {
			ServiceHelper instance = ServiceHelper.getInstance();
			Application application = this.getApplication();
			ServiceConnection serviceConnection = this.connection;
			// stop is true only when DownloadCancelHelper reports no active downloads, so a
			// running transfer does not ask for the service to stop when the panel pauses.
			boolean stop = !DownloadCancelHelper.hasActiveDownloads();
			instance.unbindService(application, DownloadManagerService.class, serviceConnection, stop);
			this.bound = false;
		}
	}

}
