/*
 * Single-method hook for extra settings, stored by Configuration and read through getName.
 */
package com.lordetia.netty.client.conf;

/**
 * Additional configuration.
 */
public interface ConfigurationInfo {

	String getName();
}
