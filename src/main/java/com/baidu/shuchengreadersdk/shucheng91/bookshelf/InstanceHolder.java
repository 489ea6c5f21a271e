/*
 * Holds the single shared BookShelfManager, created when this class is initialized.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

class InstanceHolder {
    static BookShelfManager instance = new BookShelfManager();
}
