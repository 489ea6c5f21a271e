package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.baidu.shuchengreadersdk.R;

import java.util.LinkedList;

/**
 * The reader's menu over the page: back, bookmark, share and comment at the top; chapter moves,
 * a progress bar, contents, day/night, font and settings at the bottom.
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

        void onNextChapter();

        void onPreviousChapter();

        void onChapterBack(int chapter);

        void onProgressChanged(int position);

        int getMaxProgress();
    }

    public MenuListener menuListener;
    /** Gets the progress bar's position when the thumb is released. */
    public MenuListener progressHandler;
    /** Chapters jumped from and to with the progress bar; "back" returns to the first. */
    public final LinkedList<Integer> chapterHistory = new LinkedList<>();
    public View subMenuView;
    public View extraView;
    private final Activity activity;
    private final View bookmarkView;
    private final SeekBar progressBar;

    public ReaderMenu(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.sc_layout_textview_popmenu, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        View root = getContentView();
        View.OnClickListener click = new ReaderMenuClickListener(this);
        for (int id : new int[]{R.id.top_back, R.id.menu_btn, R.id.bookmark, R.id.share, R.id.comment, R.id.middle_view,
                R.id.pre_chapter, R.id.next_chapter, R.id.menu_catalog, R.id.menu_day_night_mode, R.id.menu_font,
                R.id.menu_setting, R.id.chapter_back}) {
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
    }

    public void show() {
        if (menuListener != null) {
            progressBar.setMax(menuListener.getMaxProgress());
        }
        subMenuView.setVisibility(View.GONE);
        extraView.setVisibility(View.GONE);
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

    /** Hides at once, without the slide-out. */
    public void hideMenuWithoutAnimation() {
        setAnimationStyle(0);
        dismiss();
    }
}
