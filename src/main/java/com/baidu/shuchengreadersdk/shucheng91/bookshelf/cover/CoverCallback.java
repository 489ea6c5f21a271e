package com.baidu.shuchengreadersdk.shucheng91.bookshelf.cover;

/** Outcome of storing a picture: its url, or a failure. */
public interface CoverCallback<T> {

    void onSuccess(T result);

    void onFailure();
}
