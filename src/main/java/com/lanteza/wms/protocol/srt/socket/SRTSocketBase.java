/*
 * Wraps one native SRT socket handle. The first constructor creates the native API object, a
 * session and an IPv4 datagram socket, applies the given settings, then reads back the payload
 * size that sets every receive buffer's length. The second constructor takes an existing socket
 * handle and gets a fresh session, but shares another wrapper's API object, settings and payload
 * size. All later calls pass the session and handle to srtNativeAPI: bind attaches the handle to
 * the local address once, send and receive move data through it, and close releases it. Most query
 * methods catch ParseException and return false, 0 or null instead.
 */
package com.lanteza.wms.protocol.srt.socket;

import com.lanteza.wms.logging.WMSLoggerFactory;
import com.lanteza.wms.protocol.srt.SRTStatisticsMonitor$1;

import java.nio.ByteBuffer;
import java.util.List;

public class SRTSocketBase {
	
	/**
	 * Remote endpoint; in this class it is only stored by the constructors and printed by
	 * toString.
	 */
	protected int remoteAddressPort;
	protected String remoteIpAddress;
	protected final int localPort;
	protected final String localIpAddress;
	protected final String loggerContext;
	/**
	 * Native socket handle filled in by srt_socket; getSocketState treats zero or below as having
	 * no socket and skips the native call.
	 */
	protected long srtSocketReference = 0l;
	/**
	 * Session id from createInstance, passed with the socket handle to every native call here
	 * except srt_setloglevel.
	 */
	protected long srtNativeSession = 0l;
	protected SRTNativeAPI srtNativeAPI = null;
	protected final List<SRTSocketSetting> settings;
	/**
	 * Payload size read back from the socket after settings are applied; getData uses it as the
	 * receive buffer length, and a failed read leaves it 0.
	 */
	protected final int packetSize;

	
	protected boolean debug;
	/**
	 * Becomes true only when srt_bind returns 0, and from then on bind skips the native call.
	 */
	protected boolean bound = false;
	
	/**
	 * debug must be assigned before createNativeAPI reads it, and createNativeAPI must run before
	 * the payload size is read, because that read queries the socket handle it creates.
	 */
	public SRTSocketBase(int port, String ip, int localPort, String localIpAddress, String loggerContext, List<SRTSocketSetting> settings, boolean debug) {
		this.debug = debug;
		this.loggerContext = loggerContext;
		this.localPort = localPort;
		this.localIpAddress = localIpAddress;
		this.remoteIpAddress = ip;
		this.remoteAddressPort = port;
		this.settings = settings;
		
		createNativeAPI(settings);
		
		this.packetSize = getSocketSettingInt(SRTSocketSetting.SRTO_PAYLOADSIZE);
	}
	
	/**
	 * The socket handle comes back through a by-reference holder. Settings are applied only when
	 * the handle is positive and the list is non-empty, so an empty list leaves the native
	 * defaults. With debug set, the native log level is raised to 7.
	 */
	protected void createNativeAPI(List<SRTSocketSetting> settings) {
		this.srtNativeAPI = new SRTNativeAPI();
		this.srtNativeSession = srtNativeAPI.createInstance();
		SRTNativeLongByReference srtNativeSocketLongpRef = new SRTNativeLongByReference();
		srtNativeAPI.srt_socket(this.srtNativeSession, SRTNativeAPI.AF_INET, SRTNativeAPI.SOCK_DGRAM, 0, srtNativeSocketLongpRef);
		this.srtSocketReference = srtNativeSocketLongpRef.value;
		if(srtSocketReference>0 && !settings.isEmpty()) {
			srtNativeAPI.setSocketSettings(srtNativeSession, srtSocketReference, settings);
		}
		if(debug) {
			// debug log level
			srtNativeAPI.srt_setloglevel(7);
		}
	}
	
	/**
	 * Shares the existing wrapper's API object, settings list and payload size, but opens its own
	 * session; settings are not applied again and bound starts false.
	 */
	public SRTSocketBase(int port, String ip, long srtSocketReference, SRTSocketBase existingSocket){
		this.debug = existingSocket.debug;
		this.loggerContext = existingSocket.loggerContext;
		this.localPort = existingSocket.localPort;
		this.localIpAddress = existingSocket.localIpAddress;
		this.srtNativeAPI = existingSocket.srtNativeAPI;
		this.settings = existingSocket.settings;
		this.packetSize = existingSocket.packetSize;
		
		this.srtNativeSession = srtNativeAPI.createInstance();
		this.remoteIpAddress = ip;
		this.remoteAddressPort = port;
		this.srtSocketReference =  srtSocketReference;
	}
	
	public boolean isBound() {
		return bound;
	}
	
