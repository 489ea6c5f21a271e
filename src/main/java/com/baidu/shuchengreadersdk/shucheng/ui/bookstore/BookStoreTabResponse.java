/*
 * Parses a bare JSON array of tabs by wrapping it as an object whose list key Gson maps onto the
 * list field.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.bookstore;

import com.google.gson.Gson;

import java.util.ArrayList;

public class BookStoreTabResponse {
	private ArrayList<BookStoreTab> list;
	
	public static BookStoreTabResponse fromJson2(String json){
		Gson gson = new Gson();
		// For example "[{...},{...}]" becomes "{list:[{...},{...}]}", with the key left unquoted.
		json = "{list:" + json + "}";
		return gson.fromJson(json, BookStoreTabResponse.class);
	}
	public ArrayList<BookStoreTab> getItems() {
		return list;
	}
	public void setItems(ArrayList<BookStoreTab> items) {
		this.list = items;
	}
}
