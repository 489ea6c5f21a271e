/*
 * Login panel variant that only supplies the ucenter_login_view_in_activity layout;
 * UcenterLoginBaseView does all inflation and button wiring.
 */
package com.news.yazhidao.view;

import android.content.Context;
import android.util.AttributeSet;

import com.news.up.R;

public class UcenterLoginViewInActivity extends UcenterLoginBaseView {
    public UcenterLoginViewInActivity(Context context) {
        super(context);
    }

    public UcenterLoginViewInActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UcenterLoginViewInActivity(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ucenter_login_view_in_activity;
    }
}
