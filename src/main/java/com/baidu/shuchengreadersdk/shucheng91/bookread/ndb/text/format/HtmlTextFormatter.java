package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.text.format;

import android.text.Html;
import android.text.Spanned;

/**
 * Styled text from the small HTML snippets the screens show (font colours and the like).
 */
public class HtmlTextFormatter {

    public static Spanned format(String html) {
        return Html.fromHtml(html);
    }
}
