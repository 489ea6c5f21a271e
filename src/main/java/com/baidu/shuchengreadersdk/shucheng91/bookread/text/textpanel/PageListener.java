/*
 * Callback that receives an int when a page change is run.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

interface PageListener {
    void onPageChanged(int pageIndex);
}
