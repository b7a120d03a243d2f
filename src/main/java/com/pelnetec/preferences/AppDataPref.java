/*
 * Persists app-wide flags, counters and lists for the player. Nearly all values live in one
 * AppPreferences object, stored as Gson JSON under a single key in the "APP_DATA"
 * SharedPreferences file. Each getter reads the object returned by the ApplicationContainer's
 * getAppPreferences. Each setter changes that object and then calls savePreferences, which
 * rewrites the whole JSON. getAppPreferences instead reads the stored JSON straight from disk,
 * returning defaults when nothing is stored. The two "Later" upgrade values are stored as separate
 * plain string keys outside the JSON.
 */
package com.pelnetec.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.lordetia.client.context.ApplicationContext;
import com.google.gson.Gson;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.filters.TourneyFilterModel;
import com.pelnetec.lobby.pojo.lobby.AppPreferences;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.HashMap;

public class AppDataPref {

	/**
	 * Lazily created singleton; the static container beside it is refreshed by every getInstance
	 * call.
	 */
	private static AppDataPref instance;
	private final String MyPREFERENCES = "APP_DATA";
	/**
	 * The single key under which the whole AppPreferences JSON is stored.
	 */
	private final String APP_PREFRENCES = "APP_PREF";
	private String TAG = getClass().getSimpleName();
	private static ApplicationContainer container;

	private final SharedPreferences.Editor editor;
	private final SharedPreferences sharedpreferences;

	{
		// Runs as each instance is built and needs the ConfigRummy context to be set already.
		sharedpreferences = ConfigRummy.getInstance().getContext().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		editor = sharedpreferences.edit();
	}

	// This is public method for getting instance of this class.
	public static AppDataPref getInstance() {

		// Reassigned on every call, before the instance check. All instance methods therefore use
		// the container that ApplicationContext held at the most recent getInstance call, even
		// through a previously cached AppDataPref.
		container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

		if (instance == null) {
			synchronized (AppDataPref.class) {
				if (instance == null) instance = new AppDataPref();
			}
		}

		return instance;
	}


	public int getThemenumber(){

		// Reads the container's in-memory preferences, not the stored JSON.
		return container.getAppPreferences().getThemenumber();
	}


	public void incrementShowOwnJokerToolTipCount(){

		// Increments follow one pattern: read the counter, add 1, set it, then save the whole
		// object. The counter has no upper bound.
		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getShowOwnJokerToolTipCount();
		count++;

		appPreferences.setShowOwnJokerToolTipCount(count);
		savePreferences(appPreferences);
	}


	public int getGamesPlayed(){
		return container.getAppPreferences().getGamesPlayed();
	}

	public void incrementGamesPlayed(){
		AppPreferences appPreferences = container.getAppPreferences();
		appPreferences.setGamesPlayed(appPreferences.getGamesPlayed() + 1);
		savePreferences(appPreferences);
	}


	public int getTipIconNudgeCount(){

		return container.getAppPreferences().getTipIconNudgeCount();
	}


	public void incrementSubmitButtonHighlightCount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getSubmitButtonHighlightCount();
		count++;

