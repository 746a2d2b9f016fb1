/*
 * Loads the native SRT libraries when the class is first initialized, and exposes the SRT socket
 * calls as JNI methods. The static block reads a list file under the bootstrap native path and
 * passes it to loadNativeLibraries. It then creates the native session factory and calls
 * nativeInitialize. Instances pass a context handle and a socket handle into each socket-level
 * srt_ call. setSocketSettings applies a batch of options through the typed setters, and stream-ID
 * checks go through a StreamIDValidator that initSRTStreamIDValidator must set up first.
 */
package com.lanteza.wms.protocol.srt.socket;

import com.lanteza.wms.bootstrap.Bootstrap;
import com.lanteza.wms.logging.WMSLogger;
import com.lanteza.wms.logging.WMSLoggerFactory;
import com.lanteza.wms.protocol.srt.SRTStatisticsMonitor$1;
import com.lanteza.wms.protocol.srt.model.SRTSessionNativeFactory;
import com.lanteza.wms.protocol.srtListener.StreamIDValidator;
import com.lanteza.wms.vhost.IVHost;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

public class SRTNativeAPI
{
	public static final Class<SRTNativeAPI> CLASS = SRTNativeAPI.class;
	public static final String CLASSNAME = "";

	/**
	 * Runs once, when the class is initialized; calling the bodiless staticInit is enough to
	 * trigger it.
	 */
	static 
	{
		// The flag starts true and is cleared before loading, so the load branch runs once within
		// this initializer.
		boolean[] loaded = {true};
		Object LOCK = new Object();
		
		synchronized(LOCK)
		{
			if(loaded[0])
			{
				loaded[0] = false;
				// Base directory for both the list file and the relative library entries it names.
				String nativePath = Bootstrap.getNativeLibPath();
				
				// An Exception from building the path or reading the list is swallowed here, so a
				// failed load does not stop the class from initializing; the problem shows up
				// later at nativeInitialize or a native call.
				try
				{
					int seed = SRTStatisticsMonitor$1.substring();
					String subPath = SRTStatisticsMonitor$1.substring((seed*3)%seed!=0?SRTNativeStringHelper.xorTransform(52, ""):"", 1309/240);
					seed = SRTStatisticsMonitor$1.substring();
					File libs = new File(nativePath+""+subPath+""+SRTStatisticsMonitor$1.substring((seed*5)%seed==0?"":SRTStatisticsMonitor$1.substring("",68),25*25));
		
					// When the list file is missing, only a warning naming nativePath is logged
					// and no library is loaded from this path.
					if(!libs.exists())
					{
						WMSLogger logger = WMSLoggerFactory.getLogger(CLASS);
						seed = SRTStatisticsMonitor$1.substring();
						String message = SRTStatisticsMonitor$1.substring((seed*5)%seed!=0?SRTStatisticsMonitor$1.substring("",126):"",35*61);
						seed = SRTStatisticsMonitor$1.substring();
						logger.warn(message+nativePath+""+SRTStatisticsMonitor$1.substring((seed*5)%seed==0?"":SRTNativeStringHelper.xorTransform(103, ""),99-70));
					}
					else
						loadNativeLibraries(nativePath, libs);
				}
				catch(Exception e)
				{}	
			}
		}
		// the libraries listed in srt/srt.list are loaded by SRTSessionNative's loader
		SRTSessionNativeFactory.createSRTSessionNative();
		// Sits outside the try, so anything it throws aborts class initialization; it runs even
		// when the list file was missing.
		nativeInitialize();
		WMSLogger logger = WMSLoggerFactory.getLogger(CLASS);
		int seed = SRTStatisticsMonitor$1.substring();
		logger.info(SRTStatisticsMonitor$1.substring((seed*5)%seed==0?"":SRTNativeStringHelper.xorTransform(57, ""),27*53));
	}
	
