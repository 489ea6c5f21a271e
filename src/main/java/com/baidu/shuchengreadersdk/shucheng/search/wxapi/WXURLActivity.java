package com.baidu.shuchengreadersdk.shucheng.search.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.util.AppUtils;
import com.baidu.shuchengreadersdk.shucheng91.zone.ndaction.NdActionDispatcher;

import java.net.URLDecoder;
import java.util.Locale;

public class WXURLActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action) ||
                    Intent.ACTION_MAIN.equals(action)) {
                Uri protocalUri = intent.getData();
                if (protocalUri != null) {
                    String protocal = protocalUri.toString();
                    handleScheme(protocal);
                }
            }
        }
        // Reached on every path, including a null intent, other actions or a missing URI, so the
        // activity does not stay open.
        finish();
    }

    private void handleScheme(String protocal) {
        if (!TextUtils.isEmpty(protocal)
                && protocal.startsWith("baidushucheng://")) {
            protocal = protocal.substring("baidushucheng://".length());
            // Any occurrence of href= selects the book path, but openBook never reads the href
            // value itself.
            if (!protocal.contains("href=")) {
                openAction(protocal);
            } else {
                openBook(protocal);
            }
        }
    }

    private void openBook(String protocal) {
        String bookId = "";
        // Used when no restype parameter is present or its value is not an integer.
        int resType = 5;
        String[] temp = protocal.split("&");
        if (temp != null) {
            for (String s : temp) {
                // Keys are matched case-insensitively, so bookId=, BOOKID= and bookid= all count.
                // A later repeat of a key overwrites an earlier one.
                if (s.toLowerCase(Locale.getDefault()).startsWith("bookid=")) {
                    String[] kv = s.split("=");
                    if (kv != null && kv.length >= 2 && !TextUtils.isEmpty(kv[1].trim())) {
                        bookId = URLDecoder.decode(kv[1].trim());
                    }
                } else if (s.toLowerCase(Locale.getDefault()).startsWith("restype=")) {
                    String[] kv = s.split("=");
                    if (kv != null && kv.length >= 2 && !TextUtils.isEmpty(kv[1].trim())) {
                        try {
                            resType = Integer.valueOf(URLDecoder.decode(kv[1].trim()));
                        } catch (NumberFormatException e) {
                            // keep the default type
                        }
                    }
                }
            }

            // Example: href=x&bookId=123&resType=2 gives bookId 123 and resType 2. With no bookId,
            // the action is still built, with an empty id.
            AppUtils.openMainActivity(this, AppUtils.buildReadByteAction(resType, bookId));
        }
    }

    private void openAction(String protocal) {
        NdActionDispatcher dispatcher = NdActionDispatcher.create(this);
        dispatcher.handleUrlWithClickId(null, protocal, null, null, true, 0L);
    }

}
