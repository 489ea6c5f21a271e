/*
 * Runs on a background thread started by MainActivity.preloadBookStore. It makes sure the local
 * book store table has default tabs, then fetches the tab list and saves it only when the reply
 * has items.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.main;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.netprotocol.NdDataHelper;
import com.baidu.shuchengreadersdk.shucheng.bookstore.BookStoreDatabase;
import com.baidu.shuchengreadersdk.shucheng.ui.bookstore.BookStoreTabResponse;

class BookStoreLoader implements Runnable {
    final MainActivity activity;

    BookStoreLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BookStoreTabResponse response;
        BookStoreDatabase bookStoreDB = new BookStoreDatabase(ApplicationInit.appContext);
        // Defaults go in before the fetch, so the table still holds them when the fetch below
        // returns nothing.
        if (bookStoreDB.loadBookList().getItems().size() == 0) {
            bookStoreDB.insertDefaultTabs();
        }
        response = NdDataHelper.getBookStoreBean();
        if(response == null){
            return;
        }
        if(response.getItems() == null || response.getItems().isEmpty()){
            return;
        }
        bookStoreDB.saveBookList(response);
    }


}
