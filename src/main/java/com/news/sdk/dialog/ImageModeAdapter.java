/*
 * Rows of the image-mode list dialog, built from Settings.getImageModeOptions in the order big
 * image, normal image, no image. selectedMode starts as the raw value from
 * Settings.getMobileImageMode and is compared directly with row positions, so the stored value
 * acts as a row index here. Recycled rows keep their views in an ImageModeHolder tag, and each
 * bind resets the title, check state, background and text colour.
 */
package com.news.sdk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.news.sdk.R;
import com.news.sdk.bean.TitleCountBean;

import java.util.List;

public class ImageModeAdapter extends SelectableAdapter {
    private List<TitleCountBean> modes;
    private LayoutInflater inflater;
    private Context context;
    private int selectedMode;

    public ImageModeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        modes = Settings.getImageModeOptions(context);
        // Example: a stored value of 1 checks the second row, while a value of 3 or more checks no
        // row.
        selectedMode = Settings.getMobileImageMode();
    }

    @Override
    public int getCount() {
        return modes.size();
    }

    @Override
    public Object getItem(int position) {
        return modes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageModeHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_listview_item, parent, false);
            holder = new ImageModeHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.listview_item_name);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.listview_item_radio_btn);
            convertView.setTag(holder);
        } else {
            holder = (ImageModeHolder) convertView.getTag();
        }
        TitleCountBean mode = modes.get(position);
        holder.nameView.setText(mode.getTitle());
        // Recomputed on each bind so that a recycled row cannot keep an earlier check mark.
        holder.radioButton.setChecked(selectedMode == position);

        applyBackground(convertView);
        applyTextColor(holder);

        return convertView;
    }

    @Override
    public void setSelectedIndex(int pos) {
        // Only records the index; ItemClickListener calls notifyDataSetChanged right after.
        selectedMode = pos;
    }


    private void applyBackground(View convertView) {
        int itemBgColor = R.drawable.dialog_btn_bg_selector;

        if (isEmbedded()) {

        } else {

        }
        convertView.setBackgroundResource(itemBgColor);
    }

    private void applyTextColor(ImageModeHolder holder) {
        int color = resolveColor(R.color.content_textcolor);

        if (isEmbedded()) {

        } else {

        }

        holder.nameView.setTextColor(color);
    }

    private int resolveColor(int colorResId) {
        return context.getResources().getColor(colorResId);
    }
}
