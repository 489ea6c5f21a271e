package com.baidu.shuchengreadersdk.shucheng.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.TestServers;
import com.baidu.shuchengreadersdk.shucheng.Wifi;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManagerService;
import com.baidu.shuchengreadersdk.shucheng91.plugin.PlugInDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The plugin screen the PDF viewer opens: it fetches the PDF plugin's details from the book server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlugInDetailTest {

    @Before
    public void initSdk() {
        Wifi.connect();
        TestServers.startBookServer();
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        Application app = RuntimeEnvironment.getApplication();
        IBinder downloads = Robolectric.buildService(DownloadManagerService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadManagerService.class), downloads);
    }

    private static PlugInDetailActivity open(int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlugInDetailActivity.class).putExtra("type", type);
        PlugInDetailActivity activity = Robolectric.buildActivity(PlugInDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && activity.findViewById(R.id.panel_right).getVisibility() != View.VISIBLE
                && activity.findViewById(R.id.panel_error).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void pdfPluginDetailsAreFetchedAndShown() throws Exception {
        PlugInDetailActivity activity = open(1);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.panel_right).getVisibility());
        assertEquals("PDF reader", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void unknownPluginTypeShowsTheErrorPanel() throws Exception {
        PlugInDetailActivity activity = open(-1);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.panel_error).getVisibility());
    }
}
