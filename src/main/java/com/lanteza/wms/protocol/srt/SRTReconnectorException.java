/*
 * Unchecked exception type that declares no members.
 */
package com.lanteza.wms.protocol.srt;

public class SRTReconnectorException extends RuntimeException {
}
