/*
 * Holds the default display's pixel size, its density in dpi and its separate horizontal and
 * vertical dpi as immutable values, set once by the constructor and returned unchanged by the
 * accessors.
 */
package com.calveria.android.device;

/**
 * Size (pixels) and density (dpi) of the default display.
 */
public final class DisplayInfo {
    private final int width;
    private final int height;
    private final int densityDpi;
    private final float xdpi;
    private final float ydpi;

    public DisplayInfo(int width, int height, int densityDpi, float xdpi, float ydpi) {
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
        this.xdpi = xdpi;
        this.ydpi = ydpi;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public int densityDpi() {
        return densityDpi;
    }

    public float xdpi() {
        return xdpi;
    }

    public float ydpi() {
        return ydpi;
    }
}
