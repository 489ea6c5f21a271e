/*
 * Entry point that ties the SDK's singletons together. start sets up the session, image cache and
 * saved caches once, and reports the length of the previous session when one was stored. On every
 * call it registers the connectivity receiver and the listeners for configuration changes,
 * downloads and events. stop undoes the registrations, flushes queued events and stores the
 * session length for the next start. showOfferwall opens the dialog once a device id exists and
 * the ad switch is on.
 */
package com.melrodor.sdk.offerwall.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melrodor.sdk.offerwall.ResultCallback;
import com.melrodor.sdk.other.DeviceUtils;
import com.melrodor.sdk.other.ErrorCode;
import com.melrodor.sdk.other.ErrorLogger;
import com.melrodor.sdk.other.ImageLoader;
import com.melrodor.sdk.other.OfferwallDialog;
import com.melrodor.sdk.other.PrefsUtils;
import com.melrodor.sdk.other.SessionManager;

public class OfferwallManager {
    private static OfferwallManager instance;
    /**
     * Holds DeviceUtils.getOrientation from start and is updated by ConfigurationWatcher; stop
     * saves the session length only if the value is still the same.
     */
    int initialNetworkType;
    private ResultCallback<Void> callback;
    ResultCallback<Void> activationCallback;
    private EventListener eventListener = new ActivationEventListener(this);
    /**
     * 1 before the first start, 2 while it sets up, 3 once done; the one-time setup runs only
     * while it is 1.
     */
    private int state = 1;
    /**
     * Set by stop when a session length was saved. It lives only in this instance, so the length
     * is reported by a start on this same instance.
     */
    private boolean reportPending;
    private long sessionStartTime;
    private ConnectivityListener2 configListener = new ConfigurationWatcher(this);


    public static OfferwallManager getInstance()
    {
        if (instance == null)
        {
            instance = new OfferwallManager();
        }

        return instance;
    }

    private void restoreCaches(Context ctx)
    {
        EventReporter.getInstance().loadEvents();
        InstallTracker.getInstance().pruneInstalled();
    }

    /**
     * A null callback is allowed. Without a device id, the callback goes to
     * SessionManager.setReady and the session is asked for again; ClientInfoLoader answers it.
     */
    public void showOfferwall(final Activity activity, final ResultCallback<Void> callback)
    {
        if (SessionManager.getInstance().hasDeviceId())
        {
            if (SessionManager.getInstance().getListener().adSwitch.intValue() == 1)
            {
                try
                {
                    // A dialog that fails to open is ignored, and the callback still receives
                    // success.
                    new OfferwallDialog(activity).show();
                }
                catch (Exception e)
                {

                }

                if (callback != null)
                {
                    callback.onSuccess(null);
                }
            }
            else
            {
                if (callback != null)
                {
                    callback.onFailure(ErrorCode.AD_SWITCH_CLOSE.code, ErrorCode.getMessage(ErrorCode.AD_SWITCH_CLOSE));
                }
            }
        }
        else
        {
            SessionManager.getInstance().setReady(true, callback);
            ClientInfoLoader.getInstance().request();
        }
    }

    public void start(Context ctx)
    {
        ErrorLogger.setEnabled(false);
        initialNetworkType = DeviceUtils.getOrientation(ctx);
        sessionStartTime = System.currentTimeMillis();

        if(state == 1)
        {
            state = 2;

            SessionManager.getInstance().init(ctx);

            ClientInfoLoader.getInstance().request();
            ImageLoader.getInstance().init(ctx, "com.melrodor.sdk.offerwall/cache");
            ImageLoader.getInstance().setLogEnabled(false);

            restoreCaches(ctx);

            state = 3;
        }

        int duration;
        if (reportPending)
        {
            reportPending = false;
            // Stays 0 when the stored string is missing or is not a number; for example "60000"
            // gives 60000.
            duration = 0;

            try
            {
                String durString = PrefsUtils.getString(ctx, "com.melrodor.sdk.offerwall.default", "_key_owld");
                duration = Integer.valueOf(durString);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            EventReporter.getInstance().addEvent(EventFactory.launchDurationEvent(duration));
        }
        // Registered on every start because stop unregisters the receiver and clears its
        // listeners.
        ConnectivityRegistry.getInstance().register(ctx.getApplicationContext());
        ConnectivityRegistry.getInstance().addListener(configListener);

        DownloadManager2.getInstance().registerListener();
        EventReporter.getInstance().addListener(eventListener);
    }

    public void setCallback(ResultCallback<Void> callback)
    {
        this.callback = callback;
    }

    public ResultCallback<Void> getCallback()
    {
        return callback;
    }

    public void stop(Context ctx)
    {
        ConnectivityRegistry.getInstance().unregister(ctx);
        EventReporter.getInstance().removeListener(eventListener);
        EventReporter.getInstance().flushEvents();

        // When the value differs from the one recorded at start, no length is saved and
        // reportPending is cleared; otherwise the session's ready flag is also reset.
        if (initialNetworkType != DeviceUtils.getOrientation(ctx))
        {
            reportPending = false;
        }
        else
        {
            // Session length is stored and reported on the next start
            reportPending = true;
            // For example, a start at 1,000 ms and a stop at 61,000 ms store "60000", which the
            // next start reports.
            long sessionLength = System.currentTimeMillis() - sessionStartTime;
            PrefsUtils.putString(ctx, "com.melrodor.sdk.offerwall.default", "_key_owld", String.valueOf(sessionLength));

            SessionManager.getInstance().setReady(false, null);
        }

        // Runs on every stop, whichever branch was taken.
        SessionManager.getInstance().refreshKeyIfExpired(ctx);
    }

    public void setActivationCallback(ResultCallback<Void> resultCallback)
    {
        activationCallback = resultCallback;
    }

    public int getState()
    {
        return state;
    }

    public void sendCloseBroadcast(Context ctx)
    {
        ctx.sendBroadcast(new Intent("com.melrodor.sdk.offerwall.action.close"));
    }
}
