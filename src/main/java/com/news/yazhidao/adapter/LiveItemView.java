/*
 * Grid cell for one live item: it inflates its layout, sizes itself from the screen width, and
 * shows the item's cover, type icon, viewer count, author and title. bind fills the views and
 * records the item, position and source tag. performClick later hands the recorded item to the
 * listener set by the adapter. Cover images load asynchronously through the shared ImageLoader,
 * with placeholder and cache options.
 */
package com.news.yazhidao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.hjbase.utils.StringUtils;
import com.news.sdk.util.DisplayUtil;
import com.news.up.R;
import com.news.yazhidao.model.ArticleInfo;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 直播活动的条目对象
 */
public class LiveItemView extends RelativeLayout {

	private static final String TAG = LiveItemView.class.getSimpleName();
	public String sourceTag;
	public RelativeLayout rootView;
	public ImageView coverImage;
	public ImageView typeIcon;
	public TextView watchText;
	public TextView cateText;
	public TextView nameText;
	public TextView contentText;
	private int imageSize = 0;
	private int imageHeight = 0;
	private DisplayImageOptions imageOptions = null;
	private LiveItemClickListener clickCallback;
	public ArticleInfo liveBean;
	public int position;

	public void setOnClickItemCallback(LiveItemClickListener c) {
		clickCallback = c;
	}

	public LiveItemView(Context context) {
		this(context, null);

	}

	public LiveItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.grid_item_view, this, true);
		rootView = (RelativeLayout) findViewById(R.id.root_view);
		coverImage = (ImageView) findViewById(R.id.cover_image);
		typeIcon = (ImageView) findViewById(R.id.type_icon);
		watchText = (TextView) findViewById(R.id.watch);
		nameText = (TextView) findViewById(R.id.name);
		cateText = (TextView) findViewById(R.id.live_cate);
		contentText = (TextView) findViewById(R.id.content);

		// Each cell is half the screen width, and its height is 1.32 times that. On a 1080 px wide
		// screen a cell is 540 wide and 712 high (712.8 truncated), with a 540 by 540 square
		// cover.
		imageSize = DisplayUtil.getScreenWidth() / 2;
		imageHeight = (int) (imageSize * 1.32);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize, imageHeight);
		rootView.setLayoutParams(params);

		RelativeLayout.LayoutParams imParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
		coverImage.setLayoutParams(imParams);

		setClickable(true);
	}

	public void bind(ArticleInfo liveBean, int position, String sourceTag) {
		String imageUrl = liveBean.getImageUrl();
		ImageLoader.getInstance().displayImage(StringUtils.convertScaleImageUrl(imageUrl), coverImage, getVideoImageOptions());

		int imageLevel = 3;
		// Types 1, 2 and 4 select the matching drawable level; any other type, 3 included, uses
		// level 3.
		switch (liveBean.getType()) {
		case 1:
			imageLevel = 1;
			break;
		case 2:
			imageLevel = 2;
			break;
		case 4:
			imageLevel = 4;
			break;
		}

		typeIcon.setImageLevel(imageLevel);

		// For example, 1500 watches shows "1500人".
		watchText.setText(liveBean.getWatches() + "人");
		nameText.setText(liveBean.getAuthorName());
		// Cleared on every bind, so a recycled cell never keeps a category from an earlier item.
		cateText.setText("");
		contentText.setText(liveBean.getTitle());

		// Stored so performClick can report the item currently shown.
		this.position = position;
		this.liveBean = liveBean;
		this.sourceTag = sourceTag;
	}

	// Display options for the cover image, built once and reused
	private synchronized DisplayImageOptions getVideoImageOptions() {
		// Kept in this view's own field, so each cell builds the options on its first bind. The
		// same placeholder shows while loading, for an empty URL and on failure. RGB_565 uses two
		// bytes per pixel, and loading waits 100 ms.
		if (imageOptions == null) {
			imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.hj_ui_main_def_bg)
					.showImageForEmptyUri(R.drawable.hj_ui_main_def_bg)
					.showImageOnFail(R.drawable.hj_ui_main_def_bg)
					.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(100).build();
		}
		return imageOptions;
	}

	@Override
	public boolean performClick() {
		// super.performClick runs the standard click handling, such as registered listeners and
		// the accessibility event, before the item callback.
		super.performClick();

		if (clickCallback != null) {
			// liveBean is null until the first bind, so a click before then reports null.
			clickCallback.onItemClick(liveBean);
		}

		// The click is always reported as handled.
		return true;
	}

}
