// Stand-in for ShareSDK's WeChat platform cn.sharesdk.wechat.friends.Wechat (vendor library, not served).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
