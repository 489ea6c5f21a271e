/*
 * Holds one page of a book's chapter catalogue, parsed by Gson from the server's JSON. It carries
 * book-level flags and purchase text, a PageInfo giving where this page sits in the whole list,
 * and the chapters on the page. Instances come only from getIns and are read through getters.
 * There are no setters, so the fields keep what the JSON held. The field names must match the JSON
 * keys exactly, because Gson maps keys to fields by name when no annotations are present.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;

import java.util.List;

/** One page of a book's chapter catalogue, with the book's licence and piracy flags. */
public class BookChapterCatalogBean extends BaseBean {

    private String buymessageformat;
    private String caption;
    private int bookLicense;
    private int bookismulity;
    private int isfull;
    private int ispiracy;
    private String piracy_link;
    private String piracy_msg;
    private int coinimg;
    private PageInfo pageinfo;
    /**
     * Gson leaves this null when the reply has no pageList key, so callers must check it before
     * iterating.
     */
    private List<Chapter> pageList;

    /**
     * These are paging figures from the JSON, filled by Gson; any key the reply lacks stays 0.
     */
    public static class PageInfo {
        private int recordnum;
        private int pagesize;
        private int pageindex;
        private int pagenum;

        public int getRecordnum() {
            return recordnum;
        }

        public int getPagesize() {
            return pagesize;
        }

        public int getPageindex() {
            return pageindex;
        }

        public int getPagenum() {
            return pagenum;
        }
    }

    /** A chapter; license 1 means it must be bought, 0 that zip_url can be fetched freely. */
    public static class Chapter {
        /**
         * The Chapter fields are filled by name from each element of pageList, and any key missing
         * from an element keeps Java's default of null or 0.
         */
        private String chapter_id;
        private String chapter_name;
        private int license;
        private String zip_url;
        private int coin;
        private String coin_original;
        private String novel_bkid_crid;
        private String buymessagevalue;

        public String getChapter_id() {
            return chapter_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public int getLicense() {
            return license;
        }

        public String getZip_url() {
            return zip_url;
        }

        public int getCoin() {
            return coin;
        }

        public String getCoin_original() {
            return coin_original;
        }

        public String getNovel_bkid_crid() {
            return novel_bkid_crid;
        }

        public String getBuymessagevalue() {
            return buymessagevalue;
        }
    }

    public String getBuymessageformat() {
        return buymessageformat;
    }

    public String getCaption() {
        return caption;
    }

    public int getBookLicense() {
        return bookLicense;
    }

    public int getBookismulity() {
        return bookismulity;
    }

    public int getIsfull() {
        return isfull;
    }

    public int getIspiracy() {
        return ispiracy;
    }

    public String getPiracy_link() {
        return piracy_link;
    }

    public String getPiracy_msg() {
        return piracy_msg;
    }

    public int getCoinimg() {
        return coinimg;
    }

    public PageInfo getPageinfo() {
        return pageinfo;
    }

    public List<Chapter> getPageList() {
        return pageList;
    }

    /**
     * Returns null for malformed JSON because every parse exception is caught. Gson also returns
     * null rather than throwing when json is null.
     */
    public static BookChapterCatalogBean getIns(String json) {
        try {
            return new Gson().fromJson(json, BookChapterCatalogBean.class);
        } catch (Exception e) {
            // Failure is silent here: nothing is logged, unlike OrderBean.getIns, which prints the
            // stack trace.
            return null;
        }
    }
}
