/*
 * showWizard checks the shown flag and posts ShowWizardTask to the UI thread. addWizard then
 * builds the layout, attaches tap and key listeners, shows a full-screen focusable PopupWindow,
 * records it in activeWizards and persists the shown flag. Closing goes through dismiss, which
 * posts DismissWizardTask, and the popup's WizardDismissListener removes the map entry. Flags live
 * in the "setting_wizards" preferences and are cached in three static ints, where -1 means not yet
 * read. The text_viewer guide keeps one flag for page turn mode 1 and another for every other
 * mode.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.wizard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

import java.util.HashMap;

/**
 * Shows one-time operation guide popups over an activity
 * and remembers which of them have already been shown.
 */
public class WizardOverlay {
	
	/**
	 * Same as showWizard with no listener.
	 */
	public static void show(final Activity activity, final WizardType type) {
		showWizard(activity, type, null);
	}
	
	public static void showWizard(final Activity activity, final WizardType type, final OnWizardListener callback) {
		// The flag is read on the caller's thread and written only later in addWizard, so two
		// calls made before the first task runs both pass this check.
		if (activity == null || isShown(type)) {
			return;
		}
		// runOnUiThread runs the task at once when the caller is already on the UI thread;
		// otherwise it posts it.
		activity.runOnUiThread(new ShowWizardTask(activity, type, callback));
	}
	
	public static void dismiss(final WizardType type) {
		if (type == null) {
			return;
		}
		// Calls from other threads are dropped silently, not posted.
		if (! AppUtils.isMainThread()) {
			return;
		}
		WizardWindow wrapper = activeWizards.get(type);
		if (wrapper == null || wrapper.isIncomplete()) {
			return;  // already removed or dismissing
		}
		// Because this is already the main thread, the task normally runs immediately rather than
		// being queued.
		wrapper.activity.runOnUiThread(new DismissWizardTask(wrapper, type));
	}
	
	static void addWizard(final Activity activity, final WizardType type, final OnWizardListener callback) {
		
		if (activity == null || type == null) {
			return;
		}
		
		View view = null;
		
		// chapter_download has no layout, so it stops at the null check below without showing or
		// marking anything.
		switch (type) {
			case text_viewer:
				view = buildTextViewerLayout(activity);
				break;
			case chapter_download:
				break;
		}
		
		if (view == null) {
			return;
		}
		
		attachListeners(type, view);
		
		// If the decor view has no window token, the popup is null; nothing is recorded and the
		// type is not marked shown.
		PopupWindow popup = createPopup(activity, view, type);
		if (popup == null) {
			return;
		}
		WizardWindow wrapper = new WizardWindow(activity, type, popup, callback);
		// A second popup of the same type replaces the earlier map entry.
		activeWizards.put(type, wrapper);
		// Marking only after a successful show lets a guide that failed to appear try again on a
		// later call.
		markShown(type);
	}
	
	// ----------------------------- Details -----------------------------
	
	private static View buildTextViewerLayout(Activity activity) {
		
		LinearLayout layout = null;
		
		if (activity != null) {
			layout = new LinearLayout(activity);
			layout.setGravity(Gravity.CENTER);
			
			final boolean lr;
			final ReaderSettings settings = ReaderSettings.getInstance();
			// Builds three weighted panes (previous, menu and next) separated by 4-pixel lines;
			// mode 1 places them side by side, and any other mode stacks them.
			lr = (settings.getPageTurnMode() == 1);
			
			layout.setOrientation(lr?LinearLayout.HORIZONTAL:LinearLayout.VERTICAL);
			// Equal weights on FILL_PARENT panes split the space left after the splitters evenly:
			// at width 1080 the total is 3*1080+8=3248, the shortfall of 2168 is shared three
			// ways, and each pane gets about 357.
			final LayoutParams lpgrid = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			lpgrid.weight = 1;
			// Splitters are 4 px along the layout axis and fill the other axis; with the default
			// weight of 0 they keep that size.
			final LayoutParams lpsplitter = new LinearLayout.LayoutParams(lr?4:LayoutParams.FILL_PARENT, lr?LayoutParams.FILL_PARENT:4);
			
			ImageView view = new ImageView(activity);
			view.setBackgroundColor(0xa5000000);
			view.setScaleType(ScaleType.CENTER);
			view.setImageResource(lr?R.drawable.sc_wizard_lr_pre:R.drawable.sc_wizard_ud_pre);
			layout.addView(view, lpgrid);
			
			// One ColorDrawable instance is reused for both splitter views.
			ColorDrawable colorDrawable = new ColorDrawable(0xccffffff);
			view = new ImageView(activity);
			view.setBackgroundColor(0xa5000000);
			view.setImageDrawable(colorDrawable);
			layout.addView(view, lpsplitter);
			
			view = new ImageView(activity);
			// The middle pane's alpha is 0xbf against 0xa5 for the side panes, so it is darker.
			view.setBackgroundColor(0xbf000000);
			view.setScaleType(ScaleType.CENTER);
			view.setImageResource(lr?R.drawable.sc_wizard_lr_menu:R.drawable.sc_wizard_ud_menu);
			layout.addView(view, lpgrid);
			
			view = new ImageView(activity);
			view.setBackgroundColor(0xa5000000);
			view.setImageDrawable(colorDrawable);
			layout.addView(view, lpsplitter);
			
			view = new ImageView(activity);
			view.setBackgroundColor(0xa5000000);
			view.setScaleType(ScaleType.CENTER);
			view.setImageResource(lr?R.drawable.sc_wizard_lr_next:R.drawable.sc_wizard_ud_next);
			layout.addView(view, lpgrid);
		}
		
		return layout;
	}
	
