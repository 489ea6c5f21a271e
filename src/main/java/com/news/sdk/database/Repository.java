/*
 * Operations each table repository implements: read all, insert, update, delete, clear.
 */
package com.news.sdk.database;

import java.util.List;

public interface Repository <T> {
    List<T> getAll();
    long insert(T t);
    int update(T t);
    int delete(T t);
    void clear();
}
