/*
 * Session operations that the reconnector and statistics monitor call; SRTSessionBase implements
 * them.
 */
package com.lanteza.wms.protocol.srt;

import com.lanteza.wms.protocol.srt.socket.SRTNativeTraceStats;

import java.nio.ByteBuffer;

public interface SRTSessionIO {
	void disconnect();

	boolean isConnected();

	/**
	 * Returns true once connected; the reconnector keeps retrying while it returns false.
	 */
	boolean attemptConnect();

	void sendData(byte[] buffer, int length);

	boolean hasData();

	ByteBuffer getData();

	SRTNativeTraceStats getSRTStatistics();

	SRTNativeTraceStats getSRTStatistics(boolean reset);

	void printSRTStatistics();

	int getSocketState();

	int getRemoteAddressPort();

	String getRemoteIpAddress();
}
