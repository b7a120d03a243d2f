/*
 * Wraps AudioRecorder's performAudioWriting in an internal extension, adding no other logic.
 */
package co.belrabex.hyperkyc.hvsessionrecorder

internal fun AudioRecorder.runAudioWriting() {
    performAudioWriting()
}
