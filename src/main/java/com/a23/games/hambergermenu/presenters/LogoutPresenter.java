/*
 * Declares the logout call, with the screen or flow requesting it.
 */
package com.a23.games.hambergermenu.presenters;

import android.content.Context;

public interface LogoutPresenter {
    void logout(Context context, String requestFrom);
}
