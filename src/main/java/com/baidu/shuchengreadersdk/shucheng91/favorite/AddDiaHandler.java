/*
 * Handler for BookMarkAddDiaActivity that, on message 1000, moves focus to the dialog's add
 * button, both normally and in touch mode.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.baidu.shuchengreadersdk.R;

class AddDiaHandler extends Handler {

    final BookMarkAddDiaActivity activity;

    AddDiaHandler(BookMarkAddDiaActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                // The lookup may find nothing, so focus is requested only when the button exists;
                // any other message code goes to the base Handler.
                Button addButton = (Button) activity.findViewById(R.id.btnBM_Add);
                if (addButton != null) {
                    addButton.requestFocus();
                    addButton.requestFocusFromTouch();
                }
                break;
            default:
                super.handleMessage(msg);
        }
    }

}
