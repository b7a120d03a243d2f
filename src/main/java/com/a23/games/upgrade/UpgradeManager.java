/*
 * Fetches a version-details JSON body over HTTP with Volley, caches the raw body in
 * AppDataContainer and parses it with Gson into a PlatformVersionDetailsModel, which is stored
 * under the trigger screen it was requested for. checkUpgrade is the entry point. It reuses the
 * cached body when the requested address matches the last one fetched; otherwise it queues a GET
 * whose success and error listeners both reach handleUpgradeResponse through
 * dispatchUpgradeResult. An empty body, from a network error or a failed parse, takes a fallback
 * branch that may start auto-login and closes the progress dialog. Only parsed bodies reach
 * VersionUpdateHelper's version validation.
 */
package com.a23.games.upgrade;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.example.games.GamesApplication;
import com.a23.games.Utils.LoginUtils;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.preferences.PreferenceHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Process-wide singleton; every caller shares one manager, so the cached body lives in
 * AppDataContainer and only the address it was fetched from is held in this object.
 */
public class UpgradeManager {
	public static UpgradeManager instance;
	public String logTag = getClass().getSimpleName();
	/**
	 * Address whose body is cached in AppDataContainer; it is set only in the success listener, so
	 * a failed request leaves the earlier address in place.
	 */
	private String cachedRequestUrl;

	/**
	 * The outer null test skips the lock once the manager exists; the inner test stops two threads
	 * that both saw null from each creating a manager.
	 */
	public static UpgradeManager getInstance() {
		if (instance == null) {
			synchronized (UpgradeManager.class) {
				if (instance == null) {
					instance = new UpgradeManager();
				}
			}
		}
		return instance;
	}

	/**
	 * A null context returns at once and no handler runs. url is both the request address and the
	 * cache key, and any exception while building or queueing the request is printed and
	 * swallowed, leaving the caller with no result.
	 */
	public void checkUpgrade(final Context context, final String origin, final String url, final String triggerScreen) {
		if(context == null) {
			return;
		}

		try {
			String upgradeUrl = AppDataContainer.getInstance().getUpgradeUrl();
			AppHelper.getInstance().logDebug(logTag, "decodeUpgradeURL():" + upgradeUrl);
			// A cached body from an earlier fetch of the same address is reused, so repeated checks
			// of that address hit the network once until the cached value is cleared.
			if (!TextUtils.isEmpty(upgradeUrl) && TextUtils.equals(url, cachedRequestUrl)) {
				handleUpgradeResponse(context, upgradeUrl, triggerScreen, origin);
			} else {
				StringRequest request = new StringRequest(com.android.volley.Request.Method.GET, url,
						new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								// The raw body is cached before parsing, so a malformed body is
								// also cached until parsing fails and clears it.
								AppDataContainer.getInstance().setUpgradeUrl(response);
								cachedRequestUrl = url;
								dispatchUpgradeResult(UpgradeManager.this, context, response, triggerScreen, origin);
							}
						}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A failed request is passed on as an empty body, so it takes the same
						// fallback path as a body that could not be parsed.
						dispatchUpgradeResult(UpgradeManager.this, context, "", triggerScreen, origin);
					}
				});

				// The request runs asynchronously, so the result arrives later through one of the
				// two listeners above, not before this method returns.
				GamesApplication.getInstance().addToRequestQueue(request);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Non-empty bodies are parsed and stored; null or empty ones take the fallback branch.
	 * Example: a body that throws while parsing, or parses to null and throws at isEnableShield,
	 * clears the cache and calls this method again with "", which goes to the else branch, so the
	 * recursion is only one level deep.
	 */
	public final void handleUpgradeResponse(Context context, String response, String triggerScreen, String origin) {
		AppHelper.getInstance().logDebug(logTag, "decodeUpgradeURL():" + response);

		// Only the empty-body branch uses this value, and only whether it equals "true", ignoring
		// case, matters.
		String isfirstLogin = PreferenceHelper.getInstance().getRefreshTokenOrDefault();

		if (response != null && !response.isEmpty()) {
			try {
				AppHelper.getInstance().logDebug(logTag, "checkfor decode url response of upgrader" + response);
				HashMap<String, PlatformVersionDetailsModel> versionDetailsMap = AppDataContainer.getInstance().getVersionDetailsMap();
				Gson gson = new Gson();
				PlatformVersionDetailsModel currentVersionDetails = gson.fromJson(response, PlatformVersionDetailsModel.class);
				AppDataContainer.getInstance().setShieldFlag(currentVersionDetails.isEnableShield() + "");
				// Putting the details under triggerScreen and saving the map means a later check
				// from the same screen replaces the earlier entry.
				versionDetailsMap.put(triggerScreen, currentVersionDetails);
				AppDataContainer.getInstance().saveVersionDetailsMap(versionDetailsMap);
				// Other trigger screens only record the details and shield flag; they get no
				// version validation.
				if ("login".equalsIgnoreCase(triggerScreen) || "menuclick".equalsIgnoreCase(triggerScreen)) {
					VersionUpdateHelper.getInstance().validateVersionCheck(context, origin, currentVersionDetails, triggerScreen);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Clearing the cache stops the next checkUpgrade for the same address from reusing
				// a body that cannot be parsed.
				AppDataContainer.getInstance().setUpgradeUrl("");
				handleUpgradeResponse(context, "", triggerScreen, origin);
			}
		} else {
			if ("true".equalsIgnoreCase(isfirstLogin) && "login".equalsIgnoreCase(triggerScreen)) {
				// The cast needs context to be an Activity here; a forced version check is flagged
				// after auto-login is started.
				LoginUtils.getInstance().autoLogin((Activity) context, "versionCheck");
				AppDataContainer.getInstance().setForceVersionCheck(true);
			}
			if ("login".equalsIgnoreCase(triggerScreen) || "menuclick".equalsIgnoreCase(triggerScreen)) {
				// Closes the progress dialog for the same two screens that would otherwise have
				// gone on to validateVersionCheck.
				VersionUpdateHelper.getInstance().stopProgressDialog2();
			}
		}
	}

	/**
	 * Static bridge used by the Volley listeners; it only forwards to handleUpgradeResponse on the
	 * given manager.
	 */
	public static void dispatchUpgradeResult(UpgradeManager manager, Context context, String response, String triggerScreen, String origin) {
		manager.handleUpgradeResponse(context, response, triggerScreen, origin);
	}

}
