/*
 * Waiting screen Activity driven by static state shared across instances. onCreate reads the
 * "isOneTime" and "param_interval" extras. It then either starts a FinishWaitThread or, when
 * cancel() has cleared enabled, sets the flag back and finishes at once; onDestroy also sets
 * enabled back to true.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;

/**
 * 等待
 */
public class Wait extends Activity {
    static boolean enabled = true;
    boolean oneTime = false;
    /**
     * Static, so a nonzero "param_interval" extra changes it for later instances too; 0 or a
     * missing extra keeps the current value.
     */
    static int intervalMs = 500;

    private static Handler handler;

    static {
        handler = new WaitHandler();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_waiting_layout);
        setProgressBarVisibility(true);
        oneTime = this.getIntent().getBooleanExtra("isOneTime", false);
        if (this.getIntent().getExtras() != null
                && this.getIntent().getExtras() .getInt("param_interval") != 0) {
            intervalMs = this.getIntent().getExtras().getInt("param_interval");
        }
        if (enabled) {
            new FinishWaitThread(this).start();
        } else {
            enabled = true;
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                Activity current = ActivityStack.getInstance().getCurrent();
                // Back over MainActivity stops a running CacheFileUtil job and cancels only when
                // none is running; over any other activity back always cancels.
                if (current instanceof MainActivity) {
                    if (CacheFileUtil.isRunning()) {
                        CacheFileUtil.stop();
                    } else {
                        cancel();
                    }
                } else {
                    cancel();
                }
            }
            default:
                break;
        }
        // Every key, back included, is reported as not handled.
        return false;
    }

    public void finish() {
        super.finish();
    }

    protected void onDestroy() {
        super.onDestroy();
        enabled = true;
    }

    public static void cancel() {
        enabled = false;
    }
}
