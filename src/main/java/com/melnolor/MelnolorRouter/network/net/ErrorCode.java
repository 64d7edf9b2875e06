/*
 * Integer status codes for the network layer, kept as plain constants with no lookup or behaviour
 * of their own. They fall into numeric groups: connection-setup failures in 546-566, a block from
 * 4096 to 4101, a single 2001 code, Wi-Fi and rule-limit codes from 80 to 90, and IP-conflict
 * codes 11-13 and 21-23. The ERR_ codes run from -1 and 0 to 23. Some values appear in two groups,
 * such as 11 for both WAN_LAN_IP_CONFLICT and ERR_CLOUD_WAIT_IN_OL_UPG_SVR, so the number alone
 * does not tell which constant was meant, and one switch cannot list both as case labels.
 */
package com.melnolor.MelnolorRouter.network.net;

public class ErrorCode {
    /**
     * DHCP, PPPoE, gateway and internet-access failures spread over 546-566; their order here does
     * not follow their values.
     */
    public static final int CANNOT_ACCESS_INTERNET = 566;
    public static final int CANNOT_GET_IP_FROM_DHCP = 562;
    public static final int DHCP_INTERNAL_ERROR = 560;
    public static final int UNKNOW_ERROR = 546;
    public static final int PPPOE_SERVER_NOT_FOUND = 547;
    public static final int PPPOE_AUTH_FAILED = 549;
    public static final int PPP_IPCP_FAILED = 550;
    public static final int GATEWAY_UNREACHABLE = 565;
    public static final int CONNECT_PPPOE_TIMEOUT = 548;
    public static final int NO_DHCP_SERVER_FOUND = 561;
    /**
     * The 4096-4101 block starts at ERROR_UNKNOWN 4096; ERROR_COMPRESS_ENCRYPT_NOT_SUPPORTED is
     * 4100 although it is listed first.
     */
    public static final int ERROR_COMPRESS_ENCRYPT_NOT_SUPPORTED = 4100;
    public static final int ERROR_UNKNOWN = 4096;
    public static final int ERROR_TIMEOUT = 4097;
    public static final int ERROR_SOCKET_ERROR = 4098;
    public static final int ERROR_RELOGIN_FAILED = 4099;
    public static final int ERROR_ACCOUNT_NOT_VALID = 4101;
    /**
     * Stands alone at 2001, outside every other group.
     */
    public static final int MODULE_UNSUPPORTED = 2001;
    /**
     * Time-conflict and full-rule-table codes 87-90, right after the Wi-Fi codes 82-86 below.
     */
    public static final int LOVE_CONTROL_SET_TIME_CONFLICT = 87;
    public static final int QOS_RULE_FULL = 88;
    public static final int LOVE_CONTROL_RULE_FULL = 89;
    public static final int MAC_CONTROL_RULL_FULL = 90;

    /**
     * 82-86 cover the Wi-Fi network and signal settings; APP_RULE_FULL at 80 sits in the same
     * range.
     */
    public static final int Main_WIFI_NET_CLOSE = 82;
    public static final int WIFI_CHANNEL_IS_MANUAL = 83;
    public static final int SIGNAL_24_SET_FAILED = 84;
    public static final int SIGNAL_5_SET_FAILED = 85;
    public static final int SIGNAL_SET_FAILED = 86;
    public static final int APP_RULE_FULL = 80;
    /**
     * IP-conflict codes: tens digit 1 for WAN and 2 for SER, units digit 1 for LAN, 2 for guest
     * and 3 for VPN; the ERR_ codes below reuse 11-13 and 21-23.
     */
    public static final int WAN_VPN_IP_CONFLICT = 13;
    public static final int WAN_GUEST_IP_CONFLICT = 12;
    public static final int WAN_LAN_IP_CONFLICT = 11;
    public static final int SER_VPN_IP_CONFLICT = 23;
    public static final int SER_GUEST_IP_CONFLICT = 22;
    public static final int SER_LAN_IP_CONFLICT = 21;

    /**
     * 成功
     */
    public static final int ERR_NO_ERROR = 0;
    /**
     * 数据未注册
     */
    public static final int ERR_DATA_UNREGISTER = 1;
    /**
     * 数据解析失败
     */
    public static final int ERR_DATA_PARSE_FAILED = 2;
    /**
     * 数据打包失败
     */
    public static final int ERR_DATA_PACK_FAILED = 3;
    /**
     * 数据校验失败
     */
    public static final int ERR_DATA_CHECK_FAILED = 4;
    /**
     * 数据连接失败
     */
    public static final int ERR_DATA_LINK_FAILED = 5;
    /**
     * 连接云服务器失败
     */
    public static final int ERR_CLOUD_SVR_CON_FAIL = 6;
    /**
     * 云端认证账号错误
     */
    public static final int ERR_CLOUD_SVR_AUTH_FAIL = 7;
    /**
     * 已经是最新版本
     */
    public static final int ERR_CLOUD_NO_NEW_VERSION = 8;
    /**
     * 内存不足
     */
    public static final int ERR_CLOUD_MEMORY_NOT_ENOUGH = 9;
    /**
     * 正在进行升级
     */
    public static final int ERR_CLOUD_UPGRAD_Q_ING = 10;
    /**
     * 低速用户正在请求获取升级数据
     */
    public static final int ERR_CLOUD_WAIT_IN_OL_UPG_SVR = 11;
    /**
     * 其他带宽用户正在下载固件
     */
    public static final int ERR_CLOUD_FW_DOWNLOADING = 12;
    /**
     * 固件正在写入flash
     */
    public static final int ERR_CLOUD_WRITE_FW_TO_FLASH = 13;
    /**
     * 正在进行宽带测速
     */
    public static final int ERR_CLOUD_SPEED_TESTING = 14;
    /**
     * 云管理功能未开启
     */
    public static final int ERR_CLOUD_MANAGE_DISABLE = 15;
    /**
     * 命令失败
     */
    public static final int ERR_CLOUD_CMD_FAIL = 16;
    /**
     * UCLOUD繁忙
     */
    public static final int ERR_CLOUD_UCLOUD_BUSY = 17;
    /**
     * 数据未登录
     */
    public static final int ERR_DATA_NOT_LOGIN = 18;
    /**
     * 正在连接云服务器
     */
    public static final int ERR_CLOUD_CONNECTING_SVR = 19;
    /**
     * 没有当前策略版本
     */
    public static final int ERR_NO_CUR_POLICY_VERSION = 20;
    /**
     * 用户超过绑定路由器的限制个数
     */
    public static final int ERR_ACCOUNT_BIND_TOO_MANY_ROUTER = 21;
    /**
     * 升级失败
     */
    public static final int ERR_UPGRADE_FAILED = 22;
    /**
     * 升级速度过低
     */
    public static final int Err_UPGRADE_SPEED_LOW = 23;
    /**
     * 其他错误
     */
    public static final int ERR_COMMON_ERROR = -1;
}
