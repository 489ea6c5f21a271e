package com.baidu.shuchengreadersdk.shucheng91.bookread.chm.index;

import com.baidu.shuchengreadersdk.shucheng91.bookread.chm.index.adapter.ChmIndexList;
import com.nd.android.pandareaderlib.parser.chm.ChmParser;
import com.nd.android.pandareaderlib.util.Logger2;

/**
 * Reads the contents of an opened CHM book.
 */
public class ChmIndexFactory {

    /** Null when there is no book or its contents cannot be read. */
    public static ChmIndexList create(ChmParser parser) {
        if (parser == null) {
            return null;
        }
        try {
            return new ChmIndexList(parser.getIndexList());
        } catch (Exception e) {
            Logger2.error(e);
            return null;
        }
    }
}
