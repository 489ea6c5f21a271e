/*
 * Serializable ad space with an id, a type and a creatives list that starts empty.
 */
package com.news.sdk.net.bean.adbean;

import java.io.Serializable;
import java.util.ArrayList;

public class Adspace implements Serializable{
	public String id;
	public int type;
	public ArrayList<Creative> creatives = new ArrayList<Creative>();
}
