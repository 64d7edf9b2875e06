/*
 * Signs a user into a cloud account, either through a third-party platform via ShareSDK or by
 * registering a phone number with an SMS verification code. For a platform login, authorize()
 * triggers the listener's onComplete. The platform's exported user record goes to cloudPartyLogin.
 * On success, the derived account and the fixed password are stored in NetWorkUtils and shared
 * preferences, the assign-server socket is reset, and doAuth runs before PersonalCenterActivity
 * opens. delayShow and dismissLoading share delayShowSubscription, so the loading dialog appears
 * only when a request lasts past 200 ms. For registration, getVaCode validates the number before
 * requestVaCode, and registerAccount validates all three fields before cloudVaSmsMatchReq.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CloudAccountRegisterPhone;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseModel;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppPartyLoginAuthResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.util.DetectedDataValidation;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.util.RegisterManager;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;
import com.melnolor.MelnolorRouter.network.net.CustomToast;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CloudAccountRegisterPhonePresenter extends BaseModel implements CloudAccountRegisterPhoneContract.Presenter {
	/**
	 * Every callback reports back through this view; the constructor links both sides, so the view
	 * can call the presenter and the presenter can update the view.
	 */
	final CloudAccountRegisterPhoneContract.View view;
	/**
	 * Holds the pending timer from delayShow so dismissLoading can cancel it; each delayShow call
	 * overwrites it, so only the latest timer can be cancelled.
	 */
	private Subscription delayShowSubscription;

	public CloudAccountRegisterPhonePresenter(CloudAccountRegisterPhoneContract.View view){
		this.view = view;
		// Registers this presenter with the view, completing the two-way link before any user
		// action reaches it.
		this.view.setPresenter(this);
	}
	/**
	 * Required by the contract; no setup is done when the screen starts.
	 */
	@Override
	public void start() {

	}

	/**
	 * Required by the contract; nothing is released or paused here.
	 */
	@Override
	public void pause() {

	}

	/**
	 * Sets the listener before authorize() so the completion callback is in place when
	 * authorization finishes.
	 */
	@Override
	public void mFacebookLogin() {
		Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
		facebook.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				// exportData serializes the platform's stored user record; if parsing throws, jb
				// stays null and the request below still goes ahead with it.
				String user1 = platform.getDb().exportData();
				JSONObject jb = null;
				try {
					jb = new JSONObject(user1);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Schedules the loading dialog before the request starts; every completion path
				// below calls dismissLoading, which also cancels the timer if it has not fired.
				delayShow();
				mRequestService.cloudPartyLogin("facebook",jb, new CloudICompletionListener() {
					@Override
					public void onFailure(int code) {
						dismissLoading();
						view.ErrorHandle(code);
					}

					@Override
					public void onSuccess(BaseResult result) {
						// The account name is the platform user id in lower case plus a platform
						// suffix, e.g. id "AbC123" becomes "abc123@fb"; the password is the fixed
						// string "1".
						NetWorkUtils.getInstence().setUserName(platform.getDb().getUserId().toLowerCase() + "@fb");
						NetWorkUtils.getInstence().setPassWord("1");

						// Persists the same account, the platform nickname, the fixed password and
						// the avatar under CloudInfoDir, so they are stored before authentication
						// runs.
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, platform.getDb().getUserId().toLowerCase() + "@fb");
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, platform.getDb().getUserIcon());

						// Order here is credentials first, then the socket reset, then doAuth;
						// doAuth is the last step before leaving the screen.
						SocketManagerAssignServer.getInstance().resetSocket();
						AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
							@Override
							public void onAuthFailed(int code) {
								dismissLoading();
								view.ErrorHandle(code);
							}

							@Override
							public void onAuthSuccess() {
								dismissLoading();
								// Navigation and finishing this screen happen only after
								// cloud-account authentication succeeds; a failure keeps the user
								// here with the error shown.
								view.toNextActivityAndFinish(PersonalCenterActivity.class);
							}
						});
					}
				});

			}

			// No dialog is pending here because delayShow only starts inside onComplete, so there
			// is nothing to dismiss on error or cancel.
			@Override
			public void onError(Platform platform, int i, Throwable throwable) {

			}

			@Override
			public void onCancel(Platform platform, int i) {

			}
		});
		facebook.authorize();
	}

	@Override
	public void mTwitterLogin() {
		Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
		twitter.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				String user1 = platform.getDb().exportData();
				JSONObject jb = null;
				try {
					jb = new JSONObject(user1);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				delayShow();
				mRequestService.cloudPartyLogin("twitter",jb, new CloudICompletionListener() {
					@Override
					public void onFailure(int code) {
						dismissLoading();
						view.ErrorHandle(code);
					}

					@Override
					public void onSuccess(BaseResult result) {
						// Example: user id "UserX" yields account "userx@tw", stored in
						// NetWorkUtils and below in preferences.
						NetWorkUtils.getInstence().setUserName(platform.getDb().getUserId().toLowerCase() + "@tw");
						NetWorkUtils.getInstence().setPassWord("1");

						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, platform.getDb().getUserId().toLowerCase() + "@tw");
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, platform.getDb().getUserIcon());

						SocketManagerAssignServer.getInstance().resetSocket();
						AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
							@Override
							public void onAuthFailed(int code) {
								dismissLoading();
								view.ErrorHandle(code);
							}

							@Override
							public void onAuthSuccess() {
								dismissLoading();
								view.toNextActivityAndFinish(PersonalCenterActivity.class);
							}
						});
					}
				});

			}

			// Like the other platforms, an error or cancel leaves the screen unchanged; no loading
			// timer was started.
			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
			}

			@Override
			public void onCancel(Platform platform, int i) {

			}
		});
		twitter.authorize();
	}

	@Override
	public void mSinaLogin() {
		Platform data = ShareSDK.getPlatform(SinaWeibo.NAME);
		data.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				String user1 = platform.getDb().exportData();
				JSONObject jb = null;
				try {
					jb = new JSONObject(user1);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				delayShow();
				mRequestService.cloudPartyLogin("weibo",jb, new CloudICompletionListener() {
					@Override
					public void onFailure(int code) {
						dismissLoading();
						view.ErrorHandle(code);
					}

					@Override
					public void onSuccess(BaseResult result) {
						// Example: user id "12345" yields account "12345@wb".
						NetWorkUtils.getInstence().setUserName(platform.getDb().getUserId().toLowerCase() + "@wb");
						NetWorkUtils.getInstence().setPassWord("1");

						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, platform.getDb().getUserId().toLowerCase() + "@wb");
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, platform.getDb().getUserIcon());

						SocketManagerAssignServer.getInstance().resetSocket();
						AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
							@Override
							public void onAuthFailed(int code) {
								dismissLoading();
								view.ErrorHandle(code);
							}

							@Override
							public void onAuthSuccess() {
								dismissLoading();
								view.toNextActivityAndFinish(PersonalCenterActivity.class);
							}
						});
					}
				});

			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {

			}

			@Override
			public void onCancel(Platform platform, int i) {

			}
		});
		data.authorize();
	}

	@Override
	public void mQQLogin() {
		Platform data = ShareSDK.getPlatform(QQ.NAME);
		data.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				String user1 = platform.getDb().exportData();
				JSONObject jb = null;
				try {
					jb = new JSONObject(user1);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				delayShow();
				mRequestService.cloudPartyLogin("qq",jb, new CloudICompletionListener() {
					@Override
					public void onFailure(int code) {
						dismissLoading();
						view.ErrorHandle(code);
					}

					@Override
					public void onSuccess(BaseResult result) {
						// Lower-casing also applies here, so the stored account never carries
						// upper-case letters from the id.
						NetWorkUtils.getInstence().setUserName(platform.getDb().getUserId().toLowerCase() + "@qq");
						NetWorkUtils.getInstence().setPassWord("1");

						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, platform.getDb().getUserId().toLowerCase() + "@qq");
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
						SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, platform.getDb().getUserIcon());

						SocketManagerAssignServer.getInstance().resetSocket();
						AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
							@Override
							public void onAuthFailed(int code) {
								dismissLoading();
								view.ErrorHandle(code);
							}

							@Override
							public void onAuthSuccess() {
								dismissLoading();
								view.toNextActivityAndFinish(PersonalCenterActivity.class);
							}
						});
					}
				});

			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {

			}

			@Override
			public void onCancel(Platform platform, int i) {

			}
		});
		data.authorize();
	}

	/**
	 * Unlike the other fixed-platform logins, authorization is attempted only when the client
	 * check passes; otherwise a toast is shown and no listener is set.
	 */
	@Override
	public void mWeixinLogin() {
		Platform data = ShareSDK.getPlatform(Wechat.NAME);
		if (!data.isClientValid()) {
			CustomToast.ShowCustomToast("请安装微信客户端");
		}else {
			data.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
					String user1 = platform.getDb().exportData();
					JSONObject jb = null;
					try {
						jb = new JSONObject(user1);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					delayShow();
					// Party tag "weixin"; the account suffix below is "@wx".
					mRequestService.cloudPartyLogin("weixin",jb, new CloudICompletionListener() {
						@Override
						public void onFailure(int code) {
							dismissLoading();
							view.ErrorHandle(code);
						}

						@Override
						public void onSuccess(BaseResult cmdResult) {
							// Example: user id "OxAB" yields account "oxab@wx".
							NetWorkUtils.getInstence().setUserName(platform.getDb().getUserId().toLowerCase() + "@wx");
							NetWorkUtils.getInstence().setPassWord("1");

							SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, platform.getDb().getUserId().toLowerCase() + "@wx");
							SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
							SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
							SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, platform.getDb().getUserIcon());

							SocketManagerAssignServer.getInstance().resetSocket();
							AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
								@Override
								public void onAuthFailed(int code) {
									dismissLoading();
									view.ErrorHandle(code);
								}

								@Override
								public void onAuthSuccess() {
									dismissLoading();
									view.toNextActivityAndFinish(PersonalCenterActivity.class);
								}
							});
						}
					});

				}

				@Override
				public void onError(Platform platform, int i, Throwable throwable) {

				}

				@Override
				public void onCancel(Platform platform, int i) {

				}
			});
			data.authorize();
		}
	}

	/**
	 * Generic form of the logins above: platformName selects the ShareSDK platform and partyName
	 * is the tag sent to the cloud. The client-installed check applies only to Wechat, and the
	 * toast here uses a string resource.
	 */
	@Override
	public void mThirdLogin(String platformName, final String partyName) {
		final Platform data = ShareSDK.getPlatform(platformName);
		if (platformName.equals(Wechat.NAME) && !data.isClientValid()) {
			CustomToast.ShowCustomToast(R.string.mesh_guest_install_wechat);
		}else {
			data.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
					String user1 = platform.getDb().exportData();
					JSONObject jb = null;
					try {
						jb = new JSONObject(user1);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					delayShow();
					mRequestService.cloudPartyLogin(partyName,jb, new CloudICompletionListener() {
						@Override
						public void onFailure(int code) {
							dismissLoading();
							view.ErrorHandle(code);
						}

						@Override
						public void onSuccess(BaseResult result) {
							// Relies on cloudPartyLogin delivering a CmdAppPartyLoginAuthResult;
							// any other result type would throw ClassCastException at this cast.
							CmdAppPartyLoginAuthResult cmdResult = (CmdAppPartyLoginAuthResult) result;

							// This local partyName shadows the parameter; the account name comes
							// from the server reply's "name" field instead of being built from the
							// platform user id with a suffix.
							String partyName = "";
							try {
								JSONObject json = new JSONObject(cmdResult.getJson());
								partyName = json.getString("name");
								LogUtil.i("----------平台名称",partyName);
							} catch (JSONException e) {
								e.printStackTrace();
							}

							// The server-supplied name is used as the account in NetWorkUtils and
							// in preferences, together with the same fixed password as the other
							// logins.
							NetWorkUtils.getInstence().setUserName(partyName);
							NetWorkUtils.getInstence().setPassWord("1");

							SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, partyName);
							SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, platform.getDb().getUserName());
							SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "1");
							SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon, platform.getDb().getUserIcon());

							SocketManagerAssignServer.getInstance().resetSocket();
							AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false, true, new AuthAssignServerManager.OnAuthSuccessListener() {
								@Override
								public void onAuthFailed(int code) {
									// Logs the auth failure code before reporting it; otherwise
									// the handling matches the other logins.
									LogUtil.i("-----------code",code+"");
									dismissLoading();
									view.ErrorHandle(code);
								}

								@Override
								public void onAuthSuccess() {
									dismissLoading();
									view.toNextActivityAndFinish(PersonalCenterActivity.class);
								}
							});
						}
					});
				}

				@Override
				public void onError(Platform platform, int i, Throwable throwable) {

				}

				@Override
				public void onCancel(Platform platform, int i) {

				}
			});
			data.authorize();
		}


	}

	/**
	 * Success does not re-enable the send button here; only a failure restores it before the error
	 * is shown.
	 */
	@Override
	public void requestVaCode(final String mobileNum) {
		//不能短时间内重复请求验证码
		view.setSendCodeBtnEnable(false);
		mRequestService.cloudVaSmsReq(mobileNum, 1, new ICompletionListener() {
			@Override
			public void onFailure(int code) {
				view.ErrorHandle(code);
				view.setSendCodeBtnEnable(true);
			}

			@Override
			public void onSuccess(BaseResult result) {
				// Records the send time for this number in the application object before the user
				// is notified.
				mApp.saveSendSMSTime(mobileNum);

				// The resource string is formatted with the phone number so the toast names the
				// number the code went to.
				CustomToast.ShowCustomToast(mApp.getResources().getString(R.string.cloud_account_tip_verif_code_send, mobileNum));

				view.requestVaCodeSuccess();
			}
		});
	}

	/**
	 * Checks run in a fixed order: network, empty fields, phone format, password format, code
	 * format. The first failure shows its toast and stops, so at most one message appears per tap.
	 */
	@Override
	public void registerAccount(final String mobileNum, final String passWordSrc, String vaCode) {
		if (!Utils.isNetworkAvailable(mContext)) {
			CustomToast.ShowCustomToast(R.string.network_not_available);
			return;
		}

		// The two arrays are parallel: label resource i describes value i. When this returns
		// false, the method does nothing further.
		if (DetectedDataValidation.VerifyEmptyField(mContext,
				new int[]{R.string.cloud_account_register_by_num_hint_mobile_number,
						R.string.password,
						R.string.cloud_account_hint_verif_code},
				new String[]{mobileNum, passWordSrc, vaCode})) {

			if (!DetectedDataValidation.VerifyMobileNum(mobileNum)) {
				CustomToast.ShowCustomToast(R.string.cloud_account_tip_phone_invalid);
				return;
			}else if (!DetectedDataValidation.VerifyCloudPassword(passWordSrc)) {
				CustomToast.ShowCustomToast(R.string.cloud_account_tip_password_invalid);
				return;
			}else if (!DetectedDataValidation.VerifyVaCode(vaCode)) {
				CustomToast.ShowCustomToast(R.string.cloud_account_tip_va_code_invalid);
				return;
			}else {
				// Both buttons are disabled while the match request is in flight, so neither a
				// second registration nor a new code request can start.
				view.setSignBtnEnable(false);
				view.setSendCodeBtnEnable(false);
				// The password is passed through Utils.encryptAccountPassword with the mobile
				// number before sending; the same transformed value is saved below.
				mRequestService.cloudVaSmsMatchReq(mobileNum, Utils.encryptAccountPassword(mobileNum,passWordSrc), vaCode, 1, new ICompletionListener() {
					@Override
					public void onFailure(int code) {
						// Failure restores both buttons and closes the dialog before reporting
						// through Errorhand, which is a different view method from ErrorHandle.
						view.setSendCodeBtnEnable(true);
						view.setSignBtnEnable(true);
						view.dissmissDialog();
						view.Errorhand(code);
					}

					@Override
					public void onSuccess(BaseResult result) {
						view.setSendCodeBtnEnable(true);
						view.setSignBtnEnable(true);
						view.showRegisterDialog();
						// Success sequence: the register dialog is shown, its content changes 500
						// ms later, and navigation follows 1300 ms after that, about 1800 ms in
						// total. Both timers deliver on the main thread because they touch the
						// view.
						Observable.timer(500L, TimeUnit.MILLISECONDS)
								.observeOn(AndroidSchedulers.mainThread()).subscribe(
								new Action1<Long>() {
									@Override
									public void call(Long aLong) {
										view.changeDialogContent();
										Observable.timer(1300L, TimeUnit.MILLISECONDS)
												.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
											@Override
											public void call(Long aLong) {
												view.toNextActivity(PersonalCenterActivity.class);
											}
										});
									}
								}
						);
						// Credentials go under the "cloud_login" preferences, not CloudInfoDir,
						// and are written right away, before either timer fires.
						SharedPreferencesUtils.saveSharedPrefrences("cloud_login","username",mobileNum);
						SharedPreferencesUtils.saveSharedPrefrences("cloud_login","password",Utils.encryptAccountPassword(mobileNum,passWordSrc));
						// Push registration runs alongside the dialog timers; its result is only
						// logged and does not affect navigation.
						mRequestService.pushRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH, mobileNum, RegisterManager.getToken(mContext), "Android", Utils.getLanguageAndLocation(), "0", new ICompletionListener() {
							@Override
							public void onFailure(int code) {
								LogUtil.e("register","推送消息注册失败");
							}

							@Override
							public void onSuccess(BaseResult result) {
								LogUtil.e("register","推送消息注册成功");
							}
						});
					}
				});
			}

		}

	}

	/**
	 * Entry point for the send-code button: checks network, a non-empty number and the number
	 * format. requestVaCode itself performs none of these checks.
	 */
	@Override
	public void getVaCode(String phone) {
		if (!Utils.isNetworkAvailable(mContext)) {
			CustomToast.ShowCustomToast(R.string.network_not_available);
			return;
		}

		if (DetectedDataValidation.VerifyEmptyField(mContext, new int[]{R.string.cloud_account_register_by_num_hint_mobile_number},new String[]{phone})) {
			if (!DetectedDataValidation.VerifyMobileNum(phone)) {
				CustomToast.ShowCustomToast(R.string.cloud_account_tip_phone_invalid);
				return;
			}else {
				requestVaCode(phone);
			}
		}
	}

	/**
	 * Cancelling first stops a scheduled dialog from appearing after the request has already
	 * finished. The null check covers calls before delayShow ever ran.
	 */
	private void dismissLoading(){
		if (delayShowSubscription != null) {
			delayShowSubscription.unsubscribe();
		}
		view.dismissLoadingDialog();
	}

	/**
	 * Example: a reply in 150 ms cancels the timer and no dialog appears; a reply in 800 ms shows
	 * the dialog at 200 ms and dismisses it at 800 ms.
	 */
	private void delayShow(){
		delayShowSubscription = Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Long>() {
					@Override
					public void call(Long aLong) {
						view.showLoadingDialog();
					}
				});
	}
}
