/*
 * Adapter for a book's bookmark list: each row shows a numbered display name built from the
 * BookRecord's path, note and author, plus its cover text, formatted time and progress percent.
 * Rows are numbered in reverse, so the last record is numbered 01.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.ndview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookFileNames;
import com.baidu.shuchengreadersdk.shucheng91.favorite.model.BookRecord;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.TimeUtil;
import com.nd.android.pandareaderlib.parser.ndb.BookFormat;

import java.util.ArrayList;

public class BookmarkDetailAdapter extends BaseAdapter {
	private ArrayList<BookRecord> items=null;
	private Context context=null;
	public BookmarkDetailAdapter(Context context){
		this.context=context;
	}
	public void setItems(ArrayList<BookRecord> items){
		this.items=items;
	}

	@Override
	public int getCount() {
		return items!=null?items.size():0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View paramView, ViewGroup paramViewGroup) {
		if(paramView==null){
			paramView= View.inflate(context, R.layout.sc_item_bookmark_detail, null);
		}
		BookRecord item=items.get(position);
		String author=item.getAuthor();
		String name ="";
		BookFormat format = new BookFormat(item.getPath());
		if (format.getType() == 201) {
			name = format.getDirectory() + "/" +item.getNote();
		} else if(item.getNote()!=null && ((author!=null && !author.equals("")) || item.getPath().endsWith(".txt")
				|| item.getPath().endsWith(".gif"))){
			// This branch is taken when the note is set and either the author is non-empty or the
			// path ends in .txt or .gif. The name starts as the file name and is replaced by
			// AppUtils.getBookName(author) when that returns non-null.
			String filePath= item.getPath();
			name=filePath.substring(filePath.lastIndexOf("/")+1);
			String tmp = AppUtils.getBookName(author);
			if(tmp!=null) {
                name = tmp;
            }
			//如果无法取得书名，仍采用xxx.nd这种形式
		} else {
			String filePath = item.getPath();
			name = filePath.substring(filePath.lastIndexOf("/") + 1);
		}

		// Reverse numbering with a zero pad below 10. With 12 items, position 0 gives "12. ",
		// position 5 gives "07. " and position 11 gives "01. ".
		if(items.size()-position<10){
			name="0"+(items.size()-position)+". "+name;
		}else{
			name=items.size()-position+". "+name;
		}
		// The number prefix is already on the name, so getBookName receives a string such as "07.
		// abc.ndb".
		name = BookFileNames.getBookName(name);
		((TextView)paramView.findViewById(R.id.name)).setText(name);
		((TextView)paramView.findViewById(R.id.content)).setText(item.getCover());
		((TextView)paramView.findViewById(R.id.time)).setText(TimeUtil.formatTime(item.getDigest()));
		((TextView)paramView.findViewById(R.id.percent)).setText("["+item.getProgress()+"%]");
		// The record is stored as the tag because getItem returns only the position.
		paramView.setTag(item);
		return paramView;
	}

}
