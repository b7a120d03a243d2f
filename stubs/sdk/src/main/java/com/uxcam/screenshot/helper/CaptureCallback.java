// Stand-in for the UXCam SDK's capture callback, the type the in-tree com.uxcam.screenshot.screenshotTaker files name.
package com.uxcam.screenshot.helper;

public interface CaptureCallback {
}
