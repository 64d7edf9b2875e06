/*
 * Holds the protocol numbers, server endpoints, USB file-manager paths and result codes used by
 * the app's networking code, plus a few mutable static fields that act as process-wide state.
 * Everything is static, so callers read fields directly through Constants and its nested classes
 * without creating an instance. Compile-time constants here (static final primitives and Strings
 * with literal values) are copied into each class that uses them when that class is compiled, so
 * changing one means rebuilding its users. The non-final fields, such as HAS_5G, the USB strings
 * and keepPush, are plain static fields shared by all code in the process.
 */
package com.melnolor.MelnolorRouter.network.net;

import android.os.Environment;

/**
 * Declared final so it cannot be subclassed; it has no explicit constructor, so Java supplies a
 * public no-argument one.
 */
public final class Constants {
    //1------------PROTOCAL DATA MODULE------------

    /**
     * API版本
     */
    public static final int API_LEVEL = 2;

    /**
     * APP发布版本号
     */
    public static final String VERSION = "MelnolorApp1.0.0";

    /**
     * 云平台服务器地址和端口
     */
    public static final String cloud_host = "cloud.example";
    /**
     * Host and port are split into separate constants, so code that opens a connection must
     * combine them itself; both are inlined into callers at compile time.
     */
    public static final int cloud_port = 11821;

    /**
     * The push endpoint has its own host and port, separate from the cloud pair above.
     */
    public static final String push_host = "push.cloud.example";
    public static final int push_port = 1825;

    /**
     * 本地局域网通讯端口
     */
    public static final int local_port = 9000;

    /**
     * FB_IP gives a numeric address with a port, while FB_URL names a host by domain with the same
     * port 1024 plus a path, so a port change has to be made in both.
     */
    public static final String FB_HOST = "support.cloud.example";
    public static final String FB_IP = "http://203.0.113.10:1024";
    public static final String FB_URL = "http://support.cloud.example:1024/data/lua";
    public static final String FB_TYPE = "yonghu";
    /**
     * FB_SUCCESS is the Chinese text for "success", and FB_OVERTIME joins the ASCII word session
     * with the Chinese for "timeout"; String.equals against them matches only the exact same
     * characters.
     */
    public static final String FB_SUCCESS = "成功";
    public static final String FB_OVERTIME = "session超时";

    public static final String EXTRA_BUNDLE = "launcher";
    /**
     * Unlike the other URLs in this class, this one uses https.
     */
    public static final String PLUG_IN_UINIT_URL = "https://plugin.cloud.example";


    /**
     * 5G信号设备
     */
    public static boolean HAS_5G = true;

    /**
     * resp_code is an int 0, the same number as RespCode.resp_ok, which is a short; comparing the
     * two widens the short to int, so 0 == 0 holds either way.
     */
    public static final int resp_code = 0;

    /**
     * PhoneMac and UUID have no initializer and so start as null, unlike the USB strings below;
     * code that reads them before anything assigns them sees null.
     */
    public static String PhoneMac;
    public static String UUID;
    /**
     * These four are mutable static strings shared across the process; because they start as ""
     * rather than null, concatenating one into a request adds nothing instead of the text "null".
     */
    public static String USB_IP = "";
    public static String USB_STOK = "";
    public static String USB_COOKIE = "";
    public static String USB_CGI_STOK = "";

    /**
     * Evaluated once, when Constants is initialized; that happens on the first access to a
     * non-constant static member such as this one, while reading only inlined compile-time
     * constants does not trigger it.
     */
    public static final String SD_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    /**
     * Built from the same storage path as SD_PATH plus a fixed subfolder, but not final, so code
     * can redirect it at run time while SD_PATH stays fixed; the folder itself is not created
     * here.
     */
    public static String CACHE_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/MyMesh/download";

    /**
     * These are paths only, with no scheme or host, so a caller must put a base address in front;
     * the two download entries hold identical text and both end in path= so a file path can be
     * appended as the query value.
     */
    public static final String USB_DOWNLOAD_URL = "/admin/datamanager/download?path=";
    public static final String USB_DOWNLOAD_STRING = "/admin/datamanager/download?path=";
    public static final String USB_LIST_URL = "/admin/datamanager/usblist";
    public static final String USB_EJECT_URL = "/admin/datamanager/usbeject";
    public final static String VER_PSW = "VER_PSW_PLACEHOLDER";

