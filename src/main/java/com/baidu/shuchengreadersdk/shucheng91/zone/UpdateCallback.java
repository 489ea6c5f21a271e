/*
 * Notified by BookUpdateLoader on its worker thread after the merge step.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone;

public interface UpdateCallback {

	void onUpdateFinished();
}
