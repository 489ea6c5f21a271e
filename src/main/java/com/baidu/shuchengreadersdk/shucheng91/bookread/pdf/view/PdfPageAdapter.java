/*
 * Supplies page views for a PDF, taking the page count from the parser. Each page size is looked
 * up in a cache keyed by page index. On a miss, the view shows a placeholder while a PageSizeTask
 * measures the page and later fills both the cache and the view. If the task cannot start, the
 * same measurement and negative-size fallback run on the calling thread. clearCache drops every
 * size, so all pages are measured again.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.PdfParser;
import com.baidu.shuchengreadersdk.shucheng91.common.ScreenSize;

/**
 * PDF分页适配器
 *
 */
public class PdfPageAdapter extends BaseAdapter {
    final PdfParser parser;
    /**
     * Maps page index to measured size. It is written both by PageSizeTask and by the fallback in
     * getView.
     */
    final SparseArray<ScreenSize> pageSizeCache = new SparseArray<ScreenSize>();
    private final Context context;

    public PdfPageAdapter(Context context, PdfParser parser) {
        this.context = context;
        this.parser = parser;
    }

    @Override
    public int getCount() {
        return parser.countPages();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PdfPageView pageView;
        if (convertView == null) {
            // A new view takes its size from the parent's current width and height, while a
            // recycled view keeps the size it was created with.
            pageView = new PdfPageView(context, parser, new ScreenSize(parent.getWidth(), parent.getHeight()));
        } else {
            pageView = (PdfPageView) convertView;
        }
        ScreenSize pageSize = pageSizeCache.get(position);
        if (pageSize != null) {
            pageView.setPage(position, pageSize);
        } else {
            pageView.showPlaceholder(position);

            AsyncTask<Void, Void, ScreenSize> task = new PageSizeTask(this, position, pageView);
            try {
                // execute() can throw, for example RejectedExecutionException when the executor
                // cannot accept the task, and the catch below handles that case.
                task.execute();
            }
            // The task could not be started: measure the page synchronously
            catch (Exception e) {
                pageSize = parser.getPageSize(position);
                // This follows the same rule as PageSizeTask: a negative width or height is
                // replaced by the screen size.
                if (pageSize != null && (pageSize.width < 0 || pageSize.height < 0)) {
                    pageSize = ScreenSize.getScreenSize();
                }
                pageSizeCache.put(position, pageSize);
                if (pageView.getPage() == position)
                    pageView.setPage(position, pageSize);
            }
        }
        return pageView;
    }

    public void clearCache() {
        pageSizeCache.clear();
    }
}
