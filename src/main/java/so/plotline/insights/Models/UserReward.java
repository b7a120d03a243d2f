/*
 * Parses a reward's id and revealed state; revealed is read first, so if it fails both fields keep
 * their defaults.
 */
package so.plotline.insights.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReward {
    public String userRewardId = "";
    public boolean revealed = false;

    public UserReward() {
    }

    public UserReward(JSONObject data) {
        try {
            revealed = data.getBoolean("revealed");
            userRewardId = data.getString("userRewardId");
        } catch (JSONException ignored) {}
    }
}
