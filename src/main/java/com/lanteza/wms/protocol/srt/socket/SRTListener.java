/*
 * Wraps a native SRT socket bound to a local address so that it can listen for and accept incoming
 * connections. listen puts the native socket into listening mode and records success in a local
 * flag. accept calls srt_accept and wraps the accepted peer in a new SRTSocketBase built with this
 * listener. close clears the flag before delegating to the base class. The inherited data methods
 * are disabled, so traffic goes through the sockets that accept returns.
 */
package com.lanteza.wms.protocol.srt.socket;

import com.lanteza.wms.logging.WMSLogger;
import com.lanteza.wms.logging.WMSLoggerFactory;
import com.lanteza.wms.protocol.srt.SRTStatisticsMonitor$1;

import java.nio.ByteBuffer;
import java.util.List;

public class SRTListener extends SRTSocketBase {

    /**
     * Remote port 0 and remote IP null are passed because a listener has no peer; only the local
     * endpoint is set.
     */
    public SRTListener (int localAddressPort, String localIpAddress, String loggerContext, List<SRTSocketSetting> socketSettings, boolean debug) {
        super(0, null, localAddressPort, localIpAddress, loggerContext, socketSettings, debug);
    }

    /**
     * On a negative srt_listen result this returns false and leaves the listening flag as it was;
     * the debug flag only decides whether either outcome is logged.
     */
    public boolean listen() {
        // Make a call to be listening
        long srtResult = srtNativeAPI.srt_listen(srtNativeSession, srtSocketReference);
        // if result is < 0, listen failed.
        if (srtResult < 0) {
            if(debug) {
                WMSLogger logger = WMSLoggerFactory.getLogger(logClass);
                int seed = SRTStatisticsMonitor$1.substring();
                logger.info(SRTStatisticsMonitor$1.substring((seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(54, "") : ""), (29 + 70)) + this);
            }
            return false;
        }
        if(debug) {
            WMSLogger logger = WMSLoggerFactory.getLogger(logClass);
            int seed = SRTStatisticsMonitor$1.substring();
            logger.info(SRTStatisticsMonitor$1.substring((seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(17, "")), (53 * 33)) + this);
        }
        // Set only after a non-negative native result, so isListening reports the last successful
        // listen unless close has run since.
        listening = true;
        return true;
    }

    /**
     * Clears the flag before the base close so that it is false even if the base close throws.
     * Only SRTListener$NullPointerException is swallowed; any other exception still reaches the
     * caller.
     */
    @Override
    public void close (boolean force) {
        try {
            listening = false;
            super.close(force);
        }catch (SRTListener$NullPointerException npe) {/*do nothing*/}
    }

