/*
 * Mutable boolean holder that srt_getsockflag_boolean takes as its out-parameter.
 */
package com.lanteza.wms.protocol.srt.socket;

public class SRTNativeBooleanByReference 
{
	public boolean value = false;
}
