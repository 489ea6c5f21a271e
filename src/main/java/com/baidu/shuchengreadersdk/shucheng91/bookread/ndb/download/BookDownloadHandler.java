/*
 * Loads an online book's index file and then downloads its page files one at a time, with all
 * steps run as messages on this Android Handler. load stores the book id and kind, resets the
 * shared static page queue when the id changes, and posts message 10005. That message checks for a
 * local index and either parses it or starts an index download, whose result comes back as message
 * 1. Page downloads come back as message 2, which posts 10002 or 10003 for the page in
 * expectedIndex, removes the queue head and starts the next page. pendingIndex marks a page
 * download in flight and is cleared by PageDownloadListener.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionRequest;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.XmlUtil;
import com.nd.android.pandareaderlib.util.storage.PathInfo;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BookDownloadHandler extends Handler {
    /**
     * Relative directory for each kind. getBaseDir adds the book id and a separator, so kind 3
     * with id 42 gives "/download/magazineOnline/42/" when File.separator is "/".
     */
    private static final String MAGAZINE_DIR = "/download/magazineOnline" + File.separator;
    private static final String EBOOK_DIR = "/download/eBookOnLine" + File.separator;
    private static final String CARTOON_DIR = "/download/cartoonOnLine" + File.separator;
    private long bookId;
    private int kind;
    private int pageSize;
    /**
     * One attrib value per page, filled only for kind 3. When it is non-null, page names end in
     * ".ndp".
     */
    private int[] pageAttribs;
    private String name;
    private String bookTitle;
    private String errorMessage;
    private String baseUrl;
    private String itemId;
    private int pageCount;
    private String price;
    private String description;
    private String payUrl;
    private int recordCount;
    /**
     * chapterNames is filled for kinds 1 and 2, while chapterIndexes and chapterCounts are filled
     * only for kind 2. Non-null chapterIndexes selects ".jpg" page names; chapterNames alone
     * selects ".txt".
     */
    private ArrayList<String> chapterNames;
    private ArrayList<String> chapterIndexes;
    private ArrayList<String> chapterCounts;
    private final int unset;
    /**
     * Index of the page whose download is in flight, or -1 when there is none. It is
     * package-private so PageDownloadListener can reset it from the download callback.
     */
    int pendingIndex;
    /**
     * Static, so every handler shares it. A new handler that loads the same book id keeps the
     * queued pages.
     */
    private static PageRecord recordCache;
    /**
     * Page whose completion is announced by message 2. It is reset to -1 once that page has been
     * reported.
     */
    private int expectedIndex;
    private int state;
    private String tag;

    /**
     * The activity argument is not stored. Every index marker starts at -1, and state starts at 0.
     */
    public BookDownloadHandler(Activity activity) {
        this.unset = -1;
        this.pendingIndex = -1;
        this.expectedIndex = -1;
        this.state = 0;
        this.tag = null;
    }

    /**
     * Kind and queue are updated only when the id changes, so a repeated call with the same id but
     * a different type keeps the old kind. Each call then posts 10005, and verifyLocal(true) runs
     * after delay milliseconds.
     */
    public void load(long id, int type, int delay) {
        if (this.bookId != id) {
            this.bookId = id;
            this.kind = type;
            // Replace the queue only if it belongs to another book, so pages already queued for
            // this id are kept.
            if (recordCache == null || recordCache.getKey() != id) {
                recordCache = new PageRecord(this);
                recordCache.reset(this.bookId);
            }
        }

        this.sendEmptyMessageDelayed(10005, delay);
    }

    public String getName2() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Integer division, so a size of 130 stores 6. For kind 1 this value becomes the part number
     * in "index.6.xml", and it is also the obj of message 10000.
     */
    public void setPageSize(int size) {
        this.pageSize = size / 20;
    }

    /**
     * Uses the SD card copy if present, otherwise the internal one. A successful parse posts 10000
     * with pageSize. A failed parse deletes the file, then either downloads again or posts 10001.
     * With no file and downloadIfMissing false, nothing is posted.
     */
    private void verifyLocal(boolean downloadIfMissing) {
        PathInfo pathInfo = PathUtil.getPathInfo(this.getIndexFile(), 0L);
        String path;
        if (pathInfo.existsOnSdcard() || pathInfo.existsInternal()) {
            path = pathInfo.existsOnSdcard() ? pathInfo.getSdcardPath() : pathInfo.getInternalPath();
            File indexFile = new File(path);
            if (this.parseIndex(indexFile)) {
                this.sendMessage(this.obtainMessage(10000, this.pageSize));
                return;
            }

            indexFile.delete();
            if (downloadIfMissing) {
                this.downloadIndex();
                return;
            }

            this.sendMessage(this.obtainMessage(10001));
        } else if (downloadIfMissing) {
            this.downloadIndex();
        }
    }

    /**
     * Builds the target path under the cache location for the index path. It goes further only
     * when the stored name parses into a request with a non-empty URL.
     */
    private void downloadIndex() {
        String indexPath = this.getIndexFile();
        String cachePath = PathUtil.getCachePath(indexPath, 20971520L);
        File indexFile = new File(cachePath);
        NdActionRequest request = NdActionRequest.parse(this.getName2());
        if (request != null && !TextUtils.isEmpty(request.getUrl())) {
            request.getUrl();
            // constant false: this branch never runs
            if (0 != 0) {
                indexFile.getParentFile().mkdirs();
                String url = UrlUtils.appendParams(null);
                Logger2.debug(url);
                // The current index is copied to a ".bck" file so IndexDownloadListener can put it
                // back if the download fails.
                File backupFile = new File(cachePath + ".bck");
                if (indexFile.exists() && indexFile.isFile()) {
                    if (backupFile.exists() && backupFile.isFile()) {
                        backupFile.delete();
                    }

                    CacheFileUtil.copyFile(indexFile.getAbsolutePath(), backupFile.getAbsolutePath());
                }

                (new IndexDownloadThread(this, url, indexPath, backupFile, indexFile)).start();
            }
        }
    }

    /**
     * Returns true only when the XML parses, resultState/code is "0" and the fields for this kind
     * were read. Any other outcome sets errorMessage and deletes the file. A kind other than 1, 2
     * or 3 leaves all lists null but still returns true.
     */
    private boolean parseIndex(File indexFile) {
        boolean parsed = false;

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Turn off resolving of external general and parameter entities in the parser.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // the platform parser does not support these features
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(indexFile);
            Logger2.debug(XmlUtil.toXmlString(document));
            Element root = document.getDocumentElement();
            String code = XmlUtil.getText(root, "resultState/code");
            // Any code other than "0", including a missing one, fails. errorMessage then reads as
            // the code, a colon and the first error text, for example "3: text".
            if (!"0".equals(code)) {
                this.errorMessage = code + ": " + XmlUtil.getText(root, "resultState/errorList/error");
                if (indexFile.exists()) {
                    indexFile.delete();
                }
                return false;
            }

            Element data = XmlUtil.getChild(root, "data");
            if (data == null) {
                this.errorMessage = "error format";
            }

            // The base URL is read from data/baseUrl, falling back to data/item/baseurl.
            this.baseUrl = XmlUtil.getText(data, "baseUrl");
            if (this.baseUrl == null) {
                this.baseUrl = XmlUtil.getText(data, "item/baseurl");
            }

            if (this.baseUrl == null) {
                this.errorMessage = "error baseUrl";
            }

            // Adds a trailing slash so getPageUrl can append a file name directly: "base" becomes
            // "base/", and page 12 of kind 3 then becomes "base/12.ndp".
            if (this.baseUrl.charAt(this.baseUrl.length() - 1) != '/') {
                this.baseUrl = this.baseUrl + "/";
            }

            this.price = XmlUtil.getText(data, "price");
            this.description = XmlUtil.getText(data, "des");
            this.payUrl = XmlUtil.getText(data, "payUrl");
            this.itemId = XmlUtil.getText(data, "itemid");
            // Clear the results of any earlier parse, so fields left from a different kind cannot
            // pick the wrong page extension.
            this.pageAttribs = null;
            this.chapterNames = null;
            this.chapterIndexes = null;
            if (this.kind == 1) {
                List<Element> chapters = XmlUtil.getChildren(data, "chapter");
                this.pageCount = AppUtils.getIntSetting(XmlUtil.getText(root, "pageinfo/pagenum"), chapters.size());
                this.recordCount = AppUtils.getIntSetting(XmlUtil.getText(root, "pageinfo/recordnum"), chapters.size());
                this.chapterNames = new ArrayList<>(chapters.size());

                for (Element chapter : chapters) {
                    this.chapterNames.add(XmlUtil.getText(chapter, "name"));
                }
            } else if (this.kind == 2) {
                List<Element> chapters = XmlUtil.getChildren(data, "chapter");
                this.pageCount = AppUtils.getIntSetting(XmlUtil.getText(root, "pageinfo/pagenum"), chapters.size());
                this.recordCount = AppUtils.getIntSetting(XmlUtil.getText(root, "pageinfo/recordnum"), chapters.size());
                this.chapterNames = new ArrayList<>(chapters.size());
                this.chapterIndexes = new ArrayList<>(chapters.size());
                this.chapterCounts = new ArrayList<>(chapters.size());

                for (Element chapter : chapters) {
                    this.chapterNames.add(XmlUtil.getText(chapter, "name"));
                    this.chapterIndexes.add(XmlUtil.getText(chapter, "index"));
                    this.chapterCounts.add(XmlUtil.getText(chapter, "count"));
                }
            } else if (this.kind == 3) {
                List<Element> pages = XmlUtil.getChildren(data, "page");
                // For kind 3, pageCount is taken from pageinfo/recordnum rather than pagenum.
                this.pageCount = AppUtils.getIntSetting(XmlUtil.getText(root, "pageinfo/recordnum"), pages.size());
                this.pageAttribs = new int[pages.size()];

                for (int i = 0; i < this.pageAttribs.length; ++i) {
                    // A missing or non-numeric attrib makes parseInt throw. The catch below turns
                    // that into a failed parse, with errorMessage set to the exception's class
                    // name.
                    this.pageAttribs[i] = Integer.parseInt(XmlUtil.getText(pages.get(i), "attrib"));
                }
            }
            parsed = true;
        } catch (Exception e) {
            Logger2.error(e);
            this.errorMessage = e.getClass().getName();
        } finally {
            Logger2.debug(this.errorMessage);
            // parsed stays false on every path that does not reach the end of the try block, so
            // those paths delete the file too.
            if (!parsed && indexFile != null && indexFile.exists()) {
                indexFile.delete();
            }
        }

        return parsed;
    }

    /**
     * Locks both the handler and the queue. It acts only when pages are queued and no download is
     * in flight. If the head page already exists locally with a non-zero length, it posts message
     * 2 with 0 after 100 ms, which removes the page through the normal completion path. Otherwise
     * it records pendingIndex and starts a thread that downloads the page to localPath.
     */
    private synchronized void downloadNextPage() {
        synchronized (recordCache) {
            if (recordCache.size() != 0 && this.pendingIndex == -1) {
                int pageIndex = recordCache.getPageIndex(0);
                String localPath = this.getLocalPagePath(pageIndex);
                String url = this.getPageUrl(pageIndex);
                PathInfo pathInfo = PathUtil.getPathInfo(localPath, 0L);
                if (pathInfo.existsOnSdcard() || pathInfo.existsInternal()) {
                    File pageFile = new File(localPath);
                    if (pageFile != null && pageFile.exists() && pageFile.length() > 0L) {
                        this.sendMessageDelayed(this.obtainMessage(2, 0), 100L);
                        this.pendingIndex = -1;
                        return;
                    }
                }

                this.pendingIndex = pageIndex;
                (new PageDownloadThread(this, url, localPath)).start();
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Index download finished: obj is 0 on success and -9 on failure. After a failure with
            // no index on either storage, 10001 is posted. Otherwise the local file is parsed,
            // which may be the backup restored by IndexDownloadListener.
            case 1:
                int ret = (Integer) msg.obj;
                if (ret != 0) {
                    PathInfo pathInfo = PathUtil.getPathInfo(this.getIndexFile(), 0L);
                    if (!pathInfo.existsOnSdcard() && !pathInfo.existsInternal()) {
                        this.sendMessage(this.obtainMessage(10001));
                        return;
                    }
                }
                verifyLocal(false);
                return;
            case 2:
                synchronized (recordCache) {
                    if (recordCache.size() == 0) return;
                    int msg_id = 10003;
                    int code = (Integer) msg.obj;
                    if (code == 0) msg_id = 10002;

                    // Only the awaited page is announced. For example, with expectedIndex 5, a
                    // head of 5 and code 0, this posts 10002 with 5 and resets expectedIndex to
                    // -1. Any other page only clears pendingIndex.
                    if (recordCache.getPageIndex(0) == this.expectedIndex) {
                        this.sendMessage(this.obtainMessage(msg_id, recordCache.getPageIndex(0)));
                        this.expectedIndex = -1;
                    }
                    else {
                        this.pendingIndex = -1;
                    }

                    // The head is removed whether the page succeeded or failed, so a failed page
                    // is not retried before the next one starts.
                    recordCache.removePageIndex(0);
                    downloadNextPage();
                    Logger2.info("Online Magazine Page Download end");
                    return;
                }
            // 10004 always downloads the index. 10005 uses the local copy first and downloads only
            // if it is missing or bad.
            case 10004:
                downloadIndex();
                return;
            case 10005:
                verifyLocal(true);
                return;
            default:
                return;
        }
    }

    public List<String> getChapterNames() {
        return this.chapterNames;
    }

    /**
     * Kind 3 is magazine, 2 is cartoon and 1 is ebook. Any other kind gives null.
     */
    public static String getBaseDir(int type, long id) {
        return type == 3 ? MAGAZINE_DIR + id + File.separator : (type == 2 ? CARTOON_DIR + id + File.separator : (type == 1 ? EBOOK_DIR + id + File.separator : null));
    }

    /**
     * Only kind 1 puts the part number in the name, for example part 6 gives "index.6.xml". Kinds
     * 2 and 3 use "index.xml".
     */
    public static String getIndexPath(int type, long id, int part) {
        return type == 3 ? getBaseDir(type, id) + "index.xml" : (type == 2 ? getBaseDir(type, id) + "index.xml" : (type == 1 ? getBaseDir(type, id) + "index." + part + ".xml" : null));
    }

    public String getDir() {
        return getBaseDir(this.kind, this.bookId);
    }

    public String getIndexFile() {
        return getIndexPath(this.kind, this.bookId, this.pageSize);
    }

    /**
     * The extension depends on what parseIndex filled: pageAttribs gives ".ndp", chapterIndexes
     * gives ".jpg", chapterNames alone gives ".txt", and nothing parsed gives null. Page 4 of kind
     * 2 becomes the directory plus "4.jpg".
     */
    public String getLocalPagePath(int pageIndex) {
        return this.pageAttribs != null ? this.getDir() + pageIndex + ".ndp" : (this.chapterNames != null ? (this.chapterIndexes != null ? this.getDir() + pageIndex + ".jpg" : this.getDir() + pageIndex + ".txt") : null);
    }

    /**
     * Uses the same extension rules as getLocalPagePath but relative to baseUrl, so the remote and
     * local names match.
     */
    public String getPageUrl(int pageIndex) {
        return this.pageAttribs != null ? this.baseUrl + pageIndex + ".ndp" : (this.chapterNames != null ? (this.chapterIndexes != null ? this.baseUrl + pageIndex + ".jpg" : this.baseUrl + pageIndex + ".txt") : null);
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }
}
