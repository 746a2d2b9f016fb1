/*
 * Holds the state and socket I/O shared by SRT sessions: context, notifier, one socket, a closed
 * flag and closeLock, which subclasses also take while connecting. Subclasses create the socket
 * and supply attemptConnect and getDataTimeout. readAvailableBlocks connects, hands each available
 * block to the notifier, then reports a read timeout under the lock. Most accessors swallow
 * SRTSessionBaseException and return null, false or 0 instead, as they also do once disconnect has
 * cleared the socket.
 */
package com.lanteza.wms.protocol.srt;

import com.lanteza.wms.logging.WMSLogger;
import com.lanteza.wms.logging.WMSLoggerFactory;
import com.lanteza.wms.protocol.srt.model.SRTContext;
import com.lanteza.wms.protocol.srt.socket.SRTNativeBooleanByReference$1;
import com.lanteza.wms.protocol.srt.socket.SRTNativeTraceStats;
import com.lanteza.wms.protocol.srt.socket.SRTSocketBase;
import com.lanteza.wms.protocol.srt.socket.SRTSocketFactory;

import jakarta.validation.constraints.NotNull;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public abstract class SRTSessionBase implements SRTSessionIO {
	protected final SRTContext srtContext;
	protected final SRTInternalNotifier socketNotifier;
	/**
	 * Flipped once by a subclass to tell the first start apart from later calls.
	 */
	protected final AtomicBoolean hasStarted = new AtomicBoolean(false);
	protected final ReentrantLock closeLock = new ReentrantLock();

	protected long reconnectWaitTime;
	protected SRTSocketBase srtSocket;
	/**
	 * Set only by disconnect and never cleared here, so a closed session stays closed.
	 */
	protected volatile boolean isClosed = false;
	protected SRTStatisticsMonitor statsMonitor;
	/**
	 * Starts at construction time, so idle time is measured from creation until the first block
	 * arrives.
	 */
	protected long lastRead = System.currentTimeMillis();
	/**
	 * The drain loop in readAvailableBlocks runs only while this is false.
	 */
	protected volatile boolean doReconnect = true;
	protected int timesToPrintStats;
	protected String loggerContext;
	protected boolean debug;

	public static SRTSocketFactory socketFactory;

	static {
		/*
		 * Shared factory used to create SRT sockets
		 */

		try {
			// If the constructor throws SRTSessionBaseException, the exception is dropped and the
			// field stays null.
			socketFactory = new SRTSocketFactory();
		} catch (SRTSessionBaseException ignored) {
		}
	}

	public SRTSessionBase(@NotNull SRTContext context, long reconnectWaitTime, @NotNull SRTInternalNotifier notifier, String loggerContext, boolean  debug) {
		this.debug = debug;
		this.srtContext = context;
		this.socketNotifier = notifier;
		this.reconnectWaitTime = reconnectWaitTime;
		this.timesToPrintStats = context.getTimesToPrintStats();
		this.loggerContext = loggerContext;
		// Created but not started; a subclass starts it after a successful connect.
		this.statsMonitor = new SRTStatisticsMonitor(this, timesToPrintStats );
	}

	public boolean isConnected() {
		boolean connected = false;
		try {
			connected = getDataSocket() != null && getDataSocket().isConnected();
		} catch (SRTSessionBaseException e) {
		}
		return connected;
	}

	public void disconnect() {
		// The isClosed check makes repeat calls do nothing, so the socket is closed and
		// onDisconnect fires only on the first.
		if (!isClosed) {
			isClosed = true;
			if (srtSocket != null) {
				srtSocket.close(true);
				// Clearing the field makes the socket accessors below return null, false or 0.
				srtSocket = null;
			}
			statsMonitor.quit();
			socketNotifier.onDisconnect(this);
		}
	}

	public boolean hasData() {
		boolean result = false;
		try {
			SRTSocketBase dataSocket = getDataSocket();
			result = dataSocket != null && dataSocket.hasData();
		} catch (SRTSessionBaseException ignored) {
		}
		return result;
	}

	public ByteBuffer getData() {
		ByteBuffer result = null;
		try {
			SRTSocketBase dataSocket = getDataSocket();
			result = dataSocket == null ? null : dataSocket.getData();
		} catch (SRTSessionBaseException ignored) {
		}
		return result;
	}

	public SRTNativeTraceStats getSRTStatistics() {
		SRTNativeTraceStats result = null;
		try {
			result = getSRTStatistics(false);
		} catch (SRTSessionBaseException ignored) {
		}

		return result;
	}

	/**
	 * Unlike the no-argument overload, an exception here is not caught.
	 */
	public SRTNativeTraceStats getSRTStatistics(boolean clear) {
		SRTSocketBase dataSocket = getDataSocket();
		return dataSocket == null ? null : dataSocket.getStats(clear);
	}

	public void printSRTStatistics() {
		try {
			WMSLogger logger = WMSLoggerFactory.getLogger(getClass());
			String loggingContext = this.srtContext.getLoggingContext();
			SRTSocketBase dataSocket = getDataSocket();
			if (dataSocket == null)
				return;
			SRTNativeTraceStats stats = dataSocket.getStats();
			int seed = SRTNativeBooleanByReference$1.replace();
			logger.info(loggingContext + " " + stats
					+ SRTNativeBooleanByReference$1.replace(94 + 39,
							seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(9, ""))
					+ dataSocket.getSocketState());
		} catch (SRTSessionBaseException ignored) {

		}
	}

	public int getSocketState() {
		SRTSocketBase dataSocket = getDataSocket();
		return dataSocket == null ? 0 : dataSocket.getSocketState();
	}

	public String getRemoteIpAddress() {
		String result = null;
		try {
			result = srtContext.getRemoteIPAddress();
		} catch (SRTSessionBaseException ignored) {
		}
		return result;
	}

	public int getRemoteAddressPort() {
		int result = 0;
		try {
			result = srtContext.getRemotePort();
		} catch (SRTSessionBaseException ignored) {
		}
		return result;
	}

	public void sendData(byte[] srcBuffer, final int size) {
		SRTSocketBase dataSocket = getDataSocket();
		boolean success = dataSocket != null && dataSocket.sendData(srcBuffer, size);

		// A failed send is reported only when the socket state is past SRTS_CONNECTED.
		if (!success && getSocketState() > SRTConstants.SRTS_CONNECTED)
			socketNotifier.onDataWriteFailure(this);
	}

	protected void readAvailableBlocks() {
		if (attemptConnect()) {
			boolean hasData = hasData();
			while (!doReconnect && hasData) {
				ByteBuffer data = getData();
				if (data == null)
					break;

				lastRead = System.currentTimeMillis();

				socketNotifier.onDataRead(this, data);
				hasData = hasData();
			}

			closeLock.lock();
			try {
				// A state past SRTS_CONNECTED reports a timeout of 0 at once; otherwise idle time
				// since lastRead is compared with getDataTimeout, e.g. lastRead 8000 ms ago
				// against a 5000 ms timeout reports 8000.
				long timeoutMillis = 0;
				if (getSocketState() > SRTConstants.SRTS_CONNECTED)
					socketNotifier.onDataReadTimeout(this, timeoutMillis);
				else {
					timeoutMillis = System.currentTimeMillis() - lastRead;
					if (timeoutMillis > getDataTimeout())
						socketNotifier.onDataReadTimeout(this, timeoutMillis);
				}
			} finally {
				closeLock.unlock();
			}
		}
	}

	/**
	 * Longest idle time in milliseconds before readAvailableBlocks reports a read timeout.
	 */
	protected abstract long getDataTimeout();

	protected SRTSocketBase getConnectionSocket() {
		return srtSocket;
	}

	protected SRTSocketBase getDataSocket() {
		return srtSocket;
	}
}
