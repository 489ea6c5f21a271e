/*
 * Checks two entry points under Robolectric. The first is the receiver of the SMS-sent broadcast:
 * on success it hands the data to the handler registered in BundleCallbackRegistry, and on failure
 * it shows a toast. The second is WXURLActivity, which turns a baidushucheng link into a start of
 * MainActivity and then finishes.
 */
package com.baidu.shuchengreadersdk.shucheng.search.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.TextView;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.common.BundleCallbackRegistry;
import com.baidu.shuchengreadersdk.shucheng91.common.BundleHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Deep links into the book centre, and the SMS-sent answer of a store page's paysmssend action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkTest {

    /**
     * Action of the SMS-sent broadcast; the same string keys the handler registered in the
     * callback registry.
     */
    private static final String SENT = "com.baidu.shucheng91.actionSmsSend";

    private Application app;
    /**
     * Set by the registered handler. JUnit builds a new test instance for each test, so it starts
     * out false each time.
     */
    private final boolean[] pageTold = new boolean[1];

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ApplicationInit.appContext = app;
        // Stands in for the waiting store page; the handler only records that the receiver passed
        // the data on.
        BundleCallbackRegistry.getInstance().register(SENT, new BundleHandler() {
            @Override
            public Object handle(Bundle data) {
                pageTold[0] = true;
                return null;
            }
        });
    }

    /**
     * Sends an ordered broadcast so that its initial result code, as a receiver's getResultCode()
     * reads it, is the given value, e.g. Activity.RESULT_OK (-1). setPackage keeps delivery within
     * this app, and idling the main looper runs the receiver before the caller asserts.
     */
    private void smsSent(int resultCode) {
        Intent sent = new Intent(SENT).setPackage(app.getPackageName());
        app.sendOrderedBroadcast(sent, null, null, null, resultCode, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentSmsIsHandedToTheWaitingPage() {
        smsSent(Activity.RESULT_OK);

        assertTrue(pageTold[0]);
    }

    @Test
    public void failedSmsShowsTheFailure() {
        smsSent(SmsManager.RESULT_ERROR_GENERIC_FAILURE);

        assertFalse(pageTold[0]);
        // The failure toast uses the app's own layout, so its text is read from comm_toast_message
        // and not from the standard toast view.
        TextView message = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.comm_toast_message);
        assertEquals(app.getString(R.string.sc_sms_sendfail), message.getText().toString());
    }
    @Test
    public void bookLinkOpensTheBookCentre() {
        com.baidu.shuchengreadersdk.shucheng.api.Shucheng.getInstance().init(app, "testapp", "secret");
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("baidushucheng://href=detail&bookid=1&restype=5"));
        WXURLActivity activity = org.robolectric.Robolectric.buildActivity(WXURLActivity.class, link).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity.class.getName(),
                started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bookLinkWithAWordForItsTypeOpensTheBookCentre() {
        com.baidu.shuchengreadersdk.shucheng.api.Shucheng.getInstance().init(app, "testapp", "secret");
        // Same link as the test above, except that restype is a word in place of a number. Both
        // forms are expected to reach the book centre and finish the link screen.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("baidushucheng://href=detail&bookid=1&restype=epub"));
        WXURLActivity activity = org.robolectric.Robolectric.buildActivity(WXURLActivity.class, link).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.baidu.shuchengreadersdk.shucheng.ui.main.MainActivity.class.getName(),
                started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
