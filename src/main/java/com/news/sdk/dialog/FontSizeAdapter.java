/*
 * Rows of the font-size dialog. Labels come from Settings.getFontSizeOptions, and the checked
 * radio button marks the row whose position equals selectedSize. selectedSize starts from
 * Settings.getFontSizeIndex and changes through setSelectedIndex, which ItemClickListener calls on
 * each tap before it redraws. Rows are recycled through FontSizeHolder tags, and every bind
 * reapplies the label, check state, background and text colour.
 */
package com.news.sdk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.news.sdk.R;
import com.news.sdk.bean.LabelCountBean;

import java.util.List;

public class FontSizeAdapter extends SelectableAdapter {
    private List<LabelCountBean> sizes;
    private LayoutInflater inflater;
    private Context context;
    private int selectedSize;

    public FontSizeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        loadSizes();
        // Positions match the Settings index constants; for example, a stored value of 125 gives
        // index 2, the third row.
        selectedSize = Settings.getFontSizeIndex();
    }

    private void loadSizes() {
        sizes = Settings.getFontSizeOptions(context);
    }

    @Override
    public int getCount() {
        return sizes.size();
    }

    @Override
    public Object getItem(int position) {
        return sizes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontSizeHolder holder;

        if (convertView == null) {
            // Inflated against the parent without attaching to it, so the ListView adds the row
            // itself and the layout's parameters are resolved for that parent.
            convertView = inflater.inflate(R.layout.dialog_listview_item, parent, false);
            holder = new FontSizeHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.listview_item_name);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.listview_item_radio_btn);
            convertView.setTag(holder);
        } else {
            holder = (FontSizeHolder) convertView.getTag();
        }
        LabelCountBean size = sizes.get(position);
        holder.nameView.setText(size.getLabel());
        // Set on every bind, including recycled rows, so only the selected row is checked.
        holder.radioButton.setChecked(selectedSize == position);

        applyBackground(convertView);
        applyTextColor(holder);

        return convertView;
    }

    @Override
    public void setSelectedIndex(int pos) {
        // Does not redraw; the caller must call notifyDataSetChanged.
        selectedSize = pos;
    }

    private void applyBackground(View convertView) {
        int itemBgColor = R.drawable.dialog_btn_bg_selector;

        if (isEmbedded()) {

        } else {

        }
        convertView.setBackgroundResource(itemBgColor);
    }

    private void applyTextColor(FontSizeHolder holder) {
        int itemTextColor = resolveColor(R.color.content_textcolor);

        if (isEmbedded()) {

        } else {

        }

        holder.nameView.setTextColor(itemTextColor);
    }

    private int resolveColor(int colorId) {
        return context.getResources().getColor(colorId);
    }
}
