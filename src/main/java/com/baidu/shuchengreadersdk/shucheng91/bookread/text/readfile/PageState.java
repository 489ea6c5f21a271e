/*
 * Holds a page number and a start/end range exactly as given; nothing checks that start does not
 * exceed end.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.readfile;

public class PageState {

	private int currentPage;
	private int start;
	private int end;
	
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public int getCurrentPage() {
		return currentPage;
	}
	
	public void setRange(int start, int end) {
		this.start = start;
		this.end = end;
	}
	
	public int getStart() {
		return start;
	}
	
	public int getEnd() {
		return end;
	}
}
