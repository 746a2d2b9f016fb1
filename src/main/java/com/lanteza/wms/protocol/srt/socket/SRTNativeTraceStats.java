/*
 * Holds one snapshot of SRT socket transfer statistics in public fields written directly by native
 * code, and renders that snapshot as text in two ways. toJSON and toString each walk the fields in
 * declaration order. For every field they fetch a fresh int seed, look up a label through
 * SRTNativeBooleanByReference$1.replace(int, String) using a constant key, and append that label
 * joined with the field's value. toJSON then drops the buffer's final character, while toString
 * returns the text as built. Neither method assigns any field, so both can run repeatedly on the
 * same snapshot and show whatever values native code last stored.
 */
package com.lanteza.wms.protocol.srt.socket;

import com.lanteza.wms.protocol.srt.SRTStatisticsMonitor$1;

/**
 * Transfer statistics of an SRT socket, filled in by native code.
 */
public class SRTNativeTraceStats {
	/**
	 * Time stamp, in milliseconds
	 */
	public long msTimeStamp;

	/**
	 * Total number of sent data packets
	 */
	public long pktSentTotal;

	/**
	 * Total number of received packets
	 */
	public long pktRecvTotal;

	/**
	 * Total number of lost packets (sender side)
	 */
	public int pktSndLossTotal;

	/**
	 * Total number of lost packets (receiver side)
	 */
	public int pktRcvLossTotal;

	/**
	 * Total number of retransmitted packets
	 */
	public int pktRetransTotal;

	/**
	 * Total number of sent ACK packets
	 */
	public int pktSentACKTotal;

	/**
	 * Total number of received ACK packets
	 */
	public int pktRecvACKTotal;

	/**
	 * Total number of sent NAK packets
	 */
	public int pktSentNAKTotal;

	/**
	 * Total number of received NAK packets
	 */
	public int pktRecvNAKTotal;

	/**
	 * Total sending duration, in microseconds
	 */
	public long usSndDurationTotal;

	/**
	 * Total number of dropped packets (sender side)
	 */
	public int pktSndDropTotal;

	/**
	 * Total number of dropped packets (receiver side)
	 */
	public int pktRcvDropTotal;

	/**
	 * Total number of undecrypted packets from receiver
	 */
	public int pktRcvUndecryptTotal;

	/**
	 * Total number of sent bytes
	 */
	public long byteSentTotal;

	/**
	 * Total number of received bytes
	 */
	public long byteRecvTotal;

	/**
	 * Total number of lost bytes (receiver side)
	 */
	public long byteRcvLossTotal;


	/**
	 * Total number of retransmitted bytes
	 */
	public long byteRetransTotal;

	/**
	 * Total number of dropped bytes (sender side)
	 */
	public long byteSndDropTotal;

	/**
	 * Total number of dropped bytes (receiver side)
	 */
	public long byteRcvDropTotal;

	/**
	 * Total number of undecrypted bytes
	 */
	public long byteRcvUndecryptTotal;

	/**
	 * Number of sent data packets
	 */
	public long pktSent;

	/**
	 * Number of received packets
	 */
	public long pktRecv;

	/**
	 * Number of lost packets (sender side)
	 */
	public int pktSndLoss;

	/**
	 * Number of lost packets (receiver side)
	 */
	public int pktRcvLoss;

	/**
	 * Number of retransmitted packets
	 */
	public int pktRetrans;

	/**
	 * Number of retransmitted packets received
	 */
	public int pktRcvRetrans;

	/**
	 * Number of sent ACK packets
	 */
	public int pktSentACK;

	/**
	 * Number of received ACK packets
	 */
	public int pktRecvACK;

	/**
	 * Number of sent NAK packets
	 */
	public int pktSentNAK;

	/**
	 * Number of received NAK packets
	 */
	public int pktRecvNAK;

	/**
	 * Sending rate in Mb/s
	 */
	public double mbpsSendRate;

	/**
	 * Receiving rate in Mb/s
	 */
	public double mbpsRecvRate;

	/**
	 * Sending duration, in microseconds
	 */
	public long usSndDuration;

	/**
	 * size of order discrepancy in received sequences
	 */
	public int pktReorderDistance;

	/**
	 * average time of packet delay for belated packets
	 */
	public double pktRcvAvgBelatedTime;

	/**
	 * number of received packets that came too late
	 */
	public long pktRcvBelated;

