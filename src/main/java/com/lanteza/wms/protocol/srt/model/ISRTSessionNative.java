package com.lanteza.wms.protocol.srt.model;

/**
 * Contract for the JNI layer. Every per-session call takes the handle returned by createInstance,
 * so that handle must come first and must not be used after destroyInstance.
 */
public interface ISRTSessionNative
{
	public static final Class<ISRTSessionNative> CLASS = ISRTSessionNative.class;
	public static final String CLASSNAME = "ISRTSessionNative";
	public static final String SRT_PROPERTY_DEBUG = "srtDebug";
	
	/**
	 * Option ids passed to setOptionInt and setOptionBoolean. The numbers must match the native
	 * side, so keep them unchanged and in order.
	 */
	public final static int SRTO_MSS                 =  0; // the Maximum Transfer Unit (MTU)
	public final static int SRTO_SNDSYN              =  1; // if sending is blocking
	public final static int SRTO_RCVSYN              =  2; // if receiving is blocking
	public final static int SRTO_CC                  =  3; // custom congestion control algorithm
	public final static int SRTO_FC                  =  4; // Flight flag size (window size)
	public final static int SRTO_SNDBUF              =  5; // maximum buffer in sending queue
	public final static int SRTO_RCVBUF              =  6; // UDT receiving buffer size
	public final static int SRTO_LINGER              =  7; // waiting for unsent data when closing
	public final static int SRTO_UDP_SNDBUF          =  8; // UDP sending buffer size
	public final static int SRTO_UDP_RCVBUF          =  9; // UDP receiving buffer size
	public final static int SRTO_MAXMSG              = 10; // maximum datagram message size
	public final static int SRTO_MSGTTL              = 11; // time-to-live of a datagram message
	public final static int SRTO_RENDEZVOUS          = 12; // rendezvous connection mode
	public final static int SRTO_SNDTIMEO            = 13; // send() timeout
	public final static int SRTO_RCVTIMEO            = 14; // recv() timeout
	public final static int SRTO_REUSEADDR           = 15; // reuse an existing port or create a new one
	public final static int SRTO_MAXBW               = 16; // maximum bandwidth (bytes per second) that the connection can use
	public final static int SRTO_STATE               = 17; // current socket state, see UDTSTATUS, read only
	public final static int SRTO_EVENT               = 18; // current available events associated with the socket
	public final static int SRTO_SNDDATA             = 19; // size of data in the sending buffer
	public final static int SRTO_RCVDATA             = 20; // size of data available for recv

	public final static int SRTO_SENDER              = 21;   // Sender-side Connection mode
	public final static int SRTO_TSBPDMODE           = 22; // Enable timestamping and TSBDP receiver mode
	public final static int SRTO_TSBPDDELAY          = 23; // TSBPD buffering delay (int32_t milliseconds)
	public final static int SRTO_INPUTBW             = 24; // INFO Outgoing bandwidth limit set to the SRT Sender Bandwidth Estimator values (bytes/second)
	public final static int SRTO_OHEADBW             = 25; // INFO Bandwidth estimation overhead over a user-suggested bandwidth (percentes)
	public final static int SRTO_PASSPHRASE          = 26; // Sets encryption passphrase for a socket
	public final static int SRTO_PBKEYLEN            = 27; // Sets crypto key length setting (AES-128/192/256)
	public final static int SRTO_KMSTATE             = 28; // INFO Current state of the Key Material exchange (if encryption is used)
	public final static int SRTO_IPTTL               = 29;
	public final static int SRTO_IPTOS               = 30;
	public final static int SRTO_TLPKTDROP           = 31; // TL Packet Drop
	public final static int SRTO_TSBPDMAXLAG         = 32;
	public final static int SRTO_NAKREPORT           = 33;
	public final static int SRTO_VERSION             = 34; // Local SRT Version
	public final static int SRTO_PEERVERSION         = 35; // Peer SRT version from SRT Handshake
	public final static int SRTO_CONNTIMEO           = 36; // Connect timeout in msec
	public final static int SRTO_TWOWAYDATA          = 37;
	public final static int SRTO_SNDPBKEYLEN         = 38;
	public final static int SRTO_RCVPBKEYLEN         = 39;
	public final static int SRTO_SNDPEERKMSTATE      = 40;
	public final static int SRTO_RCVKMSTATE          = 41;
	public final static int SRTO_LOSSMAXTTL          = 42;
	/**
	 * Upper bound checked by SRTSession.setSocketType. It equals the last option id (42), so it
	 * must move if an option is added.
	 */
	public final static int SRTO_MAX_VALUE          = 42;

	/**
	 * Library-wide ready flag. The static loader in SRTSessionNative sets it on a fresh instance
	 * only after the native libraries load.
	 */
	public abstract boolean isReady();
	public abstract void setIsReady(boolean value);
	/**
	 * Runs once per class load, after the libraries load and before any version query.
	 */
	public void srtStartUp();
	public String srtGetNativeVersion();
	public long createInstance();
	public int destroyInstance(long instance);
	public void setDebug(long instance, boolean debug);
	public boolean getDebug(long instance);
	public void setDropMode(long instance, boolean value);
	public boolean getDropMode(long instance);
	public void setTSBPDDelay(long instance, int value);
	public int getTSBPDDelay(long instance);
	
	public void createSocket(long instance);
	public int getSocket(long instance);
	public void setSocketType(long instance, int socketType);
	public int getSocketType(long instance);
	
	public void setIPAddress(long instance, String value);
	public String getIPAddress(long instance);
	public void setKeyLength(long instance, int length);
	public int getKeyLength(long instance);
	public void setPort(long instance, int value);
	public int getPort(long instance);
	public void setPortTimeout(long instance, int value);
	public int getPortTimeout(long instance);
	public void setPassPhrase(long instance, String value);
	public String getPassPhrase(long instance);
	public int openListenSocket(long instance);
	public int openSendSocket(long instance);
	public int openListenSocket2(long instance);
	public int receiveData(long instance);
	public byte[] getData(long instance, int length);
	
	public int sendData(long instance);
	public int setData(long instance, byte[] value, int length);
	
	public void closeSocket(long instance);
	public void setOptionInt(long instance, int option, int value);
	public void setOptionBoolean(long instance, int option, boolean value);
}
