package com.baidu.shuchengreadersdk.shucheng91.bookshelf;

/** A cached cover of a shelf file: its type and cover path (for type 2, the number of a built-in cover). */
class CoverCacheEntry {
    int type;
    String coverPath;
}
