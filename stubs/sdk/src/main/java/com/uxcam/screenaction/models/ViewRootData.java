// Stand-in for the UXCam SDK's window-root record, the type the in-tree ScreenshotTakerConfig names.
package com.uxcam.screenaction.models;

public final class ViewRootData {
}
