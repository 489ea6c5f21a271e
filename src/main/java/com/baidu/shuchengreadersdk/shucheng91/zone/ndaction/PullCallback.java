/*
 * Receives a pulled request together with its numeric tag; ReadAjaxNdAction ignores the returned
 * boolean.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

/**
 * 拉取回调
 * 
 *
 */
public interface PullCallback {

	boolean onPullResult(int tag, NdActionRequest param);
}
