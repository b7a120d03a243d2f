/*
 * Lazily created shared logger that prints any object to standard output while its flag, true at
 * start, is set.
 */
package com.lordetia.netty.client;

public class NettyLogger {

	private boolean isLoggable = true;

	private static NettyLogger instance = null;

	public static NettyLogger getInstance() {
		if (instance == null) {
			synchronized (Object.class) {
				// Rechecked under the lock so a thread that waited keeps the instance another
				// thread already made.
				instance = instance == null ? new NettyLogger() : instance;
			}
		}
		return instance;
	}

	public boolean isLoggable() {
		return isLoggable;
	}

	public void log(Object object) {
		if (isLoggable()) {
			System.out.println(object);
		}
	}

	public void setLoggable(boolean isLoggable) {
		this.isLoggable = isLoggable;
	}

}
