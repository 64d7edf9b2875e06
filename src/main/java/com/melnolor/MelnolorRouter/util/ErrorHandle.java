/*
 * Turns numeric error and response codes from router and cloud requests into feedback for the
 * user: log lines, toasts, dialogs and, for some codes, a forced logout. handleRespCode maps codes
 * from 9000 upward onto Constants.ResponseCode by ordinal and passes all other codes to
 * handleErrorCode; both return whether the code was dealt with here. The dialogs live in static
 * fields shared across activities, so each show method first returns early if its dialog is
 * already on screen. The login dialog's listeners set its field back to null when it closes, so a
 * fresh one can be built. The logout paths blank the stored cloud username and password, reset the
 * device-server socket and clear the user name held by NetWorkUtils.
 */
package com.melnolor.MelnolorRouter.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountForgetPassword.CloudAccountForgetPasswordActivity;
import com.melnolor.MelnolorRouter.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Main.MainActivity;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.socket.RequestManager;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.view.DisplayPasswordEditText;
import com.melnolor.MelnolorRouter.view.dialog.CustomDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 统一处理错误
 */
public class ErrorHandle {
	
    private static String TAG ="ERROR";
    /**
     * Appended to TAG to form the log tag, so entries read ERRORcommom_handle or
     * ERRORsingle_handle and separate codes handled in common from codes each caller handles
     * itself; LOCAL is prepended instead, giving localERROR.
     */
    private static String COMMOM="commom_handle";			//需要统一处理的错误
    private static String SINGLE="single_handle";			//需要单独处理的错误
    private static String LOCAL = "local";
    
    /**
     * Static, so one instance outlives the activity that built it; while it is non-null and
     * showing, showNoLoginTips will not build a second login dialog.
     */
    private static DialogPlus mLoginDialogPlus;						//登录
    private static CustomDialog mRouterOfflineDialog;				//其它APP已经登录
    private static CustomDialog mAccountPasswordChangedDialog;		//账号密码已修改
    private static CustomDialog mEmailAccountIsUpperDialog;

	/**
	 * Views of the most recent login dialog, reassigned each time showNoLoginTips builds one; the
	 * OK handler reads the typed password from loginPasswordEditText at the moment it is pressed.
	 */
	static DisplayPasswordEditText loginPasswordEditText;
	static Button okButton;
	static TextView ssidTextView;
    
