/*
 * Drives the calling side of an SRT session. The first connect stores the data source and starts
 * an SRTReconnector, whose thread repeats attemptConnect with growing waits until it succeeds or
 * is quit. attemptConnect connects the caller socket and opens the data source's input stream
 * under closeLock, then reports the outcome. A failed send on a socket past SRTS_CONNECTED
 * rebuilds the socket, reconnector and stats monitor.
 */
package com.lanteza.wms.protocol.srt;

import com.lanteza.wms.protocol.srt.model.SRTContext;
import com.lanteza.wms.protocol.srt.socket.SRTCallerSocket;
import com.lanteza.wms.pushpublish.protocol.srt.SRTDataSource;

import jakarta.validation.constraints.NotNull;

public class SRTCallerSession extends SRTSessionBase {
	private SRTReconnector reconnector;
	private SRTDataSource dataSource;

	public SRTCallerSession(@NotNull SRTContext srtContext, long reconnectWaitTime, @NotNull SRTInternalNotifier socketNotifier, String loggingContext,boolean debug) {
		super(srtContext, reconnectWaitTime, socketNotifier, loggingContext, debug);

		this.reconnector = new SRTReconnector(this, reconnectWaitTime);
		this.srtSocket = new SRTCallerSocket(
			srtContext.getRemotePort(),
			srtContext.getRemoteIPAddress(),
			srtContext.getLocalPort(),
			srtContext.getLoggingContext(),
			srtContext.getSRTSocketSettings(),
			debug
		);
	}

	public void connect(@NotNull SRTDataSource dataSource) {
		// Only the first call starts the thread; later calls just reset the backoff to its initial
		// wait and wake the reconnector.
		if (hasStarted.compareAndSet(false, true)) {
			this.dataSource = dataSource;
			reconnector.start();
		} else
			reconnector.resetWaitTime();
	}

	public void disconnect() {
		closeLock.lock();
		try {
			if (!isClosed) {
				if (dataSource != null)
					dataSource.destroyInputStream();

				reconnector.quit();
			}

			super.disconnect();
		} finally {
			closeLock.unlock();
		}
	}

	public boolean attemptConnect() {
		boolean streamCreated = false;
		closeLock.lock();
		try {
			if (isClosed)
				return false;

			socketNotifier.onConnectStart(this);

			srtSocket.bind();
			// The cast holds because this class only ever assigns SRTCallerSocket instances to
			// srtSocket.
			if (!((SRTCallerSocket) srtSocket).connect()) {
				socketNotifier.onConnectFailure(this);
				return false;
			}
			streamCreated = dataSource.createInputStream();
		} finally {
			closeLock.unlock();
		}
		if (!streamCreated) {
			socketNotifier.onConnectFailure(this);
			return false;
		}
		else {
			socketNotifier.onConnectSuccess(this);
			// A Thread can start only once, so reconnect installs a fresh, unstarted monitor for
			// the next success.
			statsMonitor.start();
			return true;
		}
	}

	public void sendData(byte[] srcBuf, int length) {
		if (!srtSocket.sendData(srcBuf, length))
			if (srtSocket.getSocketState() > SRTConstants.SRTS_CONNECTED)
				reconnect();
	}

	protected long getDataTimeout(){
		return Long.MAX_VALUE;
	}

	private void reconnect(){
		// tryLock skips the rebuild instead of blocking while a connect or disconnect holds the
		// lock.
		if (closeLock.tryLock()) {
			try {
				if (isClosed)
					return;

				dataSource.destroyInputStream();
				srtSocket.close(true);
				srtSocket = new SRTCallerSocket(srtContext.getRemotePort(), srtContext.getRemoteIPAddress(), srtContext.getLocalPort(), srtContext.getLoggingContext(), srtContext.getSRTSocketSettings(),debug);
				reconnector = new SRTReconnector(this, reconnectWaitTime);
				reconnector.start();

				statsMonitor.quit();
				statsMonitor = new SRTStatisticsMonitor(this, timesToPrintStats);
			} finally {
				closeLock.unlock();
			}
		}
	}
}
