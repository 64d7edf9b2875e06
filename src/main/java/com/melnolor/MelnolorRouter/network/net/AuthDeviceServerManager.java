/*
 * Drives a device-server login handshake as a singleton state machine. doAuth switches on
 * mCurrentState, and each step sends one request through mRequestService. That step's success
 * callback moves the state forward and calls doAuth again, until AUTH_SUCCESS hands control to the
 * listener's onAuthSuccess. Cloud-account mode goes query, key request, push registration, then
 * success; version mode goes encrypt query, encrypt key request, then success. A failure callback
 * reports its code to the listener and does not change mCurrentState. Besides the instance fields,
 * the steps share the static EncryptUtils.evp_key and evp_iv.
 */
package com.melnolor.MelnolorRouter.network.net;

import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppCloudAuthAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppCloudAuthLResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppEncryptAResult;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdAppEncryptLResult;
import com.melnolor.MelnolorRouter.network.net.cloud.Tlv;
import com.melnolor.MelnolorRouter.network.net.data.DevicesICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.socket.IRequestService;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerDevicesServer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 设备登陆状态
 *
 */

public class AuthDeviceServerManager {
    /**
     * Created lazily by getInstance; every caller shares the state held in this instance.
     */
    private static AuthDeviceServerManager sInstance;
    /**
     * Only success callbacks advance it; resetAuthState and setAuthState let callers rewind it or
     * force it to any state.
     */
    private AuthState        mCurrentState; //设备登陆状态
    private IRequestService mRequestService;
    /**
     * Overwritten at the start of every doAuth call, so during a dispatch it always equals that
     * call's mode argument.
     */
    private AuthMode         mMode;//登陆模式
    /**
     * Random number from the cloud query response; generateAppKey places it between the fixed
     * prefix and the username.
     */
    private byte[] mRandNum;

    public interface OnAuthSuccessListener {
        void onAuthSuccess();

        /**
         * Receives the server's failure code, or 4098 when the query response lacks a random
         * number.
         */
        void onAuthFailed(int code);
    }

    /**
     * Cloud mode moves NOT_AUTH, KEY_GENERATED, PUSH_REGISTE, AUTH_SUCCESS; version mode moves
     * NOT_AUTH, VER_KEY_GENERATED, AUTH_SUCCESS.
     */
    public enum AuthState {
        NOT_AUTH,
        KEY_GENERATED,
        VER_KEY_GENERATED,
        PUSH_REGISTE,
        AUTH_SUCCESS,
    }

    public enum AuthMode {
        CLOUD_ACCOUNT_AUTH,
        VERSION_AUTH,
    }

    /**
     * 初始化：获取请求服务
     */
    private AuthDeviceServerManager() {
        // Starting at NOT_AUTH makes the first doAuth call begin with a query request.
        mCurrentState = AuthState.NOT_AUTH;
        init();
    }

    /**
     * 获取相关信息
     */
    private void init() {
        // Fetched once at construction; every handshake request goes through this service.
        mRequestService = NetWorkUtils.getInstence().getmRequestManager();
    }

