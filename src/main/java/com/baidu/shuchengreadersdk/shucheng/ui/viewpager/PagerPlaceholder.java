/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.viewpager;

class PagerPlaceholder {
}
