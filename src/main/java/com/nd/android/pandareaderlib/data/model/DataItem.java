package com.nd.android.pandareaderlib.data.model;

import com.nd.android.pandareaderlib.book.record.ReadPosition;

/** A stored record of the reader (favourite, book record, chapter) that can be reopened. */
public interface DataItem extends ReadPosition {
}
