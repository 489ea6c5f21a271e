/*
 * Serves the advanced reader settings screen. Each row opens a choice dialog, and the choice is
 * written into ReaderSettings or PowerHelper and mirrored in that row's label. Row clicks go
 * through MainClickListener to showDialog with ids 5, 6, 9 and 10; onCreateDialog builds a dialog
 * and onPrepareDialog runs before each showing. The choice dialogs are removed when they close, so
 * they are rebuilt with the current value preselected, while the turn-page dialog is kept and
 * refilled from settings each time. Labels are rebuilt from stored settings by updateTexts on
 * every resume and after a confirmed reset.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.SlidingBackActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.PowerHelper;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;

public class SettingSenior extends SlidingBackActivity {

    /**
     * Holds the orientation labels loaded in onCreate. The array is static so
     * OrientationClickListener can read it, and it is indexed by the stored orientation value.
     */
    static String[] orientationOptions;
    /**
     * Holds the shared ReaderSettings instance, assigned in onCreate before onResume or any dialog
     * reads it.
     */
    ReaderSettings setting;
    /**
     * Holds the reset confirmation dialog, which showResetDialog builds on first use and reuses
     * afterwards.
     */
    private CustomDialog backDefaultDialog = null;

    /**
     * Row labels are bound in bindViews. Listeners and updateTexts check them for null because
     * findViewById returns null when the layout lacks the id.
     */
    TextView orientationText;
    TextView eyeStrainText;
    TextView keepScreenOnText;
    /**
     * Holds the turn-page dialog's content, inflated once. Its controls' selected states hold the
     * pending choices until confirm copies them into settings.
     */
    View pageSettingView;

    private View.OnClickListener resetClickListener = new ResetClickListener(this);
    /**
     * One instance serves all six rows bound in bindViews and tells them apart by view id.
     */
    private View.OnClickListener panelClickListener = new MainClickListener(this);
    /**
     * Shared by the five panels and five controls of the turn-page dialog.
     */
    private View.OnClickListener pageSettingClickListener = new PageSettingItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_setting_senior_layout);
        ((TextView) findViewById(R.id.title)).setText(R.string.sc_senior);
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.btn_search).setVisibility(View.INVISIBLE);

        // Inflated with no parent because createPageSettingDialog makes it the dialog's content
        // view; the same view is reused on every showing.
        pageSettingView = View.inflate(this, R.layout.sc_layout_page_setting, null);

        // Must be loaded before onResume calls updateTexts, which indexes this array.
        orientationOptions = getResources().getStringArray(R.array.sc_orientation_option);

        setting = ReaderSettings.getInstance();
        findViewById(R.id.back_default_setting).setOnClickListener(resetClickListener);
        bindViews();
    }

    /**
     * Shows the reset confirmation dialog. Confirm runs ResetTask through showWaitingTask, while
     * cancel takes no action.
     */
    final void showResetDialog() {
        if (backDefaultDialog == null) {
            backDefaultDialog = new DialogBuilder(this)
                    .setTitle(getString(R.string.sc_back_default_setting_label))
                    .setPositiveButton(getString(R.string.sc_common_btn_confirm), new ResetConfirmListener(this))
                    .setNegativeButton(getString(R.string.sc_cancel), new ResetCancelListener(this))
                    .create();
        }
        backDefaultDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the labels each time the screen returns, so values changed while another screen
        // was on top are shown.
        refreshSettings();
    }

    final void refreshSettings() {
        updateTexts();
        // Re-enables the clear-cache row, which MainClickListener disables while it clears the
        // cache.
        findViewById(R.id.layout_clear_cache).setClickable(true);
    }

    /**
     * 绑定控件及点击事件
     */
    private void bindViews() {
        orientationText = (TextView) findViewById(R.id.text_orientation);
        eyeStrainText = (TextView) findViewById(R.id.text_eye_strain);
        keepScreenOnText = (TextView) findViewById(R.id.text_keep_screen_on);

        // 横竖屏
        findViewById(R.id.panel_screen_orientation).setOnClickListener(panelClickListener);

        // 护眼模式
        findViewById(R.id.panel_eye_strain).setOnClickListener(panelClickListener);

        // 屏幕常亮
        findViewById(R.id.panel_keep_screen_on).setOnClickListener(panelClickListener);

        // 清理缓存
        findViewById(R.id.layout_clear_cache).setOnClickListener(panelClickListener);

        //翻页方式
        findViewById(R.id.panel_page_setting).setOnClickListener(panelClickListener);

        // Clicking this row starts SettingReadUIActivity instead of opening a dialog.
        findViewById(R.id.read_setting_layout).setOnClickListener(panelClickListener);

    }

    /**
     * Runs before every showing of a managed dialog, and on the first showing it runs after
     * onCreateDialog.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case 1:
            case 5:
            case 6:
            case 10:
                // 关闭后移除对话框，下次显示时重新创建
                dialog.setOnDismissListener(new DismissRemoveListener(this, id));
                dialog.setOnCancelListener(new CancelRemoveListener(this, id));
                break;
            // The turn-page dialog is never removed. Its controls are rewired and reset from
            // settings here on each showing, so choices left unconfirmed by a cancel are dropped.
            case 9:
                bindPageSettingViews();
                break;
            default:
                super.onPrepareDialog(id, dialog);
                break;
        }
    }

    /**
     * Builds the dialog for an id when it is first shown, or first shown after removeDialog; any
     * id not listed here gets null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 5: {    //横竖屏
                // Preselects the stored orientation. OrientationClickListener later receives the
                // chosen row as the same kind of index into sc_orientation_option.
                int defaultValue = ReaderSettings.getInstance().getScreenOrientation();
                dialog = new DialogBuilder(this).setTitle(R.string.sc_screen_orientation).setSingleChoiceItems(R.array.sc_orientation_option, defaultValue, new OrientationClickListener(this))
                        .setNegativeButton(R.string.sc_cancel, new OrientationCancelListener(this)).create();
                break;
            }
            case 6: {    //累计用眼时间
                // The same array resource is passed to the listener, so the label it writes comes
                // from the list the user picked from.
                int cumulateOption = R.array.sc_options_cumulate_time;
                dialog = new DialogBuilder(this)
                        .setTitle(R.string.sc_setting_eye_strain)
                        .setSingleChoiceItems(cumulateOption, ReaderSettings.getInstance().getEyeStrainOption(), new CumulateTimeClickListener(this, cumulateOption))
                        .setNegativeButton(R.string.sc_cancel, new CancelClickListener(this))
                        .create();
                break;
            }
            case 10: { // 屏幕常亮
                DialogBuilder builder = new DialogBuilder(this);
                builder.setTitle(R.string.sc_label_keep_screen_on);
                // This value is held by PowerHelper rather than ReaderSettings, and its index
                // preselects the row.
                builder.setSingleChoiceItems(R.array.sc_options_keep_screen_on, PowerHelper.getKeepScreenOn(), new KeepScreenOnClickListener(this));
                builder.setNegativeButton(R.string.sc_cancel, new DismissClickListener(this));
                dialog = builder.create();
                break;
            }
            case 9:
                dialog = createPageSettingDialog();
                break;
        }

        // Null is returned for any id without a case, including id 1.
        return dialog;
    }

    private Dialog createPageSettingDialog() {
        CustomDialog dialog = new DialogBuilder(this)
                .setTitle(R.string.sc_page_setting)
                .setView(pageSettingView)
                .setPositiveButton(R.string.sc_common_btn_confirm, new PageSettingConfirmListener(this))
                .setNegativeButton(R.string.sc_cancel, new PageSettingCancelListener(this)).create();
        // The button listeners close this dialog themselves: confirm dismisses after saving, and
        // cancel cancels.
        dialog.setAutoDismiss(false);
        return dialog;
    }

    /**
     * Wires the dialog's panels and controls, then sets each control's selected state from
     * settings; PageSettingConfirmListener later reads those states back.
     */
    private void bindPageSettingViews() {

        pageSettingView.findViewById(R.id.panel_up_down).setOnClickListener(pageSettingClickListener);
        pageSettingView.findViewById(R.id.panel_left_right).setOnClickListener(pageSettingClickListener);
        pageSettingView.findViewById(R.id.panel_efect).setOnClickListener(pageSettingClickListener);
        pageSettingView.findViewById(R.id.panel_always_turn_next).setOnClickListener(pageSettingClickListener);
        pageSettingView.findViewById(R.id.panel_save_one_line).setOnClickListener(pageSettingClickListener);

        pageSettingView.findViewById(R.id.rdo_1).setOnClickListener(pageSettingClickListener);
        pageSettingView.findViewById(R.id.rdo_2).setOnClickListener(pageSettingClickListener);
        pageSettingView.findViewById(R.id.turn_page_efect).setOnClickListener(pageSettingClickListener);
        pageSettingView.findViewById(R.id.checkBox_save_one_line).setOnClickListener(pageSettingClickListener);
        pageSettingView.findViewById(R.id.check_always_turn_next).setOnClickListener(pageSettingClickListener);

        // Clears both radio states first; the branch below then selects exactly one, rdo_1 for
        // mode 0 and rdo_2 for any other mode.
        pageSettingView.findViewById(R.id.rdo_1).setSelected(false);
        pageSettingView.findViewById(R.id.rdo_2).setSelected(false);
        if (setting.getTurnPageMode() == 0) {
            pageSettingView.findViewById(R.id.rdo_1).setSelected(true);
            pageSettingView.findViewById(R.id.rdo_2).setSelected(false);
        } else {
            pageSettingView.findViewById(R.id.rdo_1).setSelected(false);
            pageSettingView.findViewById(R.id.rdo_2).setSelected(true);
        }
        pageSettingView.findViewById(R.id.turn_page_efect).setSelected(setting.isTurnPageEffect());
        pageSettingView.findViewById(R.id.checkBox_save_one_line).setSelected(setting.isSaveOneLine());
        pageSettingView.findViewById(R.id.check_always_turn_next).setSelected(setting.isAlwaysTurnNext());

        ThemeManager.getInstance().applyTheme(pageSettingView.findViewById(R.id.rdo_1), false);
        ThemeManager.getInstance().applyTheme(pageSettingView.findViewById(R.id.rdo_2), false);
        ThemeManager.getInstance().applyTheme(pageSettingView.findViewById(R.id.turn_page_efect), false);
        ThemeManager.getInstance().applyTheme(pageSettingView.findViewById(R.id.checkBox_save_one_line), false);
        ThemeManager.getInstance().applyTheme(pageSettingView.findViewById(R.id.check_always_turn_next), false);
    }

    /**
     * 更新text
     */
    private void updateTexts() {
        // Each stored value is used as an array index, so it must lie within its array; for
        // example, orientation 1 shows the second entry of orientationOptions.
        if (orientationText != null) orientationText.setText(orientationOptions[setting.getScreenOrientation()]);
        if (eyeStrainText != null) {
            int cumulateOption = R.array.sc_options_cumulate_time;
            eyeStrainText.setText(getResources().getStringArray(cumulateOption)[setting.getEyeStrainOption()]);
        }
        if (keepScreenOnText != null) {
            keepScreenOnText.setText(getResources().getStringArray(R.array.sc_options_keep_screen_on)[PowerHelper.getKeepScreenOn()]);
        }

        // Mode 0 shows the sc_turn_page_ud label and any other mode shows sc_turn_page_lr,
        // matching PageSettingConfirmListener.
        if (setting.getTurnPageMode() == 0)
            ((TextView) findViewById(R.id.page_setting)).setText(R.string.sc_turn_page_ud);
        else
            ((TextView) findViewById(R.id.page_setting)).setText(R.string.sc_turn_page_lr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press can close the screen, and only once
        // isClickAllowed allows it. Every other key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isClickAllowed()) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return true;
    }

}
