/*
 * Callback that receives the whole shelf list each time it is republished.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover;

import java.util.List;

/**
 * 书籍状态改变监听接口
 * 
 */
public interface BookInfosListener {
	void onBookInfosChanged(List<BookInfo> bookInfos);
}
