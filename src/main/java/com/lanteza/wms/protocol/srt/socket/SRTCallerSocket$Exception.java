/*
 * Unchecked exception type adding nothing beyond what RuntimeException provides.
 */
package com.lanteza.wms.protocol.srt.socket;

public class SRTCallerSocket$Exception extends RuntimeException {
}
