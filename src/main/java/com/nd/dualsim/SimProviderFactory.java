/*
 * Maps the lower-cased device identity to a PhoneSimProvider implementation. createManager tests
 * chipset-level features from the hardware name in a fixed order and returns null when none match.
 * containsModel checks whether the model contains any substring listed under the manufacturer.
 * createVendorManager then picks a class by manufacturer and model substrings and ends with
 * DefaultSimManager. DualSimManager calls them in that order.
 */
package com.nd.dualsim;

import android.content.Context;
import android.os.Build;

import com.nd.common.device.PlatformInfo;
import com.nd.sim.dual.BaseSimProvider;
import com.nd.sim.dual.DualSlotSimProvider;
import com.nd.sim.dual.GenericDualSim;
import com.nd.sim.dual.HasIccCardDualSim;
import com.nd.sim.dual.HtcDualSim;
import com.nd.sim.dual.HuaweiDualSim;
import com.nd.sim.dual.LegacySimProvider;
import com.nd.sim.dual.vendor.MediaTekSimProvider;
import com.nd.sim.dual.ModeBandSim;
import com.nd.sim.dual.MultiSimStateProvider;
import com.nd.sim.dual.PhoneIdProvider;
import com.nd.sim.dual.SimIdDualSim;
import com.nd.sim.dual.SimIdProvider;
import com.nd.sim.dual.SimInfoProvider;
import com.nd.sim.dual.SimManager;
import com.nd.sim.dual.YulongSimProvider;

import java.util.HashMap;

public class SimProviderFactory
{
  /**
   * Rebuilt on each call; keys are lower-case manufacturer names and values are model substrings
   * matched with indexOf.
   */
  private static HashMap<String, String[]> buildModelMap()
  {
    String[] motorolaModels = { "xt800", "xt882", "xt806", "xt928" };
    String[] samsungModels = { "sm-g7109", "i589", "i809", "i829", "i909", "i919", "i929", "i939", "n719", "sm-n9002", "sm-n9009", "gt-s7572", "gt-i9502", "gt-n7102", "7562i", "gt-i9082i", "sch-i959", "sch-p709", "sch-i869", "gt-i9152", "gt-i8262d", "gt-i8552", "gt-i9152", "sch-i879", "gt-i9300i", "gt-i9082", "sm-g3812" };
    String[] yulongModels = { "n930", "d539", "5855", "7266", "coolpad 7269" };
    String[] zteModels = { "r750", "v889d" };
    String[] htcModels = { "t328d", "t328w", "t528t", "htc 802d", "htc t328d", "htc t528d", "htc 802w", "htc t528w", "htc 802t", "htc_7060", "htc t329d", "htc x720d", "htc d816d", "htc d816", "htc d816w", "t327w" };
    String[] huaweiModels = { "s8600", "huawei c8825d", "huawei a199", "huawei p6-c00", "huawei c8813d", "huawei u8950d", "huawei g610-c00", "huawei g525-u00", "huawei c8950d", "huawei u8950d", "huawei g730-c00", "huawei g510-0010", "huawei y300-0000", "huawei y320-t00", "huawei p7-l09" };
    String[] unknownModels = { "e619", "k-touch w760", "k-touch w68", "k-touch w98" };
    String[] kTouchModels = { "k-touch w98" };
    String[] lenovoModels = { "a60", "lenovo a750e", "lenovo p700i", "a520", "lenovo s868t" };
    String[] tctModels = { "tcl y910t", "alcatel one touch 7047d" };
    String[] xiaomiModels = { "2013023", "hm 1sc" };
    String[] alpsModels = { "r817" };
    String[] gioneeModels = { "gn868" };
    String[] coolpadModels = { "coolpad 5950", "coolpad 5216d", "coolpad 8297w", "coolpad 7620l" };
    HashMap models = new HashMap();
    models.put("motorola", motorolaModels);
    models.put("samsung", samsungModels);
    models.put("yulong", yulongModels);
    models.put("zte", zteModels);
    models.put("htc", htcModels);
    models.put("huawei", huaweiModels);
    models.put("unknown", unknownModels);
    models.put("lenovo", lenovoModels);
    models.put("tct", tctModels);
    models.put("xiaomi", xiaomiModels);
    models.put("alps", alpsModels);
    models.put("gionee", gioneeModels);
    models.put("k-touch", kTouchModels);
    models.put("coolpad", coolpadModels);
    return models;
  }

