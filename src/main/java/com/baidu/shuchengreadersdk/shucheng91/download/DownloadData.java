/*
 * Holds one download's record, sends it between components as a Parcel, and turns its numeric type
 * into a localized label, a target file path and an action once the download finishes. The label
 * constants are read from ApplicationInit.appContext in static initializers, so that context must
 * be set before this class is first used. typeFromName and labelOfType map between type codes and
 * labels. buildFilePath turns the type code into a directory name. handleFinished switches on the
 * same code and installs an APK, shows a dialog, unpacks a font or plugin archive, or shows a
 * toast. The accessors are bound to fields by the code and not by their names, so check the getter
 * body before relying on a field.
 */
package com.baidu.shuchengreadersdk.shucheng91.download;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;
import com.baidu.shuchengreadersdk.shucheng91.browser.archive.ZipArchive;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.plugin.PlugInDetailActivity;
import com.baidu.shuchengreadersdk.shucheng91.plugin.PlugInUtil;
import com.baidu.shuchengreadersdk.shucheng91.setting.color.TypefaceActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.color.TypefaceConfig;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Extends Binder so that asBinder can return the object itself. It implements Parcelable with
 * CREATOR so it can travel in an Intent, which is how DownloadDialogActivity receives it under
 * "code_download_data".
 */
public class DownloadData extends Binder implements Parcelable, DownloadInfo {
    /**
     * These labels are resolved once at class load; typeFromName and labelOfType do not use them
     * and fetch the resource strings again on every call.
     */
    public static final String softwareLabel = ApplicationInit.appContext.getString(R.string.sc_label_software);
    public static final String themeLabel = ApplicationInit.appContext.getString(R.string.sc_label_theme);
    public static final String ringLabel = ApplicationInit.appContext.getString(R.string.sc_label_ring);
    public static final String wallpaperLabel = ApplicationInit.appContext.getString(R.string.sc_label_wallpaper);
    public static final String novelLabel = ApplicationInit.appContext.getString(R.string.sc_label_novel);
    public static final String magazineLabel = ApplicationInit.appContext.getString(R.string.sc_label_magazine);
    public static final String messageLabel = ApplicationInit.appContext.getString(R.string.sc_label_message);
    public static final String bookLabel = ApplicationInit.appContext.getString(R.string.sc_label_book);
    public static final String cartoonLabel = ApplicationInit.appContext.getString(R.string.sc_label_cartoon);
    public static final String newsLabel = ApplicationInit.appContext.getString(R.string.sc_label_news);
    public static final String typefaceLabel = ApplicationInit.appContext.getString(R.string.sc_label_typeface);

    /**
     * Rebuilds instances from a Parcel, as the Parcelable contract requires.
     */
    public static final Creator<DownloadData> CREATOR = new DownloadDataCreator();

    /**
     * downloadId and state start at -1, and actionText and extraData start as null while most
     * other strings start empty. readFromParcel overwrites every field, including with null if
     * null was written.
     */
    private int downloadId = -1;
    private String author = "";
    private int type;
    private String description = "";
    private String iconUrl = "";
    private int extraId;
    private String extraInfo = "";
    private String filePath = "";
    private int state = -1;
    private String actionText;
    private int installMode = 0;
    private String extraData = null;
    private int sourceType = 0;
    private String subtitle = "";
    private String name = "";
    private int flags = 0;

    public DownloadData() {
    }

    /**
     * Delegates to readFromParcel, so the read order there must stay identical to writeToParcel.
     */
    public DownloadData(Parcel source) {
        readFromParcel(source);
    }

