/*
 * Static helpers that reach into Android view internals by reflection. They refresh a progress
 * bar's drawn progress, toggle user seeking, set the minimum and maximum height, and mark a view
 * as drawn. They also restyle a seek bar and move an edit cursor. styleSeekBar ties several of
 * these together: it swaps drawables, pins the height, then forces a progress refresh and a
 * relayout. Most reflection failures are swallowed, so where a private member is missing the call
 * silently does nothing. markDrawn is the exception and logs its error.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.view;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.BitmapUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.nd.android.pandareaderlib.util.Logger2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewUtils {
    /**
     * Installs a SeekBarTouchListener, which forces a progress redraw when a touch lands within a
     * thumb radius of either end. A null bar is ignored.
     */
    public static void bindTouchGuard(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listsner) {
        if(seekBar != null) {
            seekBar.setOnTouchListener(new SeekBarTouchListener(seekBar));
        }

    }

    /**
     * Calls ProgressBar's private refreshProgress(id, progress, fromUser) with
     * android.R.id.progress and the bar's current progress. The drawable is repainted at its
     * existing value without changing it. Any reflection failure, including a missing method, is
     * ignored.
     */
    public static void forceRefreshProgress(ProgressBar bar) {
        if(bar != null) {
            try {
                int progress = bar.getProgress();
                Method changeProgress = ProgressBar.class.getDeclaredMethod("refreshProgress", new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE});
                if(changeProgress != null) {
                    changeProgress.setAccessible(true);
                    changeProgress.invoke(bar, new Object[]{Integer.valueOf(android.R.id.progress), Integer.valueOf(progress), Boolean.valueOf(false)});
                }
            } catch (Exception e) {
                ;
            }

        }
    }

    /**
     * Writes AbsSeekBar's private mIsUserSeekable flag directly. On any error the flag is left as
     * it was.
     */
    public static void setUserSeekable(AbsSeekBar seekBar, boolean seekable) {
        if(seekBar != null) {
            try {
                Field field = AbsSeekBar.class.getDeclaredField("mIsUserSeekable");
                if(field != null) {
                    field.setAccessible(true);
                    field.setBoolean(seekBar, seekable);
                }
            } catch (Exception e) {
                ;
            }

        }
    }

    /**
     * Swaps the progress drawable and the thumb while keeping the bar's padding. A drawable that
     * BitmapUtils reports as invalid is skipped, and so is a thumb id of zero or below.
     */
    public static void styleSeekBar(SeekBar seekBar, Drawable normalProgressDrawable, int thumbDrawableId) {
        if(seekBar != null) {
            // Padding is saved before the drawables are replaced and restored afterwards, so
            // swapping the progress drawable or thumb leaves the bar's padding unchanged.
            Rect padding = new Rect(seekBar.getPaddingLeft(), seekBar.getPaddingTop(), seekBar.getPaddingRight(), seekBar.getPaddingBottom());
            if(!BitmapUtils.isDrawableInvalid(normalProgressDrawable)) {
                // The new drawable takes the old one's bounds, so it paints in the same rectangle
                // before the next layout pass.
                Rect bounds = seekBar.getProgressDrawable().getBounds();
                normalProgressDrawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
                seekBar.setProgressDrawable(normalProgressDrawable);
            }

            if(thumbDrawableId > 0) {
                Drawable thumb = ApplicationInit.appContext.getResources().getDrawable(thumbDrawableId);
                // Setting bounds to the intrinsic size gives the thumb a drawing area before the
                // bar measures it again.
                thumb.setBounds(0, 0, thumb.getIntrinsicWidth(), thumb.getIntrinsicHeight());
                seekBar.setThumb(thumb);
                seekBar.setThumbOffset((int)ApplicationInit.appContext.getResources().getDimension(R.dimen.sc_seekbar_thumb_offset));
            }

            // The same dimension is used for minimum and maximum height, which fixes the bar's
            // height.
            int height = (int)ApplicationInit.appContext.getResources().getDimension(R.dimen.sc_seekbar_height);
            setMinHeight(seekBar, height);
            setMaxHeight(seekBar, height);
            seekBar.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            // Repaints the progress with the new drawable, then the relayout and redraw pick up
            // the changed size.
            forceRefreshProgress(seekBar);
            seekBar.requestLayout();
            seekBar.invalidate();
        }
    }

    /**
     * Cached drawn bit for View.mPrivateFlags. A value of 0 means it has not been looked up
     * successfully yet.
     */
    private static int drawnFlag = 0;
    /**
     * Passes the field name and the height to AppUtils.setProgressBarField. setMaxHeight does the
     * same with mMaxHeight.
     */
    public static void setMinHeight(SeekBar seekBar, int height) {
        AppUtils.setProgressBarField(seekBar, "mMinHeight", height);
    }

    public static void setMaxHeight(SeekBar seekBar, int height) {
        AppUtils.setProgressBarField(seekBar, "mMaxHeight", height);
    }

    /**
     * 标记当前View已经绘制完毕
     */
    public static void markDrawn(View view) {
        // ORs the drawn bit into View's private mPrivateFlags and then invalidates the view. If
        // getDrawnFlag returns 0, the flags are unchanged. Reflection errors are logged, not
        // thrown.
        if(view != null) {
            try {
                Field field = View.class.getDeclaredField("mPrivateFlags");
                if(field != null) {
                    field.setAccessible(true);
                    int flagValue = field.getInt(view);
                    flagValue |= getDrawnFlag();
                    field.setInt(view, flagValue);
                    view.invalidate();
                }
            } catch (Exception e) {
                Logger2.logError(e);
            }

        }
    }

    /**
     * Reads the static View.DRAWN by reflection and caches it. If the field reads 0, the constant
     * 32 is used instead. If reflection throws, drawnFlag stays 0, so the lookup is tried again on
     * the next call.
     */
    private static int getDrawnFlag() {
        if(drawnFlag == 0) {
            try {
                Field field = View.class.getDeclaredField("DRAWN");
                if(field != null) {
                    field.setAccessible(true);
                    drawnFlag = field.getInt((Object)null);
                    if(drawnFlag == 0) {
                        drawnFlag = 32;
                    }
                }
            } catch (Exception e) {
                ;
            }

        }

        return drawnFlag;
    }

    /**
     * Places a collapsed selection after the last character. Null or empty text, or an Editable
     * that is not Spannable, leaves the cursor where it is.
     */
    public static void moveCursorToEnd(EditText editText) {
        if (editText != null) {
            Editable editable = editText.getText();
            if (editable != null && !TextUtils.isEmpty(editable)) {
                if (editable instanceof Spannable) {
                    Spannable spanText = (Spannable) editable;
                    Selection.setSelection(spanText, spanText.length());
                }
            }
        }
    }


}
