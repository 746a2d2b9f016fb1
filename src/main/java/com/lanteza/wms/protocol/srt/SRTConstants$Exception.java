/*
 * An unchecked exception type that adds no fields, constructors or methods to RuntimeException.
 */
package com.lanteza.wms.protocol.srt;

public class SRTConstants$Exception extends RuntimeException {
}
