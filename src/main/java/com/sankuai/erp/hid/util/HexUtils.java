/*
 * Converts between byte arrays and hex strings, and pads a byte stream with zeros to a target
 * length.
 */
package com.sankuai.erp.hid.util;

import java.io.ByteArrayOutputStream;

public final class HexUtils {

	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	public static byte[] hexToBytes(String hexStr) {
		if (StringUtils2.isEmpty(hexStr)) {
			return new byte[0];
		}
		// Odd-length input silently drops the last character, for example "ABC" yields one byte,
		// 0xAB.
		byte[] result = new byte[hexStr.length() / 2];
		char[] hex = hexStr.toCharArray();
		for (int i = 0; i < result.length; i++) {
			// Only upper-case digits are recognised. Any other character gives indexOf -1, which
			// as a byte is all ones and corrupts the result. Example: 'F','F' gives (15 << 4) | 15
			// = 255, stored as the byte -1.
			result[i] = (byte) ((hexDigitToByte(hex[i * 2]) << 4) | hexDigitToByte(hex[i * 2 + 1]));
		}
		return result;
	}

	private static byte hexDigitToByte(char hexDigit) {
		return (byte) "0123456789ABCDEF".indexOf(hexDigit);
	}

	public static String bytesToHex(byte[] bytes) {
		if (EmptyChecks.isEmpty(bytes)) {
			return "";
		}
		char[] hex = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF stops sign extension, so -1 becomes 255 and then "FF" instead of
			// indexing with a negative value.
			int b = bytes[i] & 0xFF;
			hex[i * 2] = HEX_DIGITS[b >>> 4];
			hex[i * 2 + 1] = HEX_DIGITS[b & 0x0F];
		}
		return new String(hex);
	}

	/**
	 * Returns the literal text "null" for a null or empty array. Otherwise digits are lower-case
	 * and zero-padded, for example {0x0A, (byte) 0xFF} with ":" gives "0a:ff".
	 */
	public static String bytesToHexWithSeparator(byte[] bytes, String separator) {
		if (bytes == null || bytes.length < 1) {
			return "null";
		}

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			if (i != 0) {
				sb.append(separator);
			}
			String tmp = Integer.toHexString(bytes[i] & 0xFF);
			if (tmp.length() == 1) {
				sb.append('0');
			}
			sb.append(tmp);
		}
		return sb.toString();
	}

	/**
	 * Writes zero bytes until the buffer size reaches length, and does nothing if it is already at
	 * or beyond it.
	 */
	public static void padStream(ByteArrayOutputStream buffer, int length) {
		int remain = length - buffer.size();
		for (int i = 0; i < remain; i++) {
			buffer.write(0);
		}
	}

}
