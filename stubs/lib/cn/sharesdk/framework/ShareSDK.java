// Stand-in for ShareSDK (not served by any registry): no third-party sign-in here; only a test can set a signed-in identity.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, String[]> identities = new HashMap<>();

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** Makes the named platform sign in as this user from now on; a null userId signs it out again. */
    public static synchronized void setTestIdentity(String platformName, String userId, String userName) {
        if (userId == null) {
            identities.remove(platformName);
        } else {
            identities.put(platformName, new String[]{userId, userName});
        }
    }

    /** {userId, userName}, or null when the platform has no identity. */
    static synchronized String[] identity(String platformName) {
        return identities.get(platformName);
    }
}
