// Stand-in for ShareSDK's Sina Weibo platform (not served by any registry): only its name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