    /**
     * Numbered consecutively from 0 to 10 with each value used once, and 0 means no error; a
     * received code outside 0–10 matches none of them.
     */
    public static final class UsbErrorCode {
        public static final int USB_NO_ERROR = 0;
        public static final int USB_AUTH_FAILED = 1;
        public static final int USB_OVERTIME = 2;
        public static final int USB_NO_DIRECTORY = 3;
        public static final int USB_INVALID_REQUEST = 4;//无效请求
        public static final int USB_SAME_NAME = 5;//存在同名无法移动
        public static final int USB_OPERATION_FAILED = 6;//操作失败
        public static final int USB_OPERATION_NOT_SUPPORTED = 7;//不支持的操作
        public static final int USB_NO_STORAGE_DEVICE = 8;
        public static final int USB_DEVICE_IS_BEING_USED = 9;
        public static final int USB_FIEL_WAS_BEEN_REMOVED_OR_DAMAGED = 10;
    }

    /**
     * Operation codes are decimal digit strings rather than ints, so they can go straight into
     * request text; HTTP_REQUEST_MIN is "0" and the rest run from "1" to "6".
     */
    public static final class UsbOp {
        public static final String HTTP_REQUEST_MIN = "0";
        public static final String HTTP_REQUEST_DIR = "1";
        public static final String HTTP_REQUEST_COPY = "2";
        public static final String HTTP_REQUEST_MOVE = "3";
        public static final String HTTP_REQUEST_DELETE = "4";
        public static final String HTTP_REQUEST_NEW_DIR = "5";
        public static final String HTTP_REQUEST_RENAME = "6";
    }

    /**
     * Type tags compared as text, so a match has to be exact.
     */
    public static final class UsbRespCode {
        public static final String PART_TYPE = "part";
        public static final String DIR_TYPE = "dir";
        public static final String REG_TYPE = "reg";
    }

    /**
     * "fdel" contains "del", so a check using contains or endsWith on DEL would also accept the
     * failure code FDEL; only equals tells them apart.
     */
    public static final class UsbEjectRespCode {
        public static final String DEL = "del";
        public static final String FDEL = "fdel"; //删除失败
    }

    /**
     * Only the odd values 1, 3 and 5 are used, so this is not a dense range; an incoming 2 or 4
     * matches none of them.
     */
    public static final class VaOperation {
        // 用于区别后台的三个操作
        public static final int REGISTER = 1;
        public static final int FORGET_PASSWORD = 3;
        public static final int MODIFY_PASSWORD = 5;
    }

    /**
     * Values 0, 1 and 2 in declaration order; any other int matches none of them.
     */
    public static final class ConnectionType {
        public static final int DYNAMIC_IP = 0;
        public static final int STATIC_IP = 1;
        public static final int PPPOE = 2;
    }

    /**
     * UNKNOWN is 4 and sits between WINDOWSPHONE and PC, so it is neither the last nor the highest
     * value; a test like type >= UNKNOWN would also catch PC (5) and ROUTER (6).
     */
    public static final class HostType {
        public static final int ANDROID = 0;
        public static final int IPAD = 1;
        public static final int IPHONE = 2;
        public static final int WINDOWSPHONE = 3;
        public static final int UNKNOWN = 4;
        public static final int PC = 5;
        public static final int ROUTER = 6;
    }

    /**
     * Two states: 0 for unblocked and 1 for blocked.
     */
    public static final class HostBlock {
        public static final int UNBLOCK = 0;
        public static final int BLOCK = 1;
    }

    /**
     * Direction selector: 0 picks the download limit and 1 the upload limit.
     */
    public static final class SpeedLimit {
        public static final int DOWNLOAD_LIMIT = 0;
        public static final int UPLOAD_LIMIT = 1;
    }

