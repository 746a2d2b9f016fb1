/*
 * Holds SRT socket option ids (the SRTO_* ints), the codes a few of those options report, and
 * default values grouped with string key constants beside each option. The only runtime behaviour
 * is the static initializer, which fills optionMap from strings built by
 * SRTNativeBooleanByReference$1 and SRTStatisticsMonitor$1, and optionStrToId, which turns one of
 * those strings back into an id. Loading this class therefore runs those helper calls first. An
 * exception thrown from any of them surfaces as ExceptionInInitializerError, and the class cannot
 * be used afterwards. No key constant or default declared here is read by this class's own code.
 */
package com.lanteza.wms.protocol.srt;

import com.lanteza.wms.protocol.srt.socket.SRTNativeBooleanByReference$1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SRTConstants {

    /**
     * Private and empty, so no instance can be created outside this class and every member is
     * reached statically.
     */
    private SRTConstants() {
    }

    /**
     * From here on, an option id, its default and its key strings are declared next to each other,
     * but only by position. Nothing in this class ties a default to its key or its id.
     */
    public static final String SRT_TIMES_TO_PRINT_STATS_KEY = "";
    public static final int    DEFAULT_TIMES_TO_PRINT_STATS = 0;

    public static final String SRT_DEBUG_KEY                 = "";

    public static final String SRT_RECONNECT_WAIT_TIME_KEY = "";
    public static final int DEFAULT_RECONNECT_WAIT_TIME = 3000;
    public static final String SRT_DATA_TIMEOUT_KEY = "";
    public static final int DEFAULT_DATA_TIMEOUT = 5000;

    /**
     * Option id 0 is a real id, which is why optionStrToId uses -1 rather than 0 to report an
     * unknown name.
     */
    public static final int SRTO_MSS = 0;
    public static final int DEFAULT_MAX_SEGMENT_SIZE = 1500;
    public static final String SRT_MAXIMUM_SEGMENT_SIZE_KEY = "";
    
    public static final int SRTO_SNDSYN = 1;
    public static final int SRTO_RCVSYN = 2;
    public static final int SRTO_ISN = 3;
    public static final int SRTO_FC = 4;
    /**
     * Ids 3 (SRTO_ISN) and 4 (SRTO_FC) are consecutive but have different shapes: only the second
     * has a default and a key declared after it.
     */
    public static final int DEFAULT_FLIGHT_FLAG_SIZE = 25600;
    public static final String SRT_FLIGHT_FLAG_SIZE_KEY = "";

    public static final int SRTO_SNDBUF = 5;
    public static final int DEFAULT_SEND_BUFFER_SIZE = 12058624;
    /**
     * Options with a ...Deprecated or DEPRECATED_ constant carry two key strings, the older one
     * and the SRT_ one. This class never chooses between them.
     */
    public static final String sendBufferSizeKeyDeprecated = "";
    public static final String SRT_SEND_BUFFER_SIZE_KEY = "";

    public static final int SRTO_RCVBUF = 6;
    public static final int DEFAULT_RECEIVE_BUFFER_SIZE = 12058624;
    public static final String receiveBufferSizeKeyDeprecated = "";
    public static final String SRT_RECEIVE_BUFFER_SIZE_KEY = "";

    public static final int SRTO_LINGER = 7;

    public static final int SRTO_UDP_SNDBUF = 8;
    /**
     * The UDP send default (65536) is much smaller than the UDP receive default (12288000), while
     * the two SRT-level buffer defaults above are equal.
     */
    public static final int DEFAULT_SEND_BUFFER_SIZE_UDP = 65536;
    public static final String sendUDPBufferSizeKeyDeprecated = "";
    public static final String SRT_UDP_SEND_BUFFER_SIZE_KEY = "";

    public static final int SRTO_UDP_RCVBUF = 9;
    public static final int DEFAULT_RECV_BUFFER_SIZE_UDP = 12288000;
    public static final String receiveUDPBufferSizeKeyDeprecated = "";
    public static final String SRT_UDP_RECEIVE_BUFFER_SIZE_KEY = "";

    /**
     * Declared ids are not contiguous. After 9 the next one is 12, and later there are gaps after
     * 36 and after 55.
     */
    public static final int SRTO_RENDEZVOUS = 12;
    public static final int SRTO_SNDTIMEO = 13;
    public static final int SRTO_RCVTIMEO = 14;
    public static final int SRTO_REUSEADDR = 15;
    public static final int SRTO_MAXBW = 16;
    /**
     * Exactly three defaults in this class are negative: this one, DEFAULT_IP_TIME_TO_LIVE and
     * DEFAULT_IP_TYPE_OF_SERVICE, all -1.
     */
    public static final int DEFAULT_MAX_BANDWIDTH = -1;
    public static final String SRT_MAX_BANDWITH_KEY = "";
	
    public static final int SRTO_STATE = 17;
    /**
     * The SRTS_* codes 0 to 9 are values reported for SRTO_STATE, not option ids. They overlap the
     * id numbering (SRTS_CONNECTED is 5, like SRTO_SNDBUF), so they must not be added to
     * optionMap.
     */
    public static final int SRTS_NOTCREATED = 0;
    public static final int SRTS_INIT = 1;
    public static final int SRTS_OPENED = 2;
    public static final int SRTS_LISTENING = 3;
    public static final int SRTS_CONNECTING = 4;
    public static final int SRTS_CONNECTED = 5;
    public static final int SRTS_BROKEN = 6;
    public static final int SRTS_CLOSING = 7;
    public static final int SRTS_CLOSED = 8;
    public static final int SRTS_NONEXIST = 9;

    public static final int SRTO_EVENT = 18;
    public static final int SRTO_SNDDATA = 19;
    public static final int SRTO_RCVDATA = 20;
    public static final int SRTO_SENDER = 21;

    public static final int SRTO_TSBPDMODE = 22;
    /**
     * A boolean default, unlike the int defaults around it.
     */
    public static final boolean DEFAULT_TIMESTAMP_BASED_DELIVERY_MODE = true;
    public static final String SRT_TIME_MODE_DEPRECATED = "";
    public static final String SRT_TIMESTAMP_BASED_DELIVERY_MODE_KEY = "";
    
    public static final int SRTO_LATENCY = 23;
    /**
     * Uses the order "final static", which means the same as "static final" elsewhere in the
     * class.
     */
    public final static int DEFAULT_WSE_SRT_LATENCY = 400;
    public static final String DEPRECATED_SRT_RECOVERY_BUFFER = "";
    public static final String SRT_LATENCY_KEY = "";

    public static final int SRTO_INPUTBW = 24;
    public static final int DEFAULT_INPUT_BANDWIDTH = 0;
    public static final String SRT_INPUT_BANDWIDTH_KEY = "";
	
    public static final int SRTO_OHEADBW = 25;
    /**
     * Holds the same number as SRTO_OHEADBW (25), but the two are separate constants, so changing
     * one leaves the other as it is.
     */
    public static final int DEFAULT_OVERHEAD_BANDWIDHT = 25;
    public static final String SRT_OVERHEAD_BANDWIDTH_KEY = "";
    
    public static final int SRTO_PASSPHRASE = 26;
    /**
     * The passphrase has a key but no default declared here.
     */
    public static final String SRT_PASS_PHRASE_KEY = "";
    
    public static final int SRTO_PBKEYLEN = 27;
    /**
     * The default of 0 is not a member of validKeyLengths.
     */
    public static final int DEFAULT_KEY_LENGTH = 0;
    /**
     * Set.of builds an immutable set, so add or remove calls throw UnsupportedOperationException.
     * contains(null) throws NullPointerException instead of returning false.
     */
    public static final Set<Integer> validKeyLengths = Set.of(16, 24, 32);
    /**
     * Equals the largest member of validKeyLengths. The two are separate literals, so editing the
     * set does not update this limit.
     */
    public static final int SRT_MAX_KEY_LENGTH = 32;
    public static final String SRT_KEY_LENGTH_KEY = "";

    /**
     * The SRT_KM_S_* codes below are values reported for this option and for SRTO_SNDKMSTATE and
     * SRTO_RCVKMSTATE, not option ids.
     */
    public static final int SRTO_KMSTATE = 28;
    public static final int SRT_KM_S_UNSECURED = 0;      //No encryption
    public static final int SRT_KM_S_SECURING = 1;       //Stream encrypted, exchanging Keying Material
    public static final int SRT_KM_S_SECURED = 2;        //Stream encrypted, keying Materials exchanged, decrypting ok.
    public static final int SRT_KM_S_NOSECRET = 3;       //Stream encrypted and no secret to decrypt Keying Material
    public static final int SRT_KM_S_BADSECRET = 4;      //Stream encrypted and wrong secret, cannot decrypt Keying Material

    public static final int SRTO_IPTTL = 29;

    public static final int DEFAULT_IP_TIME_TO_LIVE = -1;
    public static final String SRT_IP_TTL_KEY = "";
    
    public static final int SRTO_IPTOS = 30;
    public static final int DEFAULT_IP_TYPE_OF_SERVICE = -1;
    public static final String SRT_IP_TYPE_OF_SERVICE_KEY = "";

    public static final int SRTO_TLPKTDROP = 31;
    public static final boolean DEFAULT_TLPKTDROP = true;
    public static final String SRT_LATE_PACKET_DROP_DEPRECATED = "";
    public static final String SRT_TOO_LATE_PACKET_DROP_KEY = "";
    
    /**
     * Ids such as this one and SRTO_SNDTIMEO have no default or key declared, only an id for
     * optionMap.
     */
    public static final int SRTO_SNDDROPDELAY = 32;

    public static final int SRTO_NAKREPORT = 33;
    public static final boolean DEFAULT_NAK_REPORT_ENABLED = true;
    public static final String SRT_NAK_REPORT_KEY = "";

    public static final int SRTO_VERSION = 34;
    public static final int SRTO_PEERVERSION = 35;

    public static final int SRTO_CONNTIMEO = 36;
    /**
     * Has the same value as DEFAULT_RECONNECT_WAIT_TIME (3000), but the two are independent
     * constants.
     */
    public static final int DEFAULT_CONNECTION_TIMEOUT = 3000;
    public static final String SRT_CONNECTION_TIMEOUT_KEY = "";


    public static final int SRTO_SNDKMSTATE = 40;
    public static final int SRTO_RCVKMSTATE = 41;
    public static final int SRTO_LOSSMAXTTL = 42;
    public static final int DEFAULT_LOSS_MAX_TOLERANCE = 0;
    public static final String SRT_LOSS_TOLERANCE_KEY = "";

    public static final int SRTO_RCVLATENCY = 43;
    public static final int SRTO_PEERLATENCY = 44;

    public static final int SRTO_MINVERSION = 45;
    public static final int DEFAULT_SRT_MINIMUM_VERSION = 0;
    /**
     * Packs major, minor and patch into one int as major<<16, minor<<8 and patch. For 1.3.0 that
     * is 65536 + 768 + 0 = 66304, or 0x010300. The default of 0 above is below any version built
     * this way.
     */
    public static final int SRT_MINIMUM_VERSION_1_3_0 = (1 << 16) + (3 << 8) + 0;
    public static final String SRT_MINIMUM_VERSION_KEY = "";

    public static final int SRTO_STREAMID = 46;
    public static final String SRT_STREAM_ID_KEY = "";

    public static final int SRTO_CONGESTION = 47; 

    public static final int SRTO_MESSAGEAPI = 48;

    public static final int SRTO_PAYLOADSIZE = 49;
    /**
     * The payload default (1316) is smaller than DEFAULT_MAX_SEGMENT_SIZE (1500).
     */
    public static final int DEFAULT_PAYLOAD_SIZE = 1316;
    public static final String SRT_PAYLOADSIZE_KEY = "";
    
    public static final int SRTO_TRANSTYPE = 50;
    public static final int SRTO_KMREFRESHRATE = 51;
    /**
     * 0x1000000 is 16,777,216, exactly 4,096 times the pre-announce default below (0x1000, which
     * is 4,096).
     */
    public static final int DEFAULT_KEYING_REFRESH_RATE = 0x1000000;
    public static final String SRT_KEY_REFRESH_RATE_KEY = "";

    public static final int SRTO_KMPREANNOUNCE = 52;
    public static final int DEFAULT_KEYING_PACKING_REANNOUNCE = 0x1000;
    public static final String SRT_KEY_ANNOUNCE_KEY = "";
    
    /**
     * Both this id and SRTO_ENFORCEDENCRYPTION get their own optionMap entry with value 53, so a
     * lookup through either name returns 53.
     */
    public static final int SRTO_STRICTENC = 53;
    
    /// Same id as SRTO_STRICTENC
    public static final int SRTO_ENFORCEDENCRYPTION = 53;
    public static final int SRTO_IPV6ONLY = 54;
    public static final int SRTO_PEERIDLETIMEO = 55;
    /**
     * Written as a product: 5 * 1000 = 5000, the same value as DEFAULT_DATA_TIMEOUT.
     */
    public static final int DEFAULT_PEER_IDLE_TIMEOUT = 5 * 1000;
    public static final String SRT_PEER_IDLE_TIMEOUT = "";
    
    /**
     * 60 is the highest declared id, so every valid id lies in 0 to 60 and never equals -1.
     */
    public static final int SRTO_PACKETFILTER = 60;

    /**
     * A public, static, non-final, mutable HashMap. Any code can replace it or change its entries,
     * and optionStrToId reads whatever it holds at the moment of the call. It is filled by 53 put
     * calls, so it has at most 53 entries, and fewer if two computed keys are equal.
     */
    public static Map<String, Integer> optionMap = new HashMap<String, Integer>();    
    static {
        // Populate the option lookup table with each SRTO_* id
        int check;
        // check is refreshed from the no-argument replace() before every entry and is used only in
        // that entry's guard expression. If replace() returned 0, the % below would throw
        // ArithmeticException and class initialization would fail.
        check = SRTNativeBooleanByReference$1.replace();
        // The key is replace(int, String) with a second argument chosen by the guard. For a
        // nonzero check whose product does not overflow int, check * n % check is 0, so the
        // argument is "". For example, check = 7 and n = 2 gives 14 % 7 = 0.
        optionMap.put(SRTNativeBooleanByReference$1.replace(3,
                check * 2 % check == 0 ? "" : SRTNativeBooleanByReference$1.replace(88, "")), SRTO_MSS);
        check = SRTNativeBooleanByReference$1.replace();
        // The guard is written inverted here (!= 0 ? other : ""), but it still yields "" in
        // exactly the cases where the == 0 form does.
        optionMap.put(SRTNativeBooleanByReference$1.replace(38,
                check * 5 % check != 0 ? SRTNativeBooleanByReference$1.replace(95, "") : ""), SRTO_SNDSYN);
        check = SRTNativeBooleanByReference$1.replace();
        // The non-empty branch calls SRTStatisticsMonitor$1.substring("", n) rather than replace.
        // A conditional expression evaluates only the chosen branch, so this call runs only when
        // the remainder is nonzero.
        optionMap.put(SRTNativeBooleanByReference$1.replace(198,
                check * 4 % check == 0 ? "" : SRTStatisticsMonitor$1.substring("", 106)), SRTO_RCVSYN);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(-60,
                check * 2 % check == 0 ? "" : SRTStatisticsMonitor$1.substring("", 29)), SRTO_ISN);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(-47,
                check * 4 % check != 0 ? SRTStatisticsMonitor$1.substring("", 40) : ""), SRTO_FC);
        check = SRTNativeBooleanByReference$1.replace();
        // Overflow can make the remainder nonzero. With check = 1,000,000,000 and n = 5, the
        // product wraps to 705,032,704, and 705,032,704 % 1,000,000,000 is not 0, so the substring
        // branch runs.
        optionMap.put(SRTNativeBooleanByReference$1.replace(51,
                check * 5 % check != 0 ? SRTStatisticsMonitor$1.substring("", 45) : ""), SRTO_SNDBUF);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(4,
                check * 2 % check != 0 ? SRTStatisticsMonitor$1.substring("", 18) : ""), SRTO_RCVBUF);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(805,
                check * 4 % check != 0 ? SRTNativeBooleanByReference$1.replace(15, "") : ""), SRTO_LINGER);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(101,
                check * 2 % check != 0 ? SRTStatisticsMonitor$1.substring("", 19) : ""), SRTO_UDP_SNDBUF);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(325,
                check * 3 % check != 0 ? SRTNativeBooleanByReference$1.replace(108, "") : ""), SRTO_UDP_RCVBUF);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(343,
                check * 2 % check != 0 ? SRTNativeBooleanByReference$1.replace(14, "") : ""), SRTO_RENDEZVOUS);
        check = SRTNativeBooleanByReference$1.replace();
        // With n = 3 the same check wraps to -1,294,967,296, and the remainder -294,967,296 is
        // nonzero, so the guard picks the other branch here too.
        optionMap.put(SRTNativeBooleanByReference$1.replace(-59,
                check * 3 % check != 0 ? SRTStatisticsMonitor$1.substring("", 45) : ""), SRTO_SNDTIMEO);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(3,
                check * 3 % check == 0 ? "" : SRTNativeBooleanByReference$1.replace(105, "")), SRTO_RCVTIMEO);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(2091,
                check * 4 % check != 0 ? SRTNativeBooleanByReference$1.replace(81, "") : ""), SRTO_REUSEADDR);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(945,
                check * 3 % check != 0 ? SRTNativeBooleanByReference$1.replace(3, "") : ""), SRTO_MAXBW);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(29,
                check * 5 % check == 0 ? "" : SRTStatisticsMonitor$1.substring("", 10)), SRTO_STATE);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(-5,
                check * 5 % check != 0 ? SRTNativeBooleanByReference$1.replace(35, "") : ""), SRTO_EVENT);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(175,
                check * 3 % check == 0 ? "" : SRTStatisticsMonitor$1.substring("", 35)), SRTO_SNDDATA);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(5,
                check * 5 % check != 0 ? SRTStatisticsMonitor$1.substring("", 43) : ""), SRTO_RCVDATA);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(27,
                check * 3 % check == 0 ? "" : SRTNativeBooleanByReference$1.replace(74, "")), SRTO_SENDER);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(55,
                check * 2 % check == 0 ? "" : SRTStatisticsMonitor$1.substring("", 83)), SRTO_TSBPDMODE);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(3,
                check * 2 % check == 0 ? "" : SRTStatisticsMonitor$1.substring("", 49)), SRTO_LATENCY);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(4,
                check * 5 % check != 0 ? SRTStatisticsMonitor$1.substring("", 125) : ""), SRTO_INPUTBW);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(122,
                check * 2 % check == 0 ? "" : SRTNativeBooleanByReference$1.replace(26, "")), SRTO_OHEADBW);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(4,
                check * 5 % check != 0 ? SRTStatisticsMonitor$1.substring("", 51) : ""), SRTO_PASSPHRASE);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(741,
                check * 2 % check != 0 ? SRTNativeBooleanByReference$1.replace(34, "") : ""), SRTO_PBKEYLEN);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(6,
                check * 3 % check == 0 ? "" : SRTNativeBooleanByReference$1.replace(110, "")), SRTO_KMSTATE);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(6,
                check * 3 % check == 0 ? "" : SRTNativeBooleanByReference$1.replace(3, "")), SRTO_IPTTL);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(-82,
                check * 2 % check == 0 ? "" : SRTNativeBooleanByReference$1.replace(104, "")), SRTO_IPTOS);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(56,
                check * 3 % check != 0 ? SRTNativeBooleanByReference$1.replace(114, "") : ""), SRTO_TLPKTDROP);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(5,
                check * 4 % check != 0 ? SRTNativeBooleanByReference$1.replace(20, "") : ""), SRTO_SNDDROPDELAY);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(48,
                check * 4 % check == 0 ? "" : SRTStatisticsMonitor$1.substring("", 123)), SRTO_NAKREPORT);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(6,
                check * 4 % check != 0 ? SRTNativeBooleanByReference$1.replace(96, "") : ""), SRTO_VERSION);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(3,
                check * 3 % check != 0 ? SRTStatisticsMonitor$1.substring("", 116) : ""), SRTO_PEERVERSION);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(245,
                check * 3 % check == 0 ? "" : SRTNativeBooleanByReference$1.replace(125, "")), SRTO_CONNTIMEO);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(4,
                check * 3 % check != 0 ? SRTNativeBooleanByReference$1.replace(54, "") : ""), SRTO_SNDKMSTATE);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(4,
                check * 4 % check == 0 ? "" : SRTStatisticsMonitor$1.substring("", 16)), SRTO_RCVKMSTATE);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(285,
                check * 4 % check != 0 ? SRTNativeBooleanByReference$1.replace(10, "") : ""), SRTO_LOSSMAXTTL);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(46,
                check * 4 % check == 0 ? "" : SRTStatisticsMonitor$1.substring("", 41)), SRTO_RCVLATENCY);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(-7,
                check * 2 % check != 0 ? SRTNativeBooleanByReference$1.replace(64, "") : ""), SRTO_PEERLATENCY);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(1947,
                check * 5 % check == 0 ? "" : SRTStatisticsMonitor$1.substring("", 120)), SRTO_MINVERSION);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(-96,
                check * 4 % check != 0 ? SRTStatisticsMonitor$1.substring("", 59) : ""), SRTO_STREAMID);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(6,
                check * 4 % check == 0 ? "" : SRTNativeBooleanByReference$1.replace(28, "")), SRTO_CONGESTION);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(20,
                check * 2 % check == 0 ? "" : SRTStatisticsMonitor$1.substring("", 97)), SRTO_MESSAGEAPI);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(1073,
                check * 3 % check != 0 ? SRTStatisticsMonitor$1.substring("", 45) : ""), SRTO_PAYLOADSIZE);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(4,
                check * 5 % check != 0 ? SRTNativeBooleanByReference$1.replace(77, "") : ""), SRTO_TRANSTYPE);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(-7,
                check * 3 % check == 0 ? "" : SRTNativeBooleanByReference$1.replace(74, "")), SRTO_KMREFRESHRATE);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(6,
                check * 2 % check == 0 ? "" : SRTStatisticsMonitor$1.substring("", 27)), SRTO_KMPREANNOUNCE);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(139,
                check * 2 % check != 0 ? SRTStatisticsMonitor$1.substring("", 54) : ""), SRTO_STRICTENC);
        check = SRTNativeBooleanByReference$1.replace();
        // The value is the same as the SRTO_STRICTENC entry above. Separate keys give two entries;
        // equal keys make this put replace the earlier one with the same 53.
        optionMap.put(SRTNativeBooleanByReference$1.replace(5,
                check * 5 % check != 0 ? SRTStatisticsMonitor$1.substring("", 13) : ""), SRTO_ENFORCEDENCRYPTION);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(3,
                check * 3 % check == 0 ? "" : SRTNativeBooleanByReference$1.replace(125, "")), SRTO_IPV6ONLY);
        check = SRTNativeBooleanByReference$1.replace();
        optionMap.put(SRTNativeBooleanByReference$1.replace(96,
                check * 5 % check != 0 ? SRTNativeBooleanByReference$1.replace(120, "") : ""), SRTO_PEERIDLETIMEO);
        check = SRTNativeBooleanByReference$1.replace();
        // This is the last entry. If any earlier call produced the same key, put replaces that
        // entry, and optionStrToId returns the id from the latest put.
        optionMap.put(SRTNativeBooleanByReference$1.replace(-3,
                check * 3 % check == 0 ? "" : SRTNativeBooleanByReference$1.replace(8, "")), SRTO_PACKETFILTER);
    }
    
    /**
     * Looks the name up with an exact, case-sensitive String match and returns the mapped id, or
     * -1 when no entry matches. A null key returns -1 unless some code has stored a null key in
     * the map.
     */
    public static int optionStrToId(String key) {
        // -1 is the not-found result; it is distinct from every declared id, the lowest of which
        // is 0.
        int ret = -1;

        Integer val = optionMap.get(key);
        // The value is unboxed only after the null check, so an unknown name returns -1 instead of
        // throwing NullPointerException.
        if (val != null)
            ret = val.intValue();
        
        return ret;
    }
}
