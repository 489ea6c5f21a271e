package com.baidu.shuchengsdk.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;

/**
 * The binder ShuchengApiService hands to a bound host: each call of IShuchengApi goes to the
 * in-process Shucheng API, and the host's login and pay callbacks are registered there as
 * in-process hooks that call back over the binder. The host's user comes through setAppInfo
 * (userId, secretKey, nickName), since the callback's Bundle only carries data back to the host.
 */
class ApiBinderProvider {
    private static final Bundle user = new Bundle();

    private static final IBinder binder = new ShuchengApiStub() {
        @Override
        public void setAppInfo(String key, String value) {
            if ("baseColor".equals(key)) {
                Shucheng.getInstance().setBaseColor(value);
            } else if ("baseTitle".equals(key)) {
                Shucheng.getInstance().setBaseTitle(value);
            } else {
                user.putString(key, value);
            }
        }

        @Override
        public void registerPayCallback(ISCPay obj) {
            Shucheng.getInstance().registerPay(new RemotePay(obj));
        }

        @Override
        public void logout() {
            Shucheng.getInstance().logout();
        }

        @Override
        public boolean isLoggedIn() {
            return Shucheng.getInstance().hasLogin();
        }

        @Override
        public void registerLoginCallback(ISCLogin obj) {
            Shucheng.getInstance().registerLogin(new RemoteLogin(obj));
        }

        @Override
        public void quit() {
            Shucheng.getInstance().unRegisterLogin();
            Shucheng.getInstance().unRegisterPay();
        }

        @Override
        public boolean isPayEnabled() {
            return Shucheng.getInstance().hasRegisterPay();
        }
    };

    static IBinder getBinder() {
        return binder;
    }

    /** Asks the host to pay the current order; its answer goes to the reader's callback on the main thread. */
    private static class RemotePay extends com.baidu.shuchengreadersdk.shucheng.api.ISCPay {
        final ISCPay remote;

        RemotePay(ISCPay remote) {
            this.remote = remote;
        }

        @Override
        public void pay(Context context, final com.baidu.shuchengreadersdk.shucheng.api.PayOrderInfo info,
                        ICallback<com.baidu.shuchengreadersdk.shucheng.api.PayOrderInfo> callback) {
            super.pay(context, info, callback);
            Parcel order = Parcel.obtain();
            order.writeString(com.baidu.shuchengreadersdk.shucheng.api.PayOrderInfo.getPayOrderId());
            order.writeString(com.baidu.shuchengreadersdk.shucheng.api.PayOrderInfo.getProductName());
            order.writeDouble(com.baidu.shuchengreadersdk.shucheng.api.PayOrderInfo.getAmount());
            order.writeString(com.baidu.shuchengreadersdk.shucheng.api.PayOrderInfo.getExtInfo());
            order.setDataPosition(0);
            PayOrderInfo remoteInfo = PayOrderInfo.CREATOR.createFromParcel(order);
            order.recycle();
            try {
                remote.pay(remoteInfo, new RemoteCallbackStub() {
                    @Override
                    public void onResult(final int resultcode, final String errMsg, Bundle data) {
                        // The host's answer comes on a binder thread; the reader's callback shows
                        // its toast and moves the payment on from the main thread.
                        new Handler(Looper.getMainLooper()).post(() -> onCallback(resultcode, errMsg, info));
                    }
                });
            } catch (RemoteException e) {
                onCallback(-1, e.getMessage(), info);
            }
        }
    }

    /** Asks the host to sign in; the user it set before answering is kept, and with none the login fails. */
    private static class RemoteLogin extends com.baidu.shuchengreadersdk.shucheng.api.ISCLogin {
        final ISCLogin remote;

        RemoteLogin(ISCLogin remote) {
            this.remote = remote;
        }

        @Override
        public void login(ICallback<Bind> callback) {
            super.login(callback);
            try {
                remote.login(new RemoteCallbackStub() {
                    @Override
                    public void onResult(int resultcode, String errMsg, Bundle data) {
                        if (user.getString("userId") == null) {
                            onCallback(-1, "no user", null);
                            return;
                        }
                        setSecretKey(user.getString("secretKey"));
                        setUserId(user.getString("userId"));
                        setNickName(user.getString("nickName"));
                        onCallback(resultcode, errMsg, null);
                    }
                });
            } catch (RemoteException e) {
                onCallback(-1, e.getMessage(), null);
            }
        }
    }
}
