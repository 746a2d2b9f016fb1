/*
 * Builds an SRTListener on the given local address and port, and returns null when its
 * construction throws SocketCreateException.
 */
package com.lanteza.wms.protocol.srt.socket;

import java.util.List;

public class SRTSocketFactory {

	public SRTListener createSocket(int port, String ip, int localPort, String localIpAddress, String loggerContext, List<SRTSocketSetting> settings, boolean debug) {
		SRTListener result = null;
		try {
			result = new SRTListener(localPort, localIpAddress, loggerContext, settings, debug);
		}catch(SocketCreateException sce) {}
		return result;
	}
}
