package com.uxcam.screenshot.screenshotTaker

import com.uxcam.screenshot.helper.CaptureCallback

/**
 * Interface to ScreenshotTaker that provides functions that
 * ensure their implementation can
 * check if they are available to capture screenshots,
 * and provide the capability to capture screenshots.
 */
internal interface ScreenshotTaker {
    fun isAvailable(): Boolean

    /**
     * May block while waiting for a capture, so callers must handle interruption.
     */
    @Throws(InterruptedException::class)
    fun capture(config: ScreenshotTakerConfig, callback: CaptureCallback)
}