	/**
	 * number of dropped packets (sender side)
	 */
	public int pktSndDrop;

	/**
	 * number of dropped packets (receiver side)
	 */
	public int pktRcvDrop;

	/**
	 * number of undecrypted packets
	 */
	public int pktRcvUndecrypt;

	/**
	 * number of sent bytes
	 */
	public long byteSent;

	/**
	 * number of received bytes
	 */
	public long byteRecv;

	/**
	 * number of lost bytes (receiver side)
	 */
	public long byteRcvLoss;

	/**
	 * number of retransmitted bytes
	 */
	public long byteRetrans;

	/**
	 * number of dropped bytes (sender side)
	 */
	public long byteSndDrop;

	/**
	 * number of dropped bytes (receiver side)
	 */
	public long byteRcvDrop;

	/**
	 * number of undecrypted bytes
	 */
	public long byteRcvUndecrypt;

	/**
	 * Packet sending period, in microseconds
	 */
	public double usPktSndPeriod;

	/**
	 * Flow window size, in packets
	 */
	public int pktFlowWindow;

	/**
	 * Congestion window size, in packets
	 */
	public int pktCongestionWindow;

	/**
	 * Number of packets in flight
	 */
	public int pktFlightSize;

	/**
	 * Round-trip time, in milliseconds
	 */
	public double msRTT;

	/**
	 * Bandwidth in Mb/s
	 */
	public double mbpsBandwidth;

	/**
	 * Available sender buffer size, in bytes
	 */
	public int byteAvailSndBuf;

	/**
	 * Available receiver buffer size, in bytes
	 */
	public int byteAvailRcvBuf;

	/**
	 * Maximum bandwidth in Mb/s
	 */
	public double mbpsMaxBW;

	/**
	 * Maximum segment size, in bytes
	 */
	public int byteMSS;

	/**
	 * Sender buffer, in packets
	 */
	public int pktSndBuf;

	/**
	 * Sender buffer, in bytes
	 */
	public int byteSndBuf;

	/**
	 * Sender buffer, in milliseconds
	 */
	public int msSndBuf;

	/**
	 * Sender TSBPD delay, in milliseconds
	 */
	public int msSndTsbPdDelay;

	/**
	 * Receiver buffer, in packets
	 */
	public int pktRcvBuf;

	/**
	 * Receiver buffer, in bytes
	 */
	public int byteRcvBuf;

	/**
	 * Receiver buffer, in milliseconds
	 */
	public int msRcvBuf;

	/**
	 * Receiver TSBPD delay, in milliseconds
	 */
	public int msRcvTsbPdDelay;

	/**
	 * Size of the sending buffer
	 */
	public int szSndBuf;

	/**
	 * Size of the receiving buffer
	 */
	public int szRcvBuf;

