/*
 * Serializable value object for one catalog chapter, filled by ChapterCatalogLoader.parseCatalog
 * and read by the list adapter and the payment builder. Two instances are equal only when both
 * carry the same non-empty resource id.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import android.text.TextUtils;

import java.io.Serializable;

public class ChapterInfo
  implements Serializable
{
  private String bookId;
  private String bookKey;
  private int chapterIndex;
  private int pageIndex;
  private String resourceId;
  private String coinOriginal;
  private String buyMessage;
  private int giftFlag;
  private String chapterName = null;

  private String zipUrl = null;

  private String chapterId = null;

  private int coin = 0;

  /**
   * Set from an int through setLicensed, and stays false if that is never called.
   */
  private boolean licensed = false;

  public String getResourceId() {
    return this.resourceId;
  }

  public void setResourceId(String crid)
  {
    this.resourceId = crid;
  }

  public final String getBookId()
  {
    return this.bookId;
  }

  public final void setBookId(String bookId)
  {
    this.bookId = bookId;
  }

  public final int getChapterIndex()
  {
    return this.chapterIndex;
  }

  public final void setChapterIndex(int chapterIndex)
  {
    this.chapterIndex = chapterIndex;
  }

  public String getChapterName()
  {
    return this.chapterName;
  }

  public void setChapterName(String chapterName) {
    this.chapterName = chapterName;
  }

  public String getZipUrl()
  {
    return this.zipUrl;
  }

  public void setZipUrl(String zipUrl) {
    this.zipUrl = zipUrl;
  }

  /**
   * The same suffix for every chapter, independent of zipUrl.
   */
  public String getZipSuffix() {
    return ".zip";
  }

  public String getChapterId() {
    return this.chapterId;
  }

  public void setChapterId(String chapterId) {
    this.chapterId = chapterId;
  }

  public int getCoin() {
    return this.coin;
  }

  public void setCoin(int coin) {
    this.coin = coin;
  }

  public final String getBookKey()
  {
    return this.bookKey;
  }

  public final void setBookKey(String bookKey)
  {
    this.bookKey = bookKey;
  }

  public boolean isLicensed()
  {
    return this.licensed;
  }

  public void setLicensed(int licensed)
  {
    // Any value of 1 or more counts as licensed: 1 and 2 give true, 0 and -1 give false.
    this.licensed = (licensed >= 1 ? true : false);
  }

  public int getPageIndexValue() {
    return this.pageIndex; }

  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }

  public String getCoinOriginal()
  {
    return this.coinOriginal;
  }

  public void setCoinOriginal(String coinOriginal) {
    this.coinOriginal = coinOriginal;
  }

  public String getBuyMessage() {
    return this.buyMessage;
  }

  public void setBuyMessage(String buyMessage) {
    this.buyMessage = buyMessage;
  }

  public int getGiftFlag() {
    return this.giftFlag;
  }

  public void setGiftFlag(int giftFlag) {
    this.giftFlag = giftFlag;
  }

  /**
   * True when the resource id contains a fixed marker substring; parseCatalog uses this to decide
   * whether to skip adjustPageCount.
   */
  public boolean isPiracyMarked()
  {
    String newresid = getResourceId();
    return newresid.contains("_9999999088_");
  }

  @Override
  public boolean equals(Object o)
  {
    // An instance with an empty or null resource id is not equal to anything, including itself.
    if ((o != null) && ((o instanceof ChapterInfo))) {
      ChapterInfo ri = (ChapterInfo)o;
      return (!TextUtils.isEmpty(this.resourceId)) && (this.resourceId.equals(ri.resourceId));
    }
    return false;
  }
}
