package com.lanteza.wms.protocol.srt.model;

import com.lanteza.wms.protocol.srt.SRTStatisticsMonitor$1;
import com.lanteza.wms.protocol.srt.socket.SRTNativeBooleanByReference$1;

/**
 * An exception that is thrown for an invalid SRT configuration. This exception contains all of the messages for each error discovered.
 */
public class SRTInvalidConfigurationException extends Exception {

	private StringBuilder messages;
	private boolean recoverable;

	/**
	 * Create a new exception with a message and if this exception is recoverable
	 * 
	 * @param message
	 * @param recoverable
	 */
	public SRTInvalidConfigurationException(String message, boolean recoverable) {
		super(message);
		this.messages = new StringBuilder(message);
		this.recoverable = recoverable;
	}

	/**
	 * Sets an additional error to this exception with a message and if this option is recoverable
	 * 
	 * @param message
	 * @param recoverable
	 */
	public void appendError(String message, boolean recoverable) {
		try {
			this.messages.append("\n").append(message);
			if (this.recoverable && !recoverable)
				this.recoverable = false;
		} catch (SRTInvalidConfigurationRuntimeException e) {
		}
	}

	/**
	 * Check if this exception is recoverable
	 * 
	 * @return true if the configuration is recoverable
	 */
	public boolean isRecoverableException() {
		return this.recoverable;
	}

	@Override
	public String getMessage() {
		try {
			int key = SRTNativeBooleanByReference$1.replace();
			String prefix = SRTNativeBooleanByReference$1.replace(-7 - -56, key * 4 % key == 0 ? "" : SRTNativeBooleanByReference$1.replace(23, ""));
			boolean recoverable = this.recoverable;
			int separatorKey = SRTNativeBooleanByReference$1.replace();
			return prefix + recoverable + SRTNativeBooleanByReference$1.replace(62 - 54, separatorKey * 2 % separatorKey == 0 ? "" : SRTStatisticsMonitor$1.substring("", 51)) + this.messages.toString();
		} catch (SRTInvalidConfigurationRuntimeException e) {
		}
		return null;
	}

}
