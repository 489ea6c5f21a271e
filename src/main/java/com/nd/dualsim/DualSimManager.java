/*
 * Process-wide facade that picks a PhoneSimProvider for the device and forwards every query to it.
 * resolveManager must run before the forwarding methods, since activeManager starts null. It first
 * tries hardware-based detection, then, if the manufacturer and model are listed, a
 * vendor-specific provider. Any exception, or a device matching neither, falls back to
 * DefaultSimManager. The static block looks up the hidden ServiceManager.getService method by
 * reflection for DefaultSimManager to use.
 */
package com.nd.dualsim;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class DualSimManager
  implements PhoneSimProvider
{
  private static DualSimManager instance = null;

  /**
   * Remains null if the reflective lookup fails; the error is only printed.
   */
  public static Method serviceGetter = null;

  private PhoneSimProvider activeManager;
  private Context context;

  static
  {
    try
    {
      Class serviceManager = Class.forName("android.os.ServiceManager");
      serviceGetter = serviceManager.getMethod("getService", new Class[] { String.class });
    }
    catch (Exception error)
    {
      error.printStackTrace();
    }
  }

  private DualSimManager(Context context)
  {
    this.context = context;
  }

  /**
   * Identity strings are lower-cased to match the factory's lower-case keys and model substrings;
   * the chosen provider is stored and returned.
   */
  public PhoneSimProvider resolveManager()
  {
    try
    {
      this.activeManager = SimProviderFactory.createManager(this.context, DeviceInfo.getHardware().toLowerCase(), DeviceInfo.getModel().toLowerCase());
      if (this.activeManager == null)
        if (SimProviderFactory.containsModel(this.context, DeviceInfo.getManufacturer().toLowerCase(), DeviceInfo.getModel().toLowerCase()))
          try
          {
            this.activeManager = SimProviderFactory.createVendorManager(this.context, DeviceInfo.getManufacturer().toLowerCase(), DeviceInfo.getModel().toLowerCase());
          }
          catch (Exception vendorError)
          {
            Log.e("lll", "DualSimPhoneManager------89--------", vendorError);
            this.activeManager = new DefaultSimManager(this.context);
          }
        else
          this.activeManager = new DefaultSimManager(this.context);
    }
    catch (Exception error)
    {
      Log.e("lll", "DualSimPhoneManager------98--------", error);
      this.activeManager = new DefaultSimManager(this.context);
    }
    return this.activeManager;
  }

  public static DualSimManager getInstance(Application application)
  {
    // The first call creates the instance; later calls return it and ignore their argument.
    if (instance == null)
      instance = new DualSimManager(application);
    return instance;
  }

  @Override
  public int getSimCount()
  {
    return this.activeManager.getSimCount();
  }

  @Override
  public int getSimState(Context context, int simIndex)
  {
    return this.activeManager.getSimState(context, simIndex);
  }

  @Override
  public String getSubscriberId(int simIndex)
  {
    return this.activeManager.getSubscriberId(simIndex);
  }
}
