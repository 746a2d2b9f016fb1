package com.lanteza.wms.protocol.srt;

public class SRTReconnector extends Thread {
	private final long initialWaitTime;
	private final int pollIntervalMillis = 1 * 1000;
	private volatile boolean quitRequested = false;

	private SRTSessionIO sessionIO = null;
	private long waitTime;

	public SRTReconnector(SRTSessionIO sessionIO, long reconnectWaitTime) {
		this.sessionIO = sessionIO;
		this.initialWaitTime = reconnectWaitTime;
		this.waitTime = this.initialWaitTime;

		setDaemon(true);
	}

	public synchronized void quit() {
		this.quitRequested = true;
		notify();
	}

	public void run() {
		long startTimeMillis = System.currentTimeMillis();
		boolean connect = sessionIO.attemptConnect();
		while (!quitRequested && !connect) {
			// does not immediately attempt to reconnect, instead waits while polling quitRequested flag and elapsed time.
			synchronized (this) {
				try {
					this.wait(pollIntervalMillis);
				} catch (InterruptedException ignored) {
				}
			}

			if (isWaitElapsed(startTimeMillis)) {
				connect = sessionIO.attemptConnect();
				startTimeMillis = System.currentTimeMillis();
				if (!connect)
					increaseWaitTime();
			}
		}
	}

	private boolean isWaitElapsed(long startTime) {
		return ((System.currentTimeMillis() - startTime) > waitTime);
	}

	public synchronized void resetWaitTime() {
		waitTime = initialWaitTime;
		this.notify();
	}

	private void increaseWaitTime() {
		// will add a factor relative to current waitTime if operation is repeated multiple times (up to a limit)
		if (waitTime > 0)
			waitTime = (long) (waitTime * 1.5);
		else
			waitTime = 3 * 1000;

		if (waitTime >= 60 * 1000)
			waitTime = 60 * 1000;
	}
}
