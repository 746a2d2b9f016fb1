/*
 * Checks SRTReconnector against a fake session that refuses the first connect and accepts every
 * later one. The reconnector thread must try again, then end by itself, with exactly two attempts
 * counted.
 */
package com.lanteza.wms.protocol.srt;

import static org.junit.jupiter.api.Assertions.*;

import com.lanteza.wms.protocol.srt.socket.SRTNativeTraceStats;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class SRTReconnectorTest {
	/** A session whose first connect attempt fails and the second succeeds. */
	static class FailingOnce implements SRTSessionIO {
		final AtomicInteger attempts = new AtomicInteger();
		/**
		 * The first call gives 1 > 1, which is false, and the second gives 2 > 1, which is true.
		 * isConnected reads the same count without changing it.
		 */
		public boolean attemptConnect() { return attempts.incrementAndGet() > 1; }
		public void disconnect() {}
		public boolean isConnected() { return attempts.get() > 1; }
		public void sendData(byte[] buffer, int length) {}
		public boolean hasData() { return false; }
		public ByteBuffer getData() { return null; }
		public SRTNativeTraceStats getSRTStatistics() { return null; }
		public SRTNativeTraceStats getSRTStatistics(boolean reset) { return null; }
		public void printSRTStatistics() {}
		public int getSocketState() { return 0; }
		public int getRemoteAddressPort() { return 0; }
		public String getRemoteIpAddress() { return null; }
	}

	@Test
	void retriesAfterTheReconnectWaitTime() throws Exception {
		FailingOnce session = new FailingOnce();
		SRTReconnector reconnector = new SRTReconnector(session, 1000);
		reconnector.start();
		// The 4000 ms bound keeps a reconnector that never stops from hanging the test. isAlive
		// then shows whether it ended on its own.
		reconnector.join(4000);
		assertFalse(reconnector.isAlive());
		assertEquals(2, session.attempts.get());
	}
}
