package com.lanteza.wms.protocol.srt.socket;

/**
 * SRTNativeStringHelper under the name its callers use.
 */
public class SRTNativeBooleanByReference$1 {
	public static int replace() {
		return SRTNativeStringHelper.randomValue();
	}

	public static String replace(int key, String value) {
		return SRTNativeStringHelper.xorTransform(key, value);
	}
}
