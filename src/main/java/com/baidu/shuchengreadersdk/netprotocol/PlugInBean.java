/*
 * Holds one page of the plugin list parsed by Gson: its page index, page count and the plugins on
 * it. PlugInData is Serializable, so single entries can be put into an Intent or Bundle extra. Two
 * values can change after parsing: the whole list, through setDataList, and each entry's used
 * flag.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the plugin list (PDF reader, listening, fonts). */
public class PlugInBean extends BaseBean {

    private int pageIndex;
    private int pageNum;
    private ArrayList<PlugInData> dataList;

    /** One plugin; type 1 is the PDF reader, 2 a font, 3 listening. */
    public static class PlugInData implements Serializable {
        private long id;
        private String itemId;
        private String name;
        private String packageName;
        private String posterUrl;
        private String downloadUrl;
        private String size;
        private int type;
        private String remark;
        /**
         * used is the only field of PlugInData with a setter, so the app can change it after
         * parsing.
         */
        private boolean used;

        public long getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getSize() {
            return size;
        }

        public int getType() {
            return type;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isUsed() {
            return used;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageNum() {
        return pageNum;
    }

    public ArrayList<PlugInData> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list as a whole. The bean keeps the caller's list object itself, so later
     * changes to that list show through getDataList.
     */
    public void setDataList(ArrayList<PlugInData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returns null, and logs nothing, when the JSON fails to parse.
     */
    public static PlugInBean getIns(String json) {
        try {
            return new Gson().fromJson(json, PlugInBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
