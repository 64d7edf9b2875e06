/*
 * Derives an AES key and IV from a byte array, then encrypts or decrypts with AES in CBC mode
 * without padding. EVP_BytesToKey follows OpenSSL's EVP_BytesToKey scheme, here with SHA-1, a salt
 * built from salt_str and five hash iterations, and yields a 16-byte key and a 16-byte IV. The
 * Internal variants store the derived pair in the public static fields evp_key and evp_iv.
 * EVP_BytesToKey_Internal must therefore run before encryptInternal or decryptInternal, which
 * return null until it has. encrypt zero-fills input to a 16-byte multiple, decrypt cuts the
 * result back to a length the caller gives, and every crypto exception is printed and turned into
 * a null result.
 */
package com.melnolor.MelnolorRouter.network.net;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密
 */
public class EncryptUtils {

    /**
     * Source of the salt; derivation reads exactly 8 salt bytes, so callers first pass it through
     * BytesUtils.fillDataToLength with length 8.
     */
    public static final String salt_str = "acme";
    public static final int EVP_MAX_KEY_LENGTH = 16;

    public static final int EVP_MAX_IV_LENGTH = 16;

    /**
     * Hash iterations per derivation round: one digest of the inputs plus 4 re-hashes of that
     * digest.
     */
    private static final int AES_ROUND = 5;

    /**
     * Fills key_len key bytes and then iv_len IV bytes from chained digests D_i = H^count(D_{i-1}
     * || data || salt[0..8]), with D_{i-1} left out in round 1. With SHA-1 (20 bytes) and 16 and
     * 16, round 1 gives key bytes 0-15 and IV bytes 0-3 from the digest's last 4 bytes. Round 2
     * then fills IV bytes 4-15 from its first 12 bytes, and the loop ends.
     */
    public static byte[][] EVP_BytesToKey(int key_len, int iv_len, MessageDigest md, byte[] salt, byte[] data, int count){
        int keyLen = key_len;
        int ivLen = iv_len;
        // both[0] is the key and both[1] the IV; they are allocated before the null check, so null
        // data returns them unfilled.
        byte[][] both = new byte[2][];

        byte[] key = new byte[keyLen];
        byte[] iv = new byte[ivLen];
        both[0] = key;
        both[1] = iv;

        if(data == null){
            return both;
        }

        // n_part counts rounds. index and ivIndex are write positions kept across rounds, while
        // keyLen and ivLen count the bytes still missing.
        int n_part = 0;
        int index = 0;
        int ivIndex = 0;

        byte[] md_buf = null;
        for (;;)
        {
            md.reset();
            // 从第二轮起把上一轮的摘要也加进来
            if (n_part > 0)
            {
                // From round 2 on, the previous digest is hashed first, which chains the rounds.
                md.update(md_buf);
            }
            n_part++;
            md.update(data);

            if (salt != null)
            {
                // Reads exactly the first 8 salt bytes; a shorter salt makes update throw
                // IllegalArgumentException.
                md.update(salt, 0, 8);
            }
            md_buf = md.digest();

            // Runs count - 1 more hashes over the digest; a count of 1 or less leaves a single
            // hash.
            for (int i = 1; i < count; i++)
            {
                md.reset();
                md.update(md_buf);
                md_buf = md.digest();
            }

            // j is the read position in this round's digest; bytes left once the key is full go to
            // the IV in the same round.
            int j = 0;

            if (keyLen > 0)
            {
                while (0 != keyLen)
                {
                    if (j == md_buf.length)
                    {
                        break;
                    }
                    key[index] = md_buf[j];
                    keyLen--;
                    index++;
                    j++;
                }
            }
            // The IV takes bytes from this digest only if some remain after the key.
            if ((ivLen >0) && (j != md_buf.length))
            {
                while (0 != ivLen)
                {
                    if (j == md_buf.length)
                    {
                        break;
                    }
                    iv[ivIndex] = md_buf[j];
                    ivLen--;
                    ivIndex++;
                    j++;
                }
            }
            // With both filled, the last digest buffer is zeroed and the loop ends. If both
            // lengths start at 0, one round still runs before exiting here.
            if (0 == keyLen && 0 == ivLen)
            {
                for (int k = 0; k < md_buf.length; k++) {
                    md_buf[k] = 0;
                }
                break;
            }
        }
        return both;
    }

