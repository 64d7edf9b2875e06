// Stand-in for ShareSDK (not served by any registry): the signed-in user of a platform.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformDb {

    private final String platform;
    private final String userId;
    private final String userName;

    PlatformDb(String platform, String userId, String userName) {
        this.platform = platform;
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /** No avatar here. */
    public String getUserIcon() {
        return "";
    }

    /** The user as a JSON object text. */
    public String exportData() {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("platform", platform);
        data.put("userID", userId);
        data.put("nickname", userName);
        return new JSONObject(data).toString();
    }
}
