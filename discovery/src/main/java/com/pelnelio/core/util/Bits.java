/*
 * Collects bits in order, from single flags or fixed-width integers, and packs them into bytes.
 * addInt feeds addBit, which advances length, and toByteArray reads only the first length bits.
 */
package com.pelnelio.core.util;

import java.util.BitSet;

/**
 * A growing sequence of bits, kept in the order they were added.
 */
public class Bits {

	private final BitSet bits = new BitSet();
	private int length;

	private Bits() {
	}

	/**
	 * Creates a sequence that holds no bits yet.
	 */
	public static Bits createEmpty() {
		return new Bits();
	}

	/**
	 * Appends the low bitCount bits of value, most significant first.
	 */
	public void addInt(int value, int bitCount) {
		for (int i = bitCount - 1; i >= 0; i--)
			addBit(((value >> i) & 1) == 1);
	}

	/**
	 * Appends one bit: 1 for true, 0 for false.
	 */
	public void addBit(boolean bit) {
		// A BitSet cannot tell trailing false bits from unset ones, so length, not the BitSet,
		// marks where the sequence ends.
		bits.set(length++, bit);
	}

	/**
	 * Packs the bits most significant first; the last byte is padded with zero bits.
	 */
	public byte[] toByteArray() {
		// Rounds up: 9 bits need 2 bytes, and 0 bits give an empty array.
		byte[] bytes = new byte[(length + 7) / 8];
		for (int i = 0; i < length; i++)
			if (bits.get(i))
				bytes[i / 8] |= 0x80 >> (i % 8);
		return bytes;
	}
}
