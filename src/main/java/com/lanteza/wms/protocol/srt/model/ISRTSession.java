/*
 * Declares the contract for one SRT session. It holds default settings and mode values, a
 * lifecycle of init and destroySession, setters and getters for connection settings, and calls
 * that open a listening or sending socket. Data exchange is split into pairs, receiveData with
 * getData and setData with sendData, that each carry a byte length. Every open, receive and send
 * call returns an int result.
 */
package com.lanteza.wms.protocol.srt.model;

public interface ISRTSession
{
	public static final String SRT_DEFAULT_TRAFFIC_TYPE = "MPEGTS";
	public static final int SRT_DEFAULT_RECOVER_BUFFER = 400;
	public static final boolean SRT_DEFALT_LATE_PACKET_DROP = true;
	public static final boolean SRT_DEFAULT_TIME_MODE = true;
	public static final boolean SRT_DEFAULT_DEBUG = false;
	public static final int SRT_DEFAULT_PASS_LENGTH = 0;
	public static final String SRT_DEFAULT_PASS_KEY = "";
	public static final int SRT_DEFAULT_TIMEOUT = 10000;
	
	/**
	 * SRT_MODE_SEND and SRT_MODE_TWOWAY hold the same numbers as the option IDs SRTO_SENDER (21)
	 * and SRTO_TWOWAYDATA (37) in ISRTSessionNative.
	 */
	public static final int SRT_MODE_RECEIVE = -1;
	public static final int SRT_MODE_SEND = 21;
	public static final int SRT_MODE_TWOWAY = 37;

	public void init();
	public void destroySession();
	public boolean isReady();
	public boolean isNativeSessionReady();
	public void setDebug(boolean on);
	public boolean getDebug();
	public void setDropMode(boolean on);
	public boolean getDropMode();
	public void setTSBPDDelay(int value);
	public int getTSBPDDelay();
	
	public void createSocket();
	public int getSocket();
	void setSocketType(int socketType);
	public int getSocketType();
	void setIPAddress(String value);
	public String getIPAddress();
	void setKeyLength(int length);
	public int getKeyLength();
	void setPort(int value);
	public int getPort();
	void setPortTimeout(int timeout);
	public int getPortTimeout();
	void setPassPhrase(String value);
	public String getPassPhrase();
	
	public int openListenSocket();
	public int openSendSocket();
	public int openListenSocket2();
	
	public int receiveData();
	public byte[] getData(int length);
	
	public int sendData();
	public int setData(byte[] value, int length);
	
	public void closeSocket();
	
	void setOptionInt(int option, int value);
	void setOptionBoolean(int option, boolean value);
}
