package com.melnolor.MelnolorRouter.util;

public class BytesUtils {
	/**
	 * @param arrByteArrays byte array
	 * 
	 * @return all byte data joined
	 * 
	 */
	public static byte[] byteArrayJoin(byte[]... arrByteArrays) {
		// Null entries are skipped in both passes, so they add no bytes; with no arguments the
		// result is an empty array.
		int totalLength = 0;
		//get the total length value
		for(byte[] arrByteArray : arrByteArrays)
			if(null != arrByteArray)
				totalLength += arrByteArray.length;

		byte[] byRet = new byte[totalLength];
		int position = 0;
		for(byte[] arrByteArray : arrByteArrays)
			//whether the arrByteArray is null or not
			if(null != arrByteArray) {
				System.arraycopy(arrByteArray, 0, byRet, position, arrByteArray.length);
				position += arrByteArray.length;
			}
		return byRet;
	}

	/**
	 * Converts the given bytes to a hex string
	 * @param src the given bytes
	 * @return String, or null if src is null or empty
	 */
	public static String bytesToHexString(byte[] src){
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			// Masking gives 0..255, so -1 becomes 255 and prints as "ff", not as a sign-extended
			// "ffffffff".
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			// A one-digit value gets a leading zero so each byte is always two lowercase chars; 10
			// gives "0a".
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}

	/**
	 * Returns the given length rounded up to a multiple of align.
	 * */
	public static int calculateAlignLength(int oriLength, int align) {
		// Rounds up to the next multiple; 17 with align 16 gives 32, and 32 stays 32. An align of
		// 0 throws ArithmeticException.
		if (oriLength % align != 0) {
			return ((oriLength/align) + 1) * align;
		} else {
			return oriLength;
		}
	}
	
	private static byte charToByte(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}
	
	public static byte[] fillDataToLength(byte []desArray, int length) {
		byte []ret = null;
		
		// A target shorter than the data gives null. An equal length returns the same array, not a
		// copy. A longer one copies the data and leaves the tail as zero bytes.
		if (length < desArray.length) {
			ret = null;
		} else if (length == desArray.length) {
			ret = desArray;
		} else {
			ret = new byte[length];
			System.arraycopy(desArray, 0, ret, 0, desArray.length);
		}
		return ret;
	}
	
	public static byte[] hexStringToBytes(String hexString) {
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		// Uppercasing first lets charToByte find lowercase digits. An odd trailing char is dropped
		// by the division below.
		hexString = hexString.toUpperCase();
		int length = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[length];
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return d;
	}

	
	public static byte[] subBytes(byte []src, int start) {
		return subBytes(src, start, src.length);
	}
	
	public static byte[] subBytes(byte []src, int start, int end) {
		// end is exclusive, so start == end gives an empty array.
		if (start < 0 || start > end || end > src.length) {
			throw new IndexOutOfBoundsException("Sub byte array is out of bounds in source byte array");
		}
		
		byte[] temp = new byte[end - start];
		
		for (int i = start; i < end; i++) {
			temp[i - start] = src[i];
		}
		
		return temp;
	}
}
