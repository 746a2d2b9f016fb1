// Stand-in for the media server's push-publish data source, handed in by the caller of SRTCallerSession.connect.
package com.lanteza.wms.pushpublish.protocol.srt;

public interface SRTDataSource {
	boolean createInputStream();

	void destroyInputStream();
}
