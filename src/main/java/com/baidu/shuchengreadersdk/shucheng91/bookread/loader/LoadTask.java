/*
 * Runs a BookLoader load as an AsyncTask: listener.onStart first, runLoad in the background, then
 * finishLoad on the UI thread, which resets the loader before calling listener.onFinish.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.loader;

import android.os.AsyncTask;

/**
 * 加载任务
 *
 */
class LoadTask extends AsyncTask {

	final BookLoader loader;
	final LoadListener listener;

	LoadTask(BookLoader loader, LoadListener listener) {
		this.loader = loader;
		this.listener = listener;
	}

	@Override
	protected Object doInBackground(Object[] objects) {
		return runLoad((String[]) objects);
	}

	@Override
	protected void onPostExecute(Object result) {
		finishLoad((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (listener != null) {
			listener.onStart();
		}
	}

	// 后台线程
	protected Integer runLoad(String... paths) {
		if (listener != null) {
			listener.onLoad();
		}
		if (loader.extracting) {
			PanelState.extract(loader.actionInfo, loader.bookPath, loader.parser, loader.files);
			return null;
		}
		return null;
	}

	// 后置处理
	protected void finishLoad(Integer result) {
		super.onPostExecute(result);

		// Reset comes first, so onFinish already sees the cleared loader state.
		loader.reset();
		if (listener != null) {
			listener.onFinish();
		}
	}

}
