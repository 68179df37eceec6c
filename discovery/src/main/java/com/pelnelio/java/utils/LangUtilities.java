/*
 * Converts hex text to bytes and bytes to unsigned ints; parseBytes reads both the spaced and the
 * packed forms that FrameUtil writes.
 */
package com.pelnelio.java.utils;

import java.io.ByteArrayOutputStream;
import java.util.HexFormat;

/**
 * Small conversions between text, bytes and numbers.
 */
public class LangUtilities {

	private LangUtilities() {
	}

	/**
	 * Parses pairs of hex digits (either case, spaces allowed between bytes) into bytes.
	 * Returns null for null text, an odd number of digits or any other character.
	 */
	public static byte[] parseBytes(String text) {
		if (text == null)
			return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int i = 0;
		while (i < text.length()) {
			if (text.charAt(i) == ' ') {
				i++;
				continue;
			}
			// A lone trailing digit or a space splitting a pair fails here, so "0A B" returns
			// null.
			if (i + 1 >= text.length() || !HexFormat.isHexDigit(text.charAt(i))
					|| !HexFormat.isHexDigit(text.charAt(i + 1)))
				return null;
			out.write(HexFormat.fromHexDigits(text, i, i + 2));
			i += 2;
		}
		// Empty or all-space text gives an empty array, not null.
		return out.toByteArray();
	}

	/**
	 * The byte read as unsigned: 0 to 255.
	 */
	public static int unsignedByteToInt(byte b) {
		return Byte.toUnsignedInt(b);
	}
}
