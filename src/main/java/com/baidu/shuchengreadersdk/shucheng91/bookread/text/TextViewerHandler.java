/*
 * Dispatches main-thread messages for the text reader activity, mapping each message code to one
 * reader action. These actions include resetting the selection, paging forward or back, toggling
 * the menu, note bar or search panel, and building and placing the add-note, edit-note and
 * share-note popups. Messages are ignored unless the activity is resumed, and while noteMode is 2
 * each message only switches noting off. The handler replaces the popup fields on the activity, so
 * the popup it opens is the one its click listeners later dismiss.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.FeatureSwitch;
import com.baidu.shuchengreadersdk.shucheng91.common.ScreenSize;
import com.baidu.shuchengreadersdk.shucheng91.common.StatusBarHelper;
import com.baidu.shuchengreadersdk.shucheng91.common.text.NoteTextHelper;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;
import com.baidu.shuchengreadersdk.shucheng91.favorite.BookNoteEditListActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.Logger2;
import com.nd.android.pandareaderlib.reader.PagingTextReader;

/**
 * The no-argument Handler constructor binds to the looper of the thread that creates this object,
 * so messages run on that thread. The activity reference is held for the handler's whole lifetime.
 */
class TextViewerHandler extends Handler {
    final TextViewerActivity activity;
    TextViewerHandler(TextViewerActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive while the activity is paused are dropped, not kept for later.
        if (activity.resumed) {
            // In note mode 2 the message code is never examined; noting is simply turned off.
            if (activity.noteMode == 2) {
                activity.readerView.setNoting(false);
            } else {
                // Scaled density converts the font size from the reader settings into pixels for
                // the popup placement in cases 109 and 110.
                float fontScale = activity.getResources().getDisplayMetrics().scaledDensity;
                switch (msg.what) {
                    // Codes -5 and -1 both only reset the text selection.
                    case -5: {
                        activity.readerView.resetSelection();
                        break;
                    }
                    // Code -4 hides the note bar, but only when the bottom bar is showing.
                    case -4: {
                        if (activity.isBottomBarShowing())
                            activity.hideNoteBar();
                        break;
                    }
                    case -1: {
                        activity.readerView.resetSelection();
                        break;
                    }
                    // Forward page action. While navigating, move(1) steps and the selection
                    // resets. Otherwise the pending chapter is opened, unless a chapter switch is
                    // already running; in that case only the selection resets.
                    case 1: {
                        if (activity.isNavigating()) {
                            activity.move(1);
                            activity.readerView.resetSelection();
                        } else if (!activity.chapterSwitching)
                            activity.moveToChapter(activity.pendingChapter, true, 0, true, false);
                        else
                            activity.readerView.resetSelection();
                        break;
                    }
                    // Code 2 toggles between the note bar and the menu. An open bottom bar is
                    // hidden first; otherwise the menu is shown, but only if it exists and is not
                    // already visible.
                    case 2:
                        if (activity.isBottomBarShowing())
                            activity.hideNoteBar();
                        else {
                            if (activity.popupMenu != null && !activity.popupMenu.isShowing()) {
                                activity.showMenu();
                            }
                        }
                        break;
                    // The search panel opens only when no bottom bar is showing.
                    case 4: {
                        if (!activity.isBottomBarShowing())
                            activity.showSearchPanel();
                        break;
                    }
                    // Backward counterpart of code 1. It uses move(5) while navigating and
                    // moveBackward otherwise, with the same chapter-switch guard.
                    case 5: {
                        if (activity.isNavigating()) {
                            activity.move(5);
                            activity.readerView.resetSelection();
                        }  else if (!activity.chapterSwitching)
                            activity.moveBackward(true, true, true, false);
                        else
                            activity.readerView.resetSelection();
                        break;
                    }
                    // Codes 106 to 108 each close one popup. The popup-showing flag is cleared for
                    // the edit and share popups, but not for the add popup.
                    case 106:
                        if (activity.editNotePopup != null) {
                            activity.editNotePopup.dismiss();
                            activity.readerView.setPopWndShowing(false);
                        }
                        break;
                    case 107:
                        if (activity.shareNotePopup != null) {
                            activity.shareNotePopup.dismiss();
                            activity.readerView.setPopWndShowing(false);
                        }
                        break;
                    case 108:
                        if (activity.addNotePopup != null) {
                            activity.addNotePopup.dismiss();
                        }
                        break;

                    // Code 109 builds the add-note popup for a fresh selection. Every note popup
                    // already open is closed first, so only the new one stays on screen.
                    case 109: {
                        // 添加笔记
                        if (activity.addNotePopup != null)
                            activity.addNotePopup.dismiss();
                        // 编辑笔记
                        if (activity.editNotePopup != null) {
                            activity.editNotePopup.dismiss();
                            activity.readerView.setPopWndShowing(false);
                        }
                        // 分享笔记
                        if (activity.shareNotePopup != null) {
                            activity.shareNotePopup.dismiss();
                            activity.readerView.setPopWndShowing(false);
                        }
                        Logger2.logWarn("MSG_OPEN_NOTE_ADD_WINDOW");
                        // A new view and PopupWindow are created on every such message, replacing
                        // the previous addNotePopup reference.
                        View addNoteView = LayoutInflater.from(activity).inflate(R.layout.sc_add_note, null);
                        // The popup height is fixed at the bookmark height, and getHeight below
                        // returns that value for the placement math.
                        activity.addNotePopup = new PopupWindow(addNoteView, LayoutParams.WRAP_CONTENT,
                                activity.getBookmarkHeight());
                        final View addNoteBtn = addNoteView.findViewById(R.id.btn_note);
                        addNoteBtn.setOnClickListener(new NoteClearListener(this));
                        // Button ids do not match their actions. btn_mark starts sharing,
                        // btn_share quotes, btn_copy copies and btn_cancel runs a web search.
                        addNoteView.findViewById(R.id.btn_mark).setOnClickListener(new NoteShareClickListener(this));  //分享
                        // When the feature switch is off, the quote button is hidden, though it
                        // still receives its listener on the next line.
                        if (!FeatureSwitch.isEnabled()) {
                            addNoteView.findViewById(R.id.btn_share).setVisibility(View.GONE);
                        }
                        addNoteView.findViewById(R.id.btn_share).setOnClickListener(new NoteQuoteClickListener(this));
                        addNoteView.findViewById(R.id.btn_copy).setOnClickListener(new NoteCopyClickListener(this));
                        addNoteView.findViewById(R.id.btn_cancel).setOnClickListener(new NoteSearchClickListener(this));
                        // One text line's height in pixels, rounded. For example, font size 18 at
                        // scaled density 2.0 gives 36.5, which truncates to 36.
                        int height = Float.valueOf(fontScale * activity.readerSetting
                                .getFontSize() + 0.5f).intValue();
                        // startY is the screen y of the selection's first line. It is the anchor
                        // for placing the popup above the text.
                        int startY = (int) activity.readerView.getLineY(activity.readerView.getNoteStartY());
                        int hh = activity.addNotePopup.getHeight();
                        int offset = 0;
                        // First choice is 35dp above the selection. For example, startY 400, popup
                        // height 120 and 35dp equal to 70px give marginY 210.
                        int marginY = startY - hh - AppUtils.dipToPx(35.0f);
                        // If that spot rises more than 10dp above the status bar, or above 0 in
                        // full screen, the popup moves below the selection instead. The button art
                        // then switches to the left-up variant.
                        if (marginY < 
                                ((ReaderSettings.getInstance().isFullScreen()) ? 0 : StatusBarHelper.resolveStatusBarHeight(activity)) - AppUtils.dipToPx(10.0f)) {
                            // The below position is the last selected line's y plus the line
                            // spacing, one text line and 15dp. marginY then adds 60dp to that
                            // offset.
                            offset = (int)activity.readerView.getLineY(activity.readerView.getNoteEndY())
                                    + AppUtils.dipToPx(ReaderSettings.getInstance().getLineSpacing()) + height + AppUtils.dipToPx(15.0f);
                            marginY = offset + AppUtils.dipToPx(60.0f);
                            addNoteBtn.setBackgroundResource(R.drawable.sc_note_btn_selector_leftup);
                        }
                        // This branch runs when the popup's bottom, allowing one line spacing,
                        // would pass the screen height. In landscape the popup is first pinned to
                        // the bottom edge.
                        if (marginY + hh - AppUtils.dipToPx(ReaderSettings.getInstance().getLineSpacing()) > activity.readerView.getScreenHeight()) {
                            if (ScreenSize.getScreenSize().landscape) {
                                marginY = ScreenSize.getScreenSize().height - hh;
                            }
                            // The popup keeps its top position only if marginY still lies past the
                            // below-anchor less 15dp and leaves room for the popup's full height.
                            // Otherwise it is centred, and the button art switches to the
                            // left-down variant.
                            if((marginY - (offset - AppUtils.dipToPx(15.0f)))>0 && activity.readerView.getScreenHeight() - marginY > hh  ){
                                activity.addNotePopup.showAtLocation(activity.readerView.getRootView(), Gravity.TOP, 0, marginY);
                            }else{
                                activity.addNotePopup.showAtLocation(activity.readerView.getRootView(), Gravity.CENTER, 0, 0);
                                addNoteBtn.setBackgroundResource(R.drawable.sc_note_btn_selector_leftdown);
                            }
                        } else
                            activity.addNotePopup.showAtLocation(activity.readerView.getRootView(), Gravity.TOP, 0, marginY);

                        break;
                    }
                    // Code 110 builds the edit-note popup for an existing note. It mirrors 109,
                    // but measures from the current note bean and marks the popup as showing.
                    case 110: {
                        if (activity.addNotePopup != null)
                            activity.addNotePopup.dismiss();
                        // 编辑笔记
                        if (activity.editNotePopup != null) {
                            activity.editNotePopup.dismiss();
                            activity.readerView.setPopWndShowing(false);
                        }
                        // 分享笔记
                        if (activity.shareNotePopup != null) {
                            activity.shareNotePopup.dismiss();
                            activity.readerView.setPopWndShowing(false);
                        }
                        // 编辑笔记弹窗面板
                        // 编辑笔记：颜色、分享、复制、删除
                        View editNoteView = LayoutInflater.from(activity).inflate(
                                R.layout.sc_edit_note, null);
                        // As in 109, a new popup replaces the old reference and its height is
                        // fixed at the bookmark height.
                        activity.editNotePopup = new PopupWindow(editNoteView, LayoutParams.WRAP_CONTENT,
                                activity.getBookmarkHeight());
                        final View colorBtn = editNoteView.findViewById(R.id.btn_color); // 颜色
                        colorBtn.setOnClickListener(new NoteColorClickListener(this));
                        editNoteView.findViewById(R.id.btn_mark).setOnClickListener(new NoteSharePopupListener(this));  //分享
                        // When the feature switch is off, the share-text button is hidden but
                        // still wired.
                        if (!FeatureSwitch.isEnabled()) {
                            editNoteView.findViewById(R.id.btn_share).setVisibility(View.GONE);
                        }
                        editNoteView.findViewById(R.id.btn_share).setOnClickListener(new NoteShareTextBuilder(this));
                        editNoteView.findViewById(R.id.btn_copy).setOnClickListener(new NoteCopyListener(this));
                        editNoteView.findViewById(R.id.btn_delete).setOnClickListener(new NoteDeleteListener(this)); // 删除
                        int height = Float.valueOf(fontScale * activity.readerSetting
                                .getFontSize() + 0.5f).intValue();
                        // msg.obj may carry a touch y as a Float. Otherwise -1 is passed to
                        // findNoteStartY.
                        float y_tmp = -1.0f;
                        if(msg.obj!=null&&msg.obj instanceof Float){
                            y_tmp=(Float)msg.obj;
                        }
                        int startY = (int) activity.readerView.findNoteStartY(activity.readerView.getCurNoteBean(), y_tmp);
                        int hh = activity.editNotePopup.getHeight();
                        int offset = 0;
                        // Same first choice as 109: 35dp above the note's first line.
                        int marginY = startY - hh - AppUtils.dipToPx(35.0f);
                        if (marginY < 
                                ((ReaderSettings.getInstance().isFullScreen()) ? 0 : StatusBarHelper.resolveStatusBarHeight(activity)) - AppUtils.dipToPx(10.0f)) {
                            // Unlike 109, the below position adds only the line spacing to the
                            // note's end y, with no text line height or 15dp.
                            offset = (int) activity.readerView.findNoteEndY(activity.readerView.getCurNoteBean())
                                    + AppUtils.dipToPx(ReaderSettings.getInstance().getLineSpacing());
                            marginY = offset + 0 + AppUtils.dipToPx(60.0f);
                            colorBtn.setBackgroundResource(R.drawable.sc_note_btn_selector_leftup);
                        }
                        // Same bottom-overflow handling as 109. In landscape the popup is pinned
                        // to the screen bottom, then shown at marginY if it fits; otherwise it is
                        // centred with the left-down art.
                        if (marginY + hh - AppUtils.dipToPx(ReaderSettings.getInstance().getLineSpacing()) > activity.readerView.getScreenHeight()) {
                            if (ScreenSize.getScreenSize().landscape) {
                                marginY = ScreenSize.getScreenSize().height - hh;
                            }
                            if((marginY - (offset - AppUtils.dipToPx(15.0f)))>0 && activity.readerView.getScreenHeight() - marginY > hh  ){
                                activity.editNotePopup.showAtLocation(activity.readerView.getRootView(), Gravity.TOP, 0, marginY);
                            }else{
                                colorBtn.setBackgroundResource(R.drawable.sc_note_btn_selector_leftdown);
                                activity.editNotePopup.showAtLocation(activity.readerView.getRootView(), Gravity.CENTER, 0, 0);
                            }

                        } else {
                            activity.editNotePopup.showAtLocation(activity.readerView.getRootView(), Gravity.TOP, 0, marginY);
                        }
                        // Only this popup path sets the popup-showing flag to true; case 109
                        // leaves it as it was.
                        activity.readerView.setPopWndShowing(true);

                        break;
                    }

                    // Code 111 opens stored notes from a comma-separated id string in msg.obj.
                    // Several ids open the note edit list screen with request code 101. A single
                    // id loads that note and shows the share-note popup.
                    case 111: {
                        String bookNoteIds = (String) msg.obj;
                        // For "4,7" the array has two entries and the list screen opens; for "4"
                        // it has one and the single-note path runs.
                        String[] ids = bookNoteIds.split(",");
                        if (ids.length > 1) {
                            Intent intent = new Intent(activity, BookNoteEditListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("booknoteids", bookNoteIds);
                            intent.putExtras(bundle);
                            activity.startActivityForResult(intent, 101);
                        } else {
                            // If the query returns no row, the note keeps its default field values
                            // and the popup is still built from them.
                            ChapterItem note = new ChapterItem();
                            ReadHistoryDao dao1 = new ReadHistoryDao();
                            Cursor cur = null;
                            try {
                                dao1.openDatabase();
                                // The whole id string is passed to the query; on this path it
                                // holds one id.
                                cur = dao1.queryNotesByIds(bookNoteIds);
                                if (cur != null && cur.getCount() > 0) {
                                    cur.moveToFirst();
                                    // Column 0, the note's id, is stored through setChapterCount,
                                    // and NoteDeleteClickListener reads it back from there to
                                    // delete the row.
                                    note.setChapterCount(cur.getInt(0));
                                    note.setBookName(cur.getString(1));

                                    note.setIndex(cur.getInt(8));
                                    note.setBookId(cur.getLong(6));
                                    note.setStartOffset(cur.getLong(3));
                                    note.setChapterName(cur.getString(2));
                                    note.setSectionIndex(cur.getInt(4));
                                    note.setCoverUrl(cur.getString(9));
                                    note.setWordCount(cur.getInt(10));
                                    note.setSource(cur.getString(14));
                                    // Columns 17 and 18 go into lastReadTime and fileSize, which
                                    // serve below as the start and end of the note's text range.
                                    // Column 20, in filePath, holds the note text given to
                                    // NoteTextHelper.
                                    note.setLastReadTime(cur.getLong(17));
                                    note.setFileSize(cur.getLong(18));
                                    note.setPageCount(cur.getInt(19));
                                    note.setFilePath(cur.getString(20));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The cursor and the database are closed even when the query
                                // throws; the error is only printed.
                                if (cur != null) {
                                    cur.close();
                                }
                                dao1.closeDatabase();
                            }

                            // Every note popup still open is closed before the share-note popup is
                            // built, as in cases 109 and 110.
                            if (activity.addNotePopup != null)
                                activity.addNotePopup.dismiss();
                            // 编辑笔记
                            if (activity.editNotePopup != null) {
                                activity.editNotePopup.dismiss();
                                activity.readerView.setPopWndShowing(false);
                            }
                            // 分享笔记
                            if (activity.shareNotePopup != null) {
                                activity.shareNotePopup.dismiss();
                                activity.readerView.setPopWndShowing(false);
                            }
                            // 笔记分享弹窗面板
                            // 删除、分享、取消
                            View noteShareView = LayoutInflater.from(activity).inflate(
                                    R.layout.sc_layout_note_tips, null);
                            int width;
                            // In landscape the screen height field is the basis for the width, and
                            // in portrait the width field. The popup takes 75% of it, rounded; for
                            // example, 1080 gives 810.
                            if (ScreenSize.getScreenSize().landscape) {
                                width = ScreenSize.getScreenSize().height;
                            } else {
                                width = ScreenSize.getScreenSize().width;
                            }
                            activity.shareNotePopup = new PopupWindow(noteShareView, (int)(width*0.75+0.5), 
                                    LayoutParams.WRAP_CONTENT);
                            AutoTextView tvNote = (AutoTextView) noteShareView
                                    .findViewById(R.id.tv_note_share);
                            // The note text is limited to five lines in the popup.
                            tvNote.setMaxLines(5);
                            // special pages, none's text can be parse to describe.
                            String sign = NoteTextHelper.toNoteText(note.getFilePath()).trim();
                            // When the helper gives empty text, the reader's text between the
                            // note's stored start and end positions is shown instead.
                            tvNote.setText(TextUtils.isEmpty(sign)
                            ? ((PagingTextReader) activity.pagingReader).getTextRange(
                            		note.getLastReadTime(),
                            		note.getFileSize()) : sign);
                            
                            // The delete button gets the loaded note so it can remove that row by
                            // id. Send and the note text itself only dismiss the popup.
                            noteShareView.findViewById(R.id.btn_share_del).setOnClickListener(new NoteDeleteClickListener(this, note));
                            noteShareView.findViewById(R.id.btn_share_send).setOnClickListener(new NoteSharePopupDismissListener(this));
                            noteShareView.findViewById(R.id.tv_note_share).setOnClickListener(new NoteSharePopupTextDismissListener(this));
                            activity.shareNotePopup.showAtLocation(activity.readerView.getRootView(), Gravity.CENTER, 0, 0);
                            // Both flags set here are cleared again by the delete listener and the
                            // two dismiss listeners.
                            activity.readerView.setPopWndShowing(true);
                            activity.readerView.setShowNote(true);
                        }
                        break;
                    }

                    // Code 113 asks the activity to refresh its content.
                    case 113: {
                        activity.refreshContent();
                        break;
                    }
                    // Code 115 resets page-loading state: no reload pending, pending page 0, and
                    // page turning marked ready.
                    case 115: {
                        activity.needReload = false;
                        activity.pendingPage = 0;
                        activity.pageTurnReady = true;
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
