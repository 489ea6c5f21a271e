/*
 * Static accessors for the Build model, hardware and manufacturer strings. A null manufacturer
 * becomes "unknown", which SimProviderFactory has as a key of its own.
 */
package com.nd.dualsim;

import android.os.Build;

public final class DeviceInfo
{
  private static int cachedModel = -1;
  private static int cachedHardware = 0;
  private static int cachedManufacturer = 0;

  public static String getModel()
  {
    return Build.MODEL;
  }

  public static String getHardware()
  {
    return Build.HARDWARE;
  }

  public static String getManufacturer()
  {
    String manufacturer = Build.MANUFACTURER;
    return manufacturer == null ? "unknown" : manufacturer;
  }
}