    /**
     * An empty or null name gives 0. A numeric string is parsed directly with no range check, so
     * "12" gives 12 and "99" gives 99. Otherwise the name is compared exactly with each localized
     * label in turn. No match gives 0. No branch maps the label labelOfType uses for 13, so that
     * label does not come back as 13.
     */
    public static int typeFromName(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        if (NumberUtils.isNumeric(str)) {
            return Integer.valueOf(str);
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_novel).equals(str)) {
            return 5;
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_book).equals(str)) {
            return 9;
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_cartoon).equals(str)) {
            return 10;
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_magazine).equals(str)) {
            return 7;
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_software).equals(str)) {
            return 1;
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_ring).equals(str)) {
            return 3;
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_wallpaper).equals(str)) {
            return 4;
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_message).equals(str)) {
            return 8;
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_news).equals(str)) {
            return 11;
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_typeface).equals(str)) {
            return 12;
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_plugin).equals(str)) {
            return 14;
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_third_software).equals(str)) {
            return 15;
        }
        if (ApplicationInit.appContext.getString(R.string.sc_label_third_plug).equals(str)) {
            return 16;
        }
        return 0;
    }

    /**
     * Maps a type code to its localized label. Codes without a case (0, 2, 6, negatives and
     * anything above 16) all get the "other" label.
     */
    public static String labelOfType(int type) {
        switch (type) {
            case 1:
                return ApplicationInit.appContext.getString(R.string.sc_label_software);
            case 3:
                return ApplicationInit.appContext.getString(R.string.sc_label_ring);
            case 4:
                return ApplicationInit.appContext.getString(R.string.sc_label_wallpaper);
            case 5:
                return ApplicationInit.appContext.getString(R.string.sc_label_novel);
            case 7:
                return ApplicationInit.appContext.getString(R.string.sc_label_magazine);
            case 8:
                return ApplicationInit.appContext.getString(R.string.sc_label_message);
            case 9:
                return ApplicationInit.appContext.getString(R.string.sc_label_book);
            case 10:
                return ApplicationInit.appContext.getString(R.string.sc_label_cartoon);
            case 11:
                return ApplicationInit.appContext.getString(R.string.sc_label_news);
            case 12:
                return ApplicationInit.appContext.getString(R.string.sc_label_typeface);
            case 13:
                return ApplicationInit.appContext.getString(R.string.sc_shakeshare_in_label);
            case 14:
                return ApplicationInit.appContext.getString(R.string.sc_label_plugin);
            case 15:
                return ApplicationInit.appContext.getString(R.string.sc_label_third_software);
            case 16:
                return ApplicationInit.appContext.getString(R.string.sc_label_third_plug);
            default:
                return ApplicationInit.appContext.getString(R.string.sc_label_other);
        }
    }

    /**
     * Category 0 gets the literal "download" directory instead of the "other" label. Any other
     * category uses its localized label as the directory name, so 5 becomes the novel label.
     */
    public static String getDirName(int category) {
        if (category == 0) {
            return "download";
        }
        return labelOfType(category);
    }

    /**
     * Categories 13 and 17 pass only a separator, so their files sit at the resolved root. Every
     * other category gets its label directory. For example, category 5 with basename "a.txt" gives
     * resolvePath(novelLabel + separator) followed by "a.txt". No separator is added between the
     * resolved directory and the base name here.
     */
    public static String buildFilePath(String basename, int category) {
        String path = (category == 13 || category == 17) ? File.separator : getDirName(category) + File.separator;
        StringBuffer sb = new StringBuffer();
        sb.append(PathUtil.resolvePath(path, 20971520L));
        // Without a base name the current time is used as the file name
        if (TextUtils.isEmpty(basename)) {
            sb.append(Long.valueOf(System.currentTimeMillis()));
        } else {
            sb.append(basename);
        }
        return sb.toString();
    }

    /**
     * The name field returned by getCoverUrl is the base name, and the type field returned by
     * getOffset is the category.
     */
    public String createFilePath() {
        return buildFilePath(getCoverUrl(), getOffset());
    }

    // Reacts to a finished download according to its type.
    public void handleFinished() {
        // Does nothing when the path is empty. Every case returns directly except 15, which only
        // breaks out of the switch, so type 15 also does nothing.
        String errorMessage = null;
        if (!TextUtils.isEmpty(getPath())) {
            BaseActivity activity;
            switch (getOffset()) {
                case 1:
                    // For type 1 the URL is resolved from the mime-type (author) field and opened
                    // only if a root activity exists. The install then runs regardless, when the
                    // status is 1 or the title equals the "install immediately" label.
                    activity = ActivityStack.getInstance().getRoot();
                    if (activity != null) {
                        NdActionDispatcher.create(activity).openUrl(resolveLabel(activity, getMimeType()), true);
                    }
                    if (getStatus() == 1 || ApplicationInit.appContext.getString(R.string.sc_label_install_immediately).equals(getTitle())) {
                        AppUtils.installApk(ApplicationInit.appContext, getPath());
                    }
                    return;
                case 5:
                case 7:
                case 9:
                case 10:
                case 13:
                    // Type 13 with error code 1 only shows a toast. Every other book-like type (5,
                    // 7, 9, 10, and 13 with another code) shows the end dialog on the root
                    // activity. If there is no root activity, or it is finishing, nothing happens.
                    if (getOffset() != 13 || getErrorCode() != 1) {
                        activity = ActivityStack.getInstance().getRoot();
                        if (!(activity == null || activity.isFinishing())) {
                            activity.showDownloadEndDialog(this);
                            return;
                        }
                        return;
                    } else {
                        ToastUtil.showShortFormatted(R.string.sc_software_download_end, getCoverUrl());
                        return;
                    }
                case 12:
                    // A TypefaceActivity found on the stack takes over through downloadFont.
                    // Otherwise the archive is unpacked into the font directory, if the file
                    // exists, and a toast is shown.
                    BaseActivity baseActivity = ActivityStack.getInstance().find(new TypefaceCallback(this));
                    if (baseActivity == null || !(baseActivity instanceof TypefaceActivity)) {
                        ResultMessage message = null;
                        if (new File(getPath()).exists()) {
                            message = ZipArchive.readResult(getPath(), TypefaceConfig.fontDirPath, getCoverUrl());
                        }
                        // The toast prefers the result's own message text. Only when that is empty
                        // does it fall back to the success text (result code 0) or the failure
                        // text. A missing file leaves message null and gives the failure text.
                        String result = ApplicationInit.appContext.getString(R.string.sc_download_fail);
                        if (message != null) {
                            errorMessage = message.getMessage();
                            if (message.getResultCode() == 0) {
                                result = ApplicationInit.appContext.getString(R.string.sc_hite_download_typeface, getCoverUrl());
                            }
                        }
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = result;
                        }
                        ToastUtil.showShort(errorMessage);
                        return;
                    }
                    ((TypefaceActivity) baseActivity).downloadFont(this);
                    return;
                case 14:
                    // The plugin lib directory is created before anything else, so it exists even
                    // when a PlugInDetailActivity takes over the download.
                    new File(PlugInUtil.LIB_DIR).mkdirs();
                    BaseActivity reader = ActivityStack.getInstance().find(new PluginCallback2(this));
                    if (reader == null || !(reader instanceof PlugInDetailActivity)) {
                        File lfile;
                        String archiveDir;
                        File file;
                        // The extension is matched after lowercasing with the default locale. A
                        // path ending in neither ".apk" nor ".zip" does nothing.
                        if (getPath().toLowerCase(Locale.getDefault()).endsWith(".apk")) {
                            lfile = new File(getPath());
                            if (lfile.exists() && lfile.isFile()) {
                                // The downloaded APK is moved to the fixed plugin APK path and
                                // installed from there.
                                file = new File(PlugInUtil.getPlugInApkPath());
                                lfile.renameTo(file);
                                AppUtils.installApk(ApplicationInit.appContext, file.getAbsolutePath());
                                return;
                            }
                            return;
                        } else if (getPath().toLowerCase(Locale.getDefault()).endsWith(".zip")) {
                            new ResultMessage(-90);
                            if (this != null) {
                                boolean archiveExists;
                                if (new File(getPath()).exists()) {
                                    archiveExists = true;
                                } else {
                                    archiveExists = false;
                                }
                                if (archiveExists) {
                                    ZipArchive zipArchive = new ZipArchive(getPath());
                                    // The directory of the archive, with a trailing separator, is
                                    // kept so the entry can be found next to it: "/a/b/p.zip"
                                    // gives "/a/b/".
                                    archiveDir = getPath().substring(0, getPath().lastIndexOf(File.separator)) + File.separator;
                                    String entryName;
                                    try {
                                        // Only the first entry is used. An empty archive throws
                                        // IndexOutOfBoundsException, which ends in the failure
                                        // toast.
                                        entryName = zipArchive.getEntries().get(0);
                                    } catch (IndexOutOfBoundsException e) {
                                        Logger2.error(e);
                                        ToastUtil.showShortFormatted(R.string.sc_plugin_install_fail, getCoverUrl());
                                        return;
                                    }
                                    Logger2.info("unZipInfo: " + archiveDir + entryName);
                                    ResultMessage r = ZipArchive.readResult(getPath(), null, null);
                                    // The entry is copied into LIB_DIR only if reading succeeded
                                    // (code 0) and isInsideDir accepts the entry name. An entry
                                    // such as "../x.so" resolves outside LIB_DIR and gives the
                                    // failure toast.
                                    if (r.getResultCode() == 0 && isInsideDir(PlugInUtil.LIB_DIR, entryName)) {
                                        CacheFileUtil.copy(archiveDir + entryName, PlugInUtil.LIB_DIR + entryName);
                                        ToastUtil.showShortFormatted(R.string.sc_plugin_install_success, getCoverUrl());
                                        return;
                                    }
                                    ToastUtil.showShortFormatted(R.string.sc_plugin_install_fail, getCoverUrl());
                                    return;
                                }
                                ToastUtil.showShortFormatted(R.string.sc_plugin_install_fail, getCoverUrl());
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        ((PlugInDetailActivity) reader).onDownloadComplete(this);
                        return;
                    }
                case 15:
                    break;
                case 16:
                    // Type 16 accepts only ".zip" and extracts the whole archive into the plugin
                    // lib directory. The end dialog appears only when the root activity is a live
                    // TextViewerActivity. Any exception gives the failure toast, using the display
                    // name with digits stripped.
                    if (!getPath().toLowerCase(Locale.getDefault()).endsWith(".zip")) {
                        return;
                    }
                    try {
                        new ZipArchive(getPath()).extract(PlugInUtil.LIB_DIR);
                        ToastUtil.showShortFormatted(R.string.sc_plugin_install_success, getDisplayName());
                        activity = ActivityStack.getInstance().getRoot();
                        if (activity != null && !activity.isFinishing() && (activity instanceof TextViewerActivity)) {
                            activity.showDownloadEndDialog(this);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        Logger2.error(e);
                        ToastUtil.showShortFormatted(R.string.sc_plugin_install_fail, getDisplayName());
                        return;
                    }
                case 17:
                    String bookName = getCoverUrl();
                    // The trailing ".ndl" suffix is cut off, so "abc.ndl" becomes "abc".
                    if (!TextUtils.isEmpty(bookName) && bookName.endsWith(".ndl")) {
                        bookName = bookName.substring(0, bookName.length() - ".ndl".length());
                    }
                    // A name that was exactly ".ndl" ends up empty here, so only the
                    // added-to-shelf text is shown. Otherwise the book name is formatted in front
                    // of it.
                    if (TextUtils.isEmpty(bookName)) {
                        ToastUtil.showShortRes(R.string.sc_addshelfbooksuccess);
                        return;
                    } else {
                        ToastUtil.showShort(ApplicationInit.appContext.getString(R.string.sc_separator_download_book, new Object[]{bookName}) + ApplicationInit.appContext.getString(R.string.sc_addshelfbooksuccess));
                        return;
                    }
                default:
                    // Reached for types 0, 2, 3, 4, 6, 8, 11, negatives and anything above 17.
                    ToastUtil.showShortFormatted(R.string.sc_software_download_end, getCoverUrl());
                    return;
            }
        }
    }

    /**
     * Both paths are canonicalized, which resolves ".." and symlinks. The target must then start
     * with the base plus a separator, so the directory itself and siblings are rejected. With dir
     * "/lib", child "a.so" is accepted, while "../lib2/a" becomes "/lib2/a" and is rejected. An
     * empty child or an IOException gives false.
     */
    private static boolean isInsideDir(String dir, String child) {
        if (TextUtils.isEmpty(child)) {
            return false;
        }
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir, child).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            Logger2.error(e);
            return false;
        }
    }

    /**
     * Any exception from building, initializing or querying the resolver is logged and gives "",
     * and that empty string is what openUrl then receives.
     */
    private String resolveLabel(Activity activity, String label) {
        String result = "";
        try {
            PluginResolver resolver = new PluginResolver(activity);
            resolver.initialize();
            return resolver.resolve(label);
        } catch (Exception e) {
            Logger2.error(e);
            return result;
        }
    }

    /**
     * Backed by installMode. handleFinished treats 1 as a request to install the APK right away.
     */
    @Override
    public int getStatus() {
        return this.installMode;
    }

    @Override
    public void setStatus(int i) {
        this.installMode = i;
    }

    /**
     * Backed by the extraId field.
     */
    @Override
    public int getProgress() {
        return this.extraId;
    }

    @Override
    public void setProgress(int progress) {
        this.extraId = progress;
    }

    /**
     * Backed by the extraInfo field.
     */
    @Override
    public String getUrl() {
        return this.extraInfo;
    }

    @Override
    public void setUrl(String packageId) {
        this.extraInfo = packageId;
    }

    /**
     * Returns the state field, which setOffset writes.
     */
    @Override
    public int getSize() {
        return this.state;
    }

    @Override
    public void setOffset(int size) {
        this.state = size;
    }

    @Override
    public String getPath() {
        return this.filePath;
    }

    @Override
    public void setPath(String path) {
        this.filePath = path;
    }

    /**
     * Backed by the iconUrl field.
     */
    @Override
    public String getName() {
        return this.iconUrl;
    }

    @Override
    public void setName(String name) {
        this.iconUrl = name;
    }

    /**
     * Returns the type field, which setSize writes. This is the category code used by
     * buildFilePath, handleFinished and getDisplayName.
     */
    @Override
    public int getOffset() {
        return this.type;
    }

    @Override
    public void setSize(int size) {
        this.type = size;
    }

    /**
     * Backed by actionText. Type 1 compares it with the "install immediately" label.
     */
    @Override
    public String getTitle() {
        return this.actionText;
    }

    @Override
    public void setTitle(String title) {
        this.actionText = title;
    }

    @Override
    public String getAuthor() {
        return this.subtitle;
    }

    @Override
    public void setAuthor(String author) {
        this.subtitle = author;
    }

    /**
     * Returns the name field, which serves as the file base name and as the name shown in toasts.
     */
    @Override
    public String getCoverUrl() {
        return this.name;
    }

    @Override
    public void setCoverUrl(String coverUrl) {
        this.name = coverUrl;
    }

    /**
     * Returns the author field, which resolveLabel turns into the URL opened for type 1.
     */
    @Override
    public String getMimeType() {
        return this.author;
    }

    @Override
    public void setMimeType(String mimeType) {
        this.author = mimeType;
    }

    @Override
    public String getSource() {
        return this.description;
    }

    @Override
    public void setSource(String description) {
        this.description = description;
    }

    /**
     * Backed by downloadId, which starts at -1. The accessors are final so subclasses cannot
     * override them.
     */
    @Override
    public final int getCount() {
        return this.downloadId;
    }

    @Override
    public final void setCount(int id) {
        this.downloadId = id;
    }

    @Override
    public String getFileName() {
        return this.extraData;
    }

    @Override
    public void setFileName(String fileName) {
        this.extraData = fileName;
    }

    /**
     * Backed by sourceType. A value of 1 on type 13 switches the end dialog to a toast.
     */
    @Override
    public int getErrorCode() {
        return this.sourceType;
    }

    @Override
    public void setErrorCode(int errorCode) {
        this.sourceType = errorCode;
    }

    /**
     * Not declared by DownloadInfo, yet still parcelled as the last value.
     */
    public int getFlags() {
        return this.flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads two ints, eight strings, the state int, the extraInfo string, then four ints. Any
     * change must be mirrored at the same position in writeToParcel, or every later field is read
     * shifted.
     */
    public void readFromParcel(Parcel in) {
        this.downloadId = in.readInt();
        this.type = in.readInt();
        this.actionText = in.readString();
        this.extraData = in.readString();
        this.subtitle = in.readString();
        this.name = in.readString();
        this.iconUrl = in.readString();
        this.author = in.readString();
        this.description = in.readString();
        this.filePath = in.readString();
        this.state = in.readInt();
        this.extraInfo = in.readString();
        this.extraId = in.readInt();
        this.installMode = in.readInt();
        this.sourceType = in.readInt();
        this.flags = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.downloadId);
        dest.writeInt(this.type);
        dest.writeString(this.actionText);
        dest.writeString(this.extraData);
        dest.writeString(this.subtitle);
        dest.writeString(this.name);
        dest.writeString(this.iconUrl);
        dest.writeString(this.author);
        dest.writeString(this.description);
        dest.writeString(this.filePath);
        dest.writeInt(this.state);
        dest.writeString(this.extraInfo);
        dest.writeInt(this.extraId);
        dest.writeInt(this.installMode);
        dest.writeInt(this.sourceType);
        dest.writeInt(this.flags);
    }

    /**
     * For type 16 every run of digits, with an optional leading minus, is removed: "font-2-12"
     * becomes "font". Other types, and null or empty names, are returned unchanged.
     */
    public String getDisplayName() {
        String coverUrl = getCoverUrl();
        if (!TextUtils.isEmpty(coverUrl) && getOffset() == 16) {
            return coverUrl.replaceAll("-?\\d+", "");
        }
        return coverUrl;
    }
}
