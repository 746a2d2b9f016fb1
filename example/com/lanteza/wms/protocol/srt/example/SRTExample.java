/*
 * With "listen" it starts a listener and parks the main thread for good, so the caller code below
 * is never reached. With "call" it connects, waits on a latch until onConnectSuccess releases it,
 * and then streams. Both modes share one notifier. In listen mode that notifier reaches the
 * listener through a one-element array, so a read timeout can reset the session. Bad arguments
 * print the usage and exit with status 2.
 */
package com.lanteza.wms.protocol.srt.example;

import com.lanteza.wms.protocol.srt.SRTCallerSession;
import com.lanteza.wms.protocol.srt.SRTInternalNotifier;
import com.lanteza.wms.protocol.srt.SRTListenerSession;
import com.lanteza.wms.protocol.srt.SRTSessionIO;
import com.lanteza.wms.protocol.srt.model.SRTContext.SRTContextBuilder;
import com.lanteza.wms.pushpublish.protocol.srt.SRTDataSource;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * Does the media server's part: "listen" writes what a caller sends to standard output,
 * "call" sends standard input to a listener in 1316-byte blocks.
 */
public class SRTExample {
	private static final String USAGE = "usage: SRTExample listen|call ADDRESS PORT [PASSPHRASE]";

	public static void main(String[] args) throws Exception {
		int port = -1;
		try {
			// The port is parsed only when there are three or four arguments. Otherwise, and when
			// parsing throws, port stays -1, and the check below rejects it.
			port = args.length == 3 || args.length == 4 ? Integer.parseInt(args[2]) : -1;
		} catch (NumberFormatException e) {
		}
		boolean listen = args.length > 0 && args[0].equals("listen");
		// port < 1 is tested first. With no arguments port is -1, so args[0] is never read.
		if (port < 1 || port > 65535 || !(listen || args[0].equals("call"))) {
			System.err.println(USAGE);
			System.exit(2);
		}
		// A listener gets only a local address and port. A caller gets only the remote address and
		// port it connects to.
		SRTContextBuilder builder = listen
				? SRTContextBuilder.createContextBuilder(args[1], port, null, 0, "listen", false)
				: SRTContextBuilder.createContextBuilder(null, 0, args[1], port, "call", true);
		builder.setTimesToPrintStats(0);
		if (args.length == 4)
			builder.setPassphrase(args[3]);

		// Counted down once by onConnectSuccess. The main thread waits on it before the first
		// send, so no block is written before the connection is up.
		CountDownLatch connected = new CountDownLatch(1);
		// The anonymous notifier can only capture effectively final locals, so the listener
		// created later is handed over through this array. It is filled before startSession, so it
		// is set before any callback can run.
		SRTSessionIO[] session = new SRTSessionIO[1];
		SRTInternalNotifier notifier = new SRTInternalNotifier() {
			public void onConnectStart(SRTSessionIO sessionIO) {}
			public void onConnectFailure(SRTSessionIO sessionIO) {}
			public void onDataWriteFailure(SRTSessionIO sessionIO) { System.err.println("write failed"); }

			public void onConnectSuccess(SRTSessionIO sessionIO) {
				System.err.println("connected");
				connected.countDown();
			}

			public void onDisconnect(SRTSessionIO sessionIO) { System.err.println("disconnected"); }

			public void onDataRead(SRTSessionIO sessionIO, ByteBuffer data) {
				// Writes only the payload between the buffer's position and limit. Flushing hands
				// each block on as soon as it arrives.
				System.out.write(data.array(), data.position(), data.remaining());
				System.out.flush();
			}

			public void onDataReadTimeout(SRTSessionIO sessionIO, long idleTimeout) {
				// A read timeout is taken as the caller having left. resetSession lets the same
				// listener accept the next caller.
				System.err.println("caller gone");
				((SRTListenerSession) session[0]).resetSession();
			}
		};

		if (listen) {
			SRTListenerSession listener = new SRTListenerSession(builder.build(), 1000, notifier, "listen", false);
			session[0] = listener;
			listener.startSession();
			// Joining its own thread never returns, so the listener runs until the process is
			// killed.
			Thread.currentThread().join();
		}

		SRTCallerSession caller = new SRTCallerSession(builder.build(), 1000, notifier, "call", false);
		caller.connect(new SRTDataSource() {
			public boolean createInputStream() { return true; }
			public void destroyInputStream() {}
		});
		connected.await();
		byte[] block;
		// readNBytes blocks until it has 1316 bytes or reaches end of input, so only the last
		// block can be shorter. For 100,000 bytes that gives 75 blocks of 1316, then one of 1300,
		// then an empty array that ends the loop.
		while ((block = System.in.readNBytes(1316)).length > 0) {
			caller.sendData(block, block.length);
			// Waits about a millisecond between blocks.
			LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(1));
		}
		// wait until the listener has acknowledged everything sent
		for (int i = 0; i < 100 && caller.getSRTStatistics().pktSndBuf > 0; i++)
			Thread.sleep(50);
		// The wait above is bounded at 100 × 50 ms, about five seconds. After that, the statistics
		// are printed and the session is closed whether or not the send buffer has drained.
		caller.printSRTStatistics();
		caller.disconnect();
	}
}
