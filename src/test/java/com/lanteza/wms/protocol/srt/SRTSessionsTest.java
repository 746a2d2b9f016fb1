/*
 * Runs real listener and caller sessions against each other on a free loopback port. Each side
 * reports to its own RecordingNotifier. The context helpers set a 1500 ms peer idle timeout on the
 * listener and a 500 ms connection timeout on the caller. Started sessions are kept in fields, so
 * close disconnects whatever a test left open. Every event wait is bounded at five seconds, so a
 * missing event fails the test instead of hanging it.
 */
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
	/**
	 * Count calls on the data source handed to connect. A connect should create the input stream
	 * once, a refused connect never, and a caller disconnect should destroy it once.
	 */
	final AtomicInteger streamsCreated = new AtomicInteger();
	final AtomicInteger streamsDestroyed = new AtomicInteger();
	final SRTDataSource dataSource = new SRTDataSource() {
		public boolean createInputStream() { streamsCreated.incrementAndGet(); return true; }
		public void destroyInputStream() { streamsDestroyed.incrementAndGet(); }
	};
	SRTListenerSession listener;
	SRTCallerSession caller;

	/**
	 * Binding UDP port 0 makes the system pick a free port. The socket is closed at once so a
	 * session can bind that port.
	 */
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
		// A test may never start a caller, or may clear the field, so each side is checked for
		// null.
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
		// connectStart is not waited for. It must already have a permit once success has been
		// reported.
		assertTrue(listenerEvents.connectStart.availablePermits() > 0);
		assertEquals(1, streamsCreated.get());

		// Each block is filled with its index. Checking the first and last byte of each received
		// block then shows that order and block boundaries were kept.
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

		listener.disconnect();
		// After disconnect, the thread that delivered data must end within two seconds.
		listenerEvents.reader.join(2000);
		assertFalse(listenerEvents.reader.isAlive());
	}

	byte[] block(int value) {
		byte[] block = new byte[1316];
		java.util.Arrays.fill(block, (byte) value);
		return block;
	}

	void connectBoth(SRTContextBuilder listenerBuilder, SRTContextBuilder callerBuilder) throws Exception {
		startListener(listenerBuilder);
		startCaller(callerBuilder);
		assertTrue(await(callerEvents.connectSuccess));
		assertTrue(await(listenerEvents.connectSuccess));
	}

	@Test
	void callerRetriesUntilTheListenerIsUp() throws Exception {
		int port = freePort();
		// The caller starts before any listener exists, so its first attempt fails after the 500
		// ms connection timeout. It must keep retrying until the listener started next accepts it,
		// within ten seconds.
		startCaller(callerContext(port));
		assertTrue(await(callerEvents.connectFailure));
		assertEquals(0, callerEvents.connectSuccess.availablePermits());
		startListener(listenerContext(port));
		assertTrue(callerEvents.connectSuccess.tryAcquire(10, TimeUnit.SECONDS));
		assertTrue(await(listenerEvents.connectSuccess));

		caller.disconnect();
		// Checked right after disconnect returns, before the disconnect event is awaited.
		assertEquals(1, streamsDestroyed.get());
		assertTrue(await(callerEvents.disconnect));
	}

	@Test
	void listenerSendsBackAndReportsABrokenWrite() throws Exception {
		int port = freePort();
		connectBoth(listenerContext(port), callerContext(port));
		listener.sendData(block(7), 1316);
		long end = System.currentTimeMillis() + 5000;
		java.nio.ByteBuffer back = null;
		// The caller has no reader thread here. Its data is polled every 10 ms for up to five
		// seconds.
		while (back == null && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			back = caller.hasData() ? caller.getData() : null;
		}
		// Only the bytes up to the buffer's limit are compared.
		assertArrayEquals(block(7), java.util.Arrays.copyOf(back.array(), back.limit()));

		caller.disconnect();
		// With the caller gone, silence past the 1500 ms idle timeout reports a read timeout. The
		// next write from the listener then reports a write failure.
		assertTrue(await(listenerEvents.readTimeout));
		listener.sendData(block(8), 1316);
		assertTrue(await(listenerEvents.writeFailure));

		listener.resetSession();
		caller = null;
		startCaller(callerContext(port));
		// connectBoth already took the first success permit, so this waits for a new one from the
		// second caller.
		assertTrue(await(listenerEvents.connectSuccess));
		listener.disconnect();
		assertTrue(await(listenerEvents.disconnect));
	}

	@Test
	void silenceBeyondThePeerIdleTimeoutIsReported() throws Exception {
		int port = freePort();
		connectBoth(listenerContext(port), callerContext(port));
		// No timeout may come within the first second, since the idle timeout is 1500 ms. One must
		// come within the next five seconds.
		assertFalse(listenerEvents.readTimeout.tryAcquire(1000, TimeUnit.MILLISECONDS));
		assertTrue(await(listenerEvents.readTimeout));
	}

	@Test
	void statisticsCountWhatWentAcrossAndArePrintedTheSetNumberOfTimes() throws Exception {
		java.util.List<String> printed = new java.util.concurrent.CopyOnWriteArrayList<>();
		java.util.logging.Logger log = java.util.logging.Logger.getLogger(SRTCallerSession.class.getName());
		java.util.logging.Handler handler = new java.util.logging.Handler() {
			public void publish(java.util.logging.LogRecord record) { printed.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		};
		log.addHandler(handler);
		try {
			int port = freePort();
			// A handler on the caller's logger collects every message, so the count of statistics
			// prints can be checked.
			connectBoth(listenerContext(port), callerContext(port).setTimesToPrintStats(2));
			for (int i = 0; i < 10; i++)
				caller.sendData(block(i), 1316);
			for (int i = 0; i < 10; i++)
				assertNotNull(listenerEvents.data.poll(5, TimeUnit.SECONDS));

			assertEquals(10, caller.getSRTStatistics().pktSentTotal);
			// At least 10 × 1316 = 13160 bytes.
			assertTrue(caller.getSRTStatistics().byteSentTotal >= 13160);
			assertEquals(10, listener.getSRTStatistics().pktRecvTotal);
			// Reading with reset returns the bytes received so far and then clears that counter,
			// so the next read gives 0. The running packet total stays at 10.
			assertTrue(listener.getSRTStatistics(true).byteRecv >= 13160);
			assertEquals(0, listener.getSRTStatistics().byteRecv);
			assertEquals(10, listener.getSRTStatistics().pktRecvTotal);

			Thread.sleep(3500);
			// After 3.5 seconds exactly two messages must have been logged, matching
			// setTimesToPrintStats(2).
			assertEquals(2, printed.size());
		} finally {
			log.removeHandler(handler);
		}
	}

	@Test
	void contextSettingsReachTheSockets() throws Exception {
		int port = freePort();
		// Only the caller sets the payload size, the 32-byte key length and the stream id. The
		// listener must still report that stream id, a secured key state and key length 32.
		connectBoth(listenerContext(port).setLatency(250).setPassphrase("0123456789ab"),
				callerContext(port).setLatency(250).setPayloadSize(1000).setPassphrase("0123456789ab").setKeylength(32).setStreamId("#!::r=live/cam,m=publish"));
		assertEquals(250, caller.srtSocket.getSocketSettingInt(SRTConstants.SRTO_LATENCY));
		assertEquals(1000, caller.srtSocket.getSocketSettingInt(SRTConstants.SRTO_PAYLOADSIZE));
		assertEquals("#!::r=live/cam,m=publish", listener.srtSocket.getSocketSettingString(SRTConstants.SRTO_STREAMID));
		assertEquals(SRTConstants.SRT_KM_S_SECURED, listener.srtSocket.getSocketSettingInt(SRTConstants.SRTO_RCVKMSTATE));
		assertEquals(32, listener.srtSocket.getSocketSettingInt(SRTConstants.SRTO_PBKEYLEN));
		// A 1000-byte send arrives as one 1000-byte payload.
		caller.sendData(block(3), 1000);
		assertEquals(1000, listenerEvents.data.poll(5, TimeUnit.SECONDS).length);
	}

	@Test
	void aWrongPassphraseCarriesNothing() throws Exception {
		int port = freePort();
		startListener(listenerContext(port).setPassphrase("0123456789ab"));
		startCaller(callerContext(port).setPassphrase("another-passphrase"));
		assertTrue(await(callerEvents.connectFailure));
		assertEquals(0, callerEvents.connectSuccess.availablePermits());
		assertEquals(0, streamsCreated.get());
		assertEquals(0, listenerEvents.connectSuccess.availablePermits());
	}

	@Test
	void streamIdsAreCheckedByTheServersValidator() {
		// validateStreamID goes through the validator set up here. The name comes from the r=
		// field of an access-control id, and an empty id gives 0.
		com.lanteza.wms.protocol.srt.socket.SRTNativeAPI api = new com.lanteza.wms.protocol.srt.socket.SRTNativeAPI();
		api.initSRTStreamIDValidator(new com.lanteza.wms.vhost.IVHost() {});
		String[] stream = new String[1];
		assertEquals(1, api.validateStreamID("#!::u=admin,r=live/cam", stream, new boolean[1]));
		assertEquals("live/cam", stream[0]);
		assertEquals(0, api.validateStreamID("", new String[1], new boolean[1]));
	}
}
