/*
 * Binds all row layouts of the news list: text only, one, two or three pictures, and ads. init
 * looks up only the views the item type's layout has, and bindItem then fills them for the same
 * type. Font size comes from settings on every bind, and pictures load through the image loader
 * only when a URL and a matching view both exist. Ads show the ad description as the title and the
 * ad title in the time slot.
 */
package com.news.sdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.news.sdk.R;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.dialog.Settings;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.util.AdItemHelper;
import com.news.sdk.util.ImageOptions;
import com.news.sdk.util.TimeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 载入新闻列表项视图（包括无图和单图）
 *
 */
public class NewsOnePicViewHolder extends BaseNewsViewHolder {
	
	private static final String TAG = "NewsOnePicViewHolder";
    
    /**
     * The item currently shown; it is set again on each bind before the text is filled.
     */
    private NewsItem newsItem;
    private TextView titleView;
    private TextView sourceView;
    private TextView pubTimeView;
    private TextView adDescriptionView;

    /**
     * Used by the one-picture and ad layouts, while picture1 to picture3 serve the multi-picture
     * layouts.
     */
    private ImageView singlePicture;
    private ImageView picture1;
    private ImageView picture2;
    private ImageView picture3;
    
	@Override
	public BaseNewsViewHolder init(Context context, View view, int itemType) {
		this.context = context;
		this.view = view;
		
		switch (itemType) {
		case 0:
			bindCommonViews();
			break;
			
		case 4:
		case 5:
			bindOnePicViews();
			break;
			
		case 6:
			bindTwoPicViews();
			break;
			
		case 7:
			bindThreePicViews();
			break;
			
		case 30:
		case 31:
			bindAdViews();
			break;
		}
		
		return this;
	}
	
	private void bindCommonViews() {
		titleView = (TextView) view.findViewById(R.id.title);
		sourceView = (TextView) view.findViewById(R.id.source);
		pubTimeView = (TextView) view.findViewById(R.id.pubtime);
	}

	private void bindOnePicViews() {
		singlePicture = (ImageView) view.findViewById(R.id.img1);
		bindCommonViews();
	}

	private void bindTwoPicViews() {
		picture1 = (ImageView) view.findViewById(R.id.img1);
		picture2 = (ImageView) view.findViewById(R.id.img2);
		bindCommonViews();
	}

	private void bindThreePicViews() {
		picture1 = (ImageView) view.findViewById(R.id.img1);
		picture2 = (ImageView) view.findViewById(R.id.img2);
		picture3 = (ImageView) view.findViewById(R.id.img3);
		bindCommonViews();
	}
	
	/**
	 * Ads reuse the one-picture views and also show the ad title and description labels, which the
	 * layout keeps hidden otherwise.
	 */
	private void bindAdViews() {
		bindOnePicViews();
		final TextView adTitleView = (TextView) view.findViewById(R.id.ad_title);
		adDescriptionView = (TextView) view.findViewById(R.id.ad_description);
		adTitleView.setVisibility(View.VISIBLE);
		adDescriptionView.setVisibility(View.VISIBLE);
	}

	@Override
	public void bindItem(NewsItem newsItem, int itemType) {
		applyTextSize();
		
		switch (itemType) {
		case 0:
			bindNoPicture(newsItem);
			break;
			
		case 4:
		case 5:
			bindOnePicture(newsItem);
			break;
			
		case 6:
			bindTwoPictures(newsItem);
			break;
			
		case 7:
			bindThreePictures(newsItem);
			break;
			
		case 30:
		case 31:
			bindAd(newsItem);
			break;
		}
	}

	private void applyTextSize() {
		// Index 1 and any unknown index keep the 16 dip default; 0 gives 15, 2 gives 17 and 3
		// gives 18.
		final int textSizeIndex = Settings.getFontSizeIndex();
		int textSize = 16;
		switch (textSizeIndex) {
		case 0:
			textSize = 15;
			break;
			
		case 2:
			textSize = 17;
			break;
			
		case 3:
			textSize = 18;
			break;
		}
		
		// Checked because an unknown type finds no title view.
		if (titleView != null) {
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		}
	}

	private void bindNoPicture(NewsItem newsItem) {
		this.newsItem = newsItem;
		bindTextFields();
	}
	
	private void bindTextFields() {
		final String title = newsItem.getTitle();
		final long publishTime = newsItem.getPublishTime();
		// The source line shows the item's thumbnail value.
		final String source = newsItem.getThumbnail();
		final int read = newsItem.getRead();
		
		// 根据阅读历史记录，置为灰色
		if (1 == read) {
			titleView.setTextColor(context.getResources().getColor(R.color.news_item_title_color_read));
		} else {
			titleView.setTextColor(context.getResources().getColor(R.color.news_item_title_color));
		}
		
		titleView.setText(title);
		sourceView.setText(source);
		pubTimeView.setText(TimeUtils.getFormattedTime(context, publishTime));
	}