    /**
     * Result codes are shorts; resp_data_empty is -100, well away from the small positive errors,
     * so a test such as code > 0 catches the server and data errors but neither ok nor the empty
     * case.
     */
    public static final class RespCode {
        public static final short resp_ok = 0;
        public static final short resp_server_exception = 1;//服务器忙
        public static final short resp_data_error = 2;//数据错误
        public static final short resp_data_empty = -100;//数据为空
    }

    /**
     * Ordinals follow declaration order, from CL_UNKNOW at 0 up to CL_MAX at 8; if numbers are
     * mapped to these by ordinal or values(), inserting or reordering a constant shifts every
     * later number.
     */
    public enum DeviceType {
        CL_UNKNOW,
        CL_MONITOR_SRV,
        CL_DISP_SRV,
        CL_DEV_SRV,
        CL_WEB_SRV,
        CL_APP_SRV,
        CL_ROUTE,
        CL_APP,
        CL_MAX
    }

    /**
     * ERR_NO_ERROR has ordinal 0 and ERR_MAX ordinal 29, and the same ordering rule as DeviceType
     * applies; values()[n] for any n outside 0–29 throws ArrayIndexOutOfBoundsException.
     */
    public enum ResponseCode {
        ERR_NO_ERROR,
        ERR_UNSUPPORT_VER,
        ERR_AUTH_FAILED,
        ERR_ROUTER_CONN_FAILED,
        ERR_ROUTER_IS_OFFLINE,
        ERR_VA_CODE_MISMATCH,
        ERR_VA_CODE_TIMEOUT,
        ERR_USER_NON_EXIST,
        ERR_USER_EXISTS,
        ERR_MYSQL_FAILED,
        ERR_REDIS_FAILED,
        ERR_LAST_VA_CODE_STILL_VALID,
        ERR_ADD_MSG_FAILED,
        ERR_PUBLISH_FAILED,
        ERR_ROUTER_AUTH_LOCKED,
        ERR_ROUTER_DEL_SN_FAILED,
        ERR_APP_NO_NEW_VER,
        ERR_ONE_HOUR_SMS_OVERFLOW,
        ERR_OTHER_APP_ONLINE,
        ERR_EMAIL_IS_UPPER,
        ERR_ONE_DAY_SMS_OVERFLOW,
        ERR_NO_CUR_USER,
        ERR_ACCOUNT_BIND_CNT_OVERFLOW,
        ERR_DEVICE_IS_BINDED,
        ERR_MESH_NEW_DEVICE_IS_ONLINE,
        ERR_SHARE_ACCOUNT_CNT_OVER_FLOW,
        ERR_ACCOUNT_HAD_PERMISSION,
        ERR_OTHER_APP_MANAGE,
        ERR_OLD_APP_MANAGE,
        ERR_MAX
    }

    /**
     * Command numbers are shorts written partly in decimal and partly in hex, for example 0xEA is
     * 234 and 0x14c is 332, so search for both forms when checking a new number for a clash.
     */
    public static final class CMD {
        /**
         * FAIL is 1, below every other command here, the lowest of which is 14.
         */
        public static final short FAIL = 1; //失败

        /**
         * Most request/answer pairs use consecutive numbers with the answer one above the request,
         * as 101 and 102 do here.
         */
        public static final short CMD_ECHO_Q = 101; //连接测试
        public static final short CMD_ECHO_A = 102;

        public static final short ROUTER_LIST_Q = 201;//路由器列表
        public static final short ROUTER_LIST_A = 202;

        public static final short BIND_ROUTE_Q = 211; //绑定路由器
        public static final short BIND_ROUTE_A = 212;

        /**
         * 213 follows BIND_ROUTE_A at 212 and has no matching answer constant.
         */
        public static final short DIRECT_INFO = 213; //获取局域网通信信息


        /**
         * The auth block 14 to 17 and the encrypt block 18 to 21 each run Q, A, K, L in order, so
         * every group of four is consecutive.
         */
        public static final short APP_CLOUD_AUTH_Q = 14; //广域网鉴权请求
        public static final short APP_CLOUD_AUTH_A = 15;
        public static final short APP_CLOUD_AUTH_K = 16; //广域网鉴权确认
        public static final short APP_CLOUD_AUTH_L = 17; //广域网通道密钥

