/*
 * Holds the one TypefaceViewHelper that getInstance returns, created when this class is loaded.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

class TypefaceViewHelperHolder {
    static TypefaceViewHelper instance = new TypefaceViewHelper();
}
