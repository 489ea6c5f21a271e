/*
 * Orders names in pinyin-aware sequence using one shared table of 20902 short values, one per CJK
 * code point from 0x4E00 to 0x9FA5, read from a raw resource by the first constructor that
 * succeeds. compare takes a name from each operand and walks the two strings character by
 * character. Chinese characters rank by table value, other characters by code with case folded,
 * and a shorter common-prefix name comes first.
 */
package com.baidu.shuchengreadersdk.shucheng91.browser.comparator;

import android.util.Log;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.ui.shelf.cover.BookInfo;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipEntry;

/**
 * 文件名拼音排序，非文件排序
 */
public class PinyinComparator implements ResettableComparator<Object> {

    private static final String TAG = AppUtils.formatClassTag(PinyinComparator.class);

    /**
     * Indexed by code point minus 0x4E00; a length of 20902 covers exactly 0x4E00 through 0x9FA5.
     */
    private static short[] pinyinTable = new short[20902];

    /**
     * Shared by all instances, so after one successful load no later constructor reads the
     * resource.
     */
    private static boolean loaded = false;

    public PinyinComparator() {

        try {
            if (!loaded) {
                InputStream inputStream = ApplicationInit.appContext.getResources().openRawResource(R.raw.pinyin);

                DataInputStream dis = new DataInputStream(new BufferedInputStream(inputStream));

                // Each readShort consumes two bytes in big-endian order, so a full load needs
                // 41804 bytes of resource.
                for (int i = 0; i < pinyinTable.length; ++i) {
                    pinyinTable[i] = dis.readShort();
                }
                dis.close();
                loaded = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "[ComparatorFileByPinyin]", e);
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public int compare(Object o1, Object o2) {

        if (pinyinTable == null) {
            return 0;
        }

        String s1 = "";
        String s2 = "";

        if ((o1 instanceof ZipEntry) && (o2 instanceof ZipEntry)) {
            s1 = ((ZipEntry) o1).getName();
            s2 = ((ZipEntry) o2).getName();
        } else if ((o1 instanceof File) && (o2 instanceof File)) {
            s1 = ((File) o1).getName();
            s2 = ((File) o2).getName();
        } else if ((o1 instanceof BookInfo) && (o2 instanceof BookInfo)) {
            BookInfo bookInfo1 = (BookInfo) o1;
            BookInfo bookInfo2 = (BookInfo) o2;
            if (bookInfo1.getFile().isDirectory() && bookInfo2.getFile().isFile()) {
                return -1;
            }
            if (bookInfo2.getFile().isDirectory() && bookInfo1.getFile().isFile()) {
                return 1;
            }
            s1 = ((BookInfo) o1).getFile().getName();
            s2 = ((BookInfo) o2).getFile().getName();
        } else {
            // Other operands compare by their string forms, and a null operand becomes "null".
            s1 = String.valueOf(o1);
            s2 = String.valueOf(o2);
        }

        return comparePinyin(s1, s2);
    }

    private int comparePinyin(String s1, String s2) {
        int len1 = s1.length();
        int len2 = s2.length();
        int i = 0;

        for (; i < len1 && i < len2; ++i) {
            int code1 = s1.charAt(i);
            int code2 = s2.charAt(i);
            if (code1 == code2)
                continue;
            // Two Chinese characters compare by their table values, then by code point.
            if (code1 >= 0x4E00 && code1 <= 0x9FA5 && code2 >= 0x4E00
                    && code2 <= 0x9FA5)
                return pinyinTable[code1 - 0x4E00] != pinyinTable[code2 - 0x4E00]
                        ? (pinyinTable[code1 - 0x4E00] > pinyinTable[code2 - 0x4E00] ? 1 : -1)
                        : code1 - code2;
            if (code1 >= 0x4E00 && code1 <= 0x9FA5
                    && (code2 < 0x4E00 || code2 > 0x9FA5))
                return 1;

            if (code1 >= 0x4E00 && code1 <= 0x9FA5
                    || (code2 < 0x4E00 || code2 > 0x9FA5)) { // 非中文
                // When exactly one side is uppercase and the two are not the same letter, the
                // uppercase letter is lowered: 'B' against 'a' becomes 98 - 97 = 1. 'A' against
                // 'a' stays 65 - 97 = -32, so an uppercase letter precedes its own lowercase.
                if (code1 >= 'A' && code1 <= 'Z' && code2 >= 'a' && code2 <= 'z') {
                    if (code1 + 32 != code2)
                        code1 = (char) (code1 + 32);
                }
                if (code2 >= 'A' && code2 <= 'Z' && code1 >= 'a' && code1 <= 'z') {
                    if (code2 + 32 != code1)
                        code2 = (char) (code2 + 32);
                }
                return code1 - code2;
            }
            // This is reached only when code1 is not Chinese and code2 is, so the non-Chinese
            // character comes first.
            return -1;
        }
        // All shared positions match, so the shorter string sorts first: "ab" against "abc" gives
        // -1.
        return len1 - len2;
    }

    @Override
    public void setSortFlag(Boolean sortByReadTime){

    }

}
