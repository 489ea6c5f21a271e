// Stand-in for the in-house android.reflect.ime.InputMethodReflector: reads the window token of
// the view the input method serves through the framework's hidden mServedView field. Where that
// field can't be reached, it answers null and callers use the plain hide helper.
package android.reflect.ime;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodReflector {

    public static IBinder getServedWindowToken(InputMethodManager manager) {
        try {
            Field field = InputMethodManager.class.getDeclaredField("mServedView");
            field.setAccessible(true);
            View view = (View) field.get(manager);
            return view != null ? view.getWindowToken() : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
