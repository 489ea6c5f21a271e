/*
 * Builds one shelf item from an inflated layout that holds a BookCoverImageView, a name label and
 * a selection icon, and forwards cover settings to the cover view. Grid position is kept as row
 * and column indices for the caller to read back. setWidth sizes the item and derives the name
 * width and a 3:4 cover frame from it. setBookName applies that stored name width, which is zero
 * until setWidth has run.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

/**
 * 书架封面显示
 *
 */
public class NewBookCoverStyleView extends RelativeLayout {

	private BookCoverImageView coverView = null;
	private TextView nameView = null;
	private ImageView selectIcon;
	private int rowIndex = 0;
	private int columnIndex = 0;
	private int nameWidth = 0;

	/**
	 * Shared by all instances and loaded by the first one, together with the two pixel sizes
	 * below.
	 */
	private static Drawable noReadCircle = null;
	private static int sidePadding = 0;
	private static int badgeSize = 0;

	public NewBookCoverStyleView(Context context) {
		super(context);
		initViews();
	}

	public NewBookCoverStyleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public NewBookCoverStyleView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.sc_bookshelf_coverstyle_item,
                    this, true);
		coverView = (BookCoverImageView) findViewById(R.id.bookshelf_item_bookcover);
		nameView = (TextView) findViewById(R.id.bookshelf_item_bookname);
		selectIcon = (ImageView) findViewById(R.id.btn_sel);
		initStaticResources();
	}

	private void initStaticResources() {
		// Only the first instance loads these; later ones reuse the values from that first load.
		if (noReadCircle == null) {
			noReadCircle = getResources()
					.getDrawable(
							R.drawable.sc_noread_circle_red);
			noReadCircle.setBounds(0, 0, noReadCircle.getMinimumWidth(),
					noReadCircle.getMinimumHeight());
			sidePadding = AppUtils.dipToPx(13.0f);
			badgeSize = AppUtils.dipToPx(16.0f);
		}
	}

	public void setSelStatus(boolean editMode, boolean selStts) {
		// Edit mode shows the selection icon with its selected state and puts the cover in the
		// always-pressed style; leaving edit mode leaves the cover style unchanged.
		this.selectIcon.setVisibility(editMode ? View.VISIBLE : View.GONE);
		this.selectIcon.setSelected(selStts);
		if(editMode) {
            coverView.setAlwaysPressedStyle(true);
        }
	}

	public void setDefaultCoverName(String defaultName, int coverType) {
        // The cover view hands visibility, text and type to its drawable on its next draw.
        coverView.setCoverTextVisible(true);
		coverView.setCoverText(defaultName);
		coverView.setCoverTextType(coverType);
	}

	public void hideCoverText(){
        coverView.setCoverTextVisible(false);
    }

	public void setCoverBorderVisible(boolean visible){
        coverView.setShadowVisible(visible);
    }
	

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public void setColumeIndex(int columeIndex) {
		this.columnIndex = columeIndex;
	}

	public int getRowIndex() {
		return this.rowIndex;
	}

	public int getColumeIndex() {
		return this.columnIndex;
	}



	public ImageView getBookCoverImageView() {
		return coverView;
	}

	/**
	 * Sets the label width to nameWidth, which is 0 until setWidth runs.
	 */
	public void setBookName(String bookName, boolean hasAudio) {
		nameView.setText(bookName);
		nameView.setWidth(nameWidth);
	}

	public void setCoverImageView(Bitmap bitmap) {
		coverView.setImageBitmap(bitmap);
	}

	public void setCoverImageView(Drawable drawable) {
		coverView.setImageDrawable(drawable);
	}

	public void setCoverImageView(int resId) {
		coverView.setImageResource(resId);
	}

	public void setUpdateCount(int updateCount) {

		// Zero hides the badge, counts up to 98 show the number, and 99 or more show "99+".
		if (updateCount == 0) {
			coverView.setUpdateVisible(false);
		} else {
			coverView.setUpdateVisible(true);
			if(updateCount<99) {
                coverView.setUpdateText(updateCount + "");
            }
			else{
                coverView.setUpdateText("99+");
            }
		}
	}

	public void setWidth(int width) {
		// LinearLayout params mean this item expects to sit in a LinearLayout.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(layoutParams);

		// Example: width 300 with sidePadding 39px (13dp at 3x) gives a 222px name and cover width
		// and a 296px cover height, a height of four thirds of the width.
		nameWidth = width - sidePadding * 2;
		int imageHeight = (int) (nameWidth * 4.0 / 3.0);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(nameWidth, imageHeight);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		RelativeLayout.LayoutParams borderParams = new RelativeLayout.LayoutParams(nameWidth + 4, imageHeight + 4);
		borderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The cover fills its frame, so sizing the frame sizes the cover.
		((View) coverView.getParent()).setLayoutParams(params);

	}
}
