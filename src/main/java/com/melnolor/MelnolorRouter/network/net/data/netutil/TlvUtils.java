/*
 * Splits a byte array into type-length-value records and collects them in a map keyed by type.
 */
package com.melnolor.MelnolorRouter.network.net.data.netutil;

import com.melnolor.MelnolorRouter.network.net.cloud.Tlv;

import java.util.HashMap;

public class TlvUtils {
	/************************* TLV操作 ***********************/
	public static HashMap<Tlv.TlvType, Tlv> parseByteArrayToTlvs(final byte[] raw) {
		HashMap<Tlv.TlvType, Tlv> map = new HashMap<Tlv.TlvType, Tlv>();

		Tlv.TlvType[] types = Tlv.TlvType.values();

		// Each record is a 2-byte big-endian type, a 2-byte big-endian unsigned length, then that
		// many value bytes. For 00 01 00 03 41 42 43 the type is 1, the value is the three bytes,
		// and i moves to 7. Parsing stops when fewer than 4 bytes remain or when a length runs
		// past the end.
		for (int i = 0; i + 4 <= raw.length;) {
			short type = 0;
			short valueLength = 0;

			byte[] typeBytes = new byte[2];

			typeBytes[0] = raw[i];
			typeBytes[1] = raw[i + 1];
			i += 2;

			type = (short)((typeBytes[0] << 8) & 0xff00 | (typeBytes[1] & 0xff));

			byte[] valueLengthBytes = new byte[2];
			valueLengthBytes[0] = raw[i];
			valueLengthBytes[1] = raw[i + 1];
			i += 2;

			valueLength = (short)((valueLengthBytes[0] << 8) & 0xff00 | (valueLengthBytes[1] & 0xff));
			int length = valueLength & 0xffff;
			if (length > raw.length - i) {
				break;
			}
			byte[] valueBytes = new byte[length];
			System.arraycopy(raw, i, valueBytes, 0, length);
			i += length;

			// The type is used as an index into TlvType.values(), so the enum order must match the
			// wire numbers. Out-of-range types are skipped, and records with equal getType() keys
			// keep only the last one.
			int typeIndex = type & 0xffff;
			if (typeIndex >= types.length) {
				continue;
			}

			Tlv tlv = new Tlv(types[typeIndex], valueBytes);
			map.put(tlv.getType(), tlv);
		}

		return map;
	}
}
