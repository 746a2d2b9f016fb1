/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.lanteza.wms.protocol.srt;

public class SRTNotifierException extends RuntimeException {
}
