/*
 * Decodes a JSON response holding a list of per-book push settings and gives access to that list.
 * Each BookPushInfo pairs a BookID with an integer Status that its accessors expose as a boolean.
 * toString prints the whole list.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import com.baidu.shuchengreadersdk.netprotocol.netreader.BaseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BookPushListBean extends BaseBean {
    private List<BookPushInfo> BookPushInfoList;

    public List<BookPushInfo> getBookPushInfoList() {
        return BookPushInfoList;
    }

    public void setBookPushInfoList(List<BookPushInfo> bookPushInfoList) {
        BookPushInfoList = bookPushInfoList;
    }

    public static BookPushListBean getIns(String data) {
        Gson g = new Gson();
        // The TypeToken yields the same plain class type as BookPushListBean.class, because the
        // bean has no type parameters. A null or empty string gives null.
        return g.fromJson(data, new TypeToken<BookPushListBean>() {}.getType());
    }

    @Override
    public String toString() {
        return "BookPushListBean{" +
                "BookPushInfoList=" + BookPushInfoList +
                '}';
    }

    /**
     * The JSON keys must be BookID and Status, matching the field names, even though the accessors
     * are named getBookId and isStatus.
     */
    public static class BookPushInfo {
        private String BookID;
        private int Status;

        public String getBookId() {
            return BookID;
        }

        public void setBookId(String bookId) {
            BookID = bookId;
        }

        public boolean isStatus() {
            // Only Status 1 counts as true, and every other number, including 2 or -1, reads as
            // false.
            return Status==1?true:false;
        }

        public void setStatus(boolean status) {
            // Writes back only 1 or 0, so a Status read from JSON as any other number is replaced.
            Status = status?1:0;
        }

        @Override
        public String toString() {
            return "BookPushInfo{" +
                    "BookID='" + BookID + '\'' +
                    ", Status=" + Status +
                    '}';
        }
    }
}
