/*
 * Turns a Graph "me" JSON object into an FbDataModel through a lazily created singleton. Missing
 * string keys come back as empty strings from optString. Any exception is logged and the partly
 * filled model is still returned, so parseProfile never returns null.
 */
package com.a23.games.login.SocialLogin;

import com.a23.games.common.AppHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class FacebookLoginData {
    public static FacebookLoginData instance;
    public final String tag = getClass().getSimpleName();

    public static FacebookLoginData getInstance() {
        if (instance == null) {
            synchronized (FacebookLoginData.class) {
                if (instance == null) {
                    instance = new FacebookLoginData();
                }
            }
        }
        return instance;
    }


    public FbDataModel parseProfile(JSONObject jSONObject) {
        FbDataModel fbDataModel = new FbDataModel();
        try {
            fbDataModel.setUserId(jSONObject.optString("id"));
            // The same "id" value fills both userId and profileId.
            fbDataModel.setProfileId(jSONObject.optString("id"));
            fbDataModel.setFirstName(jSONObject.optString("first_name"));
            fbDataModel.setLastName(jSONObject.optString("last_name"));

            // Without an age_range object ageMin becomes null, not the model's "" default.
            if(jSONObject.optJSONObject("age_range") != null)
                fbDataModel.setAgeMin(jSONObject.optJSONObject("age_range").optString("min"));
            else
                fbDataModel.setAgeMin(null);

            fbDataModel.setLocationName("");
            // Anything but "female", including a missing gender (""), maps to "M".
            fbDataModel.setGender(jSONObject.optString("gender").equalsIgnoreCase("female") ? "F" :
                    "M");

            fbDataModel.setLocale(jSONObject.optString("locale"));
            fbDataModel.setTimezone(jSONObject.optString("timezone"));
            fbDataModel.setUpdatedTime(jSONObject.optString("updated_time"));
            fbDataModel.setVerified(jSONObject.optString("verified"));

            fbDataModel.setFriends(new ArrayList<>());

            fbDataModel.setEmail(jSONObject.optString("email"));
            // A birthday is kept only when longer than 8 characters: "01/31/1990" (10) is kept,
            // while "01/31" (5) becomes "".
            fbDataModel.setBirthday((jSONObject.optString("birthday").length() > 8 ? jSONObject.optString
                    ("birthday") : ""));
            fbDataModel.setState(jSONObject.optString("state"));
            // setBio stores the location object's name in the model's bio2 field, while the
            // location field itself was set to "" above.
            fbDataModel.setBio(jSONObject.optJSONObject("location") != null ? jSONObject.optJSONObject("location")
                    .optString("name") : "");

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
        return fbDataModel;
    }
}
