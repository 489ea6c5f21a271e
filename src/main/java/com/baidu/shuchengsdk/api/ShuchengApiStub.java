/*
 * Server-side base for the main SDK interface. A subclass implements the seven methods, and
 * onTransact maps each incoming transaction code to one of them, reading arguments in the order
 * the proxy writes them. asInterface returns the local object for in-process callers and a
 * ShuchengApiProxy otherwise, so callers use IShuchengApi either way.
 */
package com.baidu.shuchengsdk.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ShuchengApiStub extends Binder implements IShuchengApi {

    private static final String DESCRIPTOR = "com.baidu.shuchengsdk.api.IShuchengApi";

    /**
     * Construct the stub at attach it to the interface.
     */
    public ShuchengApiStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an IShuchengApi interface, generating a
     * proxy if needed.
     */
    public static IShuchengApi asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null)) && (iin instanceof IShuchengApi)) {
            return ((IShuchengApi) iin);
        }
        return new ShuchengApiProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Codes run consecutively from FIRST_CALL_TRANSACTION, and the proxy sends these same
     * constants. Renumbering or inserting one breaks any client built with different values.
     */
    static final int TRANSACTION_setAppInfo = IBinder.FIRST_CALL_TRANSACTION;//1
    static final int TRANSACTION_registerPayCallback = IBinder.FIRST_CALL_TRANSACTION + 1;//2
    static final int TRANSACTION_logout = IBinder.FIRST_CALL_TRANSACTION + 2;//3
    static final int TRANSACTION_isLoggedIn = IBinder.FIRST_CALL_TRANSACTION + 3;//4
    static final int TRANSACTION_registerLoginCallback = IBinder.FIRST_CALL_TRANSACTION + 4;//5
    static final int TRANSACTION_quit = IBinder.FIRST_CALL_TRANSACTION + 5;//6
    static final int TRANSACTION_isPayEnabled = IBinder.FIRST_CALL_TRANSACTION + 6;//7

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        switch (code) {
            // Answers the framework's descriptor query without checking the token.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            case TRANSACTION_setAppInfo: {
                // Each case first checks the token, so a parcel for another interface throws
                // SecurityException before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                String _arg1;
                _arg0 = data.readString();
                _arg1 = data.readString();
                setAppInfo(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }

            case TRANSACTION_registerPayCallback: {
                data.enforceInterface(DESCRIPTOR);
                ISCPay _arg0;
                // ISCPayStub.asInterface turns the callback binder into a local ISCPay or a proxy,
                // or into null for a null binder.
                _arg0 = ISCPayStub.asInterface(data.readStrongBinder());
                registerPayCallback(_arg0);
                reply.writeNoException();
                return true;
            }

            case TRANSACTION_logout: {
                data.enforceInterface(DESCRIPTOR);
                this.logout();
                reply.writeNoException();
                return true;
            }

            case TRANSACTION_isLoggedIn: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isLoggedIn() ;
                // The no-exception header is written before the result, matching the proxy's
                // readException then readInt. true is sent as 1 and false as 0.
                reply.writeNoException();
                reply.writeInt((_result ? 1:0));
                return true;
            }

            case TRANSACTION_registerLoginCallback: {
                data.enforceInterface(DESCRIPTOR);
                ISCLogin _arg0;
                // The login callback is rebuilt the same way, through ISCLoginStub.
                _arg0 = ISCLoginStub.asInterface(data.readStrongBinder());
                registerLoginCallback(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_quit: {
                data.enforceInterface(DESCRIPTOR);
                // quit and logout take no arguments, so only the token is checked.
                quit();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_isPayEnabled: {
                data.enforceInterface(DESCRIPTOR);
                boolean _result = this.isPayEnabled() ;
                reply.writeNoException();
                reply.writeInt((_result ? 1:0));
                return true;
            }
        }
        // Unknown codes fall through to Binder, which handles the framework's own transactions and
        // returns false for the rest.
        return super.onTransact(code, data, reply, flags);

    }

}
