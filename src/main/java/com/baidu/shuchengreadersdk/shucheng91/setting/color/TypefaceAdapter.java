/*
 * Supplies the rows of the font list: up to limit entity rows, an optional footer row after them,
 * and an optional Wi-Fi row at the very end. getCount derives the row total from the item count,
 * limit and the two flags. getView picks each row's kind by its position counted back from that
 * total and hides panels to match. Entity rows are filled by the shared TypefaceViewHelper, which
 * wires itemClickListener to the row's buttons.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.AppConfig2;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;
import com.nd.android.pandareaderlib.util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class TypefaceAdapter extends BaseAdapter {
    /**
     * setItems must run before the list asks for a count; it replaces null with an empty list.
     */
    private List<TypefaceEntity> items;
    private Activity activity;
    private boolean showWifiRow;
    private boolean showFooterRow;
    /**
     * Handed to TypefaceViewHelper.bindView for every entity row.
     */
    private View.OnClickListener itemClickListener;
    private TypefaceViewHelper viewHelper;
    private View.OnClickListener wifiClickListener;
    /**
     * Upper bound on entity rows; it starts at 0, so until setLimit is called only the footer and
     * Wi-Fi rows are counted.
     */
    private int limit;

    public TypefaceAdapter(Activity context) {
        this.activity = context;
        this.limit = 0;
        this.showFooterRow = false;
        this.viewHelper = TypefaceViewHelper.getInstance();
    }

    public void setItems(List<TypefaceEntity> items) {
        this.items = items == null ? new ArrayList<>(0) : items;
    }

    public List<TypefaceEntity> getItems() {
        return items;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowWifiRow(boolean showWifiRow) {
        this.showWifiRow = showWifiRow;
    }

    public void setShowFooterRow(boolean showFooterRow) {
        this.showFooterRow = showFooterRow;
    }

    public boolean isShowFooterRow() {
        return showFooterRow;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Counts min(items.size(), limit) entity rows, plus one row for each of the footer and Wi-Fi
     * flags that is set. For example, 3 items with limit 5 and both flags on gives 3+1+1 = 5 rows,
     * and 8 items with the same settings gives 5+1+1 = 7.
     */
    @Override
    public int getCount() {
        int rowCount = 0;
        if (this.items.size() < this.limit) {
            rowCount = this.showFooterRow ? this.items.size() + 1 : this.items.size();
            if (this.showWifiRow) {
                ++rowCount;
            }
        } else {
            rowCount = this.showFooterRow ? this.limit + 1 : this.limit;
            if (this.showWifiRow) {
                ++rowCount;
            }
        }

        return rowCount;
    }

    /**
     * Returns null for positions past the item list, such as the footer row, instead of throwing.
     */
    public TypefaceEntity getEntity(int index) {
        return index >= this.items.size() ? null : this.items.get(index);
    }

    @Override
    public Object getItem(int position) {
        return this.getEntity(position);
    }

    /**
     * The row position doubles as its id.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a freshly inflated row gets the WLAN label; a recycled row keeps whatever text it
        // was given when it was first inflated.
        if (null == convertView) {
            view = this.activity.getLayoutInflater().inflate(
                    R.layout.sc_layout_typeface_item, (ViewGroup) null);
            if (AppConfig2.getInstance().isWlanEnabled()) {
                TextView wlgTV = (TextView) view.findViewById(R.id.typeface_wifi_img);
                if (wlgTV != null) {
                    wlgTV.setText(R.string.sc_wlan_typeface_filetransfer);
                }
            }
        }

        // The row kind is chosen by distance from the end. With 3 items, limit 5 and both flags
        // on, getCount is 5, so position 4 is the Wi-Fi row, 3 is the footer and 0 to 2 are
        // entities. Each branch sets all five panels' visibility because convertView may have been
        // built for a different kind of row.
        if (this.showWifiRow && position == this.getCount() - 1) {
            view.findViewById(R.id.panel_font).setVisibility(View.GONE);
            view.findViewById(R.id.panel_right).setVisibility(View.GONE);
            view.findViewById(R.id.panel_wifi).setVisibility(View.GONE);
            view.findViewById(R.id.typeface_wifi_img).setVisibility(View.VISIBLE);
            view.findViewById(R.id.typeface_wifi_1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.typeface_wifi_img).setOnClickListener(this.wifiClickListener);
            // TypefaceTouchBlocker returns true for every event, so the row's own touches are
            // consumed.
            view.setOnTouchListener(new TypefaceTouchBlocker(this));
            ThemeManager.getInstance().applyTheme(view.findViewById(R.id.typeface_wifi_img), false);
        } else if ((this.showFooterRow && !this.showWifiRow && position == this.getCount() - 1)
                || (this.showFooterRow && this.showWifiRow && position == this.getCount() - 2)) {
            // Footer row: only the font panel stays visible.
            view.findViewById(R.id.panel_font).setVisibility(View.VISIBLE);
            view.findViewById(R.id.panel_right).setVisibility(View.GONE);
            view.findViewById(R.id.panel_wifi).setVisibility(View.GONE);
            view.findViewById(R.id.typeface_wifi_img).setVisibility(View.GONE);
            view.findViewById(R.id.typeface_wifi_1).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.panel_font).setVisibility(View.VISIBLE);
            view.findViewById(R.id.panel_right).setVisibility(View.VISIBLE);
            view.findViewById(R.id.panel_wifi).setVisibility(View.GONE);
            view.findViewById(R.id.typeface_wifi_img).setVisibility(View.VISIBLE);
            view.findViewById(R.id.typeface_wifi_1).setVisibility(View.VISIBLE);
            // Entity positions are always below items.size() under the count rules above. The
            // position is also written into the entity's state and used as the view id.
            TypefaceEntity data = this.items.get(position);
            data.setState(position);
            view.setId(position);

            // An exception while binding is logged as a warning, and the row is returned partly
            // bound instead of failing the whole list.
            try {
                this.viewHelper.bindView(view, this.items.get(position), this.itemClickListener);
            } catch (Exception e) {
                Logger2.logWarn("try catch exception.");
            }
        }

        return view;
    }
}
