/*
 * Deflates and inflates bytes in the zlib format with java.util.zip, either between byte arrays or
 * through streams. The array forms fall back to returning their input when an exception occurs.
 */
package com.melnolor.MelnolorRouter.network.net.data.netutil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public abstract class ZLibUtils {
	/**
	 * 压缩
	 * 
	 * @param data
	 * @param os
	 */
	public static void compress(byte[] data, OutputStream os) {
		// os is not closed here, so the caller keeps ownership of it and can write further data
		// after the compressed bytes.
		DeflaterOutputStream dos = new DeflaterOutputStream(os);

		try {
			dos.write(data, 0, data.length);

			dos.finish();

			dos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 压缩，失败时返回原数据
	 * 
	 * @param data
	 * @return byte[]
	 */
	public static byte[] compress(byte[] data) {
		// Starts as the input, so any exception returns the data uncompressed, and the caller
		// cannot tell the two cases apart.
		byte[] result = data;
		Deflater deflater = new Deflater();
		deflater.reset();
		deflater.setInput(data);
		deflater.finish();

		// The input length is only an initial capacity, and the stream grows when the output is
		// larger.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		try {
			byte[] buf = new byte[1024];
			// deflate is called until finished because a single 1024-byte buffer may not hold the
			// whole output.
			while (!deflater.finished()) {
				int i = deflater.deflate(buf);
				bos.write(buf, 0, i);
			}
			result = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// end releases the native zlib memory that the Deflater holds.
		deflater.end();
		return result;
	}

	/**
	 * 解压缩
	 * 
	 * @param is
	 * @return
	 */
	public static byte[] decompress(InputStream is) {
		// Reads until read returns 0 or -1. An IOException returns the bytes inflated so far, and
		// is is not closed.
		InflaterInputStream iis = new InflaterInputStream(is);
		ByteArrayOutputStream o = new ByteArrayOutputStream(1024);
		try {
			int i = 1024;
			byte[] buf = new byte[i];

			while ((i = iis.read(buf, 0, i)) > 0) {
				o.write(buf, 0, i);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		return o.toByteArray();
	}

	public static byte[] decompress(byte[] data) {
		// Malformed input raises DataFormatException, which is caught, and the original compressed
		// bytes are returned unchanged. Truncated input breaks out of the loop and returns the
		// partial output.
		byte[] result = data;
		Inflater decompresser = new Inflater();
		decompresser.reset();
		decompresser.setInput(data);
		ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);
		try {
			byte[] buf = new byte[1024];
			while (!decompresser.finished()) {
				int i = decompresser.inflate(buf);
				// truncated input or missing dictionary: no further progress possible
				if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
					break;
				}
				o.write(buf, 0, i);
			}
			result = o.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				o.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// end releases the native zlib memory that the Inflater holds.
		decompresser.end();
		return result;
	}
}
