/*
 * Restores reading-history entries from an XML file when a broadcast arrives. onReceive hands the
 * work to RestoreTask, which reads pendingFile on a background thread and passes its text to
 * restoreHistory. restoreHistory parses every item element into a FavoriteItem and saves each one
 * through a ReadHistoryDao. The four path constants are shared with RestoreTask, which uses
 * historyFile as a marker and renames it to successFile or failureFile depending on the outcome.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class HistoryRestoreReceiver extends BroadcastReceiver {
	/**
	 * Marker file: RestoreTask creates it when a restore starts and renames it to successFile or
	 * failureFile when the restore ends, so a marker still under this name means the restore never
	 * finished.
	 */
	static final String historyFile=AppUtils.getVersionName() + "/nd/pandareader/addhistory.p";
	static final String successFile=AppUtils.getVersionName() + "/nd/pandareader/addhistory.s";
	static final String failureFile=AppUtils.getVersionName() + "/nd/pandareader/addhistory.f";
	/**
	 * XML source that RestoreTask reads in full and passes to restoreHistory.
	 */
	static final String pendingFile=AppUtils.getVersionName() + "/nd/pandareader/history.xml";
	/**
	 * onReceive runs on the main thread, so the file read and XML parse are moved to RestoreTask's
	 * background thread.
	 */
	@Override
	public void onReceive(Context context, Intent intent){
		(new RestoreTask(this)).execute(0);
	}

	/**
	 * Any parse, missing-tag or number-format exception propagates to RestoreTask, which then
	 * renames the marker to failureFile and returns 0.
	 */
	final void restoreHistory(String content) throws Exception{
		DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
		try {
			// external entities and DTDs are not loaded
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			// the parser does not support these features
		}
		DocumentBuilder builder=factory.newDocumentBuilder();
		InputSource is=new InputSource(new StringReader(content));
		Document doc=builder.parse(is);
		NodeList nodeList = doc.getElementsByTagName("item");
		int length=nodeList.getLength();
		ReadHistoryDao dao=new ReadHistoryDao();
		dao.openDatabase();
		for(int i=0;i<length;i++) {
			FavoriteItem item = new FavoriteItem();
			Element row = (Element) nodeList.item(i);
			String data;
			NodeList dataNodes = null;
			// Each item is read as nine child tags in a fixed order: the first switch picks the
			// tag for index j, and the second stores that tag's text on the item.
			for (int j = 0; j < 9; j++) {
				switch (j) {
					case 0:
						dataNodes = row.getElementsByTagName("rowid");
						break;
					case 1:
						dataNodes = row.getElementsByTagName("bookname");
						break;
					case 2:
						dataNodes = row.getElementsByTagName("chaptername");
						break;
					case 3:
						dataNodes = row.getElementsByTagName("contentsnap");
						break;
					case 4:
						dataNodes = row.getElementsByTagName("markexcursion");
						break;
					case 5:
						dataNodes = row.getElementsByTagName("sectoffset");
						break;
					case 6:
						dataNodes = row.getElementsByTagName("lastreadtimer");
						break;
					case 7:
						dataNodes = row.getElementsByTagName("times");
						break;
					case 8:
						dataNodes = row.getElementsByTagName("percent");
						break;
				}
				// Only the first element with the tag is read; if the tag is absent, item(0) is
				// null and the next line throws, which ends the whole restore.
				Element dataNode = (Element) dataNodes.item(0);
				NodeList dataList = dataNode.getChildNodes();
				// An empty element has no child node, so item(0) is null and getNodeValue throws;
				// the catch turns that into an empty string.
				try {
					data = dataList.item(0).getNodeValue();
				} catch (Exception e) {
					data = "";
				}
				switch (j) {
					case 1:
						item.setName(data);
						break;
					case 2:
						item.setUrl(data);
						break;
					case 3:
						item.setDescription(data);
						break;
					case 4:
						// An empty string fails here and in the other numeric cases with
						// NumberFormatException. For example, <markexcursion>1200</markexcursion>
						// gives setLastModified(1200L), and <percent>45</percent> gives
						// setType(45).
						item.setLastModified(Long.valueOf(data));
						break;
					case 5:
						item.setCount(Integer.parseInt(data));
						break;
					case 6:
						item.setCreateTime(Long.parseLong(data));
						break;
					case 7:
						item.setThumbnail(data);
						break;
					case 8:
						item.setType(Integer.parseInt(data));
						break;
				}
			}
			// Each item is saved as soon as its nine fields are read, before the next item is
			// parsed.
			dao.saveHistory(item);
		}
	}
}
