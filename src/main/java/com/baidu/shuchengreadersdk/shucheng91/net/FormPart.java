/*
 * Holds one named form field for multipart building; a File value also records the file's own name
 * as the upload filename, while any other value leaves it null.
 */
package com.baidu.shuchengreadersdk.shucheng91.net;

import java.io.File;

public class FormPart {
    String name;
    private Object value;
    private String fileName;
    private String charset = "UTF-8";

    public FormPart(String name, Object value) {
        this.name = name;
        this.value = value;
        if (value instanceof File) {
            this.fileName = ((File) value).getName();
        }
    }

    public String getFileName() {
        return this.fileName;
    }

    public Object getValue() {
        return this.value;
    }
}
