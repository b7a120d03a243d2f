/*
 * A callback object that does nothing when invoked.
 */
package co.belrabex.hyperkyc.ui

internal object UpdateEndState : () -> Unit {
    // No-op callback.
    override fun invoke() {

    }
}
