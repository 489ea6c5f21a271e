/*
 * Serializable tracking entry: an integer type and an initially empty URL list.
 */
package com.news.sdk.net.bean.adbean;

import java.io.Serializable;
import java.util.ArrayList;

public class Tracking implements Serializable{
	public int type;
	public ArrayList<String> urls = new ArrayList<String>();
}
