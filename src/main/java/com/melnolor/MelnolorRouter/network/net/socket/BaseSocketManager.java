/*
 * Keeps one TCP socket to a router, either the local endpoint on port 9000 or a cloud host found
 * through DNS, and carries framed request bytes out and framed responses back. connect() opens a
 * fresh socket with up to three attempts and starts a background receive thread. send() reconnects
 * when needed and retries failed writes, reporting errors through a main-looper handler. The
 * receive thread reads a 16-byte header, checks it, then reads, decrypts, decompresses and parses
 * the body, and posts the result to resultHandler. Session-timeout replies start a re-login chain
 * that takes a saved request out of mTmpMessage and queues it again under a new id, while a
 * resolved cloud address is cached in the "DNS" preferences shared by the DNS handler and
 * connect().
 */
package com.melnolor.MelnolorRouter.network.net.socket;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.melnolor.MelnolorRouter.network.R;
import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.BytesUtils;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.CustomDialogPlus;
import com.melnolor.MelnolorRouter.network.net.CustomToast;
import com.melnolor.MelnolorRouter.network.net.EncryptUtils;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.util.NotificationUtils;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.netutil.BaseRequestData;
import com.melnolor.MelnolorRouter.network.net.data.netutil.MessageParser;
import com.melnolor.MelnolorRouter.network.net.data.netutil.NetUtils;
import com.melnolor.MelnolorRouter.network.net.data.netutil.ZLibUtils;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.ProtocolHeader;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.BaseProtoBufParser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0320Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2400Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

public abstract class BaseSocketManager {
    /**
     * Number of connect attempts; each attempt in connect() gets a longer connect timeout than the
     * one before it.
     */
    private final int RETRY_TIME = 3;
    /**
     * Read timeouts in milliseconds given to setSoTimeout: 45 s on the cloud path and 30 s on the
     * port 9000 path. A read that blocks longer throws SocketTimeoutException in the receive loop,
     * which then calls childResetSockt().
     */
    private final int sockectCloudTimeout = 45000;
    private final int sockectLocalTimeout = 30000;
    /**
     * connect() replaces this with a new Socket on each attempt and closeSocket() sets it to null,
     * so every user null-checks it first.
     */
    public Socket mSocket;
    /**
     * mEncrypt and mCompress are read through getEncrypt/getCompress as 1 or 0 and cleared by
     * resetSocket; the receive loop goes by the flags in each header instead.
     */
    private boolean mEncrypt = false;
    private boolean mCompress = false;
    protected Handler resultHandler;
    /**
     * Requests saved under their message id as a decimal string. The re-login methods remove the
     * entry to resend it, and a missing entry makes them report failure 18.
     */
    protected HashMap<String, BaseRequestData> mTmpMessage = new HashMap<String, BaseRequestData>();
    /**
     * The streams are taken from mSocket when first needed and set to null whenever the socket is
     * closed or found disconnected, so the next ones come from the new socket.
     */
    private InputStream mInputStream;
    private OutputStream mOutputStream;
    private Thread mReceiveThread;
    /**
     * The stop flag lives in each runnable, so startReceive() builds a new one rather than reusing
     * one that was told to stop.
     */
    private StopRunable mReceiveRunnable;
    private SocketAddress soAddress;
    /**
     * Static switch checked before connect() starts the short lookup thread for the cloud host.
     */
    private static boolean DNS = true;
    private Thread mDnsLongThread;
    private Thread mDnsShortThread;
    /**
     * Seconds the long DNS lookup is awaited; squared after each failed try and set back to 3
     * after five failures in a row.
     */
    private int dnsTime = 3;
    /**
     * Written by the long lookup thread and read by the handler after join; nothing here clears
     * it, so a value from an earlier successful lookup also counts as success.
     */
    private InetAddress ip;
    private Handler dnsHandler;
    private int dnsRetry = 0;//dns解析失败尝试获取的次数

    /**
     * Both handlers below run their handleMessage on the main thread.
     */
    public Looper looper = Looper.getMainLooper();
    /**
     * Delivers onFailure on the main thread; occurException puts the error code in what and the
     * listener in obj.
     */
    private Handler errHandler = new Handler(looper){
        @Override
        public void handleMessage(Message msg) {
            ICompletionListener iCompletionListener = (ICompletionListener)msg.obj;
            if(iCompletionListener != null ){
                iCompletionListener.onFailure(msg.what);
            }
            super.handleMessage(msg);
        }
    };

