/*
 * Plain holder of device identity values in public fields, with defaults given only for sn and
 * product_module; WifiInfo pairs an enable flag with an SSID.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import java.util.HashMap;

public class Protocal1Parser extends BaseProtocalParser{

	/**
	 * Stays "default" until something assigns it.
	 */
	public String sn = "default";
	public String vendor;// 代理商标识
	public String fw_version;// 固件版本
	public String product_module = "000000000";// 产品模块
	public HashMap<String,Object>features;//产品功能
	public String product_name;// 产品名
	public int api_level;
	/**
	 * A boxed Boolean, so it starts as null rather than false.
	 */
	public Boolean product_module_Judge;//是否有产品模块
	public String wifiWorkmodel; //工作模式
	/**
	 * An int rather than a boolean; nothing here limits its values.
	 */
	public int empty_password;   //是否有默认密码
	public String SsidCloud; //ssid云端改名
	public String unit;

	public static class WifiInfo {
		public boolean enable;
		public String ssid;

		public WifiInfo(boolean enable, String ssid) {
			this.enable = enable;
			this.ssid = ssid;
		}
	}
}
