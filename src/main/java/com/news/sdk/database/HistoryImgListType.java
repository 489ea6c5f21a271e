/*
 * Gson TypeToken subclass that captures ArrayList<String> for parsing the stored image-list JSON.
 */
package com.news.sdk.database;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class HistoryImgListType extends TypeToken<ArrayList<String>> {
    final HistoryRepository repository;

    HistoryImgListType(HistoryRepository historyRepository) {
        repository = historyRepository;
    }
}
