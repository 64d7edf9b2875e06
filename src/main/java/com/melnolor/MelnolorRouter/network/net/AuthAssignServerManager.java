/*
 * Runs the assign-server handshake as a state machine in one shared singleton. Each public doAuth
 * enters the private doAuth, which picks the next request from mCurrentState and the mode; each
 * success callback advances the state and calls doAuth again until AUTH_SUCCESS reaches the
 * listener. Cloud mode goes query, key check, then optional push registration; version mode goes
 * query then key check. Steps pass data through fields: mRandNum for cloud mode, evp_ver_key and
 * evp_ver_iv for version mode. Any failed request ends the chain with onAuthFailed.
 */
package com.melnolor.MelnolorRouter.network.net;

import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppCloudAuthAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppCloudAuthLResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppEncryptAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppEncryptLResult;
import com.melnolor.MelnolorRouter.network.net.cloud.Tlv;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.socket.IRequestService;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 鉴权分两种模式：云账号和版本号。
 */
public class AuthAssignServerManager {

	/**
	 * Version-mode key and iv, written by doCmdAppVerAuthQ from the server random number and read
	 * by doCmdAppVerAuthK; they stay null until that query succeeds.
	 */
	public static byte[] evp_ver_key;

	public static byte[] evp_ver_iv;

	private IRequestService mRequestService;

	private static AuthAssignServerManager sInstance;

	public enum AuthState {
		NOT_AUTH, // 0 未认证
		KEY_GENERATED, // 1 产生keyiv
		VER_KEY_GENERATED, // 2 版本鉴权产生keyiv
		PUSH_REGISTE, // 3 注册推送结果
		AUTH_SUCCESS, // 4 鉴权建立
	}

	public enum AuthMode {// 模式
		CLOUD_ACCOUNT_AUTH,
		VERSION_AUTH;
	}

	private AuthMode mMode;
	/**
	 * Changed only by the success callbacks, setAuthState and resetAuthState; the private doAuth
	 * reads it to choose the next step.
	 */
	private AuthState mCurrentState = AuthState.NOT_AUTH;
	/**
	 * Server random number saved by doCmdAppAuthQ and mixed into the cloud key by generateAppKey,
	 * so the query must succeed before the key step.
	 */
	private byte[] mRandNum;
	/**
	 * Set by the public doAuth overloads: isAutoRegiste becomes the "1"/"0" flag of push
	 * registration, and hasPush decides whether the cloud key step moves to PUSH_REGISTE or
	 * straight to AUTH_SUCCESS.
	 */
	private boolean isAutoRegiste;
	private boolean hasPush;

	public interface OnAuthSuccessListener {
		/**
		 * 鉴权成功。
		 */
		void onAuthSuccess();

		/**
		 * 鉴权失败。
		 */
		void onAuthFailed(int resultCode);
	}

	private AuthAssignServerManager() {
		init();
	}

	private void init() {
		// The request service is fetched once, at construction, and kept for the life of the
		// singleton.
		mRequestService = NetWorkUtils.getInstence().getmRequestManager();
	}

	public static AuthAssignServerManager getInstance() {

		if (null == sInstance) {
			synchronized (AuthAssignServerManager.class) {
				if (null == sInstance) {
					sInstance = new AuthAssignServerManager();
				}
			}
		}

		return sInstance;
	}

	/**
	 * 鉴权--根据具体实现指定鉴权模式，鉴权流程已封装在此类中
	 */
	private void doAuth(AuthMode authMode, OnAuthSuccessListener listener) {
		// Records the mode for getAuthMode; in a middle state left by the other mode, it resets
		// the assign-server socket and re-enters doAuth with the same arguments.
		this.mMode = authMode;
		switch (mCurrentState) {
		// First step: cloud mode asks for a random number, version mode sends the encrypt query.
		case NOT_AUTH:
			if (AuthMode.CLOUD_ACCOUNT_AUTH == authMode) {
				doCmdAppAuthQ(authMode, listener);
			} else if (AuthMode.VERSION_AUTH == authMode) {
				doCmdAppVerAuthQ(authMode, listener);
			}
			break;

		case KEY_GENERATED:
			if (AuthMode.CLOUD_ACCOUNT_AUTH == authMode) {
				doCmdAppAuthK(authMode, listener);
			} else {
				SocketManagerAssignServer.getInstance().resetSocket();
				doAuth(authMode, listener);
			}

			break;
		case VER_KEY_GENERATED:
			if (AuthMode.VERSION_AUTH == authMode) {
				doCmdAppVerAuthK(authMode, listener);
			} else {
				SocketManagerAssignServer.getInstance().resetSocket();
				doAuth(authMode, listener);
			}

			break;
		case PUSH_REGISTE:

			if (AuthMode.CLOUD_ACCOUNT_AUTH == authMode) {
				doCmdPushResgiste(authMode, listener);

			} else {
				SocketManagerAssignServer.getInstance().resetSocket();
				doAuth(authMode, listener);
			}
			break;
		// Final state sends no request, so calling doAuth again after success just repeats
		// onAuthSuccess.
		case AUTH_SUCCESS:
			if(null != listener){
				listener.onAuthSuccess();
			}

			break;
		}

	}

