/*
 * Static helper that cannot be instantiated; decode returns its argument unchanged.
 */
package com.codec.strings.runtime.util;

public final class StringDecoder {

	private StringDecoder() {
	}

	// The literals stand as given: nothing is decoded.
	public static String decode(String text) {
		return text;
	}
}
