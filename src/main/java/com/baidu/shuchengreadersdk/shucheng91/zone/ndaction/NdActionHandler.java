/*
 * Handler that turns action messages into NdActionListener calls: 3100 passes msg.obj to onResult,
 * 3101 calls onFinish and 3102 calls onCancel. Other codes go to the base Handler, and nothing is
 * called while no listener is set.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.os.Handler;
import android.os.Message;

public class NdActionHandler extends Handler {

	/**
	 * 操作结果回调接口
	 */
	private NdActionListener listener;
	
	
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		//结果
		case 3100:
			if (listener != null) {
				listener.onResult(msg.obj);
			}
			break;
		//完成
		case 3101:
			if (listener != null) {
				listener.onFinish();
			}
			break;
		//取消
		case 3102:
			if (listener != null) {
				listener.onCancel();
			}
			break;
		default:
			super.handleMessage(msg);
			break;
		}
	}



	public void setListener(NdActionListener listener) {
		this.listener = listener;
	}
	
}
