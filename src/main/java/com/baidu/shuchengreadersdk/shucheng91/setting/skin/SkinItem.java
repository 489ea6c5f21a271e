/*
 * Holds one skin entry read from configuration. parseMatrix turns a matrix skin's data into 20
 * floats.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.skin;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.util.NumberUtils;

public class SkinItem {
    public String code;
    public SkinType type;
    public String title;
    public String preview;
    public String scIcon;
    public String data;
    public String description;

    public float[] parseMatrix() {
        float[] matrix = null;
        // Gives null for other types or empty data. Exactly 20 comma-separated numbers give 20
        // floats, while 19 or 21 give null.
        if (type == SkinType.matrix && !TextUtils.isEmpty(data)) {
            String[] items = data.split(",");
            if (items.length == 20) {
                matrix = new float[20];
                for (int i = 0; i < 20; i++) {
                    matrix[i] = (float) NumberUtils.parseDouble(items[i]);
                }
            }
        }
        return matrix;
    }
}
