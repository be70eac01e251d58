/*
 * Produces lowercase hexadecimal MD5 digests, either of a string's bytes or of a file's contents
 * read in 1024-byte chunks; both share toHex. md5 returns the literal text "null" when hashing
 * fails, while md5OfFile prints the error and returns null.
 */
package com.jalrira.sticklocker.fontstyle;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5 {
	public static String md5(String string) {
		String hash = "null";
		// Uses the platform default charset, so for non-ASCII text the hash depends on it.
		byte[] bytes = string.getBytes();
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.reset();
			md.update(bytes, 0, bytes.length);
			byte[] digest = md.digest();
			hash = toHex(digest);
		} catch (final Exception ignored) {
		}
		return hash;

	}

	private static final String hashLabel = "HASH";
	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
			'e', 'f' };

	private static String toHex(byte[] input) {
		final StringBuilder sb = new StringBuilder(input.length * 2);
		for (int i = 0; i < input.length; i++) {
			// High nibble first: byte 0x3c becomes "3c", two characters per byte, so a 16-byte
			// digest gives 32 characters.
			sb.append(HEX_DIGITS[(input[i] & 0xf0) >>> 4]);
			sb.append(HEX_DIGITS[input[i] & 0xf]);
		}
		return sb.toString();
	}

	private static final int BUFFERSIZE = 1024;

	public static String md5OfFile(String path) {

		byte[] buffer = new byte[BUFFERSIZE];
		byte[] bytesHash;
		String strHash;

		try {
			// Reads the file content which need to hash
			InputStream inStream = new FileInputStream(path);
			// digest the file content
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.reset();
			int bytesRead;
			while ((bytesRead = inStream.read(buffer)) > 0) {
				md.update(buffer, 0, bytesRead);
			}

			inStream.close();
			// gets the digest
			bytesHash = md.digest();
			// converts the digest to hex value
			strHash = toHex(bytesHash);

			return strHash;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
