/*
 * Manages a lazily created singleton socket to the local router. The host comes from setLocalHost
 * or resetSocket(host), and the port is always 9000. The reply handler sends command 1 to
 * handleErrorInfo with the code in arg2 plus 9000, and every other command to handleDirectInfo.
 * send caches each request in mTmpMessage and encodes it with toByteArrayLocal. No bind or auth
 * state is kept here.
 */
package com.melnolor.MelnolorRouter.network.net.socket;

import android.os.Handler;
import android.os.Message;

import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.data.netutil.BaseRequestData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

public class SocketManagerLocal extends BaseSocketManager {
    private static SocketManagerLocal socketManager;
    String host;

    /**
     * The constructor is public, so an instance built directly is separate from the one
     * getInstance caches.
     */
    public SocketManagerLocal() {

        resultHandler = new Handler(looper) {
            @Override
            public void handleMessage(android.os.Message msg) {
                int cmd = msg.what, requestId = msg.arg1;
                BaseResult result = (BaseResult) msg.obj;
                switch (cmd) {
                    case 1: {
                        // For example, arg2 3 is reported to handleErrorInfo as 9003.
                        short errorCode1 = (short) (msg.arg2 + 9000);
                        handleErrorInfo(errorCode1, requestId);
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

    public static SocketManagerLocal getInstance() {
        if (socketManager == null) {
            socketManager = new SocketManagerLocal();
        }
        return socketManager;
    }

    @Override
    public void childResetSockt() {
        resetSocket();
    }

    @Override
    public void resetSocket() {
        super.resetSocket();
        LogUtil.i("jiang", "SocketManangerLocal resetSocket");

    }

    /**
     * The host is stored before super.resetSocket() runs, so getSocketHost returns the new host
     * from then on.
     */
    public void resetSocket(String host) {
        this.host = host;
        super.resetSocket();
        LogUtil.i("jiang", "SocketManangerLocal resetSocket host=" + host);

    }

    public void setLocalHost(String host) {
        this.host = host;
    }

    @Override
    public String getSocketHost() {
        LogUtil.d("jiang","getSocketHost ="+host);
        return host;
    }

    @Override
    public int getSocktPort() {
        return 9000;
    }


    /**
     * The request is cached under its id string and then encoded with toByteArrayLocal, not the
     * toByteArray encoding that the device-server manager uses.
     */
    public void send(BaseRequestData mBrd) {
        mTmpMessage.put(String.valueOf(mBrd.getId()), mBrd);
        send(mBrd.toByteArrayLocal(mBrd.getId()), mBrd.getId());
    }

    @Override
    public void send(byte[] data, int requestId) {
        super.send(data, requestId);
        LogUtil.i("address", "send to localRouter");
    }
}
