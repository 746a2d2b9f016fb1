/*
 * JNI binding to the native SRT library. Each instance method other than isReady and setIsReady is
 * native, and all but startup and version take the handle returned by createInstance. The static
 * initializer runs once per class loader: it loads every library named in srt/srt.list under
 * Bootstrap's native path and records in available whether all of them loaded. If they did, it
 * creates a binding through SRTSessionNativeFactory, sets the static ready flag that every
 * instance shares, starts the native library and logs its version.
 */
package com.lanteza.wms.protocol.srt.model;

import com.lanteza.wms.bootstrap.Bootstrap;
import com.lanteza.wms.logging.WMSLoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.apache.commons.lang.SystemUtils;

public class SRTSessionNative implements ISRTSessionNative
{
	public static final Class<SRTSessionNative> CLASS = SRTSessionNative.class;
	public static final String CLASSNAME = "SRTSessionNative";

	/**
	 * Set by loadListFile: true only when every listed library loaded and the list file closed
	 * without error.
	 */
	private static boolean available = false;
	private static boolean isReady = false;
	
	private static boolean doLoadLib = true;
	private static Object doLoadLibLock = new Object();
	
	private static final String SRT_PATH = "srt";
	private static final String SRT_LIST_FILENAME = "srt.list";
	private static final String SRT_LIST_EXTENSION = ".list";
	
	private long nativeHandle;
	
	public native void srtStartUp();
	public native String srtGetNativeVersion();
	
	public native long createInstance();
	public native int destroyInstance(long instance);
	public native void setDebug(long instance, boolean debug);
	public native boolean getDebug(long instance);
	public native void setDropMode(long instance, boolean value);
	public native boolean getDropMode(long instance);
	public native void setTSBPDDelay(long instance, int value);
	public native int getTSBPDDelay(long instance);
	
	public native void createSocket(long instance);
	public native int getSocket(long instance);
	
	public native void setIPAddress(long instance, String value);
	public native String getIPAddress(long instance);
	public native void setKeyLength(long instance, int length);
	public native int getKeyLength(long instance);
	public native void setPort(long instance, int value);
	public native int getPort(long instance);
	public native void setPortTimeout(long instance, int timeout);
	public native int getPortTimeout(long instance);
	public native void setPassPhrase(long instance, String value);
	public native String getPassPhrase(long instance);
	
	public native int openListenSocket(long instance);
	public native int openSendSocket(long instance);
	public native int openListenSocket2(long instance);
	public native int getSocketType(long instance);
	public native void setSocketType(long instance, int socket_type);
	
	public native int receiveData(long instance);
	public native byte[] getData(long instance, int length);
	
	public native int sendData(long instance);
	public native int setData(long instance, byte[] value, int length);
	
	public native void closeSocket(long instance);
	
	public native void setOptionInt(long instance, int option, int value);
	public native void setOptionBoolean(long instance, int option, boolean value);
	
	

	static
	{
		synchronized (doLoadLibLock)
		{
			// doLoadLib is cleared before loading starts, so a failed load is not retried in this
			// class loader.
			if (doLoadLib)
			{
				doLoadLib = false;

				String nativedirfullpath = Bootstrap.getNativeLibPath();

				File listFile = null;

				try
				{
					listFile = new File(nativedirfullpath + "/" + SRT_PATH + "/" + SRT_LIST_FILENAME);
					// A missing list file only logs a warning; available stays false, so the
					// startup below is skipped.
					if (!listFile.exists())
					{
						WMSLoggerFactory.getLogger(CLASS).warn("SRTSessionNative.loadLibrary: Error loading native libraries: " + SRT_LIST_FILENAME + " missing: " + nativedirfullpath + "/" + SRT_PATH);
					}
					else
					{
						loadListFile(nativedirfullpath, listFile);
					}
				}
				catch (Exception e)
				{
					available = false;
				}
				finally { listFile = null; }
			}
		}
		
		// Runs outside the lock; native calls start only after the libraries have loaded.
		if (available)
		{
			ISRTSessionNative nativeSession = SRTSessionNativeFactory.createSRTSessionNative();
			nativeSession.setIsReady(true);
			
			nativeSession.srtStartUp();
			String result = nativeSession.srtGetNativeVersion();
			WMSLoggerFactory.getLogger(CLASS).warn("SRTSessionNative." + SRT_PATH + ".version: " + result);
		}
	}

	private static void loadListFile(String nativedirfullpath, File file)
	{
		BufferedReader r = null;
		boolean success = true;

		try
		{
			r = new BufferedReader(new FileReader(file));
			for (String line = null; (line = r.readLine()) != null;)
			{
				// Each trimmed line that is neither blank nor starting with # names one library;
				// loading continues after a failure so each problem gets logged.
				line = line.trim();
				if (line.startsWith("#") || line.length() == 0)
					continue;

				String fullpathtolib = null;

				// Absolute paths are used as given; others are resolved under the native
				// directory, e.g. the line srt/libx.so becomes the native directory followed by
				// /srt/libx.so.
				if (line.startsWith("/"))
					fullpathtolib = line;
				else
					fullpathtolib = nativedirfullpath + "/" + line;

				File libFile = new File(fullpathtolib);
				try
				{
					if (!libFile.exists())
					{
						success = false;
						WMSLoggerFactory.getLogger(CLASS).info("SRTSessionNative.loadLibrary: File is missing: " + fullpathtolib);
					}
					else
					{
						// System.load requires an absolute file path; any error it throws,
						// including UnsatisfiedLinkError, is caught below and marks the load as
						// failed.
						System.load(fullpathtolib);
					}
				}
				catch (Throwable t)
				{
					success = false;
					WMSLoggerFactory.getLogger(CLASS).info("SRTSessionNative.loadLibrary: Native load error: " + nativedirfullpath + "/" + line, t);
				}
			}
		}
		catch (Throwable t)
		{
			success = false;
			WMSLoggerFactory.getLogger(CLASS).info("SRTSessionNative.loadListFile[read] ", t);
		}

		// Closing happens outside the read try so the reader is closed even after a read error; a
		// close failure also counts as failure.
		try
		{
			if (r != null)
				r.close();
			r = null;
		}
		catch (Exception e)
		{
			success = false;
			WMSLoggerFactory.getLogger(CLASS).error("SRTSessionNative.loadListFile[close] ", e);
		}

		available = success;
	}
	
	public boolean isReady()
	{
		return isReady;
	}
	
	public void setIsReady(boolean value)
	{
		isReady = value;
	}
	
	/**
	 * Maps the running OS to win, linux or osx, and to an empty string on any other system.
	 */
	private static String getNativeOS()
	{
		String result = "";	
		if(SystemUtils.IS_OS_WINDOWS)
			result = "win";
		else if(SystemUtils.IS_OS_LINUX)
			result = "linux";
		else if(SystemUtils.IS_OS_MAC_OSX)
			result = "osx";
		
		return result;
	}
}
