/*
 * Builds a chapter row in code. The price sits at the right edge, a struck-through original price
 * to its left, then an icon slot stacking a coin, a download hint and a download-progress frame,
 * and the chapter name fills the space on the left. Views are chained right to left through
 * RelativeLayout LEFT_OF rules on fixed ids 8691, 8692 and 8690, so those ids must stay distinct.
 * Callers fill the row through setters for name, price, colors, icon visibility and download
 * progress, and progress maps a percentage onto eight numbered waiting drawables. ThemeManager's
 * applyTextTheme or applyImageTheme is called again after each color or image change.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.activity.ActivityTracker;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;

/**
 * ROChapterItem.java
 * Book Chapter Item
 */
public class ROChapterItem extends RelativeLayout {

    /**
     * Public so callers can reach the name view directly; it shows up to two lines.
     */
    public TextView chapterNameView;
    
    private ImageView coinIcon;
    private ImageView hintDownloadIcon;

    /**
     * Padded frame with a selector background that overlays the waiting icon and percent text;
     * setWaittingClickListener attaches its click handler.
     */
    private FrameLayout waittingLayout;
    private ImageView waittingIcon;
    private TextView percentText;

    public TextView priceView;
    public TextView originalPriceView;
    private Context context;
    /**
     * Highest waiting level, one less than ActivityTracker's count for "download_waitting"; for
     * example, nine resources give 8.
     */
    private int waittingMaxLevel;
    /**
     * Five dp converted to pixels once when the class is loaded, used as padding on every side of
     * the progress frame.
     */
    private static final int iconPadding = AppUtils.dipToPx(5f);
    /**
     * Identifier set by callers and returned as given; the view does not read it.
     */
    private String itemId;


