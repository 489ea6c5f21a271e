/*
 * Login panel variant that only supplies the ucenter_login_view_in_setting layout;
 * UcenterLoginBaseView does all inflation and button wiring.
 */
package com.news.yazhidao.view;

import android.content.Context;
import android.util.AttributeSet;

import com.news.up.R;

public class UcenterLoginViewInSetting extends UcenterLoginBaseView {
    public UcenterLoginViewInSetting(Context context) {
        super(context);
    }

    public UcenterLoginViewInSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UcenterLoginViewInSetting(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ucenter_login_view_in_setting;
    }
}
