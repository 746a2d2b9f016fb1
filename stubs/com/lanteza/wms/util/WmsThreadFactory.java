// Stand-in for the media server's thread factory: named threads with a set priority and daemon flag.
package com.lanteza.wms.util;

import java.util.concurrent.ThreadFactory;

public class WmsThreadFactory implements ThreadFactory {
	private final String name;
	private final int priority;
	private final boolean daemon;

	public WmsThreadFactory(String name, int priority, boolean daemon) {
		this.name = name;
		this.priority = priority;
		this.daemon = daemon;
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r, name);
		thread.setPriority(priority);
		thread.setDaemon(daemon);
		return thread;
	}
}
