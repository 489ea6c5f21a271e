/*
 * An empty package-private class with no fields or methods.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

class PageOverlay {
}
