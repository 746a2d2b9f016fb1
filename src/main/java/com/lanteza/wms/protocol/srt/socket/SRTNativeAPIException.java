/*
 * Unchecked exception that SRTNativeAPI's stream-ID methods catch and absorb.
 */
package com.lanteza.wms.protocol.srt.socket;

public class SRTNativeAPIException extends RuntimeException {
}
