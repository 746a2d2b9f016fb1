/*
 * Wraps one native SRT session handle behind ISRTSession. The constructor gets a binding from
 * SRTSessionNativeFactory, and init asks that binding for a handle. Each later call passes the
 * handle to the binding only while nativeObj is not -1; otherwise it returns a fixed fallback such
 * as -1, 0, false, an empty string or null. Setters drop out-of-range input without a call or an
 * error. destroySession releases the handle and returns the object to its uninitialized state, so
 * calls after it fall back just as they do before init.
 */
package com.lanteza.wms.protocol.srt.model;

import com.lanteza.wms.logging.WMSLoggerFactory;

public class SRTSession implements ISRTSession
{
	private ISRTSessionNative nativeSession;
	/**
	 * -1 marks that no native instance is held; each guard in this class compares against it.
	 */
	private long nativeObj = -1;
	
	public static final Class<SRTSession> CLASS = SRTSession.class;
	public static final String CLASSNAME = "SRTReceiverSession";
	
	private int maxKeyLen = 4096;
	private int maxPortNumber = 65535;
	/**
	 * True only after a successful init and until destroySession; the open methods require it in
	 * addition to a valid handle.
	 */
	private boolean instanceReady = false;
	private boolean debug = false;
	private long lastUpdate = -1;

	public SRTSession()
	{
		nativeSession = SRTSessionNativeFactory.createSRTSessionNative();
	}

	public void init()
	{
		// A result of zero or below means failure. nativeObj then goes back to -1, so the guards
		// in this class keep the failed handle from native code.
		nativeObj = nativeSession.createInstance();
		if (nativeObj <= 0)
		{
			nativeObj = -1;
    		WMSLoggerFactory.getLogger(CLASS).info(SRTSession.CLASSNAME+".JNI: Could not create SRTSession.");
    		return;
		}
		instanceReady = true;
	}

	public void destroySession()
	{
		// Resetting the handle after destroyInstance keeps a second call from destroying the same
		// native instance twice.
		if (nativeObj != -1)
		{
			nativeSession.destroyInstance(nativeObj);
			nativeObj = -1;
			instanceReady = false;
		}
	}

	public boolean isNativeSessionReady()
	{
		return instanceReady;
	}

	/**
	 * Reads the ready flag shared by all SRTSessionNative bindings, which is set once the native
	 * libraries load; isNativeSessionReady reports this session's own handle instead.
	 */
	public boolean isReady()
	{
		return nativeSession.isReady();
	}

	public void setDropMode(boolean on)
	{
		if (nativeObj != -1)
			nativeSession.setDropMode(nativeObj, on);
	}

	public boolean getDropMode()
	{
		boolean result = false;
		if (nativeObj != -1)
			result = nativeSession.getDropMode(nativeObj);

		return result;
	}

	public void setTSBPDDelay(int value)
	{
		if (nativeObj != -1)
			nativeSession.setTSBPDDelay(nativeObj, value);
	}

	public int getTSBPDDelay()
	{
		int result = -1;
		if (nativeObj != -1)
			result = nativeSession.getTSBPDDelay(nativeObj);

		return result;
	}

	public void setDebug(boolean on)
	{
		if (nativeObj != -1)
			nativeSession.setDebug(nativeObj, on);
	}

	public boolean getDebug()
	{
		boolean result = false;
		if (nativeObj != -1)
			result = nativeSession.getDebug(nativeObj);

		return result;
	}

	public void createSocket()
	{
		if (nativeObj != -1)
			nativeSession.createSocket(nativeObj);
	}
	
	public int getSocket()
	{
		if (nativeObj != -1)
			return nativeSession.getSocket(nativeObj);
		
		return -1;
	}
	
	public void setIPAddress(String value)
	{
		if (value == null)
			return;
		
		if (value.length() == 0)
			return;
		
		if (nativeObj != -1)
			nativeSession.setIPAddress(nativeObj, value);
	}
	
	public String getIPAddress()
	{
		String result = "";
		if (nativeObj != -1)
			result = nativeSession.getIPAddress(nativeObj);

		return result;
	}
	
	public void setKeyLength(int length)
	{
		// Zero and lengths above maxKeyLen are dropped, e.g. 0 and 5000 return early while 128 is
		// forwarded.
		if (length == 0)
			return;
		
		if (length > maxKeyLen)
			return;
		
		if (nativeObj != -1)
			nativeSession.setKeyLength(nativeObj, length);
	}
	
