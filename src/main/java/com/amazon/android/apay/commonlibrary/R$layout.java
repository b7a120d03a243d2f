/*
 * Integer resource identifier for the browsing activity's layout.
 */
package com.amazon.android.apay.commonlibrary;

public final class R$layout {
    public static final int browsing_activity = 2131558472;
}