    protected BaseSocketManager() {
        //解析控制器
        dnsHandler = new Handler(looper){
            @Override
            public void handleMessage(Message msg) {
                if (mDnsLongThread == null || !mDnsLongThread.isAlive()) {
                    mDnsLongThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ip = InetAddress.getByName("cloud.router.example");
                            } catch (UnknownHostException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    mDnsLongThread.start();
                    // When the wait runs out before the lookup ends, ip keeps its earlier value,
                    // and a null value counts as a failure.
                    try {
                        mDnsLongThread.join(dnsTime*1000);
                        if(ip!=null){
                            SharedPreferences sp =
                                    NetWorkUtils.getInstence().getMain().getSharedPreferences("DNS", 0);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("IP",ip.getHostAddress());
                            editor.apply();
                        }else {
                            // Retry trace: dnsTime goes 3, 9, 81, 6561 and so on as dnsRetry goes
                            // 1 to 4, each time posting itself again; the fifth failure resets
                            // both counters without another try.
                            dnsRetry++;
                            if(dnsRetry<5){
                                dnsTime = dnsTime*dnsTime;
                                dnsHandler.sendEmptyMessage(291);
                            }else {//dns解析连续失败5次
                                dnsRetry = 0;
                                dnsTime = 3;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Sets up a first runnable and an unconnected Socket so the isConnected checks have an
        // object before connect() has run.
        mReceiveRunnable = new StopRunable();
        mSocket = new Socket();
    }

    /**
     * Receive loop for the current socket, run on its own thread by startReceive(); stopRunable
     * and interruption are both checked so closeSocket and startReceive can end it.
     */
    private class StopRunable implements Runnable {

        public boolean stopRunable = false;

        public void run() {
            try {
                // Prepares a Looper for this thread. Looper.loop at the end of the try then holds
                // the thread in its message loop once the read loop is left; an exception skips
                // it.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                // Takes the input stream only from a connected socket and only if none is cached
                // yet.
                if (mSocket != null && mSocket.isConnected()
                        && mInputStream == null) {
                    mInputStream = mSocket.getInputStream();
                    LogUtil.i("error", "SocketMamager mInputStream");
                }

                // The loop ends when the stream is set to null (bad header), the thread is
                // interrupted, or the stop flag is set.
                while (mInputStream != null && !Thread.interrupted()) {
                    if (stopRunable)
                        break;

                    // The raw header bytes are kept because an encrypted body is decrypted with
                    // these 16 bytes joined in front of it.
                    byte[] head_bytes = new byte[16];

                    ProtocolHeader header = null;
                    // The port 9000 path reads headers with getHeaderLocal and every other port
                    // with getHeader.
                    if(getSocktPort() == 9000) {
                         header = NetUtils.getHeaderLocal(
                                 mInputStream, head_bytes);
                    }else {
                         header = NetUtils.getHeader(
                                 mInputStream, head_bytes);
                    }
                    // A missing header hands recovery to the subclass; continue then checks the
                    // stream and stop flag again, so the loop ends only if that reset cleared
                    // them.
                    if (header == null) {
                        LogUtil.i("jiang", "SocketMamager header == null");
                        childResetSockt();
                        continue;
                    }
                    Utils.dumpHeaderInfo(header.toByteArray());

                    // A header is kept only with a non-negative version and compress and encrypt
                    // flags of 0 or 1; otherwise the stream field is set to null, which ends the
                    // loop at its next check without closing the stream.
                    if (header.getHdrVer() < 0
                            || header.getCompress() < 0
                            || header.getCompress() > 1
                            || header.getEncrypt() < 0
                            || header.getEncrypt() > 1) {
                        header = null;
                        mInputStream = null;
                        continue;
                    }
                    //判断版本号，决定是否升级
                    if(header.getHdrVer() < 2){//小于默认定义版本号，提示路由器固件进行升级
                        CustomToast.ShowCustomToast(NetWorkUtils.getInstence().getMain().getString(R.string.router_force_update));
                        header = null;
                        mInputStream = null;
                        continue;
                    }else if (header.getHdrVer() > 2) {//消息头版本大于应用版本，强制升级应用
                        if(ActivityStackManager.getActivityCount()!=0){
                            NotificationUtils.showAppForceUpdateDialog(ActivityStackManager.getTheLastActvity());
                        }
                        header = null;
                        mInputStream = null;
                        continue;
                    }else if(header.getHdrLen()>4){//消息头版本相同，消息域大于最大长度时提示升级应用
                        if(ActivityStackManager.getActivityCount()!=0){
                            NotificationUtils.showAppForceUpdateDialog(ActivityStackManager.getTheLastActvity());
                        }
                        header = null;
                        mInputStream = null;
                        continue;
                    }

                    // For encrypted bodies the number of bytes read is adjusted by
                    // alignTheLengthByEncrypt, while decryption below is given the plain body
                    // length plus the 16 header bytes.
                    int packetLen = header.getBodyLength();
                    byte[] body_bytes = null;
                    if (header.isEncrypt()) {
                        packetLen = Utils
                                .alignTheLengthByEncrypt(packetLen);
                    }
                    LogUtil.v("verbose", "开始接收2：");
                    body_bytes = NetUtils
                            .readMessageBodyByteArray(mInputStream,
                                    packetLen);

                    if(header.isEncrypt() && body_bytes != null){
                        // Decrypts header plus body as one buffer and then drops the first 16
                        // bytes, so body_bytes holds only the decrypted body; decompression must
                        // come after this step.
                        body_bytes = BytesUtils.byteArrayJoin(head_bytes, body_bytes);
                        body_bytes = EncryptUtils.decryptInternal(body_bytes, header.getBodyLength() + 16);
                        if (body_bytes != null)
                            body_bytes = BytesUtils.subBytes(body_bytes, 16);
                    }

                    if (header.isCompress() && body_bytes != null) {//如果是压缩则解压
                        body_bytes = ZLibUtils.decompress(body_bytes);
                    }

                    BaseResult body = null;
                    //网络层解析出对应请求消息的返回消息，用于具体界面判断结果
                    if (body_bytes != null) {
                        body = MessageParser.parser(body_bytes,
                                header.getRequestType(), header.getMessageType());
                    }
                    // For this request type any parsed result is replaced by a success result with
                    // resp_code 0.
                    if (header.getRequestType() == 0x0314) {
                        //如果等于0x0314，没有返回消息
                        body = new Protocal0320Parser();
                        ((Protocal0320Parser)body).resp_code = 0;
                    }

                    StringBuilder builder = new StringBuilder();
                    // header cannot be null here, since every null path above continued the loop.
                    if (header != null){
                        builder.append("request: return Id:" + header.getId()
                                + ", RespCode:" + header.getRespCode()
                                + ", Message Type:"
                                + header.getMessageType()
                                + ", Request Type:"
                                + Utils.formatHex(header.getRequestType()));

                    }
                    if (body != null)
                        builder.append(", Result:" + body.toString());
                    else
                        builder.append(", Result: null");
                    LogUtil.i("debug", builder.toString());

                    // Packs message type in what, id in arg1, response code in arg2 and the parsed
                    // body, which may be null, in obj. resultHandler has to be set by the subclass
                    // before receiving starts; otherwise the null pointer is caught below and the
                    // thread ends.
                    Message msg = Message.obtain();
                    msg.what = header.getMessageType();
                    msg.arg1 = header.getId();
                    msg.arg2 = header.getRespCode();
                    msg.obj = body;
                    resultHandler.sendMessage(msg);

                    if (stopRunable)
                        break;
                }

                Looper.loop();

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (SocketException e) {
                e.printStackTrace();
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                childResetSockt();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the listener registered for id; with none registered the error is dropped.
     */
    private void occurException(int id, int errCode) {
        ICompletionListener iCompletionListener = NetWorkUtils.getInstence().getListenerById(id);
        if (iCompletionListener != null) {
            Message message = Message.obtain();
            message.what = errCode;
            message.obj = iCompletionListener;
            errHandler.sendMessage(message);
        }
    }

    /**
     * data must already be a framed message; id selects the listener that hears about failures.
     */
    public void send(byte[] data, int id) {
        // When not connected, the old streams are closed and cleared so the next ones come from
        // the new socket. If connect() fails, the listener gets 4098 here and then 4097 from the
        // final check below, because the write loop is skipped.
        if (mSocket == null || !mSocket.isConnected()) {
            try {
                if (mInputStream != null) {
                    mInputStream.close();
                    mInputStream = null;
                }
                if (mOutputStream != null) {
                    mOutputStream.close();
                    mOutputStream = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e( "err", e.toString());
            }
            if (!connect()) {
                LogUtil.i("Error",
                        "SocketManager send 4098");
                occurException(id, 4098);
            }
        }

        // Counts failed writes; the loop makes at most three write tries.
        int sendCount = 0;
        LogUtil.e( "err", "send2");
        try {
            //重连(重发)3次
            while (mSocket != null && mSocket.isConnected()
                    && sendCount < 3) {
                try {
                    LogUtil.e( "err", "send3");
                    if (mOutputStream == null) {
                        mOutputStream = mSocket.getOutputStream();
                    }

                    LogUtil.i("address", "send to " + mSocket.getInetAddress() + ":" + mSocket.getPort());
                    mOutputStream.write(data);
                    mOutputStream.flush();
                    break;
                } catch (IOException e) {
                    sendCount++;
                    e.printStackTrace();
                    LogUtil.e("Error", "closeSocket IOException e" + sendCount);
                    closeSocket();
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e2) {
                        e.printStackTrace();
                    }
                    if (connect()) { //初始化或重连成功
                        continue;
                    } else {
                        sendCount = 3;
                        break;
                    }
                } catch (Exception e) {
                    LogUtil.i("Error", e.toString());
                    sendCount = 3;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e( "err", e.toString());
            LogUtil.e( "err", "senderr4");
        }
        LogUtil.e( "err", "send4");
        // Trace: three failed writes, each followed by a good reconnect, leave sendCount at 3 and
        // report 4097; a write that succeeds leaves it below 3 on a connected socket and reports
        // nothing.
        if (mSocket == null || !mSocket.isConnected() || sendCount >= 3) {
            LogUtil.i("Error",
                    "SocketManager send 4097" + (mSocket == null) + " retry=" + sendCount);
            occurException(id, 4097);
        }
    }

    /**
     * Stops the receive thread first through interrupt and its flag, then closes streams and
     * socket. The finally block nulls all three fields, so the next connect() builds a new socket
     * and send() takes new streams.
     */
    public void closeSocket() {
        LogUtil.i("error", "SocketMananger closeSocket");
        if (mReceiveThread != null && mReceiveThread.isAlive()) {
            mReceiveThread.interrupt();
            mReceiveRunnable.stopRunable = true;
            mReceiveThread = null;
        }

        if (mSocket != null) {
            try {
                if (mInputStream != null)
                    mInputStream.close();
                if (mOutputStream != null)
                    mOutputStream.close();
                if (mSocket != null)
                    mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } finally {
                mSocket = null;
                mInputStream = null;
                mOutputStream = null;
            }
        }
    }

    /**
     * Returns true at once if already connected; an empty host returns false without trying.
     * Otherwise it makes up to RETRY_TIME attempts and returns true after the first one whose
     * connect call does not throw.
     */
    public boolean connect() {
        if (mSocket == null || !mSocket.isConnected()) {
            String hostAddress = getSocketHost();
            if (TextUtils.isEmpty(hostAddress))
                return false;
            for (int i = 0; i < RETRY_TIME; i++) {
                if (i != 0) {
                    LogUtil.d( "debug", "Re-connecting:" + i);
                }
                try {
                    if (mSocket != null)
                        mSocket.close();
                    //重新new一个Socket
                    mSocket = new Socket();
                    // The port 9000 path uses the host as given with the 30 s read timeout; other
                    // ports use the cloud timeout and the cached or looked-up address.
                    if(getSocktPort() == 9000){
                        soAddress = new InetSocketAddress(getSocketHost(), getSocktPort());//不进行dns解析
                        mSocket.setSoTimeout(sockectLocalTimeout);
                    }else {
                        mSocket.setSoTimeout(sockectCloudTimeout);
                        SharedPreferences sp =
                                NetWorkUtils.getInstence().getMain().getSharedPreferences("DNS", 0);
                        // With no cached IP, a long lookup is started through dnsHandler; this
                        // attempt does not wait for it.
                        if(!sp.contains("IP")){
                            dnsHandler.sendEmptyMessage(291);
                        }
                        // One-element array so the anonymous thread can hand its result back after
                        // join.
                        final String[] hostAddress1 = new String[1];
                        // For the cloud host the short thread takes the cached IP, or looks the
                        // name up, and this attempt waits up to 3 s for it. If no address arrived,
                        // the null host makes InetSocketAddress throw, and the catch below treats
                        // that as a failed attempt.
                        if(getSocketHost().equals("cloud.router.example")){
                            if(DNS && (mDnsShortThread == null || !mDnsShortThread.isAlive())){
                                mDnsShortThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            hostAddress1[0] = sp.getString("IP", null);
                                            if (hostAddress1[0] == null) {
                                                hostAddress1[0] = InetAddress.getByName("cloud.router.example").getHostAddress();
                                            }
                                        } catch (UnknownHostException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                mDnsShortThread.start();
                            }
                            mDnsShortThread.join(3000);//3s
                            LogUtil.e("InetAddress",ip+"");
                        }else {
                            hostAddress1[0] = getSocketHost();
                        }
                        LogUtil.e("InetAddressaaaaaa",hostAddress1[0]+"");
                        soAddress = new InetSocketAddress(hostAddress1[0], getSocktPort());//进行dns解析
                    }
                    LogUtil.e("SocketAddress",soAddress+"");
                    // Connect timeout trace: attempts 0, 1 and 2 get 500, 1000 and 1500 ms, and
                    // both port branches give the same value.
                    final int subTimeout = getSocktPort() ==9000?(i + 1) * 500:(i + 1) * 500;
                    // A timeout or refusal throws here and goes to the catch, so the loop moves on
                    // to the next attempt.
                    mSocket.connect(soAddress, subTimeout);

                    //启动接收消息线程
                    startReceive();
                    if(mSocket.isConnected()){
                        LogUtil.e("sockect重连","重连成功2");
                    }else{
                        LogUtil.e("sockect重连","重连失败");

                        // sleep is static and pauses the calling thread for subTimeout ms; the
                        // attempt still returns true afterwards.
                        new Thread().sleep(subTimeout);
                        LogUtil.e("sockect重连","重连失败500");
                    }
                    return true;
                } catch (Exception e) {
                    LogUtil.e("jiang", e.toString());
                    if(e instanceof  java.net.ConnectException){
                        childResetSockt();
                    }
                    e.printStackTrace();
                    SharedPreferences sp =
                            NetWorkUtils.getInstence().getMain().getSharedPreferences("DNS", 0);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.apply();
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Any running thread is told to stop through its own old runnable before a new runnable and
     * thread replace it; the old thread may stay blocked in a read until its stream closes or
     * times out.
     */
    public void startReceive() {
        if (mReceiveThread != null && mReceiveThread.isAlive()) {
            mReceiveThread.interrupt();
            mReceiveRunnable.stopRunable = true;
        }

        mReceiveRunnable = new StopRunable();
        mReceiveThread = new Thread(mReceiveRunnable);
        mReceiveThread.start();
    }

    /**
     * After the login dialog succeeds, takes a new id from mIdQueue, registers the listener under
     * it, writes its low byte into byte 3 of the framed message and sends it again; for example id
     * 300 is written as (byte)300 = 44.
     */
    protected void dealNotSameDevice(final byte[] resendMessage, final ICompletionListener listener) {
        //重新登录
        CustomDialogPlus.showSeviceLoginDialog(ActivityStackManager.getTheLastActvity(), new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                //获取新id
                int curId = NetWorkUtils.getInstence().mIdQueue.poll();
                NetWorkUtils.getInstence().putListener(curId, listener);
                //重新设置curId
                resendMessage[3] = (byte) curId;
                send(resendMessage, curId);
            }

            @Override
            public void onFailure(int resp_code) {
                listener.onFailure(resp_code);
            }
        });
    }

    //判断返回的信息是否重要，重要信息需要直接返回业务层提示失败
    protected void handleDirectInfo(BaseResult body, int messId) {
        // Codes 0 and 14 count as success, and an exception thrown by onSuccess becomes
        // onFailure(546). Code 18 starts re-login unless no activity is on top or the top one is
        // of the personnel activity class, and any other code goes to onFailure. Nothing happens
        // when the body or the listener for messId is null.
        BaseProtoBufParser msg_common_res = (BaseProtoBufParser) body;
        ICompletionListener result = NetWorkUtils.getInstence().getListenerById(messId);
        LogUtil.e("SocketMananger",  ""+  messId+ result);
        if (msg_common_res != null && result != null) {
            if (msg_common_res.resp_code == 0 || msg_common_res.resp_code == 14) {
                LogUtil.e("SocketMananger",  "success");
                try {
                    result.onSuccess(msg_common_res);
                }catch (Exception e){
                    e.printStackTrace();
                    result.onFailure(546);
                }
            } else if (msg_common_res.resp_code == 18) {
                //session timeout code，重新登录
                //防止登录界面一直提示连接错误，若有多个接口返回，每次都提示一遍
                if(ActivityStackManager.getTheLastActvity() == null ||
                        ActivityStackManager.getTheLastActvity().getClass().equals(NetWorkUtils.getInstence().getPersonelActivity())) {
                    LogUtil.e("SocketMananger",  "failure");
                    result.onFailure(msg_common_res.resp_code);
                }else{
                    reLoginRouter(messId, result);
                }
            } else {
                LogUtil.e("SocketMananger",  "failure");
                result.onFailure(msg_common_res.resp_code);
            }
        }
    }

    /**
     * Asks for the device's basic info (a Protocal0100Parser) and picks the mesh or the older
     * login flow from it; if that request fails, the caller gets 18.
     */
    public void reLoginRouter(final int messId, final ICompletionListener result) {
        NetWorkUtils.getInstence().getmRequestManager().
                getSysBaisicInfo(new LocalICompletionListener() {//重新登录
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        //登录成功之后，重新发送消息
                        Protocal0100Parser parser = (Protocal0100Parser)baseResult;
                        //判断是否是mesh
                        if(NetWorkUtils.getInstence().isMeshDevices(parser)){
                            loginMeshRoute(parser, messId, result);
                        }else {
                            loginOldRoute(parser,messId, result);
                        }
                    }

                    @Override
                    public void onFailure(int resp_code) {
                        result.onFailure(18);
                    }
                });

    }

    /**
     * Uses the password stored under the device serial. The saved request is removed before
     * logging in, so it is resent at most once; after login it gets a new id, its own listener
     * moves to that id and it goes back onto mRequestDeque. Without a saved request the caller
     * gets 18.
     */
    public void loginOldRoute(Protocal0100Parser parser, int messId, final ICompletionListener result){
        String pwd = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, parser.sn);
        LogUtil.e("jiang", "pwd = ***");
        final BaseRequestData resendMessage = mTmpMessage.remove(String.valueOf(messId));
        NetWorkUtils.getInstence().getmRequestManager().requestLoginRouter("admin", pwd,
                new LocalICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        if (resendMessage != null) {
                            int curId = NetWorkUtils.getInstence().mIdQueue.poll();//获取新id
                            NetWorkUtils.getInstence().putListener(curId, resendMessage.getListener());//ICompletionListener替换id
                            resendMessage.setId(curId);
                            NetWorkUtils.getInstence().mRequestDeque.offer(resendMessage);//继续发送消息
                        } else {
                            result.onFailure(18);
                        }
                    }

                    @Override
                    public void onFailure(int resp_code) {
                        LogUtil.d("session time out", " SocketManager session time out");
                        result.onFailure(18);
                    }
                });
    }

    /**
     * Removes the saved request first. With password state 2, the manager field is the MD5 of the
     * user name and the password is empty. In any other state the manager field is empty and the
     * password stored under the serial is used, or the one under mesh_id when that is empty.
     */
    public void loginMeshRoute(Protocal0100Parser parser, final int messId, final ICompletionListener result) {
        final BaseRequestData resendMessage = mTmpMessage.remove(String.valueOf(messId));
        //判断管理员密码
        NetWorkUtils.getInstence().getmRequestManager().requestMeshPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                String pwd2400 = "";
                switch (((Protocal2400Parser)baseResult).sta){
                    case 2:
                        String manager = NetWorkUtils.getInstence().getUserName();
                        //异步请求结果
                        pwd2400 = Utils.convertToMd5String(manager);
                        loginRoute(resendMessage, pwd2400,"", result);
                        break;
                    default://未设置或者其他情况
                        String pwd = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, parser.sn);
                        if(TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(parser.mesh_id)){
                            pwd = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, parser.mesh_id);
                        }
                        loginRoute(resendMessage, "",pwd, result);
                        break;
                }
            }

            @Override
            public void onFailure(int resp_code) {
                result.onFailure(18);
            }
        });
    }

    /**
     * On login success the saved request is queued again under a new id with its own listener; if
     * there is no saved request, or the login fails, the caller gets 18.
     */
    public void loginRoute(final BaseRequestData resendMessage, String manager,String pwd, final ICompletionListener result){
        NetWorkUtils.getInstence().getmRequestManager().
                requestMeshLoginRouter(manager, pwd, new LocalICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        if (resendMessage != null) {
                            int curId = NetWorkUtils.getInstence().mIdQueue.poll();//获取新id
                            NetWorkUtils.getInstence().putListener(curId, resendMessage.getListener());//ICompletionListener替换id
                            resendMessage.setId(curId);
                            NetWorkUtils.getInstence().mRequestDeque.offer(resendMessage);//继续发送消息
                        } else {
                            result.onFailure(18);
                        }
                    }

                    @Override
                    public void onFailure(int resp_code) {
                        LogUtil.e("jiang", "login mesh onFailure i = " + resp_code);
                        result.onFailure(18);
                    }
                });
    }

    /**
     * Passes errCode to the listener registered for messId, if there is one.
     */
    public void handleErrorInfo(short errCode, int messId) {
        ICompletionListener result = NetWorkUtils.getInstence().getListenerById(messId);
        if (result != null)
            result.onFailure(errCode);
    }

    /**
     * Stops receiving, clears both flags and all saved requests, then closes the socket; a later
     * session timeout then finds no saved request and reports 18.
     */
    protected void resetSocket() {
        if (mReceiveThread != null) {
            mReceiveThread.interrupt();
            mReceiveRunnable.stopRunable = true;
        }
        mEncrypt = false;
        mCompress = false;
        mTmpMessage.clear();
        closeSocket();
    }

    /**
     * Subclass reset hook, called from the receive thread on a missing header or read timeout, and
     * from connect() on a refused connection.
     */
    public abstract void childResetSockt();

    /**
     * Port 9000 selects the local header format, the 30 s read timeout and the path that skips the
     * cached DNS address.
     */
    public abstract int getSocktPort();

    /**
     * An empty host makes connect() return false without trying.
     */
    public abstract String getSocketHost();

    /**
     * Remote address text of the current socket, or "" when there is no socket or it never
     * connected.
     */
    public String getConnectHost() {
        if (mSocket == null) {
            return "";
        }

        InetAddress inetAddress = mSocket.getInetAddress();
        return inetAddress == null ? "" : inetAddress.getHostAddress();
    }

    /**
     * Reports the encryption flag as a byte, 1 when set and 0 when not.
     */
    public byte getEncrypt() {
        if (mEncrypt) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Reports the compression flag as a byte, 1 when set and 0 when not.
     */
    public byte getCompress() {
        if (mCompress) {
            return 1;
        } else {
            return 0;
        }
    }

    public boolean isEncrypt() {
        return mEncrypt;
    }

    public boolean isCompress() {
        return mCompress;
    }

    public void setEncrypt(boolean isEncrypt) {
        mEncrypt = isEncrypt;
    }

    public void setCompress(boolean isCompress) {
        mCompress = isCompress;
    }

    /**
     * Socket.isConnected stays true after close, so this depends on closeSocket setting mSocket to
     * null.
     */
    public boolean isConnect() {
        return mSocket != null && mSocket.isConnected();
    }

    /**
     * Does nothing for an id with no saved request.
     */
    public void removeTmpMessage(int messId) {
        if (mTmpMessage.containsKey(String.valueOf(messId))) {
            mTmpMessage.remove(String.valueOf(messId));
        }
    }
}
