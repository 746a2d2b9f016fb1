/*
 * Unchecked exception type with no members; SRTStatisticsMonitor catches it while creating its id
 * counter.
 */
package com.lanteza.wms.protocol.srt;

public class SRTStatisticsMonitorException extends RuntimeException {
}
