/*
 * Bookshelf entry states, stored as ordinals; fromValue reads 1 as NEW, else NONE.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

public enum ItemState {
	NONE, NEW, SLOP;

	public static ItemState fromValue(int value) {
		switch (value) {

		case 1:
			return NEW;
		case 2:
		case 0:
		default:
			return NONE;
		}
	}
};
