/*
 * Mutable holder for the result of a text load: a label, the text, a flag, a position, a chapter
 * purchase payload and a ready mark. status is an int where 1 means succeeded and -1 means failed,
 * set by markSucceeded, markFailed or setStatus. It starts at 0, so a new state reports neither.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import com.baidu.shuchengreadersdk.shucheng91.chapterbuy.ChapterBuyState;

/**
 * 状态
 */
public class TextState {

	private String label = null;

	private String text = null;

	private boolean flag = false;
	
	private int position = 0;
	
	private ChapterBuyState payload = null;
	
	private int status = 0;
	
	private boolean ready = false;

	public int getStatus() {
		return status;
	}

	public boolean isSucceeded() {
		return status == 1;
	}
	
	public boolean isFailed() {
		return status == -1;
	}
	
	public boolean isReady(){
		return ready;
	}
	
	public void setReady(boolean ready){
		this.ready =ready;
	}
	
	public void markSucceeded() {
		status = 1;
	}
	
	public void markFailed() {
		status = -1;
	}
	
	public String getLabel() {
		return label;
	}

	public void setLabel(String t) {
		label = t;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public ChapterBuyState getPayload() {
		return payload;
	}

	public void setPayload(ChapterBuyState payload) {
		this.payload = payload;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	public int getPosition(){
		return position;
	}

	public void setPosition(int position){
		this.position = position;
	}
	
	/**
	 * Accepts any value; any value other than 1 or -1 makes both isSucceeded and isFailed false.
	 */
	public void setStatus(int status){
		this.status = status;
	}
}
