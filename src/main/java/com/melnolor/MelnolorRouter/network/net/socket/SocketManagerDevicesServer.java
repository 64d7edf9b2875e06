/*
 * Manages a lazily created singleton socket to a device server. Its host and port come from
 * setCloudHost and setCloudPort, or from resetSocket(host, port), and reach the base class through
 * getSocketHost and getSocktPort. Replies arrive on resultHandler. Command 1 carries a failure
 * code in arg2: some codes only show an error, and one code moves the socket to a new address,
 * binds it through the cloud and replays the request. A fixed set of commands goes straight to the
 * listener's onSuccess, and every other command goes to handleDirectInfo. send caches each request
 * in mTmpMessage so that the replay can find it.
 */
package com.melnolor.MelnolorRouter.network.net.socket;

import android.os.Handler;
import android.os.Message;

import com.melnolor.MelnolorRouter.network.R;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.AuthDeviceServerManager;
import com.melnolor.MelnolorRouter.network.net.Constants;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.DevicesICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.netutil.BaseRequestData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.CmdFailParser;

public class SocketManagerDevicesServer extends BaseSocketManager {
    /**
     * Set to true only by setCloudPort. Cleared by each resetSocket variant, which also resets the
     * auth state in AuthDeviceServerManager.
     */
    private boolean isBind;
    private static SocketManagerDevicesServer socketManager;
    private boolean isRouterOffline = false;
    String host;
    int port;
    protected SocketManagerDevicesServer() {

        // Each message carries the command in what, the request id in arg1, the response code in
        // arg2 and a BaseResult in obj.
        resultHandler = new Handler(looper) {
            @Override
            public void handleMessage(android.os.Message msg) {
                int cmd = msg.what, requestId = msg.arg1;
                BaseResult result = (BaseResult) msg.obj;
                switch (cmd) {
                    case 1: {
                        // arg2 carries the response code of the failed command
                        short code = (short) msg.arg2;
                        // For code 4 with request id 0, the code goes to ErrorHandle as 9004. Any
                        // other request id gets only the offline toast, and its listener is not
                        // told of the failure here.
                        if (code == 4) {
                            if (requestId == 0) {
                                short errorCode = (short) (msg.arg2 + 9000);
                                ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), errorCode);
                                break;
                            }
                            CustomToast.ShowCustomToast(R.string.network_tip_routeroffline);
                            break;
                        }
                        // For code 18, ErrorHandle receives 9018. For a nonzero request id the
                        // code also goes to handleErrorInfo, so the waiting request receives the
                        // failure as well.
                        if (code == 18) {
                            short errorCode = (short) (msg.arg2 + 9000);
                            ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), errorCode);
                            if (requestId != 0) {
                                handleErrorInfo(errorCode, requestId);
                            }
                            break;
                        }
                        // Codes 19 and 27 are only shown through ErrorHandle as 9019 and 9027;
                        // handleErrorInfo is not called for them.
                        if (code == 19) {
                            short errorCode = (short) (msg.arg2 + 9000);
                            ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), errorCode);
                            break;
                        }
                        if (code == 27) {
                            short errorCode = (short) (msg.arg2 + 9000);
                            ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), errorCode);
                            break;
                        }
                        //附近设备在线 服务器返回能用的设备ip/port/mesh/sn
                        if (code == Constants.ResponseCode.ERR_MESH_NEW_DEVICE_IS_ONLINE.ordinal()) {
                            CmdFailParser cmdFailParser = (CmdFailParser) result;
                            LogUtil.e("jiang2", cmdFailParser.toString());
                            // This stores the returned ip and port as host and port and clears
                            // bind and auth state before the cloud bind is requested.
                            resetSocket(cmdFailParser.getIp(), cmdFailParser.getPort());
                            connectCloudRouter(cmdFailParser, requestId);
                            break;
                        }
                        // Any remaining code is offset the same way, for example arg2 5 becomes
                        // 9005, and goes to handleErrorInfo with the request id.
                        short errorCode1 = (short) (msg.arg2 + 9000);
                        handleErrorInfo(errorCode1, requestId);
                        break;
                    }
                    // These commands skip handleDirectInfo and pass the result to the listener
                    // registered under the request id; if no listener is registered, the result is
                    // dropped.
                    case 15:
                    case 17:
                    case 19:
                    case 21:
                    case 212:
                    case 266:
                    case 300: {
                        ICompletionListener cl = NetWorkUtils.getListenerById(requestId);
                        if (cl != null) {
                            cl.onSuccess(result);
                        }
                        break;
                    }
                    default:
                        handleDirectInfo(result, requestId);
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * If the cloud bind fails, its error code goes to the listener of the original request. If it
     * succeeds, the request cached in mTmpMessage under the same id is sent again; without a
     * cached entry nothing is resent.
     */
    private void connectCloudRouter(CmdFailParser cmdFailParser, final int requestId) {

        NetWorkUtils.getInstence().getmRequestManager().cloudBindMeshRouteQ(cmdFailParser.getMesh(),
                cmdFailParser.getSn(), new DevicesICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        ICompletionListener cl = NetWorkUtils.getListenerById(requestId);
                        if (cl != null) {
                            cl.onFailure(errorCode);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        BaseRequestData brd = mTmpMessage.get(String.valueOf(requestId));
                        if (brd != null) {
                            send(brd);
                        }
                    }
                });
    }

    @Override
    public String getSocketHost() {
        return host;
    }

    @Override
    public int getSocktPort() {
        return port;
    }

    public boolean getBindState() {
        return isBind;
    }

    public static SocketManagerDevicesServer getInstance() {
        if (socketManager == null) {
            socketManager = new SocketManagerDevicesServer();
        }
        return socketManager;
    }

    /**
     * Delegates to resetSocket() so that resets started by the base class also clear isBind and
     * the auth state.
     */
    @Override
    public void childResetSockt() {
        resetSocket();
    }

    @Override
    public void resetSocket() {
        super.resetSocket();
        isBind = false;
        AuthDeviceServerManager.getInstance().resetAuthState();
        LogUtil.i("error", "SocketManangerDevices resetSocket");
    }


    /**
     * Clears the same state as resetSocket(), without the log line.
     */
    public void resetSocket(Constants.LinkType mode) {
        super.resetSocket();
        isBind = false;
        AuthDeviceServerManager.getInstance().resetAuthState();

    }

    /**
     * Host and port are assigned before super.resetSocket() runs, so getSocketHost and
     * getSocktPort return the new address from then on.
     */
    public void resetSocket(String host, int port) {
        this.host = host;
        this.port = port;
        super.resetSocket();
        isBind = false;
        AuthDeviceServerManager.getInstance().resetAuthState();
    }

    public void setCloudHost(String host) {
        this.host = host;
    }

    /**
     * Of the two setters, only this one sets isBind to true.
     */
    public void setCloudPort(int port) {
        this.port = port;
        isBind = true;
    }

    /**
     * The request is cached under its id string before sending; connectCloudRouter looks it up by
     * that key to replay it. The same id is used both to encode the bytes and as the request id.
     */
    public void send(BaseRequestData mBrd) {
        mTmpMessage.put(String.valueOf(mBrd.getId()), mBrd);
        send(mBrd.toByteArray(mBrd.getId()), mBrd.getId());

    }

    @Override
    public void send(byte[] data, int requestId) {
        super.send(data, requestId);
        LogUtil.i("address", "send to DevicesServer");
    }



}
