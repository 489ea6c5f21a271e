package com.nd.android.pandareaderlib.core.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.Toast;

import com.nd.android.pandareaderlib.util.Logger2;

import java.io.File;

/** Loads a font file; a file that is not a font gives null and, on the main thread, the error hint. */
public class TypefaceLoader {

    private final Context context;
    private int errorHint;

    public TypefaceLoader(Context context) {
        this.context = context;
    }

    public void setErrorHint(int resId) {
        this.errorHint = resId;
    }

    public Typeface load(File file) {
        try {
            return Typeface.createFromFile(file);
        } catch (RuntimeException e) {
            Logger2.error(e);
            if (errorHint != 0 && context != null && Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(context, errorHint, Toast.LENGTH_SHORT).show();
            }
            return null;
        }
    }
}
