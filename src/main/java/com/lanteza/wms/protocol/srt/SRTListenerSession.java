/*
 * Runs the listening side of an SRT session. startSession builds the listening socket and, on its
 * first call only, schedules a worker that calls readAvailableBlocks 10 ms after each previous run
 * ends. attemptConnect binds, listens and accepts a client only while doReconnect is set.
 * resetSession swaps in a fresh listening socket and statistics monitor and sets that flag.
 * disconnect, resetSession and attemptConnect all hold closeLock, so none of them runs while
 * another is closing or replacing sockets.
 */
package com.lanteza.wms.protocol.srt;

import com.lanteza.wms.logging.WMSLoggerFactory;
import com.lanteza.wms.protocol.srt.model.SRTContext;
import com.lanteza.wms.protocol.srt.socket.SRTListener;
import com.lanteza.wms.protocol.srt.socket.SRTSocketBase;
import com.lanteza.wms.util.WmsThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.validation.constraints.NotNull;

/**
 * Listener session that accepts an incoming SRT connection and reads available blocks
 * on a fixed-delay schedule.
 */
public class SRTListenerSession extends SRTSessionBase
{
	private static final Class<SRTListenerSession> sessionClass = SRTListenerSession.class;
	public static final int SRT_DEFAULT_DATA_TIMEOUT = 5000;
	// Listening socket that accepts the client connection
	protected SRTListener srtParentSocket;
	/**
	 * Returned by getDataTimeout; the context's peer idle timeout when present, else 5000.
	 */
	protected final long dataTimeout;

	/**
	 * Volatile so a worker handle set in startSession is seen by a disconnect running on another
	 * thread.
	 */
	protected volatile ScheduledFuture<?> processor;
	protected volatile ScheduledExecutorService executor;

	public SRTListenerSession(@NotNull SRTContext srtContext, long reconnectWaitTime, @NotNull SRTInternalNotifier callback, String loggerContext, boolean srtDebugEnabled)
	{
		super(srtContext, reconnectWaitTime, callback, loggerContext, srtDebugEnabled);

		dataTimeout = srtContext.getPeerIdleTimeout().isPresent()
				? srtContext.getPeerIdleTimeout().get()
				: SRT_DEFAULT_DATA_TIMEOUT;
	}

	@Override
	public void disconnect()
	{
		closeLock.lock();
		try
		{
			// Sockets and the worker are released only on the first call, but super.disconnect()
			// below still runs on every call.
			if (!isClosed)
			{
				if (srtParentSocket != null)
				{
					srtParentSocket.close(true);
					srtParentSocket = null;
				}

				// cancel(false) lets a read already in progress finish; shutdown then stops the
				// executor from scheduling further runs.
				if (processor != null) processor.cancel(false);
				if (executor != null) executor.shutdown();
			}
			super.disconnect();
		}
		finally
		{
			closeLock.unlock();
		}
	}

	public void startSession()
	{
		// A second startSession call keeps the current listening socket rather than building
		// another.
		if (srtParentSocket == null)
			srtParentSocket = socketFactory.createSocket(
					srtContext.getRemotePort(),
					srtContext.getRemoteIPAddress(),
					srtContext.getLocalPort(),
					srtContext.getLocalIPAddress(),
					srtContext.getLoggingContext(),
					srtContext.getSRTSocketSettings(),
					debug);

		// Only the first caller wins compareAndSet, so repeated calls never start a second worker.
		if (hasStarted.compareAndSet(false, true))
		{
			executor = Executors.newSingleThreadScheduledExecutor(new WmsThreadFactory(SRTConstants$1.startsWith("", 107 + 90), 10, true));
			// With a fixed delay, a slow readAvailableBlocks pushes the next run back instead of
			// letting runs pile up.
			processor = executor.scheduleWithFixedDelay(
									new SrtSourceProcessor(this), 0L, 10L, TimeUnit.MILLISECONDS);
		}
	}

	public void resetSession()
	{
		//  Stop if there is a attempt to close while doing reconnect
		closeLock.lock();
		try
		{
			// A closed session is left alone so that a reset cannot recreate sockets after
			// disconnect.
			if (isClosed) return;
			srtParentSocket.close(true);
			srtParentSocket = socketFactory.createSocket(
					srtContext.getRemotePort(),
					srtContext.getRemoteIPAddress(),
					srtContext.getLocalPort(),
					srtContext.getLocalIPAddress(),
					srtContext.getLoggingContext(),
					srtContext.getSRTSocketSettings(),
					debug);
			// Drops the accepted client socket so that the next attemptConnect accepts a new
			// client.
			if (srtSocket != null)
			{
				srtSocket.close(true);
				srtSocket = null;
			}
			statsMonitor.quit();
			statsMonitor = new SRTStatisticsMonitor(this, timesToPrintStats);
			// Makes the next attemptConnect do the bind, listen and accept work instead of
			// returning true at once.
			doReconnect = true;
		}
		finally
		{
			closeLock.unlock();
		}
	}

	// Establish connection to the client
	@Override
	public boolean attemptConnect()
	{
		//  Stop if there is a attempt to close while doing reconnect
		closeLock.lock();
		try
		{
			if (!doReconnect) return true;
			socketNotifier.onConnectStart(this);
			// onConnectStart is reported before this check, so a closed session still sends that
			// notice and then fails.
			if (isClosed) return false;
			if (!srtParentSocket.isBound())
				srtParentSocket.bind();

			// srtSocket stays null when listen fails or accept yields no client, which leads to
			// the failure path below.
			if (srtParentSocket.listen()) srtSocket = srtParentSocket.accept();

			if (srtSocket != null)
			{
				doReconnect = false;
				// Starts the idle clock from the moment the client is accepted.
				lastRead = System.currentTimeMillis();
				socketNotifier.onConnectSuccess(this);
				statsMonitor.start();
				return true;
			}
			socketNotifier.onConnectFailure(this);
			try
			{
				// waits with the close lock released, so that a disconnect need not wait for it
				closeLock.newCondition().await(reconnectWaitTime, TimeUnit.MILLISECONDS);
			}
			catch (InterruptedException ignored)
			{
			}
			return false;
		}
		finally
		{
			closeLock.unlock();
		}
	}

	@Override
	protected SRTSocketBase getConnectionSocket()
	{
		return srtParentSocket;
	}

	@Override
	protected long getDataTimeout()
	{
		return dataTimeout;

	}

	/**
	 * Each scheduled run calls readAvailableBlocks on the held session. Catching the exception
	 * keeps the fixed-delay schedule alive, because an exception escaping run would stop all later
	 * executions.
	 */
	private static class SrtSourceProcessor implements Runnable
	{
		private final SRTListenerSession session;

		private SrtSourceProcessor(SRTListenerSession session) {this.session = session;}

		@Override
		public void run()
		{
			try
			{
				session.readAvailableBlocks();
			}
			catch (Exception e)
			{
				WMSLoggerFactory.getLogger(sessionClass)
						.error(SRTCallerSession$1.regionMatches(49 * 27, "")
								+ session.loggerContext
								+ SRTCallerSession$1.regionMatches(33 * 59, ""), e);
				try
				{
					// The delay counts from the end of a run, so after a failure the next read
					// starts about one second later.
					Thread.sleep(1000);
				}
				catch (InterruptedException ignored)
				{
				}
			}
		}
	}
}
