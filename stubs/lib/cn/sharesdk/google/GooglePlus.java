// Stand-in for ShareSDK's Google+ platform (not served by any registry): only its name.
package cn.sharesdk.google;

public class GooglePlus {
    public static final String NAME = "GooglePlus";
}
