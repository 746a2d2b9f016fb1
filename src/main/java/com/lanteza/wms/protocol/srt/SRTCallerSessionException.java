/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.lanteza.wms.protocol.srt;

public class SRTCallerSessionException extends RuntimeException {
}