    @SuppressWarnings("deprecation")
    public ROChapterItem(final Context context) {
        super(context);
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        waittingMaxLevel = ActivityTracker.getResourceCount("download_waitting") - 1;
        // Full-height price at the right edge; it anchors the LEFT_OF chain.
        LayoutParams priceParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        priceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        priceParams.addRule(RelativeLayout.CENTER_VERTICAL);
        priceView = new TextView(context);
        priceView.setTextSize(15f);
        // The 10 is raw pixels, not dp.
        priceParams.setMargins(0, 0, 10, 0);
        // originalPriceParams refers to this id through LEFT_OF, so changing it detaches the
        // original price from the price.
        priceView.setId(8691);
        priceView.setSingleLine();
        priceView.setGravity(Gravity.CENTER_VERTICAL);
        ThemeManager.getInstance().applyTextTheme(priceView, false);
        addView(priceView, priceParams);

        LayoutParams originalPriceParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        originalPriceParams.addRule(RelativeLayout.LEFT_OF, 8691);
        originalPriceParams.addRule(RelativeLayout.CENTER_VERTICAL);
        originalPriceParams.rightMargin = AppUtils.dipToPx(3f);
        originalPriceView = new TextView(context);
        originalPriceView.setTextSize(13f);
        priceParams.setMargins(0, 0, 10, 0);
        originalPriceView.setId(8692);
        originalPriceView.setSingleLine();
        originalPriceView.setGravity(Gravity.CENTER_VERTICAL);
        originalPriceView.setTextColor(context.getResources().getColor(R.color.sc_gray4));
        // Draws the original price struck through; it stays hidden until setCoinOriginal gets a
        // non-empty value.
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.setVisibility(GONE);
        addView(originalPriceView, originalPriceParams);

        LayoutParams coinLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        coinLayoutParams.addRule(RelativeLayout.LEFT_OF, 8692);
        coinLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        coinLayoutParams.rightMargin = AppUtils.dipToPx(3f);
        FrameLayout coinLayout = new FrameLayout(context);
        // The name view's LEFT_OF rule uses this id.
        coinLayout.setId(8690);
        addView(coinLayout, coinLayoutParams);

        // The coin is a centered 15dp square; setGiftCoin later resizes these same params to 18 by
        // 12dp.
        FrameLayout.LayoutParams coinParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        coinParams.gravity = Gravity.CENTER;
        coinParams.height = AppUtils.dipToPx(15f);
        coinParams.width = AppUtils.dipToPx(15f);

        // One params object is shared by the hint icon, the progress frame and both of the frame's
        // children, so changing it later affects all of them.
        FrameLayout.LayoutParams ohterParmas = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ohterParmas.gravity = Gravity.CENTER;

        coinIcon = new ImageView(context);
        coinIcon.setImageResource(R.drawable.sc_panda_coin);
        coinLayout.addView(coinIcon, coinParams);

        // The coin, hint and progress frame overlap in one slot; the visibility setters choose
        // which shows.
        hintDownloadIcon = new ImageView(context);
        hintDownloadIcon.setImageResource(R.drawable.sc_item_download_selector);
        coinLayout.addView(hintDownloadIcon, ohterParmas);

        waittingLayout = new FrameLayout(context);
        waittingLayout.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        waittingLayout.setBackgroundResource(R.drawable.sc_transparent_black_selector);
        waittingLayout.setId(8593);
        coinLayout.addView(waittingLayout, ohterParmas);

        waittingIcon = new ImageView(context);
        // Starts at level 1, the same state setWaittingPercent uses for a negative percent.
        setWaittingDrawable(1);
        ThemeManager.getInstance().applyImageTheme(waittingIcon, false);
        waittingLayout.addView(waittingIcon, ohterParmas);

        percentText = new TextView(context);
        percentText.setGravity(Gravity.CENTER);
        percentText.setText("0%");
        percentText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        percentText.setTextColor(Color.BLACK);
        percentText.setVisibility(View.GONE);
        ThemeManager.getInstance().applyTextTheme(percentText,false);
        waittingLayout.addView(percentText, ohterParmas);

        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The name runs from the left edge up to the icon slot, so long names stop before the
        // icons instead of running under them.
        nameParams.addRule(RelativeLayout.LEFT_OF, 8690);
        chapterNameView = new TextView(context);
        chapterNameView.setTextSize(17f);
        chapterNameView.setMaxLines(2);
        chapterNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        chapterNameView.setPadding(10, 0, 10, 0);
        chapterNameView.setGravity(Gravity.LEFT);
        ThemeManager.getInstance().applyTextTheme(chapterNameView, false);
        addView(chapterNameView, nameParams);

        LayoutParams bottomLineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        bottomLineParams.addRule(ALIGN_PARENT_BOTTOM);
    }
    
    /**
     * The current chapter gets blue bold text and any other chapter black normal text, on both the
     * price and the name.
     */
    public void setLightCurrentIndexView(boolean isCurrentIndex) {
        int color = isCurrentIndex ? Color.BLUE : Color.BLACK;
        int textStyle = isCurrentIndex ? Typeface.BOLD : Typeface.NORMAL;
        priceView.setTextColor(color);
        priceView.setTypeface(Typeface.DEFAULT, textStyle);
        ThemeManager.getInstance().applyTextTheme(priceView, false);
        chapterNameView.setTextColor(color);
        chapterNameView.setTypeface(Typeface.DEFAULT, textStyle);
        ThemeManager.getInstance().applyTextTheme(chapterNameView, false);
    }

    /**
     * A null name keeps the text already shown.
     */
    public void setChapterName(String name) {
        if (name != null) {
            chapterNameView.setText(name);
        }
    }

    /**
     * "0" shows the localized free label; other strings show as given, for example "12" stays
     * "12"; null keeps the old text.
     */
    public void setChapterPrice(String price) {
        if (price != null) {

            if (price.equals("0")) {
                priceView.setText(context.getString(R.string.sc_free));
            } else {
                priceView.setText(price);
            }
        }
    }

    /**
     * A non-empty original price shows the struck-through view and turns the price red. Empty or
     * null only hides it and leaves the red price, so setColor or setLightCurrentIndexView must
     * restore the color.
     */
    public void setCoinOriginal(String coinPrice) {
        if (!TextUtils.isEmpty(coinPrice)) {
            originalPriceView.setVisibility(VISIBLE);
            originalPriceView.setText(coinPrice);
            priceView.setTextColor(context.getResources().getColor(R.color.sc_red1));
            ThemeManager.getInstance().applyTextTheme(priceView, false);
        } else {
            originalPriceView.setVisibility(GONE);
        }
    }

