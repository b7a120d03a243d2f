/*
 * Process-wide store for login and session values, kept in one private SharedPreferences file.
 * Most values live in a single PreferenceModel serialized with Gson under prefKey. Each model
 * setter reads the whole model, changes one field and writes it all back with apply, and each
 * model getter deserializes the model again. The user id, logged-in flag, saved mobile, location
 * permissions, screen name and a second refreshToken are plain keys beside it. getInstance creates
 * the one instance lazily and needs GamesApplication.appContext; if opening the file throws, the
 * error is logged and preferences stays null.
 */
package com.a23.games.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.games.GamesApplication;
import com.a23.games.common.AppHelper;
import com.google.gson.Gson;

public class PreferenceHelper {

	public static PreferenceHelper instance;
	public SharedPreferences preferences;
	/**
	 * One editor shared by the plain-key writers; each of them commits or applies right after its
	 * put.
	 */
	public SharedPreferences.Editor editor;
	/**
	 * Name of the SharedPreferences file that holds every value in this class.
	 */
	public final String dataPrefsName = "A23_Games_APP_DATA";
	/**
	 * Key under which the whole PreferenceModel is stored as one JSON string.
	 */
	public final String prefKey = "A23_Games_APP_PREF";
	public String logTag = getClass().getSimpleName();

	public PreferenceHelper() {
		try {
			preferences = GamesApplication.appContext.getSharedPreferences(dataPrefsName, Context.MODE_PRIVATE);
			editor = preferences.edit();
		} catch (Exception e) {
			AppHelper.getInstance().logException(null, e);
		}
	}

	public static PreferenceHelper getInstance() {
		if (instance == null) {
			synchronized (PreferenceHelper.class) {
				// The null check is repeated inside the class lock, so a thread that waited for
				// the lock does not build a second instance.
				instance = (instance == null) ? new PreferenceHelper() : instance;
			}
		}
		return instance;
	}

	public void setUserName(String userName) {
		// Like every model setter, this reads the stored model, sets one field and saves the whole
		// model through the singleton.
		PreferenceModel preferenceModel = readModel();
		preferenceModel.setUserName(userName);
		getInstance().saveModel(preferenceModel);
	}

	public void setRememberMe(boolean rememberMe) {
		PreferenceModel preferenceModel = readModel();
		preferenceModel.setRememberMe(rememberMe);
		getInstance().saveModel(preferenceModel);
	}

	/**
	 * {@link PreferenceHelper#saveScreenName(String)}
	 * should be synchronized with similar objects
	 */
	public final Object lock = new Object();

	/** The logged-in player's user id. */
	public void setUserId(String userId) {
		// commit writes to disk synchronously before returning, unlike the apply used for the
		// model.
		editor.putString("userId", userId).commit();
	}

	public String getUserId() {
		// Returns an empty string when no id was saved.
		return preferences.getString("userId", "");
	}

	/** The mobile number remembered for the login screen, or null when none was saved. */
	public String getSavedMobile() {
		return preferences.getString("savedMobile", null);
	}

	/** "true" while a player is logged in, "false" after logout. */
	public void setLoggedIn(String loggedIn) {
		editor.putString("loggedIn", loggedIn).commit();
	}

	public void saveLocationPermission(int position, String value) {
		// Each position gets its own key; for example, position 3 is stored under
		// isAllowLocation3.
		editor.putString("isAllowLocation" + position, value).commit();
	}

	public void saveRefreshToken(String refreshToken) {
		// Writes the plain refreshToken key that getRefreshTokenOrDefault reads, whereas
		// setRefreshToken and getRefreshToken use the model's field.
		synchronized (lock) {
			editor.putString("refreshToken", refreshToken).apply();
		}
	}

	public String getRefreshTokenOrDefault() {
		// Returns the string false when the key is absent.
		return preferences.getString("refreshToken", "false");
	}

	public String getA23Token() {
		return readModel().getA23Token();
	}

	public PreferenceModel readModel() {
		PreferenceModel object = new PreferenceModel();
		Gson gson = new Gson();
		String json = gson.toJson(object);
		// When nothing is stored, the default is a freshly serialized PreferenceModel, so the
		// result carries the model's field defaults instead of being null. Fields missing from
		// stored JSON also keep their initializers, because Gson builds the object through its
		// no-argument constructor.
		object = gson.fromJson(preferences.getString(prefKey, json), PreferenceModel.class);
		AppHelper.getInstance().logDebug("PREFS", "preference model read");
		return object;
	}

	public String getSessionData() {
		return readModel().getSessionData();
	}

	public String getDisplayName() {
		return readModel().getDisplayName();
	}

	public String getLastLaunchDate() {
		return readModel().getLastLaunchDate();
	}

	public String getLastLoginType() {
		return readModel().getLastLoginType();
	}

	public String getPassword() {
		return readModel().getPassword();
	}

	public String getRefreshToken() {
		return readModel().getRefreshToken();
	}

	public String getScreenName() {
		// The screen name is a plain key, not part of the model, and reads as empty when unset.
		return preferences.getString("screenName", "");
	}

	public String getServerVersion() {
		return readModel().getServerVersion();
	}

	public String getToken() {
		return readModel().getToken();
	}

	public String getUserName() {
		return readModel().getUserName();
	}

	public boolean isRememberMe() {
		return readModel().isRememberMe();
	}

	public void setA23Token(String a23Token) {
		PreferenceModel preferenceModel = readModel();
		preferenceModel.setA23Token(a23Token);
		getInstance().saveModel(preferenceModel);
	}

	public void saveModel(PreferenceModel model) {
		// Uses its own editor and apply: the in-memory preferences change at once, and the disk
		// write happens in the background.
		SharedPreferences.Editor prefsEditor = preferences.edit();
		Gson gson = new Gson();
		String json = gson.toJson(model);
		prefsEditor.putString(prefKey, json);
		prefsEditor.apply();
	}

	public void setSessionData(String session) {
		PreferenceModel preferenceModel = readModel();
		preferenceModel.setSessionData(session);
		getInstance().saveModel(preferenceModel);
	}

	public void setDisplayName(String displayName) {
		PreferenceModel model = readModel();
		model.setDisplayName(displayName);
		getInstance().saveModel(model);
	}

	public void setLastLaunchDate(String date) {
		PreferenceModel model = readModel();
		model.setLastLaunchDate(date);
		getInstance().saveModel(model);
	}

	public void setLastLoginType(String loginType) {
		PreferenceModel model = readModel();
		model.setLastLoginType(loginType);
		getInstance().saveModel(model);
	}

	public void setPassword(String password) {
		PreferenceModel model = readModel();
		model.setPassword(password);
		getInstance().saveModel(model);
	}

	public void setRefreshToken(String refreshToken) {
		PreferenceModel model = readModel();
		model.setRefreshToken(refreshToken);
		getInstance().saveModel(model);
	}

	public void saveScreenName(String screenName) {
		// Guarded by the same lock as saveRefreshToken.
		synchronized (lock) {
			editor.putString("screenName", screenName).apply();
		}
	}

	public void setServerVersion(String serverVersion) {
		PreferenceModel model = readModel();
		model.setServerVersion(serverVersion);
		getInstance().saveModel(model);
	}

	public void setToken(String token) {
		PreferenceModel model = readModel();
		model.setToken(token);
		getInstance().saveModel(model);
	}

}
