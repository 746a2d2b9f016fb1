/*
 * Unchecked exception type with nothing beyond RuntimeException.
 */
package com.lanteza.wms.protocol.srt;

public class SRTSessionIOException extends RuntimeException {
}
