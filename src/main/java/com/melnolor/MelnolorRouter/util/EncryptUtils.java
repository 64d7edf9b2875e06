/*
 * Derives a 16-byte AES key and IV from a secret with an EVP_BytesToKey-style SHA-1 loop, using a
 * fixed salt and 5 digest rounds, and encrypts or decrypts with AES/CBC/NoPadding.
 * EVP_BytesToKey_Internal stores its result in the static evp_key and evp_iv fields.
 * encryptInternal and decryptInternal read those fields and return null until that call has run.
 * encrypt zero-pads input to the 16-byte block size, and decrypt takes the original length so it
 * can cut the padding off again.
 */
package com.melnolor.MelnolorRouter.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
	public static final int EVP_MAX_IV_LENGTH = 16;
	public static final int EVP_MAX_KEY_LENGTH = 16;
	public static final String salt_str = "acme";
	/**
	 * Shared by every caller of the *Internal methods; a later EVP_BytesToKey_Internal call
	 * replaces both fields.
	 */
	public static byte []evp_key;
	public static byte []evp_iv;
  private static final int AES_ROUND = 5;

	/**
	 * 这个函数对EVP_BytesToKey的OpenSSL版本进行了移植<br/>
	 * 
	 * @param key_len 需要的密钥长度
	 * @param iv_len 需要的IV长度
	 * @param md SHA-1摘要实现类的实例
	 * @param salt 数据盐
	 * @param data 用户密码
	 * @param count 循环次数
	 * @return 字节二维数组，第一维的0号元素表示密钥字节数组，维度为{@code key_len},第一维的1号元素表示IV字节数组，维度为{@code iv_len}
	 * */
	public static byte[][] EVP_BytesToKey(int key_len, int iv_len, MessageDigest md, byte[] salt, byte[] data, int count){
		byte md_buf[] = null;
		int nkey, nIV, j, k, i = 0;
		byte key[] = new byte[key_len];
		byte iv[] = new byte[iv_len];
		byte [][]ret =  new byte[][]{key, iv};
		
		// With null data the key and IV are returned all zero.
		if (data == null) 
			return ret;
		
		nkey = key_len;
		nIV = iv_len;

		j = 0;
		k = 0;
		for (;;) {

			md.reset();

			// On later passes the previous digest is fed first, so each block depends on the one
			// before. The first pass skips it because i is 0 only then.
			if (i++ > 0)
				md.update(md_buf);

			md.update(data);

			if (salt != null) {
				// Exactly 8 salt bytes are read, which is why callers pad the salt to 8 with
				// fillDataToLength.
				md.update(salt, 0, 8);
			}

			md_buf = md.digest();
			
			for (i = 1; i < count; i++) {
				md.reset();
				md.update(md_buf);
				md_buf = md.digest();
			}

			// Digest bytes fill the key first, then the IV from where the key stopped. With
			// SHA-1's 20 bytes, pass one gives 16 key bytes and 4 IV bytes, and pass two supplies
			// the remaining 12 IV bytes.
			i = 0;
			if (nkey > 0) {
				for (;;) {
					if (nkey == 0)
						break;
					if (i == md_buf.length)
						break;

					key[j++] = md_buf[i];
					nkey--;
					i++;
				}
			}

			if (nIV > 0 && (i != md_buf.length)) {
				for (;;) {
					if (nIV == 0)
						break;
					if (i == md_buf.length)
						break;
					iv[k++] = md_buf[i];
					nIV--;
					i++;
				}
			}

			if (nkey == 0 && nIV == 0)
				break;

		}
		
		// Zeroes the last digest so derived material does not stay in this buffer.
		for(i=0; i<md_buf.length; i++)
			md_buf[i] = 0;
		
		return ret;
	}
	
	public static byte[][] EVP_BytesToKey(byte []data){
		byte ret[][] = new byte[2][];
		try {
			// fillDataToLength appends zero bytes to the 4-byte salt string to reach the 8 bytes
			// the derivation reads.
			byte []salt = BytesUtils.fillDataToLength(salt_str.getBytes(), 8);
			ret = EVP_BytesToKey(EVP_MAX_KEY_LENGTH, EVP_MAX_IV_LENGTH,  
					MessageDigest.getInstance("SHA1"),
					salt, 
					data,
					AES_ROUND);

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static void EVP_BytesToKey_Internal(byte []data){
		try {
			byte []salt = BytesUtils.fillDataToLength(salt_str.getBytes(), 8);
			byte ret[][] = EVP_BytesToKey(EVP_MAX_KEY_LENGTH, EVP_MAX_IV_LENGTH, 
									MessageDigest.getInstance("SHA1"),
									salt, 
									data,
									AES_ROUND);
			evp_key = ret[0];
			evp_iv = ret[1];
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}
  
  public static byte[] decrypt(byte[] data, int size, byte key[], byte[] iv){
		byte []byRet = null;
		byte[] targetArray;
		try {
			// With NoPadding, data length must be a multiple of 16 or doFinal fails.
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			Key secretKey = new SecretKeySpec(key, "AES");
			IvParameterSpec ivspec = new IvParameterSpec(iv);  
			cipher.init(Cipher.DECRYPT_MODE, secretKey, ivspec);
			byte []decrypt_data = cipher.doFinal(data);
			
			byRet = decrypt_data;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		
		// Keeps the first size bytes, dropping the zero padding added by encrypt, e.g. a 20-byte
		// message encrypted to 32 bytes comes back as 20.
		targetArray = new byte[size];
		System.arraycopy(byRet, 0, targetArray, 0, size);

    return targetArray;
  }
  
  public static byte[] decryptInternal(byte []data, int size){   	
    byte []ret = null;

    if(evp_key != null && evp_iv != null){
    	ret = decrypt(data, size, evp_key, evp_iv);
    }
    return ret;
  }
  
  
	public static byte[] encrypt(byte []byData, byte []key, byte []iv){
		byte []byRet = null;
		try {
			byte[] padding_data = byData;
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			int blockSize = cipher.getBlockSize();
			if ((byData.length % blockSize) != 0) {
				// Integer division plus 0.5, rounded up, is the next whole block: a 20-byte input
				// gives 20/16 = 1, ceil(1.5) = 2, so 32 bytes with 12 trailing zeros.
				int plaintextLength = blockSize * (int) Math.ceil(byData.length / blockSize + 0.5);
				padding_data = new byte[plaintextLength];
				System.arraycopy(byData, 0, padding_data, 0, byData.length);
			}
			Key secretKey = new SecretKeySpec(key, "AES");
			IvParameterSpec ivspec = new IvParameterSpec(iv);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivspec);
			byte []crypto_data = cipher.doFinal(padding_data);

			byRet = crypto_data;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		
		return byRet;
	}
	
	public static byte[] encryptInternal(byte []byData){
		byte []byRet = null;
		// Returns null if EVP_BytesToKey_Internal has not set both fields yet.
		if(evp_key != null && evp_iv != null){
			byRet = encrypt(byData, evp_key, evp_iv);
		}
		return byRet;
	}
}
