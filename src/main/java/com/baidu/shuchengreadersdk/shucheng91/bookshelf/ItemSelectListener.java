/*
 * Callbacks that receive an item position on select and deselect, each returning a boolean.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

public interface ItemSelectListener {

	public boolean onItemSelect(int position);
	public boolean onItemDeselect(int position);
	
}
