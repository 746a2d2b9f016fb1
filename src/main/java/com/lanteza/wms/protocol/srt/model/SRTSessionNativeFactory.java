package com.lanteza.wms.protocol.srt.model;

/**
 * Single creation point for native bindings. Each call returns a new SRTSessionNative; the ready
 * flag is shared by all of them.
 */
public class SRTSessionNativeFactory
{
	private final static Class<SRTSessionNativeFactory> CLASS = SRTSessionNativeFactory.class;
    @SuppressWarnings("unused")
	private final static String CLASSNAME = "SRTSessionNativeFactory";
	
    public static ISRTSessionNative createSRTSessionNative()
	{
		return new SRTSessionNative();
	}
	
}
