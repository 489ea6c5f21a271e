package com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.model;

/**
 * A book named by an ndaction address: its id, names, resource type and index file.
 */
public class BookInfo {
    private String id;
    private String name;
    private String bookName;
    private int type;
    private int resType;
    private String xmlPath;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setXmlPath(String xmlPath) {
        this.xmlPath = xmlPath;
    }
}
