package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback;

public interface UpdateCallback {
	/**
	 * 检查更新结束后的回调
	 * @param requestId 此次检查请求的id
	 * @param method 检测结果
	 * @param updateFrom 此次检查更新的渠道
	 * @param currentVersion 版本号
	 */
	void onUpdateResult(int requestId, int method, int updateFrom, int currentVersion);
}
