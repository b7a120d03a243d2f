/*
 * Bundles everything a screenshot capture needs into one data class: the target bitmap, an
 * optional activity, optional map and Flutter references, capability and pause flags, scaling,
 * view roots, and the regions and surface views to handle.
 */
package com.uxcam.screenshot.screenshotTaker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.SurfaceView
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.uxcam.screenaction.models.ViewRootData
import com.uxcam.screenshot.flutterviewfinder.FlutterConfig
import com.uxcam.screenshot.helper.ScalingFactor
import java.lang.ref.WeakReference

/**
 * occlusionList and surfaceViewWeakReferenceList are var, so they can be reassigned after
 * construction. viewRootDataList is a MutableList held by reference, so copy() shares it between
 * instances.
 */
internal data class ScreenshotTakerConfig(
    val activity: Activity?,
    val bitmap: Bitmap,
    val googleMapView: WeakReference<View?>?,
    val googleMap: GoogleMap?,
    val flutterConfig: FlutterConfig?,
    val isImprovedScreenCaptureInUse: Boolean,
    val isPixelCopySupported: Boolean,
    val isPausedForAnotherApp: Boolean,
    val scalingFactor: ScalingFactor,
    val viewRootDataList: MutableList<ViewRootData>,
    var occlusionList: List<RectF>,
    var surfaceViewWeakReferenceList: List<WeakReference<SurfaceView>>
)
