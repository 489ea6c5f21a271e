package com.nd.dualsim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DualSimTest {

    @Test
    public void savedProviderThatNoLongerLoadsFallsBackToTheSingleSimReader() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSubscriberId("460001234567890");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("dual_sim_name", "com.nd.sim.dual.vendor.MediaTekSimProvider").commit();

        com.baidu.shuchengreadersdk.shucheng91.util.DualSimManager sims =
                com.baidu.shuchengreadersdk.shucheng91.util.DualSimManager.getInstance(app);

        // what getRechargeUrl reads for i_sim, imsiA and imsiB
        assertTrue(sims.isSim1Ready());
        assertFalse(sims.isDualSim());
        assertEquals("460001234567890", sims.getSimName(0));
        assertEquals(DefaultSimManager.class.getName(),
                PreferenceManager.getDefaultSharedPreferences(app).getString("dual_sim_name", null));
    }
}
