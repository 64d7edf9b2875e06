/*
 * Reads framed protocol messages from a socket stream: first a 16-byte header, then a body whose
 * length the header gives. The three header readers differ in how they read and in which manager
 * decides on decryption. getHeader asks SocketManagerAssignServer, getHeaderLocal asks
 * SocketManagerLocal, and getHeaderPush never decrypts. Each copies the bytes as received into the
 * caller's rawBytes before any decryption, and returns null when the first byte of the decoded
 * header is zero.
 */
package com.melnolor.MelnolorRouter.network.net.data.netutil;

import com.melnolor.MelnolorRouter.network.net.EncryptUtils;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.data.protocal.ProtocolHeader;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerLocal;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

import org.apache.http.util.ByteArrayBuffer;

public class NetUtils {
	private static final int BUFFER_SIZE = 1024 * 4;

	/**
	 * rawBytes must hold at least 16 bytes. Read errors are logged and leave the unread positions
	 * zero, so when encryption is off a stream that delivers nothing produces a null header.
	 */
	public static ProtocolHeader getHeader(InputStream inputStream, byte[] rawBytes) {
		ProtocolHeader header = null;
		byte[] headerBytes = new byte[16];

		try {
			// Reads until 16 bytes arrive; at end of stream the rest stay zero.
			int off = 0, n;
			while (off < headerBytes.length && (n = inputStream.read(headerBytes, off, headerBytes.length - off)) != -1) {
				off += n;
			}
		} catch (SocketException se) {
			LogUtil.e("socket", "header头部异常");
			se.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 0; i < headerBytes.length; i++) {
			rawBytes[i] = headerBytes[i];
		}

		// rawBytes was filled before this step, so the caller keeps the bytes in the form they
		// arrived.
		if (SocketManagerAssignServer.getInstance().isEncrypt()) {
			headerBytes = EncryptUtils.decryptInternal(headerBytes, headerBytes.length);
		}

		if (headerBytes[0] != 0) {
			header = new ProtocolHeader(headerBytes);
		}

		return header;
	}

	public static ProtocolHeader getHeaderLocal(InputStream inputStream, byte[] rawBytes) {
		ProtocolHeader header = null;
		byte[] headerBytes = new byte[16];

		try {
			// Reads until 16 bytes arrive; at end of stream the rest stay zero.
			int off = 0, n;
			while (off < headerBytes.length && (n = inputStream.read(headerBytes, off, headerBytes.length - off)) != -1) {
				off += n;
			}
		} catch (SocketException se) {
			LogUtil.e("ddddaaa", "ddadfadsfa");
			se.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 0; i < headerBytes.length; i++) {
			rawBytes[i] = headerBytes[i];
		}

		if (SocketManagerLocal.getInstance().isEncrypt()) {
			headerBytes = EncryptUtils.decryptInternal(headerBytes, headerBytes.length);
		}

		if (headerBytes[0] != 0) {
			header = new ProtocolHeader(headerBytes);
		}

		return header;
	}

	public static ProtocolHeader getHeaderPush(InputStream inputStream, byte[] rawBytes) {
		ProtocolHeader header = null;
		byte[] headerBytes = new byte[16];

		try {
			// A single read may return fewer than 16 bytes, and the remaining positions stay zero.
			inputStream.read(headerBytes);
		} catch (SocketException se) {

			se.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < headerBytes.length; i++) {
			rawBytes[i] = headerBytes[i];
		}

		if (headerBytes[0] != 0) {
			header = new ProtocolHeader(headerBytes);
		}
		return header;
	}

	/**
	 * 读取body部分
	 * 
	 * @param inputStream
	 * @param nDataLen
	 *            接收数据的长度
	 */
	public static byte[] readMessageBodyByteArray(InputStream inputStream, int nDataLen) {
		byte[] responseContentBytes = null;
		// A length of zero returns null rather than an empty array.
		if (nDataLen == 0) {
			responseContentBytes = null;
		} else {
			byte[] rawdatas = new byte[BUFFER_SIZE];
			ByteArrayBuffer buffer = new ByteArrayBuffer(BUFFER_SIZE);
			try {
				int bytesRead = 0;
				// Each read asks for at most 4096 bytes and never more than remain, so bytes
				// belonging to the next message are not consumed. For nDataLen 5000 the reads
				// request 4096, then 904, or more rounds if reads return short.
				int releaseLen = Math.min(nDataLen, BUFFER_SIZE);
				// End of stream ends the loop early, returning fewer than nDataLen bytes. An
				// exception likewise returns what was gathered so far.
				while ((bytesRead = inputStream.read(rawdatas, 0, releaseLen)) != -1) {
					buffer.append(rawdatas, 0, bytesRead);
					nDataLen -= bytesRead;
					if (nDataLen <= 0) {
						break;
					}
					releaseLen = Math.min(nDataLen, BUFFER_SIZE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			responseContentBytes = buffer.toByteArray();
		}

		return responseContentBytes;
	}
}
