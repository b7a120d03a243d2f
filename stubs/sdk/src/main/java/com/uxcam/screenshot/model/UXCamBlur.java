// Stand-in for the UXCam SDK's blur occlusion (see com.uxcam.UXCam).
package com.uxcam.screenshot.model;

public final class UXCamBlur extends UXCamOcclusion {
    private final int blurRadius;
    private final boolean hideGestures;

    private UXCamBlur(Builder builder) {
        this.blurRadius = builder.blurRadius;
        this.hideGestures = builder.hideGestures;
    }

    public static final class Builder {
        private int blurRadius;
        private boolean hideGestures = true;

        public Builder blurRadius(int radius) {
            this.blurRadius = radius;
            return this;
        }

        public Builder hideGestures(boolean hide) {
            this.hideGestures = hide;
            return this;
        }

        public UXCamBlur build() {
            return new UXCamBlur(this);
        }
    }
}
