/*
 * Click handler for a note row's image: opens a dialog with a three-line editor prefilled with
 * that row's note text. Confirm hands the editor to SaveNoteListener, and the cancel button or a
 * dialog cancel just closes it. SaveNoteListener reads the adapter and position fields to find
 * which item to update.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.ndview;

import android.text.Selection;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.text.NoteTextHelper;
import com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog.CustomDialog.DialogBuilder;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;

class NoteEditListener implements View.OnClickListener {
	final BookNoteAdapter adapter;
	/**
	 * Captured when the row is bound, so it stays correct only while the adapter's list is not
	 * replaced or reordered.
	 */
	int position;
	public NoteEditListener(BookNoteAdapter adapter, int position){
		this.adapter=adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		LinearLayout view=new LinearLayout(adapter.context);
		view.setOrientation(LinearLayout.VERTICAL);
		view.setGravity(Gravity.CENTER);
		view.setPadding(AppUtils.dipToPx(5), AppUtils.dipToPx(10),
				AppUtils.dipToPx(5), AppUtils.dipToPx(10));
		EditText editText = new EditText(adapter.context);
		editText.setBackgroundResource(R.drawable.sc_search_word);
		editText.setLines(3);
		editText.setGravity(Gravity.TOP);
		// The note text comes from the item's getFilePath value, normalized by NoteTextHelper and
		// trimmed.
		editText.setText(NoteTextHelper.normalizeContent(adapter.items.get(position).getFilePath()).trim());
		editText.setTextColor(adapter.context.getResources().getColor(R.color.sc_red1));
		editText.setTextSize(18);
		editText.setPadding(AppUtils.dipToPx(20), 0,
				AppUtils.dipToPx(20), 0);
		ThemeManager.getInstance().applyTheme(editText,false);

		view.addView(editText);
		DialogBuilder builder = new DialogBuilder(adapter.context)
				.setTitle(R.string.sc_label_booknote)
				.setView(view)
				.setPositiveButton(adapter.context.getResources().getString(R.string.sc_common_btn_confirm),
						new SaveNoteListener(this,editText))
				.setNegativeButton(adapter.context.getResources().getString(R.string.sc_cancel),
						new DismissListener(this))
				.setOnCancelListener(new CancelListener(this));
		builder.create().show();
		// Once the dialog is shown, the cursor moves to the end of the prefilled text so that
		// typing appends to it.
		Selection.setSelection(editText.getText(), editText.getText().length());
	}
}
