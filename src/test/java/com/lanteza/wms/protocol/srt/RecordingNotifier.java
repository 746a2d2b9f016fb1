/*
 * Each callback adds one permit to its own semaphore. A test can then wait for an event with
 * tryAcquire and a timeout, or check availablePermits to see whether it happened at all. Permits
 * accumulate, one per call. Payloads are copied into a queue in arrival order, and the thread that
 * delivered the latest one is kept.
 */
package com.lanteza.wms.protocol.srt;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/** Records what a session reports, for the tests. */
class RecordingNotifier implements SRTInternalNotifier {
	final Semaphore connectStart = new Semaphore(0);
	final Semaphore connectSuccess = new Semaphore(0);
	final Semaphore connectFailure = new Semaphore(0);
	final Semaphore disconnect = new Semaphore(0);
	final Semaphore readTimeout = new Semaphore(0);
	final Semaphore writeFailure = new Semaphore(0);
	final BlockingQueue<byte[]> data = new LinkedBlockingQueue<>();
	/**
	 * volatile so the test thread sees which thread delivered data. A test joins that thread to
	 * check that reading has stopped.
	 */
	volatile Thread reader;

	public void onConnectStart(SRTSessionIO sessionIO) { connectStart.release(); }
	public void onConnectSuccess(SRTSessionIO sessionIO) { connectSuccess.release(); }
	public void onConnectFailure(SRTSessionIO sessionIO) { connectFailure.release(); }
	public void onDisconnect(SRTSessionIO sessionIO) { disconnect.release(); }
	public void onDataReadTimeout(SRTSessionIO sessionIO, long idleTimeout) { readTimeout.release(); }
	public void onDataWriteFailure(SRTSessionIO sessionIO) { writeFailure.release(); }

	public void onDataRead(SRTSessionIO sessionIO, ByteBuffer buffer) {
		// Copies the remaining bytes into a fresh array, so what is queued does not share the
		// session's buffer.
		byte[] bytes = new byte[buffer.remaining()];
		buffer.get(bytes);
		reader = Thread.currentThread();
		data.add(bytes);
	}
}