        public static final short APP_ENCRYPT_Q = 18; //广域网加密通道启动
        public static final short APP_ENCRYPT_A = 19;
        public static final short APP_ENCRYPT_K = 20;
        public static final short APP_ENCRYPT_L = 21; // 传输密钥

        /**
         * Deletion uses 246 and 247, just above VA_EMAIL_RESP at 241 and the password pair at 242
         * and 243.
         */
        public static final short APP_SN_LIST_DEL_Q = 246; // 删除sn
        public static final short APP_SN_LIST_DEL_A = 247;

        /**
         * 0xEA and 0xEB are 234 and 235; WHERE_ROUTER below uses 0xE8 and 0xE9, which are 232 and
         * 233.
         */
        public static final short APP_DIRECT_AUTH_Q = 0xEA; // 局域网认证
        public static final short APP_DIRECT_AUTH_A = 0xEB;

        public static final short WHERE_ROUTER_Q = 0xE8;
        public static final short WHERE_ROUTER_A = 0xE9;

        /**
         * 0x14c through 0x151 are 332 to 337, six consecutive values: query and answer, then add
         * and delete, each followed by its success code.
         */
        public static final short APP_SHARED_ACCOUNT_Q = 0x14c;
        public static final short APP_SHARED_ACCOUNT_A = 0x14d;
        public static final short APP_SHARED_ACCOUNT_ADD = 0x14e;
        public static final short APP_SHARED_ACCOUNT_ADD_SUC = 0x14f;
        public static final short APP_SHARED_ACCOUNT_DEL = 0x150;
        public static final short APP_SHARED_ACCOUNT_DEL_SUC = 0x151;

        /**
         * This group is not one apart throughout: CMD_APNS_UNREGISTER is 267 but its answer is
         * 281, and CMD_APNS_MSG_PUSH is 268 with its response at 275, so an answer code cannot be
         * found by adding one.
         */
        public static final short CMD_APNS_REGISTER_Q = 265;
        public static final short CMD_APNS_REGISTER_A = 266;
        public static final short CMD_APNS_UNREGISTER = 267;
        public static final short CMD_APNS_UNREGISTER_A = 281;
        public static final short CMD_APNS_MSG_PUSH = 268;
        public static final short CMD_APNS_MSG_PUSH_RESP = 275;

        /**
         * 282 to 285, starting one above CMD_APNS_UNREGISTER_A at 281.
         */
        public static final short ACCOUNT_CONFIG_Q = 282;
        public static final short ACCOUNT_CONFIG_A = 283;
        public static final short ACCOUNT_CONFIG_U = 284;
        public static final short ACCOUNT_CONFIG_K = 285;

        /**
         * 261 and 262 sit just below the push group that starts at 265.
         */
        public static final short APP_NEW_VER_Q = 261;
        public static final short APP_NEW_VER_A = 262;

        /**
         * 236 to 243 cover the SMS, SMS-match, email and password-update pairs in one consecutive
         * run.
         */
        public static final short VA_SMS_REQ = 236; //短信验证
        public static final short VA_SMS_RESP = 237;

        public static final short VA_SMS_MATCH_REQ = 238;
        public static final short VA_SMS_MATCH_RESP = 239;

        public static final short VA_EMAIL_REQ = 240; //邮件验证
        public static final short VA_EMAIL_RESP = 241;

        public static final short VA_UPDATE_PASSWORD_REQ = 242; //修改密码
        public static final short VA_UPDATE_PASSWORD_RESP = 243;

        /**
         * 0x129 to 0x12c are 297 to 300, so the login and mesh-bind pairs are consecutive.
         */
        public static final short APP_THIRD_PARTY_LOGIN_Q = 0x129;
        public static final short APP_THIRD_PARTY_LOGIN_A = 0x12a;

        public static final short MESH_BIND_ROUTE_Q = 0x12b;
        public static final short MESH_BIND_ROUTE_A = 0x12c;
    }

    /**
     * Each name holds two decimal fields, and the value packs them into its high and low bytes:
     * PROTOBUF0510 is 0x050A (high byte 5, low byte 10) and PROTOBUF1000 is 0x0A00 (high byte 10).
     * The digits in a name therefore match the hex digits only while both fields are below 10.
     */
    public static final class ProtoBuf {

