/*
 * One shared Gson writes and reads only the fields that carry JsonKey, naming each one by the
 * annotation's name; a field without it is neither written nor read.
 */
package com.melrodor.sdk.other;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * JSON of the fields marked with {@link JsonKey}, under their key names.
 */
public final class ConfigEncoder {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(Field f) {
                    // Called only for fields the exclusion strategy kept, so the annotation is
                    // present here.
                    return f.getAnnotation(JsonKey.class).name();
                }
            })
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(JsonKey.class) == null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    public static String encode(Object value) {
        // A null value gives null, not the JSON text null.
        return value == null ? null : GSON.toJson(value);
    }

    public static <T> T decode(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Package-private overload taking a Type, for targets a Class can't express, such as
     * parameterized lists.
     */
    static <T> T decode(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
