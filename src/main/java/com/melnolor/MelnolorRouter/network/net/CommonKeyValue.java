/*
 * Public static string constants, grouped by the section comments. Fields named with Dir hold
 * group names and the others hold key names or values used under them. None are final, so any code
 * can reassign them at run time.
 */
package com.melnolor.MelnolorRouter.network.net;

public class CommonKeyValue {

    /**
     * Paired with changeMainFragmentKey below.
     */
    public static String MainFragmentdir="MainFragment";
    public static String changeMainFragmentKey="changeMainFragmentKey";
    /*****************************登陆************************/
    public static String usbLoginDir="usblogin";
    public static String usbLoginPwdkey="pwd";
    /****************************管理路由器********************/
    public static String ManageSnDir="login";
    public static String lastManageSnkey="sn";
    public static String lastManageMeshIdkey="mesh_id";
    public static String lastManageSsid="last_ssid";
    /************************分享列表缓存******************/
    public static String ManageShareDir="shareaccount";
    /**************************华为token的保存***********************/
    public static String TokenDir ="token";
    public static String hwToken = "huawei";
    /************************云账号信息相关******************/
    public static String CloudInfoDir="cloud_login";
    public static String CloudInfoAccount="username";
    public static String CloudInfoPass ="password";
    public static String CloudInfoIcon ="usericon";
    public static String ThridNiceName="niceName";
    /************************三方账户账号问题******************/
    public static String JSON_OF_QUESTION_DIR = "questionDir";
    public static String QUESTION_KEY= "question";
    /************************广告是否相应******************/
    public static String SHOW_AD_FLAG = "ad";
    public static String AD_ID="id";
    /**************************云账号下路由器缓存***********************/
    public static String CloudRoutersCache="routersCache";

}
