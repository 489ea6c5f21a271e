/*
 * Two-button message dialog with a title, a message text, and negative and positive buttons. The
 * negative button's callback is kept in primaryCallback and the positive one's in confirmCallback.
 * Both buttons share one DialogClickListener, created in initListeners, which the BaseDialog
 * constructor runs before initViews attaches it. onShown applies fixed backgrounds and colours to
 * the title, message, buttons and dividers each time the dialog is shown.
 */
package com.news.sdk.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.news.sdk.R;

public class MessageDialog extends BaseDialog {
    protected View titleDivider;
    protected View bottomDivider;
    protected View bottomCenterDivider;
    private TextView titleView;
    private TextView messageView;
    private TextView negativeButton;
    private TextView positiveButton;
    private View.OnClickListener buttonListener;

    public MessageDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    /**
     * String overload of setTitle, for text that is not held in resources.
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }


    public void setMessageResId(int messageId) {
        messageView.setText(messageId);
    }

    /**
     * Only left-aligns the message text; the window width is set separately by BaseDialog.show.
     */
    public void setFullWidth() {
        messageView.setGravity(Gravity.LEFT);
    }

    public void setMessageText(String text) {
        messageView.setText(text);
    }


    public void setNegativeButton(int buttonId, ClickCallback onClickListener) {
        negativeButton.setText(buttonId);
        // Stored as given, null included; DialogHelper passes null for its cancel buttons.
        primaryCallback = onClickListener;
    }

    public void setPositiveButton(int buttonId, ClickCallback onClickListener) {
        positiveButton.setText(buttonId);
        // confirmCallback is the public BaseDialog field, the same one ListDialog's confirm path
        // reads.
        confirmCallback = onClickListener;
    }

    public void hideNegativeButton() {
        negativeButton.setVisibility(View.GONE);
        contentView.findViewById(R.id.dialog_bottom_center_divider).setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        buttonListener = new DialogClickListener(this);
    }

    @Override
    public void initViews() {
        titleDivider = contentView.findViewById(R.id.dialog_title_divider);
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        messageView = (TextView) contentView.findViewById(R.id.message_confirm);
        negativeButton = (TextView) contentView.findViewById(R.id.negative);
        positiveButton = (TextView) contentView.findViewById(R.id.positive);
        bottomDivider = contentView.findViewById(R.id.dialog_bottom_divider);
        bottomCenterDivider = contentView.findViewById(R.id.dialog_bottom_center_divider);

        // One listener instance serves both buttons.
        negativeButton.setOnClickListener(buttonListener);
        positiveButton.setOnClickListener(buttonListener);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_textview;
    }

    @Override
    public void onShown() {
        super.onShown();
        // Styling runs on every show, after BaseDialog has centred and sized the window.
        applyTitleStyle();
        applyButtonStyle();
        applyDividerStyle();
        applyTextColors();
    }

    private void applyTitleStyle() {
        int titleBgColor = R.color.dialog_title_bgcolor;
        int msgBgColor = R.color.white;
        if (isEmbedded()) {

        } else {

        }

        titleView.setBackgroundResource(titleBgColor);
        messageView.setBackgroundResource(msgBgColor);
    }

    private void applyButtonStyle() {
        int btnBgColor = R.drawable.dialog_btn_bg_selector;

        if (isEmbedded()) {

        } else {

        }
        negativeButton.setBackgroundResource(btnBgColor);
        positiveButton.setBackgroundResource(btnBgColor);
    }

    private void applyDividerStyle() {
        int dividerBgColor = R.color.dialog_divider;

        if (isEmbedded()) {

        } else {

        }
        titleDivider.setBackgroundResource(dividerBgColor);
        bottomDivider.setBackgroundResource(dividerBgColor);
        bottomCenterDivider.setBackgroundResource(dividerBgColor);
    }

    private void applyTextColors() {
        int colorNormal = resolveColor(R.color.content_textcolor);
        int colorMessageText = resolveColor(R.color.content_textcolor);
        int colorBottomPositive = resolveColor(R.color.text_press);

        if (isEmbedded()) {

        } else {

        }

        titleView.setTextColor(colorNormal);
        messageView.setTextColor(colorMessageText);
        negativeButton.setTextColor(colorNormal);
        positiveButton.setTextColor(colorBottomPositive);
    }

    private int resolveColor(int colorResId) {
        return context.getResources().getColor(colorResId);
    }

    private Drawable resolveDrawable(int drawableId) {
        return context.getResources().getDrawable(drawableId);
    }
}
