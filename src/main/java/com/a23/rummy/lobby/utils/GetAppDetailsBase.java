/*
 * Downloads a JSON array of app descriptors with Volley, checks each entry against the activities
 * on the device, and reports the comma-joined names of the installed ones as a sampling update.
 * fetchCrossAppData makes a new request queue on each call and stops it in whichever listener
 * fires, so each queue serves a single request. resolveInstalledAppName is the check that the
 * response loop runs for each entry. It returns an empty string for an app that is not installed
 * or for any failure, and the loop skips empty results.
 */
package com.a23.rummy.lobby.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.a23.games.common.AppHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.app.games.communication.CommunicationHandler;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAppDetailsBase {

    /**
     * Returns appName only when some activity in packageName can handle a VIEW intent for the
     * appSchema URI. Otherwise it returns an empty string, and a schema that fails to parse or any
     * thrown exception also gives the empty string.
     */
    public final String resolveInstalledAppName(String packageName, String appSchema, String appName, Context context) {
        String appNameResolved = "";
        try {
            Uri uri = Uri.parse(appSchema);
            Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
            appIntent.setPackage(packageName);

            // If there is a handler that supports the schema, URI combination, the app is installed.
            if (appIntent.resolveActivity(context.getPackageManager()) != null) {
                appNameResolved = appName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appNameResolved;
    }

    public void fetchCrossAppData(final Context context, String appDetailsUrl) {
        try {
            // Each call gets its own queue, and both listeners below call stop on it after their
            // one response.
            final RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(new JsonArrayRequest(Request.Method.GET, appDetailsUrl,
                    null, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    requestQueue.stop();
                    try {
                        AppHelper.getInstance().logDebug("crossAppData", "response" + response);
                        StringBuilder appName = new StringBuilder();

                        for (int index = 0; index < response.length(); index++) {
                            try {
                                // A missing key or an entry that is not an object throws
                                // JSONException. This skips only that entry, and the loop goes on
                                // with the next index.
                                JSONObject jsonObject = response.getJSONObject(index);
                                if (jsonObject != null) {
                                    String appNameResolved = resolveInstalledAppName(
                                            jsonObject.get("AppPackageName").toString(),
                                            jsonObject.get("AppSchema").toString(),
                                            jsonObject.get("AppName").toString(), context);
                                    if (!"".equalsIgnoreCase(appNameResolved)) {
                                        appName.append(appNameResolved + ",");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The regex removes the single trailing comma, so "A,B," becomes "A,B".
                        // When no app was found installed the result is empty, and nothing is
                        // logged to the sampling group or sent.
                        String crossApps = appName.toString().replaceAll(",$", "");
                        AppHelper.getInstance().logDebug("crossAppData", "Available Apps: " + crossApps);
                        if (null != crossApps && !"".equalsIgnoreCase(crossApps)) {
                            MLTLoggerHelper.INSTANCE.logSamplingGroup(crossApps);
                            CommunicationHandler.getInstance().sendSamplingUpdate(crossApps);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestQueue.stop();
                    if (error != null){
                        // On failure only the error is logged, and no sampling update is sent.
                        MLTLoggerHelper.INSTANCE.logFetchInstalledAppsError("Error:" + error + "..Message:" + error.getMessage());
                    }
                }
            }));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
