/*
 * Starts the reader screens for a book. openTextViewer passes a readonline action request to
 * TextViewerActivity. openOnlineBook, also reached through openOnlineChapter, first sets the
 * purchase hint from the book's stored type and then opens a chapter activity with the book's id,
 * name and raw URL. Both wrap the book's inner URL as "ndaction:readonline(<url>)".
 */
package com.baidu.shuchengreadersdk.shucheng.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.db.BookImporter;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.TROChapterActivity;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class BookReaderLauncher {

    /**
     * Used to open the book importer, and as the intent's package context in openOnlineBook.
     */
    private Context context;

    public BookReaderLauncher(Context context) {
        this.context = context;
    }

    /**
     * 打开一本电子书
     *
     * @param context
     * @param bookId
     * @param bookName
     * @param readPosition
     * @param isSyncProgress
     */
    public void openTextViewer(Context context, String bookId, String bookName, String readPosition, boolean isSyncProgress) {

        String url = NetParameters.getBookInnerUrl(bookId, bookName);

        NdActionRequest request = NdActionRequest.parse("ndaction:readonline("
                + url + ")");
        // The read position is carried in the request's title field.
        request.setTitle(readPosition);

        Intent intent = new Intent(context, TextViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_entity", request);
        bundle.putBoolean("key_create_ndl", isSyncProgress);
        intent.putExtras(bundle);

        // Started from the parameter context, not from the field.
        context.startActivity(intent);
    }

    /**
     * 目录阅读
     *
     * @param context context
     * @param bid     bookid
     * @param bn      bookname
     */
    public void openOnlineChapter(Context context, String bid, String bn) {
        // Passes an empty site id and a null time; isChapter false selects ROChapterActivity and
        // turns the content menu flag off.
        openOnlineBook(context, bid, bn, "", null, false, false);
    }

    /**
     * 阅读界面
     */
    public void openOnlineBook(Context context, String bid, String bn,
                               String siteId, String time, boolean isChapter, boolean isNovelOnline) {
        // An empty or null book id opens nothing. Any exception below, including one from a null
        // name in the encoder, is printed and stops the launch.
        if (!TextUtils.isEmpty(bid)) {
            try {
                checkAccess(bid);
                // The name is URL-encoded for the inner URL and decoded back for the "bookname"
                // extra, so the extra holds the name as given.
                bn = URLEncoder.encode(bn, "utf-8");
                String url = NetParameters.getBookInnerUrl(bid, bn);
                // The time text is appended to the URL as is, with no separator added.
                if (!TextUtils.isEmpty(time)) {
                    url += time;
                }
                NdActionRequest request = NdActionRequest.parse("ndaction:readonline("
                        + url + ")");
                Intent intent = new Intent(this.context,
                        isChapter ? TROChapterActivity.class : ROChapterActivity.class);
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(siteId)) {
                    bundle.putString("siteid", siteId);
                }
                bundle.putString("bookid", bid);
                bundle.putString("bookname", URLDecoder.decode(bn, "utf-8"));
                bundle.putString("key_primeval_url",
                        request.getRawUrl());
                intent.putExtra("is_read_online", true);
                intent.putExtra("show_Content_Menu", isChapter);

                // Unlike in openTextViewer, this flag is always true here.
                intent.putExtra("key_create_ndl", true);

                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the book's import status to learn its type: type 1 hides the purchase hint and any other type shows
     * it. The importer is closed even when the import throws.
     */
    private void checkAccess(String bid) {

        int bookType;
        BookImporter importer = new BookImporter();
        importer.open(context);
        try {
            bookType = importer.queryStatus(null, bid);
            AppUtils.setShowPurchaseHint(bookType == 1 ? false
                    : true);
        } finally {
            importer.close();
        }
    }
}
