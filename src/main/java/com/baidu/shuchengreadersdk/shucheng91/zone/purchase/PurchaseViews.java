/*
 * Builds the Android views and dialogs for buying book chapters: a single-chapter confirm panel, a
 * two-column grid of batch sale offers, and an auto-buy toggle row, all assembled in code rather
 * than from layouts except the single-chapter panel. showPurchaseDialog and
 * showBatchPurchaseDialog create the dialog first and then add sections that need it. The batch
 * grid and the auto-buy row start out as empty containers and are filled later: the grid after an
 * async load on the main looper, the row from PurchaseStateCache or after an action request. The
 * package-level methods showSaleList, hideLayout, applyAutoBuyState and onAutoBuyChecked are the
 * entry points those callbacks and listeners use to finish or act on the views.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.SaleBean;
import com.baidu.shuchengreadersdk.netprotocol.SaleBean.SaleInfo;
import com.baidu.shuchengreadersdk.netprotocol.UserInfoBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.ui.Span.BulletSquareSpan;
import com.baidu.shuchengreadersdk.shucheng.ui.account.AccountManager;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadSource;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.DialogSize;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.SensorsTracker;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.ReaduserdoNdAction;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;

import java.util.ArrayList;

/**
 * Holds only static factory and helper methods; every view it returns is created fresh per call,
 * so callers own it and nothing is shared between dialogs except the AccountManager and
 * PurchaseStateCache singletons.
 */
public class PurchaseViews {

    /**
     * Inflates the single-chapter panel and fills it from the arguments and the current account
     * balance. onClickListener drives the checkbox, okListener the confirm button and
     * cancelListener the cancel button; isChecked only sets the checkbox's initial selected state.
     */
    public static View buildSingleChapterPurchaseView(Activity activity, String name, String price, boolean isChecked, View.OnClickListener
            onClickListener, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.sc_single_chapter_purchase, null);

        // title.
        TextView chapterName = (TextView) root.findViewById(R.id.scp_chapter_name);
        chapterName.setText(name);

        // price.
        TextView textPrice = (TextView) root.findViewById(R.id.scp_price);
        // The price string is in hundredths of the displayed unit, so "150" shows as 1.5 followed
        // by the yuan suffix; an empty or null price shows 0.0.
        float floatPrice = 0;
        if (!TextUtils.isEmpty(price)) {
            floatPrice = Float.parseFloat(price) / 100;
        }
        textPrice.setText(floatPrice + textPrice.getResources().getString(R.string.sc_yuan));

        // balance.
        TextView textUserBalance = (TextView) root.findViewById(R.id.scp_user_balance);

        // checkbox.
        TextView textChecked = (TextView) root.findViewById(R.id.scp_check);
        textChecked.setSelected(isChecked);
        textChecked.setOnClickListener(onClickListener);

        // ok btn.
        TextView textBtnOK = (TextView) root.findViewById(R.id.scp_btn_confirm);
        textBtnOK.setOnClickListener(okListener);

        // user's balance not enough.
        TextView textNotEnough = (TextView) root.findViewById(R.id.scp_balance_not_enough);
        // The refresh callback is added before refreshUserInfo is called, and the view below is
        // then filled right away from whatever getUserInfo currently holds, so the panel never
        // waits for the network.
        AccountManager.getInstance().addListener(new BalanceRefreshCallback(textBtnOK, textNotEnough, textUserBalance, price, activity));
        AccountManager.getInstance().refreshUserInfo();
        float coinBalance = 0L;
        float giftBalance = 0L;
        int messageId = 0;
        UserInfoBean userInfoBean = AccountManager.getInstance().getUserInfo();
        // With no user info both balances stay 0 and the message switches to the load-error text,
        // so the warning branch below is taken for any positive price.
        if (userInfoBean != null) {
            coinBalance = userInfoBean.getUserTotalCoin();
            giftBalance = userInfoBean.getUserTotalGiftCoin();
            messageId = R.string.sc_balance_not_enough;
        } else {
            messageId = R.string.sc_balance_get_error;
        }

        // Coin and gift balances are summed before the comparison; the confirm button keeps the
        // same text and color in both branches, and only the insufficient branch swaps its
        // background and shows the orange warning line.
        if ((coinBalance + giftBalance) < Float.parseFloat(price)) {
            textBtnOK.setBackgroundResource(R.drawable.sc_adg_btn_default_selector);
            textBtnOK.setTextColor(activity.getResources().getColor(R.color.sc_adg_btn_positive_text_color));
            textBtnOK.setText(R.string.sc_common_btn_confirm);
            textNotEnough.setTextColor(activity.getResources()
                    .getColor(R.color.sc_orange4));
            textNotEnough.setText(messageId);
            textNotEnough.setVisibility(View.VISIBLE);
        } else {
            textBtnOK.setTextColor(activity.getResources().getColor(R.color.sc_adg_btn_positive_text_color));
            textBtnOK.setText(R.string.sc_common_btn_confirm);
            textNotEnough.setVisibility(View.GONE);
        }

