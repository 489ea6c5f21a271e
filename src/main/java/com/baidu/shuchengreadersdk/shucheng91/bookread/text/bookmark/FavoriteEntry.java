/*
 * Plain holder pairing a favorite item with its file; the constructor stores both as given, and
 * null is accepted for either.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.bookmark;

import com.baidu.shuchengreadersdk.shucheng91.favorite.model.FavoriteItem;

import java.io.File;

public class FavoriteEntry {

    //文件等信息
    public FavoriteItem favorite = null;
    public File file = null;

    public FavoriteEntry(FavoriteItem favorite, File file) {

        //设置Favorite相关信息
        this.favorite = favorite;
        this.file = file;
    }
}
