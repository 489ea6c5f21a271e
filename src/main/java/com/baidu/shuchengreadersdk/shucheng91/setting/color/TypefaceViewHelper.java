/*
 * Fills one font list row from a TypefaceEntity: the name, the size line, the price area, and the
 * right-hand radio, install button or progress panel. Rows of order 2 show their name as a cached
 * image when a fresh one exists; otherwise FontFileDownloadThread fetches it and ThumbnailHandler
 * draws it. Other rows show the name as text set in the font itself. Status 1 on an order other
 * than 2 shows the use radio and makes the right panel clickable; every other case shows the
 * install button or, while a download id is active, a progress bar. One shared instance is
 * provided through TypefaceViewHelperHolder.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.ScreenSize;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

public class TypefaceViewHelper {

    TypefaceViewHelper() {

    }

    /**
     * Returns the single instance created when TypefaceViewHelperHolder is loaded.
     */
    public static TypefaceViewHelper getInstance() {
        return TypefaceViewHelperHolder.instance;
    }

    /**
     * Does nothing for null data, so a recycled row keeps its previous contents.
     */
    public void bindView(View contentView, TypefaceEntity data, View.OnClickListener listener) {
        if (data != null) {
            bindName((TextView) contentView.findViewById(R.id.typeface_name),
                    (ImageView) contentView.findViewById(R.id.typeface_name_image), data);
            bindSize((TextView) contentView.findViewById(R.id.typeface_size), data);
            bindPrice((TextView) contentView.findViewById(R.id.typeface_other),
                    (TextView) contentView.findViewById(R.id.typeface_price),
                    contentView.findViewById(R.id.img_panda_coin), data);
            bindButtons(contentView, data, listener);
        }
    }

    private void bindName(TextView name, ImageView nameBmp, TypefaceEntity data) {
        // For every order other than 2 the name is drawn as text, using getPrice() as the
        // displayed name and the entity's own typeface.
        if (data.getOrder() != 2) {
            nameBmp.setVisibility(View.GONE);
            name.setVisibility(View.VISIBLE);
            name.setText(data.getPrice());
            name.setTypeface(this.loadTypeface(data));
        } else {
            // The cache file name is built from getPrice(), so entities with the same value share
            // one image.
            String cacheFile = PathUtil.getCachePath(
                    "/temp/font/list/" + data.getPrice() + ".png", 20971520L);
            File fileCache = new File(cacheFile);
            // cached name images are reused for three days
            if (fileCache.exists() && fileCache.isFile() && fileCache.length() > 0L
                    && System.currentTimeMillis() - fileCache.lastModified()
                    <= 259200000L) {
                name.setVisibility(View.GONE);
                nameBmp.setVisibility(View.VISIBLE);
                BitmapDrawable drawable = new BitmapDrawable(fileCache.getAbsolutePath());
                drawable.setTargetDensity(
                        ApplicationInit.appContext.getResources().getDisplayMetrics());
                ScreenSize scs = BitmapUtils.getImageSize(fileCache.getAbsolutePath());
                nameBmp.getLayoutParams().width = AppUtils.dipToPx(scs.width);
                nameBmp.getLayoutParams().height = AppUtils.dipToPx(scs.height);
                nameBmp.setImageDrawable(drawable);
            } else {
                // A directory found at the image path has its direct entries deleted and is then
                // removed, so the download can write a file there.
                if (fileCache.isDirectory()) {
                    File[] files = fileCache.listFiles();
                    for (int i = 0; i < files.length; ++i) {
                        files[i].delete();
                    }
                    fileCache.delete();
                }

                // The text name shows while the image downloads, and ThumbnailHandler swaps in the
                // image once the file exists. With an empty name, both views are left as they
                // were.
                if (!TextUtils.isEmpty(data.getPrice())) {
                    nameBmp.setVisibility(View.GONE);
                    name.setVisibility(View.VISIBLE);
                    name.setText(data.getPrice());
                }

                // Every bind that misses the cache starts its own download thread and handler for
                // this row's views.
                ThumbnailHandler handler = new ThumbnailHandler(this, fileCache, name, nameBmp);
                FontFileDownloadThread thread =
                        new FontFileDownloadThread(this, data, cacheFile, handler, fileCache);
                thread.start();
            }
        }
    }

    private void bindSize(TextView size, TypefaceEntity data) {
        int state = data.getStatus();
        // The size line shows for order 2 with status 1 and for any status other than 1; only
        // status 1 on other orders hides it.
        if (data.getOrder() == 2 && state == 1) {
            setSizeText(size, data);
        } else if (state == 1) {
            size.setVisibility(View.GONE);
        } else {
            setSizeText(size, data);
        }
    }

    /**
     * The text is getFontFamily() formatted into the size string; an empty value hides the line.
     */
    private void setSizeText(TextView size, TypefaceEntity data) {
        String fontFamily = data.getFontFamily();
        if (!TextUtils.isEmpty(fontFamily)) {
            size.setVisibility(View.VISIBLE);
            size.setText(
                    ApplicationInit.appContext.getString(R.string.sc_typeface_size, fontFamily));
        } else {
            size.setVisibility(View.GONE);
        }
    }

    /**
     * Branches are checked in order. Status 1 on order 2 wins over the bit test, and any status
     * with bit 4 set (for example 5, since 5 & 4 = 4) hides the price before the plain status 1
     * case is reached. All remaining statuses show the coin icon with getChapterName() as the
     * price.
     */
    private void bindPrice(TextView oTV, TextView price, View pandaCoin, TypefaceEntity data) {
        int state = data.getStatus();
        if (data.getOrder() == 2 && state == 1) {
            pandaCoin.setVisibility(View.GONE);
            price.setVisibility(View.VISIBLE);
            price.setText("");
            oTV.setText("");
        } else if ((state & 4) == 4) {
            pandaCoin.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            oTV.setText("");
        } else if (state == 1) {
            price.setVisibility(View.GONE);
            pandaCoin.setVisibility(View.GONE);
            oTV.setText("");
        } else {
            pandaCoin.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            price.setText(data.getChapterName());
            oTV.setText("");
        }
    }

    private void bindButtons(View contentView, TypefaceEntity data, View.OnClickListener listener) {
        RadioButton rb = (RadioButton) contentView.findViewById(R.id.btn_typeface_use_radio);
        rb.setOnClickListener(listener);
        rb.setTag(data);
        ThemeManager.getInstance().applyTheme(rb, false);
        Button btnInstall = (Button) contentView.findViewById(R.id.btn_typeface_install);
        btnInstall.setOnClickListener(listener);
        btnInstall.setTag(data);
        ThemeManager.getInstance().applyTheme(btnInstall, false);
        // The radio is checked when getPrice() equals the reader's current typeface name. This
        // runs before the status branches, some of which then hide the radio.
        ReaderSettings rds = ReaderSettings.getInstance();
        rb.setVisibility(View.VISIBLE);
        if (data.getPrice().equals(rds.getTypefaceName())) {
            rb.setChecked(true);
        } else {
            rb.setChecked(false);
        }

        // The right panel's click listener is cleared first, so a recycled row keeps it only in
        // the status 1 case.
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.panel_right);
        layout.setTag(data);
        layout.setOnClickListener(null);
        int state = data.getStatus();
        if (data.getOrder() == 2 && state == 1) {
            // When bindProgress shows the progress panel it has already hidden the install button
            // and radio; otherwise the install button is shown and the progress panel hidden.
            if (!bindProgress(contentView, data, listener)) {
                btnInstall.setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.panel_pgb).setVisibility(View.GONE);
            }

            rb.setVisibility(View.GONE);
        } else if ((state & 4) == 4) {
            if (!bindProgress(contentView, data, listener)) {
                btnInstall.setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.panel_pgb).setVisibility(View.GONE);
            }

            rb.setVisibility(View.GONE);
        } else if (state == 1) {
            btnInstall.setVisibility(View.GONE);
            rb.setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.panel_pgb).setVisibility(View.GONE);
            if (data.getPrice().equals(rds.getTypefaceName())) {
                rb.setChecked(true);
            } else {
                rb.setChecked(false);
            }

            layout.setOnClickListener(listener);
        } else {
            if (!bindProgress(contentView, data, listener)) {
                btnInstall.setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.panel_pgb).setVisibility(View.GONE);
            }

            rb.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true and shows the progress panel, tagged with the entity and wired to listener,
     * when getDownloadId() is neither -1 nor 2; the bar shows getProgress(). For a user who is not
     * logged in it also hides the price and coin icon and clears the extra text.
     */
    private boolean bindProgress(View contentView, TypefaceEntity data, View.OnClickListener listener) {
        // Hidden up front so every path that returns false leaves it hidden.
        contentView.findViewById(R.id.panel_pgb).setVisibility(View.GONE);
        boolean visible = false;
        if (data.getDownloadId() != -1 && data.getDownloadId() != 2
                && data.getDownloadId() != -1) {
            contentView.findViewById(R.id.panel_pgb).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.panel_pgb).setOnClickListener(listener);
            contentView.findViewById(R.id.panel_pgb).setTag(data);
            contentView.findViewById(R.id.btn_typeface_install).setVisibility(View.GONE);
            contentView.findViewById(R.id.btn_typeface_use_radio).setVisibility(View.GONE);
            ProgressBar progress = (ProgressBar) contentView.findViewById(R.id.typeface_install_pgb);
            ThemeManager.getInstance().applyProgressTheme(progress, false);
            progress.setProgress(data.getProgress());
            if (!UserSession.isLoggedIn()) {
                contentView.findViewById(R.id.typeface_price).setVisibility(View.GONE);
                contentView.findViewById(R.id.img_panda_coin).setVisibility(View.GONE);
                ((TextView) contentView.findViewById(R.id.typeface_other)).setText("");
            }

            visible = true;
        }

        return visible;
    }

    /**
     * Orders 1 and 2 load the typeface named by getPrice() from TypefaceConfig; any other order,
     * or null data, returns null.
     */
    private Typeface loadTypeface(TypefaceEntity data) {
        Typeface tf = null;

        if (data != null) {
            switch (data.getOrder()) {
                case 1:
                    tf = TypefaceConfig.loadTypeface(data.getPrice());
                    break;
                case 2:
                    tf = TypefaceConfig.loadTypeface(data.getPrice());
            }
        }

        return tf;
    }
}
