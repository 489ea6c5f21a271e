/*
 * When a height is reported, shows the text held in tag as a toast, placed according to where the
 * floor layout sits on the screen.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.view.View;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.common.HeightCallback;

class NoteSharePositionListener implements HeightCallback {

	final NoteShareActivity activity;
	final String tag;
	
	NoteSharePositionListener(NoteShareActivity context, String tag) {
		this.activity = context;
		this.tag = tag;
	}

	@Override
	public void onHeightReady(int i) {
	    // If the floor view's bottom equals the screen height minus i, the toast shows at its
	    // given spot. Otherwise its y offset is the view top minus the view height minus half of
	    // (screen height minus i). Example: screen 1920, i 820, top 1000, height 100 gives 1000 -
	    // 100 - 550 = 350.
	    View view = activity.findViewById(R.id.layout_floor);
    	if(view != null){
    		int winHeight = activity.getResources().getDisplayMetrics().heightPixels;
    		if(view.getBottom() == (winHeight - i)){
    			// 键盘显示，原位显示
    			ToastUtil.showTextAt(tag, 16, 0);
    		}else{
    	    	int top = view.getTop();
    	    	float width = 0;
    	    	top = top - view.getHeight() - ((winHeight - i) / 2);
        		ToastUtil.show(tag, 16 , 0, top, width , 0, 0);
    		}
    	}
	}

}
