package com.melrodor.sdk.other;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A list kept as JSON under a key of the offerwall's preferences file.
 */
public class ListStore {

    private static final String FILE = "com.melrodor.sdk.offerwall.default";

    public void save(Context context, String key, List<?> list) {
        PrefsUtils.putString(context, FILE, key, ConfigEncoder.encode(list));
    }

    /** The stored list, or an empty one. */
    public <T> List<T> load(Context context, String key, Class<T> type) {
        String json = PrefsUtils.getString(context, FILE, key);
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = ConfigEncoder.decode(json, TypeToken.getParameterized(List.class, type).getType());
            } catch (Exception e) {
                ErrorLogger.log(this, e);
            }
        }
        return list == null ? new ArrayList<T>() : list;
    }
}
