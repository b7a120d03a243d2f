package co.belrabex.hyperkyc.utils.extensions

import android.app.Activity
import android.view.WindowManager

/** Marks this activity's window secure: no screenshots, no screen recording, hidden in recents. */
fun Activity.makeSecure() {
    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}
