/*
 * Mutable double holder that srt_getsockflag_double takes as its out-parameter.
 */
package com.lanteza.wms.protocol.srt.socket;

public class SRTNativeDoubleByReference 
{
	public double value = 0.0;
}
