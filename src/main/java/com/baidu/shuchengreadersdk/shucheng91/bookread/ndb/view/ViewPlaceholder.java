/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.view;

class ViewPlaceholder {
}
