/*
 * Dispatches clicks on the SettingSenior rows by view id. Four rows open managed dialogs by id,
 * one row clears the cache and one row starts SettingReadUIActivity. Ids that match no branch are
 * ignored.
 */
package com.baidu.shuchengreadersdk.shucheng.setting;

import android.content.Intent;
import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.setting.CacheClearManager;
import com.baidu.shuchengreadersdk.shucheng91.setting.SettingReadUIActivity;

class MainClickListener implements View.OnClickListener {
    final SettingSenior senior;

    MainClickListener(SettingSenior settingSenior) {
        senior = settingSenior;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.panel_screen_orientation) {
            senior.showDialog(5);    //横竖屏
        } else if (resId == R.id.panel_eye_strain) {
            senior.showDialog(6);//累计用眼时间
        } else if (resId == R.id.panel_keep_screen_on) {
            // Dialog 10 is the keep-screen-on choice, built in SettingSenior.onCreateDialog.
            senior.showDialog(10);
        } else if (resId == R.id.panel_page_setting) {
            senior.showDialog(9);  //翻页方式
        } else if (resId == R.id.layout_clear_cache) {
            // Blocks further clicks while the cache is being cleared; refreshSettings also
            // re-enables this row on each resume.
            v.setClickable(false);
            // Both paths come from the launching intent's extras, and getStringExtra gives null
            // for any extra the launcher left out.
            CacheClearManager.clearCache(senior.getIntent().getStringExtra("absolutePath"), senior.getIntent()
                    .getStringExtra("real_path"));
            // cacheSize is read after clearCache has run. When it is zero, only the empty-cache
            // toast is shown; otherwise the manager's show is given the activity and both paths.
            if (CacheClearManager.cacheSize == 0L) {
                ToastUtil.showShortRes(R.string.sc_tv_cache_empty);
            } else {
                CacheClearManager.getInstance().show(senior, senior.getIntent().getStringExtra("absolutePath"),
                        senior.getIntent().getStringExtra("real_path"));
            }
            v.setClickable(true);
        } else if (resId == R.id.read_setting_layout) {
            Intent intent = new Intent(senior, SettingReadUIActivity.class);
            senior.startActivity(intent);
        }

    }
}
