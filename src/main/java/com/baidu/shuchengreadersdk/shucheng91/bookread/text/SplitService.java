package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The chapter split service (SmartSplitChapter) as its clients call it.
 */
public interface SplitService extends IInterface {
    void registerCallback(SplitChapterClient client) throws RemoteException;

    void startIdentify() throws RemoteException;

    void cancelSplit() throws RemoteException;

    void exitSplitChapter() throws RemoteException;
}