	/**
	 * Trims each line of the list file and skips blank lines and lines starting with SKIP_PREFIX.
	 * Entries starting with ABSOLUTE_PATH_PREFIX are loaded as given. Other entries are appended
	 * to nativePath with no separator added, so nativePath must already end with one. Each load
	 * has its own Throwable catch, so an UnsatisfiedLinkError on one entry is logged and the
	 * remaining entries are still tried.
	 */
	private static void loadNativeLibraries(String nativePath, File libs)
	{
		BufferedReader in = null;
		try
		{
			in = new BufferedReader(new FileReader(libs));
			String line = null;
			while((line = in.readLine()) != null)
			{
				line = line.trim();
				if(line.startsWith(SKIP_PREFIX) || line.length() == 0)
					continue;

				String libPath = line;
				if (!libPath.startsWith(ABSOLUTE_PATH_PREFIX)) {
					libPath = nativePath + "" + line;
				}

				File libFile = new File(libPath);

				try
				{
					// A listed file that does not exist is logged with its full path and skipped,
					// not treated as an error.
					if(!libFile.exists())
					{
						WMSLogger logger = WMSLoggerFactory.getLogger(CLASS);
						int seed = SRTStatisticsMonitor$1.substring();
						logger.info(SRTStatisticsMonitor$1.substring((seed*2)%seed!=0?SRTNativeStringHelper.xorTransform(66,""):"",-16-(1+-62))+libPath);
						continue;
					}
					
					System.load(libPath);
				}
				catch(Throwable t)
				{
					WMSLogger logger = WMSLoggerFactory.getLogger(CLASS);
					int seed = SRTStatisticsMonitor$1.substring();
					logger.info(SRTStatisticsMonitor$1.substring((seed*4)%seed==0?"":SRTStatisticsMonitor$1.substring("",81),17*57));
				}
			}
		}
		catch(Throwable t)
		{
			// Reached when opening or reading the list fails; libraries already loaded by
			// System.load stay loaded.
			WMSLogger logger = WMSLoggerFactory.getLogger(CLASS);
			int seed = SRTStatisticsMonitor$1.substring();
			logger.info(SRTStatisticsMonitor$1.substring((seed*5)%seed!=0?SRTStatisticsMonitor$1.substring("",85):"",995/154));
		}
		finally
		{
			// Closing happens in finally so the reader is released on both the normal and the
			// failure path; a close failure is only logged.
			try
			{
				if(in != null)
					in.close();
			}
			catch(Exception e)
			{
				WMSLogger logger = WMSLoggerFactory.getLogger(CLASS);
				int seed = SRTStatisticsMonitor$1.substring();
				logger.warn(SRTStatisticsMonitor$1.substring((seed*5)%seed==0?"":SRTStatisticsMonitor$1.substring("",85),57*41),e);
			}
		}
	}

	private static final String SKIP_PREFIX = "";

	private static final String ABSOLUTE_PATH_PREFIX = "";

	public native long createInstance();

	public native long destroyInstance(long nativeCtxPtr);

	public static native long nativeInitialize();

	public static native long nativeShutdown();

	/**
	 * The socket-level srt_ methods do not read this field; they take the context handle as their
	 * first argument, so callers must pass it explicitly.
	 */
	public long nativeCtxPtr;
	private StreamIDValidator streamIDValidator;

	/**
	 * If the StreamIDValidator constructor throws SRTNativeAPIException, the field keeps its
	 * previous value, which is null on a first call.
	 */
	public void initSRTStreamIDValidator(IVHost vhost) {
		try {
			this.streamIDValidator = new StreamIDValidator(vhost);
		} catch (SRTNativeAPIException e) {
			return;
		}
	}

	/**
	 * Returns the validator's result, or 0 when it throws SRTNativeAPIException. It needs a prior
	 * successful initSRTStreamIDValidator: while the field is still null the call throws
	 * NullPointerException, which this catch does not cover.
	 */
	public int validateStreamID(String stream_id, String[] streamOut, boolean[] params) {
		try {
			return this.streamIDValidator.validate(stream_id, streamOut, params);
		} catch (SRTNativeAPIException e) {
			return 0;
		}
	}

	public native long srt_setloglevel(int loglevel);
	
	public native String srt_getlasterror_str();
	
	public native long srt_socket(long nativeCtxPtr, int family, int type, int protocol, SRTNativeLongByReference newSocket);
	
	public native long srt_close(long nativeCtxPtr, long socket);
	
	public native long srt_bind(long nativeCtxPtr, long socket, String address, int port);
	
	public native int srt_listen(long nativeCtxPtr, long socket);
	
	public native int srt_listenbacklog(long nativeCtxPtr, long socket, int backlog);
	
	public native int srt_accept(long nativeCtxPtr, long socket, SRTNativeStringByReference address, SRTNativeIntByReference port);
	
	public native long srt_connect(long nativeCtxPtr, long socket, String address, int port);

	public native long srt_rendezvous(long nativeCtxPtr, long socket, String textAddress, int localPort, String remoteAddress, int remotePort);
	
	/**
	 * The getsockflag variants return the option through a holder object, one holder type per Java
	 * value type, while the setsockflag variants take the value directly.
	 */
	public native long srt_getsockflag_boolean(long nativeCtxPtr, long socket, int opt, SRTNativeBooleanByReference optval);
	
	public native long srt_getsockflag_double(long nativeCtxPtr, long socket, int opt, SRTNativeDoubleByReference optval);
	
	public native long srt_getsockflag_int(long nativeCtxPtr, long socket, int opt, SRTNativeIntByReference optval);
	
	public native long srt_getsockflag_long(long nativeCtxPtr, long socket, int opt, SRTNativeLongByReference optval);
	
	public native long srt_getsockflag_string(long nativeCtxPtr, long socket, int opt, SRTNativeStringByReference optval);
	
	public native long srt_setsockflag_boolean(long nativeCtxPtr, long socket, int opt, boolean optval);
	
