/*
 * Lists the book formats that BookInfo.detectType maps suffixes to, with unknow as the fallback.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo;

public enum FileType {
    txt, html, ndl, ndz, ndb, epub, umd, chm, pdf, zip, rar, cbz, cbr, img, unknow
}
