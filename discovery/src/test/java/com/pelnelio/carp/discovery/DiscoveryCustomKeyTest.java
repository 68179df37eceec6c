/*
 * Tests DiscoveryCustomKey's encode and parse pair: round trips at the coordinate limits, the
 * exact hex that encode produces, rejection of out-of-range values and malformed text, and the
 * type chosen by a key's top bits.
 */
package com.pelnelio.carp.discovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;

import org.junit.jupiter.api.Test;

class DiscoveryCustomKeyTest {

	@Test
	void encodedKeyParsesBackToTheSameCoordinates() throws ParseException {
		// 511 and -511 round-trip while 512 and -512 are rejected below, so these triples sit on
		// both ends of the accepted range, along with zeros and mixed signs.
		int[][] triples = { { 1, 2, 3 }, { -5, 0, 7 }, { 511, -511, 0 }, { -511, 511, -1 }, { 0, 0, 0 } };
		for (int[] t : triples) {
			DiscoveryCustomKey key = new DiscoveryCustomKey(DiscoveryCustomKey.encode(t[0], t[1], t[2]));
			assertEquals(DiscoveryCustomKey.Type.METER_PRECISION, key.type());
			assertEquals(t[0], key.xCoordinate());
			assertEquals(t[1], key.yCoordinate());
			assertEquals(t[2], key.zCoordinate());
		}
	}

	@Test
	void encodePacksTheBitLayout() throws ParseException {
		// A fixed expected string pins the packed bit layout, so reordering or resizing fields in
		// encode fails here even when the round trip still passes.
		assertEquals("00100803", DiscoveryCustomKey.encode(1, 2, 3));
		// Lower case and spaces between bytes parse to the same key.
		assertEquals(2, new DiscoveryCustomKey("00 10 08 03").yCoordinate());
		assertEquals(-511, new DiscoveryCustomKey("3f f8 00 00").xCoordinate());
	}

	@Test
	void encodeRejectsCoordinatesOutOfRange() {
		assertThrows(IllegalArgumentException.class, () -> DiscoveryCustomKey.encode(512, 0, 0));
		assertThrows(IllegalArgumentException.class, () -> DiscoveryCustomKey.encode(0, -512, 0));
		assertThrows(IllegalArgumentException.class, () -> DiscoveryCustomKey.encode(0, 0, 600));
	}

	@Test
	void constructorRejectsAnythingButFourHexBytes() {
		// Three bytes, five bytes, a non-hex digit, an odd digit count and null must all fail as
		// ParseException; String.valueOf keeps the failure message readable for the null case.
		for (String text : new String[] { "001008", "0010080300", "0010080G", "0010080", null })
			assertThrows(ParseException.class, () -> new DiscoveryCustomKey(text), String.valueOf(text));
	}

	@Test
	void positiveZeroDecodesAsMinValueAndTopBitsSelectTheType() throws ParseException {
		DiscoveryCustomKey key = new DiscoveryCustomKey("00000000");
		assertEquals(Integer.MIN_VALUE, key.xCoordinate());
		assertEquals(Integer.MIN_VALUE, key.yCoordinate());
		assertEquals(Integer.MIN_VALUE, key.zCoordinate());
		assertEquals(DiscoveryCustomKey.Type.FUTURE_USE_3, new DiscoveryCustomKey("C0000000").type());
	}
}
