/*
 * Lazily created singleton that reports the device's Android ID, and its manufacturer, OS version
 * and model with the first letter upper-cased.
 */
package com.pelnetec.lobby.utils;

import android.os.Build;
import android.provider.Settings;

import com.pelnetec.startup.ConfigRummy;

public class DeviceInfo
{

	private static DeviceInfo	instance			= null;

	/**
	 * Returns an instance of DeviceInfo
	 */

	public static DeviceInfo getInstance()
	{
		if (instance == null)
			synchronized (DeviceInfo.class)
			{
				// Re-checked under the lock so that a thread which waited does not replace an
				// instance another thread has just created.
				instance = (instance == null) ? new DeviceInfo() : instance;
			}
		return instance;
	}

	public final String capitalize(String s)
	{
		// Null or empty input gives an empty string rather than null. Example: "samsung" becomes
		// "Samsung", while "13" is returned as is because a digit is not upper case.
		if (s == null || s.length() == 0)
		{
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first))
		{
			return s;
		} else
		{
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	public String getAndroidId()
	{
		// Reads the ID through the content resolver of the context held by ConfigRummy.
		return Settings.Secure.getString(ConfigRummy.getInstance().getContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public String getManufacturer()
	{

		String manufacturer = Build.MANUFACTURER;
		return capitalize(manufacturer);
	}

	public String getOsVersion()
	{
		String version = Build.VERSION.RELEASE;
		return capitalize(version);
	}

	public String getModel()
	{
		String model = Build.MODEL;
		return capitalize(model);
	}

}
