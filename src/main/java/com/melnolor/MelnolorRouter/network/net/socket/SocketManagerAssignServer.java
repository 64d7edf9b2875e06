/*
 * Keeps one shared socket manager for a fixed host and port and turns each reply Message into
 * either error handling or a success callback. The Handler built in the constructor reads the
 * request id from arg1, an error offset from arg2 and a BaseResult from obj. A what of 1 marks an
 * error; anything else counts as success. send(BaseRequestData) stores the request under its id
 * before writing its bytes, and every socket reset also clears AuthAssignServerManager's auth
 * state.
 */
package com.melnolor.MelnolorRouter.network.net.socket;

import android.os.Handler;
import android.os.Message;

import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.netutil.BaseRequestData;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

public class SocketManagerAssignServer extends BaseSocketManager {

    private static SocketManagerAssignServer socketManagerAssignServer;

    protected SocketManagerAssignServer() {
        super();
        // Bound to the base class's looper, so the branches below run on that looper's thread
        // rather than the sender's.
        resultHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                int type = msg.what;
                int id = msg.arg1;
                BaseResult baseResult = (BaseResult) msg.obj;
                switch (type) {
                    case 1:
                        short wErrorCode;
                        // arg2 is an offset from 9000: arg2 18 gives 9018. The cast to short keeps
                        // the value exact for offsets up to 23767.
                        wErrorCode = (short) (msg.arg2 + 9000);
                        if (wErrorCode == 9018) {
                            ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), wErrorCode);
                            // For 9018 the per-request handler runs only when a non-zero id was
                            // given. 9019 and 9027 go only to ErrorHandle and never to
                            // handleErrorInfo.
                            if (id != 0) {
                                handleErrorInfo(wErrorCode, id);
                            }
                        } else if (wErrorCode == 9019) {
                            ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), wErrorCode);
                        } else if (wErrorCode == 9027) {
                            ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), wErrorCode);
                        } else {
                            handleErrorInfo(wErrorCode, id);
                        }
                        break;
                    default:
                        // The listener is found by request id; if none is registered, the result
                        // is dropped without notice.
                        ICompletionListener listener = NetWorkUtils.getListenerById(id);
                        if (listener != null) {
                            listener.onSuccess(baseResult);
                        }
                }
                super.handleMessage(msg);
            }
        };
    }

    public static SocketManagerAssignServer getInstance() {
        if (socketManagerAssignServer == null) {
            socketManagerAssignServer = new SocketManagerAssignServer();
        }
        return socketManagerAssignServer;
    }

    @Override
    public String getSocketHost() {
        return "assign-server.example";
    }

    @Override
    public int getSocktPort() {
        return 11821;
    }

    @Override
    public void childResetSockt() {
        // Delegates to resetSocket, so this path also clears the auth state.
        resetSocket();
    }

    @Override
    public void resetSocket() {
        super.resetSocket();
        AuthAssignServerManager.getInstance().resetAuthState();
        LogUtil.i("error", "SocketManangerAssign resetSocket");
    }

    @Override
    public void send(byte[] cmd, int id) {
        super.send(cmd, id);
        LogUtil.i("address", "send to AssignServer");
    }

    public void send(BaseRequestData data) {
        // Keyed by the id as a decimal string, so id 42 is stored under "42". The same id is
        // passed to toByteArray and to send.
        mTmpMessage.put(String.valueOf(data.getId()), data);
        send(data.toByteArray(data.getId()), data.getId());
    }
}
