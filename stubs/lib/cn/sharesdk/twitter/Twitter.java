// Stand-in for ShareSDK's Twitter platform (not served by any registry): only its name.
package cn.sharesdk.twitter;

public class Twitter {
    public static final String NAME = "Twitter";
}
