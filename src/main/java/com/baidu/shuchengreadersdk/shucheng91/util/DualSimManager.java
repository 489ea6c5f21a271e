/*
 * Wraps a dual-SIM provider that is chosen once per process and remembered across runs in
 * preferences under dual_sim_name. On first use the stored class name is instantiated by
 * reflection. If no name is stored, the com.nd.dualsim manager resolves a provider instead. The
 * chosen class name is then saved so later runs rebuild it directly. The query methods all
 * delegate to that provider.
 */
package com.baidu.shuchengreadersdk.shucheng91.util;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.nd.dualsim.DefaultSimManager;
import com.nd.dualsim.DeviceInfo;
import com.nd.dualsim.PhoneSimProvider;
import com.nd.storage.prefs.PreferenceStore;

public class DualSimManager {

    private PreferenceStore preferences;
    private Context context;
    private PhoneSimProvider strategy;
    private static com.nd.dualsim.DualSimManager provider;

    private static DualSimManager instance = null;
    public static int activeSim = -1;

    /**
     * The context must be an Application, because it is cast for the library manager; other
     * contexts throw ClassCastException.
     */
    private DualSimManager(Context context) {
        this.context = context;
        preferences = new PreferenceStore(context);
        provider = com.nd.dualsim.DualSimManager.getInstance((Application) context);
        init();
    }

    private void init() {
        strategy = loadStrategy();
        if (strategy == null) {
            strategy = provider.resolveManager();
        }
        Log.i("lll", "DualManager--------100-----------className===" + strategy.getClass().getName());
        preferences.putString("dual_sim_name", strategy.getClass().getName());
    }

    /**
     * Tries a (Context, lower-case device model) constructor, then a (Context) one. If both fail,
     * DefaultSimManager is used and its name is stored instead. Returns null only when no name is
     * stored.
     */
    private PhoneSimProvider loadStrategy() {
        String simName = preferences.getString("dual_sim_name");
        Log.i("lll", "DualManager--------237------------className=" + simName);
        if (simName != null) {
            PhoneSimProvider provider;
            try {
                provider = (PhoneSimProvider) Class.forName(simName)
                        .getConstructor(new Class[]{Context.class, String.class})
                        .newInstance(new Object[]{context, DeviceInfo.getModel().toLowerCase()});
            } catch (Exception e) {
                try {
                    provider = (PhoneSimProvider) Class.forName(simName)
                            .getConstructor(new Class[]{Context.class}).newInstance(new Object[]{context});
                } catch (Exception e1) {
                    Log.e("lll", "DualManager-----248----", e1);
                    String DEFAULT_SIM_MANAGER = DefaultSimManager.class.getName();
                    preferences.putString("dual_sim_name", DEFAULT_SIM_MANAGER);
                    provider = new DefaultSimManager(context);
                }
            }
            return provider;
        }
        return null;
    }

    /**
     * The context matters only on the first call; later calls return the existing instance.
     */
    public static DualSimManager getInstance(Context context) {
        if (instance == null) {
            instance = new DualSimManager(context);
        }
        return instance;
    }

    public int getSimType() {
        return strategy.getSimCount();
    }

    /**
     * True only for a two-SIM device whose slots both report status 5.
     */
    public boolean isDualSim() {
        return (getSimType() == 2) && isSim1Ready() && isSim2Ready();
    }

    public boolean isSim1Ready() {
        // Slot 0 is the first SIM and slot 1 the second.
        return getSimStatus(0) == 5;
    }

    public boolean isSim2Ready() {
        return getSimStatus(1) == 5;
    }

    public int getSimStatus(int simNo) {
        return strategy.getSimState(context, simNo);
    }

    public String getSimName(int i) {
        return strategy.getSubscriberId(i);
    }
}
