// Stand-in for the UXCam SDK's screenshot scaling factor, the type the in-tree ScreenshotTakerConfig names.
package com.uxcam.screenshot.helper;

public final class ScalingFactor {
}
