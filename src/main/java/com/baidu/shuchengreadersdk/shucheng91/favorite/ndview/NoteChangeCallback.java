/*
 * Called by SaveNoteListener after each attempt to save an edited note.
 */
package com.baidu.shuchengreadersdk.shucheng91.favorite.ndview;

public interface NoteChangeCallback{
	void onNoteChanged();
}
