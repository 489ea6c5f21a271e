/*
 * A Dialog whose content is built in code as one vertical column: a title, a message, a holder for
 * one custom view, then a horizontal button bar. The title and message stay hidden until they are
 * given text. DialogBuilder only records settings. Its create() builds the dialog, fills these
 * parts, turns an item array into a ListView placed in the holder, and applies the cancel,
 * listener and width settings before returning the dialog unshown. show() does the same and also
 * shows it.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The SDK's dialog: a title, then a message, a list or a view of the caller's, then up to two
 * buttons (negative on the left, positive on the right). A button calls its listener and then
 * dismisses the dialog, unless auto-dismiss is off.
 */
public class CustomDialog extends Dialog {
    /**
     * Read in onButton after the listener runs; when false, the listener decides whether to
     * dismiss.
     */
    private boolean autoDismiss = true;
    private final LinearLayout root;
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout customHolder;
    private final LinearLayout buttonBar;

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 12 dp converted to pixels. At density 2.0 this is 24 px, used around the column and
        // under the title.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        // Standard framework ids let callers find the title and message views with findViewById.
        titleView.setId(android.R.id.title);
        titleView.setTextSize(18);
        // dark on white, as the purchase content below it: the window's frame is dark
        titleView.setTextColor(0xFF202020);
        titleView.setBackgroundColor(0xFFFFFFFF);
        titleView.setPadding(0, 0, 0, pad);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        messageView = new TextView(context);
        messageView.setId(android.R.id.message);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);
        customHolder = new FrameLayout(context);
        root.addView(customHolder);
        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.CENTER);
        root.addView(buttonBar);
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // A null title hides the view entirely rather than leaving an empty line.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    /** Puts the view below the message, in place of any view set before. */
    public void setCustomView(View view) {
        // A view can have only one parent, so it is first detached from any earlier one to avoid
        // an exception on addView.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The holder keeps just one view, so a later call replaces an item list or an earlier
        // view.
        customHolder.removeAllViews();
        customHolder.addView(view);
    }

    /** Adds a button; BUTTON_NEGATIVE goes to the left of the others. */
    public Button addButton(final int which, CharSequence text, final DialogInterface.OnClickListener listener) {
        Button button = new Button(getContext());
        // A negative button gets button2 and every other kind gets button1, so a neutral button
        // shares button1 with a positive one.
        button.setId(which == DialogInterface.BUTTON_NEGATIVE ? android.R.id.button2 : android.R.id.button1);
        button.setText(text);
        // Zero width with weight 1 makes the buttons share the bar's width equally.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(listener, which);
            }
        });
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // Index 0 puts the negative button leftmost whatever the order the buttons were added
            // in.
            buttonBar.addView(button, 0);
        } else {
            buttonBar.addView(button);
        }
        return button;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    /**
     * The listener runs first, so it still sees the dialog showing. A null listener just dismisses
     * when auto-dismiss is on.
     */
    void onButton(DialogInterface.OnClickListener listener, int which) {
        if (listener != null) {
            listener.onClick(this, which);
        }
        if (autoDismiss) {
            dismiss();
        }
    }

    /**
     * Setters store values and return the builder for chaining. The int overloads resolve resource
     * ids through the context at call time. The alias methods delegate to one setter each.
     */
    public static class DialogBuilder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence[] items;
        /**
         * A value of -1 means no item is checked initially.
         */
        private int checkedItem = -1;
        private boolean singleChoice;
        private DialogInterface.OnClickListener itemListener;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnKeyListener keyListener;
        /**
         * WRAP_CONTENT leaves the window at its default size; only MATCH_SCREEN_WIDTH changes it
         * in create.
         */
        private DialogSize size = DialogSize.WRAP_CONTENT;
        private boolean autoDismiss = true;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public DialogBuilder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public DialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        public DialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public DialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public DialogBuilder setContentView(View view) {
            return setView(view);
        }

        public DialogBuilder setCustomView(View view) {
            return setView(view);
        }

        public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public DialogBuilder setItems(int itemsId, DialogInterface.OnClickListener listener) {
            return setItems(context.getResources().getTextArray(itemsId), listener);
        }

        public DialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            itemListener = listener;
            // Plain items and single-choice items share one array, so the last setItems or
            // setSingleChoiceItems call wins.
            singleChoice = false;
            return this;
        }

        public DialogBuilder setSingleChoiceItems(int itemsId, int checkedItem,
                                                  DialogInterface.OnClickListener listener) {
            return setSingleChoiceItems(context.getResources().getTextArray(itemsId), checkedItem, listener);
        }

        public DialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                                  DialogInterface.OnClickListener listener) {
            this.items = items;
            this.checkedItem = checkedItem;
            itemListener = listener;
            singleChoice = true;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public DialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            keyListener = listener;
            return this;
        }

        public DialogBuilder setBackKeyListener(DialogInterface.OnKeyListener listener) {
            return setOnKeyListener(listener);
        }

        public DialogBuilder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public DialogBuilder setDialogSize(DialogSize size) {
            this.size = size;
            return this;
        }

        public DialogBuilder setSize(DialogSize size) {
            return setDialogSize(size);
        }

        public DialogBuilder setWidthMode(DialogSize size) {
            return setDialogSize(size);
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            if (items != null) {
                ListView list = new ListView(context);
                // The row layout follows the mode: single-choice rows show a radio mark, plain
                // rows show text only.
                list.setAdapter(new ArrayAdapter<CharSequence>(context, singleChoice
                        ? android.R.layout.simple_list_item_single_choice
                        : android.R.layout.simple_list_item_1, items));
                if (singleChoice) {
                    list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    // A negative checkedItem leaves nothing checked.
                    if (checkedItem >= 0) {
                        list.setItemChecked(checkedItem, true);
                    }
                }
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        if (itemListener != null) {
                            itemListener.onClick(dialog, position);
                        }
                        // A plain item click closes the dialog at once; a single-choice click
                        // leaves it open so the choice can change before a button is pressed.
                        if (!singleChoice) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.setCustomView(list);
            }
            // Set after the list, so a custom view replaces the list in the holder when both are
            // given.
            if (view != null) {
                dialog.setCustomView(view);
            }
            // A button is added only if its text was set; a listener without text adds nothing.
            if (negativeText != null) {
                dialog.addButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            if (positiveText != null) {
                dialog.addButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            dialog.setCancelable(cancelable);
            // Touching outside can cancel only if the dialog is cancelable at all. For example,
            // setCancelable(false) disables outside touches even when that flag is true.
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
            dialog.setOnKeyListener(keyListener);
            dialog.setAutoDismiss(autoDismiss);
            if (size == DialogSize.MATCH_SCREEN_WIDTH) {
                // The width change goes on the dialog's window; if there is no window, the default
                // size stays.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
            return dialog;
        }

        public CustomDialog build() {
            return create();
        }

        /**
         * Builds a new dialog on every call, so calling this twice shows two dialogs.
         */
        public CustomDialog show() {
            CustomDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