	/**
	 * Binds at most once: after a zero result, later calls return true without calling srt_bind. A
	 * nonzero result logs an info line ending with the local address and port, then returns false;
	 * a ParseException also gives false.
	 */
	public boolean bind() {
		try {
			if(!bound) {
				
				long result = srtNativeAPI.srt_bind(srtNativeSession, srtSocketReference, localIpAddress, localPort);
				if(result == 0) {
					bound = true;
				} else {
					int key = SRTStatisticsMonitor$1.substring();
					WMSLoggerFactory.getLogger(getClass()).info(
							getClass().getSimpleName()
									+ SRTStatisticsMonitor$1.substring(key * 4 % key != 0
											? SRTStatisticsMonitor$1.substring("", 52)
											: "", -9 - 31)
									+ localIpAddress
									+ "" + localPort);
					bound = false;
				}
			}
			return bound;
		}catch(ParseException pe) {
			return false;
		}
	}
	
	/**
	 * Calls srt_close whatever the bound state; with debug on, it logs the native result code and
	 * this socket's toString at info level.
	 */
	public void close(boolean force) {
		long result = srtNativeAPI.srt_close(this.srtNativeSession, this.srtSocketReference);
		if(debug) {
			int key = SRTStatisticsMonitor$1.substring();
			String separator = SRTStatisticsMonitor$1.substring(key * 2 % key != 0
					? SRTStatisticsMonitor$1.substring("", 107) : "", 694 / 112);
			int key1 = SRTStatisticsMonitor$1.substring();
			WMSLoggerFactory.getLogger(getClass()).info(getClass().getSimpleName()
					+ separator
					+ result
					+ SRTStatisticsMonitor$1.substring(key1 * 5 % key1 != 0
							? SRTStatisticsMonitor$1.substring("", 101) : "", 10 - 40)
					+ toString());
		}
	}
	
	/**
	 * Returns 0 when there is no positive handle, otherwise the native state code cast to int;
	 * isConnected compares this with SRTS_CONNECTED.
	 */
	public int getSocketState() {
		int result = 0;
		if(this.srtSocketReference>0) {
			result = (int)srtNativeAPI.srt_getsockstate(this.srtNativeSession, this.srtSocketReference);
		}
		return result;
	}
	
	/**
	 * Each typed getter passes a by-reference holder to the matching native getter and returns the
	 * value it holds; if a ParseException is thrown, this one gives false.
	 */
	public boolean getSocketSettingBoolean(int setting) {
		boolean result = false;
		try {
			SRTNativeBooleanByReference srtNativeBooleanByReference = new SRTNativeBooleanByReference();
			srtNativeAPI.srt_getsockflag_boolean(this.srtNativeSession, this.srtSocketReference, setting, srtNativeBooleanByReference);
			result = srtNativeBooleanByReference.value;
		}catch(ParseException pe) {}
		return result;
	}
	
	
	/**
	 * Used by the constructor for the payload size and by hasData; gives 0 if a ParseException is
	 * thrown.
	 */
	public int getSocketSettingInt(int setting) {
		int result = 0;
		try {
			SRTNativeIntByReference srtNativeIntByReference = new SRTNativeIntByReference();
			srtNativeAPI.srt_getsockflag_int(this.srtNativeSession, this.srtSocketReference, setting, srtNativeIntByReference);
			result = srtNativeIntByReference.value;
		}catch(ParseException pe) {}
		return result;
	}
	
	/**
	 * Gives 0 if a ParseException is thrown.
	 */
	public long getSocketSettingLong(int setting) {
		long result = 0l;
		try {
			SRTNativeLongByReference srtNativeLongByReference = new SRTNativeLongByReference();
			srtNativeAPI.srt_getsockflag_long(this.srtNativeSession, this.srtSocketReference, setting, srtNativeLongByReference);
			result = srtNativeLongByReference.value;
		}catch(ParseException pe) {}
		return result;
	}
	
	/**
	 * Gives null if a ParseException is thrown.
	 */
	public String getSocketSettingString(int setting) {
		String result = null;
		try {
			SRTNativeStringByReference srtNativeStringByReference = new SRTNativeStringByReference();
			srtNativeAPI.srt_getsockflag_string(this.srtNativeSession, this.srtSocketReference, setting, srtNativeStringByReference);
			result = srtNativeStringByReference.value;
		}catch(ParseException pe) {}
		return result;
	}
	
