/*
 * Declares a single callback through which a finished Bitmap is delivered.
 */
package com.uxcam.screenshot.screenshotTaker

import android.graphics.Bitmap

internal interface BitmapCallback {
    fun onBitmapReady(result: Bitmap)
}
