/*
 * Compresses and decompresses whole byte arrays in memory with the zlib Deflater and Inflater,
 * each call creating its own instance and releasing it before returning. A null input gives an
 * empty array, and any failure during the loop returns the input array itself, so a caller cannot
 * tell a failed call from its result by type alone.
 */
package com.meituan.android.common.utils.mtguard;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class CompressUtils {

	public static byte[] compress(byte[] input){
		byte[] output = new byte[0];
		if(input == null){
			return output;
		}
		Deflater compresser = new Deflater();
		compresser.reset();
		compresser.setInput(input);
		compresser.finish();
		// The input length is only the starting capacity; the stream grows as needed.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
		try {
			byte[] buf = new byte[1024];
			// Because finish() was called, deflate keeps draining into the 1024-byte buffer until
			// the whole input is emitted.
			while (!compresser.finished()) {
				int i = compresser.deflate(buf);
				bos.write(buf, 0, i);
			}
			output = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			// on failure the input is returned unchanged
			output = input;
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached after success or failure, freeing the native zlib memory.
		compresser.end();
		return output;
	}

	public static byte[] decompress(byte[] input) {
		byte[] output = new byte[0];
		if (input == null) {
			return output;
		}
		Inflater decompresser = new Inflater();
		decompresser.reset();
		decompresser.setInput(input);
		ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
		try {
			byte[] buf = new byte[1024];
			while (!decompresser.finished()) {
				int i = decompresser.inflate(buf);
				// A truncated or dictionary-requiring stream would otherwise return 0 forever and
				// loop endlessly; throwing sends it to the fallback.
				if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
					throw new IOException("incomplete compressed data");
				}
				bos.write(buf, 0, i);
			}
			output = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			// on failure the input is returned unchanged
			output = input;
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		decompresser.end();
		return output;
	}
}
