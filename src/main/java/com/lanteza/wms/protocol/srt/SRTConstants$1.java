package com.lanteza.wms.protocol.srt;

/**
 * SRTStatisticsMonitorStrings.decrypt under the name its callers use.
 */
public class SRTConstants$1 {
	public static String startsWith(String string, int key) {
		return SRTStatisticsMonitorStrings.decrypt(string, key);
	}
}
