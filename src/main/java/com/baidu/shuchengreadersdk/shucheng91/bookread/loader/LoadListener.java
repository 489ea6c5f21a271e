/*
 * onStart and onFinish run on the UI thread, onLoad in the background.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.loader;

/**
 * 加载监听器
 *
 */
public interface LoadListener {
	void onStart();
	
	void onLoad();
	
	void onFinish();
}
