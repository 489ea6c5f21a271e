/*
 * Shows one randomly chosen local HTML page in a WebView, as a layer that slides in from the
 * right. The base constructor calls setupLayout, which queues a creation message for 3 s later.
 * The WebView is built only when onMessage handles that message, so until then showAd and
 * clearContent do nothing. setBaseLayer triggers showAd, which picks the page through
 * StorageHelper and HtmlFileFilter. Touches feed GestureTracker, and slides are reported through
 * sendCallback. Detaching clears the page and drops a creation that is still pending.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.gesture.GestureTracker;
import com.nd.android.pandareaderlib.parser.ndb.element.BaseElement;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathResult;
import com.nd.android.pandareaderlib.util.storage.StorageHelper;

import java.io.File;

public class AdView extends BaseLayerView {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdView(Context context) {
		super(context);
	}

	public static final String adDirectory = File.separator + "download"
			+ File.separator + "magazineAd" + File.separator;
	public static final String adZipPath = adDirectory + "ad.zip";
	public static final String contentDirectory = adDirectory + "content"
			+ File.separator;

	/**
	 * Null until message 4 has been handled; showAd and clearContent check for null before using
	 * it.
	 */
	private WebView webView;

	@Override
	protected void onDetachedFromWindow() {
		clearContent();
		cancelMessages(4);
		super.onDetachedFromWindow();
	}

	@Override
	protected int getLayoutResource() {
		return 0;
	}

	@Override
	protected void setupLayout(ViewGroup viewGroup) {
		// Runs inside the base constructor after ensureHandler, so the handler already exists; the
		// argument is null because getLayoutResource returns 0.
		sendMessageDelayed(4, 3000L);
	}

	@Override
	public void dispatchWindowFocusChanged(boolean hasFocus) {
		// Exceptions thrown while passing focus changes to the children are logged and swallowed
		// instead of propagating.
		try {
			super.dispatchWindowFocusChanged(hasFocus);
		} catch (Exception e) {
			Logger2.e(e);
		}
	}

	private void createWebView() {

		// A near-opaque white frame (alpha 240 of 255) fills this view and hosts the WebView;
		// showAd animates this frame, not the WebView itself.
		FrameLayout layout = new FrameLayout(getContext());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		layout.setBackgroundColor(Color.argb(240, 255, 255, 255));
		addView(layout, params);
		// The WebView is built with the application context rather than this view's context.
		webView = new WebView(getContext().getApplicationContext());
		layout.addView(webView, params);
		configureWebView();
	}

	@Override
	public void setBaseLayer(BaseElement baseLayer,
			Object... params) {
		showAd();
	}

	public void showAd() {
		if (webView != null) {
			File ad = getAd();

			if (null != ad) {
				String path = Uri.fromFile(ad).toString();
				webView.loadUrl(path);
			} else {
				// With no page available, the old content is cleared, but the layer is still made
				// visible and animated below.
				webView.clearView();
			}

			setVisibility(View.VISIBLE);
			View view = (View) webView.getParent();

			view.startAnimation(getFadeInAnimation());
		}
	}

	/**
	 * Returns null when the storage path cannot be resolved, when listFiles fails, or when the
	 * directory holds no .html or .htm file.
	 */
	private File getAd() {
		String path = contentDirectory;
		PathResult pathResult = StorageHelper.resolvePath(path, 0L);
		if (pathResult.isAvailable()) {
			path = pathResult.getPath();
		} else {
			return null;
		}

		File directory = new File(path);
		File[] files = directory.listFiles(new HtmlFileFilter());
		if (files != null && files.length != 0) {
			// Math.random() is in [0, 1), so the index stays in bounds: with 3 files, 0.7 gives
			// 2.1, which truncates to 2.
			int index = (int) (Math.random() * files.length);
			return files[index];
		}
		return null;
	}

	private Animation getFadeInAnimation() {
		// The x offset starts one full width of this frame to the right and ends at 0 after 300
		// ms; y does not move.
		TranslateAnimation ta = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		ta.setFillEnabled(false);
		ta.setDuration(300L);

		return ta;
	}

	@Override
	protected boolean needsHandler() {
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		// Only ACTION_DOWN and ACTION_MOVE report the event as handled. Other actions reach the
		// children but return false.
		boolean flag = false;
		GestureTracker.track(motionEvent);
		switch (motionEvent.getAction()) {
		default:
			super.dispatchTouchEvent(motionEvent);
			break;

		case MotionEvent.ACTION_DOWN:
			super.dispatchTouchEvent(motionEvent);
			flag = true;
			break;

		case MotionEvent.ACTION_MOVE:
			// During a slide, directions 17 and 66 each report their own code and reset the
			// tracker, so one swipe reports once; other directions report nothing. Moves that are
			// not slides report 0 on every move event.
			if (GestureTracker.isSliding()) {
				if (GestureTracker.isDirection(17)) {
					GestureTracker.reset();
					sendCallback(4);
				} else if (GestureTracker.isDirection(66)) {
					GestureTracker.reset();
					sendCallback(5);
				}
			} else {
				sendCallback(0);
			}
			super.dispatchTouchEvent(motionEvent);
			flag = true;
			break;
		}
		return flag;
	}

	@Override
	public void clearContent() {
		if (webView != null) {
			webView.clearView();
		}
	}

	@Override
	protected void onMessage(Message msg) {
		// Only code 4 is acted on; any other code is ignored.
		switch (msg.what) {
		case 4:
			createWebView();
			break;
		}
	}

	private void configureWebView() {
		try {
			// Network access, JavaScript and network images are turned off, text defaults to GBK,
			// and every font size setting is 15. An exception is logged, which can leave the
			// settings after the failing call unapplied.
			webView.setNetworkAvailable(false);
			webView.setSaveEnabled(false);
			WebSettings webSettings = webView.getSettings();
			webSettings.setBuiltInZoomControls(false);
			webSettings.setSupportZoom(false);
			webSettings.setJavaScriptEnabled(false);
			webSettings.setDefaultFixedFontSize(15);
			webSettings.setDefaultFontSize(15);
			webSettings.setMinimumFontSize(15);
			webSettings.setDefaultTextEncodingName("GBK");
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			webSettings.setSavePassword(false);
			webSettings.setSaveFormData(false);
			webSettings.setBlockNetworkImage(true);
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		} catch (Exception ex) {
			Logger2.e(ex);
		}
	}
}
