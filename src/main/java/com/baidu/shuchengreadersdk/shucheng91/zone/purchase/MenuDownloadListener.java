/*
 * Gets action codes 0 to 2 from tagged buttons, and code 3 with an href and pay params for a
 * purchase.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.purchase;

import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterPayParams;

public interface MenuDownloadListener {
    void onRefresh();

    void onDownload(final int p0, final String p1, final ChapterPayParams p2);
}
