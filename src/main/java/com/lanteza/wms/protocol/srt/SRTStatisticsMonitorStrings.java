package com.lanteza.wms.protocol.srt;

import java.util.Random;

/**
 * Helpers for the obfuscated strings used by the SRTStatisticsMonitor class.
 */
public class SRTStatisticsMonitorStrings {

	public static int randomValue(){
		int res = 0;
		try{
			res = new Random().nextInt(randomStringLength)+1;
		} catch (Exception e){};
		return res;
	}

    private static final int randomStringLength = 75;

	/**
	 * XOR-decodes a string with a running key.
	 *
	 * @param string
	 * String to decode.
	 * @param key
	 * Initial key, incremented per character.
	 *
	 * @return
	 * Decoded string as new String instance.
	 */
	public static String decrypt(final String string, int key) {
		final char mask = 0x5F;

		final char[] out = string.toCharArray();
		for (int i = 0, n = out.length; i != n; ++i)
			out[i] ^= mask & key++;

		return new String(out, 0, out.length);
	}
}
