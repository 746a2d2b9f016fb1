// Stand-in for the media server's logging: hands on to java.util.logging.
package com.lanteza.wms.logging;

public class WMSLoggerFactory {
	public static WMSLogger getLogger(Class<?> cls) {
		return new WMSLogger(java.util.logging.Logger.getLogger(cls.getName()));
	}
}
