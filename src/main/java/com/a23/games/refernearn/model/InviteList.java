/*
 * Maps one invite record from JSON through Gson on top of whatever BaseResponce carries; the
 * fields are public, so callers read and set them directly.
 */
package com.a23.games.refernearn.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class InviteList extends BaseResponce{

    @SerializedName("status")
    public String status;

    @SerializedName("updatedAt")
    public String updatedAt;

    @SerializedName("type")
    public String type;

    @SerializedName("screenName")
    public String screenName;

    @SerializedName("identity")
    public String identity;

    /**
     * The JSON key isChecked lands in the field checked only through this annotation; renaming the
     * field keeps the mapping as long as the annotation stays.
     */
    @SerializedName("isChecked")
    public boolean checked;

    @SerializedName("createdAt")
    public String createdAt;

    @SerializedName("userId")
    public String userId;

    /**
     * type and checked are not printed, so two invites that differ only there give the same text.
     */
    @Override
    public String toString() {
        return "InviteList{" +
                "identity='" + identity + '\'' +
                ", userId='" + userId + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", status='" + status + '\'' +
                ", screenName='" + screenName + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
