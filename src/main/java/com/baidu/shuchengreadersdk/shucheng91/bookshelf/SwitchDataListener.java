/*
 * Declares no methods; BookShelfTableLayout stores one through setSwitchDataListener.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

public interface SwitchDataListener {

}
