/*
 * Wraps one public Order under the JSON key order; Dortarix.content holds it.
 */
package com.a23.games.wallet.model;

import com.google.gson.annotations.SerializedName;

public class Content{
    @SerializedName("order")
    public Order order;

    @Override
    public String toString() {
        return "Content{" +
                "order=" + order +
                '}';
    }
}
