/*
 * Unchecked exception with no fields or constructors of its own.
 */
package com.lanteza.wms.protocol.srt.socket;

public class SRTNativeStringHelperException extends RuntimeException {
}
