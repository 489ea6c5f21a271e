/*
 * Shared holder of zone flags and DownloadData, reached through the lazily created instance in
 * ZoneSettingsHolder.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone;

import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;

public class ZoneSettings {

	private boolean enabled = false ;
	private boolean paused = false;
	private boolean autoDownload = true;
	private boolean wifiOnly = false;
	private boolean cancelled = false;
	private DownloadData downloadData;
	
	/**
	 * Package-private, so code outside this package must use getInstance.
	 */
	ZoneSettings() {

	}

	public static ZoneSettings getInstance() {
		return ZoneSettingsHolder.instance;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean on) {
		enabled = on;
	}
	
	public void setDownloadData(DownloadData downloadData){
		this.downloadData = downloadData;
		
	}

	
}
