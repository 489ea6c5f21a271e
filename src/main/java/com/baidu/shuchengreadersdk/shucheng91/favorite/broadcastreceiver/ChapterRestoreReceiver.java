/*
 * Restores chapter records from an XML string into the book database through a BookImporter.
 * onReceive keeps the context and the filePath extra, and starts a ChapterRestoreTask only when
 * the extra is present. restoreChapters uses that stored context, so it depends on onReceive
 * having run first.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.shuchengreadersdk.shucheng91.common.db.BookImporter;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ChapterRestoreReceiver extends BroadcastReceiver {

	// 处理状态标记文件：进行中 / 成功 / 失败
	static final String pendingPath = AppUtils.getVersionName() + "/nd/pandareader/chapterInfo/cmd/addchapterInfo.p";
	static final String successPath = AppUtils.getVersionName() + "/nd/pandareader/chapterInfo/cmd/addchapterInfo.s";
	static final String failedPath = AppUtils.getVersionName() + "/nd/pandareader/chapterInfo/cmd/addchapterInfo.f";

	private Context context;

	String filePath = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("Chapter", "Receive");
		this.context = context;

		filePath = intent.getStringExtra("filePath");
		if (filePath != null) {
			ChapterRestoreTask task = new ChapterRestoreTask(this);
			task.execute(0);
		}
	}

	final void restoreChapters(String xmlstr) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// 不解析外部实体
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException ignored) {
		}
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.parse(new InputSource(new StringReader(xmlstr)));

		// getElementsByTagName matches at any depth, in document order.
		NodeList nlEbooks = document.getElementsByTagName("ebook");
		int ebookCount = nlEbooks.getLength();

		BookImporter importer = new BookImporter();
		importer.init(context);

		for (int i = 0; i < ebookCount; ++i) {
			Element element = (Element) nlEbooks.item(i);
			final String epath = element.getAttribute("path");
			// A missing file aborts the whole restore after closing the importer, while books
			// earlier in the list have already been added and finished. The message joins path and
			// text with no space, so /a.txt gives "/a.txtnot exist".
			if (!new File(epath).exists()) {
				importer.close();
				throw new Exception(epath + "not exist");
			}

			importer.addBook(epath);
			NodeList nlChapInfos = element.getElementsByTagName("chapInfo");
			int chapCount = nlChapInfos.getLength();
			try {
			for (int j = 0; j < chapCount; ++j) {
				Element chapElement = (Element) nlChapInfos.item(j);

				// Each chapInfo needs chaptername, offset and percent elements with text as their
				// first child; a missing one throws NullPointerException and a non-numeric offset
				// throws NumberFormatException, both caught below.
				String chapterName = ((Element) chapElement.getElementsByTagName("chaptername").item(0))
						.getChildNodes().item(0).getNodeValue();

				long offSet = Long.valueOf(((Element) chapElement.getElementsByTagName("offset").item(0))
						.getChildNodes().item(0).getNodeValue());

				String percent = ((Element) chapElement.getElementsByTagName("percent").item(0)).getChildNodes()
						.item(0).getNodeValue();

				// The last character of percent is dropped before parsing, so "45%" yields 45, but
				// "45" yields 4.
				importer.addChapter(epath, chapterName, offSet, 0, null,
						Integer.valueOf(percent.substring(0, percent.length() - 1)));
			}
			} catch (Exception e) {
				// Closes the importer before rethrowing so a failed chapter does not leave it
				// open; finishBook and updateStatus are skipped for this book.
				importer.close();
				throw e;
			}
			importer.finishBook(epath);
			importer.updateStatus(epath, null, 2);
		}

		importer.close();

	}

}
