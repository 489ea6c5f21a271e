/*
 * One splash or scheme image entry, shown only while the current epoch milliseconds lie strictly
 * between timeStart and timeEnd.
 */
package com.baidu.shuchengreadersdk.shucheng.ui.splash;

public class SplashImageInfo {

    public String url;
    public String name;
    public String link;
    public int linkType;

    public int showingTime;

    /** 限制显示时间。*/
    public long timeStart;
    public long timeEnd;

    public boolean isShowing() {
        long now = System.currentTimeMillis();
        return now > timeStart && now < timeEnd;
    }

}
