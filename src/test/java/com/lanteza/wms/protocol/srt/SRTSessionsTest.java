package com.lanteza.wms.protocol.srt;

import static org.junit.jupiter.api.Assertions.*;

import com.lanteza.wms.protocol.srt.model.SRTContext;
import com.lanteza.wms.protocol.srt.model.SRTContext.SRTContextBuilder;
import com.lanteza.wms.pushpublish.protocol.srt.SRTDataSource;

import java.net.DatagramSocket;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SRTSessionsTest {
	static final String LOCAL = "127.0.0.1";

	final RecordingNotifier listenerEvents = new RecordingNotifier();
	final RecordingNotifier callerEvents = new RecordingNotifier();
	final AtomicInteger streamsCreated = new AtomicInteger();
	final AtomicInteger streamsDestroyed = new AtomicInteger();
	final SRTDataSource dataSource = new SRTDataSource() {
		public boolean createInputStream() { streamsCreated.incrementAndGet(); return true; }
		public void destroyInputStream() { streamsDestroyed.incrementAndGet(); }
	};
	SRTListenerSession listener;
	SRTCallerSession caller;

	static int freePort() throws Exception {
		try (DatagramSocket socket = new DatagramSocket(0)) {
			return socket.getLocalPort();
		}
	}

	SRTListenerSession startListener(SRTContextBuilder builder) {
		listener = new SRTListenerSession(builder.build(), 50, listenerEvents, "listener", false);
		listener.startSession();
		return listener;
	}

	SRTCallerSession startCaller(SRTContextBuilder builder) {
		caller = new SRTCallerSession(builder.build(), 200, callerEvents, "caller", false);
		caller.connect(dataSource);
		return caller;
	}

	static SRTContextBuilder listenerContext(int port) {
		return SRTContextBuilder.createContextBuilder(LOCAL, port, null, 0, "listener", false).setPeerIdleTimeout(1500);
	}

	static SRTContextBuilder callerContext(int port) {
		return SRTContextBuilder.createContextBuilder(null, 0, LOCAL, port, "caller", true).setConnectionTimeout(500);
	}

	static boolean await(java.util.concurrent.Semaphore event) throws InterruptedException {
		return event.tryAcquire(5, TimeUnit.SECONDS);
	}

	@AfterEach
	void close() {
		if (caller != null)
			caller.disconnect();
		if (listener != null)
			listener.disconnect();
	}

	@Test
	void listenerReceivesWhatTheCallerSends() throws Exception {
		int port = freePort();
		startListener(listenerContext(port));
		startCaller(callerContext(port));
		assertTrue(await(callerEvents.connectSuccess));
		assertTrue(await(listenerEvents.connectSuccess));
		assertTrue(listenerEvents.connectStart.availablePermits() > 0);
		assertEquals(1, streamsCreated.get());

		for (int i = 0; i < 20; i++) {
			byte[] block = new byte[1316];
			java.util.Arrays.fill(block, (byte) i);
			caller.sendData(block, block.length);
		}
		for (int i = 0; i < 20; i++) {
			byte[] received = listenerEvents.data.poll(5, TimeUnit.SECONDS);
			assertNotNull(received);
			assertEquals(1316, received.length);
			assertEquals((byte) i, received[0]);
			assertEquals((byte) i, received[1315]);
		}
	}
}
