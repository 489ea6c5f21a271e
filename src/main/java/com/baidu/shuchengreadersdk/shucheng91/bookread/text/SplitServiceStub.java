package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of SplitService. The service runs in the reader's process, so clients get the
 * service object itself from asInterface.
 */
public abstract class SplitServiceStub extends Binder implements SplitService {
    static final String DESCRIPTOR = "com.baidu.shuchengreadersdk.shucheng91.bookread.text.SplitService";

    public SplitServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static SplitService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SplitService ? (SplitService) local : null;
    }
}
