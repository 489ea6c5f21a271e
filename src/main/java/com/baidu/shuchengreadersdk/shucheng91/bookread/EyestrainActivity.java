/*
 * Full-screen reminder shown when the eye-strain countdown fires, with fade-in and fade-out
 * transitions. Tapping the layout closes it, and the listen button is handled by
 * ListenGotoClickListener. The listen panel starts hidden and DelayedShowHandler reveals it 500 ms
 * after creation. It is checked again on every resume against the activity stack, so it appears
 * only while a text viewer is still open behind this screen.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread;

import android.os.Bundle;
import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.ActivityType;
import com.baidu.shuchengreadersdk.shucheng91.SuperViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;

public class EyestrainActivity extends SuperViewerActivity {
    /**
     * Package-visible so DelayedShowHandler can toggle it; it is null until onCreate runs, which
     * both togglers check.
     */
    View listenPanel;
    
    @Override
    public ActivityType getActivityType() {
        return ActivityType.eye_strain;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_layout_eye);
        findViewById(R.id.eye_layout).setOnClickListener(new EyestrainCloseListener(this));
        
        // listen to btn
        findViewById(R.id.btn_listen_goto).setOnClickListener(new ListenGotoClickListener(this));
        listenPanel = findViewById(R.id.panel_listen_goto);
        listenPanel.setVisibility(View.GONE);
        listenPanel.setOnClickListener(new PanelClickListener(this));
        
        DelayedShowHandler delayedShowHandler = new DelayedShowHandler(this);
        // The handler is built here on the UI thread, so the delayed check also runs on the UI
        // looper.
        delayedShowHandler.sendEmptyMessageDelayed(0, 500);
        
        overridePendingTransition(R.anim.sc_fade_in_eye, R.anim.sc_hold);
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        ActivityStack.getInstance().logStack();
        
        // reload reading activity reference, show panel
        BaseActivity readingTxtActivity = ActivityStack.getInstance().find(new TextViewerInstanceFilter(this));
        if (listenPanel != null) {
            listenPanel.setVisibility((readingTxtActivity != null) ? View.VISIBLE : View.GONE);
        }
        
    }
    
    
    
    @Override
    protected void onPause() {
        super.onPause();
    }

    
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the exit uses the fade-out animation.
        overridePendingTransition(R.anim.sc_hold, R.anim.sc_fade_out_eye);
    }

    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    	
    
}
