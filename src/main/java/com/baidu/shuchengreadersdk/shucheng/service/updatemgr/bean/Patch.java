/*
 * Plain data holder for one update patch, filled from server JSON by PatchParser or from stored
 * JSON by PatchAdatper, and read by UpdateThread to choose between verifying, downloading or
 * reporting. There is no validation: numeric fields stay 0 and strings stay null until they are
 * set.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean;

public class Patch {
	/**
	 * UpdateThread uses this to check whether the file already exists and to build its file name;
	 * a blank value means no usable patch.
	 */
	private String md5;
	/**
	 * Download source; a blank value makes UpdateThread report the old version code instead of
	 * downloading.
	 */
	private String url;
	private String version;
	private String cmd;
	/**
	 * Kept as text exactly as received, because PatchParser reads it with getString.
	 */
	private String size;

	/**
	 * Reported to the callback when an update proceeds; oldVersioncode is reported when md5 or url
	 * is blank.
	 */
	private int versioncode;
	private String desc;
	private String store_name;
	/**
	 * UpdateThread overwrites this with the confirm listener's method just before calling the
	 * manager.
	 */
	private int updateMethod;
	private int oldVersioncode;
	private int tag;
	// last check update time
	private long checkTime;
	private int needUpdate;
	private int updateMode;
	private int updateFlag;
	private long updateTime;

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public int getVersioncode() {
		return versioncode;
	}

	public void setVersioncode(int versioncode) {
		this.versioncode = versioncode;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getUpdateMethod() {
		return updateMethod;
	}

	public void setUpdateMethod(int updateMethod) {
		this.updateMethod = updateMethod;
	}

	public int getOldVersioncode() {
		return oldVersioncode;
	}

	public void setOldVersioncode(int oldVersioncode) {
		this.oldVersioncode = oldVersioncode;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public long getCheckTime() {
		return checkTime;
	}

	/**
	 * UpdateThread subtracts this from System.currentTimeMillis(), so it must be in epoch
	 * milliseconds; the default 0 always counts as stale and forces a re-fetch.
	 */
	public void setCheckTime(long checkTime) {
		this.checkTime = checkTime;
	}

	public int getNeedUpdate() {
		return needUpdate;
	}

	public void setNeedUpdate(int needUpdate) {
		this.needUpdate = needUpdate;
	}

	public int getUpdateMode() {
		return updateMode;
	}

	public void setUpdateMode(int updateMode) {
		this.updateMode = updateMode;
	}

	public int getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(int updateFlag) {
		this.updateFlag = updateFlag;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	/**
	 * Includes oldVersioncode, needUpdate and updateTime, which PatchAdatper.write omits, so it
	 * shows the full in-memory state.
	 */
	@Override
	public String toString() {
		return "Patch [md5=" + md5 + ", url=" + url + ", version=" + version
				+ ", cmd=" + cmd + ", size=" + size + ", versioncode="
				+ versioncode + ", desc=" + desc + ", store_name="
				+ store_name + ", updateMethod=" + updateMethod
				+ ", oldVersioncode=" + oldVersioncode + ", tag=" + tag
				+ ", checkTime=" + checkTime + ", needUpdate=" + needUpdate
				+ ", updateMode=" + updateMode + ", updateFlag=" + updateFlag
				+ ", updateTime=" + updateTime + "]";
	}


}
