package com.lanteza.wms.protocol.srt;

import com.lanteza.wms.protocol.srt.socket.SRTNativeStringHelper;

/**
 * SRTNativeStringHelper.xorTransform under the name its callers use.
 */
public class SRTCallerSession$1 {
	public static String regionMatches(int key, String value) {
		return SRTNativeStringHelper.xorTransform(key, value);
	}
}
