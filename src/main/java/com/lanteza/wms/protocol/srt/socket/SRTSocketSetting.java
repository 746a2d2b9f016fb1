/*
 * Holds the integer option ids for SRT socket options, a static table that maps option names to
 * those ids, and a small value object pairing one option id with one typed value. The name table
 * is filled once by the static initializer, and the two static lookups read it in opposite
 * directions: name to id by hash lookup, and id to name by a full scan. A setting is built through
 * one of the typed constructors, which fills exactly one value holder. toString then picks the
 * first filled holder and prefixes it with the option name found through the reverse lookup.
 */
package com.lanteza.wms.protocol.srt.socket;

import com.lanteza.util.Unitialized;
import com.lanteza.wms.protocol.srt.SRTStatisticsMonitor$1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SRTSocketSetting {

	/**
	 * Option ids are plain int constants with gaps in the numbering (no 10, 11, 37 to 39, or 56 to
	 * 59), so callers must not assume ids are contiguous or usable as array indexes.
	 */
	public static final int SRTO_MSS = 0;
	public static final int SRTO_SNDSYN = 1;
	public static final int SRTO_RCVSYN = 2;
	public static final int SRTO_ISN = 3;
	public static final int SRTO_FC = 4;
	public static final int SRTO_SNDBUF = 5;
	public static final int SRTO_RCVBUF = 6;
	public static final int SRTO_LINGER = 7;
	public static final int SRTO_UDP_SNDBUF = 8;
	public static final int SRTO_UDP_RCVBUF = 9;
	public static final int SRTO_RENDEZVOUS = 12;
	public static final int SRTO_SNDTIMEO = 13;
	public static final int SRTO_RCVTIMEO = 14;
	public static final int SRTO_REUSEADDR = 15;
	public static final int SRTO_MAXBW = 16;
	public static final int SRTO_STATE = 17;
	public static final int SRTO_EVENT = 18;
	public static final int SRTO_SNDDATA = 19;
	public static final int SRTO_RCVDATA = 20;
	public static final int SRTO_SENDER = 21;
	public static final int SRTO_TSBPDMODE = 22;
	public static final int SRTO_LATENCY = 23;
	/**
	 * Shares the id 23 with SRTO_LATENCY, so both names resolve to the same option and a reverse
	 * lookup of 23 can return either name.
	 */
	public static final int SRTO_TSBPDDELAY = 23;
	public static final int SRTO_INPUTBW = 24;
	public static final int SRTO_OHEADBW = 25;
	public static final int SRTO_PASSPHRASE = 26;
	public static final int SRTO_PBKEYLEN = 27;
	public static final int SRTO_KMSTATE = 28;
	public static final int SRTO_IPTTL = 29;
	public static final int SRTO_IPTOS = 30;
  public static final int SRTO_TLPKTDROP = 31;
  public static final int SRTO_SNDDROPDELAY = 32;
  public static final int SRTO_NAKREPORT = 33;
  public static final int SRTO_VERSION = 34;
  public static final int SRTO_PEERVERSION = 35;
  public static final int SRTO_CONNTIMEO = 36;
  
	public static final int SRTO_SNDKMSTATE = 40;
	public static final int SRTO_RCVKMSTATE = 41;
	public static final int SRTO_LOSSMAXTTL = 42;
	public static final int SRTO_RCVLATENCY = 43;
	public static final int SRTO_PEERLATENCY = 44;
  public static final int SRTO_MINVERSION = 45;
  public static final int SRTO_STREAMID = 46;
  public static final int SRTO_CONGESTION = 47;
  public static final int SRTO_MESSAGEAPI = 48;
  public static final int SRTO_PAYLOADSIZE = 49;
  public static final int SRTO_TRANSTYPE = 50;
  public static final int SRTO_KMREFRESHRATE = 51;
  public static final int SRTO_KMPREANNOUNCE = 52;
  public static final int SRTO_STRICTENC = 53;
  /**
   * An alias: it has the same value, 53, as SRTO_STRICTENC, so the two names are interchangeable
   * wherever an id is expected.
   */
  public static final int SRTO_ENFORCEDENCRYPTION = SRTO_STRICTENC;
  public static final int SRTO_IPV6ONLY = 54;
  public static final int SRTO_PEERIDLETIMEO = 55;
  
  public static final int SRTO_PACKETFILTER = 60;

  /**
   * Name-to-id table, public, static and mutable; any code can add or replace entries after class
   * loading, and both lookups below see such changes.
   */
  public static Map<String,Integer> optionMap = new HashMap<>();
  
  // option names are kept encoded and decoded when the class loads
  static {
  	// Each entry recomputes seed and uses it in a remainder test to choose the first argument.
  	// Because that test divides by seed, seed must be nonzero, or class initialization fails with
  	// an ArithmeticException.
  	int seed;
  	seed = SRTStatisticsMonitor$1.substring();
  	// The second argument is an integer constant expression evaluated with Java integer
  	// arithmetic, for example 1160 / 226 gives 5. If two entries produced the same name, the later
  	// put would overwrite the earlier id.
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(105, "") : "", 1160 / 226), SRTO_MSS);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(103, ""), 63 * 29), SRTO_SNDSYN);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed != 0 ? SRTNativeBooleanByReference$1.replace(109, "") : "", 697 / 104), SRTO_RCVSYN);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 77), -33 + 44), SRTO_ISN);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 43) : "", 705 / 125), SRTO_FC);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(120, "") : "", 12 + 121), SRTO_SNDBUF);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(103, "") : "", 1486 / 217), SRTO_RCVBUF);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(15, ""), 47 + 7), SRTO_LINGER);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 113), 66 - 48), SRTO_UDP_SNDBUF);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(112, "") : "", 49 - 6), SRTO_UDP_RCVBUF);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 30) : "", 47 * 19), SRTO_RENDEZVOUS);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(64, "") : "", -47 - 45), SRTO_SNDTIMEO);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(100, "") : "", 4 - -41), SRTO_RCVTIMEO);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 62) : "", 9 * 37), SRTO_REUSEADDR);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 124) : "", 15 * 41), SRTO_MAXBW);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 95) : "", 1152 / 187), SRTO_STATE);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 29) : "", 109 + 89), SRTO_EVENT);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 79), -30 - 55), SRTO_SNDDATA);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 115) : "", -11 + 74), SRTO_RCVDATA);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 124) : "", 666 / 178), SRTO_SENDER);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 108), -35 - -52), SRTO_TSBPDMODE);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(99, ""), 89 - 21), SRTO_LATENCY);
  	seed = SRTStatisticsMonitor$1.substring();
  	// The id 23 is stored a second time under another name, so the table holds two keys for this
  	// id.
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 57) : "", -15 - 59), SRTO_TSBPDDELAY);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(125, ""), 45 - 46), SRTO_INPUTBW);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(102, ""), 6 - -31), SRTO_OHEADBW);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 70) : "", 82 + 9), SRTO_PASSPHRASE);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 96), 55 * 43), SRTO_PBKEYLEN);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 112), 10 - 52), SRTO_KMSTATE);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(48, ""), 919 / 134), SRTO_IPTTL);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(76, ""), 27 * 19), SRTO_IPTOS);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(36, "") : "", -67 + 73), SRTO_TLPKTDROP);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(85, "") : "", 102 + 59), SRTO_SNDDROPDELAY);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 107) : "", 115 - 9), SRTO_NAKREPORT);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(44, ""), 61 * 57), SRTO_VERSION);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(68, "") : "", 553 / 140), SRTO_PEERVERSION);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(27, "") : "", 1036 / 182), SRTO_CONNTIMEO);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 54), 188 / 55), SRTO_SNDKMSTATE);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 42), 126 - 87), SRTO_RCVKMSTATE);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 43), 47 * 41), SRTO_LOSSMAXTTL);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed != 0 ? SRTNativeBooleanByReference$1.replace(40, "") : "", -47 - -8), SRTO_RCVLATENCY);
  	seed = SRTStatisticsMonitor$1.substring();
  	optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(92, ""), 127 + 16), SRTO_PEERLATENCY);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(12, ""), 232 / 70), SRTO_MINVERSION);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 14) : "", 17 + 54), SRTO_STREAMID);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 51), -25 - 42), SRTO_CONGESTION);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(42, ""), -64 - 28), SRTO_MESSAGEAPI);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 38) : "", 40 - 20), SRTO_PAYLOADSIZE);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(69, ""), 218 / 71), SRTO_TRANSTYPE);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 38), 1096 / 201), SRTO_KMREFRESHRATE);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 57) : "", 61 - -34), SRTO_KMPREANNOUNCE);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(96, ""), 13 * 35), SRTO_STRICTENC);
    seed = SRTStatisticsMonitor$1.substring();
    // Adds a second key for id 53, alongside the SRTO_STRICTENC entry just above.
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(57, "") : "", 37 * 43), SRTO_ENFORCEDENCRYPTION);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(26, "") : "", 893 / 245), SRTO_IPV6ONLY);
    seed = SRTStatisticsMonitor$1.substring();
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 31), 41 * 5), SRTO_PEERIDLETIMEO);
    seed = SRTStatisticsMonitor$1.substring();
    // Last entry; the table is complete only after this static block finishes, so lookups during
    // class initialization would see a partial table.
    optionMap.put(SRTStatisticsMonitor$1.substring(seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(44, ""), 843 / 159), SRTO_PACKETFILTER);
  }
	
	/**
	 * Returns -1 for any name not in the table; HashMap.get accepts null and, with no null key
	 * present, also yields -1 for a null name.
	 */
	public static int optionStrToId(String name) {
		int opt = -1;
		Integer id = optionMap.get(name);
		// Unboxing happens only after the null check, which avoids a NullPointerException for
		// unknown names.
		if (id != null)
			opt = id;
		return opt;
	}
	
	/**
	 * Linear scan over every entry, so the cost grows with the table size. It returns "" when no
	 * entry matches, for example for an id of 10.
	 */
	public static String optionIdToStr(int id) {
		String name = "";
		for(Map.Entry<String, Integer> entry : optionMap.entrySet()) {
			String k = entry.getKey();
			int v = entry.getValue();
			// There is no break, so the last match in the iteration order wins. Because HashMap
			// order is unspecified, which of the two names is returned for the shared ids 23 and
			// 53 is not fixed by this code.
			if (v == id)
				name = k;
		}
		return name;
	}
	
	/**
	 * Set.of builds an immutable set, so add or remove throws UnsupportedOperationException, and
	 * contains(null) throws NullPointerException.
	 */
	public static final Set<Integer> validKeyLengths = Set.of(16, 24, 32);
	
  /**
   * Leaves opt at its default of 0, which equals SRTO_MSS, and leaves every value holder unset.
   */
  public SRTSocketSetting() {
  }
  
  /**
   * Sets only the option id; all value holders stay unset, so toString falls back to its initial
   * value text.
   */
  public SRTSocketSetting(int opt) {
  	this.opt = opt;
  }
  
  /**
   * Field initializers run before this body, so valueInt already exists when set is called. The
   * same holds for every typed constructor below.
   */
  public SRTSocketSetting(int opt, int value) {
  	this.opt = opt;
  	this.valueInt.set(value);
  }

  /**
   * Fills only valueLong. Because toString checks valueInt first, an int must not also be set on
   * the same instance, or it would be shown instead.
   */
  public SRTSocketSetting(int opt, long value) {
  	this.opt = opt;
  	this.valueLong.set(value);
  }

  /**
   * Fills only valueDouble; toString shows it only if neither the int nor the long holder is set.
   */
  public SRTSocketSetting(int opt, double value) {
  	this.opt = opt;
  	this.valueDouble.set(value);
  }

  /**
   * Fills only valueBoolean, which ranks fourth in toString's order of checks.
   */
  public SRTSocketSetting(int opt, boolean value) {
  	this.opt = opt;
  	this.valueBoolean.set(value);
  }

  /**
   * Fills only valueString. For SRTO_PASSPHRASE, toString applies an extra step to this value
   * before printing.
   */
  public SRTSocketSetting(int opt, String value) {
    this.opt = opt;
    this.valueString.set(value);
  }
  
  /**
   * Public and mutable, so the id can be changed after construction without any check against the
   * known ids.
   */
  public int opt;
  /**
   * One holder per value type. The typed constructors fill exactly one, but the fields are public,
   * so several could be set at once, and toString then shows only the first in its fixed order.
   */
  public Unitialized<Integer> valueInt = new Unitialized<Integer>();
  public Unitialized<Long> valueLong = new Unitialized<Long>();
  public Unitialized<Double> valueDouble = new Unitialized<Double>();
  public Unitialized<Boolean> valueBoolean = new Unitialized<Boolean>();
  public Unitialized<String> valueString = new Unitialized<String>();
    
  @Override
  public String toString() {
  	// v starts from a computed string that remains the result's value part only when no holder is
  	// set.
  	int seed = SRTStatisticsMonitor$1.substring();
  	String v = SRTStatisticsMonitor$1.substring(seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(84, ""), 57 * 59);
		// Holders are checked in a fixed order (int, long, double, boolean, string) and the first
		// set one wins. The argument to get is the fallback value passed in each case.
		if (valueInt.isSet()) {
			v = valueInt.get(0).toString();
		}
		else
		if (valueLong.isSet()) {
			v = valueLong.get(0L).toString();
		}
		else
		if (valueDouble.isSet()) {
			v = valueDouble.get(0.0).toString();
		}
		else
		if (valueBoolean.isSet()) {
			v = valueBoolean.get(false).toString();
		}
		else
		if (valueString.isSet()) {
			v = valueString.get("");
		}
		if (opt == SRTO_PASSPHRASE && valueString.isSet())
			v = v.replaceAll("", "");
  	
  	// The option name from the reverse scan is concatenated directly with the value, with nothing
  	// between them. For example, id 0 holding int 1500 gives the name mapped to 0 followed by
  	// "1500". An unknown id gives just the value text, because the lookup returns "".
  	return SRTSocketSetting.optionIdToStr(opt)+""+v;
  }
}
