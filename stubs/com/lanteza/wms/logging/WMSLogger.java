// Stand-in for the media server's logger: hands on to java.util.logging.
package com.lanteza.wms.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class WMSLogger {
	private final Logger logger;

	WMSLogger(Logger logger) {
		this.logger = logger;
	}

	public void info(String message) {
		logger.log(Level.INFO, message);
	}

	public void info(String message, Throwable t) {
		logger.log(Level.INFO, message, t);
	}

	public void warn(String message) {
		logger.log(Level.WARNING, message);
	}

	public void warn(String message, Throwable t) {
		logger.log(Level.WARNING, message, t);
	}

	public void error(String message, Throwable t) {
		logger.log(Level.SEVERE, message, t);
	}
}
