/*
 * List adapter for book notes: each row shows a ChapterItem's display name, note text, time and
 * percentage, and the row's image opens a note editor. The package-visible items, context and
 * listener fields are read directly by NoteEditListener and SaveNoteListener. Because those
 * classes look items up by row position, the list given to setItems must keep the same order as
 * the rows.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.ndview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookFileNames;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.ChapterItem;
import com.baidu.shuchengreadersdk.shucheng91.util.TimeUtil;
import com.nd.android.pandareaderlib.parser.ndb.BookFormat;

import java.util.ArrayList;

public class BookNoteAdapter extends BaseAdapter {
	ArrayList<ChapterItem> items = null;
	Context context = null;
	/**
	 * Notified by SaveNoteListener after each save attempt; may be null.
	 */
	NoteChangeCallback listener;


	public BookNoteAdapter(Context context) {
		this.context = context;
	}

	public void setItems(ArrayList<ChapterItem> items) {
		this.items = items;
	}
	public void setListener(NoteChangeCallback listener){
		this.listener=listener;
	}
	@Override
	public int getCount() {

		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		// Returns the position, not the ChapterItem; the item itself is stored as the row view's
		// tag.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View paramView, ViewGroup paramViewGroup) {
		if (paramView == null) {
			paramView = View.inflate(context, R.layout.sc_item_booknote, null);
		}
		ChapterItem item = items.get(position);
		String name ="";
		BookFormat format = new BookFormat(item.getBookName());
		// For type 201 books the name is the format's directory joined with the cover URL. For
		// .txt or .gif books with a non-null cover URL it is the cover URL alone. Otherwise it is
		// the last path segment, e.g. "/sdcard/books/abc.ndb" gives "abc.ndb", which then goes
		// through BookFileNames.getBookName.
		if (format.getType() == 201) {
			name = format.getDirectory() + "/" +item.getCoverUrl();
		} else if(item.getCoverUrl()!=null && ((item.getBookName().endsWith(".txt") || item.getBookName().endsWith(".gif")))){
			name=item.getCoverUrl();
		} else {
			String filePath = item.getBookName();
			name = filePath.substring(filePath.lastIndexOf("/") + 1);
		}
		name = BookFileNames.getBookName(name);
		ImageView importantHintBut = (ImageView)paramView.findViewById(R.id.image);
		// A new listener is attached on every bind, so a recycled row's image edits the note at
		// its current position rather than the one it was first built for.
		importantHintBut.setOnClickListener(new NoteEditListener(this, position));
		((TextView)paramView.findViewById(R.id.name)).setText(name);
		((TextView)paramView.findViewById(R.id.content)).setText(item.getFilePath());
		((TextView)paramView.findViewById(R.id.time)).setText(TimeUtil.formatTime(item.getSource()));
		((TextView)paramView.findViewById(R.id.percent)).setText("["+item.getIndex()+"%]");
		paramView.setTag(item);
		return paramView;
	}
}
