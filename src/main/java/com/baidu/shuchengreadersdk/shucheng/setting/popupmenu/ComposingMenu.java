/*
 * Popup with two seek bars that set word spacing and row spacing. The bars start at the saved
 * custom spacings; each move writes the value as both the active and the custom spacing in
 * ReaderSettings and reports both current spacings to the FontSettingListener if one is set.
 * Tapping the blank area closes the popup.
 */
package com.baidu.shuchengreadersdk.shucheng.setting.popupmenu;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.menu.AbsPopupMenu;
import com.baidu.shuchengreadersdk.shucheng91.menu.PopupMenuMarker;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;

/**
 * 设置排版
 */
public class ComposingMenu extends AbsPopupMenu implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    
    
    /**
     * 设置文字间距和行间距的监听器
     */
    private FontSettingListener listener;
    
    
    private View settingView;
    private Context context;
    
    public ComposingMenu(Context context) {
        super(context, true);
        this.context = context;
        setContentView(R.layout.sc_popmenu_composing_setting);
        findView(R.id.composing_blank).setOnClickListener(this);
        settingView = findView(R.id.composing_setting);
        finishDismiss();
    }
    
    /**
     * Bars are loaded only here, once per instance. Progress is set before the listener is
     * attached, so loading neither writes settings back nor fires onSpacingChanged.
     */
    private void finishDismiss() {
        SeekBar wordSpaceBar = (SeekBar) findView(R.id.word_space_bar);
        SeekBar rowSpaceBar = (SeekBar) findView(R.id.row_space_bar);
        
        wordSpaceBar.setProgress(ReaderSettings.getInstance().getCustomWordSpacing());
        wordSpaceBar.setOnSeekBarChangeListener(this);
        rowSpaceBar.setProgress(ReaderSettings.getInstance().getCustomRowSpacing());
        rowSpaceBar.setOnSeekBarChangeListener(this);
    }
    
    /**
     * The content panel slides in from the bottom here and slides out in onHideStart.
     */
    @Override
    protected void onShowStart() {
        settingView.setVisibility(View.VISIBLE);
        Animation animation = slideInFromBottom();
        settingView.startAnimation(animation);
    }

    @Override
    protected void onHideStart() {
        settingView.setVisibility(View.GONE);
        Animation anim = slideOutToBottom();
        settingView.startAnimation(anim);
    }
    
    @Override
    public void onDismiss(PopupMenuMarker marker) {
    }
    
    /**
     * Only the blank area is registered for clicks on this menu.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.composing_blank) {
            dismiss();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: moving the word bar to 3 while row spacing is 10 stores 3 as word and custom
        // word spacing, then reports onSpacingChanged(3, 10); the other value is read back from
        // ReaderSettings.
        int id = seekBar.getId();
        if (id == R.id.word_space_bar) {
            ReaderSettings.getInstance().setWordSpacing(progress);
            ReaderSettings.getInstance().setCustomWordSpacing(progress);
            if (listener != null) {
                listener.onSpacingChanged(progress, ReaderSettings.getInstance().getRowSpacing());
            }
        } else if (id == R.id.row_space_bar) {
            ReaderSettings.getInstance().setRowSpacing(progress);
            ReaderSettings.getInstance().setCustomRowSpacing(progress);
            if (listener != null) {
                listener.onSpacingChanged(ReaderSettings.getInstance().getWordSpacing(), progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
    
    public void setListener(FontSettingListener listener) {
        this.listener = listener;
    }
}
