/*
 * Checks text typed into forms: subnet masks, IPv4 addresses and subnets, MAC addresses,
 * passwords, SSIDs, email addresses, mobile numbers, host names, URLs and bandwidth values. Most
 * methods test a string against a regular expression and length bounds, then return a boolean.
 * Several also show a CustomToast message that names the failure, so calling them has a visible
 * side effect. Some checks reuse others: VerifyAccount and VerifyFeedbackContact call VerifyEmail
 * and VerifyMobileNum, and VerifyIPInLan turns dotted quads into numbers through ipToLong before
 * its subnet arithmetic. No state is kept between calls.
 */
package com.melnolor.MelnolorRouter.util;

import android.content.Context;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DetectedDataValidation {

    /**
     * Results of VerifyIPInLan, tested in declaration order, so a mismatched subnet is reported
     * before a network or broadcast address.
     */
    public enum IpError{
        IP_GATEWAY_NOT_MATCH,
        NETWORK_ADDRESS,
        BROADCAST_ADDRESS,
        NO_ERROR
    }
    /**
     * Returns whether a userName is valid or not.
     * */

    public static boolean VerifyAccount(String account) {
        // An account is accepted if it passes either the mobile-number rule or the email rule;
        // null fails both.
        return VerifyMobileNum(account) || VerifyEmail(account);
    }

    /**
     * Returns whether a mask is valid or not.
     * */
    public static boolean VerifyMask(String mask) {
        if (null == mask) {
            return false;
        }
        String strPatternMask =
                "^(255|254|252|248|240|224|192|128)\\.0\\.0\\.0$|^(255\\.(254|252|248|240|224|192|128|0)\\.0\\.0)$|^(255\\.255\\.(254|252|248|240|224|192|128|0)\\.0)$|"
             + "^(255\\.255\\.255\\.(248|240|224|192|128|0))$";

        if (Pattern.matches(strPatternMask, mask)) {
            return true;
        }
        return false;
    }

    /**
     * 子网掩码校验
     * @param mask
     * @return true:合法   false:非法
     *
     * 测试用例
     * 0. 255.255.255.252      返回true
     * 1. 255.254.255.0        返回false
     */
    public static boolean msVerifyMask(String mask) {
        if (null == mask) {
            return false;
        }
        String strPatternMask =
                "^(255|254|252|248|240|224|192)\\.0\\.0\\.0$|^(255\\.(254|252|248|240|224|192|128|0)\\.0\\.0)$|^(255\\.255\\.(254|252|248|240|224|192|128|0)\\.0)$|"
                + "^(255\\.255\\.255\\.(252|248|240|224|192|128|0))$";

        if (Pattern.matches(strPatternMask, mask)) {
            return true;
        }
        return false;
    }


    /**
     * Returns whether a RouterId is valid or not.
     * An RouterId consist of 7-17 characters(letters/numbers/underscore).
     * */
    public static boolean VerifyRouterId(String RouterId) {
        if (null == RouterId) {
            return false;
        }

        //7~17位由字母、数字或下划线组成
        String idRegex = "^\\w{7,17}$";
        // \w covers letters, digits and underscore, so "router_01" (9 chars) passes and "abc-123x"
        // fails on the hyphen.
        Pattern pattern = Pattern.compile(idRegex);  
        Matcher isNum = pattern.matcher(RouterId);  
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

    /**
     * Returns whether a router password is valid or not.
     * A router password can consists of 8-16 non-space characters(letters/numbers/underscore).
     * */
    public static boolean VerifyRouterPassword(String RouterPassword) {
        if (null == RouterPassword) {
            return false;
        }

        //8~16位由字母、数字或下划线组成
        String idRegex = "^[\\w_]{8,16}$";
        Pattern pattern = Pattern.compile(idRegex);  
        Matcher isNum = pattern.matcher(RouterPassword);  
        if( !isNum.matches() ){	
            return false;
        }
        return true;
    }
    
    /**
     * Length is counted in bytes of the platform default charset, not characters, and a null pwd
     * throws rather than returning false.
     */
    public static boolean VerifyPassword(String pwd){
    	int length = pwd.getBytes().length;
    	if(length < 5 || length > 32){
    		return false;
    	}
    	//首尾空格
    	String pwdRegex = "^\\s+|\\s+$";
    	// find() with the alternation rejects the password if it has whitespace at either end;
    	// inner spaces are allowed.
    	Pattern pattern = Pattern.compile(pwdRegex);
    	Matcher m = pattern.matcher(pwd);
    	if(m.find()){
    		return false;
    	}
    	//是否存在中文
    	pwdRegex = "[^\\x00-\\x80]";
    	pattern = Pattern.compile(pwdRegex);
    	m = pattern.matcher(pwd);
    	if(m.find()){
    		return false;
    	}
		return true;
    	
    }

    /**
     * Returns whether a Mobile Phone Number is valid or not.
     * An MobilePhone Number is consist of 11 numbers.
     * */
    public static boolean VerifyMobileNum(String mobileNum){
        if(null == mobileNum){
            return false;
        }
        Pattern p = Pattern.compile("^1\\d{10}$");
        Matcher m = p.matcher(mobileNum);
        if(m.matches()){
            return true;
        }
        return false;
    }

	/**
	 * Returns whether an email is valid or not.
     *
     * 不允许为空
     * 必须包含@
	 * 不超过64字符
	 * 必须包含有且只有一个@符号
	 * @符号两边都必须存在其他字符
	 * @符号右边必须存在包含点字符
	 * 点字符前后都必须存在字符
	 * not allow Chinese character
	 * */
    public static boolean VerifyEmail(String email) {
    	if (email == null){
            return false;
        }
    	// 1.判断是否包含@
        if (!email.contains("@")) {
        }

        // 2.判断@符号左右两边是否存在字符
        String[] mail = email.split("@");
        Pattern pattern;
        
        // split("@") drops trailing empty strings, so "a@" yields one part and "a@b@c" three; both
        // fail the count of two. "x@mail." splits its domain into just ["mail"] and fails the dot
        // rule, while "x@.com" gives an empty label caught by hasEmptyDomain.
        if(	mail.length != 2 || //左右两边必须存在字符
        	mail[0].length() <= 0 ||
        	mail[1].length() <= 0 ||
        	email.length() > 64 ||
        	mail[1].split("\\.").length < 2 || //@后必须包含.
            hasEmptyDomain(mail[1].split("\\.")) //.前后必须是字符
        ){	
        	return false;
        }
        else
        {   //使用Email合法字符集校验
			// Only reached after the structural checks. The local part uses the allowed
			// punctuation set, and each domain label is 1-63 letters, digits or hyphens that
			// starts and ends with a letter or digit.
			pattern = Pattern.compile("^[a-zA-Z0-9.!#$%&'*+\\\\/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*$");
			Matcher matcher = pattern.matcher(email);
			return matcher.matches();
        }
    }

    /**
     * Returns whether a cloud password is valid or not.
     * A cloud password consists of 6-32 characters.
     * */
    public static boolean VerifyCloudPassword(String pwd) {
        // Length is in chars, not bytes, unlike VerifyPassword.
        if(pwd == null){
            return false;
        } else if(pwd.length() < 6 || pwd.length() > 32){
            return false;
        } else {
            return true;
        }
    }
    
    public static boolean VerifyVaCode(String vaCode){
    	if(vaCode == null){
    		return false;
    	}
    	//6个数字
    	String idRegex = "^[\\d]{6}$";  
        Pattern pattern = Pattern.compile(idRegex);  
        Matcher Matcher = pattern.matcher(vaCode);  
        
        return Matcher.matches();
    }

    public static boolean VerifyPPPOE(String str){
        if(str == null){
            return false;
        }

        // The set that is forbidden is any non-ASCII char, backslash, ~ ; ' & " %, and any
        // whitespace. An empty string passes this find() but then fails the 1-128 length rule.
        String pwdRegex = "[^\\x00-\\x80]|[\\\\~;'&\"%\\s]";
        Pattern pattern = Pattern.compile(pwdRegex);
        Matcher m = pattern.matcher(str);
        if(m.find()){
            return false;
        }

        if(str.length() < 1 || str.length() > 128){
            return false;
        }
        return true;
    }

    /**
     *  Returns whether a EmptyField is valid or not.
     *  请看弹窗文案
     * */
    public static boolean VerifyEmptyField(Context context, int nameIds[], String editValues[]){
        boolean isValidate = true;

        if(editValues.length != nameIds.length){
        }
        // The arrays are read in parallel by index. Only the first empty value shows a toast built
        // from the string resource input and its field name, and the loop then stops.
        for(int i=0, length= editValues.length; i<length; i++){
            if(editValues[i].equals("")){
                isValidate = false;
                CustomToast.ShowCustomToast(context.getString(R.string.input, context.getString(nameIds[i])));
                break;
            }
        }

        return isValidate;
    }

    /**
     * 判断域名各段中是否存在空字符串
     */
    private static boolean hasEmptyDomain(String[] domain) {
        for (String s : domain) {
            if (s.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static boolean VerifySSID(String ssid, int length){

        if(ssid == null){
            return false;
        } else {
            // Counted in bytes of the default charset, so a multi-byte char uses up more than one
            // of the allowed length.
            int len = ssid.getBytes().length;
            if(len < 1 || len > length) return false;
        }
        return true;
    }

    public static boolean VerifySSIDPwd(String pwd){
        // An empty password is accepted outright. Otherwise it must be ASCII and 8-63 chars long.
        if(null == pwd) return false;
        //注意这里要过滤中文
        else if(pwd.equals("")) return true;
        else{
            String pwdRegex = "[^\\x00-\\x80]";
            Pattern pattern = Pattern.compile(pwdRegex);
            Matcher m = pattern.matcher(pwd);
            if(m.find()){
                return false;
            }

            if(pwd.length() < 8 || pwd.length() > 63) return false;
            else return true;
        }

    }

    /**
     * The do/while(false) is a block that break can leave early. isValid stays true only when no
     * check breaks out with false. An empty string passes, a null throws, and length is counted in
     * bytes (8-32).
     */
    public static boolean VerifySeetingGuideAllPassword(String password){
        boolean isValid = true;
        int len = password.getBytes().length;

        do{
            if(password.equals("")) break;
            if(len < 8 || len > 32) { isValid = false; break;}

            String pwdRegex = "^\\s+|\\s+$";
            Pattern pattern = Pattern.compile(pwdRegex);
            Matcher m = pattern.matcher(password);
            if(m.find()){
                isValid = false; break;
            }

            pwdRegex = "[^\\x00-\\x80]";
            pattern = Pattern.compile(pwdRegex);
            m = pattern.matcher(password);
            if(m.find()){
                isValid = false; break;
            }

        }while(false);

        return isValid;
    }

    /**
     * Same steps as VerifySeetingGuideAllPassword, but the byte range is 8-63.
     */
    public static boolean VerifySettingGuideWiFiPassword(String password){

        boolean isValid = true;
        int len = password.getBytes().length;

        do{
            if(password.equals("")) break;
            if(len < 8 || len > 63) { isValid = false; break;}

            String pwdRegex = "^\\s+|\\s+$";
            Pattern pattern = Pattern.compile(pwdRegex);
            Matcher m = pattern.matcher(password);
            if(m.find()){
                isValid = false; break;
            }

            pwdRegex = "[^\\x00-\\x80]";
            pattern = Pattern.compile(pwdRegex);
            m = pattern.matcher(password);
            if(m.find()){
                isValid = false; break;
            }

        }while(false);

        return isValid;
    }

    public static boolean VerifyHostName(String hostname){
        boolean isValid = false;
        int len;

        if(hostname == null){
            return isValid;
        }

        // find() on ^[\s]+$ matches only all-whitespace input, which gets the alias_invalid toast.
        // The empty string does not match here; it fails the length check instead and shows the
        // length toast.
        Pattern pattern = Pattern.compile("^[\\s]+$");
        Matcher m = pattern.matcher(hostname);
        if(m.find()){
            isValid = false;
            CustomToast.ShowCustomToast(R.string.alias_invalid);
            return isValid;
        }
        len = hostname.getBytes().length;
        if(len >= 1 && len <= 20) {
			isValid = true;
		}
		else {
			isValid = false;
			CustomToast.ShowCustomToast(R.string.alias_invalid_length);
		}

        return isValid;
    }

    /**
     * Feedback text must hold more than white space.
     */
    public static boolean VerifyFeedbackContent(String content) {
        if (content.trim().length() == 0) {
            CustomToast.ShowCustomToast(R.string.feedback_by_email_tip_empty_feedback);
            return false;
        }
        return true;
    }

    /**
     * The contact is optional; when given it is an email address or a mobile number.
     */
    public static boolean VerifyFeedbackContact(String contact) {
        // Null or empty contact is accepted, because the contact is optional. Anything else must
        // be an email or a mobile number, or the username-invalid toast is shown.
        if (contact == null || contact.length() == 0 || VerifyEmail(contact) || VerifyMobileNum(contact)) {
            return true;
        }
        CustomToast.ShowCustomToast(R.string.cloud_account_tip_username_invalid);
        return false;
    }

    public static boolean VerifyName(String name){
        boolean isValid = false;
        int len;

        // A null name returns false without a toast. Whitespace-only and out-of-range byte lengths
        // (1-20) each show their own message.
        if(name != null){
            Pattern pattern = Pattern.compile("^[\\s]+$");
            Matcher m = pattern.matcher(name);
            if(m.find()){
                isValid = false;
                CustomToast.ShowCustomToast(TenApplication.getApplication().getString(R.string.validation_tip_reenter_url));
                return isValid;
            }
            len = name.getBytes().length;

            if(len < 1 || len > 20){
                isValid = false;
                CustomToast.ShowCustomToast(TenApplication.getApplication().getString(R.string.validation_tip_length_err));
            } else isValid = true;

        }
        return isValid;
    }

    public static boolean VerifyUrl(String url){
        if(url == null){
            return false;
        }
        // 2-31 chars of letters, digits, hyphens and dots; "ab" passes and "a_b" fails.
        String regEx = "^[-.0-9a-zA-Z]{2,31}$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(url);
        return m.matches();
    }

    public static boolean VerifyHaveSameUrl(ArrayList<String> mUrls, String url){
        // Returns true when url is not yet in the list. contains uses equals, so the match is
        // case-sensitive.
        if(mUrls.contains(url)) {
            return false;
        }
        else{
            return true;
        }
    }

    public static boolean VerifyIP(String ip) {
        if (ip == null) {
            return false;
        }

        // The first octet must be 1-255 and the last 1-254, with no leading zeros. 0.x.x.x and
        // x.x.x.255 are rejected here, and the first-octet range is narrowed further below.
        String ipRegex = "^([1-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.(([0-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.){2}([1-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-4])$";
        Pattern pattern = Pattern.compile(ipRegex);
        Matcher matcher = pattern.matcher(ip);
        if (matcher.matches()) {
            String[] ipPart = ip.split("\\.");
            try {
                int firstPart = Integer.valueOf(ipPart[0]);
                // After the regex, 127.x.x.x and first octets 224-255 are still rejected, leaving
                // 1-126 and 128-223 valid.
                if (firstPart == 127) {
                    LogUtil.e("An IP address", "An IP address that begins with 127 is a loopback IP address. Adopt another value ranging from 1 through 223.");
                    return false;
                } else if (firstPart > 223) {
                    LogUtil.e("An IP address ", "An IP address that begins with %s is invalid. Adopt another value ranging from 1 through 223.");
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
            return true;
        }
        return false;
    }

    private static long ipToLong(String[] ipParts) {  
            long[] ip = new long[4];  
            for (int i = 0; i < 4; i++) {  
                ip[i] = Integer.parseInt(ipParts[i]);  
            }  
            return (ip[0] << 24) + (ip[1] << 16) + (ip[2] << 8) + ip[3];  
    }

    //检测内网设备地址
    public static IpError VerifyIPInLan(String gatewayIpAddress, String ipAddress, String ipMask) {
        // No format check runs here, so inputs should already have passed VerifyIP and a mask
        // check.
        String[] ipParts = ipAddress.split("\\.");

        String[] gwParts = gatewayIpAddress.split("\\.");
        String[] ipMaskParts = ipMask.split("\\.");

        long endIpAddr = ipToLong(ipParts);
        long gatewayIpAddr = ipToLong(gwParts);
        long ipMaskAddrs = ipToLong(ipMaskParts);

        //网络地址ANDing运算 (得到网络地址，只要看网络地址是否相等就可以判断是否同一网段)
        long netEndAddr = endIpAddr & ipMaskAddrs;
        long netGwAddr = gatewayIpAddr & ipMaskAddrs;
        //广播地址  ORing( 子网掩码 Not)

        long bcstEndAddr = (endIpAddr | (~ipMaskAddrs & (long)(Math.pow(2, 32) - 1)));
        long bcstGWAddr = (gatewayIpAddr | (~ipMaskAddrs & (long)(Math.pow(2, 32) - 1)));

        if((netEndAddr != netGwAddr) || (bcstEndAddr != bcstGWAddr)){
            return IpError.IP_GATEWAY_NOT_MATCH;
        }

        if((endIpAddr != (netEndAddr) && (gatewayIpAddr != netGwAddr))){//终端ip地址非网络地址
        }
        else{
            return IpError.NETWORK_ADDRESS;
        }

        if((endIpAddr != (bcstEndAddr)) && (gatewayIpAddr != bcstGWAddr)){//终端ip地址非广播地址
        }
        else{
            return IpError.BROADCAST_ADDRESS;
        }
        return IpError.NO_ERROR;
    } 

    /**
   * ip地址子网掩码校验
   * @param  endIpAddr  终端ip
   * @param  ipMask 终端掩码
   *
   * 测试用例
   * 0. endIpAddr = "127.0.0.1" ipMask ="255.255.0.0"            返回false(弹窗提示   ip地址不允许以127开头)
   * 0. endIpAddr = "224.0.0.1" ipMask = "255.255.255.0"          返回false(弹窗提示   ip地址非法  )
   * 1. endIpAddr = "192.168.7.0" ipMask = "255.255.255.0"        返回false(弹窗提示   ip地址非法或ip地址不为网络地址或广播地址)
   * 2. endIpAddr = "192.168.7.255" ipMask = "255.255.255.0"       返回false(弹窗提示  ip地址非法或ip地址不为网络地址或广播地址)
   * 3. endIpAddr = "192.1.168.7" ipMask = "255.255.255.0"         返回true(不做任何提示)
   */
    public static boolean VerifyIpVoildMask(String endIpAddr, String ipMask) {
        String[] ipParts = ipMask.split("\\.");
        String[] ipAddrParts = endIpAddr.split("\\.");
        String[] HostIp=new String[4];
        int networkFlag=0;
        int broadCastFlag=0;
        int hostFlag=0;
        try {
            // Each octet is parsed with Integer.valueOf. A non-numeric part falls to the
            // NumberFormatException catch and returns false without a toast.
            if (Integer.valueOf(ipAddrParts[0]) == 127) {
                CustomToast.ShowCustomToast(R.string.ip_error_not_begin_127);
                return false;
            }
            //第一个字节为0或者大于224
            if (Integer.valueOf(ipAddrParts[0]) == 0 || Integer.valueOf(ipAddrParts[0]) >= 224) {
                CustomToast.ShowCustomToast(R.string.ip_error_incorrect);//网络地址错误
                return false;
            }
            // 网络地址判断
            for (int i = 0; i < 4; i++) {
                int ipAdd = Integer.valueOf(ipAddrParts[i]);
                int ipMaskTemp = Integer.valueOf(ipParts[i]);
                if ((ipAdd & ipMaskTemp) == 0x00) {
                    networkFlag += 0x00;
                } else {
                    networkFlag += 1;
                }
            }
            // 主机地址判断
            for (int i = 0; i < ipParts.length; i++) {
                HostIp[i] = "" + (255 - Integer.valueOf(ipParts[i]));
            }
            for (int i = 0; i < 4; i++) {
                int ipAdd = Integer.valueOf(ipAddrParts[i]);
                int HostAdd = Integer.valueOf(HostIp[i]);
                if ((ipAdd & HostAdd) == 0x00) {
                    hostFlag += 0x00;
                } else {
                    hostFlag += 1;
                }
            }
            //主机和网络地址都不能为0
            if (hostFlag == 0 || networkFlag == 0) {
                CustomToast.ShowCustomToast(R.string.ip_error_not_network_address);//网络地址错误
                return false;
            } else {
                //判断广播地址
                for (int i = 0; i < 4; i++){
                    int ipAdd = Integer.valueOf(ipAddrParts[i]);
                    int ipMaskTemp = Integer.valueOf(ipParts[i]);
                    if ((ipAdd | ipMaskTemp) == 0xff){
                        broadCastFlag += 0x00;
                    }else{
                        broadCastFlag += 1;
                    }
                }
                if (broadCastFlag != 0) {
                    return true;
                } else {
                    CustomToast.ShowCustomToast(R.string.ip_error_not_broadcast_address);
                    return false;
                }
            }
        }catch (NumberFormatException e) {
            return false;
        }
    }


    public static boolean VerifyHandMacInput(String strMacInput){
        //判断是否是mac地址
        boolean ret;
        do
        {
            //mac地址为xx:xx:xx:xx:xx:xx的格式
            String strPatternMac = "^([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}$";
            // The input must be six colon-separated hex pairs; anything else breaks out with
            // false.
            if(Pattern.matches(strPatternMac, strMacInput)){
            ret = true;
            }
       else{
               ret = false;
                break;
       }
       
            //判断是否是单播地址（首字节最低位为0）
            int ipx04 = Integer.parseInt(String.valueOf(strMacInput.split(":")[0].charAt(1)), 16);

            if((ipx04 % 2 != 0))
            {
                ret = false;
                break;
            }

            //判断不全是0的mac地址
            if(strMacInput.equals("00:00:00:00:00:00"))
            {
                ret = false;
      
    }
        }while(false);
        return  ret;

    }


    public static boolean VerifyHandBandwidthControl(float maxBandwidthValue, int multiple, String InputValue){
        boolean isValid = false;
        //"0"和"0.0"合法
        if(InputValue.equals("0") || InputValue.equals("0.0")){
            isValid = true;
        }
        else{
            // The regex allows a positive number with at most one decimal digit: "1.5" matches,
            // while "1.55" and "01" do not. "0" is special-cased because the regex needs a nonzero
            // first digit or a "0." prefix.
            String ipRegex = "^([1-9]\\d*(\\.\\d){0,1}|0\\.\\d)$";// 只能输入正数，最多保留小数点后一位
            if(Pattern.compile(ipRegex).matcher(InputValue).matches()){

                float input = Float.valueOf(InputValue);
                // Rejected when the value is below maxBandwidthValue or above multiple. Zero was
                // accepted above regardless of these bounds.
                if((maxBandwidthValue > input) || (input > multiple))
                {
                    isValid = false;
                }
                else{
                    isValid = true;
                }
            }
        }
        return isValid;
    }

    public static boolean VerifyHandBandwidthControl(int multiple, String InputValue){
        boolean isValid = false;
        //"0"和"0.0"合法
        if(InputValue.equals("0") || InputValue.equals("0.0")){
            isValid = true;
        }
        else{
            String ipRegex = "^([1-9]\\d*(\\.\\d){0,1}|0\\.\\d)$";// 只能输入正数，最多保留小数点后一位
            if(Pattern.compile(ipRegex).matcher(InputValue).matches()){

                float input = Float.valueOf(InputValue);
                // The regex already excludes negatives, so in effect only the upper bound multiple
                // can reject a matched value.
                if((0 > input) || (input > multiple))
                {
                    isValid = false;
                }
                else{
                    isValid = true;
                }
            }
        }
        return isValid;
    }

}
