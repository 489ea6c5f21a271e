/*
 * Builds .ndl book packages and reads them back. packBook fetches book metadata from the network
 * and writes it as BookInfo.xml in a temp directory. It then gathers a cover from a cached image,
 * a download or the shelf manager's bitmap, zips both files into the .ndl package, registers the
 * package on the bookshelf and deletes the temp directory. readBookInfo does the reverse: it pulls
 * BookInfo.xml out of an existing package and fills two static caches keyed by book id, which
 * getBookName and getBookImage consult. packBook itself is not synchronized; packInBackground
 * serializes runs through LOCK, while readBookInfo and the cache getters lock the class.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pack;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Xml;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookFileNames;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager;
import com.baidu.shuchengreadersdk.shucheng91.bookshelf.BookShelfManager2;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadSource;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.baidu.shuchengreadersdk.zip.ZipUtils;
import com.nd.lib.io.zip.CompatZipEntry;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.StringUtil;
import com.nd.android.pandareaderlib.util.XmlUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xmlpull.v1.XmlSerializer;

public class BookPacker {
    /**
     * Buffer size for the zip output stream and for each file copy in addToZip.
     */
    private static int BUFFER_SIZE = 8192;
    /**
     * Maps book id to the author string. packBook puts the fetched author here, readBookInfo adds
     * ids it doesn't hold yet, and getBookName reads it.
     */
    private static HashMap<String, String> bookNameCache = new HashMap<>();
    /**
     * Maps book id to image URL. Only readBookInfo fills it; copyCachedCover uses it to find a
     * cover that is already on disk.
     */
    private static HashMap<String, String> bookImageCache = new HashMap<>();
    /**
     * An empty array used only as a monitor. BookPackThread holds it for the whole packBook call,
     * so background packs never overlap.
     */
    static byte[] LOCK = new byte[0];
    static {
        // Runs when the class is first initialized, before any packing or extraction method can
        // execute.
        AppUtils.loadLibrary("unzip");
    }
    public static final boolean isNdlFile(String fileName) {
        // Case-insensitive test for the .ndl suffix, using the default locale; a null or empty
        // name gives false.
        return !TextUtils.isEmpty(fileName)&&fileName.toLowerCase(Locale.getDefault()).endsWith(".ndl");
    }

    public static boolean ensureCover(String fileName, String outFileName) {
        final File file = new File(outFileName);
        // Returns true at once if a non-empty file already exists at outFileName. Otherwise it
        // extracts the cover.jpg entry from the package, reading entry names as GBK, and returns
        // whether that succeeded.
        return (file.exists() && file.length() > 0) ? true : ZipUtils.extractEntry(fileName, "cover.jpg",outFileName, "GBK");
    }


    public static  void packInBackground(boolean replace, String bookName
            , String bookID, int bookResType, String readURL,boolean hasOffline) {

        // Returns immediately; the outcome shows only in the files and bookshelf entries that
        // packBook produces.
        new BookPackThread(replace, bookName, bookID, bookResType, readURL,hasOffline).start();
    }

    public static  void packInBackground(boolean replace, String bookName
            , String bookID, int bookResType, String readURL) {

        // The same as the six-argument form with hasOffline false, so this path never writes the
        // offline preference.
        packInBackground(replace,bookName,bookID,bookResType,readURL,false);
    }
    public static BookInfo fetchBookInfo(String bookResType, String bookID, String readURL){
        // Loads the info response for bookID synchronously. It returns null when the response is
        // missing, its code is non-zero, parsing yields nothing, or any exception is thrown.
        // Otherwise the caller's resType string and readURL are set on the parsed BookInfo.
        BookInfo bookInfo = null;
        try {
            String bookInfoURL = NetParameters.getBookInfoUrl(bookID);

            ResourceLoader loader = new ResourceLoader(Looper.getMainLooper());

            BDWXResponse bdwxResponse = loader.load(LoadSource.ACT, 7001, bookInfoURL, BDWXResponse.class);
            if(bdwxResponse==null){
                return null;
            }
            int code = bdwxResponse.getCode();
            if (code != 0) {
                return null;
            }

            bookInfo = BookInfo.parse(bdwxResponse.getResult());
            if (bookInfo == null) {
                return bookInfo;
            }

            bookInfo.setReadUrl(readURL);
            bookInfo.setResType(bookResType);


        } catch (Exception e) {
            Logger2.error(e);
        }


        return bookInfo;
    }

    public static void packBook(boolean replace, String bookName
            , String bookID, int bookResType, String readURL,boolean hasOffLine) {
        // A resType of -1 counts as unknown and ends the run before any work is done.
        if (bookName == null || bookName.equals("") || bookID == null || bookID.equals("") ||
                bookResType == -1) {
            return;
        }
        String directory =PathUtil.getBookRoot();
        // Without replace, the whole book root is scanned first. A package with the same id and
        // resType anywhere below it stops the run before the network call.
        if (!replace) {
            if (containsBook(directory, bookID, "" + bookResType)) {
                return;
            }
        }

        BookInfo bookInfo = fetchBookInfo(String.valueOf(bookResType),bookID,readURL);
        if(bookInfo==null){
            return;
        }
        // 打包结束后要删除的临时目录名
        String tempDirName = bookName;
        // Any failure in this block is logged and falls through to finally, which removes
        // /temp/<tempDirName>. Until the directory name is derived from the title, that path is
        // /temp/<bookName>.
        try {
            String bookNameInfo = bookInfo.getBookName();
            String authorInfo = bookInfo.getAuthor();
            String imageURL = bookInfo.getImgUrl();
            String bookIntroduction = bookInfo.getIntroduction();
            String updateTime = bookInfo.getUpdateTime();
            String chapternum = String.valueOf(bookInfo.getChapterNum());
            // Builds BookInfo.xml in memory. readBookInfo reads back these same tag names, so
            // renaming a tag breaks reading of packages built earlier.
            XmlSerializer xmlSerializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();
            try {
                xmlSerializer.setOutput(writer);
                xmlSerializer.startDocument("UTF-8", null);
                xmlSerializer.startTag("", "data");
                xmlSerializer.startTag("", "bookname");
                xmlSerializer.text(bookNameInfo);
                xmlSerializer.endTag("", "bookname");
                xmlSerializer.startTag("", "author");
                xmlSerializer.text(authorInfo);
                xmlSerializer.endTag("", "author");
                xmlSerializer.startTag("", "bookId");
                xmlSerializer.text(bookID);
                xmlSerializer.endTag("", "bookId");
                xmlSerializer.startTag("", "resType");
                xmlSerializer.text(String.valueOf(bookResType));
                xmlSerializer.endTag("", "resType");
                xmlSerializer.startTag("", "imgUrl");
                xmlSerializer.text(imageURL);
                xmlSerializer.endTag("", "imgUrl");
                xmlSerializer.startTag("", "readUrl");
                // Drops the last comma and everything after it, e.g. "a,b,c" becomes "a,b";
                // without a comma the URL is written unchanged.
                int indexURL = readURL.lastIndexOf(",");
                if (indexURL > -1) {
                    String temString = readURL.substring(indexURL);
                    readURL = readURL.substring(0, readURL.length() - temString.length());
                    xmlSerializer.text(readURL);
                } else {
                    xmlSerializer.text(readURL);
                }
                xmlSerializer.endTag("", "readUrl");
                xmlSerializer.startTag("", "introduction");
                xmlSerializer.text(bookIntroduction);
                xmlSerializer.endTag("", "introduction");
                xmlSerializer.startTag("", "updatetime");
                xmlSerializer.text(updateTime);
                xmlSerializer.endTag("", "updatetime");
                xmlSerializer.startTag("", "chapternum");
                xmlSerializer.text(chapternum);
                xmlSerializer.endTag("", "chapternum");
                xmlSerializer.endTag("", "data");
                xmlSerializer.endDocument();

            } catch (Exception e) {
                // A serialization error is only logged; whatever was written so far is still saved
                // as BookInfo.xml below.
                Logger2.debug(e);
            }

            String bookInfoStr = writer.toString();
            // The fetched title, with slashes and backslashes turned into underscores, names the
            // temp directory that holds BookInfo.xml.
            String bookDirName = toDirName(bookNameInfo);
            tempDirName = bookDirName;
            final String bookInfoPath = PathUtil.getWritablePath(
                    String.format("/temp/%1$s/BookInfo.xml", bookDirName), 20 * 1024 * 1024);
            File bookInfoFile = new File(bookInfoPath);
            try {
                if (!bookInfoFile.exists()) {
                    // Creates the parent temp directory if it is missing, so the stream can open.
                    bookInfoFile.getParentFile().mkdirs();
                }
                FileOutputStream infoOut = new FileOutputStream(bookInfoFile);
                try {
                    infoOut.write(bookInfoStr.getBytes());
                    infoOut.flush();
                } finally {
                    infoOut.close();
                }
            } catch (Exception e) {
                Logger2.error(e);
            }

            // Packaging runs only if BookInfo.xml reached disk; otherwise the run skips to the
            // cache update and cleanup.
            if (bookInfoFile.exists()) {

                // The package is named after the caller's bookName, while the temp directory uses
                // the fetched title.
                String ndlFileName = String.format("/%1$s.ndl", bookName);
                String bookNdlPath = PathUtil.getExistingPath(ndlFileName);
                String coverPath = PathUtil.resolvePath(String.format("/temp/%1$s/cover.jpg", bookDirName));
                // 封面所在的临时目录名
                String packName = bookDirName;
                // If an existing package's path doesn't start with the book root (compared
                // case-insensitively), replace is forced so that the copy is deleted and rebuilt.
                if (!TextUtils.isEmpty(bookNdlPath) && !bookNdlPath.toLowerCase(Locale.getDefault()).startsWith(PathUtil.getBookRoot().toLowerCase(Locale.getDefault()))) {
                    replace = true;
                }


                if (replace) {
                    // Deletes every copy the path lookup can still resolve, re-resolving after
                    // each delete. It stops once none is left or a delete fails, so an undeletable
                    // file can't loop forever.
                    while (!TextUtils.isEmpty(bookNdlPath)) {
                        File bookNdlFile = new File(bookNdlPath);
                        if (!bookNdlFile.delete()) {
                            break;
                        }
                        bookNdlPath = PathUtil.getExistingPath(ndlFileName);
                    }
                } else if (!TextUtils.isEmpty(bookNdlPath)) {// 已存在同名的ndl文件

                    // A same-named package exists and replace is off. Its BookInfo.xml decides the
                    // case: the same id and resType means this book is already packed and the run
                    // stops; otherwise a new name is chosen. If the file can't be read, packing
                    // continues under the same name.
                    BookInfo readInfo = readBookInfo(bookNdlPath);
                    if (readInfo != null) {
                        // A stored resType that isn't numeric makes parseInt throw, which ends the
                        // run through the outer catch.
                        if (!bookID.equalsIgnoreCase(readInfo.getBookId()) ||
                                TextUtils.isEmpty(readInfo.getResType()) ||
                                bookResType != Integer.parseInt(readInfo.getResType())) {// 不是同一本
                            int index = 0;

                            // Appends 1, 2 and so on to bookName until no package has that name;
                            // e.g. if "Foo" is taken, it tries "Foo1", then "Foo2". The cover path
                            // is checked for emptiness only on the first pass, where an empty one
                            // keeps the original name. packName then also names the cover's temp
                            // directory, and tempDirName follows it for cleanup.
                            while (!TextUtils.isEmpty(bookNdlPath)) {
                                if (TextUtils.isEmpty(coverPath) && index == 0) {
                                    break;
                                }
                                index++;
                                packName = bookName + String.valueOf(index);
                                ndlFileName = String.format("/%1$s.ndl", packName);
                                bookNdlPath = PathUtil.getExistingPath(ndlFileName);
                                coverPath = PathUtil.getExistingPath(String.format("/temp/%1$s/cover.jpg", packName));
                            }
                            tempDirName = packName;
                        } else {
                            // 同一本书已存在，不再打包
                            return;
                        }
                    }
                }


                // An existing non-empty cover in /temp/<packName> is reused. Otherwise the sources
                // are tried in order: the cached image for this id, a download of imageURL, then
                // the shelf manager's bitmap.
                String coverFileName = PathUtil.getWritablePath(String.format("/temp/%1$s/cover.jpg", packName), 20 * 1024 * 1024);
                File coverFile = new File(coverFileName);
                if (!coverFile.exists() || coverFile.length() == 0) {
                    // 检查是否有缓存的封面
                    if (!copyCachedCover(bookID, coverFileName)) {
                        // A result code of 0 counts as a successful download; any other code, or
                        // an empty URL, falls back to saveCover.
                        if (TextUtils.isEmpty(imageURL) || DownloadManager2.getInstance(DownloadType.get).download(imageURL, coverFileName,true, -1).getResultCode() != 0) {
                            // 不成功继续保存本地的封面
                            saveCover(bookName, coverFile);

                        }
                    }

                }
                // The archive is first written to <path>.tmp and renamed only after the stream
                // closes, so an interrupted write leaves only the .tmp file.
                String bookNdlPassName = PathUtil.getWritablePath(ndlFileName, 20 * 1024 * 1024);
                // 生成ndl包
                ZipOutputStream out = null;
                File tempPackFile = null;
                try {

                    tempPackFile = new File(bookNdlPassName + ".tmp");
                    out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(
                            tempPackFile), BUFFER_SIZE));
                    // Entries sit at the archive root: BookInfo.xml first, then cover.jpg when it
                    // exists.
                    addToZip(new File(bookInfoPath), out, "");

                    if (coverFile.exists()) {
                        addToZip(coverFile, out, "");
                    }

                    out.close();
                    tempPackFile.renameTo(new File(bookNdlPassName));
                    // move cover to the bookshelf cover path
                    String coverPath2 = BookFileNames.getCoverPath(bookNdlPassName);
                    File coverFile2 = new File(coverPath2);
                    if (coverFile2 != null && !coverFile2.exists()) {
                        coverFile.renameTo(coverFile2);

                        if (!BookShelfManager2.containsItem(bookNdlPassName)) {
                            BookShelfManager2.insertItem(bookNdlPassName);
                            // When requested, stores false under hasOfflineBook<bookID> in the
                            // APPINFO preferences.
                            if(hasOffLine){
                                SharedPreferences preferences = ApplicationInit.appContext.getSharedPreferences("APPINFO", Context.MODE_APPEND);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putBoolean("hasOfflineBook"+bookID, false);
                                editor.apply();
                            }
                        }
                    }

                } catch (Exception e) {
                    Logger2.error(e);
                    // On any packaging error, the partial archive stream is closed and the .tmp
                    // file deleted.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (tempPackFile != null) {
                        tempPackFile.delete();
                    }
                }

            }

            // Stores the fetched author under the book id, replacing any earlier value, even when
            // packaging failed. It locks the class, the same lock that readBookInfo and the
            // getters use.
            synchronized (BookPacker.class) {
                bookNameCache.put(bookID, authorInfo);
            }

        } catch (Exception e) {
            Logger2.debug(e);
        } finally {
            // 删除临时文件
            String tempPath = PathUtil.getExistingPath(String.format("/temp/%1$s", tempDirName));
            Logger2.debug(tempPath);
            if (!TextUtils.isEmpty(tempPath)) {
                File tempFile = new File(tempPath);
                if (tempFile.isDirectory()) {
                    String fileNames[] = tempFile.list();
                    for (int i = 0; i < fileNames.length; i++) {
                        new File(tempFile.getAbsolutePath() + "/" + fileNames[i]).delete();
                    }

                }


                tempFile.delete();
            }


        }
    }

    /**
     * Returns null for null. "." becomes "_" and ".." becomes "__", so the name can't point to the
     * current or parent directory; e.g. "A/B" becomes "A_B".
     */
    private static String toDirName(String name) {
        if (name == null) {
            return null;
        }
        String dirName = name.replace('/', '_').replace('\\', '_');
        if (dirName.equals(".") || dirName.equals("..")) {
            dirName = dirName.replace('.', '_');
        }
        return dirName;
    }

    /**
     * Writes the shelf manager's cover bitmap for bookName into coverFile as a quality-100 JPEG.
     * Only IOException is caught here; anything else reaches packBook's handlers.
     */
    private static void saveCover(String bookName, File coverFile) {

        try {
            Bitmap bitmap = BookShelfManager.getInstance().loadCoverBitmap(bookName, true);

            FileOutputStream fos = new FileOutputStream(coverFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively searches directory for an .ndl package whose BookInfo.xml has this id and
     * resType, comparing both as strings. Packages whose shelf record names a different id are
     * skipped without being opened. Any exception, e.g. listFiles returning null for a missing
     * directory, ends the search with false.
     */
    public static boolean containsBook(String directory, String bookID, String bookresType) {
        try {
            File bookshelfFile = new File(directory);
            File[] files = bookshelfFile.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    if (containsBook(file.getAbsolutePath(), bookID, bookresType)) {
                        return true;
                    }
                } else if (isNdlFile(file.getName())) {
                    String oldBookID = BookShelfManager2.findBookId(file.getAbsolutePath());
                    if (!TextUtils.isEmpty(oldBookID) && !oldBookID.equals(bookID)) {
                        continue;
                    }
                    BookInfo readInfo = readBookInfo(file.getAbsolutePath());
                    if (readInfo != null) {
                        String resType = readInfo.getResType();
                        if (bookID.equals(readInfo.getBookId()) && bookresType.equals(resType)) {
                            return true;
                        }

                    }
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        return false;
    }

    /**
     * Adds file under basedir. A directory contributes only its files, with names joined by the
     * platform separator, and an empty basedir puts the file at the archive root.
     */
    private static void addToZip(File file, ZipOutputStream out, String basedir) throws FileNotFoundException, IOException {
        /* 判断是目录还是文件 */
        String name = basedir + (basedir.trim().length() == 0 ? "" : File.separator) + file.getName();
        // Re-decodes the name's ISO-8859-1 bytes as GB2312; plain ASCII names come out unchanged.
        name = new String(name.getBytes("8859_1"), "GB2312");
        if (file.isDirectory()) {
            File[] fileArr = file.listFiles();
            for (File fileTemp : fileArr) {
                addToZip(fileTemp, out, name);
            }
        } else {  //压缩
            byte buf[] = new byte[BUFFER_SIZE];  //创建一个缓冲区
            BufferedInputStream input = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
            try {
                ZipEntry entry = new CompatZipEntry(name);
                // The entry must be opened before any bytes are written; closeEntry below finishes
                // it so the next entry can begin.
                out.putNextEntry(entry);
                int len;
                while ((len = input.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } finally {
                input.close();
            }
            out.flush();
            out.closeEntry();
        }
    }


    /**
     * Extracts the package's BookInfo.xml into one shared /temp/BookInfo.xml and parses it, which
     * is why the method locks the class. It returns null for an empty path, a missing entry or an
     * error before the root element is read. A later error, such as a malformed updatetime,
     * returns the fields set so far. The caches gain only ids they don't yet hold.
     */
    public static synchronized BookInfo readBookInfo(String bookNdlPassName) {
        Logger2.error("zip 1 " + bookNdlPassName + " " + System.currentTimeMillis());
        BookInfo bookInfo = null;
        if (StringUtil.isEmpty(bookNdlPassName)) {
            return null;
        }
        String bookInfoPath = PathUtil.getWritablePath(String.format("/temp/BookInfo.xml"), 20 * 1024 * 1024);
        File file = new File(bookInfoPath);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            if (!ZipUtils.extractEntry(bookNdlPassName, "BookInfo.xml", bookInfoPath, "GBK")) {
                return null;
            }
            DocumentBuilderFactory dbf;
            DocumentBuilder db;
            dbf = DocumentBuilderFactory.newInstance();
            db = dbf.newDocumentBuilder();
            Document doc = db.parse(file);
            Element ele = null;
            if (doc != null) {
                ele = doc.getDocumentElement();
            }

            if (ele !=null)
            {
                bookInfo = new BookInfo();
                bookInfo.setBookName(XmlUtil.getChildText(ele, "bookname"));
                bookInfo.setAuthor(XmlUtil.getChildText(ele, "author"));
                bookInfo.setBookId(XmlUtil.getChildText(ele, "bookId"));
                bookInfo.setResType(XmlUtil.getChildText(ele, "resType"));
                bookInfo.setImgUrl(XmlUtil.getChildText(ele, "imgUrl"));
                bookInfo.setReadUrl(XmlUtil.getChildText(ele, "readUrl"));
                bookInfo.setIntroduction(XmlUtil.getChildText(ele, "introduction"));
                String updateTime = XmlUtil.getChildText(ele, "updatetime");
                if (!TextUtils.isEmpty(updateTime)) {
                    // Slashes become dashes so slash-separated dates match the dash pattern. The
                    // stored value is Date.toString() text, not the original string.
                    updateTime = updateTime.replace('/', '-');
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault());
                    Date date = format.parse(updateTime);
                    if (date != null) {
                        bookInfo.setUpdateTime(date.toString());
                    }
                }
                bookInfo.setChapterNum(NumberUtils.parseInt(XmlUtil.getChildText(ele, "chapternum")));
            }

        } catch (Throwable th) {
            Logger2.error(th);
        }

        if (bookInfo != null && bookNameCache.get(bookInfo.getBookId()) == null) {
            bookNameCache.put(bookInfo.getBookId(), bookInfo.getAuthor());
        }

        if (bookInfo != null && bookImageCache.get(bookInfo.getBookId()) == null) {
            bookImageCache.put(bookInfo.getBookId(), bookInfo.getImgUrl());
        }

        return bookInfo;
    }

    /**
     * Returns the cached author text for bookID and reads the package only on a miss. It stays
     * null if that package belongs to another id, because readBookInfo caches under the package's
     * own id.
     */
    public static synchronized String getBookName(String fileName, String bookID) {
        String bookName;
        if (bookNameCache.get(bookID) != null) {
            bookName = bookNameCache.get(bookID);
        } else {
            readBookInfo(fileName);
            bookName = bookNameCache.get(bookID);
        }

        return bookName;
    }

    /**
     * Uses the same lookup over the image URL cache; on a miss, the package read caches its own
     * id, which may differ from bookID.
     */
    public static synchronized String getBookImage(String fileName, String bookID) {
        String bookImage;
        if (bookImageCache.get(bookID) != null) {
            bookImage = bookImageCache.get(bookID);
        } else {
            readBookInfo(fileName);
            bookImage = bookImageCache.get(bookID);
        }
        return bookImage;
    }

    /**
     * 获取今天零点的时间戳（秒）
     */
    public static long getTodayStartSeconds() {
        // Local midnight in the default time zone; dividing by 1000 turns the milliseconds into
        // whole epoch seconds.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Returns true only when readBookInfo has cached an image URL for bookId and the matching file
     * under Images exists with a non-zero size. The copy's own result isn't checked, so true means
     * only that the source existed.
     */
    private static synchronized boolean copyCachedCover(String bookId, String tempCoverPath) {
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }

        if (bookImageCache == null || !bookImageCache.containsKey(bookId)) {
            return false;
        }

        // 根据图片获取地址获取封面图片缓存
        String filePath = PathUtil.resolvePath(String.format(
                "Images/%1$s", BookFileNames.getImageFileName(bookImageCache.get(bookId))));

        File file = new File(filePath);
        if (!file.exists() || file.length() <= 0) {
            return false;
        }

        // 复制到临时封面
        CacheFileUtil.copyFile(filePath, tempCoverPath);

        return true;
    }

}
