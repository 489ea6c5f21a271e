/*
 * Insert, update, delete and clear contract that the DAO singletons share.
 */
package com.news.sdk.dao;

public interface BaseDao<T> {

    long insert(T item);
    int update(T item);
    int delete(T item);
    void clear();
}
