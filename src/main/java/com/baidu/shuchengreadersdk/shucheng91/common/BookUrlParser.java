/*
 * Turns query-style strings of key=value pairs joined by "&" into book objects: two methods fill a
 * BookInfo from a bare parameter string, and one fills a Book from the part of a URL after "?".
 * Each method splits on "&", tests every piece against a fixed set of key prefixes in order,
 * URL-decodes the text after the key for most keys and passes it to a setter. Pieces that match no
 * key are ignored. A repeated key overwrites the earlier value because its setter is called again.
 * No method accepts null input.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.bookread.book.Book;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.model.BookInfo;
import com.nd.android.pandareaderlib.util.Logger2;

import java.net.URLDecoder;
import java.util.Locale;

public class BookUrlParser {
    /**
     * 将书籍参数字符串转为书籍对象。
     */
    public static BookInfo parseBookParams(String bookParams) {
        // Inner empty pieces, such as the one in "a&&b", match no prefix and fall through every
        // branch.
        String[] params = bookParams.split("&");
        int paraLength = params.length;
        BookInfo bookInfo = new BookInfo();

        for (int i = 0; i < paraLength; i++) {
            // Only the name key is compared case-insensitively, after lower-casing with the
            // default locale; "id=", "xmlpath=" and "restype=" must appear in lower case exactly.
            // The single-argument URLDecoder.decode below uses the platform default charset.
            if (params[i].toLowerCase(Locale.getDefault()).startsWith("name=")) {
                // 转码
                String name = params[i].substring(5);
                name = URLDecoder.decode(name);
                bookInfo.setName(name);
            } else if (params[i].startsWith("id=")) {
                // Any id piece also marks the book with type 3; the id value is stored without
                // decoding.
                bookInfo.setType(3);
                bookInfo.setId(params[i].substring(3));
            } else if (params[i].startsWith("xmlpath=")) {
                String xmlPath = params[i].substring(8);
                xmlPath = URLDecoder.decode(xmlPath);
                bookInfo.setXmlPath(xmlPath);
            } else if (params[i].startsWith("restype=")) {
                // Integer.valueOf throws NumberFormatException for an empty or non-numeric value
                // such as "restype=" or "restype=a", and the exception leaves the method.
                bookInfo.setResType(Integer.valueOf(params[i].substring(8)));
            }
        }
        return bookInfo;
    }

    /**
     * 将书籍参数字符串转为书籍对象。
     */
    public static BookInfo parseBookQuery(String bookParams) {
        String[] params = bookParams.split("&");
        int paraLength = params.length;
        BookInfo bookInfo = new BookInfo();

        for (int i = 0; i < paraLength; i++) {

            // Here the name key is found anywhere in the piece, so "bookname=Foo" also matches:
            // indexOf("name=") is 4, plus 5 gives 9, and substring(9) yields "Foo". Because this
            // branch is tested first, it wins over every later key for such a piece.
            if (params[i].contains("name=")) {
                // 转码
                String name = params[i].substring(params[i].indexOf("name=") + 5);
                name = URLDecoder.decode(name);
                bookInfo.setBookName(name);
            } else if (params[i].startsWith("id=")) {
                String id = params[i].substring(3);
                bookInfo.setId(id);
            } else if (params[i].contains("xmlpath=")) {
                String xmlPath = params[i].substring(8);
                xmlPath = URLDecoder.decode(xmlPath);
                bookInfo.setXmlPath(xmlPath);
            }
        }
        return bookInfo;
    }

    /**
     * 将链接中的参数转为书籍对象。
     * 
     * @param url
     *            参数格式:
     *            bookname=xxx&bookid=xxx&siteid=xxx&srcid=xxx&xmlpath=xxx&
     *            restype=0
     */
    public static Book parseBookUrl(String url) {
        Book book = new Book();
        Logger2.debug("split" + url);
        String _url = url.trim();
        // The query is read only when "?" sits after index 0 and is not the last character;
        // "a?x=1" passes, while "?x=1" and "a?" do not.
        int first_index = _url.indexOf("?"); // 校验书籍地址中是否带有参数
        if (first_index > 0 && first_index < _url.length() - 1) {

            // Only the text between the first and second "?" is parsed, so anything after a second
            // "?" is not read.
            String query = _url.split("\\?")[1];
            String[] params = query.split("&");
            int paraLength = params.length;
            for (int i = 0; i < paraLength; i++) {
                // Every key here is compared case-insensitively, and each substring offset equals
                // the key's length; for example, 9 is the length of "bookname=".
                if (params[i].toLowerCase(Locale.getDefault())
                        .startsWith("bookname=")) {
                    String bookName = URLDecoder.decode(params[i].substring(9));
                    book.setName(bookName);
                    Logger2.debug("bookname:" + bookName);
                } else if (params[i].toLowerCase(Locale.getDefault())
                        .startsWith("name=")) {
                    String bookName = URLDecoder.decode(params[i].substring(5));
                    book.setName(bookName);
                    Logger2.debug("bookname:" + bookName);
                } else if (params[i].toLowerCase(Locale.getDefault())
                        .startsWith("bookid=")) {
                    String bookId = URLDecoder.decode(params[i].substring(7));
                    book.setBookId(bookId);
                    Logger2.debug("bookId:" + bookId);
                } else if (params[i].toLowerCase(Locale.getDefault())
                        .startsWith("siteid=")) {
                    String siteId = URLDecoder.decode(params[i].substring(7));
                    book.setSiteId(siteId);
                    Logger2.debug("siteId:" + siteId);
                } else if (params[i].toLowerCase(Locale.getDefault())
                        .startsWith("srcid=")) {
                    String srcId = URLDecoder.decode(params[i].substring(6));
                } else if (params[i].toLowerCase(Locale.getDefault())
                        .startsWith("xmlpath=")) {
                    String xmlPath = URLDecoder.decode(params[i].substring(8));
                } else if (params[i].toLowerCase(Locale.getDefault())
                        .startsWith("url=")) {
                    String url1 = URLDecoder.decode(params[i].substring(4));
                    book.setUrl(url1);
                } else if (params[i].toLowerCase(Locale.getDefault())
                        .startsWith("restype=")) {
                    book.setResType(Integer.valueOf(params[i].substring(8)));
                }
            }
        }
        if (TextUtils.isEmpty(book.getDisplayName())) {
            book.setName(book.getName());
        }
        // The trimmed URL, query included, is stored as the raw URL whether or not any parameter
        // was parsed.
        book.setRawUrl(_url);
        return book;
    }

}
