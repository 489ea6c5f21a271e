/*
 * Shared names for the SQLite store: the database file, four tables with matching content URIs and
 * codes, the column names, and sort suffixes that are appended straight onto a column name. Each
 * table starts with _id. Both news tables use the ctime through provider columns, and the search
 * history table uses title and insert_time.
 */
package com.news.sdk.db;

import android.net.Uri;

public class DbConstants {

    private static final String CONTENT_SCHEME = "content://";
    public static final int TYPE_NONE = -1;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_EXTRA = 2;
    /**
     * The leading space is needed because these are concatenated onto a column name, e.g. orderId
     * + SORT_ASC gives "orderId ASC".
     */
    public static final String SORT_ASC = " ASC";
    public static final String SORT_DESC = " DESC";

    public static final String AUTHORITY = "com.news.yazhidao.provider";
    public static final String DB_NAME = "qidianzixun.db";


    public static final String TABLE_CHANNEL_LIST = "tb_channel_list";
    public static final String TABLE_SEARCH_HISTORY = "tb_search_history";
    public static final String TABLE_NEWS_LIST = "tb_news_list";
    public static final String TABLE_NEWS_HISTORY = "tb_news_history";

    /**
     * One code per table, 1000 to 1003, in the same order as the table names.
     */
    public static final int CODE_CHANNEL_LIST = 1000;
    public static final int CODE_SEARCH_HISTORY = 1001;
    public static final int CODE_NEWS_LIST = 1002;
    public static final int CODE_NEWS_HISTORY = 1003;


    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DATA_ID = "data_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_ORDER_ID = "orderId";
    public static final String COLUMN_SELECTED = "selected";
    public static final String COLUMN_IS_TOP = "istop";
    public static final String COLUMN_IS_NEW = "isnew";
    public static final String COLUMN_INSERT_TIME = "insert_time";

    public static final String COLUMN_TITLE = "title";

    public static final String COLUMN_CTIME = "ctime";//ctime
    public static final String COLUMN_COMMENT = "comment";//comment
    public static final String COLUMN_SOURCE = "source";//source
    public static final String COLUMN_URL = "url";//url
    public static final String COLUMN_IMGS = "imgs";//imgs
    public static final String COLUMN_IMG_COUNT = "imgcount";//imgcount
    public static final String COLUMN_NID = "nid";//nid
    public static final String COLUMN_CID = "cid";//cid
    public static final String COLUMN_IS_READ = "isread";//isread
    public static final String COLUMN_NTYPE = "ntype";//ntype
    public static final String COLUMN_PROVIDER = "provider";//provider

    public static final Uri URI_CHANNEL_LIST = Uri.parse(CONTENT_SCHEME + AUTHORITY + "/" + TABLE_CHANNEL_LIST);
    public static final Uri URI_SEARCH_HISTORY = Uri.parse(CONTENT_SCHEME + AUTHORITY + "/" + TABLE_SEARCH_HISTORY);
    public static final Uri URI_NEWS_LIST = Uri.parse(CONTENT_SCHEME + AUTHORITY + "/" + TABLE_NEWS_LIST);
    public static final Uri URI_NEWS_HISTORY = Uri.parse(CONTENT_SCHEME + AUTHORITY + "/" + TABLE_NEWS_HISTORY);

}
