/*
 * String holder for srt_getsockflag_string and the address of srt_accept; starts null.
 */
package com.lanteza.wms.protocol.srt.socket;

public class SRTNativeStringByReference 
{
	public String value = null;
}
