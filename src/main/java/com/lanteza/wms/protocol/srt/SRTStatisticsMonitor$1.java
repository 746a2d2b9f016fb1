package com.lanteza.wms.protocol.srt;

/**
 * SRTStatisticsMonitorStrings under the name its callers use.
 */
public class SRTStatisticsMonitor$1 {
	public static int substring() {
		return SRTStatisticsMonitorStrings.randomValue();
	}

	public static String substring(String string, int key) {
		return SRTStatisticsMonitorStrings.decrypt(string, key);
	}
}
