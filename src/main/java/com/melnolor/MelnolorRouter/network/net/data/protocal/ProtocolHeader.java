/*
 * Encodes and decodes the fixed 16-byte message header. One constructor fills the fields for an
 * outgoing message and toByteArray packs them big-endian; the byte-array constructor unpacks a
 * received header. Version and length share the first byte as two 4-bit halves, and the compress
 * and encrypt flags share the second. respCode and padding stay zero on the sending side.
 */
package com.melnolor.MelnolorRouter.network.net.data.protocal;

import com.melnolor.MelnolorRouter.network.net.Constants;

public class ProtocolHeader {
	public static final int HEADER_LENGTH = 16;
	public static final byte HEADER_VER_LEN = 20;
	byte hdrVer = 2; // 4bit 
	byte hdrLen = 4;// 4bit
	byte compress; // 1: on;0:off
	byte encrypt; //1: on;0:off
	/**
	 * Sender byte defaults to the ordinal of CL_APP in Constants.DeviceType, so reordering that
	 * enum changes the byte sent.
	 */
	byte source = (byte) Constants.DeviceType.CL_APP.ordinal();
	byte id;
	short msgType;
	short bodyLen;
	short reqType;
	short respCode = 0;
	int padding = 0;
	
	public ProtocolHeader(byte compress2, byte encrypt2, byte id2,
			short msgType2, short bodyLen2, short reqType2) {
		compress = compress2;
		encrypt = encrypt2;
		id = id2;
		msgType = msgType2;
		bodyLen = bodyLen2;
		reqType = reqType2;
	}

	public byte[] toByteArray(){
		// Example: hdrVer 2 and hdrLen 4 give a first byte of 0x24, and compress 1 with encrypt 0
		// gives 0x10; each short is split high byte first, so msgType 0x0102 becomes 0x01, 0x02.
		byte[] rt ={(byte)((byte)(hdrVer<<4&0xf0)+(byte)(hdrLen&0xf)),(byte)((byte)(compress<<4&0xf0)+(byte)(encrypt&0xf)),
				source,id,(byte)(msgType>>>8&0xff),(byte)(msgType&0xff),(byte)(bodyLen>>>8&0xff),(byte)(bodyLen&0xff),
				(byte)(reqType>>>8&0xff),(byte)(reqType&0xff),(byte)(respCode>>>8&0xff),(byte)(respCode&0xff),
				(byte)(padding>>>24&0xff),(byte)(padding>>>16&0xff),(byte)(padding>>>8&0xff),(byte)(padding&0xff)};
		return rt;
	}
	
	public ProtocolHeader(byte[] src){
		  // src must hold at least 16 bytes or an ArrayIndexOutOfBoundsException is thrown; the
		  // masks strip the sign bits Java adds when a byte is widened to int.
		  hdrVer = (byte)(src[0]>>>4&0xf);
		  hdrLen = (byte)(src[0]&0xf);
		  compress = (byte)(src[1]>>>4&0xf);
		  encrypt =  (byte)(src[1]&0xf);
		  source = src[2];
		  id = src[3]; 
		  msgType = (short) (src[4]<<8&0xff00|src[5]&0xff);
		  // bodyLen is a signed short, so a wire length above 32767 reads back as negative.
		  bodyLen = (short)(src[6]<<8&0xff00|src[7]&0xff);
		  reqType = (short)(src[8]<<8&0xff00|src[9]&0xff);
		  respCode = (short)(src[10]<<8&0xff00|src[11]&0xff); 
		  padding = (int)(src[12]<<24&0xff000000 | src[13]<<16&0xff0000 | src[14]<<8&0xff00 | src[15]&0xff);
	}
	
	public short getBodyLength(){
		return bodyLen;
	}

	public byte getCompress() {
		return compress;
	}

	public byte getEncrypt() {
		return encrypt;
	}

	public byte getHdrLen() {
		return hdrLen;
	}

	public byte getHdrVer() {
		return hdrVer;
	}

	public byte getId() {
		return id;
	}

	public short getMessageType() {
		return msgType;
	}

	public short getRequestType() {
		return reqType;
	}

	public short getRespCode() {
		return respCode;
	}
	
	public boolean isCompress(){
		return compress!=0;
	}
	
	public boolean isEncrypt(){
		return encrypt!=0;
	}

	public void setCompress(byte compress) {
		this.compress = compress;
	}

	public void setEncrypt(byte encrypt) {
		this.encrypt = encrypt;
	}
}
