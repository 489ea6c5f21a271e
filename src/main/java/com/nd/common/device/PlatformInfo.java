package com.nd.common.device;

import android.os.Build;

/**
 * Platform facts read from android.os.Build.
 */
public final class PlatformInfo
{
  /** True when the build reports its SDK level. */
  public static boolean isBuildFlagSet()
  {
    return Build.VERSION.SDK != null;
  }

  public static int getVersionLevel()
  {
    return Build.VERSION.SDK_INT;
  }

  public static int getApiLevel()
  {
    return Build.VERSION.SDK_INT;
  }

  public static String getHardwareName()
  {
    return Build.HARDWARE == null ? "" : Build.HARDWARE.toLowerCase();
  }
}