    /**
     * 统一不同界面的弹窗
     * @param bResult 要处理的错误码
     */
    public static boolean handleErrorCode(int bResult){
        // Starts true, so codes that only log or toast report as handled. Codes that need the
        // caller's own handling set it false: 19, 20, 21, 83, any unlisted code, and 18 unless the
        // login dialog is queued.
        boolean flag = true;
        switch(bResult){
        case 18:    //未登录，session过期
            LogUtil.d(TAG, "未登录，session过期");
            flag = false;
            // Session expiry prompts for the router password only on a local link to a non-mesh
            // router whose top activity is neither MainActivity nor MeshMainActivity; in that case
            // the login dialog is queued and true is returned, otherwise false leaves the case to
            // the caller.
            if (NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK) {
    			if (!Utils.isMeshDevices(TenApplication.getApplication().getBasicInfo())) {
    				Activity activity = ActivityStackManager.getTheLastActvity();
    				if (activity instanceof MainActivity || activity instanceof MeshMainActivity) {
    					flag = false;
    				}else {
    					showNoLoginTips(ActivityStackManager.getTheLastActvity(), TenApplication.getApplication().getmSsid(), TenApplication.getApplication().getBasicInfo().sn); //本地提示登录
    					flag = true;
    				}
    			}
    		}
            break;
        case 80:    //规则已满
            LogUtil.d(TAG, "规则已满");
            break;
        case 82:    //主网络已经关闭
            LogUtil.d(TAG, "主网络已经关闭");
            NotificationUtils.showPrimaryDisableDialog(ActivityStackManager.getTheLastActvity(), 0);
            break;
        case 83:    //信道处于手动状态  
            LogUtil.d(TAG, "信道处于手动状态");
            flag = false;
            break;
        case 88:    //QOS规则已满 
            LogUtil.d(TAG, "QOS规则已满");
            NotificationUtils.showAppRuleFullDialog(ActivityStackManager.getTheLastActvity(), R.string.app_rule_full_title,
					R.string.connect_one_device_dialog_qos_full_message);
            break;
        case 89:    //爱心管控规则已满
            LogUtil.d(TAG, "爱心管控规则已满");
            NotificationUtils.showAppRuleFullDialog(ActivityStackManager.getTheLastActvity(), R.string.app_rule_full_title,
					R.string.connect_one_device_dialog_love_rull_full_message);
            break;
        case 90:    //无线mac控制规则已满
            LogUtil.d(TAG, "无线mac控制规则已满");
            NotificationUtils.showAppRuleFullDialog(ActivityStackManager.getTheLastActvity(), R.string.app_rule_full_title,
					R.string.connect_one_device_dialog_mac_control_full_message);
            break;
        case 19://正在连接服务器,不用处理
            LogUtil.d(TAG, "正在连接服务器");
            flag = false;
            break;
        case 20://正在查询新版本,不用处理
            LogUtil.d(TAG, "正在查询新版本");
            flag = false;
            break;

        case -1://统一 错误,一般都是命令在内部进程执行失败时回复
        	LogUtil.d(TAG+SINGLE, "统一 错误,一般都是命令在内部进程执行失败时回复");
        	break;
        case 1:
        	LogUtil.d(TAG+SINGLE, "命令在ucloud中未被注册");
        	break;
        case 2:
        	LogUtil.d(TAG+SINGLE, "数据解析失败");
        	break;
        case 3:
        	LogUtil.d(TAG+SINGLE, "数据打包失败");
        	break;
        case 4:
        	LogUtil.d(TAG+SINGLE, "数据检测失败");
        	break;
        case 5:
        	LogUtil.d(TAG+SINGLE, "ucloud连接内部实现进程失败");
        	break;
        case 6://服务器连接失败
        	LogUtil.d(TAG+COMMOM, "服务器连接失败");
        	break;
        case 7:
        	LogUtil.d(TAG+COMMOM, "服务器认证失败");	
        	CustomToast.ShowCustomToast(R.string.server_busy);
        	break;
        case 8://没有新版本镜像
        	LogUtil.d(TAG, "没有新版本镜像");
        	break;
        case 9:
        	LogUtil.d(TAG, "内存不足");
        	break;
        case 10:
        	LogUtil.d(TAG, "正在连接升级服务器");
        	break;
        case 11:
        	LogUtil.d(TAG, "升级排队等待，并带有排队详细信息回复");
        	break;
        case 12:
        	LogUtil.d(TAG, "正在下载镜像并带有详细下载进度");
        	break;
        case 13:
        	LogUtil.d(TAG, "正在写入镜像");
        	break;
        case 14:
        	LogUtil.d(TAG, "正在测速");
        	break;
        case 15:
        	LogUtil.d(TAG, "未开启云管理");
        	break;
        case 16:
        	LogUtil.d(TAG, "和云服务器连接时命令错误");
        	break;
        case 17:
        	LogUtil.d(TAG, "ucloud繁忙,正在升级或测速");
        	break;
        case 21:
        	CustomToast.ShowCustomToast(R.string.server_bind_reached_to_limit);
        	flag = false;
        	break;
        case 2001://老版路由器使用新版的APP
        		CustomToast.ShowCustomToast(R.string.router_force_update);
        	LogUtil.d(TAG+COMMOM, "老版路由器使用新版的APP");
        	break;
        case 4098:
            LogUtil.d(LOCAL + TAG, "socket异常");
            break;
        // Any code not named above, for example 4097, returns false.
        default:
            flag = false;
            break;
        }
        return flag;
    }
    
