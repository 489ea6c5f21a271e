/*
 * Static probes that detect dual-SIM platform support by reflection: a chipset build-flag field,
 * the presence of a platform SMS class, and a multi-SIM telephony manager's isMultiSimEnabled.
 * Hardware-name checks gate most probes, and each probe returns false when a class, field or
 * method is missing.
 */
package com.nd.dualsim;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.nd.common.device.PlatformInfo;

import java.lang.reflect.Method;

public class DualSimUtil
{
  public static boolean isMtkGemini()
  {
    Boolean supported = Boolean.valueOf(false);
    try
    {
      Class featureOption = Class.forName("com.mediatek.common.featureoption.FeatureOption");
      // The field is read through Field.getBoolean; for a static field the object argument is
      // ignored.
      supported = Boolean.valueOf(featureOption.getDeclaredField("MTK_GEMINI_SUPPORT").getBoolean(featureOption));
    }
    catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException error)
    {
      // not a MediaTek Gemini build
    }
    return supported.booleanValue();
  }

  public static boolean isDualSimDevice(Context context, String hardware)
  {
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    // When PlatformInfo reports its build flag and a version level below KitKat, this returns
    // false without probing.
    if ((PlatformInfo.isBuildFlagSet()) && (PlatformInfo.getVersionLevel() < Build.VERSION_CODES.KITKAT))
      return false;
    // Only hardware names containing "qcom" reach the reflective check; all others return false.
    if (hardware.contains("qcom"))
      return isMultiSimEnabled(telephonyManager);
    return false;
  }

  private static boolean isMultiSimEnabled(Object telephonyManager)
  {
    try
    {
      Class<?> managerClass = Class.forName("android.telephony.MSimTelephonyManager");
      // Gets the default instance through the static getDefault, then calls isMultiSimEnabled on
      // it; any failure returns false.
      Method isMultiSimEnabled = managerClass.getMethod("isMultiSimEnabled", (Class[]) null);
      Method getDefault = managerClass.getMethod("getDefault", (Class[]) null);
      Object defaultManager = getDefault.invoke(null, (Object[]) null);
      return ((Boolean)isMultiSimEnabled.invoke(defaultManager, (Object[]) null)).booleanValue();
    }
    catch (Exception error)
    {
      error.printStackTrace();
    }
    return false;
  }

  public static boolean isMediaTekChip(String hardware)
  {
    // True only when the hardware name contains "mt65" and the SMS class also loads.
    boolean result = hardware.contains("mt65");
    if (result)
      result = isGeminiSms();
    return result;
  }

  private static boolean isGeminiSms()
  {
    try
    {
      Class.forName("android.telephony.gemini.GeminiSmsManager");
      return true;
    }
    catch (Exception error)
    {
      error.printStackTrace();
    }
    return false;
  }

  public static boolean isHuaweiDualSim(String hardware)
  {
    boolean result = false;
    // The reflective probe runs only for hardware names containing this substring, and its result
    // is logged.
    if (hardware.contains("huawei"))
    {
      result = isHuaweiMultiSim();
      Log.i("lll", "DualSimUtil--------104---------" + result);
    }
    return result;
  }

  private static boolean isHuaweiMultiSim()
  {
    try
    {
      Class<?> managerClass = Class.forName("android.telephony.MSimTelephonyManager");
      Method isMultiSimEnabled = managerClass.getMethod("isMultiSimEnabled", (Class[]) null);
      Method getDefault = managerClass.getMethod("getDefault", (Class[]) null);
      Object defaultManager = getDefault.invoke(null, (Object[]) null);
      return ((Boolean)isMultiSimEnabled.invoke(defaultManager, (Object[]) null)).booleanValue();
    }
    catch (Exception error)
    {
      error.printStackTrace();
    }
    return false;
  }
}
