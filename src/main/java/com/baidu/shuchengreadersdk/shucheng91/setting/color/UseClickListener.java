/*
 * Routes clicks from font row controls to TypefaceActivity by view id. The install button and
 * progress panel request a download with the install flag set; the use radio and the right panel
 * update the selection.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.view.View;

import com.baidu.shuchengreadersdk.R;

class UseClickListener implements View.OnClickListener {
    final TypefaceActivity activity;

    UseClickListener(TypefaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The download branches cast the view's tag, which TypefaceViewHelper sets to the row's
        // TypefaceEntity.
        int id = view.getId();
        if (id == R.id.btn_typeface_install) {
            activity.downloadTypeface((TypefaceEntity) view.getTag(), true);
        } else if (id == R.id.panel_pgb) {
            activity.downloadTypeface((TypefaceEntity) view.getTag(), true);
        } else if (id == R.id.btn_typeface_use_radio) {
            activity.updateRadio(view);
        } else if (id == R.id.panel_right) {
            activity.updateRadio(view);
        }
    }
}
