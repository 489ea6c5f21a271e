package com.baidu.shuchengreadersdk.shucheng.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ListView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.TestServers;
import com.baidu.shuchengreadersdk.shucheng.Wifi;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadManagerService;
import com.baidu.shuchengreadersdk.shucheng91.setting.color.TypefaceActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.color.TypefaceEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The font screen of the reader settings: the default font, then the fonts the book server offers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypefaceListTest {

    @Before
    public void initSdk() {
        Wifi.connect();
        TestServers.startBookServer();
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        Application app = RuntimeEnvironment.getApplication();
        IBinder downloads = Robolectric.buildService(DownloadManagerService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadManagerService.class), downloads);
    }

    @Test
    public void listsTheDefaultFontThenTheServerFonts() throws Exception {
        TypefaceActivity activity = Robolectric.buildActivity(TypefaceActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listView);
        for (int i = 0; i < 200 && list.getAdapter().getCount() < 3; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof TypefaceEntity) {
                names.add(((TypefaceEntity) item).getPrice());
            }
        }
        assertEquals(activity.getString(R.string.sc_string_defaule), names.get(0));
        assertTrue(names.toString(), names.contains("Plain Serif"));
        assertTrue(names.toString(), names.contains("Plain Mono"));
    }
}
