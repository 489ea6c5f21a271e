/*
 * Single-SIM fallback provider: it reports one SIM and answers state and subscriber-ID queries
 * from the platform TelephonyManager, ignoring the slot index. The constructor also tries to get
 * the phone service binder through DualSimManager's reflective ServiceManager getter, and leaves
 * phoneService null when that call fails.
 */
package com.nd.dualsim;

import android.content.Context;
import android.os.IBinder;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.InvocationTargetException;

public class DefaultSimManager
  implements PhoneSimProvider
{
  private TelephonyManager telephonyManager;
  private SmsManager smsManager = SmsManager.getDefault();
  private String serviceName = "phone";
  private ITelephony phoneService;
  Context context;

  public DefaultSimManager(Context context)
  {
    this.context = context;
    this.telephonyManager = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
    try
    {
      // The getter is a static method, so it is invoked with a null receiver and the service name
      // "phone".
      this.phoneService = ITelephony.Stub.asInterface((IBinder)DualSimManager.serviceGetter.invoke(null, new Object[] { this.serviceName }));
      return;
    }
    catch (IllegalArgumentException illegalArgument)
    {
      this.phoneService = null;
      illegalArgument.printStackTrace();
      return;
    }
    catch (IllegalAccessException illegalAccess)
    {
      this.phoneService = null;
      illegalAccess.printStackTrace();
      return;
    }
    catch (InvocationTargetException invocationTarget)
    {
      this.phoneService = null;
      invocationTarget.printStackTrace();
    }
  }

  @Override
  public int getSimCount()
  {
    return 1;
  }

  @Override
  public int getSimState(Context context, int simIndex)
  {
    // Both the passed context and simIndex are ignored; the state of the device's only SIM is
    // returned.
    return this.telephonyManager.getSimState();
  }

  @Override
  public String getSubscriberId(int simIndex)
  {
    return this.telephonyManager.getSubscriberId();
  }
}
