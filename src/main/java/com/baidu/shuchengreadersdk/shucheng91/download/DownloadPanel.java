/*
 * Shows a dialog-sized activity for the one download record passed in the "download_data" extra,
 * with a progress bar and two buttons. It binds DownloadManagerService on every resume and unbinds
 * on every pause, and the bound flag keeps these calls paired. When the connection comes up,
 * DownloadPanelServiceConnection registers callback and asks the service to start the record.
 * Clicks go to DownloadPanelClickListener and service events go to DownloadPanelCallback; both
 * work on the package-private fields here.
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

public class DownloadPanel extends BaseActivity {
	/**
	 * Null when the intent lacks the extra; the callback checks it before it touches the views.
	 */
	DownloadData downloadData = null;
	/**
	 * Set by the connection once the service is bound, and null before that.
	 */
	IDownloadService service = null;
	ProgressBar progressBar;
	TextView progressText;

	/**
	 * Keeps binding and unbinding paired, so repeated resumes do not bind twice.
	 */
	private boolean bound;

	private View.OnClickListener clickListener = new DownloadPanelClickListener(this);

	private ServiceConnection connection = new DownloadPanelServiceConnection(this);
	IDownloadCallback.Stub callback = new DownloadPanelCallback(this);

	@Override
	public ActivityType getActivityType() {
		return ActivityType.download_panel;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sc_download);

		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The window is 85% of the display width; for example, 1080 px gives (int)(1080 * 0.85F) =
		// 918 px.
		params.width = (int) (display.getWidth() * 0.85F);
		getWindow().setAttributes(params);

		if (getIntent() != null) {
			downloadData = getIntent().getParcelableExtra("download_data");
			if (null != downloadData) {
				// Flags are set to 1 before the record is handed to the service.
				downloadData.setFlags(1);
			}
		}

		progressBar = (ProgressBar) this.findViewById(R.id.downloadprogress);
		// A maximum of 1000 matches the callback, which shows progress / 10 as a percent; for
		// example, 455 shows 45.5%.
		progressBar.setMax(1000);
		progressBar.setProgress(0);
		progressText = (TextView) this.findViewById(R.id.progresstext);
		findViewById(R.id.download_button).setOnClickListener(clickListener);
		findViewById(R.id.exit_button).setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Binds the download service; BIND_AUTO_CREATE creates the service if it is not yet
		// running.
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
			// stop is true only when DownloadCancelHelper reports no active downloads, so leaving
			// the panel while a transfer runs does not ask for the service to stop.
			boolean stop = !DownloadCancelHelper.hasActiveDownloads();
			instance.unbindService(application, DownloadManagerService.class, serviceConnection, stop);
			this.bound = false;
		}
	}

}