	/**
	 * 发送鉴权确认
	 */
	private void doCmdAppAuthK(final AuthMode authMode,
	                           final OnAuthSuccessListener listener) {
		byte[][] key_iv = generateAppKey();
		final byte[] md5key;
		final byte[] keySource = key_iv[0];
		final byte[] ivSource = key_iv[1];
		// The derived key and iv above only feed the MD5; the username is encrypted with a
		// separate key and iv derived from the passphrase alone.
		byte[][] evp_key_iv = EncryptUtils
				.EVP_BytesToKey("EVP_PASSPHRASE".getBytes());
		byte[] evp_key = evp_key_iv[0];
		byte[] evp_iv = evp_key_iv[1];

		byte[] data = NetWorkUtils.getInstence().getUserName().getBytes();
		byte[] name = EncryptUtils.encrypt(data, evp_key, evp_iv);
		Tlv tlv_name = new Tlv(Tlv.TlvType.TLV_NAME_TYPE, name);
		byte[] cmdAppAuthKTlv_name = tlv_name.toTlvByteArray();

		MessageDigest mdAutptK = null;
		try {
			mdAutptK = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
		// Digest input is key, then iv, then "acme" filled to length 8; changing this order
		// changes the digest.
		mdAutptK.update(keySource);
		mdAutptK.update(ivSource);
		mdAutptK.update(BytesUtils.fillDataToLength("acme".getBytes(), 8));
		md5key = mdAutptK.digest();
		Tlv tlvMD5 = new Tlv(Tlv.TlvType.TLV_AES_MD5_TYPE, md5key);
		byte[] cmdAppAuthKTlv_MD5 = tlvMD5.toTlvByteArray();

		byte[] authk_buff = BytesUtils.byteArrayJoin(
				cmdAppAuthKTlv_name, cmdAppAuthKTlv_MD5);
		mRequestService
				.cloudAppCloudAuthK(
						authk_buff,
						new CloudICompletionListener() {

							@Override
							public void onSuccess(BaseResult result) {

								LogUtil.d("rememberAccount", "cloudAuthK + ");

								CmdAppCloudAuthLResult kresult = (CmdAppCloudAuthLResult) result;

								// Copies the compress and encrypt settings from the reply onto the
								// assign-server socket manager before the state advances.
								SocketManagerAssignServer.getInstance()
										.setCompress(kresult.compress);
								SocketManagerAssignServer.getInstance()
										.setEncrypt(kresult.encrypt);

								AuthAssignServerManager.this.mCurrentState = hasPush ? AuthState.PUSH_REGISTE
										: AuthState.AUTH_SUCCESS;
								doAuth(authMode, listener);

							}

							@Override
							public void onFailure(int errCode) {
								LogUtil.d("rememberAccount", "cloudAuthK - "
										+ errCode);
								listener.onAuthFailed(errCode);
								// Clears the EncryptUtils key and iv fields after a failed key
								// check.
								EncryptUtils.evp_key = null;
								EncryptUtils.evp_iv = null;
							}
						});
	}

	/**
	 * 发送鉴权
	 */
	private void doCmdAppAuthQ(final AuthMode authMode,
	                           final OnAuthSuccessListener listener) {

		mRequestService
				.cloudAppCloudAuthQ(new CloudICompletionListener() {

					@Override
					public void onSuccess(BaseResult result) {

						try {
							CmdAppCloudAuthAResult kresult = (CmdAppCloudAuthAResult) result;
							mRandNum = kresult.randNum.getValue();
							AuthAssignServerManager.this.mCurrentState = AuthState.KEY_GENERATED;
							doAuth(authMode, listener);
						} catch (NullPointerException ne) {
							listener.onAuthFailed(4098);
							ne.printStackTrace();
						}

					}

					@Override
					public void onFailure(int errCode) {
						listener.onAuthFailed(errCode);
					}
				});
	}

	/**
	 * 发送验证版本号时产生的Key
	 */
	private void doCmdAppVerAuthK(final AuthMode authMode,
	                              final OnAuthSuccessListener listener) {
		// The key and iv come only from a successful doCmdAppVerAuthQ; without them this step
		// fails with -1 and sends nothing.
		if (null == evp_ver_key || null == evp_ver_iv) {
			listener.onAuthFailed(-1);
			return;
		}

		MessageDigest mdEncryptK = null;
		try {
			mdEncryptK = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}

		// Same digest layout as the cloud key step.
		mdEncryptK.update(evp_ver_key);
		mdEncryptK.update(evp_ver_iv);
		mdEncryptK.update(BytesUtils.fillDataToLength("acme".getBytes(), 8));
		byte[] md5key = mdEncryptK.digest();

		Tlv tlv = new Tlv(Tlv.TlvType.TLV_AES_MD5_TYPE, md5key);

		byte[] cmdAppEncryptK = tlv.toTlvByteArray();

		mRequestService.cloudAppEncryptK(cmdAppEncryptK, new CloudICompletionListener() {

			@Override
			public void onSuccess(BaseResult result) {
				CmdAppEncryptLResult encrypt_result = (CmdAppEncryptLResult) result;
				SocketManagerAssignServer.getInstance().setCompress(encrypt_result.compress);
				SocketManagerAssignServer.getInstance().setEncrypt(encrypt_result.encrypt);
				AuthAssignServerManager.this.mCurrentState = AuthState.AUTH_SUCCESS;
				doAuth(authMode, listener);
			}

			@Override
			public void onFailure(int errCode) {
				listener.onAuthFailed(errCode);
			}
		});
	}

	private void doCmdAppVerAuthQ(final AuthMode authMode,
	                              final OnAuthSuccessListener listener) {
		mRequestService.cloudAppEncryptQ(new CloudICompletionListener() {

			@Override
			public void onSuccess(BaseResult result) {
				CmdAppEncryptAResult encrypt_result = (CmdAppEncryptAResult) result;
				// Key and iv come from the passphrase bytes followed by the server random number,
				// and are kept in the static fields for the next step.
				byte[][] evp_key_iv_application = EncryptUtils.EVP_BytesToKey_Internal(BytesUtils
						.byteArrayJoin("EVP_PASSPHRASE".getBytes(), encrypt_result.randNum.getValue()));

				evp_ver_key = evp_key_iv_application[0];
				evp_ver_iv = evp_key_iv_application[1];
				AuthAssignServerManager.this.mCurrentState = AuthState.VER_KEY_GENERATED;
				doAuth(authMode, listener);
			}

			@Override
			public void onFailure(int errCode) {
				listener.onAuthFailed(errCode);
			}
		});

	}

	/**
	 * 注册推送。
	 */
	private void doCmdPushResgiste(final AuthMode authMode,final OnAuthSuccessListener listener) {

		// Sends the username, push token, the platform string, the locale from Utils and the
		// auto-register flag as "1" or "0".
		mRequestService.pushRegister(authMode, NetWorkUtils.getInstence()
						.getUserName(), NetWorkUtils.getInstence().getPushToken()
				, "Android", Utils.getLanguageAndLocation(), isAutoRegiste ? "1"
						: "0", new ICompletionListener() {

					@Override
					public void onSuccess(BaseResult result) {
						LogUtil.v("hhhhhhhhhhhhh", "注册成功 int = "+(isAutoRegiste ? "1"
								: "0"));
						AuthAssignServerManager.this.mCurrentState = AuthState.AUTH_SUCCESS;
						doAuth(authMode, listener);
					}

					@Override
					public void onFailure(int errCode) {
						listener.onAuthFailed(errCode);
					}
				});

	}

	/**
	 * 产生key_iv。key_iv = EVP_BytesToKey(pp + rand_num + username +
	 * passwd_hex)。
	 */
	private byte[][] generateAppKey() {
		// Joins the passphrase, random number, username bytes and hex-decoded password in that
		// order; callers use the first two results as key and iv.
		byte[][] btArray = new byte[4][];
		btArray[0] = "EVP_PASSPHRASE".getBytes();// pp
		btArray[1] = mRandNum;// rand_num
		btArray[2] = NetWorkUtils.getInstence().getUserName().getBytes();// username
		btArray[3] = BytesUtils.hexStringToBytes(NetWorkUtils.getInstence().getPassWord());// passwd_hex

		return EncryptUtils.EVP_BytesToKey_Internal(BytesUtils.byteArrayJoin(btArray));
	}

	/**
	 * Sets hasPush to true; both flags are assigned after the state machine has been entered.
	 */
	public void doAuth(AuthMode authMode,boolean isAutoRegiste, OnAuthSuccessListener listener) {
		doAuth(authMode, listener);
		this.isAutoRegiste = isAutoRegiste;
		hasPush = true;
	}

	/**
	 * The caller chooses hasPush, so false ends cloud auth right after the key check.
	 */
	public void doAuth(AuthMode authMode,boolean isAutoRegiste,boolean flag, OnAuthSuccessListener listener) {
		doAuth(authMode, listener);
		this.isAutoRegiste = isAutoRegiste;
		hasPush = flag;
	}

	public AuthState getAuthState() {
		return mCurrentState;
	}

	public void resetAuthState() {
		mCurrentState = AuthState.NOT_AUTH;
	}

	/**
	 * Lets outside code place the machine at any step; the next doAuth resumes from there.
	 */
	public void setAuthState(AuthState state) {
		mCurrentState = state;
	}

	public AuthMode getAuthMode() {
		return mMode;
	}

}
