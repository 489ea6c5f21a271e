/*
 * Callbacks that NdActionHandler invokes for the result, finish and cancel messages of an action.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

public interface NdActionListener {


	/**
	 * 成功
	 * 
	 */
	public void onResult(Object resultObj);
	
	/**
	 * 完成
	 */
	public void onFinish();
	
	/**
	 * 取消
	 */
	public void onCancel();
	
}