	public native long srt_setsockflag_double(long nativeCtxPtr, long socket, int opt, double optval);
	
	public native long srt_setsockflag_int(long nativeCtxPtr, long socket, int opt, int optval);
	
	public native long srt_setsockflag_long(long nativeCtxPtr, long socket, int opt, long optval);
	
	public native long srt_setsockflag_string(long nativeCtxPtr, long socket, int opt, String optval);
	
	public native long srt_send(long nativeCtxPtr, long socket, byte[] buf, int len, int ttl);

	public native int srt_recv(long nativeCtxPtr, long socket, byte[] buf, int len);
	
	public native long srt_bistats(long nativeCtxPtr, long socket, SRTNativeTraceStats stats, int stats_clear, int instantaneous);

	public native long srt_getsockstate(long nativeCtxPtr, long socket);

	/**
	 * Each setting goes to the typed setter for the first value kind that is set, checked in the
	 * order int, long, double, boolean, string; any later kinds on the same setting are ignored.
	 * When no kind is set, the -99999 start value stays, so that setting is reported through the
	 * same negative-result warning. Exceptions are caught per setting, so one bad entry does not
	 * stop the rest.
	 */
	public void setSocketSettings(long nativeCtxPtr, long socket, List<SRTSocketSetting> settings) {
		for (var setting : settings) {
			long res = 0;
			try {
				res = -99999;
				if (setting.valueInt.isSet()) {
					res = srt_setsockflag_int(nativeCtxPtr, socket, setting.opt, setting.valueInt.get(0));
				} else if (setting.valueLong.isSet()) {
					res = srt_setsockflag_long(nativeCtxPtr, socket, setting.opt, setting.valueLong.get(0L));
				} else if (setting.valueDouble.isSet()) {
					res = srt_setsockflag_double(nativeCtxPtr, socket, setting.opt, setting.valueDouble.get(0.0));
				} else if (setting.valueBoolean.isSet()) {
					res = srt_setsockflag_boolean(nativeCtxPtr, socket, setting.opt, setting.valueBoolean.get(false));
				} else if (setting.valueString.isSet()) {
					res = srt_setsockflag_string(nativeCtxPtr, socket, setting.opt, setting.valueString.get(""));
				}
				// Any negative native result counts as failure; the warning carries the option id,
				// the result and the socket handle.
				if (res < 0) {
					// randomValue returns 1 to 75, so these seeds are never zero and the modulo
					// tests cannot divide by zero.
					int seed1 = SRTNativeStringHelper.randomValue();
					int seed2 = SRTNativeStringHelper.randomValue();
					int seed3 = SRTNativeStringHelper.randomValue();
					WMSLoggerFactory.getLogger(getClass()).warn(SRTNativeStringHelper.xorTransform(-100 + 117, (seed1*2)%seed1!=0?SRTNativeStringHelper.xorTransform(87, ""):"")+(setting.opt)+SRTNativeStringHelper.xorTransform(13*61, (seed2*4)%seed2!=0?SRTNativeStringHelper.xorTransform(87, ""):"")+(res)+SRTNativeStringHelper.xorTransform(649 / 165, (seed3*4)%seed3==0?"":SRTNativeStringHelper.xorTransform(82,""))+socket);
				}
			} catch (Exception e) {
				int seed = SRTNativeStringHelper.randomValue();
				WMSLoggerFactory.getLogger(CLASS).error(SRTNativeStringHelper.xorTransform(64 - 24, (seed*5)%seed==0?"":SRTNativeStringHelper.xorTransform(53, "")), e);
			}
		}
	}

	/**
	 * Has no body; calling it still forces class initialization, which runs the static loading
	 * block if it has not run yet.
	 */
	public static void staticInit()
	{}
	
	/**
	 * Address family and socket type values passed to srt_socket.
	 */
	public static final int AF_INET = 2;
	public static final int SOCK_DGRAM = 2;
	
	/**
	 * Socket state codes in the SRT library's numbering, matching what srt_getsockstate reports.
	 */
	public static final int SRTS_NOT_CREATED = 0;
	public static final int SRTS_INIT = 1;
	public static final int SRTS_OPENED = 2;
	public static final int SRTS_LISTENING = 3;
	public static final int SRTS_CONNECTING = 4;
	public static final int SRTS_CONNECTED = 5;
	public static final int SRTS_BROKEN = 6;
	public static final int SRTS_CLOSING = 7;
	public static final int SRTS_CLOSED = 8;
	public static final int SRTS_NONEXIST = 9;
	
	/**
	 * Key-material (encryption) states in the SRT library's numbering.
	 */
	public static final int SRT_KM_S_UNSECURED = 0;
	public static final int SRT_KM_S_SECURING = 1;
	public static final int SRT_KM_S_SECURED = 2;
	public static final int SRT_KM_S_NOSECRET = 3;
	public static final int SRT_KM_S_BADSECRET = 4;
}
