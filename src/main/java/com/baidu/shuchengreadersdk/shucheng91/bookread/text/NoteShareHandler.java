/*
 * Handles messages posted to the note-sharing screen. Code 10000 closes the activity. Code 10001
 * looks up the content view and, if it is an EditText, asks AppUtils to show the soft keyboard for
 * it. Any other code goes to the base Handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

class NoteShareHandler extends Handler {
    final NoteShareActivity activity;
    
	NoteShareHandler(NoteShareActivity noteshareactivity) {
		activity = noteshareactivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 10000://关闭页面
			{
				activity.finish();
				break;
			}
			case 10001://显示键盘
			{
				View view = activity.findViewById(R.id.content);
				if(view != null && view instanceof EditText){
					AppUtils.showSoftInput((EditText) view);
				}
				break;
			}
			default:
			{
				super.handleMessage(message);
				break;
			}
		}
	}

}