    /**
     * @return byte[][],分别存的key、iv
     */
    public static byte[][] EVP_BytesToKey(byte[] data) {
        byte[][] both = new byte[2][];
        try {
            byte[] salt = BytesUtils.fillDataToLength(salt_str.getBytes(), 8);
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // Key and IV are each 16 bytes; EVP_MAX_KEY_LENGTH and EVP_MAX_IV_LENGTH have the same
            // value.
            both = EVP_BytesToKey(EVP_MAX_KEY_LENGTH, EVP_MAX_KEY_LENGTH, md, salt, data, AES_ROUND);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Holds two null entries when the SHA1 digest could not be created.
        return both;
    }

    /**
     * Key and IV stored by EVP_BytesToKey_Internal and read by encryptInternal and
     * decryptInternal; all callers share them, and each internal derivation replaces them.
     */
    public static byte[] evp_key;
    public static byte[] evp_iv;

    /**
     * 内部测试专用
     * @return byte[][],分别存的key、iv
     */
    public static byte[][] EVP_BytesToKey_Internal(byte[] data) {
        byte[][] both = new byte[2][];
        try {
            byte[] salt = BytesUtils.fillDataToLength(salt_str.getBytes(), 8);
            MessageDigest md = MessageDigest.getInstance("SHA1");
            both = EVP_BytesToKey(EVP_MAX_KEY_LENGTH, EVP_MAX_KEY_LENGTH, md, salt, data, AES_ROUND);
            evp_key = both[0];
            evp_iv = both[1];
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return both;
    }

    /**
     * 解密--AES
     * @param srcLen 前srcLen位为原数据，后面为填充数据
     */
    public static byte[] decrypt(byte[] enbyte, int srcLen, byte[] key, byte[] iv) {
        byte[] byRet = null;
        try {
            // NoPadding needs input that is a multiple of 16 bytes, as encrypt produces; otherwise
            // doFinal throws IllegalBlockSizeException and null is returned.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            byRet = cipher.doFinal(enbyte);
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
        if (byRet == null) {
            return null;
        }
        // Drops the zero fill added by encrypt: 20 source bytes encrypted to 32 decrypt to 32, and
        // srcLen 20 keeps the first 20. A srcLen larger than the decrypted length makes arraycopy
        // throw.
        byte[] reData = new byte[srcLen];
        System.arraycopy(byRet, 0, reData, 0, srcLen);
        return reData;
    }

    /**
     * 内部测试专用
     */
    public static byte[] decryptInternal(byte[] enbyte, int srcLen) {
        byte[] reData = null;
        // Returns null until EVP_BytesToKey_Internal has stored both a key and an IV.
        if (evp_key != null && evp_iv != null) {
            reData = decrypt(enbyte, srcLen, evp_key, evp_iv);
        }
        return reData;
    }

    /**
     * 加密--AES， 长度先被16整除
     */
    public static byte[] encrypt(byte[] srcbyte, byte[] key, byte[] iv) {
        byte[] result = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();
            int length = srcbyte.length;
            // Zero-fills up to the next block multiple: 20 bytes become 32 (20 % 16 = 4, plus 12).
            // Input already aligned, empty input included, passes through unchanged, and callers
            // must keep the original length for decrypt.
            if (length % blockSize != 0) {
                length += (blockSize - (length % blockSize));
                byte[] newData = new byte[length];
                System.arraycopy(srcbyte, 0, newData, 0, srcbyte.length);
                srcbyte = newData;
            }
            // The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws and null is
            // returned.
            SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            result = cipher.doFinal(srcbyte);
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
        return result;
    }

    /**
     * 用已生成的内部key和iv加密--AES， 注意长度先被16整除
     */
    public static byte[] encryptInternal(byte[] srcbyte) {
        byte[] result = null;
        // Same rule as decryptInternal: null until the internal key and IV exist.
        if (evp_key != null && evp_iv != null) {
            result = encrypt(srcbyte, evp_key, evp_iv);
        }
        return result;
    }

}
