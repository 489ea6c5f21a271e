/*
 * Handles the chapter-name reply of a book download handler. For message 10000 it shows the name
 * of the adjacent chapter in the reader's jump bar and stores that name in the activity's intent.
 * The activity's jumpToNext flag chooses the direction, and every other message goes to the base
 * handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.app.Activity;
import android.os.Message;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.BookDownloadHandler;

import java.util.List;

class ChapterJumpHandler extends BookDownloadHandler {

    final TextViewerActivity activity;

    ChapterJumpHandler(TextViewerActivity activity, Activity host) {
        super(host);
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10000:
                List<String> list = getChapterNames();
                // An empty list leaves both the views and the intent unchanged.
                if (list.size() > 0) {
                    // Going forward takes the first name and going back takes the last. For
                    // example, with ["A","B","C"] the next target is "A" and the previous target
                    // is "C".
                    if (activity.jumpToNext) {
                        TextView tv = (TextView) activity.findViewById(R.id.jumpgoal_end);
                        tv.setText(list.get(0));
                        activity.getIntent().putExtra("next_chapter", list.get(0));
                    } else {
                        TextView tv = (TextView) activity.findViewById(R.id.jumpgoal_head);
                        tv.setText(list.get(list.size() - 1));
                        activity.getIntent().putExtra("previous_chapter", list.get(list.size() - 1));
                    }
                }
                // Returning here keeps message 10000 from also reaching the base handler.
                return;
            default:
                super.handleMessage(msg);
        }
    }


}
