/*
 * Carries one toast request from ToastUtil.show, through the handler message, to displayToast: the
 * text, gravity with its offsets, margins and duration.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.common;

public final class ToastParams {
	private CharSequence text;
	private int gravity;
	private int xOffset;
	private int yOffset;
	/**
	 * Passed to Toast.setMargin, which reads margins as fractions of the container size.
	 */
	private float marginHorizontal;
	private float marginVertical;
	/**
	 * A Toast length constant, applied only when displayToast creates a new toast.
	 */
	private int duration;
	
	/**
	 * The text and duration accessors are protected on a final class, so only this package can use
	 * them.
	 */
	protected CharSequence getText() {
		return this.text;
	}
	
	protected void setText(CharSequence text) {
		this.text = text;
	}
	
	public int getGravity() {
		return this.gravity;
	}
	
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}
	
	public int getXOffset() {
		return this.xOffset;
	}
	
	public void setXOffset(int xOffset) {
		this.xOffset = xOffset;
	}
	
	public int getYOffset() {
		return this.yOffset;
	}
	
	public void setYOffset(int yOffset) {
		this.yOffset = yOffset;
	}
	
	public float getMarginHorizontal() {
		return this.marginHorizontal;
	}
	
	public void setMarginHorizontal(float marginHorizontal) {
		this.marginHorizontal = marginHorizontal;
	}
	
	public float getMarginVertical() {
		return this.marginVertical;
	}
	
	public void setMarginVertical(float marginVertical) {
		this.marginVertical = marginVertical;
	}
	
	protected int getDuration() {
		return this.duration;
	}
	
	protected void setDuration(int duration) {
		this.duration = duration;
	}
}
