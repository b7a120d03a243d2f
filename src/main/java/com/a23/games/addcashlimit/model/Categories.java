/*
 * One row of the game-limits table, parsed by Gson from the description, value, name and title
 * keys. The four fields have package access and are read through plain getters. toString prints
 * all four, for logging.
 */
package com.a23.games.addcashlimit.model;

import com.google.gson.annotations.SerializedName;

public class Categories
{
    @SerializedName("description")
    String description;

    @SerializedName("value")
    String value;

    @SerializedName("name")
    String name;

    @SerializedName("title")
    String title;

    public String getDescription()
    {
        return description;
    }

    public String getName()
    {
        return name;
    }

    public String getTitle()
    {
        return title;
    }

    public String getValue()
    {
        return value;
    }


    @Override
    public String toString()
    {
        return "Categories{" +
                "description='" + description + '\'' +
                ", value='" + value + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
