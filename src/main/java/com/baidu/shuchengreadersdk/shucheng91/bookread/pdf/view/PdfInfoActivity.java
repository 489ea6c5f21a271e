/*
 * Lists the entries held in the shared OutlineData, or shows a no-chapter notice when there are
 * none. The intent carries the book path, whether the screen was opened from outside the viewer,
 * and optionally the current 0-based page. That page picks the entry to highlight and scroll to. A
 * tap either launches the viewer at the entry's page or hands the page back to the calling viewer
 * as a result.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.OutlineData;
import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.OutlineItem;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The outline of the PDF being read. A tap returns its page to the viewer, or opens the viewer
 * there when the outline was opened from outside it.
 */
public class PdfInfoActivity extends Activity implements AdapterView.OnItemClickListener {
    private final ArrayList<OutlineItem> items = new ArrayList<OutlineItem>();
    private String absolutePath;
    private boolean fromExternal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        absolutePath = getIntent().getStringExtra("absolutePath");
        fromExternal = getIntent().getBooleanExtra("isFromExternal", false);
        OutlineItem[] outline = OutlineData.get().items;
        if (outline == null || outline.length == 0) {
            TextView empty = new TextView(this);
            empty.setText(R.string.sc_no_chapter);
            setContentView(empty);
            return;
        }
        items.addAll(Arrays.asList(outline));
        // With no sectOffset extra, the page stored in OutlineData when the outline was opened is
        // used.
        int page = getIntent().getIntExtra("sectOffset", OutlineData.get().position);
        int selected = 0;
        // Picks the last entry starting at or before the page. With entries on pages 0, 3 and 8,
        // page 5 selects index 1. A page before every entry leaves 0.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).page <= page) {
                selected = i;
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new OutlineAdapter(this, items, selected));
        list.setOnItemClickListener(this);
        list.setSelection(selected);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int page = items.get(position).page;
        if (fromExternal) {
            // The viewer is given a 1-based page, so 0-based page 3 goes as 4. The result extra
            // below stays 0-based.
            PdfViewActivity.launch(this, absolutePath, page + 1);
        } else {
            Intent data = new Intent();
            data.putExtra("sectOffset", page);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
