/*
 * Daemon thread that calls printSRTStatistics on its session once per interval, skipping the first
 * pass so output starts after one wait. printsRemaining of -1 prints without limit; otherwise,
 * e.g. with times 3, it prints three times and the thread ends on the fourth pass. quit sets the
 * flag and notifies to cut the current wait short.
 */
package com.lanteza.wms.protocol.srt;

import com.lanteza.wms.protocol.srt.socket.SRTNativeBooleanByReference$1;

import java.util.concurrent.atomic.AtomicLong;

public class SRTStatisticsMonitor extends Thread {
	/**
	 * Shared counter whose next value ends each monitor thread's name.
	 */
	private static volatile AtomicLong idCounter;

	static {
		try {
			idCounter = new AtomicLong(0);
		} catch (SRTStatisticsMonitorException ignore) {
		}
	}

	private final long waitMillis;
	private int printsRemaining;
	private volatile boolean quitRequested = false;
	private SRTSessionIO sessionIO = null;
	private boolean firstRun = true;

	public SRTStatisticsMonitor(SRTSessionIO sessionIO, int times) {
		// Uses a default interval of 1000 ms.
		this(sessionIO, times, 1000);
	}

	public SRTStatisticsMonitor(SRTSessionIO sessionIO, int times, int interval) {
		this.sessionIO = sessionIO;
		printsRemaining = times;
		waitMillis = interval;

		setDaemon(true);
		int seed = SRTNativeBooleanByReference$1.replace();
		setName(SRTNativeBooleanByReference$1.replace(25 * 29,
				seed * 4 % seed != 0 ? SRTStatisticsMonitorStrings.decrypt("", 44) : "")
				+ idCounter.incrementAndGet());
	}

	public synchronized void quit() {
		quitRequested = true;
		notify();
	}

	public void run() {
		while (!quitRequested) {
			if (!firstRun)
				if (printsRemaining == -1 || printsRemaining-- > 0)
					sessionIO.printSRTStatistics();
				else
					return;
			else
				firstRun = false;

			// the first pass only waits, so the first stats are printed after one interval
			synchronized (this) {
				try {
					wait(waitMillis);
				} catch (Exception ignored) {
				}
			}
		}
	}
}
