/*
 * Static helpers for chapter purchase and payment. A single chapter is bought through
 * ResourceLoader and read into a PayResultBean. Batch and sum purchases are POSTs whose XML reply
 * is saved to a file and then parsed. The parse methods turn replies into ResultMessage codes and
 * fields. A per-book set of purchased chapter ids lives in PaymentCache; reads use it unless a
 * refresh is asked for, and a refresh downloads the list and stores it again. Each buy method
 * retries once after a successful re-login on server code 10002.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.PayResultBean;
import com.baidu.shuchengreadersdk.netprotocol.PurchasedChapterBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;
import com.baidu.shuchengreadersdk.shucheng.api.PayOrderInfo;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.BookDownloadHandler;
import com.baidu.shuchengreadersdk.shucheng91.common.PayItem;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.LoadSource;
import com.baidu.shuchengreadersdk.shucheng91.common.loader.ResourceLoader;
import com.baidu.shuchengreadersdk.shucheng91.download.BaseDownloader;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadType;
import com.baidu.shuchengreadersdk.shucheng91.net.MultipartBuilder;
import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.SensorsTracker;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.LoginManager;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.UrlCodec;
import com.nd.android.pandareaderlib.util.XmlUtil;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PaymentHelper {
    /**
     * Returns a set that is never null. Only pay mode 5 triggers a lookup, and that lookup always
     * refreshes from the server. Any failure is logged and leaves the set empty.
     */
    public static Set<String> getPurchasedChapterIds(PaymentEntity entity) {
        Set<String> ids = new HashSet<String>();

        if (entity != null && entity.getPayMode() == 5) {
            try {
                ids.addAll(getPurchasedChapters(entity.getResolvedId(), true));
            } catch (Exception e) {
                Logger2.info(e);
            }
        }

        return ids;
    }

    public static void showResultMessage(ResultMessage message) {
        if (message != null) {
            // The hint starts with the message text. If the URL list is non-empty, it adds ':' and
            // then each non-empty URL followed by ';'. For example, message "Fail" with URLs ["a",
            // "", "b"] gives "Fail:a;b;".
            StringBuilder hintBuilder = new StringBuilder(
                    TextUtils.isEmpty(message.getMessage()) ? "" : message.getMessage());
            final List<String> urlList = message.getUrls();
            if (urlList != null && !urlList.isEmpty()) {
                hintBuilder.append(":");
                for (String url : urlList) {
                    if (!TextUtils.isEmpty(url)) {
                        hintBuilder.append(url).append(";");
                    }
                }
            }

            // A resource string is used only when the message text is empty and the URL list is
            // null or empty; an empty message with a non-empty list still shows at least ":".
            // Codes -13 and -11 each pick their own string, and any other code keeps
            // sc_download_fail.
            if (TextUtils.isEmpty(hintBuilder)) {
                int hintRes = R.string.sc_download_fail;
                switch (message.getResultCode()) {
                    case -13:
                        hintRes = R.string.sc_hint_data_format_error;
                        break;
                    case -11:
                        hintRes = R.string.sc_network_error;
                        break;
                }
                ToastUtil.showLongRes(hintRes);
            } else {
                ToastUtil.showLong(hintBuilder.toString());
            }
        }
    }

    /**
     * Reads the cached set without forcing a refresh, so a book not yet cached causes one
     * download. Any exception is logged and gives false.
     */
    public static boolean isChapterPurchased(String bookId, int payType, ChapterInfo chapterInfo) {
        boolean purchased = false;
        try {
            Set<String> ids = getPurchasedChapters(bookId, false);
            if (chapterInfo != null && ids != null && !ids.isEmpty()) {

                // A chapter counts as purchased if the set holds either its chapter id or its
                // resource id.
                purchased = ids.contains(chapterInfo.getChapterId()) || ids.contains(chapterInfo.getResourceId());
            }
        } catch (Exception e) {
            Logger2.error(e);
        }

        return purchased;
    }

    /**
     * Returns the PaymentCache entry unless needRefresh is set or the book has no entry.
     */
    public static Set<String> getPurchasedChapters(String bookId,
            boolean needRefresh) throws Exception {
        Set<String> ids;

        if (needRefresh || !PaymentCache.contains(bookId)) {
            ids = new HashSet<String>();

            // When DownloadManager2 is not ready, an empty set is returned and nothing is cached,
            // so the next call tries the download again.
            if (DownloadManager2.isReady()) {
                fetchPurchasedChapters(bookId, NetParameters.getPurchasedChapterUrl(bookId), ids);
            }

        } else {
            ids = PaymentCache.get(bookId);
        }

        return ids;
    }

    /**
     * Downloads the list with a GET downloader and, on response code 0, adds every listed chapter
     * id to the given set.
     */
    private static void fetchPurchasedChapters(String bookId, String url, Set<String> ids) {
        byte[] bodyBytes = DownloadManager2.getDownloader(DownloadType.get).download(url, -1);
        if (bodyBytes != null) {
            try {
                BDWXResponse response = new BDWXResponse(bodyBytes);
                if (response.getCode() == 0) {
                    PurchasedChapterBean purchasedChapterBean = PurchasedChapterBean.getIns(response.getResult());
                    if (purchasedChapterBean.getChapterIDList().size() > 0) {
                        for (PurchasedChapterBean.ChapterIDEntry chapterIDEntry : purchasedChapterBean.getChapterIDList()) {
                            ids.add(chapterIDEntry.getChapterID());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The cache is written whenever a body arrived, even when parsing threw or the code
            // was not 0, so an empty or partly filled set can be stored. A null body leaves the
            // cache as it was.
            PaymentCache.put(bookId, ids, true);
        }
    }

    /**
     * A null or empty varargs array does nothing; otherwise the ids go to the Collection overload
     * as a list.
     */
    public static void addPurchasedChapters(String bookId, String... chapterIds) {
        if (chapterIds != null && chapterIds.length > 0) {
            addPurchasedChapters(bookId, Arrays.asList(chapterIds));
        }
    }

    /**
     * Adds the ids to the set getPurchasedChapters returns, which on a cache miss may first
     * download the list. An empty bookId or id collection does nothing, and errors are only
     * logged.
     */
    public static void addPurchasedChapters(String bookId, Collection<String> chapterIds) {
        if (!TextUtils.isEmpty(bookId) && chapterIds != null && !chapterIds.isEmpty()) {
            try {
                Set<String> ids = getPurchasedChapters(bookId, false);
                if (ids != null) {
                    ids.addAll(chapterIds);
                } else {
                    // This branch runs only when the lookup gave null; it builds a new set and
                    // stores it with flag false.
                    ids = new HashSet<String>();

                    ids.addAll(chapterIds);

                    PaymentCache.put(bookId, ids, false);
                }
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
    }

    public static PurchaseTask createPurchaseTask(
            Activity activity, PaymentEntity entity, String saveDir, PaymentListener listener) {
        return new PurchaseTask(activity, entity, saveDir, listener);
    }

    public static ChapterBuyTask createChapterBuyTask(PaymentListener listener) {
        return new ChapterBuyTask(listener);
    }

    public static ResultMessage buyChapter(String buyUrl, boolean needRetryAfterLogin) {
        // -90 is the starting result. It stays -90 on code 0 with no download URL, and on code
        // 10004.
        ResultMessage resultMessage = new ResultMessage(-90);

        if (!TextUtils.isEmpty(buyUrl)) {
            try {
                ResourceLoader resLoader = new ResourceLoader(Looper.getMainLooper());

                // The reply's result is read into a PayResultBean before the code is checked, so
                // every branch below can use payResultBean. Any exception falls to the catch and
                // gives -12.
                BDWXResponse response = resLoader.load(LoadSource.ACT, 1021, buyUrl, BDWXResponse.class);
                response.getResult();
                PayResultBean payResultBean = PayResultBean.getIns(response.getResult());
                if (response != null && response.getCode() == 0) {
                    String downloadUrl = payResultBean.getData().getPaySuccess().getDownloadUrl();

                    if (!TextUtils.isEmpty(downloadUrl)) {
                        resultMessage = new ResultMessage(5);

                        int pos = downloadUrl.lastIndexOf("/");
                        int extPos = downloadUrl.lastIndexOf(".");
                        if (pos > 0 && extPos > pos) {
                            //下载地址进行编码替换
                            // 将非ASCII字符替换成%两位十六进制，比如：中国＝%E4%B8%AD%E5%9B%BD
                            String fileName = UrlCodec.encode(downloadUrl.substring(pos + 1, extPos), "utf-8")
                                    .replace("+", "%20");
                            downloadUrl = downloadUrl.substring(0, pos + 1) + fileName + downloadUrl.substring(extPos);
                        }

                        resultMessage.setDownloadUrl(downloadUrl);
                    }

                    // A type that is not an integer throws NumberFormatException. The catch then
                    // turns the result into -12, dropping the download URL already set.
                    resultMessage.setType(Integer.parseInt(payResultBean.getData().getPaySuccess().getType()));
                    resultMessage.setReturnMessage(payResultBean.getData().getPaySuccess().getReturnmsg());
                } else if (10001 == response.getCode()) {
                    resultMessage = parsePayResult(payResultBean, "" + response.getCode());
                } else if (10004 == response.getCode()) {
                    // Only a toast is shown for 10004; the method still returns -90.
                    ToastUtil.showLongRes(R.string.sc_book_off_shelf);
                } else {
                    String msg = payResultBean.getMsg();
                    // The server code becomes the title, which the retry check below reads back.
                    resultMessage = new ResultMessage(-12, "" + response.getCode(), msg);
                    // Retries only when retrying is allowed, a user is logged in, the code is
                    // 10002 and performLogin returns true. The URL token is then replaced and the
                    // call repeats with needRetryAfterLogin false, so a second 10002 is returned
                    // as -12.
                    if (needRetryAfterLogin && UserSession.isLoggedIn() && resultMessage != null
                            && resultMessage.getResultCode() == -12
                            && !TextUtils.isEmpty(resultMessage.getTitle())
                            && NumberUtils.isNumeric(resultMessage.getTitle())
                            && Integer.parseInt(resultMessage.getTitle()) == 10002
                            && LoginManager.getInstance().performLogin()) {
                        buyUrl = UrlUtils.replaceToken(buyUrl);
                        // 登录之后自动购买一次
                        return buyChapter(buyUrl, false);
                    }
                }
            } catch (Exception e) {
                resultMessage = new ResultMessage(-12);
                Logger2.error(e);
            }
        } else {
            resultMessage = new ResultMessage(-20);
        }

        return resultMessage;
    }

    /**
     * Posts bodyBytes with multipart headers, saves the reply in the cacheResult file and parses
     * it with parseBuyResult. If the download code is not 0, the downloader's own message is
     * returned, or null if it gave none. An empty URL gives -20.
     */
    public static ResultMessage sumBatchPurchase(String buyUrl, byte[] bodyBytes, String cacheResult, boolean needRetryAfterLogin) {
        Logger2.info(">>>>>>> SumBatchPurchaseUrl: " + buyUrl);
        ResultMessage resultMessage = new ResultMessage(-90);
        if (!TextUtils.isEmpty(buyUrl)) {
            BaseDownloader downloader = DownloadManager2.getDownloader(DownloadType.post);
            downloader.setBody(bodyBytes);
            downloader.setHeaders(MultipartBuilder.getHeaders());
            // Deleting the file first keeps the parse from reading a reply left by an earlier
            // call.
            new File(cacheResult).delete();
            resultMessage = downloader.download(buyUrl, cacheResult, true, -1);
            if (resultMessage != null && resultMessage.getResultCode() == 0) {
                Document document = XmlUtil.parseXmlFile(cacheResult);
                resultMessage = parseBuyResult(document);
                // Same single re-login retry as buyChapter, reusing the same body and cache file.
                if (needRetryAfterLogin) {
                    if (UserSession.isLoggedIn() && resultMessage != null
                            && resultMessage.getResultCode() == -12
                            && !TextUtils.isEmpty(resultMessage.getTitle())
                            && NumberUtils.isNumeric(resultMessage.getTitle())
                            && Integer.parseInt(resultMessage.getTitle()) == 10002
                            && LoginManager.getInstance().performLogin()) {
                        buyUrl = UrlUtils.replaceToken(buyUrl);
                        // 登录之后自动购买一次
                        return sumBatchPurchase(buyUrl, bodyBytes, cacheResult, false);
                    }
                }
            }
        } else {
            resultMessage = new ResultMessage(-20);
        }
        return resultMessage;
    }

    /**
     * Same request flow as sumBatchPurchase, but the reply goes through parseDownloadResult. A
     * success therefore carries per-chapter download URLs instead of price and balance fields.
     */
    public static ResultMessage batchPurchase(String buyUrl, byte[] bodyBytes, String cacheResult, boolean needRetryAfterLogin) {
        Logger2.info(">>>>>>> BatchPurchaseUrl: " + buyUrl);
        ResultMessage resultMessage = new ResultMessage(-90);
        if (!TextUtils.isEmpty(buyUrl)) {
            BaseDownloader downloader = DownloadManager2.getDownloader(DownloadType.post);
            downloader.setBody(bodyBytes);
            downloader.setHeaders(MultipartBuilder.getHeaders());

            new File(cacheResult).delete();
            resultMessage = downloader.download(buyUrl, cacheResult, true, -1);
            if (resultMessage != null && resultMessage.getResultCode() == 0) {
                Document document = XmlUtil.parseXmlFile(cacheResult);
                resultMessage = parseDownloadResult(document);
                if (needRetryAfterLogin) {
                    if (UserSession.isLoggedIn() && resultMessage != null
                            && resultMessage.getResultCode() == -12
                            && !TextUtils.isEmpty(resultMessage.getTitle())
                            && NumberUtils.isNumeric(resultMessage.getTitle())
                            && Integer.parseInt(resultMessage.getTitle()) == 10002
                            && LoginManager.getInstance().performLogin()) {
                        buyUrl = UrlUtils.replaceToken(buyUrl);
                        // 登录之后自动购买一次
                        return batchPurchase(buyUrl, bodyBytes, cacheResult, false);
                    }
                }
            }
        } else {
            resultMessage = new ResultMessage(-20);
        }

        return resultMessage;
    }

    /**
     * Parses a sum-purchase XML reply. With no document, root element or child nodes, the result
     * stays -90. Any exception is logged and whatever result was built so far is returned.
     */
    public static ResultMessage parseBuyResult(Document document) {
        ResultMessage resultMessage = new ResultMessage(-90);
        try {
            if (document != null) {
                Element rootElement = document.getDocumentElement();
                if (rootElement != null && rootElement.hasChildNodes()) {
                    String code = XmlUtil.getElementText(rootElement, "resultState/code");
                    // Code "0" gives 5 with the message, chapter count, prices, balance, gift and
                    // decoded hrefurl. "10001" goes to parsePayResultXml. Any other code,
                    // including a missing one, gives -12 with that code as title.
                    if (String.valueOf(0).equals(code)) {
                        resultMessage = new ResultMessage(5);

                        resultMessage.setBuyMessage(XmlUtil.getElementText(rootElement, "data/item/message"));
                        String buyChpNum = XmlUtil.getElementText(rootElement, "data/item/buyChpNum");
                        // Numbers are parsed with Long.parseLong. A non-numeric value throws to
                        // the outer catch, which returns the 5 message holding only the fields set
                        // before it.
                        if (!TextUtils.isEmpty(buyChpNum)) {
                            resultMessage.setBuyChapterNum(Long.parseLong(buyChpNum));
                        }

                        String bookNeedOriPrice = XmlUtil.getElementText(rootElement, "data/item/bookNeedOriPrice");
                        if (!TextUtils.isEmpty(bookNeedOriPrice)) {
                            resultMessage.setBookNeedOriPrice(Long.parseLong(bookNeedOriPrice));
                        }

                        String bookNeedPrice = XmlUtil.getElementText(rootElement, "data/item/bookNeedPrice");
                        if (!TextUtils.isEmpty(bookNeedPrice)) {
                            resultMessage.setBookNeedPrice(Long.parseLong(bookNeedPrice));
                        }

                        String userBalance = XmlUtil.getElementText(rootElement, "data/item/userBalance");
                        if (!TextUtils.isEmpty(userBalance)) {
                            resultMessage.setUserBalance(Long.parseLong(userBalance));
                        }

                        String userGift = XmlUtil.getElementText(rootElement, "data/item/userGift");
                        if (!TextUtils.isEmpty(userGift)) {
                            resultMessage.setUserGift(Long.parseLong(userGift));
                        }

                        String hrefurl = XmlUtil.getElementText(rootElement, "data/item/hrefurl");
                        // A null hrefurl skips decoding and is stored as null.
                        if (hrefurl != null) {
                            try {
                                hrefurl = URLDecoder.decode(hrefurl, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        resultMessage.setHrefUrl(hrefurl);
                    } else if ("10001".equals(code)) {
                        resultMessage = parsePayResultXml(rootElement, code);
                    } else {
                        // The description becomes the message, and each error text, URL-decoded
                        // when not null, is added to the URL list. Null texts are added too.
                        String message = XmlUtil.getElementText(rootElement, "resultState/description");
                        resultMessage = new ResultMessage(-12, code, message);
                        Element errorListEl = XmlUtil.findElement(rootElement, "resultState/errorList");
                        if (errorListEl != null) {
                            List<Element> errorElList = XmlUtil.findElements(errorListEl, "error");
                            if (errorElList != null && !errorElList.isEmpty()) {
                                for (Element errorEl : errorElList) {
                                    String error = XmlUtil.getText(errorEl);
                                    if (error != null) {
                                        try {
                                            error = URLDecoder.decode(error, "UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    resultMessage.addUrl(error);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        return resultMessage;
    }

    /**
     * Parses a batch-purchase XML reply. Any code other than "0", including a missing one, returns
     * at once: parsePayResultXml for "10001", otherwise -12 with code, description and decoded
     * error texts. Code "0" gives 5, then reads the data attributes and the items.
     */
    public static ResultMessage parseDownloadResult(Document document) {
        ResultMessage resultMessage = new ResultMessage(-90);
        try {
            if (document != null) {
                Element rootElement = document.getDocumentElement();
                if(null == rootElement){
                    return resultMessage;
                }

                if (rootElement.hasChildNodes()) {
                    String code = XmlUtil.getElementText(rootElement, "resultState/code");
                    if (!String.valueOf(0).equals(code)) {
                        if ("10001".equals(code)) {
                            // If parsePayResultXml throws, for example on a non-numeric price, the
                            // outer catch runs and this method returns -90.
                            return parsePayResultXml(rootElement, code);
                        }

                        String message = XmlUtil.getElementText(rootElement, "resultState/description");
                        resultMessage = new ResultMessage(-12, code, message);
                        Element errorListEl = XmlUtil.findElement(rootElement, "resultState/errorList");
                        if (errorListEl != null) {
                            List<Element> errorElList = XmlUtil.findElements(errorListEl, "error");
                            if (errorElList != null && !errorElList.isEmpty()) {
                                for (Element errorEl : errorElList) {
                                    String error = XmlUtil.getText(errorEl);
                                    try {
                                        if (!TextUtils.isEmpty(error)) {
                                            error = URLDecoder.decode(error, "UTF-8");
                                        }
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    resultMessage.addUrl(error);
                                }
                            }
                        }
                        return resultMessage;
                    } else {
                        resultMessage = new ResultMessage(5);
                    }

                    Element dataEl = XmlUtil.findElement(rootElement, "data");

                    if (dataEl != null) {
                        String count = dataEl.getAttribute("downloadcount");
                        // downloadcount is set only when it is all digits. A digit string too
                        // large for an int still fails parseInt, which the inner catch logs and
                        // skips.
                        if (!TextUtils.isEmpty(count) && TextUtils.isDigitsOnly(count)) {
                            try {
                                resultMessage.setDownloadCount(Integer.parseInt(count));
                            } catch (Exception e) {
                                Logger2.error(e);
                            }
                        }
                        resultMessage.setDownloadMessage(dataEl.getAttribute("message"));
                    }

                    // Each item yields one id-to-URL entry; items missing an id or a downloadUrl
                    // are skipped.
                    List<Element> itemEl = XmlUtil.findElements(rootElement, "data/item");
                    if (itemEl != null && itemEl.size() > 0) {
                        for (Element item : itemEl) {
                            if (item != null) {
                                String id = item.getAttribute("id");
                                String downloadUrl = XmlUtil.getElementText(item, "downloadUrl");
                                // The URL is URL-decoded first, then its file-name part is
                                // re-encoded as in buyChapter. For example, "a/b%20c.txt" decodes
                                // to "a/b c.txt" and comes back as "a/b%20c.txt".
                                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(downloadUrl)) {
                                    try {
                                        downloadUrl = URLDecoder.decode(downloadUrl, "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    //下载地址进行编码替换
                                    // 将非ASCII字符替换成%两位十六进制，比如：中国＝%E4%B8%AD%E5%9B%BD
                                    int pos = downloadUrl.lastIndexOf("/");
                                    int extPos = downloadUrl.lastIndexOf(".");
                                    if (pos > 0 && extPos > pos) {
                                        String fileName = UrlCodec.encode(downloadUrl.substring(pos + 1, extPos), "utf-8")
                                                .replace("+", "%20");
                                        downloadUrl = downloadUrl.substring(0, pos + 1) + fileName + downloadUrl.substring(extPos);
                                    }

                                    resultMessage.addDownloadUrl(id, downloadUrl);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }

        return resultMessage;
    }

    /**
     * Builds a -12 message for reply code 10001. The error code, head title, tips and needed money
     * are always copied from the bean's data.
     */
    public static ResultMessage parsePayResult(PayResultBean payResultBean, String errorCode) {
        ResultMessage resultMessage = new ResultMessage(-12);
        resultMessage.setErrorCode(errorCode);

        String iserror = payResultBean.getData().getIserror();
        resultMessage.setHeadTitle(payResultBean.getData().getHeadtitle());
        resultMessage.setTopTip(payResultBean.getData().getToptip());
        resultMessage.setBottomTip(payResultBean.getData().getBottomtip());
        resultMessage.setBookNeedPrice(payResultBean.getData().getNeedMoney());
        // Pay items, and the gift-buy flag with them, are set only when iserror is exactly "1" and
        // the pay list is non-empty.
        if (!TextUtils.isEmpty(iserror) && TextUtils.isDigitsOnly(iserror)) {
            if ("1".equals(iserror)) {
                ArrayList<PayResultBean.Data.PayError.PayItem> paylist = payResultBean.getData().getPayError().getPaylist();
                if (paylist != null && paylist.size() > 0) {
                    PayItem payItem;
                    ArrayList<PayItem> items = new ArrayList<>();
                    int size = paylist.size();
                    for (int i = 0; i < size; i++) {
                        PayResultBean.Data.PayError.PayItem tmp = paylist.get(i);
                        String src = tmp.getSrc();
                        String href = tmp.getHref();
                        String title = tmp.getTitle();
                        String isLastPay = tmp.getIsLastPay();
                        String actType = tmp.getActType();

                        // An actType that is missing or not an integer is logged and gives type 0.
                        // isLastPay counts as true only for exactly "1".
                        int type = 0;
                        try {
                            type = Integer.parseInt(actType);
                        } catch (Exception e) {
                            Logger2.error(e);
                        }
                        payItem = new PayItem(src, title, href, "1".equals(isLastPay), type);
                        items.add(payItem);
                    }

                    resultMessage.setPayItems(items);
                    resultMessage.setGiftBuy(payResultBean.getData().getIsgiftbuy());
                }
            }
        }

        return resultMessage;
    }

    /**
     * XML form of parsePayResult. The result is always -12 with errorCode. All other fields are
     * filled only when data has iserror "1" and at least one data/item, and only that first item
     * is read.
     */
    public static ResultMessage parsePayResultXml(Element rootElement, String errorCode) {
        ResultMessage resultMessage = new ResultMessage(-12);
        resultMessage.setErrorCode(errorCode);
        Element dataElement = XmlUtil.findElement(rootElement, "data");
        if (dataElement != null) {
            String iserror = dataElement.getAttribute("iserror");
            if (!TextUtils.isEmpty(iserror) && TextUtils.isDigitsOnly(iserror)) {
                if ("1".equals(iserror)) {
                    List<Element> itemEl = XmlUtil.findElements(rootElement, "data/item");
                    if (itemEl != null && itemEl.size() > 0) {
                        Element item = itemEl.get(0);
                        if (item != null) {
                            resultMessage.setHeadTitle(XmlUtil.getElementText(item, "headtitle"));
                            resultMessage.setTopTip(XmlUtil.getElementText(item, "toptip"));
                            resultMessage.setBottomTip(XmlUtil.getElementText(item, "bottomtip"));

                            ArrayList<PayItem> items = new ArrayList<>();

                            List<Element> payItemsList = XmlUtil.findElements(item, "paylist/payitem");
                            if (payItemsList != null && payItemsList.size() > 0) {
                                for (Element payitem : payItemsList) {
                                    if (payitem != null) {
                                        PayItem payItem;
                                        // src, href and title are URL-decoded only when non-empty;
                                        // islastpay and acttype are used as read.
                                        String src = payitem.getAttribute("src");
                                        try {
                                            if (!TextUtils.isEmpty(src)) {
                                                src = URLDecoder.decode(src, "UTF-8");
                                            }
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        String href = payitem.getAttribute("href");
                                        try {
                                            if (!TextUtils.isEmpty(href)) {
                                                href = URLDecoder.decode(href, "UTF-8");
                                            }
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        String title = payitem.getAttribute("title");
                                        try {
                                            if (!TextUtils.isEmpty(title)) {
                                                title = URLDecoder.decode(title, "UTF-8");
                                            }
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        String isLastPay = payitem.getAttribute("islastpay");
                                        String actType = payitem.getAttribute("acttype");

                                        int type = 0;
                                        try {
                                            type = Integer.parseInt(actType);
                                        } catch (Exception e) {
                                            Logger2.error(e);
                                        }
                                        payItem = new PayItem(src, title, href, "1".equals(isLastPay), type);
                                        items.add(payItem);
                                    }
                                }
                            }

                            resultMessage.setPayItems(items);

                            // Unlike parsePayResult, the gift-buy flag is set here even when the
                            // item has no pay entries.
                            String isgiftbuy = XmlUtil.getElementText(item, "isgiftbuy");
                            resultMessage.setGiftBuy(isgiftbuy);

                            // No catch surrounds these Long.parseLong calls, so a non-numeric
                            // value propagates to the caller.
                            String buyChpNum = XmlUtil.getElementText(item, "buyChpNum");
                            if (!TextUtils.isEmpty(buyChpNum)) {
                                resultMessage.setBuyChapterNum(Long.parseLong(buyChpNum));
                            }

                            String bookNeedOriPrice = XmlUtil.getElementText(item, "bookNeedOriPrice");
                            if (!TextUtils.isEmpty(bookNeedOriPrice)) {
                                resultMessage.setBookNeedOriPrice(Long.parseLong(bookNeedOriPrice));
                            }

                            String bookNeedPrice = XmlUtil.getElementText(item, "bookNeedPrice");
                            if (!TextUtils.isEmpty(bookNeedPrice)) {
                                resultMessage.setBookNeedPrice(Long.parseLong(bookNeedPrice));
                            }

                            String userBalance = XmlUtil.getElementText(item, "userBalance");
                            if (!TextUtils.isEmpty(userBalance)) {
                                resultMessage.setUserBalance(Long.parseLong(userBalance));
                            }

                            String userGift = XmlUtil.getElementText(item, "userGift");
                            if (!TextUtils.isEmpty(userGift)) {
                                resultMessage.setUserGift(Long.parseLong(userGift));
                            }
                        }
                    }
                }
            }
        }

        return resultMessage;
    }

    /**
     * Clears the downloaded content directory for an entity. Nothing happens for a null entity, a
     * numeric id of -1, or a directory that does not exist.
     */
    public static void deleteEntityCache(PaymentEntity entity) {
        if (entity != null) {
            long numericId = entity.getNumericId();
            if (numericId != -1L) {
                String dir = "";
                // Pay modes 7, 9 and 10 map to BookDownloadHandler base-dir kinds 3, 1 and 2. Any
                // other mode leaves dir empty, so nothing is cleared.
                switch (entity.getPayMode()) {
                    case 7:
                        dir = BookDownloadHandler.getBaseDir(3, numericId);
                        break;
                    case 9:
                        dir = BookDownloadHandler.getBaseDir(1, numericId);
                        break;
                    case 10:
                        dir = BookDownloadHandler.getBaseDir(2, numericId);
                        break;
                }

                if (!TextUtils.isEmpty(dir)) {
                    File file = new File(PathUtil.getFullPath(dir));
                    if (file.exists()) {
                        CacheFileUtil.clearDirectory(file, new CacheClearListener());
                    }
                }
            }
        }
    }

    /**
     * Runs a CreateOrderTask with the order details on the activity's UI thread. runOnUiThread
     * runs it at once when already on that thread and posts it otherwise.
     */
    public static void showPayDialog(Activity activity, float amount, String orderId, String itemName, String extraInfo,
                                     PaymentCallback callback) {
        activity.runOnUiThread(new CreateOrderTask(activity, amount, orderId, itemName, extraInfo, callback));
    }

    /**
     * Posts a LoginCheckTask holding the callback to the activity's UI thread.
     */
    public static void runCallbackOnUi(Activity activity, PaymentCallback callback) {
        activity.runOnUiThread(new LoginCheckTask(activity, callback));
    }

    /**
     * Starts payment through Shucheng.getInstance().getPay() with the callback wrapped in a
     * PayCallback. It then records a "chargePage" page view.
     */
    static void startPayment(Activity activity, PayOrderInfo payOrderInfo,
                             PaymentCallback callback) {
        Shucheng.getInstance().getPay().pay(activity, payOrderInfo, new PayCallback(activity, callback));
        SensorsTracker.trackPageView(ApplicationInit.appContext, "chargePage", null);
    }
}
