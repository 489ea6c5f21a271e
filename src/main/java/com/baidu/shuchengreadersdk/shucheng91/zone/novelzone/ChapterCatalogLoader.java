/*
 * Keeps a per-book chapter catalog cached as a file and turns it into ChapterInfo arrays.
 * fetchChapters (or loadChapters) calls ensureCatalogFile, which uses the caller's flag, the
 * user's VIP level and the cache's age and content to decide whether to download again, keeping a
 * .bck copy to fall back on. parseCatalog then reads the server response, builds one ChapterInfo
 * per chapter, and stores paging, caption and book flags in instance fields that the getters
 * return afterwards. Download progress comes back through CatalogProgressListener into the
 * progress field. The static helpers back up and restore catalog files in the temp directory.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import com.baidu.shuchengreadersdk.shucheng91.download.ProgressListener;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.netprotocol.BookChapterCatalogBean;
import com.baidu.shuchengreadersdk.netprotocol.netreader.BDWXResponse;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pack.PushRecord;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.PiratedBookManager;
import com.baidu.shuchengreadersdk.shucheng91.common.ResultMessage;
import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManager2;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadTask;
import com.baidu.shuchengreadersdk.shucheng91.favorite.ReadHistoryDao;
import com.baidu.shuchengreadersdk.shucheng91.payment.PaymentEntity;
import com.baidu.shuchengreadersdk.shucheng91.payment.SimplePaymentEntity;
import com.baidu.shuchengreadersdk.shucheng91.util.CacheFileUtil;
import com.baidu.shuchengreadersdk.shucheng91.zone.BookUpdateCache;
import com.baidu.shuchengreadersdk.shucheng91.zone.ResTypeParser;
import com.baidu.shuchengreadersdk.shucheng91.zone.push.ChapterPushScheduler;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.Md5;
import com.nd.android.pandareaderlib.util.StringUtil;
import com.nd.android.pandareaderlib.util.codec.UrlDigest;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import java.io.File;
import java.util.List;

public class ChapterCatalogLoader
{
  /**
   * Paging values come from the last parsed page info; adjustPageCount can raise recordCount and
   * then recomputes pageNum.
   */
  private int recordCount;
  private int pageNum = 1;
  private int pageIndex = 1;
  private int pageSize;
  private String buyMessageFormat;
  private String caption;
  private int bookLicense = 0;
  /**
   * Package-private because CatalogProgressListener writes it while a download runs.
   */
  int progress;
  private ProgressListener progressListener = new CatalogProgressListener(this);

  private String freeTitle = null;
  private String paidTitle = null;

  /**
   * Stays true until a parsed catalog reports bookismulity other than 0.
   */
  private boolean singleBook = true;
  private boolean full;

  /**
   * Builds the cached name from the temp directory, the url digest, the book id and .xml, passed
   * through Md5.resolvePath, and renames that file by appending .bck. Returns false when no such
   * file exists or the rename fails. With the same book id as catcherBase, the result matches what
   * BackupFileFilter accepts.
   */
  public static boolean backupCatalogFile(String url, String book_id)
  {
    StringBuffer urlstr = new StringBuffer(url);
    String path = Md5.resolvePath(new StringBuffer(PathUtil.getDirPath("/temp/", 20971520L))
            .append(new UrlDigest().digest(urlstr.toString()))
            .append(book_id)
            .append(".xml").toString());
    File f = new File(path);
    if (f.exists())
    {
      return f.renameTo(new File(path + ".bck"));
    }
    return false;
  }

  /**
   * Handles only the first matching backup. With network available the backup is deleted. Offline
   * it is renamed back by cutting the name at the last .bck, e.g. abc.xml.bck becomes abc.xml.
   * Returns false when the directory is missing or no backup matches.
   */
  public static boolean restoreCatalogBackup(String catcherBase)
  {
    String dir = new String(PathUtil.getDirPath("/temp/", 20971520L));
    File folder = new File(dir);
    if ((!folder.exists()) || (!folder.isDirectory()))
    {
      return false;
    }
    File[] files = folder.listFiles(new BackupFileFilter(catcherBase));
    if (0 < files.length)
    {
      File backup = files[0];
      if (DownloadManager2.isNetworkAvailable())
      {
        return backup.delete();
      }
      String olpath = backup.getAbsolutePath().substring(0, backup.getAbsolutePath().lastIndexOf(".bck"));
      return backup.renameTo(new File(olpath));
    }
    return false;
  }

  /**
   * Equivalent to fetchChapters without a forced refresh, so the cache is refreshed only for a VIP
   * level change or a stale cache.
   */
  public ChapterInfo[] loadChapters(String url, String book_id, String p)
    throws Exception
  {
    return fetchChapters(url, book_id, p, false);
  }

  /**
   * p_backuped true forces a fresh download. Returns null when ensureCatalogFile gives no file
   * name. The resource type parsed from the url is passed on, so a type-5 catalog also records a
   * book update.
   */
  public ChapterInfo[] fetchChapters(String url, String book_id, String p, boolean p_backuped)
    throws Exception
  {
    String filename = ensureCatalogFile(url, book_id, p, p_backuped);
    if (TextUtils.isEmpty(filename))
    {
      return null;
    }
    return parseCatalog(new File(filename), book_id, p, ResTypeParser.parseResType(url));
  }

  /**
   * Goes through ensureCatalogFile, so this call can trigger a download too. Returns 0 when no
   * name comes back, and File.lastModified also gives 0 for a file that does not exist.
   */
  public long getCacheLastModified(String url, String book_id, String p)
  {
    String filename = ensureCatalogFile(url, book_id, p, false);
    if (TextUtils.isEmpty(filename))
    {
      return 0L;
    }
    return new File(filename).lastModified();
  }

  /**
   * Returns the catalog file path or null. Synchronized, so two callers on one loader cannot back
   * up or download into the same file at the same time.
   */
  public synchronized String ensureCatalogFile(String url, String book_id, String p, boolean p_backuped)
  {
    // Refresh is needed when the caller asks for it, otherwise when the stored VIP level differs,
    // otherwise when isCacheValid rejects the file; each later check runs only if the earlier ones
    // found no reason.
    boolean isfileupd = p_backuped;

    Logger2.debug("parseChapter:" + url);
    // The version and validity checks use the unresolved path nurl, while the file itself is
    // opened through Md5.resolvePath.
    String nurl = getCatalogCachePath(url, book_id, p);
    String filename = Md5.resolvePath(nurl);
    if (!isfileupd)
    {
      isfileupd = isVersionChanged(nurl);
    }

    if (!isfileupd)
    {
      isfileupd = !isCacheValid(nurl);
    }
    try
    {
      File catcherFile = new File(filename);
      File backup = null;
      if (DownloadManager2.isNetworkAvailable())
      {
        // An outdated, non-empty cache is copied to .bck and deleted, so the download below runs
        // and a failed download can restore it.
        if ((isfileupd) && (catcherFile.exists()) && (0L < catcherFile.length()))
        {
          backup = new File(filename + ".bck");
          CacheFileUtil.copyFile(catcherFile, backup);
          catcherFile.delete();
        }
        // Also reached when the file is missing or empty even though no refresh was required.
        if ((!catcherFile.exists()) || (catcherFile.length() == 0L))
        {
          // one retry, then fall back to the previous catalog
          ResultMessage rs = downloadCatalog(url, filename, true, -1, this.progressListener);
          if (rs.getResultCode() != 0)
          {
            catcherFile.delete();
            rs = downloadCatalog(url, filename, true, -1, this.progressListener);
            if (rs.getResultCode() != 0)
            {
              catcherFile.delete();
              if ((isfileupd) && (backup != null) && (backup.exists()))
              {
                CacheFileUtil.copyFile(backup, catcherFile);
                backup.delete();
              }
            }
          }
          // The backup is removed once the attempts finish: after a success it is not needed, and
          // after a double failure it has already been copied back.
          if ((backup != null) && (backup.exists()))
          {
            backup.delete();
          }
          // After a successful download the chapter offset is saved under nurl with the current
          // user's VIP level, or 0 when no user is logged in.
          if (rs.getResultCode() == 0)
          {
            if (UserSession.getCurrentUser() != null)
            {
              int userVip = UserSession.getCurrentUser().getVipLevel();
              ChapterManager.saveChapterOffset(nurl, userVip, book_id);
            }
            else {
              ChapterManager.saveChapterOffset(nurl, 0, book_id);
            }
          }

        }

      }
      else if (isfileupd)
      {
        // Offline with a refresh required, a network error toast is shown and no file is returned,
        // even when an old cache exists.
        ToastUtil.showShortRes(R.string.sc_network_error);
        return null;
      }
      else
      {
        // Offline with no refresh required, the cached file is used as it is.
        if ((catcherFile.exists()) && (catcherFile.isFile()))
        {
          return filename;
        }
        return null;
      }

      // Online, the path is returned even when both downloads failed and no backup existed;
      // parseCatalog then finds no file and returns null.
      return filename;
    }
    catch (Exception e)
    {
      // Any exception is logged and turns into a null result.
      Logger2.error(e);
    }
    return null;
  }

  /**
   * Delegates to the shared DownloadManager2 instance; ensureCatalogFile always passes true, -1
   * and the loader's own progress listener.
   */
  private synchronized ResultMessage downloadCatalog(String url, String savePath, boolean getAllChapters, int version, ProgressListener listener)
  {
    return DownloadManager2.getInstance().download(url, savePath, getAllChapters, version, listener);
  }

  /**
   * The status and pay-url title are chosen in order: coin 0 and not licensed gives the free title
   * and status 1; coin 0 and licensed gives the paid title and status 4; a batch order gives the
   * paid title and status 4; anything else gives status 8. For example, coin 30 on a licensed
   * chapter in a single order gives status 8. buyMessageFormat comes from the last parsed catalog,
   * so it is null until parseCatalog has run.
   */
  public PaymentEntity buildPaymentEntity(ChapterInfo info, String payToken, int phonenumberreadtype,boolean isBatchOrder)
  {
    PaymentEntity paymentEntity = new SimplePaymentEntity();
    paymentEntity.setOrderId(info.getBookId());
    paymentEntity.setTitle(info.getChapterId());

    paymentEntity.setChapterId(info.getResourceId());
    paymentEntity.setPrice(info.getChapterName());
    int coin = info.getCoin();
    if ((coin == 0) && (info.isLicensed() == false))
    {
      paymentEntity.setPayUrl(getFreeTitle());
      paymentEntity.setStatus(1);
    }
    else if ((coin == 0) && (info.isLicensed() == true))
    {
      paymentEntity.setPayUrl(getPaidTitle());
      paymentEntity.setStatus(4);
    }
    else if(isBatchOrder){
        paymentEntity.setPayUrl(getPaidTitle());
        paymentEntity.setStatus(4);
    }
    else
    {
      paymentEntity.setPayUrl(getPaidTitle());
      paymentEntity.setStatus(8);
    }

    paymentEntity.setChapterName(Integer.toString(coin));
    paymentEntity.setPayToken(payToken);
    paymentEntity.setPayMode(6);

    paymentEntity.setExtra(buyMessageFormat);
    paymentEntity.setRemark(info.getBuyMessage());
    paymentEntity.setPriority(phonenumberreadtype);
    paymentEntity.setCallbackUrl("true");
    return paymentEntity;
  }

  public String getFreeTitle()
  {
    return this.freeTitle;
  }

  public String getPaidTitle()
  {
    return this.paidTitle;
  }

  public int getPageIndex()
  {
    return this.pageIndex;
  }

  public int getRecordCount()
  {
    return this.recordCount;
  }

  public int getPageNum()
  {
    return this.pageNum;
  }

  public int getProgress()
  {
    return this.progress;
  }

  public String getBuyMessageFormat() {
    return this.buyMessageFormat;
  }

  public String getCaption() {
    return this.caption;
  }

  public int getPageSize() {
    return this.pageSize;
  }

  public boolean isSingleBook() {
    return this.singleBook;
  }

  public boolean isFull() {
    return this.full;
  }

  /**
   * Returns null when the file is missing or empty, when the response code is not 0, or when the
   * catalog lists no chapters. A response with a non-zero code or an empty result is deleted, so
   * the next ensureCatalogFile call downloads it again. Each successful parse overwrites the
   * instance's paging and book fields.
   */
  private ChapterInfo[] parseCatalog(File file, String book_id, String p, int resType)
  {
    ChapterInfo[] result = null;
    boolean hasBuyInfoMarked = false;
    if ((file != null) && (file.exists()) && (0L < file.length()))
    {
      BDWXResponse response = new BDWXResponse(CacheFileUtil.readFile(file));
      if ((response != null) && (response.getCode() == 0))
      {
        if (!StringUtil.isEmpty(response.getResult()))
        {
          BookChapterCatalogBean bean = BookChapterCatalogBean.getIns(response.getResult());
          buyMessageFormat = bean.getBuymessageformat();
          caption = bean.getCaption();
          bookLicense = bean.getBookLicense();
          List<BookChapterCatalogBean.Chapter> pageList = bean.getPageList();

          if ((pageList != null) && (pageList.size() > 0))
          {
            int iLen = pageList.size();
            // One slot per list entry; null entries leave null slots, so chapterIndex always
            // equals the list position.
            result = new ChapterInfo[iLen];
            for (int i = 0; i < iLen; i++)
            {
              BookChapterCatalogBean.Chapter item = pageList.get(i);
              if (item == null) {
                continue;
              }
              result[i] = new ChapterInfo();
              result[i].setChapterIndex(i);
              result[i].setBookId(book_id);
              result[i].setBookKey(p);
              result[i].setChapterId(item.getChapter_id());
              result[i].setChapterName(item.getChapter_name());
              result[i].setLicensed(item.getLicense());
              result[i].setZipUrl(item.getZip_url());
              result[i].setCoin(item.getCoin());

              result[i].setResourceId(item.getNovel_bkid_crid());

              result[i].setCoinOriginal(item.getCoin_original());
              result[i].setBuyMessage(item.getBuymessagevalue());
            }
          }
          // Without page info, the previous paging values stay.
          if (bean.getPageinfo() != null)
          {
            this.recordCount = bean.getPageinfo().getRecordnum();
            this.pageSize = bean.getPageinfo().getPagesize();
            this.pageIndex = bean.getPageinfo().getPageindex();
            this.pageNum = bean.getPageinfo().getPagenum();
          }

          this.singleBook = (bean.getBookismulity() == 0);
          this.full = (bean.getIsfull() == 1);
          boolean isPiracy = bean.getIspiracy() == 1;
          String link = bean.getPiracy_link();
          int giftflag = bean.getCoinimg();
          // Second pass, because pageIndex is known only after the page info above has been read.
          if ((result != null) && (result.length > 0))
          {
            int len = result.length;
            for (int i = 0; i < len; i++)
            {
              ChapterInfo info = result[i];
              if (info == null) {
                continue;
              }
              info.setPageIndex(this.pageIndex);
              info.setGiftFlag(giftflag);
              // If any chapter carries the piracy marker, adjustPageCount is skipped.
              if (info.isPiracyMarked())
              {
                hasBuyInfoMarked = true;
              }
            }
          }

          String msg = bean.getPiracy_msg();
          if (!hasBuyInfoMarked)
          {
            adjustPageCount(book_id);
          }
          PiratedBookManager.getInstance().recordPiratedBook(book_id, isPiracy, link, msg);
          // For resource type 5, the chapter count is also stored as a book update.
          if (resType == 5)
          {
            sendCatalogRequest(p, book_id, this.recordCount);
          }
        }
        else
        {
          file.delete();
        }
      }
      else
      {
        file.delete();
      }
    }
    return result;
  }

  /**
   * When the push record knows of more chapters than the catalog, this raises recordCount and
   * recomputes pageNum. For example, 105 chapters with pageSize 50 gives pageNum 3.
   */
  private void adjustPageCount(String book_id)
  {
    PushRecord rec = ChapterPushScheduler.findPushRecord(book_id);
    if ((rec != null) && (this.recordCount < rec.chapterCount))
    {
      this.recordCount = rec.chapterCount;
      // A pageSize of 0 leaves pageNum unchanged instead of dividing by zero.
      if (this.pageSize > 0)
      {
        this.pageNum = (this.recordCount / this.pageSize + (this.recordCount % this.pageSize == 0 ? 0 : 1));
      }
    }
  }

  /**
   * Saves a BookUpdateCache entry for p and book_id, with rc as the count and the current time in
   * seconds.
   */
  private void sendCatalogRequest(String p, String book_id, int rc)
  {
    BookUpdateCache update = new BookUpdateCache();
    update.saveUpdate(p, book_id, "", true, rc, 0, System.currentTimeMillis() / 1000L, "", false);
  }

  /**
   * Only the url's book parameters plus a fixed ver=26 feed the digest, so other query parameters
   * do not change the name, while changing 26 gives every book a new cache name. The result is the
   * CatalogCache1 directory, the digest, p and .xml, a directory other than the one the static
   * backup helpers use.
   */
  public static String getCatalogCachePath(String url, String book_id, String p)
  {
    StringBuffer temp = new StringBuffer(UrlUtils.keepBookParams(url));
    temp.append("&ver=").append(26);
    return new StringBuffer(PathUtil.getDirPath("/temp/CatalogCache1/", 20971520L))
            .append(new UrlDigest().digest(temp.toString()))
            .append(p)
            .append(".xml").toString();
  }

  /**
   * Checked only when a user is logged in; true when the VIP level stored for this path differs
   * from the user's current level. A database error counts as no change, and the database is
   * closed in every case.
   */
  private boolean isVersionChanged(String urlPath)
  {
    boolean isfileupd = false;
    if (UserSession.getCurrentUser() != null)
    {
      int userVip = UserSession.getCurrentUser().getVipLevel();
      ReadHistoryDao readHistoryDao = new ReadHistoryDao();
      try
      {
        readHistoryDao.openDatabase();
        int chapterVip = readHistoryDao.getChapterVipLevel(urlPath);

        if (userVip != chapterVip)
          isfileupd = true;
      }
      catch (Exception ne)
      {
      }
      finally
      {
        readHistoryDao.closeDatabase();
      }
    }
    return isfileupd;
  }

  /**
   * A missing or empty file is invalid. An existing file with a non-zero response code or an empty
   * result counts as valid here, and parseCatalog deletes it later.
   */
  private boolean isCacheValid(String filePath)
  {
    File studyPlan = new File(filePath);
    boolean cacheval = false;
    if ((studyPlan.exists()) && (0L < studyPlan.length()))
    {
      cacheval = true;

      BDWXResponse response = new BDWXResponse(CacheFileUtil.readFile(studyPlan));
      if ((response.getCode() == 0) && (!TextUtils.isEmpty(response.getResult())))
      {
        BookChapterCatalogBean bean = BookChapterCatalogBean.getIns(response.getResult());
        if (bean == null)
        {
          return false;
        }
        List<BookChapterCatalogBean.Chapter> pageList = bean.getPageList();
        if ((pageList == null) || (bean.getPageinfo() == null))
        {
          return false;
        }
        // two hours once the last page is reached, one day otherwise
        long validTime = bean.getPageinfo().getPageindex() >= bean.getPageinfo().getPagenum() ? 7200000L : 86400000L;
        long curTime = System.currentTimeMillis();
        long fileTime = studyPlan.lastModified();
        // For example, a last-page file written three hours ago is 10,800,000 ms old, which
        // exceeds the 7,200,000 limit.
        if (curTime - fileTime > validTime)
          return false;
        // A page holding fewer chapters than the page size, e.g. 30 of 50, is treated as
        // incomplete and fetched again.
        if (bean.getPageinfo().getPagesize() != pageList.size())
        {
          return false;
        }

        if ((pageList != null) && (pageList.size() > 0))
        {
          int iLen = pageList.size();
          for (int i = 0; i < iLen; i++)
          {
            BookChapterCatalogBean.Chapter chapter = pageList.get(i);
            // Every unlicensed chapter must carry a zip url, otherwise the cache is rejected.
            if (chapter.getLicense() == 0)
              if (TextUtils.isEmpty(chapter.getZip_url()))
              {
                return false;
              }
          }
        }
      }
    }
    return cacheval;
  }
}
