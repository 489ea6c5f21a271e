/*
 * Checks that the recharge URL built by NetParameters carries the SIM details of whichever
 * dual-SIM reader gets chosen, and that the choice is stored under "dual_sim_name" in the default
 * shared preferences. freshStart clears the cached singletons of both DualSimManager classes. It
 * then gives the application phone-state permission and a ready SIM with a subscriber id, and
 * seeds the saved provider name before the URL is built. With no saved name the single-SIM
 * DefaultSimManager is picked; a saved vendor class name is loaded and kept.
 */
package com.nd.dualsim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;

import com.baidu.shuchengreadersdk.netprotocol.netreader.NetParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DualSimTest {

    private static Application freshStart(String savedProvider) throws Exception {
        // the app's start may have chosen a provider already; this test's start is its own
        for (Class<?> manager : new Class<?>[]{com.baidu.shuchengreadersdk.shucheng91.util.DualSimManager.class, DualSimManager.class}) {
            // The static instance field is set to null by reflection, so the next access builds a
            // manager from the state set up below.
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSubscriberId("460001234567890");
        // A null value removes the key, which is how the first test starts with no saved provider.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("dual_sim_name", savedProvider).commit();
        return app;
    }

    @Test
    public void rechargeUrlCarriesTheSimInfoOfTheDetectedReader() throws Exception {
        Application app = freshStart(null);

        Uri url = Uri.parse(NetParameters.getRechargeUrl(10f, null, null));

        // i_sim "1" and an imsiA equal to the subscriber id set in freshStart show that the reader
        // saw the ready SIM.
        assertEquals("1", url.getQueryParameter("i_sim"));
        assertEquals("460001234567890", url.getQueryParameter("imsiA"));
        // the host is no dual-SIM model: the single-SIM reader is chosen and remembered
        assertEquals(DefaultSimManager.class.getName(),
                PreferenceManager.getDefaultSharedPreferences(app).getString("dual_sim_name", null));
    }

    @Test
    public void aSavedVendorReaderLoadsByItsName() throws Exception {
        String mtk = "com.nd.sim.dual.vendor.MediaTekSimProvider";
        Application app = freshStart(mtk);

        Uri url = Uri.parse(NetParameters.getRechargeUrl(10f, null, null));

        // without the MTK telephony classes neither SIM reads as ready
        assertEquals("0", url.getQueryParameter("i_sim"));
        assertEquals(mtk, PreferenceManager.getDefaultSharedPreferences(app).getString("dual_sim_name", null));
    }
}
