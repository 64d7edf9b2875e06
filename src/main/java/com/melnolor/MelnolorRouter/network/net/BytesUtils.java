/*
 * Static helpers for byte arrays: zero padding, hex text conversion, rounding up to a multiple,
 * packing ints and longs, and joining and slicing arrays. The auth manager uses the padding, join
 * and hex decoding to build key material and request bodies.
 */
package com.melnolor.MelnolorRouter.network.net;

public class BytesUtils {

    /**
     * 用0补齐到blockLength，原数据更长时返回null
     */
    public static byte[] fillDataToLength(byte[] fileBytes, int blockLength) {
        // For example, "acme" (4 bytes) with blockLength 8 gives 8 bytes, the last 4 zero. When
        // the lengths are equal, the same array is returned rather than a copy.
        byte[] rst = null;

        if (blockLength < fileBytes.length) {
            rst = null;
        } else if (blockLength == fileBytes.length) {
            rst = fileBytes;
        } else {
            rst = new byte[blockLength];
            System.arraycopy(fileBytes, 0, rst, 0, fileBytes.length);
        }

        return rst;
    }

    /**
     * 将字节数组转化为16进制字符串
     *
     * @param bArray
     * @return 生成的16进制字符串
     */
    public static String bytesToHexString(byte[] bArray) {
        StringBuilder sb = new StringBuilder("");
        // Returns null rather than "" for null or empty input.
        if (bArray == null || bArray.length <= 0) {
            return null;
        }

        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF keeps negative bytes at two digits. 0x0A gives "a", which is
            // padded to "0a", and the output is lowercase.
            String sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2) {
                sb.append(0);
            }
            sb.append(sTemp);
        }
        return sb.toString();
    }

    /**
     * 向上对齐到divisor的整数倍
     *
     * @param dividend
     * @param divisor
     * @return 不小于dividend的divisor的倍数
     */
    public static int calculateAlignLength(int dividend, int divisor) {
        // For example, (10, 8) becomes (1+1)*8 = 16 and (16, 8) stays 16; a divisor of 0 throws
        // ArithmeticException.
        int rst = dividend;
        if (dividend % divisor != 0) {
            rst = (dividend / divisor + 1) * divisor;
        }
        return rst;
    }

    /**
     * 转换成byte
     *
     * @param c
     * @return
     */
    private static byte charToByte(char c) {
        // Returns the character's index in the uppercase digit string, or -1 for any other
        // character.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 16进制的字符串转字节数组
     *
     * @param hexStr 16进制字符串
     * @return
     */
    public static byte[] hexStringToBytes(String hexStr) {
        if (hexStr == null || hexStr.equals("")) {
            return null;
        }
        // Uppercasing lets lowercase input decode. An odd length drops the last character, so
        // "abc" gives the single byte 0xAB.
        hexStr = hexStr.toUpperCase();
        int length = hexStr.length() / 2;
        char[] hexChars = hexStr.toCharArray();
        byte[] bytes = new byte[length];

        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            bytes[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return bytes;
    }

    /**
     * byte 转int
     *
     * @param bytes        输入byte array，只取前四个字节的数据
     * @param isBigOrLittle 1：小端  0：大端
     * @return 如果bytes为空或者长度小于1，则返回-1.
     */
    public static int bytesToInt(byte[] bytes, boolean isBigOrLittle) {
        // Returns -1 for null or empty input, and only the first four bytes are used.
        int result = -1;

        if ((bytes == null) || (bytes.length < 1)) {
            return result;
        }
        if (bytes.length > 4) {
            byte[] newArray = subBytes(bytes, 0, 4);
            result = bytesToInt(newArray, isBigOrLittle);
        } else {
            result = 0;
            for (int i = 0; i < bytes.length; i++) {
                int offset = 0;

                if (isBigOrLittle) {
                    // With true, byte i shifts by i*8, so the first byte is least significant:
                    // {0x01,0x02} gives 513, and false gives 258.
                    offset = i;
                } else {
                    offset = bytes.length - i - 1;
                }

                // Shifts bind tighter than &, so the mask is shifted too and removes sign-extended
                // bits from negative bytes.
                result |= bytes[i] << (offset * 8) & 0x000000ff << (offset * 8);
            }
        }

        return result;
    }

    /**
     * long转换为byte
     *
     * @param number
     * @return
     */
    public static byte[] longToByte(long number) {
        long temp = number;
        byte[] b = new byte[8];
        // Writes the least significant byte first; for example, 258 gives {0x02,0x01,0,0,0,0,0,0}.
        for (int i = 0; i < b.length; i++) {
            b[i] = new Long(temp & 0xff).byteValue();
            temp = temp >> 8; // 向右移8位
        }
        return b;
    }

    // 合并多个byte数组.
    public static byte[] byteArrayJoin(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            // Null arrays are skipped both when summing the length and when copying.
            if (array != null) length += array.length;
        }

        byte[] result = new byte[length];
        int pos = 0;
        for (byte[] array : arrays) {
            if (array != null) {
                System.arraycopy(array, 0, result, pos, array.length);
                pos += array.length;
            }
        }
        return result;
    }

    public static byte[] subBytes(byte[] arr, int beginIndex) {
        return subBytes(arr, beginIndex, arr.length);
    }

    public static byte[] subBytes(byte[] arr, int beginIndex, int endIndex) {
        // endIndex is exclusive; beginIndex equal to endIndex yields an empty array.
        if (beginIndex < 0 || beginIndex > endIndex || endIndex > arr.length)
            throw new IndexOutOfBoundsException("Sub byte array is out of bounds in source byte array");

        byte[] sub = new byte[endIndex - beginIndex];

        for (int i = beginIndex; i < endIndex; i++) {
            sub[i - beginIndex] = arr[i];
        }

        return sub;
    }
}
