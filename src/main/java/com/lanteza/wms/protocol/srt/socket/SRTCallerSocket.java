/*
 * Opens an outbound SRT connection from a native socket that SRTSocketBase has already prepared,
 * and describes that socket as text. The constructor passes the remote endpoint and local port to
 * the base class and leaves the local IP null, so the session and socket reference that connect
 * uses come from SRTSocketBase. connect reports its outcome only as a boolean and a log line: a
 * negative native result and a thrown exception both end in false and are never propagated.
 */
package com.lanteza.wms.protocol.srt.socket;

import com.lanteza.wms.logging.WMSLogger;
import com.lanteza.wms.logging.WMSLoggerFactory;
import com.lanteza.wms.protocol.srt.SRTStatisticsMonitor$1;

import java.util.List;

public class SRTCallerSocket extends SRTSocketBase {
    /**
     * Argument order differs from the base constructor: the remote port comes first here, and the
     * local IP slot of the base constructor gets null.
     */
    public SRTCallerSocket(int remoteAddressPort, String remoteIpAddress, int localAddressPort, String loggerContext, List<SRTSocketSetting> socketSettings, boolean debug) {
        super(remoteAddressPort, remoteIpAddress, localAddressPort, null, loggerContext, socketSettings, debug);
    }

    /**
     * Returns true only when srt_connect gives a non-negative result. Every path logs through the
     * class logger whatever the debug flag is, unlike SRTListener, whose log calls run only in
     * debug mode.
     */
    public boolean connect() {
        try {
            // Call connect
            long result = srtNativeAPI.srt_connect(srtNativeSession, srtSocketReference, this.remoteIpAddress, this.remoteAddressPort);
            // if result < 0 then something went wrong during call and connect was not successful
            if (result < 0) {
                // The failure message joins helper-built text, the raw native result and this
                // socket's toString, so the code can be matched to its endpoint and session.
                WMSLogger logger = WMSLoggerFactory.getLogger(logClass);
                int seed = SRTStatisticsMonitor$1.substring();
                String text = SRTStatisticsMonitor$1.substring((seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(55, "")), (349 / 57));
                seed = SRTStatisticsMonitor$1.substring();
                logger.info(text + result + SRTStatisticsMonitor$1.substring((seed * 5 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 103) : ""), (107 + 82)) + toString());
                return false;
            }

            // connected successfully
            WMSLogger logger = WMSLoggerFactory.getLogger(logClass);
            int seed = SRTStatisticsMonitor$1.substring();
            // Success is logged at info level together with the full socket description.
            logger.info(SRTStatisticsMonitor$1.substring((seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(92, "")), (39 * 45)) + toString());
            return true;
        } catch (Exception e) {
            // Any exception raised inside the try block, including one from the native call or
            // from toString, is logged at error level with its stack trace and turned into false.
            WMSLogger logger = WMSLoggerFactory.getLogger(logClass);
            int seed = SRTStatisticsMonitor$1.substring();
            logger.error(SRTStatisticsMonitor$1.substring((seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 99) : ""), 928 / 240) + e.getMessage(), e);
            return false;
        }
    }

    /**
     * Joins the remote IP and port, native session, socket reference, local port, logger context,
     * bound flag and settings, with separators produced by the helper. connect's log lines call
     * this, so changes here change those messages.
     */
    @Override
    public String toString() {
        int seed = SRTNativeBooleanByReference$1.replace();
        String text1 = SRTNativeBooleanByReference$1.replace(124 - 102, (seed * 5 % seed != 0 ? SRTNativeBooleanByReference$1.replace(50, "") : ""));
        seed = SRTNativeBooleanByReference$1.replace();
        String text2 = SRTNativeBooleanByReference$1.replace(105 - 91, (seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(78, "") : ""));
        seed = SRTNativeBooleanByReference$1.replace();
        String text3 = SRTNativeBooleanByReference$1.replace(41 * 19, (seed * 4 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 41)));
        seed = SRTNativeBooleanByReference$1.replace();
        String text4 = SRTNativeBooleanByReference$1.replace(300 / 65, (seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(16, "")));
        seed = SRTNativeBooleanByReference$1.replace();
        String text5 = SRTNativeBooleanByReference$1.replace(374 / 96, (seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(112, "") : ""));
        seed = SRTNativeBooleanByReference$1.replace();
        String text6 = SRTNativeBooleanByReference$1.replace(106 + 3, (seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(33, "")));
        seed = SRTNativeBooleanByReference$1.replace();
        String text7 = SRTNativeBooleanByReference$1.replace(59 * 19, (seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(2, "")));
        seed = SRTNativeBooleanByReference$1.replace();
        String text8 = SRTNativeBooleanByReference$1.replace(63 - 54, (seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(61, "")));
        return text1
                + remoteIpAddress +
                text2
                + remoteAddressPort +
                text3
                + srtNativeSession +
                text4
                + srtSocketReference +
                text5
                + localPort +
                text6
                + loggerContext +
                text7
                + bound +
                text8
                + settings +
                "";
    }

    /**
     * Logger key shared by all three logging paths in connect.
     */
    private static final Class<SRTCallerSocket> logClass = SRTCallerSocket.class;
    private static final String EMPTY = "";
}
