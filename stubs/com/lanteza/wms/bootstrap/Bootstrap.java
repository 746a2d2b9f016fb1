// Stand-in for the media server's bootstrap: the native library folder comes from a system property.
package com.lanteza.wms.bootstrap;

public class Bootstrap {
	public static final String NATIVE_LIB_PATH_PROPERTY = "com.lanteza.wms.nativeLibPath";

	public static String getNativeLibPath() {
		return System.getProperty(NATIVE_LIB_PATH_PROPERTY, "lib-native");
	}
}