  public static boolean containsModel(Context context, String manufacturer, String model)
  {
    // A manufacturer with no key gets null here, so the result is false.
    String[] knownModels = buildModelMap().get(manufacturer);
    if (knownModels != null)
    {
      for (String knownModel : knownModels)
      {
        // Substring match: a model "abc-123x" matches a listed entry "123".
        if (model.indexOf(knownModel) > -1)
          return true;
      }
    }
    return false;
  }

  public static PhoneSimProvider createManager(Context context, String hardware, String model)
    throws Exception
  {
    // The checks run in this order and the first hit wins; constructor exceptions propagate, and
    // DualSimManager then falls back.
    if ((DualSimUtil.isMtkGemini()) || (DualSimUtil.isMediaTekChip(hardware)))
      return new SimManager(context, model);
    if (DualSimUtil.isDualSimDevice(context, hardware))
      return new SimInfoProvider(context, model);
    if (DualSimUtil.isHuaweiDualSim(hardware))
      return new HuaweiDualSim(context, model);
    // Null tells the caller no hardware-level match was found.
    return null;
  }

  public static PhoneSimProvider createVendorManager(Context context, String manufacturer, String model)
    throws Exception
  {
    if ("samsung".equals(manufacturer))
    {
      // Within each manufacturer branch the specific model tests come first and the branch's
      // general class is returned last.
      if ((model.indexOf("7562i") > -1) || (model.indexOf("gt-i8262d") > -1) || (model.indexOf("gt-i8552") > -1))
        return new SimIdProvider(context, model);
      if (model.indexOf("sm-n9009") > -1)
        return new MultiSimStateProvider(context, model);
      // This model is taken only above API level JELLY_BEAN_MR1; below that it falls through to
      // the later checks.
      if ((model.indexOf("gt-i9502") > -1) && (PlatformInfo.getApiLevel() > Build.VERSION_CODES.JELLY_BEAN_MR1))
        return new LegacySimProvider(context, model);
      if (model.indexOf("gt-n7102") > -1)
        return new DualSlotSimProvider(context, model);
      return new BaseSimProvider(context, model);
    }
    if ("motorola".equals(manufacturer))
      return new ModeBandSim(context, model);
    // Also matches DeviceInfo's fallback when Build.MANUFACTURER is null.
    if ("unknown".equals(manufacturer))
    {
      if (model.indexOf("k-touch w760") > -1)
        return new SimInfoProvider(context, model);
      return new PhoneIdProvider(context, model);
    }
    if ("k-touch".equals(manufacturer))
      return new MediaTekSimProvider(context, model);
    if ("tct".equals(manufacturer))
      return new SimManager(context, model);
    if ("htc".equals(manufacturer))
    {
      if (model.indexOf("htc 802d") > -1)
        return new HtcDualSim(context, model);
      return new GenericDualSim(context, model);
    }
    if ("lenovo".equals(manufacturer))
    {
      // This branch chooses by the hardware name from PlatformInfo rather than by the model.
      if (PlatformInfo.getHardwareName().contains("mt65"))
        return new MediaTekSimProvider(context, model);
      return new SimIdDualSim(context, model);
    }
    if ("xiaomi".equals(manufacturer))
    {
      // Exact equality here, unlike the indexOf tests elsewhere, so a model string with extra
      // characters gets the branch default.
      if ("hm 1sc".equals(model))
        return new SimInfoProvider(context, model);
      return new SimManager(context, model);
    }
    if ("huawei".equals(manufacturer))
    {
      if (("huawei y320-t00".equals(model)) || ("huawei y300-0000".equals(model)))
        return new HasIccCardDualSim(context, model);
      return new HuaweiDualSim(context, model);
    }
    if ("yulong".equals(manufacturer))
      return new YulongSimProvider(context, model);
    if ("alps".equals(manufacturer))
      return new MediaTekSimProvider(context, model);
    if ("coolpad".equals(manufacturer))
    {
      if ("coolpad 7620l".equals(model))
        return new YulongSimProvider(context, model);
      return new SimInfoProvider(context, model);
    }
    // Reached by any manufacturer without a branch, including two keys of the model map.
    return new DefaultSimManager(context);
  }
}
