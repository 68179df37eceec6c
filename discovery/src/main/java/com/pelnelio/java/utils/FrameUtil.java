/*
 * Renders bytes as upper-case hex for display, either packed or with spaces, so the bytes 0x0A and
 * 0xFF give "0AFF" or "0A FF".
 */
package com.pelnelio.java.utils;

import java.util.HexFormat;

/**
 * Formatting of frame bytes for display.
 */
public class FrameUtil {

	private FrameUtil() {
	}

	/**
	 * Two upper-case hex digits per byte, with one space between bytes when spaced is true.
	 */
	public static String formatByteArray(byte[] bytes, boolean spaced) {
		return HexFormat.ofDelimiter(spaced ? " " : "").withUpperCase().formatHex(bytes);
	}
}