    /**
     * Returns true when the code produced feedback here. A code from 9000 up to 9000 plus
     * ERR_MAX's ordinal indexes Constants.ResponseCode.values() by its offset, so 9003 selects
     * values()[3]. Anything outside that range, including codes past ERR_MAX, goes to
     * handleErrorCode and returns its result.
     */
    public static boolean handleRespCode(Activity activity, int respCode) {
    	boolean handled = false;
    	
    	Constants.ResponseCode[] responseCodes = Constants.ResponseCode.values();
    	 // The bounds keep respCode - 9000 a valid index from 0 up to ERR_MAX's ordinal, so the
    	 // array access below cannot run past the enum values.
    	 if ((respCode >= 9000) && ((respCode - 9000) <= Constants.ResponseCode.ERR_MAX.ordinal() && (respCode - 9000) >= 0)) {
    		 switch (responseCodes[respCode - 9000]) {
    		 case ERR_UNSUPPORT_VER:
    			 NotificationUtils.showForceUpdateDialog(activity);
    			 handled = true;
    			 break;
    		 case ERR_AUTH_FAILED:
    			 CustomToast.ShowCustomToast(R.string.auth_failed);
    			 handled = true;
    			 break;
    		 case ERR_ROUTER_CONN_FAILED:
    			 CustomToast.ShowCustomToast(R.string.router_bind_failed);
    			 handled = true;
    			 break;
    		 case ERR_ROUTER_IS_OFFLINE:
    			 // Drops the device-server connection before the dialog is shown, and clears the
    			 // shared Constants.keepPush flag.
    			 SocketManagerDevicesServer.getInstance().resetSocket();
    			 showRouterOfflineDialog(activity);
    			 Constants.keepPush = false;
    			 handled = true;
    			 break;
    		 case ERR_VA_CODE_MISMATCH:
     			CustomToast.ShowCustomToast(R.string.va_code_mismatch);
     			handled = true;
     			break;
    		 case ERR_VA_CODE_TIMEOUT:
    			 CustomToast.ShowCustomToast(R.string.va_code_timeout);
    			 handled = true;
    			 break;
    		 case ERR_USER_NON_EXIST:
    			 CustomToast.ShowCustomToast(R.string.user_not_exist);
    			 handled = true;
    			 break;
    		 case ERR_USER_EXISTS:
    			 CustomToast.ShowCustomToast(R.string.user_exist);
    			 handled = true;
    			 break;
    		 case ERR_LAST_VA_CODE_STILL_VALID:
    			 CustomToast.ShowCustomToast(R.string.va_code_still_valid);
    			 // Shows a toast but leaves handled false, so the method still returns false for
    			 // this code.
    			 break;
    		 case ERR_ROUTER_AUTH_LOCKED:
    			 CustomToast.ShowCustomToast(R.string.wrong_pwd_router_locked);
    			 handled = true;
    			 break;
    		 case ERR_ROUTER_DEL_SN_FAILED:
    			 CustomToast.ShowCustomToast(R.string.cloud_router_del_failed);
    			 handled = true;
    			 break;
    		 case ERR_ONE_HOUR_SMS_OVERFLOW:
    			 CustomToast.ShowCustomToast(R.string.sms_overflow);
    			 handled = true;
    			 break;
    		 case ERR_OTHER_APP_ONLINE:
    			 LogUtil.e("掉线", "18");
    			 // Another app has taken the session. The socket is reset and the saved cloud
    			 // login is blanked before any dialog appears, so the logout holds even when the
    			 // dialog is skipped on the splash screen.
    			 SocketManagerDevicesServer.getInstance().resetSocket();
    			 SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "username", "");
    			 SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "password", "");
    			 NetWorkUtils.getInstence().setUserName(null);
    			 // The splash screen is matched by its class name string, so renaming that class
    			 // would bring the dialog back there.
    			 if (ActivityStackManager.getTheLastActvity() != null &&  !ActivityStackManager.getTheLastActvity().getClass().getName().equals("com.melnolor.MelnolorRouter.activity.Anew.Splash.SplashActivity")) {
    				 showRouterOfflineDialog(activity);
    			 }
    			
    			 handled = true;
    			 break;
    		 case ERR_EMAIL_IS_UPPER:
    			 showEmailAccoutIsUpperDialog(activity);
    			 handled = true;
    			 break;
    		 case ERR_ACCOUNT_HAD_PERMISSION:
    			 CustomToast.ShowCustomToast(R.string.mesh_toast_err_account_had_permission);
    			 handled = true;
    			 break;
    		 case ERR_OTHER_APP_MANAGE:
    			 SocketManagerDevicesServer.getInstance().resetSocket();
    			 // The toast and the jump to the mesh routers screen happen only when that screen
    			 // is not already on top, so a repeated code does not start it again over itself;
    			 // the socket reset happens either way.
    			 if (ActivityStackManager.getTheLastActvity() != null &&  !ActivityStackManager.getTheLastActvity().getClass().getName().equals("com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity")) {
    				 CustomToast.ShowCustomToast(R.string.mesh_shareaccounts_err_old_app_manage_desc);
    				 activity.startActivity(new Intent(activity, NetWorkUtils.getInstence().getMeshRoutersActivity()));
    			 }
    			 handled = true;
    			 break;
    		 default:
    			 break;
    		 }
    	 }  else {
    		 // Codes below 9000, or past the enum range, are treated as router command errors.
    		 handled = handleErrorCode(respCode);
    	 }
    	
    	return handled;
    }

	/**
	 * dismiss  登录弹窗
	 */
	public static void dissmissLoginDialog(){
		// Cleared only when it was showing; the null lets showNoLoginTips build a new dialog next
		// time.
		if(mLoginDialogPlus != null && mLoginDialogPlus.isShowing()){
			mLoginDialogPlus.dismiss();
			mLoginDialogPlus = null;
		}
	}

	//本地登录
	public static void loginRoute(String ssid, String password) {
		// The router login always uses the fixed user name admin; only the password comes from the
		// dialog.
		String username = "admin";
		RequestManager.getRequestManager().getRequestService().requestLoginRouter(username, password, new LocalICompletionListener() {
			@Override
			public void onSuccess(BaseResult result) {
				//存储在保存路由器登录信息
				dissmissLoginDialog();
				// Saved only after a successful login: once keyed by the current router's serial
				// number under login, and once as the single usblogin pwd entry.
				SharedPreferencesUtils.saveSharedPrefrences("login", TenApplication.getApplication().getBasicInfo().sn, password);
				SharedPreferencesUtils.saveSharedPrefrences("usblogin", "pwd", password);
			}

			@Override
			public void onFailure(int bResult) {
				// 4098 and 4097 are reported as a loading failure rather than a wrong password;
				// handleErrorCode logs 4098 as a socket exception.
				if (4098 == bResult || 4097 == bResult) {
					CustomToast.ShowCustomToast(R.string.cloud_account_login_tip_loading_failure);
				}else {
					CustomToast.ShowCustomToast(R.string.login_password_error);
				}

			}
		});
	}

	//处理密码被修改通知
	private static void showAccountPasswordChangedDialog(final Activity activity) {
		// Returns without building a new dialog while the previous one is still visible.
		if (mAccountPasswordChangedDialog != null && mAccountPasswordChangedDialog.isShowing()) {
			return;
		}

		int[] btnStringIds = {R.string.login_again};
		mRouterOfflineDialog = new CustomDialog(activity, R.string.account_other_login, R.string.password_has_changed, btnStringIds);
		mRouterOfflineDialog.setCancelable(false);
		mRouterOfflineDialog.setOnPositiveClickListener(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				//做一些登出操作
				SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, "username", "");
				SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, "password", "");
				NetWorkUtils.getInstence().setUserName(null);

				// The login screen class comes from NetWorkUtils at run time rather than a fixed
				// import.
				activity.startActivity(new Intent(activity, NetWorkUtils.getInstence().getLoginActivity()));
			}
		});
		// Show is skipped when the activity is finishing, because a dialog cannot attach to a
		// window that is being torn down.
		if (!activity.isFinishing())
			mRouterOfflineDialog.show();

	}

	private static void showEmailAccoutIsUpperDialog(final Activity activity) {
		if (mEmailAccountIsUpperDialog != null && mEmailAccountIsUpperDialog.isShowing()) {
			return;
		}

		int[] btnStringIds = {R.string.modify_password};
		mEmailAccountIsUpperDialog = new CustomDialog(activity, R.string.email_upper_tip_header, R.string.email_upper_tip_content, btnStringIds);
		mEmailAccountIsUpperDialog.setCancelable(false);
		mEmailAccountIsUpperDialog.setOnPositiveClickListener(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				// Sends the user to the forget-password screen class supplied by NetWorkUtils.
				activity.startActivity(new Intent(activity, NetWorkUtils.getInstence().getForgetPasswordActivity()));
			}
		});
		if (!activity.isFinishing())
			mEmailAccountIsUpperDialog.show();
	}

	/**
	 * 处理未登录的情况
	 * @param activity
	 * @param ssid
	 * @param sn
	 */
	private static void showNoLoginTips(final Activity activity, final String ssid, String sn) {
		// The same guard as the other dialogs: at most one login dialog is shown at a time.
		if (mLoginDialogPlus != null && mLoginDialogPlus.isShowing()) {
			return;
		}

		// 弹窗
		View dialogContentView = activity.getLayoutInflater().inflate(R.layout.new_layout_login_router_dialogplus, null, false);
		View dialogFootView = activity.getLayoutInflater().inflate(R.layout.new_layout_dialogplus_one_button_save, null);
		// Stored in static fields so the click listener can read the password field when OK is
		// pressed.
		okButton = (Button) dialogFootView.findViewById(R.id.id_dialogplus_ok);
		loginPasswordEditText = (DisplayPasswordEditText) dialogContentView.findViewById(R.id.id_dialogplus_login_edittext);
		ssidTextView = (TextView)dialogContentView.findViewById(R.id.id_bind_router_ssid);
		mLoginDialogPlus = DialogPlus.newDialog(activity)
				.setContentHolder(new ViewHolder(dialogContentView))
				.setFooter(dialogFootView)
				.setCancelable(false)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(DialogPlus dialog, View view) {
						// Cancel dismisses the dialog and drops the reference. OK tries the router
						// login and leaves the dialog up until loginRoute's success callback
						// dismisses it, so a wrong password keeps it open for another try.
						switch (view.getId()) {
							case R.id.id_dialogplus_cancel:
								dialog.dismiss();
								mLoginDialogPlus = null;
								break;
							case R.id.id_dialogplus_ok:
								loginRoute(sn, loginPasswordEditText.getText().toString());
								break;
						}
					}
				})
				.setOnCancelListener(new OnCancelListener() {
					@Override
					public void onCancel(DialogPlus dialog) {
						mLoginDialogPlus = null;
					}
				})
				.setOnDismissListener(dialog -> {
					// Hides the soft keyboard the password field may have opened, then clears the
					// reference so the next session expiry can build a fresh dialog.
					InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
					View focusView = activity.getCurrentFocus();
					if (focusView != null) {
						imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
					}
					mLoginDialogPlus = null;
				})
				.setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0)//调整dialog宽度
				.setGravity(Gravity.CENTER)
				.setCancelable(true)
				.setContentBackgroundResource(R.drawable.new_bg_bind_router)
				.create();
		if (ssid != "") {
			ssidTextView.setText(ssid);
		}
		okButton.setText(R.string.main_dialogbtn_login);
		// The dialog is shown after a 500 ms delay on the main thread. It appears only if the
		// activity that asked is still on top and the top activity is not MainActivity or
		// MeshMainActivity, so a screen change during the delay suppresses it; errors from the
		// timer are ignored.
		Observable
				.timer(500, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(tick -> {
					Activity curActy = ActivityStackManager.getTheLastActvity();
					boolean isBinded = curActy instanceof MainActivity || curActy instanceof MeshMainActivity;
					if (!isBinded) {
						if ((mLoginDialogPlus == null || !mLoginDialogPlus.isShowing()) && activity == ActivityStackManager.getTheLastActvity())
							mLoginDialogPlus.show();
					}
				},error -> {
				});
	}
    
	/**
	 * 处理其他手机登陆的情况
	 * @param activity
	 */
    private static void showRouterOfflineDialog(final Activity activity) {
    	// One shared instance, so repeated offline or other-app codes show a single dialog.
    	if (mRouterOfflineDialog != null && mRouterOfflineDialog.isShowing()) {
    		return;
    	}
    	
    	// The positive listener opens password recovery and the negative one opens cloud login.
    	// Both blank the saved cloud credentials, reset the socket, clear the user name and switch
    	// to LOCAL_LINK.
    	int[] btnStringIds = {R.string.log_out, R.string.modify_password};
        mRouterOfflineDialog = new CustomDialog(activity, R.string.account_other_login, R.string.account_other_login_content, btnStringIds);
        mRouterOfflineDialog.setCancelable(false);
        mRouterOfflineDialog.setOnPositiveClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //修改密码
                //做一些登出操作
				SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "username", "");
				SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "password", "");
                activity.startActivity(new Intent(activity, CloudAccountForgetPasswordActivity.class));
				SocketManagerDevicesServer.getInstance().resetSocket();
				NetWorkUtils.getInstence().setUserName(null);
				// Once on LOCAL_LINK, the session-expiry branch of handleErrorCode can again show
				// the local router login dialog, since it runs only for that link type.
				NetWorkUtils.getInstence().setmLinkType(Constants.LinkType.LOCAL_LINK);
            }
        });

        mRouterOfflineDialog.setOnNegtiveClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //做一些登出操作
				SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "username", "");
				SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "password", "");
                activity.startActivity(new Intent(activity, CloudAccountLoginActivity.class));
				SocketManagerDevicesServer.getInstance().resetSocket();
				NetWorkUtils.getInstence().setUserName(null);
				NetWorkUtils.getInstence().setmLinkType(Constants.LinkType.LOCAL_LINK);
            }
        });
        if (!activity.isFinishing())
        	mRouterOfflineDialog.show();
      
    }

}
