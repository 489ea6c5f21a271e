/*
 * Lazily created singleton that records whether a book is pirated. A pirated book is upserted with
 * its link and message, and a genuine one is deleted. Each call opens its own PiratedBookDb on the
 * application context and closes it in finally, and an empty bookId writes nothing.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.text.TextUtils;

import com.baidu.shucheng91.ApplicationInit;
import com.nd.android.pandareaderlib.util.Logger2;

public class PiratedBookManager{
	
	private volatile static PiratedBookManager instance;
	
	/**
	 * Double-checked locking: the volatile field makes other threads see a fully built instance
	 * once it is non-null.
	 */
	public static PiratedBookManager getInstance(){
		if(instance == null){
			synchronized (PiratedBookManager.class) {
				if(instance == null){
					instance = new PiratedBookManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 生成盗版书籍表
	 * @param bookId 书籍id
	 * @param isPirated  true:盗版；false:正版
	 */
	public void recordPiratedBook(String bookId, boolean isPirated, String link, String msg){
		PiratedBookDb db = null;
	    try {
	    	//bookId为空，不生成盗版记录
	    	if(TextUtils.isEmpty(bookId)){
	    		return;
	    	}
	        db = new PiratedBookDb(this, ApplicationInit.appContext);
	        db.open();
	        if (isPirated){//盗版
	        	db.upsert(bookId, link, msg);
	        }else{//正版
	        	db.delete(bookId);
	        }
	    } catch (Exception e) {
	        Logger2.e(e);
	    } finally {
	    	if(db != null){
	    		db.close();
	    	}
	    }
	}
	
}