	/**
	 * Passes len bytes and -1 as the final argument to srt_send. Any negative return means
	 * failure: it returns false and logs a warning only in debug mode. Zero or more means success;
	 * for example, a return of -1 gives false and a return of 0 gives true.
	 */
	public boolean sendData(byte[] data, int len) {
		long dataLengthSent = srtNativeAPI.srt_send(this.srtNativeSession, this.srtSocketReference, data, len, -1);
		if (dataLengthSent < 0) {
			if(debug) {
				int key = SRTNativeBooleanByReference$1.replace();
				String separator = SRTNativeBooleanByReference$1.replace(-45 - 4,
						key * 3 % key != 0
						? SRTStatisticsMonitor$1.substring("", 51)
						: "");
				int key1 = SRTNativeBooleanByReference$1.replace();
				WMSLoggerFactory.getLogger(getClass()).warn(
						getClass().getName()
								+ separator
						+ dataLengthSent
						+ SRTNativeBooleanByReference$1.replace(97 - 34,
								key1 * 2 % key1 == 0 ? ""
								: SRTNativeBooleanByReference$1.replace(24, ""))
						+ this);
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Reads statistics without the clear flag; unlike getStats(boolean), it turns a ParseException
	 * into null.
	 */
	public SRTNativeTraceStats getStats() {
		SRTNativeTraceStats result = null;
		try {
			result = getStats(false);
		}catch(ParseException pe) {}
		return result;
	}
	
	/**
	 * Fills a new SRTNativeTraceStats through srt_bistats, sending clear as 1 or 0 and 0 as the
	 * last argument; exceptions reach the caller.
	 */
	public SRTNativeTraceStats getStats(boolean clear) {
		SRTNativeTraceStats srtNativeTraceStats = new SRTNativeTraceStats();
		srtNativeAPI.srt_bistats(this.srtNativeSession, this.srtSocketReference, srtNativeTraceStats, clear?1:0, 0);
		return srtNativeTraceStats;
	}
	
	/**
	 * True only when SRTO_RCVDATA reads above 0; a failed read yields 0, and so false.
	 */
	public boolean hasData() {
		boolean result = false;
		try {
			result = getSocketSettingInt(SRTSocketSetting.SRTO_RCVDATA)>0;
		}catch(ParseException pe) {}
		return result;
	}
	
	
	/**
	 * Allocates a new packetSize array on each call and receives into it. It returns a buffer over
	 * just the received bytes, or null when srt_recv returns 0 or less or throws ParseException.
	 * Example: with packetSize 1316 and 188 bytes received, the result has position 0 and limit
	 * 188 over the 1316-byte array.
	 */
	public ByteBuffer getData() {
		ByteBuffer result = null;
		try {
			byte[] buffer = new byte[this.packetSize];
			int receivedDataSize = srtNativeAPI.srt_recv(this.srtNativeSession, this.srtSocketReference, buffer, packetSize);
			if (receivedDataSize > 0) {
				result = ByteBuffer.wrap(buffer, 0, receivedDataSize);
			}
		}catch(ParseException pe) {}
		return result;
	}
	
	public boolean isConnected() {
		return getSocketState() == SRTNativeAPI.SRTS_CONNECTED;
	}
	
	/**
	 * Joins the class name, remote ip and port, local port, payload size, session, socket handle,
	 * logger context and bound flag, with label text between them; close and sendData add this to
	 * their debug log lines.
	 */
	@Override
	public String toString () {
		String name = getClass().getName();
		int key0 = SRTStatisticsMonitor$1.substring();
		String label0 = SRTStatisticsMonitor$1.substring(key0 * 2 % key0 == 0 ? ""
				: SRTNativeBooleanByReference$1.replace(105, ""), 561 / 120);
		int key1 = SRTStatisticsMonitor$1.substring();
		String label1 = SRTStatisticsMonitor$1.substring(key1 * 2 % key1 == 0 ? ""
				: SRTNativeBooleanByReference$1.replace(65, ""), 31 * 9);
		int key2 = SRTStatisticsMonitor$1.substring();
		String label2 = SRTStatisticsMonitor$1.substring(key2 * 5 % key2 != 0
				? SRTStatisticsMonitor$1.substring("", 7) : "", 50 - -14);
		int key3 = SRTStatisticsMonitor$1.substring();
		String label3 = SRTStatisticsMonitor$1.substring(key3 * 4 % key3 != 0
				? SRTNativeBooleanByReference$1.replace(74, "") : "", 1 - -4);
		int key4 = SRTStatisticsMonitor$1.substring();
		String label4 = SRTStatisticsMonitor$1.substring(key4 * 2 % key4 == 0 ? ""
				: SRTStatisticsMonitor$1.substring("", 1), 62 - -7);
		int key5 = SRTStatisticsMonitor$1.substring();
		String label5 = SRTStatisticsMonitor$1.substring(key5 * 5 % key5 == 0 ? ""
				: SRTNativeBooleanByReference$1.replace(55, ""), 85 + 55);
		int key6 = SRTStatisticsMonitor$1.substring();
		String label6 = SRTStatisticsMonitor$1.substring(key6 * 5 % key6 == 0 ? ""
				: SRTStatisticsMonitor$1.substring("", 70), 126 + 67);
		int key7 = SRTStatisticsMonitor$1.substring();
		String label7 = SRTStatisticsMonitor$1.substring(key7 * 2 % key7 == 0 ? ""
				: SRTNativeBooleanByReference$1.replace(108, ""), 25 * 45);
		return name
				+ label0
				+ remoteIpAddress
				+ label1
				+ remoteAddressPort
				+ label2
				+ localPort
				+ label3
				+ packetSize
				+ label4
				+ srtNativeSession
				+ label5
				+ srtSocketReference
				+ label6
				+ loggerContext
				+ label7
				+ bound
				+ "";
	}
}
