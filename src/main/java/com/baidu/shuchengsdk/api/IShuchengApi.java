package com.baidu.shuchengsdk.api;

import android.os.IInterface;
import android.os.RemoteException;

public interface IShuchengApi extends IInterface {

    /**
     * application informations for shucheng
     * 应用传给书城的成员应用信息
     */
    public void setAppInfo(String key, String value) throws RemoteException;

    /**
     * Registers the pay callback
     * Pay成员方法通过这个回调进行执行
     */
    public void registerPayCallback(ISCPay obj) throws RemoteException;

    /**
     * Shucheng logout
     * 书城账号注销
     */
    public void logout() throws RemoteException;

    /**
     * Check whether logged in
     * 判断是否登陆成功
     */
    public boolean isLoggedIn() throws RemoteException;

    /**
     * Registers the login callback
     */
    public void registerLoginCallback(ISCLogin obj) throws RemoteException;

    /**
     * notify shucheng to free itself
     * 应用通知书城进行资源释放
     */
    public void quit() throws RemoteException;

    /**
     * check whether the pay api is enabled
     * 检查支付接口是否是允许使用的状态
     */
    public boolean isPayEnabled() throws RemoteException;
}
