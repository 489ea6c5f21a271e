package com.baidu.shuchengreadersdk.shucheng.setting;

import static com.baidu.shuchengreadersdk.shucheng91.BookTestSupport.findList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng91.setting.ReaderSettings;
import com.baidu.shuchengreadersdk.shucheng91.setting.SettingReadUIActivity;
import com.baidu.shuchengreadersdk.shucheng91.setting.power.PowerHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingSeniorTest {

    private SettingSenior senior;

    @Before
    public void open() {
        Shucheng.getInstance().init(RuntimeEnvironment.getApplication(), "testapp", "secret");
        senior = Robolectric.buildActivity(SettingSenior.class).setup().get();
    }

    @Test
    public void keepScreenOnChoiceIsSavedAndShown() {
        senior.findViewById(R.id.panel_keep_screen_on).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView options = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNotNull(options);

        options.performItemClick(null, 3, 3);

        assertEquals(3, PowerHelper.getKeepScreenOn());
        String[] labels = senior.getResources().getStringArray(R.array.sc_options_keep_screen_on);
        assertEquals(labels[3], ((TextView) senior.findViewById(R.id.text_keep_screen_on)).getText().toString());
    }

    /** The reading UI screen opens; full screen is saved and its preview drops the status bar. */
    @Test
    public void readUiEntryOpensTheReadUiSettings() {
        ReaderSettings.getInstance().setFullScreen(false);
        senior.findViewById(R.id.read_setting_layout).performClick();

        Intent next = shadowOf(senior).getNextStartedActivity();
        SettingReadUIActivity readUi = Robolectric.buildActivity(SettingReadUIActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, readUi.findViewById(R.id.state_bar).getVisibility());
        readUi.findViewById(R.id.screen_control).performClick();

        assertTrue(ReaderSettings.getInstance().isFullScreen());
        assertTrue(readUi.findViewById(R.id.screen_checkbox).isSelected());
        assertEquals(View.GONE, readUi.findViewById(R.id.state_bar).getVisibility());
    }
}
