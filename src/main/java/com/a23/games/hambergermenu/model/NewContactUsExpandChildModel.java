/*
 * One FAQ item, a question with its answer, read from JSON and exposed through two getters.
 */
package com.a23.games.hambergermenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewContactUsExpandChildModel {

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("answer")
    @Expose
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