	/**
	 * Produces 67 label-and-value pieces, one per field, in the same order as the field
	 * declarations, then trims one trailing character. A new field needs its own seed, lookup and
	 * append line here and in toString; otherwise it will not appear in either output.
	 */
	public String toJSON() {
		// A local buffer is created on each call, so concurrent calls do not share text; only the
		// field reads can race with native writes.
		StringBuffer buf = new StringBuffer();
		// Reassigned before every field. It only steers which second argument each label lookup
		// receives and is never written into the output itself.
		int seed;

		buf.append("");
		// each label is looked up in the encoded string table
		seed = SRTNativeBooleanByReference$1.replace();
		// The key is a compile-time constant: 16 + 23 evaluates to 39. With seed 7, 7 * 4 = 28 and
		// 28 % 7 = 0, so the literal branch is passed as the second argument.
		buf.append(SRTNativeBooleanByReference$1.replace(16 + 23,
				seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 38) : "") + this.msTimeStamp + "");
		// The seed is fetched again for each field rather than once per call, so each ternary
		// below tests a value of its own.
		seed = SRTNativeBooleanByReference$1.replace();
		// 61 * 55 folds to key 3355. The long total is turned into decimal text by string
		// concatenation before it is appended.
		buf.append(SRTNativeBooleanByReference$1.replace(61 * 55,
				seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(20, "") : "") + this.pktSentTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 19 * 41 = 779. With seed 10, 10 * 4 % 10 is 0, so the literal branch is chosen; any
		// non-zero seed whose product stays within int range behaves the same.
		buf.append(SRTNativeBooleanByReference$1.replace(19 * 41,
				seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(87, "") : "") + this.pktRecvTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Integer division truncates, so 956 / 202 gives key 4 (202 * 4 = 808, remainder 148).
		// Here the branches are written the other way round: a zero remainder selects the literal
		// as the first operand.
		buf.append(SRTNativeBooleanByReference$1.replace(956 / 202,
				seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(34, "")) + this.pktSndLossTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 5 * 7 = 35. If the seed were 0, seed * 2 % seed would throw ArithmeticException for
		// integer division by zero, and toJSON would fail before returning.
		buf.append(SRTNativeBooleanByReference$1.replace(5 * 7,
				seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(123, "")) + this.pktRcvLossTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 31 + 89 = 120. The alternate second argument here comes from
		// SRTStatisticsMonitor$1.substring and not from the replace helper. Both helpers are used
		// across these lines.
		buf.append(SRTNativeBooleanByReference$1.replace(31 + 89,
				seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 88) : "") + this.pktRetransTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 126 / 33 truncates to key 3 (33 * 3 = 99).
		buf.append(SRTNativeBooleanByReference$1.replace(126 / 33,
				seed * 4 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 45)) + this.pktSentACKTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 637 / 124 truncates to key 5 (124 * 5 = 620).
		buf.append(SRTNativeBooleanByReference$1.replace(637 / 124,
				seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(56, "") : "") + this.pktRecvACKTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Keys can be negative: -58 - 45 = -103.
		buf.append(SRTNativeBooleanByReference$1.replace(-58 - 45,
				seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(38, "")) + this.pktSentNAKTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(72 + 41,
				seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 13) : "") + this.pktRecvNAKTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 933 / 233 truncates to key 4 (233 * 4 = 932).
		buf.append(SRTNativeBooleanByReference$1.replace(933 / 233,
				seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(7, "") : "") + this.usSndDurationTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// When seed * 4 overflows int, the wrapped product need not be a multiple of seed. For
		// example, 1,500,000,000 * 2 wraps to -1,294,967,296, and % 1,500,000,000 leaves that
		// value unchanged. That non-zero result selects the alternate branch.
		buf.append(SRTNativeBooleanByReference$1.replace(44 - 26,
				seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(125, "") : "") + this.pktSndDropTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 63 * 61 = 3843. The int counter is appended in decimal.
		buf.append(SRTNativeBooleanByReference$1.replace(63 * 61,
				seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(63, "") : "") + this.pktRcvDropTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Subtracting a negative adds: 22 - -3 = 25.
		buf.append(SRTNativeBooleanByReference$1.replace(22 - -3,
				seed * 5 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 80) : "") + this.pktRcvUndecryptTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -40 - -42 = 2. byteSentTotal is a long, so large byte counts print in full without
		// int truncation.
		buf.append(SRTNativeBooleanByReference$1.replace(-40 - -42,
				seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 121)) + this.byteSentTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 57 - -57 = 114.
		buf.append(SRTNativeBooleanByReference$1.replace(57 - -57,
				seed * 4 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 91)) + this.byteRecvTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 63 * 51 = 3213.
		buf.append(SRTNativeBooleanByReference$1.replace(63 * 51,
				seed * 2 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 37)) + this.byteRcvLossTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(50 + 97,
				seed * 4 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(60, "")) + this.byteRetransTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 381 / 68 truncates to key 5 (68 * 5 = 340).
		buf.append(SRTNativeBooleanByReference$1.replace(381 / 68,
				seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(70, "")) + this.byteSndDropTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(16 + 30,
				seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(29, "")) + this.byteRcvDropTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 465 / 93 is exactly 5, so there is no remainder to drop.
		buf.append(SRTNativeBooleanByReference$1.replace(465 / 93,
				seed * 2 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 61)) + this.byteRcvUndecryptTotal + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// From here on, the per-interval counters follow the totals, in the same order as their
		// declarations. Key 33 - -18 = 51.
		buf.append(SRTNativeBooleanByReference$1.replace(33 - -18,
				seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 68) : "") + this.pktSent + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 540 / 80 truncates to key 6 (80 * 6 = 480).
		buf.append(SRTNativeBooleanByReference$1.replace(540 / 80,
				seed * 2 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 90)) + this.pktRecv + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(117 + 39,
				seed * 3 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 123)) + this.pktSndLoss + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(45 * 19,
				seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(37, "")) + this.pktRcvLoss + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 43 - 29 = 14. The pktSndBuf line below also computes 7 + 7 = 14, so both labels come
		// from the same key.
		buf.append(SRTNativeBooleanByReference$1.replace(43 - 29,
				seed * 5 % seed != 0 ? SRTNativeBooleanByReference$1.replace(115, "") : "") + this.pktRetrans + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 546 / 84 truncates to key 6 (84 * 6 = 504).
		buf.append(SRTNativeBooleanByReference$1.replace(546 / 84,
				seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 113) : "") + this.pktRcvRetrans + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(-20 - 45,
				seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 67) : "") + this.pktSentACK + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(311 / 92,
				seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 28) : "") + this.pktRecvACK + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(162 / 44,
				seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 56) : "") + this.pktSentNAK + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 1081 / 167 truncates to key 6 (167 * 6 = 1002).
		buf.append(SRTNativeBooleanByReference$1.replace(1081 / 167,
				seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 36)) + this.pktRecvNAK + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// mbpsSendRate is a double, so concatenation uses Java's double formatting: a value of
		// zero renders as 0.0, and very large or small rates use E notation.
		buf.append(SRTNativeBooleanByReference$1.replace(-46 - 39,
				seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(49, "") : "") + this.mbpsSendRate + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 597 / 108 truncates to key 5 (108 * 5 = 540). The double receive rate is formatted the
		// same way as the send rate.
		buf.append(SRTNativeBooleanByReference$1.replace(597 / 108,
				seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(12, "")) + this.mbpsRecvRate + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(13 * 11,
				seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(52, "")) + this.usSndDuration + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(33 * 25,
				seed * 4 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(43, "")) + this.pktReorderDistance + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -12 - 18 = -30. The double average belated time prints with a decimal point even
		// when it is whole.
		buf.append(SRTNativeBooleanByReference$1.replace(-12 - 18,
				seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 6)) + this.pktRcvAvgBelatedTime + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(27 * 59,
				seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(48, "") : "") + this.pktRcvBelated + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 1196 / 213 truncates to key 5 (213 * 5 = 1065).
		buf.append(SRTNativeBooleanByReference$1.replace(1196 / 213,
				seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 17) : "") + this.pktSndDrop + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(55 * 47,
				seed * 4 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 16)) + this.pktRcvDrop + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(38 + 18,
				seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(83, "") : "") + this.pktRcvUndecrypt + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 59 * 3 = 177. toString computes the same key for byteRcvDropTotal.
		buf.append(SRTNativeBooleanByReference$1.replace(59 * 3,
				seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 43) : "") + this.byteSent + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 1604 / 241 truncates to key 6 (241 * 6 = 1446).
		buf.append(SRTNativeBooleanByReference$1.replace(1604 / 241,
				seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 67) : "") + this.byteRecv + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 553 / 82 truncates to key 6 (82 * 6 = 492).
		buf.append(SRTNativeBooleanByReference$1.replace(553 / 82,
				seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(32, "")) + this.byteRcvLoss + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(27 * 63,
				seed * 5 % seed != 0 ? SRTNativeBooleanByReference$1.replace(43, "") : "") + this.byteRetrans + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(9 + 126,
				seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(88, "")) + this.byteSndDrop + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(20 + 72,
				seed * 3 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 43)) + this.byteRcvDrop + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(-35 - 34,
				seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(43, "")) + this.byteRcvUndecrypt + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 41 * 45 = 1845. usPktSndPeriod is a double period, not a count, so it may carry a
		// fractional part.
		buf.append(SRTNativeBooleanByReference$1.replace(41 * 45,
				seed * 5 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 33) : "") + this.usPktSndPeriod + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 983 / 141 truncates to key 6 (141 * 6 = 846).
		buf.append(SRTNativeBooleanByReference$1.replace(983 / 141,
				seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 58) : "") + this.pktFlowWindow + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(28 - 15,
				seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(95, "") : "") + this.pktCongestionWindow + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(663 / 120,
				seed * 2 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 90)) + this.pktFlightSize + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 51 * 7 = 357. msRTT is a double and keeps its fractional milliseconds in the text.
		buf.append(SRTNativeBooleanByReference$1.replace(51 * 7,
				seed * 3 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 43)) + this.msRTT + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 668 / 97 truncates to key 6 (97 * 6 = 582).
		buf.append(SRTNativeBooleanByReference$1.replace(668 / 97,
				seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 75) : "") + this.mbpsBandwidth + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 1362 / 240 truncates to key 5 (240 * 5 = 1200).
		buf.append(SRTNativeBooleanByReference$1.replace(1362 / 240,
				seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(68, "") : "") + this.byteAvailSndBuf + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(5 - 1,
				seed * 4 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 9)) + this.byteAvailRcvBuf + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(568 / 95,
				seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(61, "")) + this.mbpsMaxBW + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 100 - 46 = 54, the same key used for szRcvBuf at the end of this method.
		buf.append(SRTNativeBooleanByReference$1.replace(100 - 46,
				seed * 4 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(117, "")) + this.byteMSS + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(7 + 7,
				seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(120, "") : "") + this.pktSndBuf + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 356 / 93 truncates to key 3 (93 * 3 = 279).
		buf.append(SRTNativeBooleanByReference$1.replace(356 / 93,
				seed * 2 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 105)) + this.byteSndBuf + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(33 * 21,
				seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(63, "") : "") + this.msSndBuf + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(25 * 37,
				seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 107) : "") + this.msSndTsbPdDelay + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(47 - 20,
				seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 7) : "") + this.pktRcvBuf + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(51 * 49,
				seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(104, "")) + this.byteRcvBuf + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(46 - -31,
				seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(37, "") : "") + this.msRcvBuf + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// 1215 / 183 truncates to key 6 (183 * 6 = 1098).
		buf.append(SRTNativeBooleanByReference$1.replace(1215 / 183,
				seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(120, "") : "") + this.msRcvTsbPdDelay + "");
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(47 * 51,
				seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(29, "")) + this.szSndBuf + "");
		seed = SRTNativeBooleanByReference$1.replace();
		// The last field appended; nothing follows it before the trim below removes one character.
		buf.append(SRTNativeBooleanByReference$1.replace(30 - -24,
				seed * 5 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 43) : "") + this.szRcvBuf + "");

		// setLength with length minus one drops exactly one trailing character. The argument is
		// never negative here, because every field value adds at least one character to the
		// buffer.
		buf.setLength(buf.length() - 1);

		buf.append("");
		return buf.toString();
	}

	/**
	 * Builds the same 67 fields in the same order as toJSON, but with its own set of lookup keys,
	 * so the labels can differ. It returns the buffer untrimmed. Debuggers and string
	 * concatenation of this object call it implicitly, so each such use repeats all 67 lookups.
	 */
	@Override
	public String toString() {
		// Like toJSON, it uses a fresh buffer per call, and seed is local, so no state is kept
		// between calls.
		StringBuffer buf = new StringBuffer();
		int seed;

		// each label is looked up in the encoded string table
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 59 * 41 = 2419. Unlike the toJSON lines, no literal follows the field value here.
		buf.append(SRTNativeBooleanByReference$1.replace(59 * 41,
				seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(78, "") : "") + this.msTimeStamp);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 49 - -63 = 112. The mbpsBandwidth line computes 6 + 106 = 112, so both lookups use
		// one key.
		buf.append(SRTNativeBooleanByReference$1.replace(49 - -63,
				seed * 3 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 104)) + this.pktSentTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(63 * 59,
				seed * 4 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 90)) + this.pktRecvTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		// 489 / 79 truncates to key 6 (79 * 6 = 474).
		buf.append(SRTNativeBooleanByReference$1.replace(489 / 79,
				seed * 3 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 99)) + this.pktSndLossTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -45 - -39 = -6.
		buf.append(SRTNativeBooleanByReference$1.replace(-45 - -39,
				seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 60) : "") + this.pktRcvLossTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 20 - 56 = -36. A zero seed here would throw ArithmeticException in the % and abort
		// toString.
		buf.append(SRTNativeBooleanByReference$1.replace(20 - 56,
				seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(85, "")) + this.pktRetransTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(39 * 21,
				seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(7, "")) + this.pktSentACKTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(37 * 23,
				seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(84, "") : "") + this.pktRecvACKTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(3 * 19,
				seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 97) : "") + this.pktSentNAKTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(23 * 39,
				seed * 4 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 120)) + this.pktRecvNAKTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(71 + 45,
				seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 55)) + this.usSndDurationTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -53 - 31 = -84.
		buf.append(SRTNativeBooleanByReference$1.replace(-53 - 31,
				seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 64)) + this.pktSndDropTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(2 - -41,
				seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 7) : "") + this.pktRcvDropTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 57 * 49 = 2793.
		buf.append(SRTNativeBooleanByReference$1.replace(57 * 49,
				seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(6, "") : "") + this.pktRcvUndecryptTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(102 - 83,
				seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(113, "") : "") + this.byteSentTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -25 - 56 = -81.
		buf.append(SRTNativeBooleanByReference$1.replace(-25 - 56,
				seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(79, "") : "") + this.byteRecvTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		// 717 / 173 truncates to key 4 (173 * 4 = 692).
		buf.append(SRTNativeBooleanByReference$1.replace(717 / 173,
				seed * 5 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 106) : "") + this.byteRcvLossTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(30 - 10,
				seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(89, "")) + this.byteRetransTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(-31 - -57,
				seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(26, "") : "") + this.byteSndDropTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(3 * 59,
				seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(37, "") : "") + this.byteRcvDropTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(70 - 42,
				seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 10)) + this.byteRcvUndecryptTotal);
		seed = SRTNativeBooleanByReference$1.replace();
		// 420 / 65 truncates to key 6 (65 * 6 = 390).
		buf.append(SRTNativeBooleanByReference$1.replace(420 / 65,
				seed * 5 % seed != 0 ? SRTNativeBooleanByReference$1.replace(47, "") : "") + this.pktSent);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(20 - -52,
				seed * 5 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 6) : "") + this.pktRecv);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -66 - -13 = -53.
		buf.append(SRTNativeBooleanByReference$1.replace(-66 - -13,
				seed * 4 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(6, "")) + this.pktSndLoss);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(30 + 79,
				seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(106, "")) + this.pktRcvLoss);
		seed = SRTNativeBooleanByReference$1.replace();
		// 382 / 65 truncates to key 5 (65 * 5 = 325).
		buf.append(SRTNativeBooleanByReference$1.replace(382 / 65,
				seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(78, "")) + this.pktRetrans);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 49 * 23 = 1127.
		buf.append(SRTNativeBooleanByReference$1.replace(49 * 23,
				seed * 3 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 81)) + this.pktRcvRetrans);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(51 * 3,
				seed * 5 % seed != 0 ? SRTNativeBooleanByReference$1.replace(55, "") : "") + this.pktSentACK);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(36 - 24,
				seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 33)) + this.pktRecvACK);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(49 * 9,
				seed * 4 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(7, "")) + this.pktSentNAK);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(23 + 119,
				seed * 5 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 24) : "") + this.pktRecvNAK);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 39 * 5 = 195, also produced by 13 * 15 on the byteRcvUndecrypt line. The double rate
		// is formatted as in toJSON.
		buf.append(SRTNativeBooleanByReference$1.replace(39 * 5,
				seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(126, "")) + this.mbpsSendRate);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(114 - 84,
				seed * 4 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(50, "")) + this.mbpsRecvRate);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -30 - -20 = -10.
		buf.append(SRTNativeBooleanByReference$1.replace(-30 - -20,
				seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(58, "") : "") + this.usSndDuration);
		seed = SRTNativeBooleanByReference$1.replace();
		// 328 / 91 truncates to key 3 (91 * 3 = 273).
		buf.append(SRTNativeBooleanByReference$1.replace(328 / 91,
				seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(82, "") : "") + this.pktReorderDistance);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(58 - 31,
				seed * 4 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(71, "")) + this.pktRcvAvgBelatedTime);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(44 - -31,
				seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 18) : "") + this.pktRcvBelated);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(25 * 27,
				seed * 2 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 16)) + this.pktSndDrop);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -37 - -26 = -11.
		buf.append(SRTNativeBooleanByReference$1.replace(-37 - -26,
				seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(52, "") : "") + this.pktRcvDrop);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(42 + 63,
				seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 118) : "") + this.pktRcvUndecrypt);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(87 + 28,
				seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(99, "") : "") + this.byteSent);
		seed = SRTNativeBooleanByReference$1.replace();
		// 887 / 242 truncates to key 3 (242 * 3 = 726).
		buf.append(SRTNativeBooleanByReference$1.replace(887 / 242,
				seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(93, "")) + this.byteRecv);
		seed = SRTNativeBooleanByReference$1.replace();
		// 312 / 98 truncates to key 3 (98 * 3 = 294).
		buf.append(SRTNativeBooleanByReference$1.replace(312 / 98,
				seed * 2 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 110)) + this.byteRcvLoss);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -66 - -8 = -58.
		buf.append(SRTNativeBooleanByReference$1.replace(-66 - -8,
				seed * 2 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 77) : "") + this.byteRetrans);
		seed = SRTNativeBooleanByReference$1.replace();
		// 102 / 31 truncates to key 3 (31 * 3 = 93).
		buf.append(SRTNativeBooleanByReference$1.replace(102 / 31,
				seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(116, "") : "") + this.byteSndDrop);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(61 - 36,
				seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 50) : "") + this.byteRcvDrop);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(13 * 15,
				seed * 4 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(106, "")) + this.byteRcvUndecrypt);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(38 + 57,
				seed * 4 % seed != 0 ? SRTNativeBooleanByReference$1.replace(12, "") : "") + this.usPktSndPeriod);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(63 - 19,
				seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(65, "")) + this.pktFlowWindow);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(2 + 5,
				seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 84) : "") + this.pktCongestionWindow);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(7 * 29,
				seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 36) : "") + this.pktFlightSize);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(48 + 1,
				seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(70, "")) + this.msRTT);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(6 + 106,
				seed * 3 % seed != 0 ? SRTNativeBooleanByReference$1.replace(97, "") : "") + this.mbpsBandwidth);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -60 - 55 = -115.
		buf.append(SRTNativeBooleanByReference$1.replace(-60 - 55,
				seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 40) : "") + this.byteAvailSndBuf);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -17 - -1 = -16.
		buf.append(SRTNativeBooleanByReference$1.replace(-17 - -1,
				seed * 2 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(9, "")) + this.byteAvailRcvBuf);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(78 + 43,
				seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 78) : "") + this.mbpsMaxBW);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(83 + 36,
				seed * 5 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 41)) + this.byteMSS);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -7 - 45 = -52.
		buf.append(SRTNativeBooleanByReference$1.replace(-7 - 45,
				seed * 2 % seed != 0 ? SRTNativeBooleanByReference$1.replace(116, "") : "") + this.pktSndBuf);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -28 - 7 = -35.
		buf.append(SRTNativeBooleanByReference$1.replace(-28 - 7,
				seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(9, "")) + this.byteSndBuf);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 16 - -44 = 60. The pktRcvBuf line computes 18 + 42 = 60, giving the same key.
		buf.append(SRTNativeBooleanByReference$1.replace(16 - -44,
				seed * 3 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 117)) + this.msSndBuf);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(15 * 23,
				seed * 5 % seed != 0 ? SRTNativeBooleanByReference$1.replace(56, "") : "") + this.msSndTsbPdDelay);
		seed = SRTNativeBooleanByReference$1.replace();
		buf.append(SRTNativeBooleanByReference$1.replace(18 + 42,
				seed * 4 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 7) : "") + this.pktRcvBuf);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 61 * 59 = 3599.
		buf.append(SRTNativeBooleanByReference$1.replace(61 * 59,
				seed * 3 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(27, "")) + this.byteRcvBuf);
		seed = SRTNativeBooleanByReference$1.replace();
		// 398 / 62 truncates to key 6 (62 * 6 = 372).
		buf.append(SRTNativeBooleanByReference$1.replace(398 / 62,
				seed * 2 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 41)) + this.msRcvBuf);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key 31 * 31 = 961.
		buf.append(SRTNativeBooleanByReference$1.replace(31 * 31,
				seed * 3 % seed != 0 ? SRTStatisticsMonitor$1.substring("", 107) : "") + this.msRcvTsbPdDelay);
		seed = SRTNativeBooleanByReference$1.replace();
		// Key -45 - -21 = -24.
		buf.append(SRTNativeBooleanByReference$1.replace(-45 - -21,
				seed * 4 % seed == 0 ? "" : SRTStatisticsMonitor$1.substring("", 65)) + this.szSndBuf);
		seed = SRTNativeBooleanByReference$1.replace();
		// Last field. Unlike toJSON, toString trims nothing, so the final character of szRcvBuf's
		// text stays in the result.
		buf.append(SRTNativeBooleanByReference$1.replace(2 + 43,
				seed * 5 % seed == 0 ? "" : SRTNativeBooleanByReference$1.replace(95, "")) + this.szRcvBuf + "");
		return buf.toString();
	}

}
