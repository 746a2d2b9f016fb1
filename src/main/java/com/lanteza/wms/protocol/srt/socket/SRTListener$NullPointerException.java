/*
 * Unchecked exception type that SRTListener.close catches and ignores while closing.
 */
package com.lanteza.wms.protocol.srt.socket;

public class SRTListener$NullPointerException extends RuntimeException {
}
