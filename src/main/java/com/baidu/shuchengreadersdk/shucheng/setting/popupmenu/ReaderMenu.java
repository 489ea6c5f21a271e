/*
 * Provides a full-screen popup that holds the reader's menu. The constructor inflates the layout
 * and gives each control a listener object that holds this menu. show() refreshes the progress
 * range, the brightness state and the selection state from menuListener, ReaderSettings and the
 * activity, then places the window over the activity. Brightness is stored in the ReaderSettings
 * singleton, applied to the window through SavePower, and echoed for a moment as a percent tip.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.SavePower;

import java.util.LinkedList;

/**
 * The reader's menu over the page: back, bookmark, share and comment at the top; chapter moves,
 * a progress bar, brightness (0-255, or following the system), note selection, search, senior
 * settings, exit, contents, day/night, font and settings at the bottom.
 */
public class ReaderMenu extends PopupWindow {

    /** What the menu's buttons do. */
    public interface MenuListener {
        void onBack();

        void onCatalog();

        void onBookmark();

        void onShare();

        void onComment();

        void onNightMode();

        void onBrightness();

        void onFontSetting();

        void onReadSetting();

        void onSearch();

        void onNextChapter();

        void onPreviousChapter();

        void onChapterBack(int chapter);

        void onProgressChanged(int position);

        /**
         * Asked on every show() to set the progress bar's maximum, but only when menuListener is
         * set.
         */
        int getMaxProgress();
    }

    /**
     * When this is null, show() leaves the progress bar's maximum as it was.
     */
    public MenuListener menuListener;
    /** Gets the progress bar's position when the thumb is released. */
    public MenuListener progressHandler;
    /** Chapters jumped from and to with the progress bar; "back" returns to the first. */
    public final LinkedList<Integer> chapterHistory = new LinkedList<>();
    /**
     * This and extraView are set to GONE on every show(), so the menu always opens with only its
     * main bars visible.
     */
    public View subMenuView;
    public View extraView;
    public SeekBar brightnessSeekBar;
    /**
     * Points to the same TextView as brightnessPercentText. The tip is shown and hidden through
     * this name, and its text is set through the other.
     */
    View brightnessTip;
    TextView brightnessPercentText;
    /**
     * The order matters: index 0 is the minus button, 1 is the brightness bar and 2 is the plus
     * button. The constructor attaches click listeners to 0 and 2 by index.
     */
    private final View[] brightnessControls;
    private final View systemBrightView;
    private final Handler tipHandler = new PopupHideHandler(this);
    private final TextViewerActivity activity;
    private final View bookmarkView;
    private final SeekBar progressBar;