	private void bindOnePicture(NewsItem newsItem) {
		this.newsItem = newsItem;
		bindTextFields();
		loadFirstImage(this.newsItem);
	}

	private void bindTwoPictures(NewsItem newsItem) {
		this.newsItem = newsItem;
		bindTextFields();
		loadTwoImages(this.newsItem);
	}

	private void bindThreePictures(NewsItem newsItem) {
		this.newsItem = newsItem;
		bindTextFields();
		loadThreeImages(this.newsItem);
	}

	private void bindAd(NewsItem newsItem) {
		this.newsItem = newsItem;
		// Items of an ad type that are not AdItems set only newsItem and leave the row's views
		// unchanged.
		if (newsItem instanceof AdItem) {
			final AdItem adItem = (AdItem) newsItem;
			final String imageUrl = AdItemHelper.getInstance().getImageUrl(adItem);
			final String adDescription = AdItemHelper.getInstance().getDescription(adItem);
			final String adTitle = AdItemHelper.getInstance().getTitle(adItem);
			titleView.setText(adDescription);
			// The source line is hidden for ads.
			sourceView.setVisibility(View.GONE);
			pubTimeView.setText(adTitle);
			loadImage(imageUrl);
			
			if (adDescriptionView != null) {
				// A first item type of 1 or 2 picks a label, and any other value leaves the label
				// as it was.
				switch (AdItemHelper.getInstance().getFirstItemType(adItem)) {
				    case 1:
				        adDescriptionView.setText(R.string.ad_show);
				        break;
				    case 2:
				        adDescriptionView.setText(R.string.ad_download);
				        break;
				}
			}
		}
	}
	
	private void loadImage(String imageUrl) {
		// An empty URL or a missing picture view skips loading and leaves the image view
		// unchanged.
		if (!TextUtils.isEmpty(imageUrl) && singlePicture != null) {
			ImageLoader.getInstance().displayImage(imageUrl, singlePicture, ImageOptions.createDisplayOptions());
		}
	}
	
	private void loadFirstImage(NewsItem newsItem) {
		String imageUrl = null;
		// Takes the first image URL when the list has one; a null item or an empty list loads
		// nothing.
		if (newsItem != null && newsItem.getImages() != null && newsItem.getImages().size() > 0) {
			imageUrl = newsItem.getImages().get(0);
		} 
		
		if (!TextUtils.isEmpty(imageUrl) && singlePicture != null) {
			ImageLoader.getInstance().displayImage(imageUrl, singlePicture, ImageOptions.createDisplayOptions());
		}
	}

	/**
	 * Each slot takes the image at its own index, so a list with one URL fills only picture1.
	 */
	private void loadTwoImages(NewsItem newsItem) {
		String imageUrl1 = null;
		if (newsItem != null && newsItem.getImages() != null && newsItem.getImages().size() > 0) {
			imageUrl1 = newsItem.getImages().get(0);
		} 
		String imageUrl2 = null;
		if (newsItem != null && newsItem.getImages() != null && newsItem.getImages().size() > 1) {
			imageUrl2 = newsItem.getImages().get(1);
		}
		
		if (!TextUtils.isEmpty(imageUrl1) && picture1 != null) {
			ImageLoader.getInstance().displayImage(imageUrl1, picture1, ImageOptions.createDisplayOptions());
		}
		if (!TextUtils.isEmpty(imageUrl2) && picture2 != null) {
			ImageLoader.getInstance().displayImage(imageUrl2, picture2, ImageOptions.createDisplayOptions());
		}
	}
	
	/**
	 * Same as the two-image case with a third slot; for example, two URLs fill picture1 and
	 * picture2 and leave picture3 unchanged.
	 */
	private void loadThreeImages(NewsItem newsItem) {
		String imageUrl1 = null;
		if (newsItem != null && newsItem.getImages() != null && newsItem.getImages().size() > 0) {
			imageUrl1 = newsItem.getImages().get(0);
		} 
		String imageUrl2 = null;
		if (newsItem != null && newsItem.getImages() != null && newsItem.getImages().size() > 1) {
			imageUrl2 = newsItem.getImages().get(1);
		}
		String imageUrl3 = null;
		if (newsItem != null && newsItem.getImages() != null && newsItem.getImages().size() > 2) {
			imageUrl3 = newsItem.getImages().get(2);
		}
		
		if (!TextUtils.isEmpty(imageUrl1) && picture1 != null) {
			ImageLoader.getInstance().displayImage(imageUrl1, picture1, ImageOptions.createDisplayOptions());
		}
		if (!TextUtils.isEmpty(imageUrl2) && picture2 != null) {
			ImageLoader.getInstance().displayImage(imageUrl2, picture2, ImageOptions.createDisplayOptions());
		}
		if (!TextUtils.isEmpty(imageUrl3) && picture3 != null) {
			ImageLoader.getInstance().displayImage(imageUrl3, picture3, ImageOptions.createDisplayOptions());
		}
	}
}
