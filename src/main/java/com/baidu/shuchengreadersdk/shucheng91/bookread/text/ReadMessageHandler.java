/*
 * Main-thread dispatcher for reader messages. It first clears any waiting indicator, then acts on
 * msg.what. Cases 1 and 8 either start a chapter-turn animation and park the message in a pending
 * TextPanelTask, or reopen the chapter through ChapterManager. Case 4 loads an online chapter.
 * Cases 2, 3, 5, 6 and 7 show a dialog or a toast. Cases -1 and -2 move to the previous or the
 * next file or chapter.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Handler;
import android.os.Message;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.chapterbuy.ChapterBuyState;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.TextPanelTask;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterManager;

class ReadMessageHandler extends Handler {
	final TextViewerActivity activity;

	ReadMessageHandler(TextViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.hideWaiting();
		if (activity.readerView != null) {
			activity.readerView.setWaiting(false);
		}
		// While a parked task holds a message, every incoming message is replaced by it, so the
		// stored case 1 or 8 payload is handled again. ViewerUpdateHandler clears pendingTask when
		// it gets its chapter message.
		if (activity.pendingTask != null) { // Message中继
			if (activity.pendingTask.getMessage() != null) {
				msg = activity.pendingTask.getMessage();
			}
		}
		switch (msg.what) {
		case 1:
			TextState onlineFile = ((TextState) msg.obj);
			int position = onlineFile.getPosition();
			// A turn is parked only when the position may not use the network, the view allows
			// chapter turning and the state is ready; the handler then returns without reopening
			// or finishing.
			if (!activity.isNetworkAllowed(onlineFile.getPosition())) {
				if (activity.readerView != null && activity.readerView.isChapterTurnEnabled() && onlineFile.isReady()) {
					// 转移到TextPanelTask开始计算
					activity.pendingTask = new TextPanelTask(null);
					Message message = new Message();
					message.what = msg.what;
					message.obj = msg.obj;
					activity.pendingTask.setMessage(message);

					if (onlineFile.isSucceeded()) {
						activity.currentChapterIndex--;
						activity.readerView.beginTurn(2);
					} else if (onlineFile.isFailed()) {
						activity.currentChapterIndex++;
						activity.readerView.beginTurn(1);
					} else {
						int dir;
						// Direction example: current index 3 with status 7 gives 1, and status 2
						// gives 2; a status equal to the index also gives 2.
						if (activity.currentChapterIndex < onlineFile.getStatus()) {
							dir = 1;
						} else {
							dir = 2;
						}
						activity.currentChapterIndex = onlineFile.getStatus();
						activity.readerView.beginTurn(dir);
					}
					return;
				}
			}
			activity.bookmarkChapterIndex = activity.currentChapterIndex;
			String label = onlineFile.getLabel();
			boolean flag = onlineFile.isFlag();
			// With the primeval URL extra the jump variant is used, which also passes the flag, a
			// status and the position; without it the plain openReader is called.
			String primevalUrl = activity.getIntent().getStringExtra("key_primeval_url");
			// The status argument is -2 for succeeded (-3 for a load asked for at the chapter's end), -1
			// for failed and ready, and 0 otherwise.
			if (primevalUrl != null) {
				if (onlineFile.isSucceeded()) {
					ChapterManager.openReaderWithJump(activity, label, activity.currentChapterIndex, activity.sourceName,
							activity.bookId, activity.extraInfo, primevalUrl, flag, activity.chapterJumpState == -3 ? -3 : -2, position);
				} else if (onlineFile.isFailed() && onlineFile.isReady()) {
					ChapterManager.openReaderWithJump(activity, label, activity.currentChapterIndex, activity.sourceName,
							activity.bookId, activity.extraInfo, primevalUrl, flag, -1, position);
				} else {
					ChapterManager.openReaderWithJump(activity, label, activity.currentChapterIndex, activity.sourceName,
							activity.bookId, activity.extraInfo, primevalUrl, flag, 0, position);
				}
			} else {
				ChapterManager.openReader(activity, label, activity.currentChapterIndex, activity.sourceName, activity.bookId,
						activity.extraInfo);
			}

			// The activity survives only when a primeval URL is set, the label ends in .txt or
			// .NDE (case-sensitive), and AppUtils reports a text viewer for the position; every
			// other path finishes it.
			boolean touched = false;
			if (primevalUrl != null
					&& (label.endsWith(".txt") || label.endsWith(".NDE")))
				touched = AppUtils.isTextViewerActivity(activity, position);

			if (!touched)
				activity.finish();
			break;

		case 4:
			TextState onlineFile1 = ((TextState) msg.obj);
			// The state's text must parse as a decimal int, or Integer.parseInt throws
			// NumberFormatException. Succeeded passes -2, failed passes -1, and any other state
			// also passes its own status through the status-taking variant.
			String errorText = onlineFile1.getText();
			if (onlineFile1.isSucceeded()) {
				activity.loadOnlineChapter(Integer.parseInt(errorText), onlineFile1.isFlag(),
						-2, onlineFile1.getPosition());
			} else if (onlineFile1.isFailed()) {
				activity.loadOnlineChapter(Integer.parseInt(errorText), onlineFile1.isFlag(),
						-1, onlineFile1.getPosition());
			} else {
				activity.loadOnlineChapterWithStatus(Integer.parseInt(errorText), onlineFile1.isFlag(),
						-1, onlineFile1.getPosition(),
						onlineFile1.getStatus());
			}
			break;

		case 5:
			activity.showLoadingDialogAt(-1);
			break;

		case 7:
			String content = (String) msg.obj;
			ToastUtil.showShort(content);
			break;

		case 3:
			ToastUtil.showShortRes(R.string.sc_toast_msg_download_index_fail);
			break;

		case 6:
			ToastUtil
					.showShortRes(DownloadManager2.isNetworkAvailable() ? R.string.sc_network_error
							: R.string.sc_common_message_netConnectFail);
			break;

		case 2:

			Object obj3 = msg.obj;
			ChapterBuyState chapterBuyState = (ChapterBuyState) obj3;
			// What getDialog returns is turned into a dialog, kept on the buy state as its loading
			// dialog and shown; a null state or builder does nothing.
			if (chapterBuyState != null && chapterBuyState.getDialog() != null) {
				chapterBuyState.setLoadingDialog(chapterBuyState.getDialog().create());
				chapterBuyState.getLoadingDialog().show();
			}

			break;

		case 8: {
			Logger2.logError("	case MSG_ONLINEHANDLER_SUCCESS_PAY_SUCCESS:");
			// chapterBuyState 是完成当前购买的页面后需要继续的操作的参数
			Object obj5 = msg.obj;
			TextState states = ((TextState) obj5);
			ChapterBuyState chapterBuyState1 = states.getPayload();

			int position1 = states.getPosition();
			// Same turn-and-park rule as case 1, using the state's position.
			if (!activity.isNetworkAllowed(position1)) {
				if (activity.readerView != null && activity.readerView.isChapterTurnEnabled() && states.isReady()) {
					// 转移到TextPanelTask开始计算
					activity.pendingTask = new TextPanelTask(null);
					Message message = new Message();
					message.what = msg.what;
					message.obj = msg.obj;
					activity.pendingTask.setMessage(message);

					if (states.isSucceeded()) {
						activity.currentChapterIndex--;
						activity.readerView.beginTurn(2);
					} else if (states.isFailed()) {
						activity.currentChapterIndex++;
						activity.readerView.beginTurn(1);
					} else {
						int dir;
						if (activity.currentChapterIndex < states.getStatus()) {
							dir = 1;
						} else {
							dir = 2;
						}
						activity.currentChapterIndex = states.getStatus();
						activity.readerView.beginTurn(dir);
					}
					return;
				}

			}
			activity.bookmarkChapterIndex = activity.currentChapterIndex;
			boolean mark = states.isFlag();
			int position2 = states.getPosition();
			String primevalUrlx = activity.getIntent().getStringExtra("key_primeval_url");
			if (primevalUrlx != null) {
				// Only -1 (failed and ready) or the load's jump state (0, or -3 at the chapter's end)
				// is passed here. Succeeded has no separate code, unlike case 1.
				int status = (states.isFailed() && states.isReady()) ? -1 : activity.chapterJumpState;
				// Unlike case 1, the buy URL and tip from the payload are passed instead of the
				// label, and the activity is not finished afterwards.
				ChapterManager.openReaderWithOptions(activity, chapterBuyState1.getBuyUrl(),
						activity.currentChapterIndex, activity.sourceName, activity.bookId, activity.extraInfo, primevalUrlx,
						chapterBuyState1.getTip(), mark, position2, status);
			} else {
				ChapterManager.openReader(activity, chapterBuyState1.getBuyUrl(), activity.currentChapterIndex,
						activity.sourceName, activity.bookId, activity.extraInfo);
			}
			break;
		}
		case -1:
			activity.navigatePrev(0);
			// 继续执行下一文件的处理
		case -2:// 到下一文件第一页
			// navigateNext is used when there is no next chapter, the view is null or chapter
			// turning is off; its slide animation is set only when it returns true. Otherwise the
			// view animates a turn with 2.
			if (!activity.hasNextChapter() || !(activity.readerView != null && activity.readerView.isChapterTurnEnabled())) {
				if (activity.navigateNext(false, 0)) {
					activity.setTransitionAnimation(R.anim.sc_slide_in_from_right, R.anim.sc_out_to_left);
				}
			} else {
				activity.readerView.beginTurn(2);// 转到下一章节;
			}
			break;
		}
	}
}
