/*
 * Integer resource identifiers for the loading spinner and loading text views.
 */
package com.amazon.android.apay.commonlibrary;

public final class R$id {
    public static final int loading_spinner = 2131364011;
    public static final int loading_text = 2131364012;
}