    /**
     * Switches to the gift-coin image and resizes the existing params in place to 18dp wide by
     * 12dp high; no method here returns to the 15dp coin.
     */
    public void setGiftCoin() {
        coinIcon.setImageResource(R.drawable.sc_gift_coin);
        FrameLayout.LayoutParams coinParams = (FrameLayout.LayoutParams) coinIcon.getLayoutParams();
        coinParams.gravity = Gravity.CENTER;
        coinParams.height = AppUtils.dipToPx(12f);
        coinParams.width = AppUtils.dipToPx(18f);
        coinIcon.setLayoutParams(coinParams);
    }

    public void setCoinVisibility(int visibility) {
        coinIcon.setVisibility(visibility);
    }

    public void setHintDownloadVisibility(int visibility) {
        hintDownloadIcon.setVisibility(visibility);
    }

    public void setWaittingDownloadVisibility(int visibility) {
        waittingLayout.setVisibility(visibility);
    }

    /**
     * Below 0 shows "0%" at level 1, and 100 or more shows the completion text at level 8.
     * Otherwise the level is max(1, waittingMaxLevel * percent / 100) with integer division: with
     * max level 8, 40 gives 320 / 100 = 3 and 5 gives 0, raised to 1.
     */
    public void setWaittingPercent(int percent) {
        if (percent < 0) {
            percentText.setText(String.format("%d%%", 0));
            setWaittingDrawable(1);
        } else if (percent >= 100) {
            percentText.setText(R.string.sc_pad_text_complete);
            setWaittingDrawable(8);
        } else {
            percentText.setText(String.format("%d%%", percent));
            // A max level below 1 always yields level 1, and one above 8 can yield levels over 8,
            // which setWaittingDrawable ignores, leaving the previous icon.
            setWaittingDrawable(Math.max(1, waittingMaxLevel * percent / 100));
        }
        ThemeManager.getInstance().applyTextTheme(percentText,false);
        ThemeManager.getInstance().applyImageTheme(waittingIcon, false);
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String id) {
        this.itemId = id;
    }

    public void setWaittingClickListener(OnClickListener clickListener) {
        if (waittingLayout != null)
            waittingLayout.setOnClickListener(clickListener);
    }

    /**
     * Both overloads set the same color, or state list, on the name and the price and then reapply
     * the text theme to each.
     */
    public void setColor(int color) {
        chapterNameView.setTextColor(color);
        ThemeManager.getInstance().applyTextTheme(chapterNameView, false);
        priceView.setTextColor(color);
        ThemeManager.getInstance().applyTextTheme(priceView, false);
    }

    public void setColor(ColorStateList colorStateList) {
        chapterNameView.setTextColor(colorStateList);
        ThemeManager.getInstance().applyTextTheme(chapterNameView, false);
        priceView.setTextColor(colorStateList);
        ThemeManager.getInstance().applyTextTheme(priceView, false);
    }

    /**
     * Only levels 1 through 8 change the icon; any other value leaves the current drawable in
     * place.
     */
    private void setWaittingDrawable(int level) {
        if (waittingIcon != null
                && level > 0 && level <= 8) {
            switch (level) {
                case 0:
                        waittingIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.sc_download_waitting_0));
                        break;
                case 1:
                        waittingIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.sc_download_waitting_1));
                    break;
                case 2:
                        waittingIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.sc_download_waitting_2));
                    break;
                case 3:
                        waittingIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.sc_download_waitting_3));
                    break;
                case 4:
                        waittingIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.sc_download_waitting_4));
                    break;
                case 5:
                        waittingIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.sc_download_waitting_5));
                    break;
                case 6:
                        waittingIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.sc_download_waitting_6));
                    break;
                case 7:
                        waittingIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.sc_download_waitting_7));
                    break;
                case 8:
                        waittingIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.sc_download_waitting_8));
                    break;
            }
        }
    }
}
