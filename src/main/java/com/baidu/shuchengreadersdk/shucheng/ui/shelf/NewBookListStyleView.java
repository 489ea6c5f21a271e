/*
 * One row of the shelf's list layout, built by inflating the list-item layout into this
 * LinearLayout. It exposes setters for name, cover, subtitle, update marker, divider and selection
 * mark. The cover methods pass through to a BookCoverImageView, which draws either an image or a
 * default cover with text. Every setter uses views looked up once in initViews. The layout must
 * therefore contain each of those ids, or the setter touching a missing view fails.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;

/** 类说明 新书架的列表view */
/** @ClassName: NewBookListStyleView */
public class NewBookListStyleView extends LinearLayout {
	private TextView bookNameView; // 显示书名
	private BookCoverImageView coverView; // 显示书的封皮
	private TextView subtitleView; // 显示副标题
	private Button updateButton; // 显示更新
	private TextView updateTimeView; // 更新时间
	private View dividerView; // 分割线
	private ImageView selectView;

	public NewBookListStyleView(Context context) {
		super(context);
		initViews();
	}

	public NewBookListStyleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Inflating with attachToRoot true adds the layout's content as children of this view, so the
	 * later findViewById calls search this row only.
	 */
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.sc_bookshelf_liststyle_item, this, true);
		coverView = (BookCoverImageView) findViewById(R.id.bookshelf_item_bookcover);
		bookNameView = (TextView) findViewById(R.id.bookshelf_item_bookname);
		subtitleView = (TextView) findViewById(R.id.bookshelf_item_subtitle);
		updateButton = (Button) findViewById(R.id.bookshelf_item_update);
		updateTimeView = (TextView) findViewById(R.id.bookshelf_item_update_time);
		// 分割线
		dividerView = findViewById(R.id.bookshelf_item_divider);
		selectView = (ImageView) findViewById(R.id.btn_sel);
	}

	public void setDividerVisible(int visibility) {
		dividerView.setVisibility(visibility);
	}

	/* 将某个item设置为选中 */
	public void setSelStatus(boolean shouldShow, boolean selected) {
		// The mark is GONE rather than INVISIBLE when hidden, so it takes no space outside manage
		// mode. Its selected state is still set either way.
		selectView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
		selectView.setSelected(selected);
	}

	/* 显示或隐藏更新按钮和更新时间 */
	public void setIsExistUpdate(boolean isNewUpdateExist) {
		// The update button and the update time always appear or disappear together.
		updateButton.setVisibility(isNewUpdateExist ? View.VISIBLE : View.GONE);
		updateTimeView.setVisibility(isNewUpdateExist ? View.VISIBLE : View.GONE);
	}

	public void setUpdateTime(String time) {
		updateTimeView.setText(time);
	}

	// 设置副标题序号
	public void setSubTitle(String subTitle) {
		subtitleView.setText(subTitle);
	}



	/**
	 *
	 * @param bookName
	 *            书的名字
	 * @param containUpate
	 *            是否包含更新内容
	 */
	public void setBookName(String bookName, boolean containUpate) {
		// 清除书名旁的图标
		bookNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		// Clearing the compound drawables first means a reused row never keeps an icon from a book
		// it showed before.
		bookNameView.setText(bookName);
	}

	/** 设置书封皮 */
	public void setCoverImageView(Bitmap bitmap) {
		// The Bitmap, Drawable and resource-id overloads each replace whatever cover image was set
		// last.
		coverView.setImageBitmap(bitmap);
	}

	/** 设置书封皮 */
	public void setCoverImageView(Drawable drawable) {
		coverView.setImageDrawable(drawable);
	}

	/** 设置书封皮 */
	public void setCoverImageView(int bitmap) {
		coverView.setImageResource(bitmap);
	}

	/** 设置是否显示边框 */
	public void setCoverBorderVisible(boolean visible) {
		// The border is drawn as the cover view's shadow.
		coverView.setShadowVisible(visible);
	}

	/** 显示默认封面的文字及其类型 */
	public void setDefaultCoverName(String hashCode, int type) {
		// In this package the text passed in is the book's file path. Type 0 is used for folders
		// and type 1 for files without a loaded cover.
		coverView.setCoverTextVisible(true);
		coverView.setCoverText(hashCode);
		coverView.setCoverTextType(type);
	}

	public void hideCoverText() {
		// Only the visibility changes; the text and type stay set for a later setDefaultCoverName
		// call.
		coverView.setCoverTextVisible(false);
	}

}
