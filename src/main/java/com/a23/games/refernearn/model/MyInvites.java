/*
 * Wraps the invite records Gson reads from the JSON array Items; toString prints each entry
 * through InviteList's own toString.
 */
package com.a23.games.refernearn.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyInvites extends BaseResponce {

    @SerializedName("Items")
    public List<InviteList> Items;

    @Override
    public String toString() {
        return "MyInvites{" +
                ", Items=" + Items +
                "}";
    }

}
