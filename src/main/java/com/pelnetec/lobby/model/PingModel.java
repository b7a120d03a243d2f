/*
 * UI model for ping data kept as strings: a date, a time and a complete date-with-time value. Two
 * getters derive views of pingDate: a parsed Date and a hyphen-joined form.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PingModel implements UIModel {

	private String pingDate;
	private String pingTime;
	private String urlDateFormat;
	private String pingCompleteDateWithTime;


	/**
	 * Parses pingDate as a two-digit day, an English month abbreviation, a four-digit year and a
	 * 24-hour time. On any failure, including a null pingDate, it prints the stack trace and
	 * returns null.
	 */
	public Date getParsedPingDate() {
		try {
			// A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe,
			// and Locale.US keeps month abbreviations in English.
			SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US);
			return format.parse(pingDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getPingCompleteDateWithTime() {
		return pingCompleteDateWithTime;
	}

	public String getPingDate() {
		return pingDate;
	}

	/**
	 * Joins the first three space-separated tokens with hyphens, so "A B C D" gives "A-B-C", and
	 * stores the result in urlDateFormat. With a null pingDate or fewer than three tokens, it
	 * returns the last stored value, which is null if nothing was ever derived.
	 */
	public String getUrlDateFormat() {
		if (pingDate != null) {
			String[] split_array = pingDate.split(" ");
			if (split_array.length > 2) {
				urlDateFormat = split_array[0] + "-" + split_array[1] + "-" + split_array[2];
			}
		}
		return urlDateFormat;
	}

	public void setPingCompleteDateWithTime(String pingCompleteDateWithTime) {
		this.pingCompleteDateWithTime = pingCompleteDateWithTime;
	}

	public void setPingDate(String pingDate) {
		this.pingDate = pingDate;
	}

	public void setPingTime(String pingTime) {
		this.pingTime = pingTime;
	}

	@Override
	public String toString() {
		return "PingModel{" +
				"pingDate='" + pingDate + '\'' +
				'}';
	}
}
