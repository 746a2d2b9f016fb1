// Stand-in for the media server's string helpers: hands on to commons-lang.
package com.lanteza.util;

public class StringUtils {
	public static boolean isEmpty(String value) {
		return org.apache.commons.lang.StringUtils.isEmpty(value);
	}
}
