/*
 * Activity with no screen of its own: it parses the readurl extra, opens the matching screen, and
 * always finishes. The page part selects a web view, the reader or the catalogue. Any other page
 * value names an activity class to start, with all parameters passed as string extras.
 */
package com.baidu.shuchengsdk.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.shuchengreadersdk.shucheng.network.BookReaderLauncher;
import com.baidu.shuchengreadersdk.shucheng.ui.common.CommWebViewActivity;
import com.baidu.shuchengreadersdk.shucheng.ui.main.UrlParser;

import java.net.URLDecoder;
import java.util.Map;

/**
 * 主要是起页面辅助作用。
 */
public class LauncherActivity extends Activity {


    private BookReaderLauncher navigator = new BookReaderLauncher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            if (intent != null) {
                String readurl = intent.getStringExtra("readurl");
                UrlParser parser = new UrlParser(readurl);
                if ("webview".equals(parser.getPage())) {
                    CommWebViewActivity.openUrl(this,
                            URLDecoder.decode(parser.getParams().get("url"), "utf-8"));

                } else if ("reader".equals(parser.getPage())) {
                    navigator.openTextViewer(this,
                            parser.getParams().get("bookId"),
                            parser.getParams().get("bookName"), "", true);
                } else if ("catalog".equals(parser.getPage())) {
                    navigator.openOnlineChapter(this,
                            parser.getParams().get("bookId"),
                            parser.getParams().get("bookName"));
                } else {
                    // An unrecognised page is treated as a fully qualified activity class name,
                    // resolved within this app's package.
                    ComponentName componentName =
                            new ComponentName(getPackageName(), parser.getPage());
                    Intent start = new Intent();
                    start.setComponent(componentName);
                    Map<String, String> params = parser.getParams();
                    // Parameters become string extras only when there is at least one.
                    if (params != null && params.size() > 0) {
                        Bundle bundle = new Bundle();
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            bundle.putString(entry.getKey(), entry.getValue());
                        }
                        start.putExtras(bundle);
                    }
                    startActivity(start);
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a missing url parameter reaching URLDecoder or an unknown
            // activity, is only printed.
            e.printStackTrace();
        } finally {
            // Finishing in finally closes this activity whether or not navigation succeeded.
            finish();
        }

    }

}
