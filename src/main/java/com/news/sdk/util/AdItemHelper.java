/*
 * Reads fields out of an ad item's first creative and sends the ad's reporting requests. Each
 * accessor walks adspace, then creatives[0], then one sub-list, behind a null and size check on
 * every link. When a link is missing it returns -1, null or the empty string. The report methods
 * combine these accessors with NetInterfaceManager URL requests and with StatisticsUtil events
 * whose names depend on the splashAd flag and the ad position. A single shared instance owns the
 * Handler that delays the second impression URL.
 */
package com.news.sdk.util;

import android.os.Handler;

import com.news.sdk.net.NetInterfaceManager;
import com.news.sdk.net.bean.adbean.AdItem;
import com.news.sdk.net.bean.adbean.Ad_native;
import com.news.sdk.net.bean.adbean.Tracking;

import java.util.List;

/**
 * <b>功能描述：</b>ad item对象操作工具类<br>
 */
public class AdItemHelper
{
    /**
     * Separator the click URL is split on, and rejoined with, in getNormalizedActType.
     */
    public static final String PARAM_SEPARATOR = "&";

    public static final String ACTTYPE_KEY = "acttype=";

    /**
     * Replaces each whole &-separated piece that contains ACTTYPE_KEY, whatever value that piece
     * had before.
     */
    public static final String ACTTYPE_VALUE_1 = "acttype=1";

    public static final String TITLE_KEY = "title";

    public static final String DESCRIPTION_KEY = "description";

    public static final String IMAGE_KEY = "image";

    public static final String EMPTY = "";

    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * first calls getInstance, and that thread must have a Looper.
     */
    private Handler handler = new Handler();

    private static AdItemHelper instance;

