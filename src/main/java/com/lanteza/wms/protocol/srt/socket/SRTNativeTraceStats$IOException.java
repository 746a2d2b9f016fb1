/*
 * Unchecked exception type that adds nothing to RuntimeException, so throwers need not declare it.
 */
package com.lanteza.wms.protocol.srt.socket;

public class SRTNativeTraceStats$IOException extends RuntimeException {}
