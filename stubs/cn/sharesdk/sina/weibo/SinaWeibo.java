// Stand-in for ShareSDK's Weibo platform cn.sharesdk.sina.weibo.SinaWeibo (vendor library, not served).
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
