/*
 * Supplies a shared callback that does nothing when invoked.
 */
package co.belrabex.hyperkyc.core.hv

internal object FaceCaptureNoOp : () -> Unit {
    override fun invoke() { }
}