    public ReaderMenu(TextViewerActivity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.sc_layout_textview_popmenu, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        View root = getContentView();
        View.OnClickListener click = new ReaderMenuClickListener(this);
        // Any id that the layout lacks is skipped by the null check below. Every view that is
        // found shares one ReaderMenuClickListener.
        for (int id : new int[]{R.id.top_back, R.id.menu_btn, R.id.bookmark, R.id.share, R.id.comment, R.id.middle_view,
                R.id.pre_chapter, R.id.next_chapter, R.id.menu_catalog, R.id.menu_day_night_mode, R.id.menu_font,
                R.id.menu_setting, R.id.chapter_back, R.id.searching}) {
            View v = root.findViewById(id);
            if (v != null) {
                v.setOnClickListener(click);
            }
        }
        subMenuView = root.findViewById(R.id.more_setting_middle_view);
        extraView = root.findViewById(R.id.more_setting_bottom_bar);
        bookmarkView = root.findViewById(R.id.bookmark);
        progressBar = (SeekBar) root.findViewById(R.id.seek);
        progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        brightnessPercentText = (TextView) root.findViewById(R.id.text_menu_item_1);
        brightnessTip = brightnessPercentText;
        brightnessSeekBar = (SeekBar) root.findViewById(R.id.bar_brightness);
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this, activity));
        brightnessControls = new View[]{root.findViewById(R.id.btn_minish_brightness), brightnessSeekBar,
                root.findViewById(R.id.btn_maxish_brightness)};
        brightnessControls[0].setOnClickListener(new BrightnessDecreaseListener(this, activity));
        brightnessControls[2].setOnClickListener(new BrightnessIncreaseListener(this, activity));
        systemBrightView = root.findViewById(R.id.auto_bright);
        systemBrightView.setOnClickListener(new NightModeToggleListener(this, activity));
        root.findViewById(R.id.screen_scrolling).setOnClickListener(new ActionDismissListener(this, activity));
        root.findViewById(R.id.reading).setOnClickListener(new SelectionRefreshListener(this, activity));
        root.findViewById(R.id.senior).setOnClickListener(new ActivityCloseListener(this, activity));
        root.findViewById(R.id.exit_button).setOnClickListener(new ExitDismissListener(this, activity));
    }

    public void show() {
        if (menuListener != null) {
            progressBar.setMax(menuListener.getMaxProgress());
        }
        subMenuView.setVisibility(View.GONE);
        extraView.setVisibility(View.GONE);
        // The bar is moved to the stored level on each show, so changes made while the menu was
        // closed are reflected.
        brightnessSeekBar.setProgress(getBrightness());
        // In the automatic brightness power mode, the auto view is marked selected and the minus
        // button, bar and plus button are disabled. In any other mode they are enabled.
        boolean followSystem = ReaderSettings.getInstance().getPowerMode() == SavePower.AUTO_BRIGHTNESS_MODE;
        systemBrightView.setSelected(followSystem);
        setBrightnessControlsEnabled(this, !followSystem);
        getContentView().findViewById(R.id.reading).setSelected(activity.isSelectionMode());
        // The window is anchored to the decor view at 0,0 with no gravity. Because its size is
        // MATCH_PARENT both ways, it covers the activity.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    public void setProgress(int position) {
        progressBar.setProgress(position);
    }

    public void markBookmarked() {
        bookmarkView.setSelected(true);
    }

    public void markUnbookmarked() {
        bookmarkView.setSelected(false);
    }

    int getBrightness() {
        return ReaderSettings.getInstance().getBrightness();
    }

    /**
     * The menu argument is not used. The level goes to the ReaderSettings singleton, which
     * getBrightness, and so show() and the percent tip, read back.
     */
    static void saveBrightness(ReaderMenu menu, int level) {
        ReaderSettings.getInstance().setBrightness(level);
    }

    /** The window's screen brightness, as the reader sets it again on resume. */
    static void applyBrightness(ReaderMenu menu, TextViewerActivity activity, int level) {
        SavePower.setBrightness(activity, level);
    }

    /**
     * Enables or disables all three brightness controls together.
     */
    static void setBrightnessControlsEnabled(ReaderMenu menu, boolean enabled) {
        for (View control : menu.brightnessControls) {
            control.setEnabled(enabled);
        }
    }

    /** Shows the new level as a percent for a moment (message 1635 hides it). */
    void onBrightnessIncreased() {
        // The stored level is shown as a truncated percent of 255. For example, 128 gives 128 /
        // 255 ≈ 0.502, which becomes 50.2 and is shown as "50%".
        brightnessPercentText.setText((int) (100.0D * (getBrightness() / 255.0D)) + "%");
        brightnessTip.setVisibility(View.VISIBLE);
        // Clearing the pending message first leaves only one hide timer running. When the user
        // taps repeatedly, the tip stays visible until 1500 ms after the last tap.
        tipHandler.removeMessages(1635);
        tipHandler.sendEmptyMessageDelayed(1635, 1500);
    }

    /** Hides at once, without the slide-out. */
    public void hideMenuWithoutAnimation() {
        // For PopupWindow, style 0 means no animation, so the dismiss that follows happens at
        // once.
        setAnimationStyle(0);
        dismiss();
    }
}
