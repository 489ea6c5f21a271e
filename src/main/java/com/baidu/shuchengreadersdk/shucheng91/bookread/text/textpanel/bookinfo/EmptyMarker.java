/*
 * Declares a package-private class with no members or behaviour.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.bookinfo;

class EmptyMarker {
}
