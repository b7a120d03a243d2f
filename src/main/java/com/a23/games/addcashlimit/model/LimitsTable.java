/*
 * Description of the game-limits table: two column headers, a title and a list of Categories rows,
 * parsed by Gson and read through getters.
 */
package com.a23.games.addcashlimit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LimitsTable
{
    @SerializedName("col1Header")
    String col1Header;

    @SerializedName("col2Header")
    String col2Header;

    @SerializedName("title")
    String title;

    /**
     * The JSON key is "Categories" with a capital C; Gson matches keys by exact case, so a
     * lower-case key in the reply would leave this list null.
     */
    @SerializedName("Categories")
    List<Categories> categories;

    public List<Categories> getCategories()
    {
        return categories;
    }

    public String getCol1Header()
    {
        return col1Header;
    }

    public String getCol2Header()
    {
        return col2Header;
    }

    public String getTitle()
    {
        return title;
    }

    @Override
    public String toString()
    {
        return "LimitsTable{" +
                "col1Header='" + col1Header + '\'' +
                ", col2Header='" + col2Header + '\'' +
                ", title='" + title + '\'' +
                ", Categories=" + categories +
                '}';
    }
}