		appPreferences.setSubmitButtonHighlightCount(count);
		savePreferences(appPreferences);
	}


	public boolean isToolTipsOn(){

		return container.getAppPreferences().isToolTipsOn();
	}


	public void incrementTipIconNudgeCount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getTipIconNudgeCount();
		count++;

		appPreferences.setTipIconNudgeCount(count);
		savePreferences(appPreferences);
	}


	public TourneyFilterModel getTourneyFilter(String tourneyType){

		TourneyFilterModel tourneyFilterModel ;
		AppPreferences appPreferences =  container.getAppPreferences();


		// When no filter is stored for the type, a fresh default TourneyFilterModel is returned
		// but not stored. Changes to it persist only after putTourneyFilter is called.
		if (appPreferences.getTourneyFilterModelHashMap().get(tourneyType)==null){

			tourneyFilterModel = new TourneyFilterModel();
		}else {
			tourneyFilterModel = appPreferences.getTourneyFilterModelHashMap().get(tourneyType);
		}
		return tourneyFilterModel;
	}


	public void markTipsIconShownToUser(){

		AppPreferences appPreferences = container.getAppPreferences();

		// A one-way flag: no method here sets it back to false.
		appPreferences.setTipsIconShownToUser(true);
		savePreferences(appPreferences);
	}


	public int getTourneyInfoAutoOpenCount(){

		AppPreferences appPreferences = container.getAppPreferences();
		return appPreferences.getTourneyInfoAutoOpenCount();
	}


	public void setToolTipsOn(boolean BtoSet){

		AppPreferences appPreferences= container.getAppPreferences();

		appPreferences.setIsToolTipsOn(BtoSet);
		savePreferences(appPreferences);
	}


	public int getTurboTourneyCounter(){

		return container.getAppPreferences().getTurboTourneyCounter();
	}


	public void setStringF(String stringToSet) {
		final AppPreferences appPreferences = container.getAppPreferences();
		appPreferences.setStringF(stringToSet);
		savePreferences(appPreferences);
	}

	public void setFlagS(boolean bToSet) {
		final AppPreferences appPreferences = container.getAppPreferences();
		appPreferences.setFlagS(bToSet);
		savePreferences(appPreferences);
	}

	public void setUserName(String stringToSet) {

		final AppPreferences appPreferences = container.getAppPreferences();

		appPreferences.setUserName(stringToSet);
		savePreferences(appPreferences);
	}


	public String getUcid(){

		return container.getAppPreferences().getUcid();
	}


	public void setShowLobbyConfirmation(boolean BtoSet){

		AppPreferences appPreferences= container.getAppPreferences();

		appPreferences.setIsShowLobbyConfirmation(BtoSet);
		savePreferences(appPreferences);
	}


	public int getWrongShowAlertPopUpCount(){

		AppPreferences appPreferences= container.getAppPreferences();

		return appPreferences.getWrongShowAlertPopUpCount();
	}

	public void addEvent(HashMap<String,String> event) {

		// Appends without checking for duplicates, so the same event can be stored twice.
		// removeEvent later drops every entry whose EVENT_ID matches.
		ArrayList<HashMap<String, String>> list = getEventList();

		list.add(event);

		AppPreferences appPreferences = container.getAppPreferences();

		appPreferences.setCalendarEventsForTourneys(list);
		savePreferences(appPreferences);
	}



	public boolean isGameSound(){

		return container.getAppPreferences().isGameSound();
	}


	public boolean isGameVibration(){

		AppPreferences appPreferences= container.getAppPreferences();
		boolean b = appPreferences.isGameVibration();

		return b ;
	}


	public boolean isPlayerProfileFeedbackGiven(){

		return container.getAppPreferences().isPlayerProfileFeedbackGiven();
	}


	public  boolean isShowAvailableNudgeShown(){

		AppPreferences appPreferences= container.getAppPreferences();
		boolean b = appPreferences.isShowAvailableNudgeShown();

		return b ;
	}


	public boolean isShowLobbyConfirmation(){

		AppPreferences appPreferences= container.getAppPreferences();
		boolean b = appPreferences.isShowLobbyConfirmation();

		return b ;
	}


	public boolean isTurboTourneyToolTipShown(){

		return container.getAppPreferences().isTurboTourneyToolTipShown();
	}


	public String getVideoToPlayForCarnival(){

		AppPreferences appPreferences= container.getAppPreferences();

		return appPreferences.getVideoToPlayForCarnival();
	}


	public void setAddAnotherTableString(String addAnotherTable){

		AppPreferences appPreferences= container.getAppPreferences();

		appPreferences.setAddAnotherTableString(addAnotherTable);
		savePreferences(appPreferences);
	}

	public  void setChangedStrings(HashMap<String,HashMap<String,String> > detailMap){


		AppPreferences appPreferences = container.getAppPreferences();

		// Replaces the whole changed-strings map rather than merging into it.
		appPreferences.setChangedStringsDataHM(detailMap);

		savePreferences(appPreferences);
	}


	public void setTurboTourneyToolTipShown(boolean BtoSet){

		AppPreferences appPreferences= container.getAppPreferences();

		appPreferences.setIsTurboTourneyToolTipShown(BtoSet);
		savePreferences(appPreferences);
	}


	public void setLastKnownOldSessionID(String oldSessionID){

		final AppPreferences appPreferences= container.getAppPreferences();

		appPreferences.setLastKnownOldSessionID(oldSessionID);
		savePreferences(appPreferences);
	}

	public void setLastKnownSessionID(String newSessionID){

		final AppPreferences appPreferences = container.getAppPreferences();

		appPreferences.setLastKnownSessionID(newSessionID);
		savePreferences(appPreferences);
	}


	public void setStringsVersion(HashMap<String,String> detailsMap){

		AppPreferences appPreferences= container.getAppPreferences();

		// Replaces the whole strings-version map rather than merging into it.
		appPreferences.setStringsVersion(detailsMap);
		savePreferences(appPreferences);
	}


	public void setThemenumber(int count ){

		AppPreferences appPreferences= container.getAppPreferences();

		appPreferences.setThemenumber(count);
		savePreferences(appPreferences);
	}


	public void putTourneyFilter(String type, TourneyFilterModel tourneyFilterModel){

		AppPreferences appPreferences= container.getAppPreferences();

		// Mutates the stored map in place; a filter already stored for the same type is
		// overwritten.
		appPreferences.getTourneyFilterModelHashMap().put(type, tourneyFilterModel);
		savePreferences(appPreferences);
	}


	public void setTourneyInfoAutoOpenCount(int countY ){

		AppPreferences appPreferences= container.getAppPreferences();

		appPreferences.setTourneyInfoAutoOpenCount(countY);
		savePreferences(appPreferences);
	}


	public void setTurboTourneyCounter(int countZ) {
		AppPreferences appPreferences= container.getAppPreferences();

		appPreferences.setTurboTourneyCounter(countZ);
		savePreferences(appPreferences);
	}


	public void removeEvent(long tourneyId){

		ArrayList<HashMap<String,String>> list = getEventList();
		int i;

		for(i=0;i<list.size();i++){

			HashMap<String,String> detailMap = list.get(i);

			// Ids are compared case-insensitively against the decimal string of tourneyId; for
			// example, 42 matches an EVENT_ID of "42". Entries without an EVENT_ID key are kept.
			if(detailMap.containsKey("EVENT_ID")
					&& detailMap.get("EVENT_ID").equalsIgnoreCase(String.valueOf(tourneyId))){

				list.remove(detailMap);
				// stay on this index, the next entry has shifted into it
				i--;
			}
		}

		AppPreferences appPreferences= container.getAppPreferences();

		// The filtered list replaces the stored list as a whole.
		appPreferences.setCalendarEventsForTourneys(list);
		savePreferences(appPreferences);
	}


	public void setVideoToPlayForCarnival(String url){

		AppPreferences appPreferences = container.getAppPreferences();
		appPreferences.setVideoToPlayForCarnival(url);

		savePreferences(appPreferences);
	}


	public int getRetryCount(){

		return container.getAppPreferences().getActiveTurnToolTip();
	}

	public void setRetryCount(int count){

		AppPreferences appPreferences = container.getAppPreferences();

		appPreferences.setWrongShowAlertPopUpCount(count);
		savePreferences(appPreferences);
	}

	public AppPreferences getAppPreferences(){

		String json;
		AppPreferences appPreferences;
		Gson gson = new Gson();
		AppPreferences preferences = new AppPreferences();
		json = gson.toJson(preferences);
		// Reads disk, not the container. The default JSON comes from serializing a new
		// AppPreferences, so a missing key yields a default-valued object instead of null.
		// Malformed stored JSON makes Gson throw.
		appPreferences =gson.fromJson(sharedpreferences.getString(APP_PREFRENCES,json),AppPreferences.class);

		return appPreferences;
	}

	public void incrementLaunchCount(){

		AppPreferences appPreferences = container.getAppPreferences();
		int count = appPreferences.getActiveTurnToolTip();

		count = count + 1;

		appPreferences.setActiveTurnToolTip(count);
		savePreferences(appPreferences);
	}


	public int getSessionCount() {

		return container.getAppPreferences().getBonusTimeCount();
	}

	/**
	 * Synchronized on this instance, so concurrent saves run one at a time. Each save replaces the
	 * entire stored JSON, so the last call wins. apply() writes to disk asynchronously.
	 */
	public  synchronized void savePreferences(AppPreferences appPreferences){

		Gson gson = new Gson();
		String json = gson.toJson(appPreferences);

		editor.putString(APP_PREFRENCES,json);
		editor.apply();
	}
	public ArrayList<HashMap<String, String>> getEventList() {

		// Returns the list held by the container's preferences. addEvent and removeEvent change it
		// and then save.
		return container.getAppPreferences().getCalendarEventsForTourneys();
	}


	public void incrementRetryCount(){

		AppPreferences appPreferences = container.getAppPreferences();
		int count = appPreferences.getBgFtueStep2count();

		count = count + 1;

		appPreferences.setBgFtueStep2count(count);
		savePreferences(appPreferences);
	}

	public HashMap<String,HashMap<String,String> > getDetailMap(){

		return container.getAppPreferences().getChangedStringsDataHM();
	}


	public void incrementBgFtueStep3count(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getBgFtueStep3count();
		count++;

		appPreferences.setBgFtueStep3count(count);
		savePreferences(appPreferences);
	}


	public int getCheckListIconCount(){

		return container.getAppPreferences().getCheckListIconCount();
	}


	public void incrementCheckListIconCount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getCheckListIconCount();
		count++;

		appPreferences.setCheckListIconCount(count);

		savePreferences(appPreferences);
	}


	public ArrayList<String> getDeviceDetailsChangedInfo(){

		return container.getAppPreferences().getDeviceDetailsChangedInfo();
	}


	public void setDeviceDetailsChangedInfo(ArrayList<String> list){

		AppPreferences appPreferences = container.getAppPreferences();


		// Replaces the stored list; the object is not saved until the next line runs.
		appPreferences.setDeviceDetailsChangedInfo(list);
		savePreferences(appPreferences);
	}






	public int getDisCardCTACount(){

		return container.getAppPreferences().getDisCardCTACount();
	}


	public void incrementDisCardCTACount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getDisCardCTACount();
		count++;

		appPreferences.setDisCardCTACount(count);
		savePreferences(appPreferences);
	}

	public int getDisCardMessageCount(){

		return container.getAppPreferences().getDisCardMessageCount();
	}


	public void incrementDiscardExecutedCount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getDiscardExecutedCount();
		count++;

		appPreferences.setDiscardExecutedCount(count);
		savePreferences(appPreferences);
	}


	public int getGroupButtonHighlightCount(){

		return container.getAppPreferences().getGroupButtonHighlightCount();
	}


	public void incrementDisCardMessageCount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getDisCardMessageCount();
		count++;

		appPreferences.setDisCardMessageCount(count);
		savePreferences(appPreferences);
	}

	public void setGameSound(boolean BtoSet){

		AppPreferences appPreferences= container.getAppPreferences();

		appPreferences.setGameSound(BtoSet);
		savePreferences(appPreferences);
	}


	public ArrayList<Pair<String, Integer>> getLrVideoAssetsList(){

		 return container.getAppPreferences().getLrVideoAssetsList();
	}


	public void setGameVibration(boolean BtoSet){

		AppPreferences appPreferences= container.getAppPreferences();

		appPreferences.setGameVibration(BtoSet);
		savePreferences(appPreferences);
	}


	public String getLastKnownOldSessionID(){


		return container.getAppPreferences().getLastKnownOldSessionID();
	}


	public void incrementGroupButtonHighlightCount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getGroupButtonHighlightCount();
		count++;

		appPreferences.setGroupButtonHighlightCount(count);
		savePreferences(appPreferences);
	}


	public String getLastKnownSessionID(){

		return container.getAppPreferences().getLastKnownSessionID();
	}


	public void setLrVideoAssetsList(ArrayList<Pair<String, Integer>> callBacksList){

		AppPreferences appPreferences = container.getAppPreferences();

		appPreferences.setLrVideoAssetsList(callBacksList);
		savePreferences(appPreferences);

	}


	/** The day (yyyyMMdd) the player last chose "Later" on the optional upgrade prompt; "" when none. */
	public String getUpgradeLaterDate(){
		// Stored under its own key outside the AppPreferences JSON, so savePreferences never
		// overwrites it.
		return sharedpreferences.getString("upgradeLaterDate", "");
	}

	public void setUpgradeLaterDate(String date){
		// Bypasses savePreferences and writes the key directly; apply() persists it
		// asynchronously.
		editor.putString("upgradeLaterDate", date);
		editor.apply();
	}

	/** The app version the player postponed with "Later"; "" when none. */
	public String getUpgradeLaterVersion(){
		return sharedpreferences.getString("upgradeLaterVersion", "");
	}

	public void setUpgradeLaterVersion(String version){
		// Stored beside the date, also outside the JSON, and persisted the same way.
		editor.putString("upgradeLaterVersion", version);
		editor.apply();
	}

	/** LobbyUtils.shouldShowDailyPrompt reads the "Later" date under this name. */
	public String getLastPopupDate(){
		return getUpgradeLaterDate();
	}

	/** LobbyUtils.shouldShowDailyPrompt reads the postponed version under this name. */
	public String getLastPopupId(){
		return getUpgradeLaterVersion();
	}

	public String getLastLaunchDate(){

		AppPreferences appPreferences =  container.getAppPreferences();


		return appPreferences.getLastLaunchDate();
	}


	public void setLastLaunchDate(String launchTime){

		AppPreferences appPreferences = container.getAppPreferences();

		// Stored inside the AppPreferences JSON, unlike the upgrade "Later" values.
		appPreferences.setLastLaunchDate(launchTime);
		savePreferences(appPreferences);
	}


	public int getMissedTurnsFTUECount(){

		return container.getAppPreferences().getMissedTurnsFTUECount();
	}


	public void incrementMissedTurnsFTUECount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getMissedTurnsFTUECount();
		count++;

		appPreferences.setMissedTurnsFTUECount(count);
		savePreferences(appPreferences);
	}


	public int getPickCardAnimationCount(){

		return container.getAppPreferences().getPickCardAnimationCount();
	}


	public void incrementPickCardAnimationCount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getPickCardAnimationCount();
		count++;

		appPreferences.setPickCardAnimationCount(count);
		savePreferences(appPreferences);
	}


	public int getPickCardGlowCount() {

		return container.getAppPreferences().getPickCardGlowCount();
	}


	public void incrementPickCardGlowCount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getPickCardGlowCount();
		count++;

		appPreferences.setPickCardGlowCount(count);
		savePreferences(appPreferences);
	}

	public int getPlayerProfileClickCount(){

		return container.getAppPreferences().getPlayerProfileClickCount();
	}


	public void incrementPlayerProfileClickCount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getPlayerProfileClickCount();
		count++;

		appPreferences.setPlayerProfileClickCount(count);
		savePreferences(appPreferences);
	}


	public int getPlayerProfileFTUECount(){

		return container.getAppPreferences().getPlayerProfileFTUECount();
	}


	public void incrementPlayerProfileFTUECount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getPlayerProfileFTUECount();
		count++;

		appPreferences.setPlayerProfileFTUECount(count);
		savePreferences(appPreferences);
	}


	public String getServerVersion(){

		return container.getAppPreferences().getServerVersion();
	}


	public void markPlayerProfileFeedbackGiven(){

		AppPreferences appPreferences= container.getAppPreferences();

		// A one-way flag: no method here clears it.
		appPreferences.setIsPlayerProfileFeedbackGiven(true);
		savePreferences(appPreferences);
	}


	public int getShowButtonHighlightCount(){

		return container.getAppPreferences().getShowButtonHighlightCount();
	}


	public void incrementRummyGameStartCfsCount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getRummyGameStartCfsCount();
		count++;

		appPreferences.setRummyGameStartCfsCount(count);
		savePreferences(appPreferences);
	}


	public int getShowOwnJokerToolTipCount(){

		return container.getAppPreferences().getShowOwnJokerToolTipCount();
	}


	public void setServerVersion(String serverVersion){

		AppPreferences appPreferences = container.getAppPreferences();

		appPreferences.setServerVersion(serverVersion);
		savePreferences(appPreferences);
	}


	public HashMap<String,String> getStringsVersion(){

		return container.getAppPreferences().getStringsVersion();
	}


	public void markShowAvailableNudgeShown(){

		AppPreferences appPreferences= container.getAppPreferences();

		appPreferences.setShowAvailableNudgeShown(true);
		// A one-way flag: no method here clears it.
		savePreferences(appPreferences);
	}


	public int getSubmitButtonHighlightCount(){

		return container.getAppPreferences().getSubmitButtonHighlightCount();
	}


	public void incrementShowButtonHighlightCount(){

		AppPreferences appPreferences = container.getAppPreferences();

		int count = appPreferences.getShowButtonHighlightCount();
		count++;

		// Same read, add 1, set and save pattern as the other counters.
		appPreferences.setShowButtonHighlightCount(count);
		savePreferences(appPreferences);

	}
}
