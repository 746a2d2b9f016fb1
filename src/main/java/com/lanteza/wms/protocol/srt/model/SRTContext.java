/*
 * Holds the connection and tuning options for one SRT socket and turns them into a list of
 * SRTSocketSetting objects. Callers start with SRTContextBuilder.createContextBuilder, chain
 * setters, and call build. build copies each builder value into the context only when it differs
 * from that field's unset sentinel, so unset options become empty Optionals. validate checks
 * passphrase length and key length, clears an invalid key length, and throws one exception that
 * gathers every error it found. getSRTSocketSettings then emits one setting per present option
 * plus fixed trailing settings, so calling validate first keeps a rejected key length out of that
 * list.
 */
package com.lanteza.wms.protocol.srt.model;

import com.lanteza.util.StringUtils;
import com.lanteza.wms.protocol.srt.SRTConstants;
import com.lanteza.wms.protocol.srt.SRTStatisticsMonitor$1;
import com.lanteza.wms.protocol.srt.socket.SRTNativeBooleanByReference$1;
import com.lanteza.wms.protocol.srt.socket.SRTSocketSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class SRTContext {
	/**
	 * Address fields are set by the builder's constructor or its address setters and are exposed
	 * only through getters; getSRTSocketSettings does not include them.
	 */
	private String localIPAddress;
	private int localPort;
	private String remoteIPAddress;
	private int remotePort;

	/**
	 * Stays false unless the builder's setDebug was called with true; build copies the builder's
	 * value unconditionally.
	 */
	private boolean debug = false;

	private String loggingContext;

	/**
	 * Defaults to 10. build overwrites it only when the builder's value is not Integer.MIN_VALUE,
	 * so a builder that never called setTimesToPrintStats leaves 10 here.
	 */
	private int timesToPrintStats = 10;

	/**
	 * Read by getSRTSocketSettings only when no stream id is set, where it becomes the SRTO_SENDER
	 * value.
	 */
	private boolean callerMode;

	/**
	 * Each Optional starts empty and is filled by build only for options the builder set; an empty
	 * Optional means getSRTSocketSettings emits no setting for that option.
	 */
	private Optional<String> passphrase = Optional.empty();
	/**
	 * Can be reset to empty by validate when the value is not in SRTSocketSetting.validKeyLengths.
	 */
	private Optional<Integer> keyLength = Optional.empty();
	private Optional<Integer> latency = Optional.empty();
	private Optional<Boolean> tooLatePacketDrop = Optional.empty();
	private Optional<Boolean> nakReport = Optional.empty();
	private Optional<Integer> payloadSize = Optional.empty();
	private Optional<Integer> sendBufferSize = Optional.empty();
	private Optional<Integer> sendBufferSizeUDP = Optional.empty();
	private Optional<Integer> receiveBufferSize = Optional.empty();
	private Optional<Integer> receiveBufferSizeUDP = Optional.empty();
	private Optional<Integer> peerIdleTimeout = Optional.empty();
	private Optional<Integer> connectionTimeout = Optional.empty();
	private Optional<Boolean> tsbdMode = Optional.empty();
	private Optional<Integer> maxSegmentSize = Optional.empty();
	private Optional<Integer> flightFlagSize = Optional.empty();
	private Optional<Integer> maxBandwidth = Optional.empty();
	/**
	 * Filled only when the builder value is non-zero, unlike most integer options here, whose
	 * unset marker is -1.
	 */
	private Optional<Integer> inputBandwidth = Optional.empty();
	private Optional<Integer> overheadBandwidth = Optional.empty();
	private Optional<Integer> ipTtl = Optional.empty();
	private Optional<Integer> ipTypeOfService = Optional.empty();
	private Optional<Integer> packetLossTolerance = Optional.empty();
	/**
	 * When present, it also changes which mode setting getSRTSocketSettings adds near the end of
	 * the list.
	 */
	private Optional<String> streamId = Optional.empty();
	private Optional<Integer> keyRefreshRate = Optional.empty();
	private Optional<Integer> keyAnnounce = Optional.empty();

	/**
	 * Kept only for getListenerBacklog; getSRTSocketSettings never adds it.
	 */
	private Optional<Integer> listenerBacklog = Optional.empty();

	public String getLocalIPAddress() {
		return localIPAddress;
	}

	public int getLocalPort() {
		return localPort;
	}

	public String getRemoteIPAddress() {
		return remoteIPAddress;
	}

	public int getRemotePort() {
		return remotePort;
	}

	public boolean isDebug() {
		return debug;
	}

	public boolean isCallerMode() {
		return callerMode;
	}

	public String getLoggingContext() {
		return loggingContext;
	}

	public int getTimesToPrintStats() {
		return timesToPrintStats;
	}

	public Optional<Integer> getPeerIdleTimeout() {
		return peerIdleTimeout;
	}

	public Optional<Integer> getListenerBacklog() {
		return listenerBacklog;
	}

	/**
	 * Returns the passphrase Optional itself, which is empty when the builder's passphrase was
	 * null.
	 */
	public Optional<String> getDefaultPassphrase() {
		return passphrase;
	}

	/**
	 * Builds a fresh list on each call. It walks the options in a fixed order, adds one
	 * SRTSocketSetting per present Optional, then appends two fixed settings at the end. For
	 * example, with only a passphrase and latency 120 set, no stream id and callerMode true, the
	 * list is PASSPHRASE, LATENCY, SENDER=true, RCVSYN=false.
	 */
	public List<SRTSocketSetting> getSRTSocketSettings() {

		List<SRTSocketSetting> socketSettings = new ArrayList<>();

		// The passphrase is passed as given; its length is checked only by validate, not here.
		passphrase.ifPresent(passphrase -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_PASSPHRASE, passphrase));
			} catch (SRTContextRuntimeException e) {
			}
		});

		// If validate ran and rejected the key length, keyLength is empty by now and no
		// SRTO_PBKEYLEN is added.
		keyLength.ifPresent(keyLength -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_PBKEYLEN, keyLength));
			} catch (SRTContextRuntimeException e) {
			}
		});

		latency.ifPresent(latency -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_LATENCY, latency));
			} catch (SRTContextRuntimeException e) {
			}
		});

		tooLatePacketDrop.ifPresent(tooLatePacketDrop -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_TLPKTDROP, tooLatePacketDrop));
			} catch (SRTContextRuntimeException e) {
			}
		});

		nakReport.ifPresent(nakReport -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_NAKREPORT, nakReport));
			} catch (SRTContextRuntimeException e) {
			}
		});

		payloadSize.ifPresent(payloadSize -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_PAYLOADSIZE, payloadSize));
			} catch (SRTContextRuntimeException e) {
			}
		});

		sendBufferSize.ifPresent(sendBufferSize -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_SNDBUF, sendBufferSize));
			} catch (SRTContextRuntimeException e) {
			}
		});

		receiveBufferSize.ifPresent(receiveBufferSize -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_RCVBUF, receiveBufferSize));
			} catch (SRTContextRuntimeException e) {
			}
		});

		sendBufferSizeUDP.ifPresent(sendBufferSizeUDP -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_UDP_SNDBUF, sendBufferSizeUDP));
			} catch (SRTContextRuntimeException e) {
			}
		});

		receiveBufferSizeUDP.ifPresent(receiveBufferSizeUDP -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_UDP_RCVBUF, receiveBufferSizeUDP));
			} catch (SRTContextRuntimeException e) {
			}
		});

		connectionTimeout.ifPresent(connectionTimeout -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_CONNTIMEO, connectionTimeout));
			} catch (SRTContextRuntimeException e) {
			}
		});

		peerIdleTimeout.ifPresent(peerIdleTimeout -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_PEERIDLETIMEO, peerIdleTimeout));
			} catch (SRTContextRuntimeException e) {
			}
		});

		tsbdMode.ifPresent(tsbdMode -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_TSBPDMODE, tsbdMode));
			} catch (SRTContextRuntimeException e) {
			}
		});

		maxSegmentSize.ifPresent(maxSegmentSize -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_MSS, maxSegmentSize));
			} catch (SRTContextRuntimeException e) {
			}
		});

		flightFlagSize.ifPresent(flightFlagSize -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_FC, flightFlagSize));
			} catch (SRTContextRuntimeException e) {
			}
		});

		maxBandwidth.ifPresent(maxBandwidth -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_MAXBW, maxBandwidth));
			} catch (SRTContextRuntimeException e) {
			}
		});

		// inputBandwidth is present only when the builder held a non-zero value, so an input
		// bandwidth of 0 is never sent.
		inputBandwidth.ifPresent(inputBandwidth -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_INPUTBW, inputBandwidth));
			} catch (SRTContextRuntimeException e) {
			}
		});

		overheadBandwidth.ifPresent(overheadBandwidth -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_OHEADBW, overheadBandwidth));
			} catch (SRTContextRuntimeException e) {
			}
		});

		ipTtl.ifPresent(ipTtl -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_IPTTL, ipTtl));
			} catch (SRTContextRuntimeException e) {
			}
		});

		ipTypeOfService.ifPresent(ipTypeOfService -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_IPTOS, ipTypeOfService));
			} catch (SRTContextRuntimeException e) {
			}
		});

		packetLossTolerance.ifPresent(packetLossTolerance -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_LOSSMAXTTL, packetLossTolerance));
			} catch (SRTContextRuntimeException e) {
			}
		});

		// A present stream id is sent here and also selects the branch below, which then adds
		// SRTO_MINVERSION instead of SRTO_SENDER.
		streamId.ifPresent(streamId -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_STREAMID, streamId));
			} catch (SRTContextRuntimeException e) {
			}
		});

		keyRefreshRate.ifPresent(keyRefreshRate -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_KMREFRESHRATE, keyRefreshRate));
			} catch (SRTContextRuntimeException e) {
			}
		});

		keyAnnounce.ifPresent(keyAnnounce -> {
			try {
				socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_KMPREANNOUNCE, keyAnnounce));
			} catch (SRTContextRuntimeException e) {
			}
		});

		// Exactly one of these two settings is added: SRTO_MINVERSION with
		// SRTConstants.SRT_MINIMUM_VERSION_1_3_0 when a stream id is present, otherwise
		// SRTO_SENDER carrying callerMode.
		if (streamId.isPresent()) {
			socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_MINVERSION, SRTConstants.SRT_MINIMUM_VERSION_1_3_0));
		} else {
			socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_SENDER, callerMode));
		}

		// Added on every call as the last entry, with the value false, whatever options are
		// present.
		socketSettings.add(new SRTSocketSetting(SRTSocketSetting.SRTO_RCVSYN, false));

		return socketSettings;
	}

	/**
	 * Validate the configuration for this context
	 * 
	 * @throws SRTInvalidConfigurationException
	 *             if an invalid configuration option is detected
	 */
	public void validate() throws SRTInvalidConfigurationException {
		// Starts null and collects every error found; it is thrown only after both checks, so one
		// call reports both problems together.
		SRTInvalidConfigurationException ex = null;

		// Ensure passphrase length is between 10 and 79 characters
		if (this.passphrase.isPresent() && (this.passphrase.get().length() < 10 || this.passphrase.get().length() > 79)) {
			int key = SRTStatisticsMonitor$1.substring();
			// The message is loggingContext followed by text from SRTStatisticsMonitor$1, and a
			// null loggingContext shows as the text null. This first error is created with
			// recoverable false.
			ex = new SRTInvalidConfigurationException(this.loggingContext + SRTStatisticsMonitor$1.substring(key * 2 % key != 0 ? SRTNativeBooleanByReference$1.replace(66, "") : "", 11 * 11), false);
		}

		// Ensure key length is a valid value
		if (this.keyLength.isPresent() && !SRTSocketSetting.validKeyLengths.contains(this.keyLength.get())) {
			int key = SRTStatisticsMonitor$1.substring();
			// The message is again loggingContext plus helper text; this error is marked
			// recoverable.
			String msg = this.loggingContext + SRTStatisticsMonitor$1.substring(key * 3 % key == 0 ? "" : SRTStatisticsMonitor$1.substring("", 96), 1128 / 229);
			// If the passphrase already failed, this error is appended to that exception.
			// appendError only ever moves its flag from true to false, so the exception stays
			// non-recoverable. On its own, a key length error yields a recoverable exception.
			if (ex == null) {
				ex = new SRTInvalidConfigurationException(msg, true);
			} else {
				ex.appendError(msg, true);
			}
			// Cleared before throwing, so the context is left without the bad key length and a
			// later getSRTSocketSettings call omits SRTO_PBKEYLEN. The passphrase is not cleared
			// on its own error.
			this.keyLength = Optional.empty();
		}

		// Thrown once with all collected errors; with no errors the method returns normally and
		// the context is unchanged.
		if (ex != null) {
			throw ex;
		}
	}

	/**
	 * Fluent builder: the setters store their argument and return this builder, and build turns
	 * the stored values into a new SRTContext. Unset values are marked by sentinels (null, -1, 0
	 * or Integer.MIN_VALUE, depending on the field), so passing a sentinel to a setter is the same
	 * as never calling it.
	 */
	public static class SRTContextBuilder {

		private String localIPAddress;
		private int localPort;
		private String remoteIPAddress;
		private int remotePort;
		private boolean debug;

		private String loggingContext;

		/**
		 * Fixed at construction and changed by no setter, so the mode is chosen only when
		 * createContextBuilder is called.
		 */
		private final boolean callerMode;

		/**
		 * null means no passphrase; build then leaves the context's passphrase empty.
		 */
		private String passphrase = null;

		/**
		 * 0 means unset. It also stays 0 when setKeylength is called before a passphrase is
		 * stored.
		 */
		private int keyLength = 0;

		/**
		 * -1 marks an unset value for this and the other int options that start at -1. build skips
		 * any field still at -1, so -1 itself is never passed through.
		 */
		private int latency = -1;

		private Boolean tooLatePacketDrop = null;

		private Boolean nakReport = null;

		private int payloadSize = -1;

		private int sendBufferSize = -1;
		private int receiveBufferSize = -1;
		private int sendBufferSizeUDP = -1;
		private int receiveBufferSizeUDP = -1;

		private int peerIdleTimeout = -1;
		private int connectionTimeout = -1;

		/**
		 * Integer.MIN_VALUE marks unset, which lets the context keep its own default of 10.
		 */
		private int timesToPrintStats = Integer.MIN_VALUE;

		private Boolean tsbdMode = null; // SRTO_TSBPDMODE

		private int maxSegmentSize = -1;
		private int flightFlagSize = -1;
		private int maxBandwidth = -1;
		/**
		 * Unlike the neighbouring fields, 0 marks unset here, so build never forwards an input
		 * bandwidth of 0.
		 */
		private int inputBandwidth = 0;
		private int overheadBandwidth = -1;
		private int ipTtl = -1;
		private int ipTypeOfService = -1;

		private int packetLossTolerance = -1;

		// Reference SRTO_STREAMID
		private String streamId = null;

		// Reference SRTO_KMREFRESHRATE
		private int keyRefreshRate = -1;

		// Reference SRTO_KMPREANNOUNCE
		private int keyAnnounce = -1;

		/**
		 * Unset at -1. When set, it reaches only the context's getter, not the socket settings.
		 */
		private int listenerBacklog = -1;

		/**
		 * Private constructor to create a new instance that only contains the base attributes
		 * 
		 * @param localIPAddress
		 * @param localPort
		 * @param remoteIPAddress
		 * @param remotePort
		 * @param loggingContext
		 * @param callerMode
		 */
		private SRTContextBuilder(String localIPAddress, int localPort, String remoteIPAddress, int remotePort, String loggingContext, boolean callerMode) {
			// Stores the base attributes; every other option keeps its sentinel until a setter
			// changes it.
			this.localIPAddress = localIPAddress;
			this.localPort = localPort;
			this.remoteIPAddress = remoteIPAddress;
			this.remotePort = remotePort;
			this.loggingContext = loggingContext;
			this.callerMode = callerMode;

		}

		/**
		 * Create a new SRTContext Builder
		 * 
		 * @param localIPAddress
		 * @param localPort
		 * @param remoteIPAddress
		 * @param remotePort
		 * @param loggingContext
		 * @param callerMode
		 * @return the new builder
		 */
		public static SRTContextBuilder createContextBuilder(String localIPAddress, int localPort, String remoteIPAddress, int remotePort, String loggingContext, boolean callerMode) {
			// The only way to obtain a builder from outside the class, since the constructor is
			// private. setRemoteAddress, setLocalAddress and setLoggingContext can later replace
			// the address and logging values given here, but nothing can replace callerMode.
			SRTContextBuilder contextBuilder = null;
			try {
				contextBuilder = new SRTContextBuilder(localIPAddress, localPort, remoteIPAddress, remotePort, loggingContext, callerMode);
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		/**
		 * Storing null clears a passphrase set earlier. Call this before setKeylength, which
		 * checks the stored passphrase.
		 */
		public SRTContextBuilder setPassphrase(String passphrase) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.passphrase = passphrase;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public String getPassphrase() {
			return this.passphrase;
		}

		/**
		 * Stores the key length only when getPassphrase is not empty by StringUtils.isEmpty.
		 * Otherwise the call is ignored, keyLength stays 0 and build leaves it absent, so calling
		 * setKeylength before setPassphrase has no effect.
		 */
		public SRTContextBuilder setKeylength(int keyLength) {
			if (!StringUtils.isEmpty(getPassphrase())) {
				this.keyLength = keyLength;
			}

			return this;
		}

		/**
		 * Passing -1 is the same as never calling this, because build uses -1 as the unset marker.
		 */
		public SRTContextBuilder setLatency(int latency) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.latency = latency;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		/**
		 * Stored as a Boolean so that null can mean unset; a call with either true or false makes
		 * the option present in the built context.
		 */
		public SRTContextBuilder setTooLatePacketDrop(boolean tooLatePacketDrop) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.tooLatePacketDrop = tooLatePacketDrop;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setNakReport(boolean nakReport) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.nakReport = nakReport;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setPayloadSize(int payloadSize) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.payloadSize = payloadSize;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setSendBufferSize(int sendBufferSize) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.sendBufferSize = sendBufferSize;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setReceiveBufferSize(int receiveBufferSize) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.receiveBufferSize = receiveBufferSize;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setSendBufferSizeUDP(int sendBufferSizeUDP) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.sendBufferSizeUDP = sendBufferSizeUDP;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setReceiveBufferSizeUDP(int receiveBufferSizeUDP) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.receiveBufferSizeUDP = receiveBufferSizeUDP;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setPeerIdleTimeout(int peerIdleTimeout) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.peerIdleTimeout = peerIdleTimeout;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setConnectionTimeout(int connectionTimeout) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.connectionTimeout = connectionTimeout;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		/**
		 * Passing Integer.MIN_VALUE here counts as unset, and the context keeps 10.
		 */
		public SRTContextBuilder setTimesToPrintStats(int timesToPrintStats) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.timesToPrintStats = timesToPrintStats;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setDebug(boolean debug) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.debug = debug;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		/**
		 * Replaces both remote values given to createContextBuilder.
		 */
		public SRTContextBuilder setRemoteAddress(String remoteIPAddress, int remotePort) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.remoteIPAddress = remoteIPAddress;
				this.remotePort = remotePort;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		/**
		 * Replaces both local values given to createContextBuilder.
		 */
		public SRTContextBuilder setLocalAddress(String localIPAddress, int localPort) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.localIPAddress = localIPAddress;
				this.localPort = localPort;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setLoggingContext(String loggingContext) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.loggingContext = loggingContext;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setTSBDMode(boolean tsbdMode) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.tsbdMode = tsbdMode;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setMaxSegmentSize(int maxSegmentSize) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.maxSegmentSize = maxSegmentSize;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setFlightFlagSize(int flightFlagSize) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.flightFlagSize = flightFlagSize;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setMaxBandwidth(int maxBandwidth) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.maxBandwidth = maxBandwidth;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		/**
		 * Passing 0 leaves the option unset, because build uses 0 as this field's marker.
		 */
		public SRTContextBuilder setInputBandwidth(int inputBandwidth) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.inputBandwidth = inputBandwidth;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setOverheadBandwidth(int overheadBandwidth) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.overheadBandwidth = overheadBandwidth;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setIpTtl(int ipTtl) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.ipTtl = ipTtl;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setIpTypeOfService(int ipTypeOfService) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.ipTypeOfService = ipTypeOfService;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setPacketLossTolerance(int packetLossTolerance) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.packetLossTolerance = packetLossTolerance;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		/**
		 * Any non-null stream id makes build set it and makes getSRTSocketSettings send
		 * SRTO_MINVERSION instead of SRTO_SENDER; null clears it.
		 */
		public SRTContextBuilder setStreamId(String streamId) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.streamId = streamId;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setKeyRefreshRate(int keyRefreshRate) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.keyRefreshRate = keyRefreshRate;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		public SRTContextBuilder setKeyAnnounce(int keyAnnounce) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.keyAnnounce = keyAnnounce;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		/**
		 * The value reaches only SRTContext.getListenerBacklog; -1 leaves it unset.
		 */
		public SRTContextBuilder setListenerBacklog(int listenerBacklog) {
			SRTContextBuilder contextBuilder = null;
			try {
				this.listenerBacklog = listenerBacklog;
				contextBuilder = this;
			} catch (SRTContextRuntimeException e) {
			}
			return contextBuilder;
		}

		/**
		 * Creates a new context on each call and copies the base fields unconditionally. Each
		 * option is wrapped in an Optional only when it differs from its sentinel; the rest stay
		 * Optional.empty. build does not call validate, so range errors surface only when validate
		 * runs on the result. The builder can be reused, and a later build sees any setter calls
		 * made in between.
		 */
		public SRTContext build() {
			SRTContext context = new SRTContext();
			context.localIPAddress = localIPAddress;
			context.localPort = localPort;
			context.remoteIPAddress = remoteIPAddress;
			context.remotePort = remotePort;
			context.loggingContext = loggingContext;
			context.callerMode = callerMode;
			context.debug = debug;

			if (tooLatePacketDrop != null) {
				context.tooLatePacketDrop = Optional.of(tooLatePacketDrop);
			}
			if (nakReport != null) {
				context.nakReport = Optional.of(nakReport);
			}
			// keyLength is 0 when it was never set or when setKeylength ran before a passphrase
			// existed; either way it stays absent.
			if (keyLength != 0) {
				context.keyLength = Optional.of(keyLength);
			}
			if (passphrase != null) {
				context.passphrase = Optional.of(passphrase);
			}
			if (latency != -1) {
				context.latency = Optional.of(latency);
			}

			if (payloadSize != -1) {
				context.payloadSize = Optional.of(payloadSize);
			}
			if (peerIdleTimeout != -1) {
				context.peerIdleTimeout = Optional.of(peerIdleTimeout);
			}
			if (connectionTimeout != -1) {
				context.connectionTimeout = Optional.of(connectionTimeout);
			}
			if (sendBufferSize != -1) {
				context.sendBufferSize = Optional.of(sendBufferSize);
			}
			if (sendBufferSizeUDP != -1) {
				context.sendBufferSizeUDP = Optional.of(sendBufferSizeUDP);
			}
			if (receiveBufferSize != -1) {
				context.receiveBufferSize = Optional.of(receiveBufferSize);
			}
			if (receiveBufferSizeUDP != -1) {
				context.receiveBufferSizeUDP = Optional.of(receiveBufferSizeUDP);
			}
			if (tsbdMode != null) {
				context.tsbdMode = Optional.of(tsbdMode);
			}
			if (maxSegmentSize != -1) {
				context.maxSegmentSize = Optional.of(maxSegmentSize);
			}
			if (flightFlagSize != -1) {
				context.flightFlagSize = Optional.of(flightFlagSize);
			}
			if (maxBandwidth != -1) {
				context.maxBandwidth = Optional.of(maxBandwidth);
			}
			if (inputBandwidth != 0) {
				context.inputBandwidth = Optional.of(inputBandwidth);
			}
			if (overheadBandwidth != -1) {
				context.overheadBandwidth = Optional.of(overheadBandwidth);
			}
			if (ipTtl != -1) {
				context.ipTtl = Optional.of(ipTtl);
			}
			if (ipTypeOfService != -1) {
				context.ipTypeOfService = Optional.of(ipTypeOfService);
			}
			if (packetLossTolerance != -1) {
				context.packetLossTolerance = Optional.of(packetLossTolerance);
			}
			if (streamId != null) {
				context.streamId = Optional.of(streamId);
			}
			if (keyRefreshRate != -1) {
				context.keyRefreshRate = Optional.of(keyRefreshRate);
			}
			if (keyAnnounce != -1) {
				context.keyAnnounce = Optional.of(keyAnnounce);
			}
			if (timesToPrintStats != Integer.MIN_VALUE) {
				context.timesToPrintStats = timesToPrintStats;
			}
			if (listenerBacklog != -1) {
				context.listenerBacklog = Optional.of(listenerBacklog);
			}

			return context;
		}
	}
}
