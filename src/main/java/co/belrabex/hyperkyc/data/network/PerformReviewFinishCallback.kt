/*
 * Stateless (Throwable) -> Unit callback whose invoke does nothing with its argument.
 */
package co.belrabex.hyperkyc.data.network

internal object PerformReviewFinishCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Failures are ignored
    }
}