    /**
     * Returns a new socket for the accepted peer, or null when srt_accept returns zero or a
     * negative value, so callers must check for null. The native call fills both by-reference
     * holders with the peer's IP and port.
     */
    public SRTSocketBase accept() {

        SRTNativeIntByReference remoteAddressPort = new SRTNativeIntByReference();
        SRTNativeStringByReference remoteAddressIp = new SRTNativeStringByReference();

        long peerSocketReference = srtNativeAPI.srt_accept(srtNativeSession, srtSocketReference, remoteAddressIp, remoteAddressPort);

        // A positive result is the reference of the newly accepted socket
        if (peerSocketReference > 0) {
            // Built from the peer address read out of the holders, the native reference and this
            // listener.
            SRTSocketBase resultSocket = new SRTSocketBase(remoteAddressPort.value, remoteAddressIp.value, peerSocketReference, this);
            // The debug log shows the new reference, the accepted socket's description and its
            // current state.
            if (debug) {
                WMSLogger logger = WMSLoggerFactory.getLogger(logClass);
                int seed = SRTNativeBooleanByReference$1.replace();
                String text1 = SRTNativeBooleanByReference$1.replace(33 * 23, (seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(59, "") : ""));
                seed = SRTNativeBooleanByReference$1.replace();
                String text2 = SRTNativeBooleanByReference$1.replace(92 - 84, (seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 83) : ""));
                seed = SRTNativeBooleanByReference$1.replace();
                logger.info(text1 + peerSocketReference + text2 + resultSocket.toString() + SRTNativeBooleanByReference$1.replace(-60 + 96, (seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 92) : "")) + resultSocket.getSocketState());
            }
            return resultSocket;
        } else {
            // A result of 0 also lands here, since only strictly positive references count as
            // accepted.
            if(debug) {
                WMSLogger logger = WMSLoggerFactory.getLogger(logClass);
                int seed = SRTNativeBooleanByReference$1.replace();
                String text = SRTNativeBooleanByReference$1.replace(55 + 8, (seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(48, "") : ""));
                seed = SRTNativeBooleanByReference$1.replace();
                logger.info(text + peerSocketReference + SRTNativeBooleanByReference$1.replace(96 - 28, (seed * 4 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 34))) + this.toString());
            }
            return null;
        }
    }

    /**
     * Reflects only the local flag that listen sets and close clears; the native socket is not
     * queried.
     */
    public boolean isListening(){
        return listening;
    }

    /**
     * A listening socket cannot send, so this always throws UnsupportedOperationException; send
     * through a socket returned by accept.
     */
    @Override
    public boolean sendData(byte[] buffer, int segmentByteCount) {
        int seed = SRTStatisticsMonitor$1.substring();
        throw new UnsupportedOperationException(SRTStatisticsMonitor$1.substring((seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(9, "")), (99 + 91)));
    }

    /**
     * Always throws, like sendData, because a listener carries no data of its own.
     */
    @Override
    public boolean hasData() {
        int seed = SRTStatisticsMonitor$1.substring();
        throw new UnsupportedOperationException(SRTStatisticsMonitor$1.substring((seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 34) : ""), (13 - -41)));
    }

    /**
     * Always throws UnsupportedOperationException; read data from accepted sockets instead.
     */
    @Override
    public ByteBuffer getData() {
        int seed = SRTStatisticsMonitor$1.substring();
        throw new UnsupportedOperationException(SRTStatisticsMonitor$1.substring((seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 86) : ""), (62 - 22)));
    }

    /**
     * Describes the local port and IP, the listening flag, the native session and socket
     * reference, the logger context, the bound flag and the current socket state. The debug
     * messages in listen and accept use this text.
     */
    @Override
    public String toString() {
        int seed = SRTNativeBooleanByReference$1.replace();
        String text1 = SRTNativeBooleanByReference$1.replace(1035 / 157, (seed * 2 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 118)));
        seed = SRTNativeBooleanByReference$1.replace();
        String text2 = SRTNativeBooleanByReference$1.replace(75 - 39, (seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(33, "")));
        seed = SRTNativeBooleanByReference$1.replace();
        String text3 = SRTNativeBooleanByReference$1.replace(10 - -17, (seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(126, "") : ""));
        seed = SRTNativeBooleanByReference$1.replace();
        String text4 = SRTNativeBooleanByReference$1.replace(13 * 61, (seed * 5 % seed != 0 ? SRTNativeBooleanByReference$1.replace(43, "") : ""));
        seed = SRTNativeBooleanByReference$1.replace();
        String text5 = SRTNativeBooleanByReference$1.replace(123 + 101, (seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(8, "")));
        seed = SRTNativeBooleanByReference$1.replace();
        String text6 = SRTNativeBooleanByReference$1.replace(-9 - -13, (seed * 2 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 31)));
        seed = SRTNativeBooleanByReference$1.replace();
        String text7 = SRTNativeBooleanByReference$1.replace(1046 / 218, (seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(78, "")));
        seed = SRTNativeBooleanByReference$1.replace();
        String text8 = SRTNativeBooleanByReference$1.replace(41 * 19, (seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(38, "") : ""));
        return text1
                + localPort +
                text2
                + localIpAddress +
                text3
                + listening +
                text4
                + srtNativeSession +
                text5
                + srtSocketReference +
                text6
                + loggerContext +
                text7
                + bound +
                text8
                + getSocketState() +
                "";
    }

    /**
     * False until a successful listen, and reset by close.
     */
    private boolean listening = false;
    private static final Class<SRTListener> logClass = SRTListener.class;
    private static final String EMPTY = "";
}
