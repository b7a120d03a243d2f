// Stand-in for the UXCam SDK's occlusion base type (see com.uxcam.UXCam).
package com.uxcam.screenshot.model;

public abstract class UXCamOcclusion {
}
