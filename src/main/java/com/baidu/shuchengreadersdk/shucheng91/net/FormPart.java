package com.baidu.shuchengreadersdk.shucheng91.net;

/**
 * One named form field; MultipartBuilder writes String and File values and gives other types no
 * content.
 */
public class FormPart {
    String name;
    private Object value;
    private String fileName;
    private String charset = "UTF-8";

    public FormPart(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getFileName() {
        return this.fileName;
    }

    public Object getValue() {
        return this.value;
    }
}
