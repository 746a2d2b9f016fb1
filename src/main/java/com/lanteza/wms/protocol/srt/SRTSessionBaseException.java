/*
 * Unchecked exception type, adding no members, that SRTSessionBase catches and discards around its
 * accessors.
 */
package com.lanteza.wms.protocol.srt;

public class SRTSessionBaseException extends RuntimeException {
}
