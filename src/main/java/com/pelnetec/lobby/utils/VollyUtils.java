/*
 * Sends HTTP requests through the app's shared Volley queue and routes each JSON reply either to a
 * caller-supplied ResultCallback or to the handler registered under the request's task name in the
 * application container. sendRequest handles JSON-object replies and sendJsonArrayRequest
 * JSON-array replies. Both wrap the reply text in a VolleyCommand, flag failures with setError,
 * and add a bearer token header read from ConfigRummy when Volley performs the request.
 * getAchievements and fetchRummySchoolData build URLs from UserSession and pass fixed task names
 * so the matching handlers receive the results. The class is used as a lazily created singleton.
 */
package com.pelnetec.lobby.utils;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.a23.common.UserSession;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rensalia.models.ResultCallback;
import com.pelnetec.commands.VolleyCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VollyUtils {
    /**
     * Simple class name, used as the tag for the errors this class logs through DisplayUtils.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile VollyUtils instance;

    /**
     * Double-checked locking: the unsynchronized null test keeps later calls lock-free, and the
     * second test inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static VollyUtils getInstance() {
        if (instance == null) {
            synchronized (VollyUtils.class) {
                instance = instance != null ? instance : new VollyUtils();
            }
        }
        return instance;
    }

    /** Cancels every request still queued or running on the app's Volley queue. */
    public void cancelAllRequests() {
        ConfigRummy.getInstance().getRequestQueue().cancelAll(request -> true);
    }


    /**
     * Queues one JSON request. Only a JSONObject obj becomes the request body; other values such
     * as a String are sent with no body and are kept only to be logged and echoed to handlers.
     * With apiCallback set, the raw reply or error text goes to it and no task handler is
     * consulted; otherwise the handler registered under task receives a VolleyCommand. requestType
     * is the Volley method code, and getAchievements passes 0.
     */
    public final void sendRequest(int requestType, String url, final String task, final Object obj, final boolean isNeedRetry, final ResultCallback apiCallback) {

        JSONObject jsonObject = null;
        if (obj instanceof JSONObject) jsonObject = (JSONObject) obj;
        try {
            // The null branch avoids calling toString on a missing body. Any exception while
            // building the log line is printed and does not stop the send.
            if (obj != null)
                CommonMethods.log("Sending message to Web server : URL : " + url + " | task : " + task + " | obejct : " + obj.toString() + " | isNeedToRetry : " + isNeedRetry);
            else
                CommonMethods.log("Sending message to Web server : URL : " + url + " | task : " + task + " | obejct : " + obj + " | isNeedToRetry : " + isNeedRetry);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(requestType, url, jsonObject
                , new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(final JSONObject response) {
                if (apiCallback != null) {
                    apiCallback.onSuccess(response.toString());
                } else {
                    // The handler is looked up by the task string each time a reply arrives, so a
                    // task with no registered handler only logs an error and the reply is dropped.
                    HandlerInt handler = ApplicationContext.getInstance().getAbstractContainer().getHandler(task);
                    try {
                        CommonMethods.log("Response from Web server : " + response.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (handler != null) {
                        Command command = new VolleyCommand();
                        command.setData(response.toString());
                        //send request data along with response for these tasks
                        if (obj instanceof String && (task.equalsIgnoreCase("achievementsplayerclick") || task.equalsIgnoreCase("fff_sets_data_handler"))) {
                            // For these two tasks the handler gets the original String payload and
                            // the reply joined by '#', so it can split them apart. Any other obj
                            // type leaves the plain reply.
                            command.setData(obj + "#" + response.toString());
                        }

                        handler.handle(command);
                    } else {
                        DisplayUtils.getInstance().logError(TAG, "handlerInt not found : " + task);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // A callback takes the failure text and the method stops here, so neither the
                // error log nor any handler sees it.
                if (apiCallback != null) {
                    apiCallback.onFailure(error.toString());
                    return;
                }
                DisplayUtils.getInstance().logError(TAG, "#response from server for " + task + "  with error :" + error);
                HandlerInt handler = ApplicationContext.getInstance().getAbstractContainer().getHandler(task);
                if (handler != null) {
                    VolleyCommand command = new VolleyCommand();
                    // The error flag lets the shared handler tell a failure from a reply, since
                    // both carry text in the data field.
                    command.setError(true);
                    command.setData(error.getMessage());
                    if (obj instanceof String && (task.equalsIgnoreCase("fff_sets_data_handler"))) {
                        command.setData(obj + "#" + obj.toString());
                    }
                    handler.handle(command);
                }
            }
        }) {
            // Volley calls this when it performs the request, so the token is read then rather
            // than when sendRequest ran. With no token the request carries no Authorization
            // header.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // The Authorization header is sent only when a stored auth token is present.
                String token = ConfigRummy.getInstance().getRummyModel().getAuthToken();
                if (token != null) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };

        // With retry, the policy is a 5000 ms timeout, one retry and a backoff multiplier of 1, so
        // the second attempt also waits 5000 ms.
        if (isNeedRetry) {

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
            ConfigRummy.getInstance().addToRequestQueue(jsonObjectRequest);
        } else {
            // A negative retry count leaves no retry attempt, so a timeout or failure goes
            // straight to the error listener.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));

            ConfigRummy.getInstance().addToRequestQueue(jsonObjectRequest);
        }
    }

    /**
     * Same handler routing as sendRequest, without the callback option, for endpoints whose reply
     * is a JSON array. The request is issued with method code 0 and a null body.
     */
    public final void sendJsonArrayRequest(int requestType, String url, final String task, final Object obj, final boolean isNeedRetry) {

        JSONArray rankBasedArray = null;
        JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(0, url, rankBasedArray
                , new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(final JSONArray response) {
                HandlerInt handler = ApplicationContext.getInstance().getAbstractContainer().getHandler(task);
                if (handler != null) {
                    Command command = new VolleyCommand();
                    command.setData(response.toString());
                    //send request data along with response for "rummyschool" task
                    if (obj instanceof String && (task.equalsIgnoreCase("rummyschool"))) {
                        // fetchRummySchoolData passes a null obj, so that call hands the handler
                        // the plain reply.
                        command.setData(obj + "#" + response.toString());
                    }

                    handler.handle(command);
                } else {
                    DisplayUtils.getInstance().logError(TAG, "handlerInt not found : " + task);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                CommonMethods.log("rsuserdata_error.." + error);
                DisplayUtils.getInstance().logError(TAG, "#response from server for " + task + "  with error :" + error);
                HandlerInt handler = ApplicationContext.getInstance().getAbstractContainer().getHandler(task);
                if (handler != null) {
                    // Unlike sendRequest, the error data here is only the error message and is
                    // never combined with obj.
                    VolleyCommand command = new VolleyCommand();
                    command.setError(true);
                    command.setData(error.getMessage());
                    handler.handle(command);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                String token = ConfigRummy.getInstance().getRummyModel().getAuthToken();
                if (token != null) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };

            ConfigRummy.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Builds the URL by joining UserSession's user name, a fixed path and the user id, then sends
     * a request with retry whose reply goes to the fff_sets_data_handler handler. If the table
     * data is a String, that handler receives it joined to the reply with '#'.
     */
    public void getAchievements(Table table) {
        String baseUrl = UserSession.INSTANCE.getUserId();
        String achievementUrl=UserSession.INSTANCE.getUserName()+"RSA/FFF/acsId="+baseUrl;

        DisplayUtils.getInstance().logError(TAG, "##Achievements url" + achievementUrl);
        sendRequest(0, achievementUrl, "fff_sets_data_handler", table.getTableData(), true, null);
    }

    /**
     * Builds the path from the user name, the player's user code held in the container and the
     * user id, then requests a JSON array for the rummyschool handler with no payload.
     */
    public void fetchRummySchoolData(){
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        String userDetails=UserSession.INSTANCE.getUserName()+"RSA/UserDetails/Version1/"+applicationContainer.getPlayer().getpUserCode()+"/"+UserSession.INSTANCE.getUserId();
        CommonMethods.log("rsuserData"+userDetails+"..."+UserSession.INSTANCE.getUserName());
        sendJsonArrayRequest(0,userDetails, "rummyschool",null,true);
    }
}
