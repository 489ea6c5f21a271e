package com.baidu.shuchengreadersdk.shucheng91;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view.PdfViewActivity;
import com.baidu.shuchengreadersdk.shucheng91.bookread.text.TextViewerActivity;

import java.util.Locale;

/**
 * Opens a book file another app hands over: a PDF in the PDF viewer (which closes this screen
 * unless it asks about its plug-in first), any other book in the reader.
 */
public class OpenFileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String path = data != null ? data.getPath() : null;
        if (path == null) {
            finish();
        } else if (path.toLowerCase(Locale.getDefault()).endsWith(".pdf")) {
            PdfViewActivity.openPdf(this, path, 1);
        } else {
            Intent intent = new Intent(this, TextViewerActivity.class);
            intent.putExtra("absolutePath", path);
            startActivity(intent);
            finish();
        }
    }
}
