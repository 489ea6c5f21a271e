/*
 * Holds the single BookCacheManager, created when this class initializes and returned by
 * getInstance.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo;

class InstanceHolder {
    protected static BookCacheManager instance = new BookCacheManager();
}
