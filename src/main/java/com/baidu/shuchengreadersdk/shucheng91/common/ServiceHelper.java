/*
 * Singleton wrapper over the Context service calls that starts, stops, binds and unbinds services
 * named by class. Start and stop first ask the ActivityManager whether a service with the same
 * class name is running: start is skipped for a running service, and stop is normally skipped for
 * one that is not running. Intents are built on the application context. Start and stop go through
 * the caller's context, while bind and unbind go through the application context, so a binding
 * must be undone with the same ServiceConnection through unbindService here. A null context or
 * null class throws NullPointerException before any work is done.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.baidu.shucheng91.ApplicationInit;

import java.util.List;

/**
 * 服务的启动、绑定、停止帮助类。提供简单的方法来管理服务。
 */
public class ServiceHelper {

    /**
     * Declared volatile so that the double-checked lock in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile ServiceHelper instance;

    /**
     * Captured once, when the singleton is built, from ApplicationInit.appContext, which must
     * already be set before the first getInstance call.
     */
    private ActivityManager activityManager = (ActivityManager) ApplicationInit.appContext
            .getSystemService(Context.ACTIVITY_SERVICE);

    private ServiceHelper() {
    }

    public static ServiceHelper getInstance() {
        if (instance == null) {
            synchronized (ServiceHelper.class) {
                if (instance == null) {
                    instance = new ServiceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 启动一个后台服务，如果服务已经启动则不重新启动
     * 
     * @param context
     *            告诉服务需要在哪个上下文中启动
     * @param serviceClass
     *            服务
     * @param params
     *            启动服务时附带的参数，可以为null
     * @return 返回该服务的ComponentName，服务已启动时返回null
     */
    public ComponentName startService(Context context, Class<?> serviceClass,
            Bundle params) {
        ComponentName cn = null;
        checkArguments(context, serviceClass);
        // Returns null both when the service was already running and when Context.startService
        // itself returns null because no such service exists.
        if (!isServiceRunning(serviceClass)) {
            Intent serviceIntent = new Intent(ApplicationInit.appContext,
                    serviceClass);
            if (params != null) {
                serviceIntent.putExtras(params);
            }
            cn = context.startService(serviceIntent);
        }
        return cn;
    }

    /**
     * 关闭/停止一个服务。
     * 
     * @param context
     *            需要关闭/停止服务的上下文
     * @param serviceClass
     *            需要关闭/停止的服务
     */
    public boolean stopService(Context context, Class<?> serviceClass) {
        return stopService(context, serviceClass, false);
    }

    /**
     * 关闭/停止一个服务，可以不检查服务是否启动。
     * 
     * @param context
     *            需要关闭/停止服务的上下文
     * @param serviceClass
     *            需要关闭/停止的服务
     * @param shouldCheckServiceRunning
     *            为true时无论服务是否已经启动都执行停止
     * @return 停止服务的执行结果
     */
    public boolean stopService(Context context, Class<?> serviceClass,
            boolean shouldCheckServiceRunning) {
        checkArguments(context, serviceClass);
        // When the third argument is true, the stop call is made even if the service is not found
        // running; otherwise a service that is not running yields false without any call.
        if (isServiceRunning(serviceClass)
                || shouldCheckServiceRunning) {
            return context.stopService(new Intent(ApplicationInit.appContext,
                    serviceClass));
        }
        return false;
    }

    /**
     * 绑定一个服务
     * 
     * @param bindUI
     *            绑定服务的UI。
     * @param serviceClass
     *            需要绑定的服务。
     * @param callback
     *            连接服务的回调
     * @param flag
     *            绑定模式：Context.BIND_AUTO_CREATE、Context.BIND_DEBUG_UNBIND、
     *            Context.BIND_NOT_FOREGROUND
     * @param forceStartService
     *            强制启动服务
     * @return true if the service is being started or is already running, and
     *         the caller has permission to access it.
     */
    public boolean bindService(final Context bindUI, Class<?> serviceClass,
            Bundle sartParamsIfNeed, final ServiceConnection callback,
            int flag, boolean forceStartService) {
        checkArguments(bindUI, serviceClass);
        // With forceStartService, the service is started first if it is not running, so it stays
        // alive after unbinding until it is stopped; without it, only the flag argument decides
        // whether binding creates the service.
        if (forceStartService) {
            startService(bindUI, serviceClass, sartParamsIfNeed);
        }
        Intent mBindint = new Intent(ApplicationInit.appContext, serviceClass);
        
        // Binds through the application context rather than bindUI, so the connection is not tied
        // to the caller's lifecycle.
        return ApplicationInit.appContext.bindService(mBindint, callback, flag);
    }

    /**
     * 解除绑定并关闭一个服务
     * 
     * @param unbindUI
     *            需要断开服务的UI。
     * @param serviceClass
     *            需要开启/关闭的服务
     * @param callback
     *            连接服务的回调
     * @param aotuStopServiceClass
     *            是否在解除绑定后停止服务（仅在服务正在运行时停止）。
     */
    public boolean unbindService(final Context unbindUI,
            Class<?> serviceClass, final ServiceConnection callback, boolean aotuStopServiceClass) {
        checkArguments(unbindUI, serviceClass);
        // Unbinds through the same application context as bindService; Android throws
        // IllegalArgumentException for a connection that is not registered.
        ApplicationInit.appContext.unbindService(callback);
        if (aotuStopServiceClass) {
            // Stops the service only if it is found running at this moment; without the auto-stop
            // flag the method always returns false.
            return stopService(unbindUI, serviceClass);
        }
        return false;
    }

    /**
     * 检查服务是否启动
     * 
     * @param serviceClass
     *            需要检查的服务
     */
    public boolean isServiceRunning(Class<?> serviceClass) {
        checkServiceClass(serviceClass);
        if (serviceClass == null) {
            throw new NullPointerException("service is null");
        }
        List<ActivityManager.RunningServiceInfo> serviceInfos = activityManager
                .getRunningServices(64);
        if (serviceInfos != null && !serviceInfos.isEmpty()) {
            for (ActivityManager.RunningServiceInfo info : serviceInfos) {
                if (info.service.getClassName().equals(serviceClass.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void checkArguments(Context context, Class<?> serviceClass) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        checkServiceClass(serviceClass);
    }

    private void checkServiceClass(Class<?> serviceClass) {
        if (serviceClass == null) {
            throw new NullPointerException("service is null");
        }
    }
}
