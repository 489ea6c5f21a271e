/*
 * Turns a tap on a font list row into a download request on TypefaceActivity, passing whether that
 * row currently shows its install button.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.baidu.shuchengreadersdk.R;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final TypefaceActivity activity;

    ItemClickListener(TypefaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps at positions at or beyond the size of activity.entities are ignored.
        if (position < activity.entities.size()) {
            TypefaceEntity data = activity.entities.get(position);
            // The install button's visibility, as left by TypefaceViewHelper.bindButtons, is read
            // back as the install flag.
            boolean install = (((Button) view.findViewById(R.id.btn_typeface_install))
                    .getVisibility() == View.VISIBLE);
            activity.downloadTypeface(data, install);
        }
    }
}
