/*
 * Opens a downloaded file when its dialog button is clicked. PDF files open in the PDF viewer at
 * the page saved in read history, and other files go through FileOpener. Afterwards it looks up an
 * activity whose type passes NotSpecialActivityFilter and finishes it if
 * AppUtils.isNotMainActivity returns true for it.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.frame;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view.PdfViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.browser.file.FileOpener;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadData;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;

import java.io.File;
import java.util.Locale;

/**
 * 打开下载文件的点击监听
 */
class DownloadOpenClickListener implements DialogInterface.OnClickListener {

	final BaseActivity activity;

	final DownloadData data;

	DownloadOpenClickListener(BaseActivity activity, DownloadData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (data == null) {
			return;
		}

		String downloadPath = data.getPath();
		// The extension check ignores case, so "BOOK.PDF" also opens in the PDF viewer.
		if (!TextUtils.isEmpty(downloadPath) && downloadPath.toLowerCase(Locale.getDefault()).endsWith(".pdf")) {

			int page = 0;
			ReadHistoryDao dao = null;
			try {
				dao = new ReadHistoryDao();
				dao.openDatabase();
				FavoriteItem item = dao.findHistoryByFile(downloadPath);
				if (item != null) {
					// The history item's sort index holds the page to resume at; with no history
					// entry or a lookup error the page stays 0.
					page = item.getSortIndex();
				}
			} catch (Exception e) {
				Logger2.e(e);
			} finally {
				dao.closeDatabase();
			}
			PdfViewActivity.openPdf(activity, downloadPath, page);
		} else {
			FileOpener.create(activity).openFile(new File(downloadPath));
		}

		BaseActivity old = ActivityStack.getInstance().find(
				new NotSpecialActivityFilter(this));
		if (AppUtils.isNotMainActivity(old)) old.finish();
	}
}
