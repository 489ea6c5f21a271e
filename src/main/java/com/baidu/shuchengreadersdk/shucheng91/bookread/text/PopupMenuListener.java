/*
 * Implements the reader's popup menu callbacks by delegating to TextViewerActivity: navigation,
 * catalog, bookmark, comments, night mode, brightness, the font and layout dialogs, and search.
 * Slider changes either reload an online chapter by position or jump by percent. getMaxProgress
 * sets the slider range: 10000 for books without a catalog source, or otherwise the record count
 * read from a cached catalog file.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.baidu.shuchengreadersdk.netprotocol.BookChapterCatalogBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.setting.popupmenu.FontSettingMenu;
import com.baidu.shuchengreadersdk.shucheng.setting.popupmenu.ComposingMenu;
import com.baidu.shuchengreadersdk.shucheng.setting.popupmenu.ReaderMenu;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdAction;
import com.nd.android.pandareaderlib.util.StringUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;

class PopupMenuListener implements ReaderMenu.MenuListener {
    final TextViewerActivity activity;

    PopupMenuListener(TextViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        this.activity.exitReader();
    }

    @Override
    public void onChapterBack(int chapter) {
        this.activity.moveToChapter(chapter, true, 0, true, false);
    }

    @Override
    public void onCatalog() {
        this.activity.showCatalog();
    }

    @Override
    public void onBookmark() {
        this.activity.addBookmark();
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onComment() {
        // The comment page URL is built from the book id and opened in the in-app web view
        // activity.
        String webBookCommentUrl = NetParameters.getWebBookCommentUrl(this.activity.bookId);
        CommWebViewActivity.openUrl(this.activity, webBookCommentUrl);
    }

    @Override
    public void onNightMode() {
        this.activity.toggleNightMode();
    }

    @Override
    public void onBrightness() {
        this.activity.showBrightnessSetting();
    }

    @Override
    public void onFontSetting() {
        // The font dialog is created on first use and kept on the activity, so later taps reuse it
        // with its listener already set.
        if (this.activity.fontSettingDialog == null) {
            this.activity.fontSettingDialog = new FontSettingMenu(this.activity);
            this.activity.fontSettingDialog.setListener(this.activity.fontSettingListener);
        }
        this.activity.fontSettingDialog.show();
    }

    @Override
    public void onReadSetting() {
        // The read-setting dialog is likewise created once and reused, with the same listener.
        if (this.activity.readSettingDialog == null) {
            this.activity.readSettingDialog = new ComposingMenu(this.activity);
            this.activity.readSettingDialog.setListener(this.activity.fontSettingListener);
        }
        this.activity.readSettingDialog.show();
    }

    /** Tool message 4: the search panel over the page. */
    @Override
    public void onSearch() {
        this.activity.toolHandler.sendEmptyMessage(4);
    }

    @Override
    public void onNextChapter() {
        this.activity.chapterNavigator.nextChapter();
    }

    @Override
    public void onPreviousChapter() {
        this.activity.chapterNavigator.prevChapter();
    }

    @Override
    public void onProgressChanged(int position) {
        // Every slider movement restarts the menu timer, even when no jump follows.
        this.activity.resetMenuTimer();
        // Until readyToJump is set, movements only reset the timer.
        if (this.activity.readyToJump) {
            // Online books whose primeval URL contains ndaction:readonline or
            // ndaction:listenonline pass the raw position to loadOnlineChapter; all other books go
            // by percent below.
            if (this.activity.isOnlineBook() && this.activity.getIntent().getExtras().getString("key_primeval_url") != null && (this.activity.getIntent().getExtras().getString("key_primeval_url").contains("ndaction:readonline") || this.activity.getIntent().getExtras().getString("key_primeval_url").contains("ndaction:listenonline"))) {
                this.activity.loadOnlineChapter(true, false, true, position);
            } else {
                // Progress is reported in units of 1/10000
                this.activity.chapterNavigator.jumpToPercent(((float) position) / 10000.0F);
            }
        }
    }

    @Override
    public int getMaxProgress() {
        // Stays 0 when a catalog source exists but no usable cached catalog is found.
        int i = 0;
        if (this.activity.catalogSource != null) {
            File file;
            String catalogName;
            File catalogFile;
            File[] listFiles;
            // Chooses the name used to match the cached catalog file: the activity's catalog name
            // when the primeval URL parses as an action, else the book name taken from the URL of
            // the key_entity action.
            if (NdActionRequest.parse(this.activity.getIntent().getStringExtra("key_primeval_url")) != null) {
                catalogName = this.activity.getCatalogName();
            } else {
                catalogName = AppUtils.getBookName(((NdActionRequest) this.activity.getIntent().getSerializableExtra("key_entity")).getUrl());
            }
            // Cached catalogs are looked up in a fixed temp directory resolved through PathUtil.
            String cacheDir = "/temp/CatalogCache1" + File.separator;
            String path = PathUtil.getPath(cacheDir);
            file = new File(path);
            if (file.exists()) {
                listFiles = file.listFiles(new CatalogFileFilter(this, catalogName));
                // Only the first match is used; with several matches, which one comes first
                // depends on listFiles order, which File does not define.
                if (listFiles.length > 0) {
                    catalogFile = listFiles[0];
                    // Empty files are skipped, leaving the maximum at 0.
                    if (catalogFile != null && catalogFile.exists() && catalogFile.length() > 0) {
                        BDWXResponse bDWXResponse = new BDWXResponse(CacheFileUtil.readFile(catalogFile));
                        // A response counts as usable only with code 0 and a non-empty result; its
                        // page info's record count then becomes the maximum.
                        if (bDWXResponse != null && bDWXResponse.getCode() == 0 && !StringUtil.isEmpty(bDWXResponse.getResult())) {
                            i = BookChapterCatalogBean.getIns(bDWXResponse.getResult()).getPageinfo().getRecordnum();
                        }
                    }
                }
            }
        } else {
            // Matches the 1/10000 units used by onProgressChanged, so the full slider means 100%.
            i = 10000;
        }
        return i;
    }
}
