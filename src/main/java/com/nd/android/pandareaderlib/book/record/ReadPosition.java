package com.nd.android.pandareaderlib.book.record;

/** Where a book is to be reopened; its records ({@code DataItem}s) are of this type. */
public interface ReadPosition {
}
