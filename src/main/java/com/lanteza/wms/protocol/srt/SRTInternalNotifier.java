/*
 * Callbacks a session uses to report connect progress, disconnects, received blocks, read timeouts
 * and write failures.
 */
package com.lanteza.wms.protocol.srt;

import java.nio.ByteBuffer;

public interface SRTInternalNotifier {
	void onConnectStart(SRTSessionIO sessionIO);

	void onConnectSuccess(SRTSessionIO sessionIO);

	void onConnectFailure(SRTSessionIO sessionIO);

	void onDisconnect(SRTSessionIO sessionIO);

	void onDataRead(SRTSessionIO sessionIO, ByteBuffer data);

	/**
	 * idleTimeout is 0 when the socket state is past connected.
	 */
	void onDataReadTimeout(SRTSessionIO sessionIO, long idleTimeout);

	void onDataWriteFailure(SRTSessionIO sessionIO);
}