	private static PopupWindow createPopup(Activity activity, View layout, WizardType type) {
		
		PopupWindow popup = null;
		
		if (layout != null 
			&& activity != null) {
			if (activity.getWindow().getDecorView().getWindowToken() != null) { // must use decor of activity as parent
				// Being focusable lets the layout receive the key events that WizardKeyListener
				// handles.
				popup = new PopupWindow(layout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
				popup.setBackgroundDrawable(new ColorDrawable(0)); // transparent background
				popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
				// The listener is set after showing and fires on any dismissal of this popup.
				popup.setOnDismissListener(new WizardDismissListener(type));
			}
		}
		return popup;
	}
	
	private static void attachListeners(WizardType type, View layout) {
		
		if (layout != null && type != null) {
			
			// Focus in touch mode keeps key events reaching the layout even after the user has
			// touched the screen.
			layout.setFocusable(true);
			layout.setFocusableInTouchMode(true);
			
			layout.setOnClickListener(new WizardClickListener(type));
			layout.setOnKeyListener(new WizardKeyListener(type));
			
		}
	}
	
	/**
	 * judge whether corresponding operation guide has been shown before by type
	 */
	public static boolean isShown(WizardType type) {
		
		if (type == null) {
			return false;
		}
		
		int shown = 0;
		
		// Each cache starts at -1, so each flag is read from preferences at most once per process.
		switch (type) {
			case text_viewer:
				final ReaderSettings settings = ReaderSettings.getInstance();
				if (settings.getPageTurnMode() == 1) {
					// Mode 1 and other modes keep separate flags, so switching page turn mode can
					// show the text_viewer guide again.
					if (lrWizardShown == -1) {
						lrWizardShown = readShownFlag(WizardType.text_viewer);
					}
					shown = lrWizardShown;
				} else {
					if (udWizardShown == -1) {
						udWizardShown = readShownFlag(WizardType.text_viewer);
					}
					shown = udWizardShown;
				}
				break;
			case chapter_download:
				if (chapterWizardShown == -1) {
					chapterWizardShown = readShownFlag(WizardType.chapter_download);
				}
				shown = chapterWizardShown;
				break;
		}
		
		// Any stored value other than 1 counts as not shown.
		return shown == 1;  // 1 normal shown, 0 has not been shown
	}
	
	private static int lrWizardShown = -1;
	private static int udWizardShown = -1;
	private static int chapterWizardShown = -1;
	
	
	/**
	 * get status whether corresponding operation guide has been shown
	 * return 0-unseen; 1-seen
	 */
	private static int readShownFlag(WizardType type) {
		
		if (type == null) {
			return 0;
		}
		
		// The key is chosen from the page turn mode at read time, matching the cache isShown
		// fills; a missing key reads as 0.
		SharedPreferences config = ApplicationInit.appContext.getSharedPreferences("setting_wizards", Context.MODE_PRIVATE);
		switch (type) {
			case text_viewer:
				final ReaderSettings settings = ReaderSettings.getInstance();
				if (settings.getPageTurnMode() == 1) {
					return config.getInt("text_viewer_wizard_lr_wizard", 0);
				} else {
					return config.getInt("text_viewer_wizard_ud_wizard", 0);
				}
			case chapter_download:
				return config.getInt("chapter_download_wizard", 0);
		}
		return 0;
	}
	
	/**
	 * mark shown flag for TYPE
	 */
	public static void markShown(WizardType type) {
		// Updates the cache and the stored key together; type must not be null, because switching
		// on null throws NullPointerException.
		SharedPreferences config = ApplicationInit.appContext.getSharedPreferences("setting_wizards", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = config.edit();
		switch (type) {
			case text_viewer:
				final ReaderSettings settings = ReaderSettings.getInstance();
				if (settings.getPageTurnMode() == 1) {
					lrWizardShown = 1;
					editor.putInt("text_viewer_wizard_lr_wizard", lrWizardShown);
				} else {
					udWizardShown = 1;
					editor.putInt("text_viewer_wizard_ud_wizard", udWizardShown);
				}
				break;
			case chapter_download:
				chapterWizardShown = 1;
				editor.putInt("chapter_download_wizard", chapterWizardShown);
				break;
		}
		// commit writes synchronously on the calling thread, which is the UI thread when reached
		// from addWizard.
		editor.commit();
	}
	
	/**
	 * Sized to the number of wizard types and keyed by type, so it holds at most one popup per
	 * type.
	 */
	static HashMap<WizardType, WizardWindow> activeWizards = new HashMap<WizardType, WizardWindow>(WizardType.values().length);
}
