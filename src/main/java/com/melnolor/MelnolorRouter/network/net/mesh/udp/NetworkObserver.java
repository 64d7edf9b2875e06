/*
 * Runs a background thread that exchanges UDP broadcasts on the local Wi-Fi network. It broadcasts
 * one mesh header to port 11112, then repeatedly receives on port 11111, decodes each packet's TLV
 * records and passes them to a Listener with the sender address. One socket serves both sending
 * and receiving, and sending re-creates it when needed. Callers construct the observer, call
 * startObserver once, and call stopObserver to interrupt the loop, drop the listener and close the
 * socket.
 */
package com.melnolor.MelnolorRouter.network.net.mesh.udp;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.melnolor.MelnolorRouter.network.net.BytesUtils;
import com.melnolor.MelnolorRouter.network.net.LogUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

public class NetworkObserver extends Thread {
    private String TAG = NetworkObserver.class.getCanonicalName();
    private Listener mListener;
    private Context mContext;
    private static final int SEND_PORT = 11112;
    private static final int RECEIVE_PORT = 11111;


    private DatagramSocket datagramSocket;

    public NetworkObserver(Context context, Listener listener) {
        super();
        mContext = context;
        mListener = listener;
        // A bind failure is only printed. The socket then stays null until sendBroadcastData tries
        // to create it again.
        try {
            initDatagramSocket();
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }


    private InetAddress getBroadcastAddress() throws IOException {
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();

        int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++) {

            quads[k] = (byte) ((broadcast >> k * 8) & 0xff);
        }
        return InetAddress.getByAddress(quads);
    }

    private String getLocalIp() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String ip = String.format("%d.%d.%d.%d",
                (ipAddress & 0xff),
                (ipAddress >> 8 & 0xff),
                (ipAddress >> 16 & 0xff),
                (ipAddress >> 24 & 0xff));
        // The listener is notified on every call, which happens once per received packet.
        mListener.onLocalIpGet(ip);
        return ip;
    }


    private void handleIncomingData(HashMap<TlvMeshUdp.TlvType, TlvMeshUdp> tlvMeshUdpHashMap, String ip) {
        mListener.onMesssageReceived(ip, tlvMeshUdpHashMap);
    }

    /**
     * Creates the broadcast-enabled socket bound to the receive port,
     * if there is none yet or the previous one was closed.
     */
    private void initDatagramSocket() throws SocketException {

        if (datagramSocket == null || datagramSocket.isClosed()) {
            // The socket is created unbound because reuse-address must be set before binding to
            // take effect.
            datagramSocket = new DatagramSocket(null);
            datagramSocket.setReuseAddress(true);
            datagramSocket.bind(new InetSocketAddress(RECEIVE_PORT));

            datagramSocket.setBroadcast(true);
        }


    }


    private void listenForResponses() throws IOException {

        byte[] receiveData = new byte[1024];
        try {


            DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);

            // Blocks until a packet arrives

            if (datagramSocket == null) {
                stopObserver();
            } else {
                datagramSocket.receive(receivePacket);
                // The leading slash matches the "/a.b.c.d" text that InetAddress.toString gives
                // for an address without a host name.
                String ip = "/" + getLocalIp();


                // Ignore packets sent by this device itself
                if (!ip.equalsIgnoreCase(receivePacket.getAddress().toString())) {

                    // getData returns the whole freshly allocated 1024-byte buffer, not just
                    // getLength bytes, so zeros follow the packet. The parser ends at the second
                    // of those zero type bytes.
                    HashMap<TlvMeshUdp.TlvType, TlvMeshUdp> msg =
                            MeshTlvUtils.parseByteArrayToTlvMeshUdps(BytesUtils.subBytes(receivePacket.getData(), MeshUdpHeader.HEADER_LENGTH));

                    handleIncomingData(msg, receivePacket.getAddress().toString());
                }
            }
        } catch (SocketTimeoutException e1) {
            // Code will reach here if we receive a timeout
            Log.d(TAG, "Receive timed out");

        }
    }


    /**
     * Broadcasts the bytes of the given string.
     */
    private void sendBroadcastMessage(String messageStr) {
        // getBytes encodes with the platform default charset.
        sendBroadcastData(messageStr.getBytes());

    }

    /**
     * Broadcasts a mesh header, then keeps receiving responses until interrupted.
     */
    public void run() {
        sendBroadcastData(new MeshUdpHeader().toByteArray());
        // A closed socket makes receive throw an IOException, which is printed. The loop ends only
        // once the thread is interrupted.
        while (!isInterrupted()) {
            try {
                listenForResponses();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void sendBroadcastData(byte[] sendData) {

        try {
            // The broadcast address is resolved before the socket is ensured, so a Wi-Fi lookup
            // failure skips the send. Every exception here is logged and swallowed.
            DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, getBroadcastAddress(), SEND_PORT);
            initDatagramSocket();
            datagramSocket.send(sendPacket);
        } catch (Exception e) {
            LogUtil.e("NetObserver", "" + e.toString());
            e.printStackTrace();

        }
    }

    public void startObserver() {
        this.start();

    }

    public void stopObserver() {
        // Interrupting does not wake a blocked receive. Closing the socket does, by making receive
        // throw.
        this.interrupt();
        mListener = null;
        if (datagramSocket != null) {
            datagramSocket.close();
        }
    }

    public interface Listener {
        void onMesssageReceived(String ip, HashMap<TlvMeshUdp.TlvType, TlvMeshUdp> tlvMeshUdpHashMap);

        void onLocalIpGet(String ip);
    }
}
