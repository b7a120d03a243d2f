// Stand-in for play-services-maps' GoogleMap (not on the class path), named only as a type by the in-tree UXCam ScreenshotTakerConfig; drop it if play-services-maps is added.
package com.google.android.gms.maps;

public final class GoogleMap {
    private GoogleMap() {
    }
}