    private AdItemHelper()
    {

    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static AdItemHelper getInstance()
    {
        if (instance == null)
        {
            instance = new AdItemHelper();
        }
        return instance;
    }

    /**
     * 获取规范化后的url，将其中的acttype参数统一替换为acttype=1
     *
     * @param adItem
     * @return 规范化后的url，没有点击url时返回空字符串
     */
    public String getNormalizedActType(AdItem adItem)
    {
        // Stays empty when there is no click URL, so the method returns an empty string rather
        // than null.
        StringBuilder url = new StringBuilder("");
        if (hasClickUrl(adItem))
        {
            String urls[] = adItem.adspace.creatives.get(0).events.get(0).url.split(PARAM_SEPARATOR);
            for (int i = 0; i < urls.length; i++)
            {
                // Uses contains rather than startsWith, so a piece such as "xacttype=5" is also
                // replaced whole.
                if (urls[i].contains(ACTTYPE_KEY))
                {
                    url.append(ACTTYPE_VALUE_1);
                }
                else
                {
                    url.append(urls[i]);
                }
                // Adds the separator only between pieces, never after the last one.
                if (i < urls.length - 1)
                {
                    url.append(PARAM_SEPARATOR);
                }
            }
        }
        return url.toString();
    }

    /**
     * Same chain as hasFirstItem plus a non-null URL, so split is never called on null.
     */
    private boolean hasClickUrl(AdItem adItem)
    {
        return adItem != null && adItem.adspace != null && adItem.adspace.creatives != null
                && adItem.adspace.creatives.size() >= 1 && adItem.adspace.creatives.get(0).events != null
                && adItem.adspace.creatives.get(0).events.size() >= 1
                && adItem.adspace.creatives.get(0).events.get(0).url != null;
    }

    /**
     * Returns the type of the first event of the first creative, or -1 when there is none.
     */
    public int getFirstItemType(AdItem adItem)
    {
        return hasFirstItem(adItem) ? adItem.adspace.creatives.get(0).events.get(0).type : -1;
    }

    /**
     * Can still return null when the first event exists but its url is null, because hasFirstItem
     * does not check url.
     */
    public String getClickUrl(AdItem adItem)
    {
        return hasFirstItem(adItem) ? adItem.adspace.creatives.get(0).events.get(0).url : null;
    }

    private boolean hasFirstItem(AdItem adItem)
    {
        return adItem != null && adItem.adspace != null && adItem.adspace.creatives != null
                && adItem.adspace.creatives.size() >= 1 && adItem.adspace.creatives.get(0).events != null
                && adItem.adspace.creatives.get(0).events.size() >= 1;
    }

    /**
     * Returns the value of the first native entry of the first creative whose key is "title". The
     * comparison is made on the constant, so an entry with a null key is skipped. Returns the
     * empty string when there is no creative, no native list or no matching entry.
     */
    public String getTitle(AdItem adItem)
    {
        if (hasNativeItems(adItem))
        {
            for (Ad_native nativeItem : adItem.adspace.creatives.get(0).nativeAds)
            {
                if (TITLE_KEY.equals(nativeItem.key))
                {
                    return nativeItem.value;
                }
            }
        }
        return EMPTY;
    }

    /**
     * Same lookup as getTitle, for the "description" key.
     */
    public String getDescription(AdItem adItem)
    {
        if (hasNativeItems(adItem))
        {
            for (Ad_native nativeItem : adItem.adspace.creatives.get(0).nativeAds)
            {
                if (DESCRIPTION_KEY.equals(nativeItem.key))
                {
                    return nativeItem.value;
                }
            }
        }
        return EMPTY;
    }

    /**
     * Same lookup as getTitle, for the "image" key.
     */
    public String getImageUrl(AdItem adItem)
    {
        if (hasNativeItems(adItem))
        {
            for (Ad_native nativeItem : adItem.adspace.creatives.get(0).nativeAds)
            {
                if (IMAGE_KEY.equals(nativeItem.key))
                {
                    return nativeItem.value;
                }
            }
        }
        return EMPTY;
    }

    private boolean hasNativeItems(AdItem info)
    {
        return info != null && info.adspace != null && info.adspace.creatives != null
                && info.adspace.creatives.size() >= 1 && info.adspace.creatives.get(0).nativeAds != null;
    }

    /**
     * 返回type为1的tracking的第一个url，并用clickId替换其中的%%CLICKID%%
     *
     * @param adItem
     * @param clickId
     * @return String 没有type为1的tracking时返回空字符串
     */
    public String getShowTrackingUrl(AdItem adItem, String clickId)
    {
        List<Tracking> trackingList = getTrackingList(adItem);
        if (trackingList != null)
        {
            for (Tracking tracking : trackingList)
            {
                if (tracking.type == 1)
                {
                    return tracking.urls.get(0).replace("%%CLICKID%%", clickId);
                }
            }
        }
        return EMPTY;
    }

    /**
     * 返回type为2的tracking的第一个url，并用clickId替换其中的%%CLICKID%%
     *
     * @param adItem
     * @param clickId
     * @return String 没有type为2的tracking时返回空字符串
     */
    public String getClickTrackingUrl(AdItem adItem, String clickId)
    {
        // Same as getShowTrackingUrl, but matches type 2.
        List<Tracking> trackingList = getTrackingList(adItem);
        if (trackingList != null)
        {
            for (Tracking tracking : trackingList)
            {
                if (tracking.type == 2)
                {
                    return tracking.urls.get(0).replace("%%CLICKID%%", clickId);
                }
            }
        }
        return EMPTY;
    }

    /**
     * 返回type为3的tracking的第一个url，并用clickId替换其中的%%CLICKID%%
     *
     * @param adItem
     * @param clickId
     * @return String 没有type为3的tracking时返回空字符串
     */
    public String getDownloadTrackingUrl(AdItem adItem, String clickId)
    {
        // Same as getShowTrackingUrl, but matches type 3.
        List<Tracking> trackingList = getTrackingList(adItem);
        if (trackingList != null)
        {
            for (Tracking tracking : trackingList)
            {
                if (tracking.type == 3)
                {
                    return tracking.urls.get(0).replace("%%CLICKID%%", clickId);
                }
            }
        }
        return EMPTY;
    }

    /**
     * Returns the creative's list itself, not a copy, or null when the first creative has no
     * trackings, so callers must check for null.
     */
    public List<Tracking> getTrackingList(AdItem adItem)
    {
        return hasTrackingList(adItem) ? adItem.adspace.creatives.get(0).trackings : null;
    }

    private boolean hasTrackingList(AdItem adItem)
    {
        return adItem != null && adItem.adspace != null && adItem.adspace.creatives != null
                && adItem.adspace.creatives.size() >= 1 && adItem.adspace.creatives.get(0).trackings != null;
    }

    /**
     * Returns the first creative's impression URL list itself, or null when it is absent.
     */
    public List<String> getImpressionUrls(AdItem adItem)
    {
        return hasImpressionUrls(adItem) ? adItem.adspace.creatives.get(0).impressionUrls : null;
    }

    private boolean hasImpressionUrls(AdItem adItem)
    {
        return adItem != null && adItem.adspace != null && adItem.adspace.creatives != null
                && adItem.adspace.creatives.size() >= 1 && adItem.adspace.creatives.get(0).impressionUrls != null;
    }

    /**
     * Returns the first click URL of the first creative, or null when there is none.
     */
    public String getLandingUrl(AdItem adItem)
    {
        return hasLandingUrls(adItem) ? adItem.adspace.creatives.get(0).clickUrls.get(0) : null;
    }

    private boolean hasLandingUrls(AdItem adItem)
    {
        return adItem != null && adItem.adspace != null && adItem.adspace.creatives != null
                && adItem.adspace.creatives.size() >= 1 && adItem.adspace.creatives.get(0).clickUrls != null
                && adItem.adspace.creatives.get(0).clickUrls.size() >= 1;
    }

    /**
     * 上报曝光
     *
     * @param adItem
     * @param impressions 已上报过的url
     * @param splashAd
     */
    public void reportImpressions(AdItem adItem, List<String> impressions, int splashAd)
    {
        // Only the first two impression URLs are used. If the first one already appears in
        // impressions, the method returns before sending anything, and that includes the second
        // URL. Otherwise the first URL is recorded, requested, and the show event is logged.
        List<String> impressionUrls = getImpressionUrls(adItem);
        if (impressionUrls != null && impressionUrls.size() >= 1)
        {
            String firstUrl = impressionUrls.get(0);
            if (impressions != null && impressions.size() > 0)
            {
                // 判断该url是否已经上报过
                for (String url : impressions)
                {
                    if (firstUrl != null && firstUrl.equals(url))
                    {
                        // 已经上报过，这里不再上报
                        return;
                    }
                }
            }
            // A null first URL skips the request and the show event, but the second URL below is
            // still scheduled.
            if (firstUrl != null)
            {
                // 记录上报过的url
                if (impressions != null && !impressions.contains(firstUrl))
                {
                    impressions.add(firstUrl);
                }
                NetInterfaceManager.getInstance().sendUrlRequest(firstUrl);
                reportShowEvent(adItem, splashAd);
            }
        }
        if (impressionUrls != null && impressionUrls.size() >= 2)
        {
            String url = impressionUrls.get(1);

            if (url != null)
            {
                // The second URL is requested 100 ms later on the handler's thread, not right
                // away.
                handler.postDelayed(new DelayedUrlLoader(this, url), 100);
            }
        }
    }

    /**
     * splashAd 0 takes precedence and logs the splash event whatever the position is. Otherwise
     * position 30 logs label "0" and position 31 logs label "1". Any other position, including -1
     * for a null item, logs nothing.
     */
    private void reportShowEvent(AdItem adItem, int splashAd)
    {
        int position = getAdPosition(adItem);
        if (splashAd == 0)
        {
            StatisticsUtil.onEvent("ad_splash_show");
        }
        else if (30 == position)
        {
            StatisticsUtil.reportEventWithLabel("ad_newslist_show", "0");
        }
        else if (31 == position)
        {
            StatisticsUtil.reportEventWithLabel("ad_newslist_show", "1");
        }
    }

    private int getAdPosition(AdItem adItem)
    {
        return adItem != null ? adItem.getPosition() : -1;
    }

    private int getItemType(AdItem adItem)
    {
        return (adItem != null && adItem.adspace != null) ? adItem.adspace.type : -1;
    }

    /**
     * 上报点击
     *
     * @param adItem
     * @param splashAd
     */
    public void reportClick(AdItem adItem, int splashAd)
    {
        // Sends the first event URL, then logs the click event using the same splash and position
        // rules as reportShowEvent.
        String clickUrl = getClickUrl(adItem);

        NetInterfaceManager.getInstance().sendUrlRequest(clickUrl);
        reportClickEvent(adItem, splashAd);
    }

    private void reportClickEvent(AdItem adItem, int splashAd)
    {
        int position = getAdPosition(adItem);

        if (splashAd == 0)
        {
            StatisticsUtil.onEvent("ad_splash_click");
        }
        else if (30 == position)
        {
            StatisticsUtil.reportEventWithLabel("ad_newslist_click", "0");
        }
        else if (31 == position)
        {
            StatisticsUtil.reportEventWithLabel("ad_newslist_click", "1");
        }
    }

    /**
     * Logs only a statistics event and makes no network request, choosing the event by the same
     * splash and position rules as reportShowEvent.
     */
    public void reportDownloadStart(AdItem adItem, int splashAd)
    {
        int position = getAdPosition(adItem);
        if (splashAd == 0)
        {
            StatisticsUtil.onEvent("ad_splash_download_start");
        }
        else if (30 == position)
        {
            StatisticsUtil.reportEventWithLabel("ad_newslist_download_start", "0");
        }
        else if (31 == position)
        {
            StatisticsUtil.reportEventWithLabel("ad_newslist_download_start", "1");
        }
    }

    /**
     * Same rules as reportDownloadStart, with the download_succeed event names.
     */
    public void reportDownloadSucceed(AdItem adItem, int splashAd)
    {
        int position = getAdPosition(adItem);
        if (splashAd == 0)
        {
            StatisticsUtil.onEvent("ad_splash_download_succeed");
        }
        else if (30 == position)
        {
            StatisticsUtil.reportEventWithLabel("ad_newslist_download_succeed", "0");
        }
        else if (31 == position)
        {
            StatisticsUtil.reportEventWithLabel("ad_newslist_download_succeed", "1");
        }
    }
}
