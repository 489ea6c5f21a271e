/*
 * Robolectric tests of CustomDialog built through its DialogBuilder on a bare Activity. Each
 * button listener appends the button code it receives to a shared list. The tests check the views
 * the dialog shows, which button fired, and whether a click closes the dialog, with auto-dismiss
 * on and with it turned off.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomDialogTest {
    private Activity activity;
    /**
     * Both listeners add the `which` value they receive, so the list shows which buttons fired and
     * how many times.
     */
    private final List<Integer> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private CustomDialog.DialogBuilder builder() {
        return new CustomDialog.DialogBuilder(activity)
                .setTitle("Delete bookmark")
                .setMessage("Delete all bookmarks of this book?")
                .setPositiveButton("OK", (dialog, which) -> clicks.add(which))
                .setNegativeButton("Cancel", (dialog, which) -> clicks.add(which));
    }

    @Test
    public void showsTitleMessageAndButtonsAndCallsTheListener() {
        CustomDialog dialog = builder().show();
        // Idling the main looper runs the work that show() posts before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertEquals("Delete bookmark",
                ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
        assertEquals("Delete all bookmarks of this book?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // button2 is the negative button and button1 the positive one.
        assertEquals("Cancel", ((Button) dialog.findViewById(android.R.id.button2)).getText().toString());

        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One positive click is recorded, and with the default settings the click also closes the
        // dialog.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void staysOpenWhenAutoDismissIsOff() {
        CustomDialog dialog = builder().create();
        // Auto-dismiss is turned off between create() and show(), so the negative click below is
        // recorded while the dialog stays open.
        dialog.setAutoDismiss(false);
        dialog.show();

        dialog.findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE), clicks);
        assertTrue(dialog.isShowing());
    }
}
