/*
 * Routes taps on news list rows to the fragment. Ad rows need a network, are reported as clicked
 * and then open either as an in-app detail page or through the fragment's ad handler. Other rows
 * may get a device suffix on their URL, then open as detail, are logged to statistics and are
 * marked read.
 */
package com.news.sdk.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.news.sdk.R;
import com.news.sdk.bean.NewsItem;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.util.AdItemHelper;
import com.news.sdk.util.NetworkStateManager;
import com.news.sdk.util.StatisticsUtil;
import com.news.sdk.util.device.DeviceInfo;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsFragment fragment;

    NewsItemClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NewsItem ni = fragment.adapter.getNewsItem(position);
        if (ni instanceof AdItem) {
            // A network type of 0 is handled as offline: the toast shows, and the click is neither
            // reported nor opened.
            if (NetworkStateManager.getInstance().getNetworkType(fragment.activity) == 0) {
                Toast.makeText(fragment.activity, R.string.no_network, Toast.LENGTH_SHORT).show();
                return;
            }
            AdItem adItem = (AdItem) ni;
            AdItemHelper.getInstance().reportClick(adItem, 1);
            // Type 1 shows the ad's click URL and title in the detail view, but only when a URL
            // exists; type 2 goes to openAd; any other type does nothing after the report.
            switch (AdItemHelper.getInstance().getFirstItemType(adItem)) {
            case 1: {
                String url = AdItemHelper.getInstance().getClickUrl(adItem);
                if (url != null) {
                    ni.setUrl(url);
                    ni.setTitle(AdItemHelper.getInstance().getTitle(adItem));
                    fragment.openDetail(ni, position);
                }
            }
                break;
            case 2:
                fragment.openAd(adItem);
                break;
            }
        } else {
            String qidianSuffix = "&" + NewsFragment.ARG_DEVICE_ID + "=" + DeviceInfo.getDeviceId() + "&"+ NewsFragment.ARG_PTYPE + "=2";
            // The suffix is added only for the marker summary, and the endsWith test keeps a
            // repeated tap from appending it a second time.
            if(!TextUtils.isEmpty(ni.getSummary()) && ni.getSummary().equals("qidian") && !String.valueOf(ni.getUrl()).endsWith(qidianSuffix)){
                ni.setUrl(ni.getUrl() + qidianSuffix);
            }
            fragment.openDetail(ni, position);
            StatisticsUtil.reportEventWithLabel("readnews_tab", "" + ni.getChannel());
            int read = ni.getRead();
            fragment.markNewsRead(ni, read);
        }

    }
}
