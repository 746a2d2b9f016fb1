/*
 * Unchecked exception with only a default constructor; SRTInvalidConfigurationException's methods
 * catch it.
 */
package com.lanteza.wms.protocol.srt.model;

public class SRTInvalidConfigurationRuntimeException extends RuntimeException {
}
