/*
 * Mutable long holder for srt_getsockflag_long and the newSocket of srt_socket.
 */
package com.lanteza.wms.protocol.srt.socket;

public class SRTNativeLongByReference 
{
	public long value = 0;
}