        /**
         * 0xffff does not fit in a short, so the cast is required and the stored value is -1; the
         * other casts apply to values that already fit and change nothing.
         */
        public static final short PROTOCAL_NULL = (short) 0xffff;
        public static final short PROTOBUF0001 = (short) 0x0001;
        public static final short PROTOBUF0100 = (short) 0x0100;
        public static final short PROTOBUF0101 = (short) 0x0101;
        public static final short PROTOBUF0102 = (short) 0x0102;
        public static final short PROTOBUF0103 = (short) 0x0103;
        public static final short PROTOBUF0104 = (short) 0x0104;
        public static final short PROTOBUF0105 = (short) 0x0105;
        public static final short PROTOBUF0106 = (short) 0x0106;
        public static final short PROTOBUF0107 = (short) 0x0107;

        public static final short PROTOBUF0200 = (short) 0x0200;
        public static final short PROTOBUF0201 = (short) 0x0201;

        /**
         * The same packing with low bytes above 9: 0x12 is 18, 0x14 is 20, and so on up to 0x36
         * for 54.
         */
        public static final short PROTOBUF0318 = (short) 0x0312;
        public static final short PROTOBUF0320 = (short) 0x0314;
        public static final short PROTOBUF0324 = (short) 0x0318;
        public static final short PROTOBUF0328 = (short) 0x031C;
        public static final short PROTOBUF0332 = (short) 0x0320;
        public static final short PROTOBUF0353 = (short) 0x0335;
        public static final short PROTOBUF0354 = (short) 0x0336;



        /**
         * 0x58 is 88, so this is high byte 3, low byte 88.
         */
        public static final short PROTOBUF0388 = (short) 0x0358;

        public static final short PROTOBUF0400 = (short) 0x0400;
        public static final short PROTOBUF0401 = (short) 0x0401;
        public static final short PROTOBUF0402 = (short) 0x0402;

        public static final short PROTOBUF0500 = (short) 0x0500;
        public static final short PROTOBUF0501 = (short) 0x0501;
        public static final short PROTOBUF0502 = (short) 0x0502;
        public static final short PROTOBUF0503 = (short) 0x0503;
        public static final short PROTOBUF0504 = (short) 0x0504;
        public static final short PROTOBUF0505 = (short) 0x0505;
        public static final short PROTOBUF0506 = (short) 0x0506;
        public static final short PROTOBUF0507 = (short) 0x0507;
        public static final short PROTOBUF0509 = (short) 0x0509;
        public static final short PROTOBUF0510 = (short) 0x050A;

        public static final short PROTOBUF0600 = (short) 0x0600;
        public static final short PROTOBUF0601 = (short) 0x0601;
        public static final short PROTOBUF0602 = (short) 0x0602;
        public static final short PROTOBUF0603 = (short) 0x0603;
        public static final short PROTOBUF0604 = (short) 0x0604;
        public static final short PROTOBUF0605 = (short) 0x0605;

        public static final short PROTOBUF0700 = (short) 0x0700;
        public static final short PROTOBUF0701 = (short) 0x0701;
        public static final short PROTOBUF0702 = (short) 0x0702;
        public static final short PROTOBUF0703 = (short) 0x0703;
        public static final short PROTOBUF0704 = (short) 0x0704;
        public static final short PROTOBUF0705 = (short) 0x0705;

        public static final short PROTOBUF0806 = (short) 0x0806;
        public static final short PROTOBUF0807 = (short) 0x0807;

        public static final short PROTOBUF0900 = (short) 0x0900;
        public static final short PROTOBUF0901 = (short) 0x0901;
        public static final short PROTOBUF0902 = (short) 0x0902;
        public static final short PROTOBUF0903 = (short) 0x0903;
        public static final short PROTOBUF0904 = (short) 0x0904;
        public static final short PROTOBUF0905 = (short) 0x0905;
        public static final short PROTOBUF0906 = (short) 0x0906;
        public static final short PROTOBUF0907 = (short) 0x0907;
        public static final short PROTOBUF0908 = (short) 0x0908;
        public static final short PROTOBUF0909 = (short) 0x0909;
        public static final short PROTOBUF0910 = (short) 0x090A;
        public static final short PROTOBUF0911 = (short) 0x090B;
        public static final short PROTOBUF0912 = (short) 0x090C;
        /**
         * From here the high byte passes 9, so 10 becomes 0x0A and 11 becomes 0x0B.
         */
        public static final short PROTOBUF1000 = (short) 0x0A00;
        public static final short PROTOBUF1001 = (short) 0x0A01;
        public static final short PROTOBUF1002 = (short) 0x0A02;
        public static final short PROTOBUF1003 = (short) 0x0A03;

