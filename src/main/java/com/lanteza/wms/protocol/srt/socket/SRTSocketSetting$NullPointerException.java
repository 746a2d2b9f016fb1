/*
 * Unchecked exception type that adds nothing beyond RuntimeException.
 */
package com.lanteza.wms.protocol.srt.socket;

public class SRTSocketSetting$NullPointerException extends RuntimeException {}
