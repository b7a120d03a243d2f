/*
 * Data for one slider message: how long it shows, a bonus flag, its text, message type, URL, a
 * session-id inclusion value, the slider type, and a tourneyalerttv value that can only be set.
 * Every value is stored as given, with no checks.
 */
package com.pelnetec.lobby.model;

public class SlideDetailsModel {

	/**
	 * An int that defaults to 0 when never set; no unit is defined in this class.
	 */
	private int showTime;
	private boolean hasBonus;
	/**
	 * A string, not a boolean, so any true or false meaning depends on the text the reader
	 * compares it with.
	 */
	private String sliderMessageIncludeSessionId;
	private String sliderMessageText;
	private String sliderMessageType;
	private String sliderMessageUrl;
	private String sliderType;
	private String tourneyalerttv;

	/**
	 * Public constant naming the location compliance slider type; nothing in this class compares
	 * against it.
	 */
	public static final String TYPE_LOCATION_COMPLIANCE = "Location_Compliance";

	public int getShowTime() {
		return showTime;
	}

	public String getSliderMessageIncludeSessionId() {
		return sliderMessageIncludeSessionId;
	}

	public String getSliderMessageText() {
		return sliderMessageText;
	}

	public String getSliderMessageType() {
		return sliderMessageType;
	}

	public String getSliderMessageUrl() {
		return sliderMessageUrl;
	}

	public String getSliderType() {
		return sliderType;
	}

	public boolean getHasBonus() {
		return hasBonus;
	}

	public void setHasBonus(boolean hasBonus) {
		this.hasBonus = hasBonus;
	}


	public void setShowTime(int showTime) {
		this.showTime = showTime;
	}

	public void setSliderMessageIncludeSessionId(String sliderMessageIncludeSessionId) {
		this.sliderMessageIncludeSessionId = sliderMessageIncludeSessionId;
	}

	public void setSliderMessageText(String sliderMessageText) {
		this.sliderMessageText = sliderMessageText;
	}

	public void setSliderMessageType(String sliderMessageType) {
		this.sliderMessageType = sliderMessageType;
	}

	public void setSliderMessageUrl(String sliderMessageUrl) {
		this.sliderMessageUrl = sliderMessageUrl;
	}

	public void setSliderType(String sliderType) {
		this.sliderType = sliderType;
	}

	public void setTourneyalerttv(String tourneyalerttv) {
		this.tourneyalerttv = tourneyalerttv;
	}
}
