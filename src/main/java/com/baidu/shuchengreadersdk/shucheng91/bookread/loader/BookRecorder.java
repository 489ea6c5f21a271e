package com.baidu.shuchengreadersdk.shucheng91.bookread.loader;

import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.nd.android.pandareaderlib.parser.ndb.element.ChapterIndex;
import com.nd.android.pandareaderlib.parser.ndb.element.NdbParser;

import java.io.File;
import java.util.ArrayList;

/**
 * Records a book opened from the store in the shared BookLoader: its request, file and parser,
 * and starts the load (extraction only when the book has chapters).
 */
public class BookRecorder {

	public static void record(NdActionRequest request, String bookPath, ChapterIndex index,
			boolean ready, boolean extract, boolean load) {
		BookLoader loader = BookLoader.getInstance();
		loader.setActionInfo(request);
		loader.setBookPath(bookPath);
		loader.setParser(new NdbParser(bookPath));
		loader.setReady(ready);
		loader.setExtracting(extract && index != null && index.getChapters() != null
				&& !index.getChapters().isEmpty());
		loader.setFiles(new ArrayList<File>());
		if (load) {
			loader.load(null);
		}
	}
}