        public static final short PROTOBUF1100 = (short) 0x0B00;
        public static final short PROTOBUF1101 = (short) 0x0B01;
        public static final short PROTOBUF1102 = (short) 0x0B02;
        public static final short PROTOBUF1103 = (short) 0x0B03;
        public static final short PROTOBUF1104 = (short) 0x0B04;
        public static final short PROTOBUF1105 = (short) 0x0B05;
        public static final short PROTOBUF1106 = (short) 0x0B06;

        public static final short PROTOBUF1200 = (short) 0x0C00;
        public static final short PROTOBUF1201 = (short) 0x0C01;
        public static final short PROTOBUF1202 = (short) 0x0C02;

        public static final short PROTOBUF1300 = (short) 0x0D00;
        public static final short PROTOBUF1301 = (short) 0x0D01;
        public static final short PROTOBUF1302 = (short) 0x0D02;
        public static final short PROTOBUF1303 = (short) 0x0D03;

        public static final short PROTOBUF1400 = (short) 0x0E00;

        public static final short PROTOBUF1500 = (short) 0x0F00;
        public static final short PROTOBUF1501 = (short) 0x0F01;
        public static final short PROTOBUF1502 = (short) 0x0F02;
        public static final short PROTOBUF1503 = (short) 0x0F03;
        public static final short PROTOBUF1504 = (short) 0x0F04;
        public static final short PROTOBUF1505 = (short) 0x0F05;
        /**
         * PROTOBUF1600 is 0x1000 because 16 in decimal is 0x10 in the high byte.
         */
        public static final short PROTOBUF1600 = (short) 0x1000;
        public static final short PROTOBUF1601 = (short) 0x1001;
        public static final short PROTOBUF1602 = (short) 0x1002;
        public static final short PROTOBUF1603 = (short) 0x1003;
        public static final short PROTOBUF1604 = (short) 0x1004;
        public static final short PROTOBUF1605 = (short) 0x1005;
        public static final short PROTOBUF1606 = (short) 0x1006;

        public static final short PROTOBUF1700 = (short) 0x1100;
        public static final short PROTOBUF1701 = (short) 0x1101;
        public static final short PROTOBUF1702 = (short) 0x1102;
        public static final short PROTOBUF1703 = (short) 0x1103;
        public static final short PROTOBUF1704 = (short) 0x1104;
        public static final short PROTOBUF1705 = (short) 0x1105;
        public static final short PROTOBUF1706 = (short) 0x1106;
        public static final short PROTOBUF1707 = (short) 0x1107;

        public static final short PROTOBUF1800 = (short) 0x1200;
        public static final short PROTOBUF1801 = (short) 0x1201;
        public static final short PROTOBUF1802 = (short) 0x1202;
        public static final short PROTOBUF1803 = (short) 0x1203;
        public static final short PROTOBUF1804 = (short) 0x1204;
        public static final short PROTOBUF1805 = (short) 0x1205;
        public static final short PROTOBUF1806 = (short) 0x1206;
        public static final short PROTOBUF1807 = (short) 0x1207;
        public static final short PROTOBUF1808 = (short) 0x1208;

        public static final short PROTOBUF1900 = (short) 0x1300;
        public static final short PROTOBUF1901 = (short) 0x1301;
        public static final short PROTOBUF1902 = (short) 0x1302;
        public static final short PROTOBUF1903 = (short) 0x1303;
        public static final short PROTOBUF1904 = (short) 0x1304;
        public static final short PROTOBUF1905 = (short) 0x1305;

