/*
 * Holds the contact page data: a type, separate VIP and non-VIP contact blocks, a chat value and
 * grouped FAQs, with getters for the FAQs and both blocks.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewContactUsDataModel {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("vip")
    @Expose
    private VipAndNonVipModel vip = null;

    /**
     * Read from the hyphenated non-vip key, which cannot be a Java name, and null when that key is
     * absent.
     */
    @SerializedName("non-vip")
    @Expose
    private VipAndNonVipModel nonVip = null;

    @SerializedName("chat")
    @Expose
    private String chat;

    @SerializedName("faqs")
    @Expose
    ArrayList<NewContactUsExpandParentModel> faqs = null;

    public ArrayList<NewContactUsExpandParentModel> getFaqs() {
        return faqs;
    }

    public VipAndNonVipModel getNonVip() {

        return nonVip;
    }

    public VipAndNonVipModel getVip() {
        return vip;
    }
}
