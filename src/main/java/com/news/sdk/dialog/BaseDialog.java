/*
 * Base for the SDK's dialogs. The constructor runs initListeners, inflates the layout named by
 * getLayoutId into contentView and then runs initViews, so subclasses can attach listeners made in
 * the first step to views found in the last. build() installs contentView and applies any show,
 * dismiss or cancel listeners recorded so far. show() then centres the window, sets its width and
 * calls the onShown hook for subclass styling. Callers must therefore configure the dialog, call
 * build() and then call show().
 */
package com.news.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Selection;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.news.sdk.R;

public abstract class BaseDialog extends Dialog implements DialogLifecycle {
    protected Context context;
    protected View contentView;

    protected ClickCallback primaryCallback;
    protected ClickCallback secondaryCallback;
    public ClickCallback confirmCallback;

    /**
     * Set to this by build(); click handlers dismiss the dialog through it.
     */
    public BaseDialog shownDialog;

    protected DialogInterface.OnShowListener showListener;
    protected DialogInterface.OnDismissListener dismissListener;
    protected DialogInterface.OnCancelListener cancelListener;

    public boolean isEmbedded() {
        return false;
    }

    public BaseDialog(Context context) {
        this(context, R.style.lyDialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * These hooks run inside the super constructor, before subclass field initializers. A subclass
     * field given an initializer would overwrite whatever initListeners or initViews stored in it.
     */
    private void init(Context context) {
        this.context = context;
        initListeners();
        inflateContent();
        initViews();
    }

    public void inflateContent() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(getLayoutId(), null);
    }

    /**
     * Listeners registered after build() are recorded but never reach Dialog, because only this
     * method forwards them.
     */
    public BaseDialog build() {
        setContentView(contentView);
        shownDialog = this;

        if (null != dismissListener) {
            super.setOnDismissListener(dismissListener);
        }
        if (null != cancelListener) {
            super.setOnCancelListener(cancelListener);
        }
        if (null != showListener) {
            super.setOnShowListener(showListener);
        }
        return shownDialog;
    }

    @Override
    public void show() {
        super.show();
        setCenterGravity();
        setFullWidth();
        onShown();
    }

    /**
     * The three setters below only record their listener, and build() applies it.
     */
    @Override
    public void setOnShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setCenterGravity() {
        getWindow().setGravity(Gravity.CENTER);
    }

    private void setFullWidth() {
        final WindowManager windowManager = getWindow().getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is the display width minus 100 pixels, so 1080 gives 980. The height is left
        // as the window attributes had it.
        layoutParams.width = display.getWidth() - 100;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onShown() {

    }

    public void moveCursorToEnd(EditText editText) {
        Editable etext = editText.getText();
        Selection.setSelection(etext, etext.length());
    }

    public abstract void initListeners();

    public abstract void initViews();

    public abstract int getLayoutId();
}
