/*
 * Base Activity whose final onCreate fixes the setup order: after super.onCreate it caches
 * resources and the base context, then runs initViews, initData and initListeners.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;

/**
 * 提供通用方法
 */
public abstract class MagazineBaseActivity extends BaseActivity {

    protected Resources resources;
    protected Context baseContext;

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Optional hook, empty by default; it runs last, after views and data are set up.
     */
    protected void initListeners(Bundle savedInstanceState) {
    };

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        baseContext = getBaseContext();
        initViews(savedInstanceState);
        initData(savedInstanceState);
        initListeners(savedInstanceState);
    }
}
