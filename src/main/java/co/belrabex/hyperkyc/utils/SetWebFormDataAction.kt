/*
 * A singleton no-argument callback; invoking it runs an empty body and returns Unit.
 */
package co.belrabex.hyperkyc.utils

internal object SetWebFormDataAction : () -> Unit {

    private fun doNothing() {
        // Intentionally empty.
    }

    override fun invoke(): Unit = doNothing()
}
