/*
 * String helpers for request URLs. appendParams drops any sessionid, ver or mt parameters already
 * present, then appends fresh ver and mt values plus flags driven by the app config. appendToken
 * and replaceToken add or refresh an access token from the current user session, and
 * stripSessionParams and keepBookParams filter query parameters. The remaining helpers resolve
 * relative links, add a parameter when it is absent and remove surrounding quotes. The filters
 * split the URL at "?" and the query at "&", match parameters by lower-cased substring, and
 * rebuild the query with "?" before the first kept parameter and "&" before each later one.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.baidu.shuchengreadersdk.shucheng91.AppConfig2;
import com.baidu.shuchengreadersdk.shucheng91.ConfigConstants;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserInfo;
import com.baidu.shuchengreadersdk.shucheng91.zone.user.UserSession;
import com.nd.android.pandareaderlib.util.StringUtil;

import java.util.Locale;

public class UrlUtils {
    /**
     * 默认需要从字符串两边去除的引号
     */
    private static final String[] QUOTES = new String[] {"'", "\""};

    /***
     * URL自动增加参数(sessionid,ver,mt,)
     */
    public static String appendParams(String url) {
        return appendParams(null, url);
    }

    /***
     * URL自动增加参数(sessionid,ver,mt,)
     */
    public static String appendParams(Context context, String url) {
        // Text after a second "?" is dropped, because only urlArray[1] is rebuilt.
        String[] urlArray = url.split("\\?");
        StringBuffer newUrl;

        if (urlArray.length < 2) {
            newUrl = new StringBuffer(url);
        } else {
            newUrl = new StringBuffer(urlArray[0]);
            String[] paramsArray = urlArray[1].split("&");

            for (int i = 0; i < paramsArray.length; i++) {
                // Matching uses contains on the lower-cased piece, so any parameter whose text
                // includes "ver=", such as "server=x", is removed along with ver itself.
                if (!paramsArray[i]
                           .toLowerCase(Locale.getDefault()).contains("sessionid=")
                        && !paramsArray[i].toLowerCase(Locale.getDefault())
                                .contains("ver=")
                        && !paramsArray[i].toLowerCase(Locale.getDefault())
                                .contains("mt=")) {
                    // 判断url中是否有"?"如果没有则补上
                    if (newUrl.lastIndexOf("?") < 0) {
                        newUrl.append("?");
                    }

                    // 判断是否是第一个参数，如果是则直接添加，否则先添加"&"
                    if (newUrl.charAt(newUrl.length() - 1) == '?') {
                        newUrl.append(paramsArray[i]);
                    } else {
                        newUrl.append("&" + paramsArray[i]);
                    }
                }
            }
        }

        // 判断url中是否有"?"如果没有则补上
        if (newUrl.lastIndexOf("?") < 0) {
            newUrl.append("?");
        }

        String userId = "";
        if (! TextUtils.isEmpty(userId)) {
            // 判断是否是第一个参数，如果是则直接添加，否则先添加"&"
            if (newUrl.charAt(newUrl.length() - 1) == '?') {
                newUrl.append("sessionid=");
                newUrl.append(userId);
            } else {
                newUrl.append("&sessionid=");
                newUrl.append(userId);
            }

        }

        newUrl.append("&ver=" + ConfigConstants.sampleInterval);
        newUrl.append("&mt=4");
        // Resulting order of the added parameters: ver, then mt, then mobilestorever and appad
        // when their config conditions hold.
        appendStorageVersion(newUrl);
        appendAdFlag(newUrl);
        return newUrl.toString();
    }

    private static void appendStorageVersion(StringBuffer newUrl) {
        if (newUrl != null) {
            // mobilestorever is added only for the mobile store version and takes the same value
            // as ver.
            if (AppConfig2.getInstance().isMobileStoreVersion()) {
                newUrl.append("&mobilestorever=" + ConfigConstants.sampleInterval);
            }
        }
    }

    private static void appendAdFlag(StringBuffer newUrl) {
        if (newUrl != null) {
            // appad=false is added only when ads are disabled; nothing is added when ads are
            // enabled.
            if (!AppConfig2.getInstance().isAdEnabled()) {
                newUrl.append("&appad=false");
            }
        }
    }

    /***
     * URL自动增加参数(token)
     */
    public static String appendToken(String url) {
        StringBuilder newUrl = new StringBuilder(url);
        // 判断url中是否有"?"如果没有则补上
        if (newUrl.lastIndexOf("?") < 0) {
            // A "?" is added even when no token follows, so without a token a URL with no query
            // comes back ending in "?".
            newUrl.append("?");
        }
        String token = "";
        UserInfo user = UserSession.getCurrentUser();
        if (user != null) {
            // A null current user or an empty token adds nothing.
            token = user.getAccessToken();
        }
        if (!TextUtils.isEmpty(token)) {
            // 判断是否是第一个参数，如果是则直接添加，否则先添加"&"
            if (newUrl.charAt(newUrl.length() - 1) == '?') {
                newUrl.append("token=");
                newUrl.append(token);
            } else {
                newUrl.append("&token=");
                newUrl.append(token);
            }
        }
        return newUrl.toString();
    }

    /**
     * 方法描述:重新设置Token
     */
    public static String replaceToken(String url) {
        // Null or empty input returns null rather than the input.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String[] urlArray = url.split("\\?");
        // With no query there is no old token to remove, so appendToken handles the URL directly.
        if (urlArray.length < 2) {
            return appendToken(url);
        }
        StringBuffer newUrl = new StringBuffer();
        newUrl.append(urlArray[0]);
        newUrl.append("?");
        String[] paramsArray = urlArray[1].split("&");
        for (int i = 0; i < paramsArray.length; i++) {
            // Every piece containing "token=" is dropped, and appendToken then adds the current
            // token; if the user has none, the URL comes back with no token at all.
            if (!paramsArray[i].toLowerCase(Locale.getDefault()).contains("token=")) {
                // 判断是否是第一个参数，如果是则直接添加，否则先添加"&"
                if (newUrl.charAt(newUrl.length() - 1) == '?') {
                    newUrl.append(paramsArray[i]);
                } else {
                    newUrl.append("&" + paramsArray[i]);
                }
            }
        }

        return appendToken(newUrl.toString());
    }

    /**
     * 去除后面的参数。如session、ver、mt等。
     * 
     * @return 去除session后的链接。
     */
    public static String stripSessionParams(String url) {
        if (url == null || url.equals("")) {
            return null;
        }
        // Every single quote anywhere in the URL is removed before splitting, not only the
        // enclosing ones.
        url = url.replaceAll("'", "");
        String[] urlArray = url.split("\\?");
        StringBuffer newUrl;

        if (urlArray.length < 2) {
            return url;
        } else {
            newUrl = new StringBuffer(urlArray[0]);

            // The "?" stays even when every parameter is filtered out; for example, "a?ver=1&mt=4"
            // becomes "a?".
            newUrl.append("?");

            String[] paramsArray = urlArray[1].split("&");

            for (int i = 0; i < paramsArray.length; i++) {
                if (!paramsArray[i].toLowerCase(Locale.getDefault())
                        .contains("sessionid=")
                        && !paramsArray[i].toLowerCase(Locale.getDefault())
                                .contains("ver=")
                        && !paramsArray[i].toLowerCase(Locale.getDefault())
                                .contains("mt=")) {
                    // 判断是否是第一个参数，如果是则直接添加，否则先添加"&"
                    if (newUrl.charAt(newUrl.length() - 1) == '?') {
                        newUrl.append(paramsArray[i]);
                    } else {
                        newUrl.append("&" + paramsArray[i]);
                    }
                }
            }
        }
        return newUrl.toString();
    }

    /**
     * 保留bookid、page、pagesize参数
     * 
     * @return 只保留这些参数后的链接。
     */
    public static String keepBookParams(String url) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        url = url.replaceAll("'", "");
        String[] urlArray = url.split("\\?");
        StringBuffer newUrl;

        if (urlArray.length < 2) {
            return url;
        } else {
            newUrl = new StringBuffer(urlArray[0]);

            newUrl.append("?");

            String[] paramsArray = urlArray[1].split("&");

            for (int i = 0; i < paramsArray.length; i++) {
                // Keeps a piece that contains any of the three keys; for example,
                // "a?bookid=7&sid=2&pagesize=10" becomes "a?bookid=7&pagesize=10", and a URL that
                // keeps nothing ends in "?".
                if (paramsArray[i].toLowerCase(Locale.getDefault())
                        .contains("bookid=")
                        || paramsArray[i].toLowerCase(Locale.getDefault())
                                .contains("page=")
                        || paramsArray[i].toLowerCase(Locale.getDefault())
                                .contains("pagesize=")) {
                    // 判断是否是第一个参数，如果是则直接添加，否则先添加"&"
                    if (newUrl.charAt(newUrl.length() - 1) == '?') {
                        newUrl.append(paramsArray[i]);
                    } else {
                        newUrl.append("&" + paramsArray[i]);
                    }
                }

            }
        }
        return newUrl.toString();
    }

    /**
     * 获取HTTP链接真实地址，如果url不是网络地址而baseUrl是，则用baseUrl所在目录解析url
     */
    public static String resolveRelativeUrl(String baseUrl, String url) {
        if (!URLUtil.isNetworkUrl(url) && URLUtil.isNetworkUrl(baseUrl)) {
            int index = baseUrl.indexOf("?");
            if (index > 0) {
                baseUrl = baseUrl.substring(0, index);
            }
            index = baseUrl.lastIndexOf("/");
            baseUrl = baseUrl.substring(0, index + 1);
            url = baseUrl + url;
        }
        return url;
    }

    /**
     * 对传入的url参数进行添加，如果url中不包含参数name，则把新参数添加至url的最后<br>
     * 否则抛弃
     * 
     * @param url
     *            需要添加参数的字符串url
     * @param name
     *            需要添加的参数key
     * @param values
     *            参数的value，一个参数可对应多个value
     */
    public static void appendParam(StringBuffer url, String name,
            String... values) {
        // The presence check looks for "?name=" or "&name=", so a key that only ends in name does
        // not count as present. Several values repeat the key, as in "p" with k, "1", "2" giving
        // "p?k=1&k=2"; values are appended without encoding, and an empty values array adds
        // nothing.
        if ((url.indexOf("?" + name + "=") == -1)
                && (url.indexOf("&" + name + "=") == -1)) {
            for (String value : values) {
                if (url.indexOf("?") == -1) {
                    url.append("?");
                } else {
                    url.append("&");
                }
                url.append(name);
                url.append("=");
                url.append(value);
            }
        }
    }

    /**
     * 尝试去掉关键字两边的引号字符，如果字符串被引号包裹。
     */
    public static String trimQuotes(String text) {
        return trimQuotes(text, null);
    }

    /**
     * 尝试去掉指定的引号字符，如果字符串被指定的引号包裹。
     */
    public static String trimQuotes(String text, String quote) {
        String unquoted;
        // A null or empty quote means both default quotes are tried in turn.
        if (TextUtils.isEmpty(quote)) {
            unquoted = text;
            // Order matters: "'\"a\"'" loses the single quotes and then the double quotes to give
            // a, while "\"'a'\"" loses only the double quotes and keeps 'a'.
            for (String single : QUOTES) {
                unquoted = stripQuote(unquoted, single);
            }
        } else {
            unquoted = stripQuote(text, quote);
        }
        // Trimming happens after the quotes are removed, so "' a '" becomes "a" but " 'a' " keeps
        // its quotes.
        return !TextUtils.isEmpty(unquoted) ? unquoted.trim() : unquoted;
    }

    private static String stripQuote(String text, String quote) {
        if (!TextUtils.isEmpty(text) && text.length() > 1 && text.startsWith(quote)
                && text.endsWith(quote)) {
            String unquoted = text.substring(1, text.length() - 1);
            // Text whose inner part still contains the quote, such as "'it's'", is returned
            // unchanged; a lone quote is kept by the length check, and "''" becomes an empty
            // string.
            if (unquoted.indexOf(quote) < 0) {
                return unquoted;
            }
        }
        return text;
    }

}
