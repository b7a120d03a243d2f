/*
 * A singleton function object that rethrows any throwable passed to it.
 */
package co.belrabex.hyperkyc.data.network

private object RethrowHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throw throwable
    }
}
