/*
 * Holds an x/y position pair, both starting at 0, plus the CoverGridAdapter that created it.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf;

public class GridState {
	public int positionY;
	public int positionX;
	final CoverGridAdapter owner;
	public GridState(CoverGridAdapter owner) {
		this.owner = owner;
		this.positionY = 0;
		this.positionX = 0;
	}
}
