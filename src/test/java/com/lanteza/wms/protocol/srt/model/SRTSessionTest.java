/*
 * Drives SRTSession directly. A receiver and a sender on a free loopback port exchange one
 * message, with and without a passphrase. The listener is opened either with openListenSocket on
 * another thread, since it blocks until the sender connects, or with openListenSocket2, which
 * returns at once. A further test checks the values returned before init and after destroySession.
 */
package com.lanteza.wms.protocol.srt.model;

import static org.junit.jupiter.api.Assertions.*;

import java.net.DatagramSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class SRTSessionTest {
	static int freePort() throws Exception {
		try (DatagramSocket socket = new DatagramSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * init comes before the setters. A setPort before init is ignored.
	 */
	static SRTSession session(int port, int mode, String passphrase) {
		SRTSession session = new SRTSession();
		session.init();
		session.setIPAddress("127.0.0.1");
		session.setPort(port);
		session.setPortTimeout(5000);
		session.setSocketType(mode);
		session.setPassPhrase(passphrase);
		return session;
	}

	static byte[] exchange(boolean deferredAccept, String passphrase) throws Exception {
		int port = freePort();
		SRTSession receiver = session(port, ISRTSession.SRT_MODE_RECEIVE, passphrase);
		SRTSession sender = session(port, ISRTSession.SRT_MODE_SEND, passphrase);
		try {
			CompletableFuture<Integer> opened;
			// openListenSocket2 returns 0 without waiting, so the future is already completed with
			// that result.
			if (deferredAccept) {
				assertEquals(0, receiver.openListenSocket2());
				opened = CompletableFuture.completedFuture(0);
			} else {
				// openListenSocket blocks until a sender connects, so it runs on another thread.
				// The 200 ms pause lets it start listening before openSendSocket.
				opened = CompletableFuture.supplyAsync(receiver::openListenSocket);
				Thread.sleep(200);
			}
			assertEquals(0, sender.openSendSocket());
			assertEquals(0, opened.get(5, TimeUnit.SECONDS));

			byte[] message = "a message over SRT".getBytes();
			// setData and sendData each return the message length on success.
			assertEquals(message.length, sender.setData(message, message.length));
			assertEquals(message.length, sender.sendData());
			// receiveData blocks, so it runs on another thread with a five-second bound.
			// getData(length) then returns the received bytes.
			int length = CompletableFuture.supplyAsync(receiver::receiveData).get(5, TimeUnit.SECONDS);
			assertEquals(message.length, length);
			return receiver.getData(length);
		} finally {
			// Both sessions are destroyed even when an assertion fails.
			sender.destroySession();
			receiver.destroySession();
		}
	}

	@Test
	void sendsAndReceivesOverTheNativeLibrary() throws Exception {
		assertArrayEquals("a message over SRT".getBytes(), exchange(false, null));
		assertArrayEquals("a message over SRT".getBytes(), exchange(false, "0123456789ab"));
	}

	@Test
	void openListenSocket2AcceptsOnFirstReceive() throws Exception {
		assertArrayEquals("a message over SRT".getBytes(), exchange(true, null));
	}

	@Test
	void callsBeforeInitAndAfterDestroyReturnTheirDefaults() {
		SRTSession session = new SRTSession();
		// Before init, the session reports ready but has no native session. setPort is ignored,
		// and opening or receiving returns -1.
		assertTrue(session.isReady());
		assertFalse(session.isNativeSessionReady());
		session.setPort(9000);
		assertEquals(0, session.getPort());
		assertEquals(-1, session.openListenSocket());
		assertEquals(-1, session.receiveData());

		session.init();
		assertTrue(session.isNativeSessionReady());
		assertEquals(ISRTSession.SRT_DEFAULT_RECOVER_BUFFER, session.getTSBPDDelay());
		session.setPort(9000);
		assertEquals(9000, session.getPort());
		// 70000 is outside the port range and is ignored, so 9000 stays.
		session.setPort(70000);
		assertEquals(9000, session.getPort());

		session.destroySession();
		// A second destroySession must not fail. Afterwards the port reads 0, sendData returns -1
		// and getData returns null.
		session.destroySession();
		assertFalse(session.isNativeSessionReady());
		assertEquals(0, session.getPort());
		assertEquals(-1, session.sendData());
		assertNull(session.getData(4));
	}
}
