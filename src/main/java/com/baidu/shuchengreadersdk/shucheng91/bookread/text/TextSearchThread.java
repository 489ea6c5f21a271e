/*
 * One search step over the activity's search reader. Each run reads text blocks until the keyword
 * is found, posts message 102 with the reader position and the match index, and returns. The end
 * of the reader posts 103; a run with searching off, or after an error, clears the text and posts
 * 104.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Bundle;
import android.os.Message;

import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;

class TextSearchThread extends Thread {
	final TextViewerActivity activity;

	TextSearchThread(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (true) {
			if (activity.searching) {
				try {
					// A new block is read when no text is loaded or the index has run past it; the
					// position is taken before reading, so it is where that block begins.
					if (activity.searchIndex < 0 || activity.searchText == null
							|| activity.searchIndex >= activity.searchText.length()) {
						activity.searchLocation = activity.searchReader.getPosition();
						activity.searchText = activity.searchReader.readText();
						activity.searchIndex = 0;
						if (activity.searchText == null) {
							activity.messageHandler.sendEmptyMessage(103);
							return;
						}
					}
					activity.searchIndex = activity.searchText.indexOf(activity.searchKeyword, activity.searchIndex);
					// No match left in this block, so the loop reads the next one.
					if (activity.searchIndex < 0)
						continue;

					activity.searchHitCount++;
					Logger2.logWarn("find:" + activity.searchIndex + ","
							+ activity.searchLocation);

					Bundle args = new Bundle();
					args.putLong("location", activity.searchLocation);
					args.putInt("index", activity.searchIndex);
					Message message = activity.messageHandler.obtainMessage();
					message.what = 102;
					message.setData(args);
					message.sendToTarget();
					// The next run resumes after this hit: a hit at 10 with a 3-character keyword
					// resumes at 13.
					activity.searchIndex += activity.searchKeyword.length();
				} catch (Exception e) {
					// 出错后停止搜索，下一轮循环会发送结束消息
					activity.searching = false;
					e.printStackTrace();
					continue;
				}
			} else if (!activity.searching) {
				activity.searchText = null;
				activity.messageHandler.sendEmptyMessage(104);
			}
			return;
		}
	}
}
