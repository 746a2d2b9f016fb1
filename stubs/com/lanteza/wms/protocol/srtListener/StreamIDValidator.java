// Stand-in for the media server's stream id validator: accepts a non-empty id and finds its stream name.
package com.lanteza.wms.protocol.srtListener;

import com.lanteza.wms.vhost.IVHost;

public class StreamIDValidator {
	private static final String ACCESS_CONTROL_PREFIX = "#!::";

	private final IVHost vhost;

	public StreamIDValidator(IVHost vhost) {
		this.vhost = vhost;
	}

	/**
	 * Returns 1 and puts the stream name into streamOut[0] for a non-empty id, else 0.
	 */
	public int validate(String streamId, String[] streamOut, boolean[] params) {
		if (streamId == null || streamId.isEmpty())
			return 0;

		String name = streamId;
		if (streamId.startsWith(ACCESS_CONTROL_PREFIX)) {
			for (String pair : streamId.substring(ACCESS_CONTROL_PREFIX.length()).split(",")) {
				if (pair.startsWith("r="))
					name = pair.substring(2);
			}
		}
		if (streamOut != null && streamOut.length > 0)
			streamOut[0] = name;
		return 1;
	}
}
