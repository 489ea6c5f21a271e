/*
 * Gson TypeToken subclass that captures ArrayList<String> for parsing the cached image-list JSON.
 */
package com.news.sdk.database;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class NewsImgListType extends TypeToken<ArrayList<String>> {
    final NewsRepository repository;

    NewsImgListType(NewsRepository newsRepository) {
        repository = newsRepository;
    }
}
