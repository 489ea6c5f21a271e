/*
 * Callback that receives the ArticleInfo behind a clicked live cell.
 */
package com.news.yazhidao.adapter;

import com.news.yazhidao.model.ArticleInfo;

/**
 * 直播活动的点击事件的接口
 */
public interface LiveItemClickListener {
    public void onItemClick(ArticleInfo item);
}
