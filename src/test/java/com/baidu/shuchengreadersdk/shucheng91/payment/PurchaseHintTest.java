/*
 * Opens the purchase prompt for a 10-coin chapter as a signed-in user with no coins and follows it
 * on screen. It confirms the purchase tip, then confirms the price prompt, then checks that the
 * recharge web page opens and that the server charged nothing. Dialogs come and go while the
 * payment runs in the background, so the test follows them with ShadowDialog.getLatestDialog and
 * polls with await, which idles the main looper between checks.
 */
package com.baidu.shuchengreadersdk.shucheng91.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterCatalogLoader;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ChapterInfo;

import bookserver.BookServer;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 3 on screen: the purchase prompt with no coins ends at the recharge prompt, and nothing is charged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseHintTest {

    @Before
    public void setUp() {
        BookTestSupport.setUp();
    }

    @Test
    public void buyNowWithoutCoinsLeadsToTheRechargePrompt() throws Exception {
        BookTestSupport.signIn("hinted");
        Shucheng.getInstance().unRegisterPay();
        // A paid chapter of the catalogue, as the catalogue screen builds its payment.
        ChapterInfo chapter = new ChapterInfo();
        chapter.setBookId("1001");
        chapter.setChapterId("12");
        chapter.setResourceId("novel_1001_12");
        chapter.setChapterName("Chapter 12");
        chapter.setCoin(10);
        chapter.setLicensed(1);
        // The payment entity is built from the chapter with the catalogue loader's own method, and
        // the code_payment_entity extra below passes it to the screen.
        PaymentEntity entity = new ChapterCatalogLoader().buildPaymentEntity(chapter, "/download/1001/Chapter 12.zip", 0, false);
        Intent open = new Intent().putExtra("code_payment_entity", entity).putExtra("code_des", "Chapter 12 costs 10 coins")
                .putExtra("code_destine_relative_directory", "/download/1001").putExtra("code_from", "TextViewerActivity");
        PurchaseHintActivity screen = Robolectric.buildActivity(PurchaseHintActivity.class, open).setup().get();

        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.sc_purchase_tip), text(hint, android.R.id.title));
        // The custom holder is the third child (index 2) of the message's parent, and its first
        // child shows the code_des text.
        ViewGroup holder = (ViewGroup) ((ViewGroup) hint.findViewById(android.R.id.message).getParent()).getChildAt(2);
        assertEquals("Chapter 12 costs 10 coins", ((TextView) holder.getChildAt(0)).getText().toString());
        hint.findViewById(android.R.id.button1).performClick();
        // The price prompt, then pay: with no coins the server asks for a recharge and the recharge page opens.
        await(() -> ShadowDialog.getLatestDialog() != hint && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(screen.getString(R.string.sc_hite_humoral), text(ShadowDialog.getLatestDialog(), android.R.id.title));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent recharge = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommWebViewActivity.class.getName(), recharge.getComponent().getClassName());
        String url = recharge.getStringExtra("url");
        // needmoney=10.0 matches the chapter's 10 coins, and the order id contains the user name.
        assertTrue(url, url.contains("needmoney=10.0") && url.contains("order_id=order-hinted-1"));
        // This user was never credited, so the balance stays 0 and no purchase is recorded.
        assertEquals(0, BookServer.balance("hinted"));
        assertTrue(BookServer.purchased("hinted").isEmpty());
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // Returns null when the dialog has no view with that id.
        return view == null ? null : view.getText().toString();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Polls against a 20-second deadline, idling the main looper and sleeping 20 ms each
        // round; the final assert fails the test if the condition is still false at the end.
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }
}
