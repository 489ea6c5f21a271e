/*
 * Parcelable.Creator for Book: createFromParcel rebuilds through Book's Parcel constructor,
 * newArray returns an array of nulls of the given size.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.book;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图书书籍新建器
 *
 */
final class BookCreator implements Parcelable.Creator<Book> {


    @Override
    public Book createFromParcel(Parcel in) {
        return createBook(in);
    }

    @Override
    public Book[] newArray(int size) {
        return createBookArray(size);
    }

    public Book createBook(Parcel in) {
        return new Book(in);
    }

    public Book[] createBookArray(int size) {
        return new Book[size];
    }

}
