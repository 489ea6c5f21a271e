/*
 * Launches the app the way the launcher would and reports the screen it settles on. start starts
 * three local servers, resolves the launcher activity through the package manager, builds it and
 * runs the main looper for start.seconds seconds. It then follows any started activities through
 * startNext to the last one. print writes the visible view tree with ids, global bounds and text,
 * and the decor view is drawn into a bitmap saved as target/start.png.
 */
package com.news.up;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program as Android would: the manifest's Application, then its MAIN/LAUNCHER
 * activity; lets it run, prints the view tree of the screen it ends on and writes a PNG of it.
 * Run with {@code mvn -q test -Dtest=Start} (-Dstart.seconds=N to let it run longer).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The stand-in servers the app talks to (README, Stand-ins), all on loopback.
        newsserver.NewsServer.start();
        bookserver.BookServer.start();
        offerwallserver.OfferwallServer.start();
        // setPackage limits the query to this package's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // With no launcher activity declared, this prints a note and returns without failing.
        if (found.isEmpty()) {
            System.out.println("START: the manifest names no MAIN/LAUNCHER activity yet"
                    + " (com.news.yazhidao.activity.SplashActivity is not in the build; see README, Left out)");
            return;
        }
        // If several activities match, the first one is used.
        String name = found.get(0).activityInfo.name;
        System.out.println("START: application " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", launcher " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // The default is 5 seconds, which gives 50 iterations. Each iteration idles the main
        // looper through 100 ms of scheduler time, then sleeps 10 ms of real time so that worker
        // threads can deliver their results.
        long seconds = Long.getLong("start.seconds", 5);
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // If the launcher started another activity, the chain is followed and the last activity is
        // the one shown.
        Activity shown = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null
                ? startNext(activity) : activity;
        View root = shown.getWindow().getDecorView();
        System.out.println("START: screen " + shown.getClass().getName());
        print(root, "");
        // Bitmap.createBitmap rejects a zero width or height, so an unmeasured root still yields a
        // 1x1 picture.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: picture " + png.getAbsolutePath());
    }

    /**
     * Builds the activity named by the next started intent, passing it that intent, and runs 30
     * iterations (3 s of looper time). It recurses while each new activity starts another and
     * returns the last one.
     */
    private static Activity startNext(Activity from) throws Exception {
        Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, next).setup().get();
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null ? startNext(activity) : activity;
    }

    private static void print(View view, String indent) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        String id = "";
        if (view.getId() != View.NO_ID) {
            // The name lookup throws a RuntimeException for ids not found in the resources. The
            // hex fallback prints an id of 255 as #0xff.
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #0x" + Integer.toHexString(view.getId());
            }
        }
        // Any TextView subclass, such as a button or edit text, gets its text in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + r.toShortString() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are indented two more spaces per level.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
