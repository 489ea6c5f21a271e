/*
 * Single-choice list dialog with a title, a ListView and one positive button. The BaseDialog
 * constructor creates the confirm and item listeners, and initViews then binds the views and
 * attaches the confirm listener, so setTitle, setPositiveButton and setAdapter work right after
 * construction. Row taps go through ItemClickListener, which updates both the adapter and
 * selectedIndex, and confirming passes selectedIndex to confirmCallback. setAdapter must be called
 * before show(), because onShown refreshes the adapter.
 */
package com.news.sdk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.news.sdk.R;

public class ListDialog extends BaseDialog {
    protected View titleDivider;
    protected View centerView;
    protected View bottomDivider;
    SelectableAdapter adapter;
    private TextView titleView;
    private TextView positiveButton;
    private ListView listView;
    ItemSelectListener itemCallback;
    /**
     * Assigned in initListeners during the super constructor; an initializer on these fields would
     * reset them once that constructor returns.
     */
    private View.OnClickListener confirmListener;
    private AdapterView.OnItemClickListener itemListener;
    /**
     * Index passed to confirmCallback. setSelectedIndex seeds it and each tap updates it; it does
     * not move the adapter's check mark, which the adapter seeds on its own.
     */
    int selectedIndex;

    public ListDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setPositiveButton(int textId, ClickCallback onClickListener) {
        positiveButton.setText(textId);
        confirmCallback = onClickListener;
    }

    @Override
    public void initListeners() {
        confirmListener = new ConfirmClickListener(this);
        itemListener = new ItemClickListener(this);
    }

    public void setItemCallback(ItemSelectListener itemSelectListener) {
        this.itemCallback = itemSelectListener;
    }

    public void setAdapter(SelectableAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(this.adapter);
        // itemListener already exists here because initListeners ran in the constructor.
        listView.setOnItemClickListener(itemListener);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_adapter;
    }

    @Override
    public void initViews() {
        titleDivider = contentView.findViewById(R.id.dialog_title_divider);
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        centerView = contentView.findViewById(R.id.dialog_center_listview);
        bottomDivider = contentView.findViewById(R.id.dialog_bottom_divider);
        positiveButton = (TextView) contentView.findViewById(R.id.positive);
        listView = (ListView) contentView.findViewById(R.id.dialog_center_listview);

        positiveButton.setOnClickListener(confirmListener);
    }

    @Override
    public void onShown() {
        super.onShown();
        // This private setFullWidth is ListDialog's own and only colours the title and button;
        // BaseDialog.show has already set the window width before calling onShown.
        setFullWidth();
        // Runs after setFullWidth, so the positive button ends up with the selector drawable
        // rather than the title colour.
        applyButtonStyle();
        applyTextColors();
        applyDividerStyle();
        refreshAdapter();
    }

    private void setFullWidth() {
        int titleBgColor = R.color.dialog_title_bgcolor;

        if (isEmbedded()) {

        } else {

        }
        titleView.setBackgroundResource(titleBgColor);
        positiveButton.setBackgroundResource(titleBgColor);
    }

    private void applyButtonStyle() {
        int btnBgColor = R.drawable.dialog_btn_bg_selector;

        if (isEmbedded()) {

        } else {

        }
        positiveButton.setBackgroundResource(btnBgColor);
    }

    private void applyTextColors() {
        int titleTextColor = resolveColor(R.color.content_textcolor);
        int colorBottomPositive = resolveColor(R.color.text_press);

        if (isEmbedded()) {

        } else {

        }
        titleView.setTextColor(titleTextColor);
        positiveButton.setTextColor(colorBottomPositive);
    }

    private int resolveColor(int colorId) {
        return context.getResources().getColor(colorId);
    }

    private void applyDividerStyle() {
        int dividerBgColor = R.color.dialog_divider;

        if (isEmbedded()) {

        } else {

        }
        titleDivider.setBackgroundResource(dividerBgColor);
        bottomDivider.setBackgroundResource(dividerBgColor);
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }
}
