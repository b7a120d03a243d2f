/*
 * Parses a campaign JSON string and decides, from the current activity's class name and the
 * payload's location and priority, whether to show a full-screen dialog or a bottom sheet, store a
 * session flag, or skip it. Outcomes are reported through a listener built per call, which adds
 * the event name and raw JSON to the data and passes it to MLTLoggerHelper. The current activity
 * comes from GamesApplication, and the bottom sheet is kept in AppDataContainer so a later call
 * can dismiss it first. Failures are caught and reported as rstsException instead of being thrown.
 */
package com.a23.games.rsts;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.example.games.GamesApplication;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.MLTLoggerHelper;
import com.games.dialogs.RealTimeCommunicationDialog;
import com.games.dialogs.RstsBottomSheetDialog;
import com.a23.games.preferences.PreferenceHelper;
import com.google.gson.Gson;

import java.util.HashMap;

public class RSTSUtils
{
    private String tag = "RSTSUtils";

    /**
     * Branches are tested in order and the first match wins; screen-name tests are lowercase
     * substring checks, while location and priority compare ignoring case. Example: class
     * LobbyActivity, location lobby, priority high and templateType templatetwo take the first
     * branch and show a bottom sheet. A combination that matches no branch shows nothing and sends
     * no event.
     */
    public void showRsts(String strJsondata)
    {
        // Captures strJsondata, so every event logged from this call carries the payload that
        // produced it.
        RSTSEventListener mListener = new RSTSEventListener()
        {
            @Override
            public void onEvent(String eventName, HashMap<String, String> dataObj) {
                try {
                    AppHelper.getInstance().logDebug(tag, "RSTSEventListener().onEvent():"+ eventName+" , dataObj:"+dataObj);
                    // Writes into the caller's map, so the map passed in is modified and an
                    // existing eventName key is overwritten.
                    dataObj.put("eventName",eventName);
                    dataObj.put("rstsJsonData",strJsondata);
                    MLTLoggerHelper.INSTANCE.logRstsEvent(dataObj);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        };

        try {
            // Dismisses a bottom sheet left from an earlier campaign before this one is evaluated.
            if(AppDataContainer.getInstance().getBottomSheet() != null)
            AppDataContainer.getInstance().getBottomSheet().dismiss();

            // A simple name such as LobbyActivity drives the lobby and game substring checks
            // below; a null currentActivity throws here and ends in the outer catch.
            String currentScreenName = GamesApplication.getInstance().currentActivity.getClass().getSimpleName();

        // If the JSON has no metadata object, getMetadata returns null and the next line throws,
        // which the outer catch reports.
        RSTSData rstsData = new Gson().fromJson(strJsondata, RSTSData.class);

        String screenLocation = rstsData.getMetadata().getLocation();
        String screenPriority = rstsData.getMetadata().getPriority();

        // High-priority lobby campaign while a lobby screen is in front: templateone becomes a
        // full-screen dialog, templatetwo a bottom sheet, and any other template type shows and
        // reports nothing.
        if (currentScreenName.toLowerCase().contains("lobby") && "lobby".equalsIgnoreCase(screenLocation)
                    && "high".equalsIgnoreCase(screenPriority)) {
                AppHelper.getInstance().logDebug(tag, "rtc :: if");

                if ("templateone".equalsIgnoreCase(rstsData.getTemplate().getTemplateType())) {
                    // No RstsFlowShown event is sent on this path.
                    AppDataContainer.getInstance().showDialog(new RealTimeCommunicationDialog(GamesApplication.getInstance().currentActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen, strJsondata,mListener));
                }
                else if ("templatetwo".equalsIgnoreCase(rstsData.getTemplate().getTemplateType())) {
                // Failures while creating or showing the sheet are reported here with the
                // exception message and do not reach the outer catch.
                try {
                    // bottom sheet
                    AppDataContainer.getInstance().setRstsBottomSheet(new RstsBottomSheetDialog(GamesApplication.getInstance().currentActivity,strJsondata,mListener));

                    // Checking if activity is of type FragmentActivity
                    FragmentActivity fragmentActivity = null;
                    // The sheet is created and stored before this check; a non-FragmentActivity
                    // has no support fragment manager to host it, so rstsException is reported and
                    // the method returns before the shown event.
                    if (GamesApplication.getInstance().currentActivity instanceof FragmentActivity) {
                        fragmentActivity = (FragmentActivity) GamesApplication.getInstance().currentActivity;
                    } else {
                        //send event not a fragment activity
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("error", "not a fragment activity");
                        hashMap.put("screenName", currentScreenName);

                        mListener.onEvent("rstsException", hashMap);
                        return;
                    }

                    // Show the bottom sheet
                    AppDataContainer.getInstance().getBottomSheet().show(fragmentActivity.getSupportFragmentManager(), "RSTSBottomSheet");

                    // send event onscreenShown
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The metadata field is read directly; a missing id puts a null value in the
                    // map, which HashMap accepts.
                    hashMap.put("campaignId", rstsData.metadata.id);
                    hashMap.put("screenName", currentScreenName);

                    mListener.onEvent("RstsFlowShown", hashMap);
                } catch (Exception ex) {
                    ex.printStackTrace();

                    HashMap<String, String> hashMap = new HashMap<>();
                    // getMessage can return null, which is stored as a null value.
                    hashMap.put("exceptionInfo",ex.getMessage());

                    mListener.onEvent("rstsException", hashMap);
                }
            }
        }else if (currentScreenName.toLowerCase().contains("lobby") && "lobby".equalsIgnoreCase(screenLocation)
                    && "low".equalsIgnoreCase(screenPriority)) {
            // Low-priority lobby campaign on a lobby screen always becomes a bottom sheet,
            // whatever the templateType.
            AppHelper.getInstance().logDebug(tag, "rtc ::1st else if");
            // Repeats the dismiss done at the start, before a new sheet replaces the stored one.
            if(AppDataContainer.getInstance().getBottomSheet() != null)
            AppDataContainer.getInstance().getBottomSheet().dismiss();

            try {
                // bottom sheet
                AppDataContainer.getInstance().setRstsBottomSheet(new RstsBottomSheetDialog(GamesApplication.getInstance().currentActivity,strJsondata,mListener));
                Activity currentActivity = GamesApplication.getInstance().currentActivity;
                // Same FragmentActivity requirement as the high-priority path, without an early
                // return because nothing follows in this branch.
                if (currentActivity instanceof FragmentActivity) {
                    AppDataContainer.getInstance().getBottomSheet().show(((FragmentActivity) currentActivity).getSupportFragmentManager(), "RSTSBottomSheet");

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("campaignId", rstsData.metadata.id);
                    hashMap.put("screenName", currentScreenName);

                    mListener.onEvent("RstsFlowShown", hashMap);
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("error", "not a fragment activity");
                    hashMap.put("screenName", currentScreenName);

                    mListener.onEvent("rstsException", hashMap);
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("exceptionInfo",ex.getMessage());

                mListener.onEvent("rstsException", hashMap);
            }

        }else if (!currentScreenName.toLowerCase().contains("lobby") && "lobby".equalsIgnoreCase(screenLocation)
                    && "high".equalsIgnoreCase(screenPriority)) {
                // High-priority lobby campaign while away from the lobby: nothing is shown and no
                // event is sent; only the session value show is stored in preferences.
                AppHelper.getInstance().logDebug(tag, "rtc ::2nd else if");

                PreferenceHelper.getInstance().setSessionData("show");

            }else if(currentScreenName.toLowerCase().contains("game") && "game".equalsIgnoreCase(screenLocation)
                && "high".equalsIgnoreCase(screenPriority)){
                // High-priority game campaign on a screen whose name contains game always becomes
                // a full-screen dialog, ignoring templateType, followed by RstsFlowShown.
                AppHelper.getInstance().logDebug(tag, "rtc ::3rd else if");

                AppDataContainer.getInstance().showDialog(new RealTimeCommunicationDialog(
                        GamesApplication.getInstance().currentActivity,
                        android.R.style.Theme_Black_NoTitleBar_Fullscreen,
                        strJsondata,mListener));

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("campaignId", rstsData.metadata.id);
                hashMap.put("screenName", currentScreenName);

                mListener.onEvent("RstsFlowShown", hashMap);


            }else if(currentScreenName.toLowerCase().contains("game") && "game".equalsIgnoreCase(screenLocation)
                && "low".equalsIgnoreCase(screenPriority)){
                // Low priority on a game screen is handled exactly like high priority.
                AppHelper.getInstance().logDebug(tag, "rtc ::4th else if");

                AppDataContainer.getInstance().showDialog(
                        new RealTimeCommunicationDialog(GamesApplication.getInstance().currentActivity,android.R.style.Theme_Black_NoTitleBar_Fullscreen, strJsondata,mListener)
                );

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("campaignId", rstsData.metadata.id);
                    hashMap.put("screenName", currentScreenName);

                    mListener.onEvent("RstsFlowShown", hashMap);

            }else if (!currentScreenName.toLowerCase().contains("game") && "game".equalsIgnoreCase(screenLocation)
                && "low".equalsIgnoreCase(screenPriority)) {
                    // A low-priority game campaign off a game screen is reported as
                    // RstsFlowNotShown with a reason; high priority off a game screen matches no
                    // branch, so nothing is shown or reported.
                    AppHelper.getInstance().logDebug(tag, "rtc ::5th else if");

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("campaignId", rstsData.metadata.id);
                    hashMap.put("screenName", currentScreenName);
                    hashMap.put("message", "low priority banner and user is not on the game table");

                    mListener.onEvent("RstsFlowNotShown", hashMap);

            }else if ("anywhere".equalsIgnoreCase(screenLocation)) {
                // Any priority reaches here, because every earlier branch requires location lobby
                // or game.
                AppHelper.getInstance().logDebug(tag, "rtc ::6th else if "+currentScreenName);

                // Names containing gamea always get the full-screen dialog, whatever the
                // templateType. Example: GameActivity lowercases to gameactivity, which contains
                // gamea; LobbyActivity does not and goes to the template choice.
                if(currentScreenName.toLowerCase().contains("gamea")) {

                        AppDataContainer.getInstance().showDialog(
                                new RealTimeCommunicationDialog(GamesApplication.getInstance().currentActivity,android.R.style.Theme_Black_NoTitleBar_Fullscreen, strJsondata,mListener)
                        );
                } else {
                    try {
                        // Neither full-screen dialog in this branch sends RstsFlowShown; only the
                        // bottom sheet path does.
                        if ("templateone".equalsIgnoreCase(rstsData.getTemplate().getTemplateType())) {
                            AppDataContainer.getInstance().showDialog(new RealTimeCommunicationDialog(GamesApplication.getInstance().currentActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen, strJsondata,mListener));
                        }
                        else if ("templatetwo".equalsIgnoreCase(rstsData.getTemplate().getTemplateType())) {
                            // bottom sheet
                            AppDataContainer.getInstance().setRstsBottomSheet(new RstsBottomSheetDialog(GamesApplication.getInstance().currentActivity,strJsondata,mListener));
                            Activity currentActivity = GamesApplication.getInstance().currentActivity;
                            if (currentActivity instanceof FragmentActivity) {
                                AppHelper.getInstance().logDebug("RSTS","Hello Welocme To Fragment>>>");
                                AppDataContainer.getInstance().getBottomSheet().show(((FragmentActivity) currentActivity).getSupportFragmentManager(), "RSTSBottomSheet");

                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("campaignId", rstsData.metadata.id);
                                hashMap.put("screenName", currentScreenName);

                                mListener.onEvent("RstsFlowShown", hashMap);
                            } else {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("error", "not a fragment activity");
                                hashMap.put("screenName", currentScreenName);

                                mListener.onEvent("rstsException", hashMap);
                            }
                        }
                    } catch (Exception ex) {
                        // Only failures inside this block are reported here; failures before it
                        // reach the outer catch.
                        ex.printStackTrace();

                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("exceptionInfo",ex.getMessage());

                        mListener.onEvent("rstsException", hashMap);
                    }
                }
            }

        } catch (Exception ex) {
            // Catches parse errors, null metadata or template outside the inner blocks, and a null
            // current activity; mListener is still usable because it is built before the try.
            ex.printStackTrace();

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("exceptionInfo",ex.getMessage());

            mListener.onEvent("rstsException", hashMap);

        }

    }



}
