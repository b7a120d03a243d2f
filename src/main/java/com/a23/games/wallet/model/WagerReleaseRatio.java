/*
 * Pairs two int ratios that Gson reads as values of the map in PurhcasePRbonus. Missing keys give
 * 0, and fractional values make parsing fail.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class WagerReleaseRatio {
	@SerializedName("wagerRatio")
	private int wagerRatio;

	@SerializedName("wagerReleaseRatio")
	private int wagerReleaseRatio;

	@Override
	public String toString() {
		return "WagerReleaseRatio{" +
				"wagerRatio=" + wagerRatio +
				", wagerReleaseRatio=" + wagerReleaseRatio +
				'}';
	}
}
