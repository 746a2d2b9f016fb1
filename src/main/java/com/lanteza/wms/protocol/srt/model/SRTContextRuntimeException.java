/*
 * Unchecked exception with no message; SRTContext's builder methods catch it.
 */
package com.lanteza.wms.protocol.srt.model;

public class SRTContextRuntimeException extends RuntimeException {

	public SRTContextRuntimeException(){

    }

}
