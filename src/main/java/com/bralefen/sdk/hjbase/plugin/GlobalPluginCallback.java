/*
 * Forwards each of the four plugin events unchanged to a wrapped callback, and drops the event
 * when that callback is null, so callers can report events without checking for a host callback
 * first.
 */
package com.bralefen.sdk.hjbase.plugin;

import android.content.Context;

/**
 * Passes each event on to the host's plugin callback, when one is set.
 */
public class GlobalPluginCallback implements PluginCallback {

	/**
	 * May be null and is fixed at construction, so a null delegate silences every event.
	 */
	private final PluginCallback delegate;

	public GlobalPluginCallback(PluginCallback delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onStart(Context context, int id) {
		if (delegate != null) {
			delegate.onStart(context, id);
		}
	}

	@Override
	public void onProgress(Context context, int id, int progress) {
		if (delegate != null) {
			delegate.onProgress(context, id, progress);
		}
	}

	@Override
	public void onComplete(Context context, int id, boolean cancelled, int err) {
		if (delegate != null) {
			delegate.onComplete(context, id, cancelled, err);
		}
	}

	@Override
	public void onCancel(Context context, int id) {
		if (delegate != null) {
			delegate.onCancel(context, id);
		}
	}
}
