/*
 * Contract for starting an upgrade check from a named source.
 */
package com.a23.games.upgrade;

import android.content.Context;

public interface AppUpgradeListener {
    void checkUpgrade(Context context, String src);
}
