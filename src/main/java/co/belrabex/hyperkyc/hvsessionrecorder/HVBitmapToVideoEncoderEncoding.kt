package co.belrabex.hyperkyc.hvsessionrecorder

/**
 * Only IllegalStateException is caught and turned into a low-storage callback; other exceptions
 * still propagate.
 */
internal fun HVBitmapToVideoEncoder.encodeSafely() {
    try {
        encode()
    } catch (exception: IllegalStateException) {
        // An IllegalStateException while encoding is reported as low storage
        mCallback.onLowStorage()
    }
}
