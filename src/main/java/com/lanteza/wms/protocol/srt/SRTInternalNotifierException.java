/*
 * Unchecked exception type with no members of its own.
 */
package com.lanteza.wms.protocol.srt;

public class SRTInternalNotifierException extends RuntimeException {
}
