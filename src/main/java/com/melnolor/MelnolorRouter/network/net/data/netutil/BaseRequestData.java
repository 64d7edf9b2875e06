/*
 * Holds one outgoing request (a message type, a request type and a payload) and turns it into the
 * bytes written to a socket. The payload is either given as bytes or built from a map as JSON
 * text. toByteArray and toByteArrayLocal read the compression and encryption switches from a
 * socket manager singleton. They optionally deflate the payload, put a ProtocolHeader carrying the
 * sequence number and payload length in front of it, and optionally encrypt header and payload
 * together. The id, protobuf message and listener travel with the request for the callers' use and
 * for logging.
 */
package com.melnolor.MelnolorRouter.network.net.data.netutil;

import com.google.protobuf.GeneratedMessage;
import com.melnolor.MelnolorRouter.network.net.BytesUtils;
import com.melnolor.MelnolorRouter.network.net.EncryptUtils;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.NetParser;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.ProtocolHeader;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerLocal;

import java.util.HashMap;

public class BaseRequestData {
	protected ICompletionListener mListener;	
	protected int id; //protocol id
	protected GeneratedMessage message;

	/**
	 * 命令类型
	 */
	protected short mMessageType;

	/**
	 * 请求标识，对应于每个请求命令，
	 */
	protected short mRequestType;

	/**
	 * 请求的内容
	 */
	protected byte[] mRequest;
	
	public BaseRequestData(short messageType, short requestType,
			HashMap<String, Object> map, ICompletionListener listener) {
		mMessageType = 0;
		mRequestType = 0;

		mMessageType = messageType;
		mRequestType = requestType;
		// If mapToBytes returns null, mRequest stays null, and the request later serializes as a
		// bare header with length 0.
		mRequest = mapToBytes(map);
		mListener = listener;
	}

	public BaseRequestData(short messageType, short requestType, byte[] bytes,
			ICompletionListener listener) {
		mMessageType = 0;
		mRequestType = 0;

		mMessageType = messageType;
		mRequestType = requestType;
		mRequest = bytes;

		mListener = listener;
	}

	/**
	 * Two requests are equal when their message type and request type match. Payload, id, message
	 * and listener are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if ((obj == null) || !(obj instanceof BaseRequestData)) {
			return false;
		} else {
			return mMessageType == ((BaseRequestData) obj).mMessageType
					&& mRequestType == ((BaseRequestData) obj).mRequestType;
		}
	}

	public int getId() {
		return this.id;
	}

	public ICompletionListener getListener() {
		return mListener;
	}

	public GeneratedMessage getMessage() {
		return this.message;
	}

	public short getMessageType() {
		return mMessageType;
	}

	public byte[] getRequest() {
		return mRequest;
	}

	public short getRequestType() {
		return mRequestType;
	}

	/**
	 * Builds JSON text through NetParser and encodes it with the platform default charset. Returns
	 * null when createJson yields null.
	 */
	public byte[] mapToBytes(HashMap<String, Object> hash) {
		byte[] szSendMsg = null;
		String szJson = NetParser.createJson(hash);
		LogUtil.v("verbose", "sendSocket json = " + szJson);
		if (szJson == null) {
			return null;
		} else {
			szSendMsg = szJson.getBytes();
		}
		return szSendMsg;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMessage(GeneratedMessage message) {
		this.message = message;
	}

	/**
	 * Compression replaces mRequest itself, so after this call the stored payload is the
	 * compressed one. The header length is the size after compression, cast to short, so only its
	 * low 16 bits are kept. seq is cast to byte, so 300 (0x12C) is sent as 44 (0x2C).
	 */
	public byte[] toByteArray(int seq) {
		SocketManagerAssignServer spm = SocketManagerAssignServer.getInstance();
		int datalen = 0;
		if (mRequest == null) {
			datalen = 0;
		} else {
			if (spm.isCompress()) {
				mRequest = ZLibUtils.compress(mRequest);
			}
			datalen = mRequest.length;
		}
		ProtocolHeader protocolHeader = new ProtocolHeader(spm.getCompress(),
				spm.getEncrypt(), (byte) seq, mMessageType, (short) datalen,
				mRequestType);
		LogUtil.i("toByteArray", spm.getCompress() + "--" + spm.getEncrypt());
		Utils.dumpHeaderInfo(protocolHeader.toByteArray());
		byte[] data;
		if (mRequest == null) {
			data = protocolHeader.toByteArray();
		} else {
			data = BytesUtils.byteArrayJoin(protocolHeader.toByteArray(), mRequest);
		}
		// Encryption covers the joined header and payload, so the receiver must decrypt before it
		// can read the header.
		if (spm.isEncrypt()) {
			data = EncryptUtils.encryptInternal(data);
		}
		return data;
	}

	/**
	 * Same steps as toByteArray, but the compression and encryption switches come from
	 * SocketManagerLocal instead of SocketManagerAssignServer.
	 */
	public byte[] toByteArrayLocal(int seq) {
		SocketManagerLocal spm = SocketManagerLocal.getInstance();
		int datalen = 0;
		if (mRequest == null) {
			datalen = 0;
		} else {
			if (spm.isCompress()) {
				mRequest = ZLibUtils.compress(mRequest);
			}
			datalen = mRequest.length;
		}
		ProtocolHeader protocolHeader = new ProtocolHeader(spm.getCompress(),
				spm.getEncrypt(), (byte) seq, mMessageType, (short) datalen,
				mRequestType);
		LogUtil.i("toByteArrayLocal", spm.getCompress() + "--" + spm.getEncrypt());
		Utils.dumpHeaderInfo(protocolHeader.toByteArray());
		byte[] data;
		if (mRequest == null) {
			data = protocolHeader.toByteArray();
		} else {
			data = BytesUtils.byteArrayJoin(protocolHeader.toByteArray(), mRequest);
		}
		if (spm.isEncrypt()) {
			data = EncryptUtils.encryptInternal(data);
		}
		return data;
	}

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("Id:" + id + ", ");
        stringBuilder.append("Message Type:" + mMessageType + ", ");
        stringBuilder.append("Request Type:" + Utils.formatHex(mRequestType) + ", ");
        if (message != null) {
            stringBuilder.append("Data: " + message.toString());
        }

        return stringBuilder.toString();
    }
}
