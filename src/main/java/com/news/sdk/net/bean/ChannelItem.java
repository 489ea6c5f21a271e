/*
 * Serializable channel entry holding an id, a name, a position index, a selected value and two
 * spare integers, all kept as boxed Integers so each stays null until it is set.
 */
package com.news.sdk.net.bean;

import java.io.Serializable;

/**
 * 频道管理 频道实体
 * 
 */
public class ChannelItem implements Serializable {

	/**
	 * Fixed stream version; changing it makes previously serialized channel items fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -6465237897027410019L;
	/**
	 * id
	 */
	private Integer id;
	/**
	 * 名字
	 */
	private String name;
	
	private Integer index;
	
	private Integer extraOne;
	
	private Integer extraTwo;
	
	private Integer selected;

	public ChannelItem() {
	}
	
	public ChannelItem(int id, String name, int index, int selected, int extraOne, int extraTwo) {
		this.id = id;
		this.name = name;
		this.index = index;
		this.selected = selected;
		this.extraOne = extraOne;
		this.extraTwo = extraTwo;
	}

	/**
	 * Unboxes the Integer field, so on an instance from the no-argument constructor whose id was
	 * never set this throws NullPointerException; getIndex behaves the same way.
	 */
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getIndex() {
		return index;
	}

	public Integer getSelected() {
		return selected;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setSelected(Integer selected) {
		this.selected = selected;
	}

	@Override
	public String toString() {
		return "ChannelItem [id=" + id + ", name=" + name + ", selected="
				+ selected + "]";
	}

	public Integer getExtraOne() {
		return extraOne;
	}

	public void setExtraOne(Integer extraOne) {
		this.extraOne = extraOne;
	}

	public Integer getExtraTwo() {
		return extraTwo;
	}

	public void setExtraTwo(Integer extraTwo) {
		this.extraTwo = extraTwo;
	}

	
}
