package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng.network.BookReaderLauncher;
import com.baidu.shuchengreadersdk.shucheng91.BookTestSupport;
import com.baidu.shuchengreadersdk.shucheng91.zone.novelzone.ROChapterActivity;
import com.baidu.shuchengsdk.api.IRemoteCallback;
import com.baidu.shuchengsdk.api.ISCLoginStub;
import com.baidu.shuchengsdk.api.ISCPayStub;
import com.baidu.shuchengsdk.api.IShuchengApi;
import com.baidu.shuchengsdk.api.PayOrderInfo;
import com.baidu.shuchengsdk.api.RemoteCallbackStub;
import com.baidu.shuchengsdk.api.ShuchengApiService;
import com.baidu.shuchengsdk.api.ShuchengApiStub;

import bookserver.BookServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Job 8: an online book opened by BookReaderLauncher loads its chapter from the book server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineBookTest {
    private Application app;

    @Before
    public void setUp() {
        app = BookTestSupport.setUp();
    }

    private TextViewerActivity open(String chapter) throws Exception {
        return open("1001", "River Ledger", chapter);
    }

    private TextViewerActivity open(String book, String name, String chapter) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new BookReaderLauncher(host).openTextViewer(host, book, name, chapter, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        TextViewerActivity activity = Robolectric.buildActivity(TextViewerActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && activity.textPath == null && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void freeChapterIsDownloadedAndShownUnderItsBooksName() throws Exception {
        TextViewerActivity activity = open("2");
        assertNotNull(activity.textPath);
        assertTrue(text(activity), text(activity).contains("River Ledger, chapter 3."));
        // A second book with the same chapter names shows its own text.
        activity = open("1002", "Garden Year", "2");
        String shown = activity.textPanel.getCurrentChapter().getPath();
        assertTrue(shown, shown.contains("/download/Garden Year/"));
        assertTrue(text(activity), text(activity).contains("Garden Year, chapter 3."));
    }

    @Test
    public void paidChapterLeadsToThePurchasePrompt() throws Exception {
        BookTestSupport.signIn("reader8");
        TextViewerActivity activity = open("12");
        assertTrue(activity.textPath == null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(BookServer.purchased("reader8").isEmpty());
    }

    private static String text(TextViewerActivity activity) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(new File(activity.textPath).toPath()), "UTF-8");
    }

    @Test
    public void nextChapterFromTheMenuAsksToBuyAPaidOneAndShowsItOnceBought() throws Exception {
        BookTestSupport.signIn("reader9");
        BookServer.credit("reader9", 10);
        TextViewerActivity activity = open("9");
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.next_chapter).performClick();
        BookTestSupport.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.scp_btn_confirm).performClick();
        for (int i = 0; i < 100 && !text(activity).contains("chapter 11."); i++) {
            BookTestSupport.settle();
        }
        assertTrue(text(activity), text(activity).contains("River Ledger, chapter 11."));
        assertEquals(0, BookServer.balance("reader9"));

        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.pre_chapter).performClick();
        for (int i = 0; i < 100 && !text(activity).contains("chapter 10."); i++) {
            BookTestSupport.settle();
        }
        assertTrue(text(activity), text(activity).contains("River Ledger, chapter 10."));
    }

    @Test
    public void theCatalogueOfTheMenuListsTheOnlineChaptersAndOpensTheOneTapped() throws Exception {
        TextViewerActivity activity = open("2");
        activity.showMenu();
        activity.popupMenu.getContentView().findViewById(R.id.menu_catalog).performClick();
        Intent contents = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ROChapterActivity.class.getName(), contents.getComponent().getClassName());
        ROChapterActivity catalogue = Robolectric.buildActivity(ROChapterActivity.class, contents).setup().get();
        for (int i = 0; i < 100 && catalogue.listView.getAdapter() == null; i++) {
            BookTestSupport.settle();
        }
        assertEquals("River Ledger", catalogue.titleView.getText().toString());
        catalogue.listView.performItemClick(null, 4, 4);
        for (int i = 0; i < 100 && !catalogue.isFinishing(); i++) {
            BookTestSupport.settle();
        }
        shadowOf(activity).receiveResult(contents, shadowOf(catalogue).getResultCode(), shadowOf(catalogue).getResultIntent());
        BookTestSupport.settle();
        assertTrue(text(activity), text(activity).contains("River Ledger, chapter 5."));
    }

    /** The binder as another process holds it: calls cross as Parcels and no local object is found. */
    private static IBinder remote(final IBinder local) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void theCatalogueTakesTapsAgainAfterAHostAnswersItsPayRequestFromItsOwnThread() throws Exception {
        IShuchengApi api = ShuchengApiStub.asInterface(remote(
                Robolectric.buildService(ShuchengApiService.class).create().get().onBind(new Intent())));
        api.registerLoginCallback(ISCLoginStub.asInterface(remote(new ISCLoginStub() {
            @Override
            public void login(IRemoteCallback callback) throws RemoteException {
                RemoteCallbackStub.asInterface(remote(callback.asBinder())).onResult(0, "ok", new Bundle());
            }
        })));
        // the host's pay screen answers "paid" later, from a thread of its own, as a binder call arrives
        final int[] asked = {0};
        api.registerPayCallback(ISCPayStub.asInterface(remote(new ISCPayStub() {
            @Override
            public void pay(PayOrderInfo info, IRemoteCallback callback) {
                asked[0]++;
                final IRemoteCallback answer = RemoteCallbackStub.asInterface(remote(callback.asBinder()));
                new Thread(() -> {
                    try {
                        answer.onResult(0, "paid", new Bundle());
                    } catch (RemoteException e) {
                        throw new IllegalStateException(e);
                    }
                }).start();
            }
        })));
        api.setAppInfo("userId", "host-5");
        api.setAppInfo("secretKey", "host-key-5");
        api.setAppInfo("nickName", "Host Five");
        try {
            Activity store = Robolectric.buildActivity(Activity.class).setup().get();
            new BookReaderLauncher(store).openOnlineChapter(store, "1001", "River Ledger");
            ROChapterActivity catalogue = Robolectric.buildActivity(ROChapterActivity.class,
                    shadowOf(store).getNextStartedActivity()).setup().get();
            for (int i = 0; i < 20 && catalogue.listView.getAdapter() == null; i++) {
                BookTestSupport.settle();
            }
            // a paid chapter that no test downloads, with no coins: the buy prompt, then the host's pay
            catalogue.listView.performItemClick(null, 16, 16);
            for (int i = 0; i < 10 && ShadowDialog.getLatestDialog() == null; i++) {
                BookTestSupport.settle();
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.scp_btn_confirm).performClick();
            for (int i = 0; i < 10 && asked[0] == 0; i++) {
                BookTestSupport.settle();
            }
            assertEquals(1, asked[0]);
            BookTestSupport.settle();

            // billing stays unpaid, so the retried purchase fails; then a free chapter opens
            catalogue.listView.performItemClick(null, 2, 2);
            for (int i = 0; i < 10 && shadowOf(catalogue).peekNextStartedActivity() == null; i++) {
                BookTestSupport.settle();
            }
            Intent reader = shadowOf(catalogue).getNextStartedActivity();
            assertEquals(TextViewerActivity.class.getName(), reader == null ? null : reader.getComponent().getClassName());
        } finally {
            api.setAppInfo("userId", null);
            api.quit();
        }
    }
}
