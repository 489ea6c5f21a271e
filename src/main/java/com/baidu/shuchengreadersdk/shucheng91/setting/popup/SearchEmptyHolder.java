/*
 * Empty class with no fields or methods.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.popup;

class SearchEmptyHolder {
}
