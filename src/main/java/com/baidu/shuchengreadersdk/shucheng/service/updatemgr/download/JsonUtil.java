/*
 * Serializes objects to JSON with one shared Gson instance created when the class loads.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download;

import android.annotation.SuppressLint;

import com.google.gson.Gson;

@SuppressLint("SimpleDateFormat")
public class JsonUtil {
    private static Gson gson = null;
    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static String toJson(Object object) {
        String gsonString = null;
        // The static block sets gson before toJson can run, so null is returned only if the field
        // is later reset.
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }
}
