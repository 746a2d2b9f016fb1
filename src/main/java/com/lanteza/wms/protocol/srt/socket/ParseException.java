/*
 * Unchecked exception that SRTSocketBase catches so its methods can return defaults.
 */
package com.lanteza.wms.protocol.srt.socket;

public class ParseException extends RuntimeException {
}
