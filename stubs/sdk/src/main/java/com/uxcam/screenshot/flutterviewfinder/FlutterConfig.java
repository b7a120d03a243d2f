// Stand-in for the UXCam SDK's Flutter view settings, the type the in-tree ScreenshotTakerConfig names.
package com.uxcam.screenshot.flutterviewfinder;

public final class FlutterConfig {
}