    /**
     * 验证  获取KEY
     * @param mode  验证模式
     * @param listener  验证回调
     */
    private void doCmdAppAuthK(final AuthMode mode, final OnAuthSuccessListener listener) {
        //使用randNum生成encrypt_key和aes_iv
        byte[][] login_key_iv = generateAppKey();
        // Index 0 is the key and index 1 the IV, as returned by generateAppKey.
        byte[] encrypt_key = login_key_iv[0];
        byte[] aes_iv = login_key_iv[1];//向量

        //加密用户名
        byte[][] evp_key_iv = EncryptUtils.EVP_BytesToKey("APP_SECRET".getBytes());
        // Derived from the fixed string alone, so the username encryption does not depend on the
        // random number or the password.
        byte[] evp_key = evp_key_iv[0];
        byte[] evp_iv = evp_key_iv[1];
        byte[] name_encrypt = EncryptUtils.encrypt(NetWorkUtils.getInstence().getUserName().getBytes(), evp_key, evp_iv);
        Tlv name_tlv = new Tlv(Tlv.TlvType.TLV_NAME_TYPE, name_encrypt);
        byte[] name_tlv_array = name_tlv.toTlvByteArray();

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The digest is MD5 over encrypt_key, then aes_iv, then the 4-byte "acme" padded with
        // zeros to 8 bytes; the order matters for the result.
        md5.update(encrypt_key);
        md5.update(aes_iv);
        md5.update(BytesUtils.fillDataToLength("acme".getBytes(), 8));
        final byte[] cmdAppAuthKTlv = md5.digest();

        // The request body is the encrypted-name TLV followed by the 16-byte digest TLV.
        byte[] tlv = BytesUtils.byteArrayJoin(name_tlv_array, new Tlv(Tlv.TlvType.TLV_AES_MD5_TYPE, cmdAppAuthKTlv).toTlvByteArray());

        mRequestService.cloudAppCloudAuthK(tlv, new DevicesICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                LogUtil.d("rememberAccount", "cloudAuthK + ");


                MessageDigest md5 = null;
                try {
                    md5 = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                md5.update(cmdAppAuthKTlv);

                LogUtil.e("cmdAppAuthKTlv", BytesUtils.bytesToHexString(cmdAppAuthKTlv));
                LogUtil.e("authkey", BytesUtils.bytesToHexString(md5.digest()));

                // The compress and encrypt flags from the response are applied to the socket
                // manager before the push-registration step runs.
                CmdAppCloudAuthLResult cmdAppCloudAuthLResult = (CmdAppCloudAuthLResult) baseResult;
                SocketManagerDevicesServer.getInstance().setCompress(cmdAppCloudAuthLResult.compress);
                SocketManagerDevicesServer.getInstance().setEncrypt(cmdAppCloudAuthLResult.encrypt);
                mCurrentState = AuthState.PUSH_REGISTE;
                doAuth(mode, listener);
            }

            @Override
            public void onFailure(int code) {
                LogUtil.d("rememberAccount", "cloudAuthK - "+code);

                // State stays KEY_GENERATED, and the static EncryptUtils key and IV are cleared.
                listener.onAuthFailed(code);
                EncryptUtils.evp_key = null;
                EncryptUtils.evp_iv = null;
            }
        });
    }

    /**
     * 验证 请求
     */
    private void doCmdAppAuthQ(final AuthMode mode, final OnAuthSuccessListener listener) {
        // First cloud-mode step: asks the server for a random number.
        mRequestService.cloudAppCloudAuthQ(new DevicesICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                try {
                    // A missing result or randNum throws NullPointerException, which is reported
                    // as code 4098 instead of advancing.
                    mRandNum = ((CmdAppCloudAuthAResult) baseResult).randNum.getValue();
                    generateAppKey();
                    mCurrentState = AuthState.KEY_GENERATED;
                    doAuth(mode, listener);
                } catch (NullPointerException e) {
                    listener.onAuthFailed(4098);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code) {
                listener.onAuthFailed(code);
            }
        });
    }

    /**
     * Second version-mode step. It sends only an MD5 digest of the static EncryptUtils key, the IV
     * and the padded "acme" bytes, then goes straight to AUTH_SUCCESS with no push registration.
     */
    private void doCmdAppVerAuthK(final AuthMode mode, final OnAuthSuccessListener listener) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md5.update(EncryptUtils.evp_key);
        md5.update(EncryptUtils.evp_iv);
        md5.update(BytesUtils.fillDataToLength("acme".getBytes(), 8));
        final byte[] cmdAppAuthKTlv = md5.digest();
        Tlv tlv_raw = new Tlv(Tlv.TlvType.TLV_AES_MD5_TYPE, cmdAppAuthKTlv);
        mRequestService.cloudAppEncryptK(tlv_raw.toTlvByteArray(), new DevicesICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                CmdAppEncryptLResult cmdAppEncryptLResult = (CmdAppEncryptLResult) baseResult;
                SocketManagerDevicesServer.getInstance().setCompress(cmdAppEncryptLResult.compress);
                SocketManagerDevicesServer.getInstance().setEncrypt(cmdAppEncryptLResult.encrypt);
                mCurrentState = AuthState.AUTH_SUCCESS;
                doAuth(mode, listener);
            }

            @Override
            public void onFailure(int code) {
                listener.onAuthFailed(code);
            }
        });

    }

    /**
     * First version-mode step: asks for a random number and feeds the fixed prefix followed by
     * that number into EVP_BytesToKey_Internal.
     */
    private void doCmdAppVerAuthQ(final AuthMode mode, final OnAuthSuccessListener listener) {
        mRequestService.cloudAppEncryptQ(new DevicesICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                CmdAppEncryptAResult cmdAppEncryptAResult = (CmdAppEncryptAResult) baseResult;
                EncryptUtils.EVP_BytesToKey_Internal(
                        BytesUtils.byteArrayJoin("APP_SECRET".getBytes(), cmdAppEncryptAResult.randNum.getValue()));
                mCurrentState = AuthState.VER_KEY_GENERATED;
                doAuth(mode, listener);
            }

            @Override
            public void onFailure(int code) {
                listener.onAuthFailed(code);
            }
        });
    }

    /**
     * 推送登陆认证
     */
    private void doCmdPushResgiste(final AuthMode mode, final OnAuthSuccessListener listener) {
        // Registers for push with a null first argument, the username, the push token, the
        // platform "Android", the language and location, and "1"; success finishes cloud mode.
        mRequestService.pushRegister(null, NetWorkUtils.getInstence().getUserName(), NetWorkUtils.getInstence().getPushToken(),
                "Android", Utils.getLanguageAndLocation(), "1", new DevicesICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        mCurrentState = AuthState.AUTH_SUCCESS;
                        doAuth(mode, listener);
                    }

                    @Override
                    public void onFailure(int code) {
                        listener.onAuthFailed(code);
                    }
                });
    }

    // 由固定串、randNum、用户名和密码通过EVP_BytesToKey得到encrypt_key和aes_iv
    private byte[][] generateAppKey() {
        // The key material is the fixed prefix, then randNum, then the username bytes, then the
        // password decoded from hex (for example "0a1b" becomes 0x0A 0x1B); byteArrayJoin skips a
        // null part.
        byte[] str1 = "APP_SECRET".getBytes();
        byte[] str2 = mRandNum;
        byte[] str3 = NetWorkUtils.getInstence().getUserName().getBytes();
        byte[] str4 = BytesUtils.hexStringToBytes(NetWorkUtils.getInstence().getPassWord());
        byte[][] key_iv = EncryptUtils.EVP_BytesToKey_Internal(BytesUtils.byteArrayJoin(str1, str2, str3, str4));
        return key_iv;
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build only one
     * instance.
     */
    public static AuthDeviceServerManager getInstance() {
        if (sInstance == null) {
            synchronized (AuthDeviceServerManager.class) {
                if (sInstance == null) {
                    sInstance = new AuthDeviceServerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Runs the step that matches the current state. Callers usually invoke it with state NOT_AUTH,
     * and it calls itself from each success callback.
     */
    public void doAuth(final AuthMode mode, final OnAuthSuccessListener listener) {
        mMode = mode;
        switch (mCurrentState) {
            case NOT_AUTH:
                if (AuthMode.CLOUD_ACCOUNT_AUTH == mode) {
                    doCmdAppAuthQ(mode, listener);
                } else if (AuthMode.VERSION_AUTH == mode) {
                    doCmdAppVerAuthQ(mode, listener);
                }
                return;
            // This is the only branch that tolerates a null listener.
            case AUTH_SUCCESS:
                if (listener != null) {
                    listener.onAuthSuccess();
                }
                return;
            case KEY_GENERATED:
                if (AuthMode.CLOUD_ACCOUNT_AUTH == mMode) {
                    doCmdAppAuthK(mode, listener);
                } else {
                    // If the state belongs to the other mode, the socket is reset and the call is
                    // dispatched again with the same arguments; the same applies at the two later
                    // branches.
                    SocketManagerDevicesServer.getInstance().resetSocket();
                    doAuth(mode, listener);

                }
                return;
            case VER_KEY_GENERATED:
                if (AuthMode.VERSION_AUTH == mMode) {
                    doCmdAppVerAuthK(mode, listener);
                } else {
                    SocketManagerDevicesServer.getInstance().resetSocket();
                    doAuth(mode, listener);

                }
                return;
            case PUSH_REGISTE:
                if (AuthMode.CLOUD_ACCOUNT_AUTH == mMode) {
                    doCmdPushResgiste(mode, listener);
                } else {
                    SocketManagerDevicesServer.getInstance().resetSocket();
                    doAuth(mode, listener);

                }
                return;
            default:
                break;
        }
    }

    /**
     * 认证模式
     * @return
     */
    public AuthMode getAuthMode() {
        return mMode;
    }

    /**
     * 认证状态
     * @return
     */
    public AuthState getAuthState() {
        return mCurrentState;
    }

    /**
     * Forces the next doAuth call to restart from the query step of whichever mode it is given.
     */
    public void resetAuthState() {
        mCurrentState = AuthState.NOT_AUTH;
    }

    public void setAuthState(AuthState currentState) {
        mCurrentState = currentState;
    }

}