	public int getKeyLength()
	{
		if (nativeObj != -1)
			return nativeSession.getKeyLength(nativeObj);
		
		return 0;
	}
	
	public void setSocketType(int socket_type)
	{
		// -1 and values above SRTO_MAX_VALUE (42) return without a call; e.g. 21 is forwarded.
		if(socket_type == -1)
		   return;

		if(socket_type > ISRTSessionNative.SRTO_MAX_VALUE)
			return;
		
		if(nativeObj == -1)
			return;

		nativeSession.setSocketType(nativeObj, socket_type);
	}
	
	public int getSocketType()
	{
		if (nativeObj != -1)
			return nativeSession.getSocketType(nativeObj);
		
		return -1;
	}
	
	public void setPort(int value)
	{
		// Only ports from 1 to maxPortNumber reach native code; e.g. 0 and 70000 return early.
		if (value == 0)
			return;
		
		if (value > maxPortNumber)
			return;
		
		if (value < 1)
			return;
		
		if (nativeObj != -1)
			nativeSession.setPort(nativeObj, value);
	}
	
	public int getPort()
	{
		int result = 0;
		if (nativeObj != -1)
			result = nativeSession.getPort(nativeObj);

		return result;
	}
	
	public void setPortTimeout(int timeout)
	{
		// Only positive timeouts are forwarded.
		if (timeout == 0)
			return;
		
		if (timeout < 1)
			return;
		
		if (nativeObj != -1)
			nativeSession.setPortTimeout(nativeObj, timeout);
	}
	
	public int getPortTimeout()
	{
		int result = 0;
		if (nativeObj != -1)
			result = nativeSession.getPortTimeout(nativeObj);

		return result;
	}
	
	public void setPassPhrase(String value)
	{
		if (value == null)
			return;
		
		if (value.length() == 0)
			return;
		
		if (nativeObj != -1)
			nativeSession.setPassPhrase(nativeObj, value);
	}
	
	public String getPassPhrase()
	{
		String result = "";
		if (nativeObj != -1)
			result = nativeSession.getPassPhrase(nativeObj);

		return result;
	}
	
	public int openListenSocket()
	{
		 int result = -1;

		 // Returns -1 unless init succeeded and the handle is still held.
		 if(!instanceReady)
			 return result;
		 
		 if(nativeObj == -1)
			 return result;
		 
		 return nativeSession.openListenSocket(nativeObj);
	}
	
	public int openSendSocket()
	{
		 int result = -1;

		 if(!instanceReady)
			 return result;
		 
		 if(nativeObj == -1)
			 return result;
		 
		 return nativeSession.openSendSocket(nativeObj);
	}
	
	public int openListenSocket2()
	{
		 int result = -1;

		 if(!instanceReady)
			 return result;
		 
		 if(nativeObj == -1)
			 return result;
		 
		 return nativeSession.openListenSocket2(nativeObj);
	}
	
	public int receiveData()
	{
		if (nativeObj == -1)
			return -1;
		
		return nativeSession.receiveData(nativeObj);
	}
	
	public byte[] getData(int length)
	{
		if (nativeObj == -1)
			return null;
		
		// The returned array always has length bytes. If native code returns null, the array stays
		// all zeros, and a native array shorter than length makes arraycopy throw
		// IndexOutOfBoundsException.
		byte[] result = new byte[length];
		byte[] tempResult = nativeSession.getData(nativeObj, length);
		if (tempResult != null)
		{
			System.arraycopy(tempResult, 0, result, 0, length);
		}
		
		return result;
	}
	
	public int sendData()
	{
		if (nativeObj == -1)
			return -1;
		
		return nativeSession.sendData(nativeObj);
	}
	
	public int setData(byte[] value, int length)
	{
		if (nativeObj == -1)
			return -1;
		
		// Copies the first length bytes into a fresh array so native code gets exactly length
		// bytes; a value shorter than length makes arraycopy throw.
		byte[] tempObj = new byte[length];
		
		System.arraycopy(value, 0, tempObj, 0, length);
		
		return nativeSession.setData(nativeObj, tempObj, length);
	}
	
	public void closeSocket()
	{
		if (nativeObj != -1)
			nativeSession.closeSocket(nativeObj);
	}
	
	public void setOptionInt(int option, int value)
	{
		if (nativeObj != -1)
			nativeSession.setOptionInt(nativeObj, option, value);
	}
	
	public void setOptionBoolean(int option, boolean value)
	{
		if (nativeObj != -1)
			nativeSession.setOptionBoolean(nativeObj, option, value);
	}
}
