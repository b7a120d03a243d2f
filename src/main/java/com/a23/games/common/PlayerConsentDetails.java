/*
 * Holds a player's name and age as strings, which Gson maps to the JSON keys name and age. Values
 * go in through the setters and are printed by toString.
 */
package com.a23.games.common;

import com.google.gson.annotations.SerializedName;

public class PlayerConsentDetails {

    @SerializedName("name")
   String name;

    @SerializedName("age")
   String age;



    public void setAge(String age1) {
        age = age1;
    }

    public void setName(String name1) {
        name = name1;
    }

    @Override
    public String toString() {
        return "PlayerConsentDetails{" +
                "name='" + name + '\'' +
                ", age='" + age + '\'' +
                '}';
    }
}