        public static final short PROTOBUF2000 = (short) 0x1400;
        public static final short PROTOBUF2001 = (short) 0x1401;
        public static final short PROTOBUF2002 = (short) 0x1402;

        public static final short PROTOBUF2100 = (short) 0x1500;
        public static final short PROTOBUF2101 = (short) 0x1501;

        public static final short PROTOBUF2200 = (short) 0x1600;
        public static final short PROTOBUF2201 = (short) 0x1601;
        public static final short PROTOBUF2202 = (short) 0x1602;
        public static final short PROTOBUF2203 = (short) 0x1603;
        public static final short PROTOBUF2204 = (short) 0x1604;
        public static final short PROTOBUF2205 = (short) 0x1605;

        public static final short PROTOBUF2300 = (short) 0x1700;
        public static final short PROTOBUF2301 = (short) 0x1701;
        public static final short PROTOBUF2302 = (short) 0x1702;
        public static final short PROTOBUF2303 = (short) 0x1703;
        public static final short PROTOBUF2304 = (short) 0x1704;
        public static final short PROTOBUF2305 = (short) 0x1705;
        public static final short PROTOBUF2306 = (short) 0x1706;
        public static final short PROTOBUF2307 = (short) 0x1707;
        public static final short PROTOBUF2308 = (short) 0x1708;
        public static final short PROTOBUF2309 = (short) 0x1709;

        /**
         * 2310 to 2316 continue the 0x17 group with low bytes 0x0A to 0x10, that is 10 to 16.
         */
        public static final short PROTOBUF2310 = (short) 0x170A;
        public static final short PROTOBUF2311 = (short) 0x170B;
        public static final short PROTOBUF2312 = (short) 0x170C;
        public static final short PROTOBUF2313 = (short) 0x170D;
        public static final short PROTOBUF2314 = (short) 0x170E;
        public static final short PROTOBUF2315 = (short) 0x170F;
        public static final short PROTOBUF2316 = (short) 0x1710;

        /**
         * The highest value here is 0x1801, well under the short maximum of 0x7FFF, so
         * PROTOCAL_NULL is the only negative code in this class.
         */
        public static final short PROTOBUF2400 = (short) 0x1800;
        public static final short PROTOBUF2401 = (short) 0x1801;
    }

    /**
     * Three link kinds with ordinals 0 to 2; they carry no numeric value beyond the ordinal.
     */
    public enum LinkType {
        CLOUD_ACCOUNT_LINK,
        CLOUD_DIRECT_LINK,
        LOCAL_LINK
    }

    /**
     * Ordinal and compareTo follow the order declared here, from PREPARING to UPGRADE_STARTED, so
     * moving a constant changes any ordering comparison.
     */
    public enum FirmwareUpdateStatus {
        PREPARING,
        WAITING,
        DOWNLOADING,
        UPGRADE_STARTED
    }

    /**
     * These web endpoints share one host over plain http, and each path ends in a /v1 segment, so
     * a version change touches every entry; DOWNLOAD_SITE is on a different host and has no
     * version segment.
     */
    public static final String AD_REQUEST_URL = "http://api1.cloud.example/app/ad/new_product/v1";
    public static final String BUY_ROUTER_URL = "http://api1.cloud.example/app/purchase_link/router/v1";
    public static final String BUY_SIGNAL_AMPLIER_URL = "http://api1.cloud.example/app/purchase_link/wireless_signal_amplifier/v1";
    public static final String BUY_USB_URL = "http://api1.cloud.example/app/purchase_link/usb/v1";
    public static final String BUY_NOVA_URL = "http://api1.cloud.example/app/purchase_link/nova/v1";
    public static final String MESH_CLOUD_SUPPORT_TYPE = "http://api1.cloud.example/app/display_document/supported_cloud_manage_router/v1";
    public static final String MESH_SUPPORT_TYPE = "http://api1.cloud.example/app/display_document/supported_router/v1";
    public static final String COMMON_PROBLEM = "http://api1.cloud.example/app/display_document/common_problem/v1";
    public static final String DOWNLOAD_SITE="http://download.cloud.example/down/app";


    /**
     * Starts false and is a plain mutable static, so any write changes it for every reader in the
     * process.
     */
    public static boolean keepPush = false;
}
