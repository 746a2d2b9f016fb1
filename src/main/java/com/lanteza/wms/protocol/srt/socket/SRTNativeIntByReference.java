/*
 * Mutable int holder for srt_getsockflag_int and the port of srt_accept.
 */
package com.lanteza.wms.protocol.srt.socket;

public class SRTNativeIntByReference 
{	
	public int value = 0;
}
