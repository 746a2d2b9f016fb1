/*
 * Unchecked exception that SRTSocketFactory catches, returning null instead of a listener.
 */
package com.lanteza.wms.protocol.srt.socket;

public class SocketCreateException extends RuntimeException {

}
