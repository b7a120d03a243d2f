/*
 * One FAQ group: a header and its list of question-and-answer items, which getters read and
 * setters replace.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewContactUsExpandParentModel {

    @SerializedName("header")
    @Expose
    private String header;

    @SerializedName("list")
    @Expose
    private ArrayList<NewContactUsExpandChildModel> list;

    public ArrayList<NewContactUsExpandChildModel> getList() {
        return list;
    }

    public String getHeader() {
        return header;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getList.
     */
    public void setList(ArrayList<NewContactUsExpandChildModel> list) {
        this.list = list;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
