/*
 * Skin kinds, mapped from the numeric type text in the skin configuration.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.skin;

import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;

public enum SkinType {
    unknown,matrix,drawable,custom;


    public static SkinType parseType(String str) {
        // The default 0, like any number other than 1, 2 or 3, maps to unknown. The numbers do not
        // follow declaration order: 3 is matrix, whose ordinal is 1.
        int type = NumberUtils.parseIntOrDefault(str, 0);
        SkinType skinType = unknown;
        switch (type){
            case 3:
                skinType = matrix;
                break;
            case 2:
                skinType = drawable;
                break;
            case 1:
                skinType = custom;
                break;
        }
        return skinType;
    }
}
