package com.pelnelio.carp.discovery;

import com.pelnelio.core.util.Bits;
import com.pelnelio.java.utils.FrameUtil;
import com.pelnelio.java.utils.LangUtilities;

import java.text.ParseException;

public class DiscoveryCustomKey {

	public enum Type {
		METER_PRECISION,
		FUTURE_USE_1,
		FUTURE_USE_2,
		FUTURE_USE_3
	}

	private final byte[] bytes;

    /**
     * Packs the type (2 bits) and, per coordinate, a sign bit (set for values <= 0)
     * followed by the 9-bit magnitude into 4 bytes.
     */
    public static final String encode(int x, int y, int z) throws IllegalArgumentException{
		// Magnitudes must fit 9 bits; 2 + 3 × 10 bits fill exactly 4 bytes.
		if (x<-511 || x>511 || y<-511 || y>511 || z<-511 || z>511)
			throw new IllegalArgumentException("Coordinates should be >= -511 and <= 511");

		Bits bits = Bits.createEmpty();
		bits.addInt(Type.METER_PRECISION.ordinal(), 2);
		// Zero sets the sign bit, so it decodes as 0, not Integer.MIN_VALUE.
		bits.addBit(x<=0);
		bits.addInt(x<=0 ? -x : x,  9);
		bits.addBit(y<=0);
		bits.addInt(y<=0 ? -y : y, 9);
		bits.addBit(z<=0);
		bits.addInt(z<=0 ? -z : z, 9);
		return FrameUtil.formatByteArray(bits.toByteArray(), false);
	}



	/**
	 * Parses the key from a string holding exactly 4 bytes.
	 */
	public DiscoveryCustomKey(String hex) throws ParseException {
		bytes = LangUtilities.parseBytes(hex);
		if (bytes==null || bytes.length!=4)
			throw new ParseException("4 bytes expected!",
                    -1);
	}

	/**
	 * Type is stored in the top 2 bits of the first byte.
	 */
	public Type type(){
		int i=LangUtilities.unsignedByteToInt(bytes[0]);
		i >>= 6;
		return Type.values()[i];
	}


	/**
	 * x coordinate; Integer.MIN_VALUE for a positive zero.
	 */
	public int xCoordinate(){
		int b0=LangUtilities.unsignedByteToInt(bytes[0]);
		int b1=LangUtilities.unsignedByteToInt(bytes[1]);
		boolean positive = ((b0 & 0x20) == 0);
		// Bit 5 of byte 0 is the sign; the magnitude is byte 0's low 5 bits, then byte 1's high 4.
		int i=((b0&0x1F)<<4 | b1>>4);
		// A clear sign bit with magnitude 0 is never produced by encode; it returns
		// Integer.MIN_VALUE.
		return (positive&&i==0) ? Integer.MIN_VALUE : (positive?i:-i);
	}


	/**
	 * y coordinate; Integer.MIN_VALUE for a positive zero.
	 */
	public int yCoordinate(){
		int b1=LangUtilities.unsignedByteToInt(bytes[1]);
		int b2=LangUtilities.unsignedByteToInt(bytes[2]);
		boolean positive = (b1 & 0x08)==0;
		// Magnitude: byte 1's low 3 bits, then byte 2's high 6.
		int i=((b1&0x07)<<6 | b2>>2);
		return (positive&&i==0) ? Integer.MIN_VALUE : (positive?i:-i);
	}


	/**
	 * z coordinate; Integer.MIN_VALUE for a positive zero.
	 */
	public int zCoordinate(){
		int b2=LangUtilities.unsignedByteToInt(bytes[2]);
		int b3=LangUtilities.unsignedByteToInt(bytes[3]);
		boolean positive = (b2 & 0x02)==0;
		// Magnitude: byte 2's low bit, then all of byte 3.
		int i=((b2&0x01)<<8 | b3);
		return (positive&&i==0) ? Integer.MIN_VALUE : (positive?i:-i);
	}
}