        // balance.
        if (coinBalance > 0 && giftBalance > 0) {
            textUserBalance.setText((long) (coinBalance + giftBalance) + textUserBalance.getResources()
                    .getString(R.string.sc_book_coin_gift));
        } else if (coinBalance > 0) {
            textUserBalance.setText((long) (coinBalance + giftBalance) + textUserBalance.getResources()
                    .getString(R.string.sc_book_coin));
        } else if (giftBalance > 0) {
            textUserBalance.setText((long) (coinBalance + giftBalance) + textUserBalance.getResources()
                    .getString(R.string.sc_book_gift));
        } else {
            textUserBalance.setText("0" + textUserBalance.getResources()
                    .getString(R.string.sc_book_coin));
        }

        // cancel btn.
        TextView textBtnCancel = (TextView) root.findViewById(R.id.scp_btn_cancel);
        textBtnCancel.setTextColor(activity.getResources().getColor(R.color.sc_adg_btn_negative_text_color));
        textBtnCancel.setOnClickListener(cancelListener);

        return root;
    }

    /**
     * Dialog variant of the batch grid: tighter section padding and wider label padding, no host
     * to reveal, and the trailing divider left visible.
     */
    public static View createBatchPurchaseSection(Activity activity, CustomDialog dialog, String bookId, int chapterId,
                                                  View.OnClickListener onClickListener) {
        Rect2 sectionMarging = new Rect2(0, AppUtils.dipToPx(6), 0, AppUtils.dipToPx(8));
        int titleMarging = AppUtils.dipToPx(5);
        Rect2 labelPadding = new Rect2(AppUtils.dipToPx(20), 0, AppUtils.dipToPx(20), 0);
        int labelYPadding = AppUtils.dipToPx(15);

        View section = requestSaleList(activity, dialog, null, sectionMarging, titleMarging, labelPadding,
                labelYPadding, bookId, chapterId, onClickListener, false);

        return section;
    }

    /**
     * Variant embedded in the single-chapter dialog: host is the container that starts hidden and
     * is made visible once sale data arrives, and the divider under the grid is hidden.
     */
    public static View createBatchPurchaseSectionInto(Activity activity, CustomDialog dialog, LinearLayout host,
                                                      String bookId, int chapterId, View.OnClickListener onClickListener) {
        Rect2 sectionMarging = new Rect2(0, AppUtils.dipToPx(6), 0, AppUtils.dipToPx(17));
        int titleMarging = AppUtils.dipToPx(16);
        Rect2 labelPadding = new Rect2(AppUtils.dipToPx(10), 0, AppUtils.dipToPx(10), 0);
        int labelYPadding = AppUtils.dipToPx(9);

        View section = requestSaleList(activity, dialog, host, sectionMarging, titleMarging, labelPadding,
                labelYPadding, bookId, chapterId, onClickListener, true);

        return section;
    }

    /**
     * Returns an empty vertical section at once and starts the sale request; SaleLoadCallback
     * receives every layout argument plus the section so it can fill it later through showSaleList
     * or hide it through hideLayout.
     */
    private static View requestSaleList(Activity activity, CustomDialog dialog, LinearLayout host, Rect2 sectionMarging,
                                        final int titleMarging, Rect2 labelPadding, final int labelYPadding, String bookId, int chapterId,
                                        View.OnClickListener onClickListener, boolean isInAutobuy) {
        LinearLayout section = new LinearLayout(activity);
        section.setOrientation(LinearLayout.VERTICAL);
        section.setOnTouchListener(new ConsumeTouchListener());

        String saleUrl = NetParameters.getBatchPurchaseModeUrl("", bookId);

        // The loader is bound to the main looper so the callback that adds views runs on the UI
        // thread.
        ResourceLoader loader = new ResourceLoader(Looper.getMainLooper());
        SaleLoadCallback saleCallback = new SaleLoadCallback(activity, dialog, host, sectionMarging, titleMarging, labelPadding,
                labelYPadding, isInAutobuy, onClickListener, section);
        loader.loadAsync(LoadSource.ACT, 1011, saleUrl, BDWXResponse.class, null, "", saleCallback, false);

        return section;
    }

    /**
     * Merges the regular sale list with at most one custom offer, the first entry of the custom
     * list, marked with type 1 so createSaleGrid wires it through BuyClickListener instead of the
     * plain click listener. The regular list must be non-null, since ArrayList.addAll throws on
     * null.
     */
    static void showSaleList(Activity activity, CustomDialog dialog, SaleBean saleBean, LinearLayout host, Rect2 sectionMarging,
                             int titleMarging, Rect2 labelPadding, int labelYPadding, boolean isInAutobuy,
                             View.OnClickListener onClickListener, LinearLayout section) {
        ArrayList<SaleInfo> saleItems = new ArrayList<SaleInfo>();
        saleItems.addAll(saleBean.getPandaMulityWMLInfoList());
        if (saleBean.getCustomMulityWMLInfoList() != null && !saleBean.getCustomMulityWMLInfoList().isEmpty()) {
            SaleInfo customItem = (SaleInfo) saleBean.getCustomMulityWMLInfoList().get(0);
            customItem.setType(1);
            saleItems.add(customItem);
        }

        // Only the embedded variant reveals its host here; the standalone variant has no host and
        // is already inside the dialog.
        if (isInAutobuy && host != null) {
            host.setVisibility(View.VISIBLE);
        }

        createSaleGrid(activity, dialog, section, sectionMarging, titleMarging, labelPadding, labelYPadding, saleItems, onClickListener,
                isInAutobuy);
    }

    /**
     * Hides the whole section, used when there is nothing to show; a null section is ignored and
     * the dialog argument is not touched.
     */
    static void hideLayout(LinearLayout section, CustomDialog dialog) {
        if (section != null) {
            section.setVisibility(View.GONE);
        }
    }

    /**
     * Lays out the sale offers as rows of two inside a padded column under a title, then appends a
     * 1dp divider to host. Any missing argument or an empty list returns before anything is added,
     * leaving host empty.
     */
    private static void createSaleGrid(Activity activity, CustomDialog dialog, LinearLayout host, Rect2 sectionMarging,
                                       int titleMarging, Rect2 labelPadding, int labelYPadding, ArrayList<SaleInfo> saleItems,
                                       View.OnClickListener onClickListener, boolean isInAutobuy) {
        if (dialog == null || host == null || sectionMarging == null || labelPadding == null || saleItems == null || saleItems.isEmpty() ||
                onClickListener == null) {
            return;
        }

        LinearLayout selectorView = new LinearLayout(activity);
        selectorView.setOrientation(LinearLayout.VERTICAL);
        selectorView.setGravity(Gravity.CENTER_VERTICAL);
        selectorView.setPadding(sectionMarging.left, sectionMarging.top, sectionMarging.right, sectionMarging.bottom);
        host.addView(selectorView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The first entry of the chapter_sale string array is the grid title; the array must have
        // at least one entry.
        String[] headers = activity.getResources().getStringArray(R.array.chapter_sale);
        TextView textTitle = new TextView(activity);
        textTitle.setTextColor(activity.getResources().getColor(R.color.sc_gray1));
        textTitle.setTextSize(17);
        textTitle.setText(headers[0]);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.leftMargin = titleMarging;
        params.rightMargin = titleMarging;
        selectorView.addView(textTitle, params);

        LinearLayout selectorContainer = new LinearLayout(activity);
        selectorContainer.setOrientation(LinearLayout.VERTICAL);
        selectorContainer.setPadding(labelPadding.left, labelPadding.top, labelPadding.right, labelPadding.bottom);
        LinearLayout.LayoutParams containerGridLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        containerGridLp.gravity = Gravity.TOP;
        containerGridLp.topMargin = AppUtils.dipToPx(13);
        selectorView.addView(selectorContainer, containerGridLp);

        // Row count is the item count divided by two, rounded up: 5 items give 3 rows, and the
        // sixth slot is filled with a placeholder.
        int count = (saleItems.size() % 2 == 0) ? (saleItems.size() / 2) : (saleItems.size() / 2 + 1);

        // One weighted params object is shared by both slots so the two items in a row split the
        // width equally around the fixed 14dp spacer.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.weight = 1;

        LinearLayout.LayoutParams separatorLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        separatorLp.width = AppUtils.dipToPx(14);

        for (int rows = 0; rows < count; rows++) {
            LinearLayout line = new LinearLayout(activity);
            line.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lineLp.gravity = Gravity.TOP;
            // Rows after the first get 10dp of top margin so only the gaps between rows are
            // spaced.
            lineLp.topMargin = (rows == 0) ? 0 : AppUtils.dipToPx(10);
            selectorContainer.addView(line, lineLp);

            for (int slot = 0; slot < 2; slot++) {
                // Items are taken in reading order: row 1, slot 0 is index 2.
                int saleIdx = rows * 2 + slot;

                View item = null;
                if (saleIdx < saleItems.size()) {
                    SaleInfo saleItem = saleItems.get(saleIdx);
                    if (saleItem != null) {
                        // Type 0 items carry their SaleInfo as the view tag for the shared click
                        // listener; other types get a BuyClickListener holding a copy of the
                        // SaleInfo together with the dialog and the original listener.
                        if (saleItem.getType() == 0) {
                            item = createSaleItemView(activity, saleItem);
                            item.setTag(saleItem);
                            item.setOnClickListener(onClickListener);
                        } else {
                            // custom sale.
                            SaleInfo customSale = new SaleInfo(saleItem);
                            View view = createSaleItemView(activity, saleItem);
                            view.setOnClickListener(new BuyClickListener(dialog, activity, customSale, view, onClickListener));
                            item = view;
                        }
                    }
                }

                // hidden item is used to fill the empty slot in current row.
                if (item == null) {
                    SaleInfo hAvSaleItem = new SaleInfo("4", "", 0, "0", "", 0L);
                    View hide = createSaleItemView(activity, hAvSaleItem);
                    // INVISIBLE rather than GONE keeps the placeholder's space, so a lone last
                    // item stays half width instead of stretching.
                    hide.setVisibility(View.INVISIBLE);
                    item = hide;
                }

                line.addView(item, contentParams);

                // The spacer goes only between slot 0 and slot 1, never after the last cell.
                if (slot != 1) {
                    // add margin after the first item.
                    View margin = new LinearLayout(activity);
                    line.addView(margin, separatorLp);
                }
            }
        }

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.height = AppUtils.dipToPx(1);
        lp2.topMargin = AppUtils.dipToPx(9);

        // The divider is inset 10dp on both sides and 9dp below the grid.
        lp2.leftMargin = lp2.rightMargin = AppUtils.dipToPx(10);
        LinearLayout vline = new LinearLayout(activity);
        vline.setBackgroundColor(selectorView.getResources().getColor(R.color.sc_gray13));
        vline.setVisibility(isInAutobuy ? View.GONE : View.VISIBLE);
        host.addView(vline, lp2);
    }

    /**
     * Each offer is a 54dp grey box with its name centered and a pressed-state selector as
     * foreground, so the highlight draws over the text. A discount of "-1" means no badge; any
     * other value is drawn into a corner badge pinned top-right.
     */
    private static View createSaleItemView(Context context, SaleInfo saleInfo) {
        FrameLayout item = new FrameLayout(context);
        Drawable d = context.getResources().getDrawable(R.drawable.sc_btn_sale_selector);
        item.setForeground(d);

        TextView text = new TextView(context);
        text.setBackgroundResource(R.drawable.sc_bg_grey_box);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(context.getResources().getColor(R.color.sc_black1));
        text.setTextSize(17);
        text.setText(saleInfo.getName());

        FrameLayout.LayoutParams textLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textLp.height = AppUtils.dipToPx(54);
        item.addView(text, textLp);

        // discount.
        if (!saleInfo.getDiscount().equals("-1")) {
            ImageView discount = new ImageView(context);
            Bitmap bm = createDiscountBadge(context, saleInfo.getDiscount());
            discount.setImageBitmap(bm);
            FrameLayout.LayoutParams discountLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            discountLp.gravity = Gravity.RIGHT | Gravity.TOP;
            item.addView(discount, discountLp);
        }

        return item;
    }

    /**
     * Draws the discount text onto a copy of the badge bitmap and returns it; if the drawable is
     * not a BitmapDrawable the result is null and the ImageView shows nothing.
     */
    private static Bitmap createDiscountBadge(Context context, String discountStr) {
        Drawable discountDrawable = context.getResources().getDrawable(R.drawable.sc_bg_sale_item_discount);
        Bitmap discountIcon = null;

        if (discountDrawable != null && discountDrawable instanceof BitmapDrawable) {
            discountIcon = ((BitmapDrawable) discountDrawable).getBitmap();
            // The copy is mutable ARGB_8888 because a Canvas can only draw into a mutable bitmap,
            // and drawing on the copy leaves the resource's shared bitmap untouched.
            discountIcon = discountIcon.copy(Bitmap.Config.ARGB_8888, true);

            int w = discountIcon.getWidth();
            int h = discountIcon.getHeight();

            Canvas drawCanvas = new Canvas(discountIcon);
            drawCanvas.save();
            // The canvas is turned 45 degrees about the top-left corner so the text runs along the
            // badge's diagonal.
            drawCanvas.rotate(45);

            float textSize = AppUtils.applyDimension(2, 11);
            Paint blodTextPaint = new Paint();
            blodTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            blodTextPaint.setSubpixelText(true);
            blodTextPaint.setAntiAlias(true);
            blodTextPaint.setTextAlign(Paint.Align.CENTER);
            blodTextPaint.setTextSize(textSize);
            blodTextPaint.setColor(Color.WHITE);

            // The text is centered at half the diagonal length and 3dp above the rotated axis: a
            // 40 by 40 pixel badge has a diagonal of about 56.6, so the text center sits about
            // 28.3 pixels along it.
            float diagnalW = w * 1.0f;
            float diagnalH = h * 1.0f;
            float diaLength = (float) Math.sqrt(diagnalW * diagnalW + diagnalH * diagnalH);

            drawCanvas.drawText(discountStr, diaLength / 2, -AppUtils.dipToPixelFloat(3), blodTextPaint);
            drawCanvas.rotate(-45);
            drawCanvas.save(Canvas.ALL_SAVE_FLAG);
            drawCanvas.restore();
        }

        return discountIcon;
    }

    /**
     * Builds a tappable option row from a string array resource whose first two entries are the
     * title and subtitle. Only the title view is clickable and carries extra as its tag; the
     * subtitle and arrow are laid over it in the same frame.
     */
    public static View createStyleItemView(Activity activity, int resId, IntHolder extra, View.OnClickListener l) {
        String[] style = activity.getResources().getStringArray(resId);

        FrameLayout root = new FrameLayout(activity);

        TextView styleTitle = new TextView(activity);
        styleTitle.setIncludeFontPadding(false);
        styleTitle.setGravity(Gravity.TOP | Gravity.LEFT);
        styleTitle.setBackgroundResource(R.drawable.sc_bg_style_item_selector);
        styleTitle.setTextColor(activity.getResources().getColorStateList(R.color.sc_uniform_black_red_selector));
        styleTitle.setTextSize(17);
        styleTitle.setText(style[0]);
        // The 30dp bottom padding and fixed 57dp height leave room for the subtitle pinned to the
        // bottom-left over the title's background.
        styleTitle.setPadding(AppUtils.dipToPx(15), AppUtils.dipToPx(7), 0, AppUtils.dipToPx(30));
        styleTitle.setTag(extra);
        styleTitle.setOnClickListener(l);

        FrameLayout.LayoutParams titleLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.height = AppUtils.dipToPx(57);
        root.addView(styleTitle, titleLp);

        TextView styleSubTitle = new TextView(activity);
        styleSubTitle.setIncludeFontPadding(false);
        styleSubTitle.setTextColor(activity.getResources().getColor(R.color.sc_gray4));
        styleSubTitle.setTextSize(11);
        styleSubTitle.setText(style[1]);
        styleSubTitle.setPadding(AppUtils.dipToPx(15), 0, AppUtils.dipToPx(30), 0);

        FrameLayout.LayoutParams subTitleLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        subTitleLp.gravity = Gravity.LEFT | Gravity.BOTTOM;
        subTitleLp.bottomMargin = AppUtils.dipToPx(8);
        root.addView(styleSubTitle, subTitleLp);

        TextView styleArrow = new TextView(activity);
        styleArrow.setBackgroundResource(R.drawable.sc_right_more_selector);
        // Text size 0 makes the arrow view size to its background drawable alone.
        styleArrow.setTextSize(0);

        FrameLayout.LayoutParams arrowLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowLp.gravity = Gravity.CENTER | Gravity.RIGHT;
        arrowLp.rightMargin = AppUtils.dipToPx(15);
        root.addView(styleArrow, arrowLp);

        return root;
    }

    /**
     * Standalone auto-buy row with no host to reveal and no sale context.
     */
    public static View createAutoBuyRow(Activity activity, String bookId, int chapterId) {
        Rect2 label = new Rect2(AppUtils.dipToPx(15), AppUtils.dipToPx(7), AppUtils.dipToPx(15), AppUtils.dipToPx(8));
        return createAutoBuyLayout(activity, null, label, bookId, chapterId, false, false);
    }

    /**
     * Auto-buy row embedded in the purchase dialog; host is revealed when the row is built, and
     * autobuy is passed through as the checked flag.
     */
    public static View createAutoBuyView(Activity activity, LinearLayout host, String bookId, int chapterId, boolean autobuy) {
        Rect2 label = new Rect2(AppUtils.dipToPx(9), AppUtils.dipToPx(7), AppUtils.dipToPx(18), AppUtils.dipToPx(8));
        return createAutoBuyLayout(activity, host, label, bookId, chapterId, autobuy, true);
    }

    /**
     * Returns a section that is filled immediately when PurchaseStateCache already has a state for
     * this book and chapter, otherwise after the action request answers. The fixed id lets the
     * section be found in a view tree.
     */
    private static View createAutoBuyLayout(Activity activity, LinearLayout host, Rect2 labelPadding, String bookId, int chapterId,
                                            boolean autobuy, boolean isInSale) {
        LinearLayout section = new LinearLayout(activity);
        section.setId(19890713);
        section.setOrientation(LinearLayout.VERTICAL);
        section.setOnTouchListener(new NoopTouchListener());

        // A 57dp minimum height reserves the row's space when the state is known up front.
        section.setMinimumHeight(AppUtils.dipToPx(57));

        ResourceLoader loader = new ResourceLoader(Looper.getMainLooper());

        if (PurchaseStateCache.getInstance().hasValue(bookId, chapterId)) {
            int state = PurchaseStateCache.getInstance().getValue(bookId, chapterId);
            applyAutoBuyState(state, section, activity, host, labelPadding, autobuy, isInSale, bookId, chapterId, loader);
        } else {
            // make the section invisible before net action returns.
            section.setMinimumHeight(AppUtils.dipToPx(0));
            String actionUrl = ReaduserdoNdAction.buildReadByteAction("pandamulitywmlautourl");
            if (loader != null && !TextUtils.isEmpty(actionUrl)) {
                // PurchaseActionListener receives the same arguments applyAutoBuyState needs, so
                // it can finish the section when the answer arrives.
                NdActionDispatcher.openReadByte(actionUrl, new PurchaseActionListener(loader, bookId, chapterId, section, activity, host,
                        labelPadding, autobuy, isInSale));
            }
        }

        return section;
    }

    /**
     * State 0 shows the row unchecked, state 1 shows it checked, state 2 hides the section, and
     * any other value leaves the section empty. In states 0 and 1 the embedded variant also
     * reveals its host.
     */
    static void applyAutoBuyState(int autoBuyState, LinearLayout section, Activity activity, LinearLayout host, Rect2 padding,
                                  boolean checked, boolean isInSale, String bookId, int chapterId, ResourceLoader loader) {
        switch (autoBuyState) {
            case 0:
                if (isInSale && host != null) {
                    host.setVisibility(View.VISIBLE);
                }

                addAutoBuyRow(activity, section, padding, false, checked, bookId, chapterId, loader);
                break;
            case 1:
                if (isInSale && host != null) {
                    host.setVisibility(View.VISIBLE);
                }
                addAutoBuyRow(activity, section, padding, true, checked, bookId, chapterId, loader);
                break;
            case 2:
                if (section != null) {
                    section.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds a dotted divider and a row with a weighted two-line text column and a checkbox on the
     * right; hasBuySet sets the checkbox's selected state. A null activity, section or padding
     * adds nothing.
     */
    private static void addAutoBuyRow(Activity activity, LinearLayout section, Rect2 labelPadding, boolean hasBuySet, boolean checked,
                                      String bookId, int chapterId, ResourceLoader loader) {
        if (activity == null || section == null || labelPadding == null) {
            return;
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout dline = new LinearLayout(activity);
        dline.setBackgroundResource(R.drawable.sc_line_rank_style_repeat);
        section.addView(dline, lp);

        LinearLayout rowLayout = new LinearLayout(activity);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
        rowLayout.setPadding(labelPadding.left, labelPadding.top, labelPadding.right, labelPadding.bottom);

        section.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The sc_chapter_autobuy array must hold at least a title and a subtitle.
        String[] displayTitleText = activity.getResources().getStringArray(R.array.sc_chapter_autobuy);

        // make sure text can be align.
        LinearLayout textLayout = new LinearLayout(activity);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textLayoutLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The weight lets the text column take all remaining width, pushing the checkbox to the
        // right edge.
        textLayoutLp.weight = 1;
        rowLayout.addView(textLayout, textLayoutLp);

        TextView textTitle = new TextView(activity);
        textTitle.setIncludeFontPadding(false);
        textTitle.setTextColor(activity.getResources().getColor(R.color.sc_black6));
        textTitle.setTextSize(17);
        textTitle.setText(displayTitleText[0]);
        textLayout.addView(textTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textSubTitle = new TextView(activity);
        textSubTitle.setIncludeFontPadding(false);
        textSubTitle.setTextColor(activity.getResources().getColor(R.color.sc_gray4));
        textSubTitle.setTextSize(11);
        textSubTitle.setText(displayTitleText[1]);

        LinearLayout.LayoutParams subTitleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        subTitleLp.gravity = Gravity.TOP;
        subTitleLp.topMargin = AppUtils.dipToPx(6);
        textLayout.addView(textSubTitle, subTitleLp);

        // checkbox.
        TextView textChecked = new TextView(activity);
        textChecked.setBackgroundResource(R.drawable.sc_checkbox_2_selector);
        textChecked.setTextSize(0);
        textChecked.setSelected(hasBuySet);
        // ToggleClickListener gets the loader and ids so a tap can reach onAutoBuyChecked.
        textChecked.setOnClickListener(new ToggleClickListener(activity, loader, bookId, chapterId));

        rowLayout.addView(textChecked, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Collects views in display order: the optional header, then, when showSubItems is true, the
     * three style options separated by 1dp lines, then the optional footer. Each option is tagged
     * with its index 0 to 2.
     */
    private static ArrayList<View> buildPurchaseItems(Activity activity, View sectionHeader, View sectionFooter, boolean showSubItems,
                                                      View.OnClickListener onClickListener) {
        ArrayList<View> items = new ArrayList<View>();

        // section header.
        if (sectionHeader != null) {
            items.add(sectionHeader);
        }

        if (showSubItems) {
            // create items.
            int[] titles = new int[]{R.array.sc_chapter_free, R.array.sc_chapter_charge, R.array.sc_chapter_residual};

            int sz = titles.length;
            for (int i = 0; i < sz; i++) {
                View child = createStyleItemView(activity, titles[i], new IntHolder(i), onClickListener);
                items.add(child);

                // add line if needed.
                if (i != (sz - 1)) {
                    LinearLayout line = new LinearLayout(activity);
                    line.setBackgroundColor(child.getResources().getColor(R.color.sc_gray13));

                    LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    lineLp.leftMargin = lineLp.rightMargin = AppUtils.dipToPx(6);
                    lineLp.height = AppUtils.dipToPx(1);
                    line.setLayoutParams(lineLp);
                    line.setMinimumHeight(AppUtils.dipToPx(1));

                    items.add(line);
                }
            }
        }

        // section footer.
        if (sectionFooter != null) {
            items.add(sectionFooter);
        }

        return items;
    }

    /**
     * Collects the header, a recharge-tips title, one bulleted line per sc_recharge_tips entry,
     * and the footer, skipping a null header or footer.
     */
    private static ArrayList<View> buildRechargeTipItems(Activity activity, View sectionHeader, View sectionFooter) {
        ArrayList<View> items = new ArrayList<View>();

        // section header.
        if (sectionHeader != null) {
            items.add(sectionHeader);
        }

        TextView text = new TextView(activity);
        text.setTextColor(activity.getResources().getColor(R.color.sc_black1));
        text.setTextSize(19);
        text.setText(R.string.sc_tip_title_humoral);
        text.setPadding(AppUtils.dipToPx(12), AppUtils.dipToPx(14), AppUtils.dipToPx(10), AppUtils.dipToPx(10));

        items.add(text);

        // create items.
        String[] tips = activity.getResources().getStringArray(R.array.sc_recharge_tips);
        for (String s : tips) {
            items.add(createTipItem(activity, s));
        }

        // section footer.
        if (sectionFooter != null) {
            items.add(sectionFooter);
        }

        return items;
    }

    private static View createTipItem(Activity activity, String s) {
        SpannableString ss = new SpannableString(s);
        // A zero-length BulletSquareSpan is set at the start of the text, with a 10dp size, a red
        // color and a 6dp gap.
        ss.setSpan(new BulletSquareSpan(AppUtils.dipToPx(10), Color.rgb(242, 81, 61), AppUtils.dipToPx(6)), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView text = new TextView(activity);
        text.setText(ss);
        text.setTextColor(activity.getResources().getColor(R.color.sc_gray1));
        text.setTextSize(16);
        text.setPadding(AppUtils.dipToPx(12), 0, AppUtils.dipToPx(12), 0);

        return text;
    }

    /**
     * A ScrollView takes a single child, so every item is added to one vertical LinearLayout that
     * becomes that child. Null entries are skipped and a null or empty list leaves the host empty.
     */
    private static void fillScrollView(Activity activity, ScrollView scrollPane, ArrayList<View> items) {
        scrollPane.setFadingEdgeLength(0);
        LinearLayout host = new LinearLayout(activity);
        host.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollPane.addView(host, lp);

        if (items != null && !items.isEmpty()) {
            LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            int sz = items.size();
            for (int i = 0; i < sz; i++) {
                View child = items.get(i);
                if (child != null) {
                    host.addView(child, itemLp);
                }
            }
        }
    }

    /**
     * Builds and shows the single-chapter dialog with an optional hidden section below it for
     * batch offers and auto-buy. o1 drives the checkbox, o2 the confirm button, o3 the cancel
     * button and the back key. The dialog is returned even when the activity is finishing and it
     * was not shown.
     */
    public static CustomDialog showPurchaseDialog(final Activity activity, final String title, String price, final OnCheckChangeListener o1,
                                                  final OnCancelListener o2, final OnTapListener o3, final View.OnClickListener l,
                                                  final String bookId, final int chapterIndex, final boolean gotoBatch, final boolean gotoAutobuy) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(R.string.sc_buy_confirm);

        LinearLayout layout = new LinearLayout(activity);

        builder.setView(layout);

        // The dialog is created before the sections because the batch grid keeps a reference to it
        // for its custom-offer listener.
        CustomDialog buyDialog = builder.create();
        buyDialog.setCanceledOnTouchOutside(false);

        // The extra sections are built only when DownloadManager2 reports no live task.
        boolean needsList = !DownloadManager2.isTaskAlive();

        LinearLayout sectionContainer = new LinearLayout(activity);
        sectionContainer.setOrientation(LinearLayout.VERTICAL);
        // The container starts GONE and is revealed only by the async callbacks once sale data or
        // an auto-buy state arrives, so the dialog shows just the single-chapter panel until then.
        sectionContainer.setVisibility(View.GONE);

        if (needsList) {
            LinearLayout buySection = new LinearLayout(activity);
            buySection.setOrientation(LinearLayout.VERTICAL);
            int margin = AppUtils.dipToPx(0);
            buySection.setPadding(margin, margin, margin, 0);

            sectionContainer.addView(buySection, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            View batchSection = null;
            // gotoAutobuy controls the batch sale grid, and gotoBatch together with a logged-in
            // user controls the auto-buy row.
            if (gotoAutobuy) {
                batchSection = createBatchPurchaseSectionInto(activity, buyDialog, sectionContainer, bookId, chapterIndex, l);
            }

            View autoSection = null;
            if (gotoBatch && UserSession.isLoggedIn()) {
                autoSection = createAutoBuyView(activity, sectionContainer, bookId, chapterIndex, gotoAutobuy);
            }

            final boolean usePage = (ReaderSettings.getInstance().getReadMode() != 0) && (activity instanceof TextViewerActivity);

            // When the reader is a TextViewerActivity in a non-zero read mode, the sections built
            // above are not attached anywhere.
            if (usePage) {
                // do nothing.
            } else {
                boolean isVert = false;
                // Passing false means no style options are added, so the list holds only the batch
                // section and the auto-buy row.
                ArrayList<View> buyItems = buildPurchaseItems(activity, batchSection, autoSection, isVert, null);

                ScrollView scrollPane = new ScrollView(activity);
                fillScrollView(activity, scrollPane, buyItems);
                scrollPane.setBackgroundColor(activity.getResources().getColor(R.color.sc_white5));

                buySection.addView(scrollPane, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        layout.setOrientation(LinearLayout.VERTICAL);

        View buyChapterView = buildSingleChapterPurchaseView(activity, title, price, true, new SelectionClickListener(o1),
                new ItemClickListener(o2), new ViewClickForwarder(o3));

        layout.addView(buyChapterView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(sectionContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buyDialog.setOnKeyListener(new BackKeyListener(o3));

        if (activity != null && !activity.isFinishing()) {

            if (activity != null && activity instanceof TextViewerActivity) {
                TextViewerActivity textReaderActivity = (TextViewerActivity) activity;
                // The reader's pending flag is set before the dialog is shown.
                textReaderActivity.setPendingFlag(true);
            }
            buyDialog.show();

            // The page view is tracked only when the dialog is actually shown.
            SensorsTracker.trackPageView(ApplicationInit.appContext, "baiduBookSDKPayFlvPage", null);
        }

        return buyDialog;
    }

    /**
     * Builds and shows a full-width dialog of optional batch offers, an optional auto-buy row and
     * recharge tips inside a scroll view. l is passed to the batch grid and l2 is not used here.
     */
    public static CustomDialog showBatchPurchaseDialog(Activity activity, final View.OnClickListener l, final View.OnClickListener l2,
                                                       final String bookId, final int chapterIndex, boolean gotoBatch, boolean gotoAutobuy) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(R.string.sc_batch_buy);

        View autoBuyRow = null;
        if (gotoBatch && UserSession.isLoggedIn()) {
            autoBuyRow = createAutoBuyRow(activity, bookId, chapterIndex);
        }

        FinishOnClickListener finishClickListener = new FinishOnClickListener(activity);
        FinishOnKeyListener keyListener = new FinishOnKeyListener(activity);

        builder.setNegativeButton(R.string.sc_close, finishClickListener);
        builder.setOnKeyListener(keyListener);

        ScrollView scrollPane = new ScrollView(activity);
        // The scroll pane is given to the builder empty and filled after the dialog exists, since
        // the batch section needs the dialog.
        builder.setView(scrollPane);
        builder.setSize(DialogSize.MATCH_SCREEN_WIDTH);

        CustomDialog buyDialog = builder.create();
        buyDialog.setCanceledOnTouchOutside(false);

        View batchSection = null;
        if (gotoAutobuy) {
            batchSection = createBatchPurchaseSection(activity, buyDialog, bookId, chapterIndex, l);
        }

        ArrayList<View> tipItems = buildRechargeTipItems(activity, batchSection, autoBuyRow);

        fillScrollView(activity, scrollPane, tipItems);

        if (activity != null && !activity.isFinishing()) {
            buyDialog.show();

            SensorsTracker.trackPageView(ApplicationInit.appContext, "baiduBookSDKPayFlvPage", null);
        }

        return buyDialog;
    }

    /**
     * Sends the checkbox's current selected state to the auto-buy action, 1 for selected and 0
     * otherwise, after showing the waiting indicator. Nothing is sent when cb or loader is null or
     * the action URL is empty.
     */
    static void onAutoBuyChecked(Activity activity, View cb, ResourceLoader loader, String bookId, int chapterId) {
        if (cb == null) {
            return;
        }

        boolean checked = cb.isSelected();
        if (loader != null) {
            String actionUrl = ReaduserdoNdAction.buildReadUserDoAction("pandamulitywmlautoactionurl");
            if (!TextUtils.isEmpty(actionUrl)) {
                setActivityFullscreen(activity);
                // For bookId "123", chapter 5 and a selected box the post data becomes
                // "&id=123&restype=5&statetype=1".
                String postData = appendIdAndRestype("", bookId, chapterId);
                postData = appendStateType(postData, checked ? 1 : 0);
                NdActionDispatcher.openUserDo(activity, actionUrl, postData, null, null);
            }
        }
    }

    /**
     * Appends the id and restype pairs to postData as-is; an empty postData yields a string that
     * starts with "&".
     */
    public static String appendIdAndRestype(String postData, String bookId, int chapterId) {
        StringBuilder sb = new StringBuilder(postData);
        sb.append("&").append("id=" + bookId);
        sb.append("&").append("restype=" + chapterId);
        return sb.toString();

    }

    /**
     * Appends the statetype pair in the same ampersand-prefixed form.
     */
    public static String appendStateType(String postData, int state) {
        StringBuilder sb = new StringBuilder(postData);
        sb.append("&").append("statetype=" + state);
        return sb.toString();
    }

    /**
     * Shows the cancelable waiting indicator when the activity is a BaseActivity; any other
     * activity gets nothing.
     */
    private static void setActivityFullscreen(Activity activity) {
        if (activity != null && activity instanceof BaseActivity) {
            BaseActivity textReaderActivity = (BaseActivity) activity;
            textReaderActivity.showWaitingCancelable(true, 0);
        }
    }

}
