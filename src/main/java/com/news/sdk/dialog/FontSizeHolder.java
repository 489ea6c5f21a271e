/*
 * Caches a font-size row's label and radio button views for reuse.
 */
package com.news.sdk.dialog;

import android.widget.RadioButton;
import android.widget.TextView;

class FontSizeHolder {
    TextView nameView;
    RadioButton radioButton;
}
