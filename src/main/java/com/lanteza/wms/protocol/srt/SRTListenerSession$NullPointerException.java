/*
 * Declares an unchecked exception type with no fields or behavior of its own.
 */
package com.lanteza.wms.protocol.srt;

public class SRTListenerSession$NullPointerException extends java.lang.RuntimeException {
}
