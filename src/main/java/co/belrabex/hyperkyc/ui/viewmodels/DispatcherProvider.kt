package co.belrabex.hyperkyc.ui.viewmodels

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that view models run their work on (others can be given, e.g. in tests). */
internal open class DispatcherProvider {
    open fun main(): CoroutineDispatcher = Dispatchers.Main
    open fun io(): CoroutineDispatcher = Dispatchers.IO
    open fun default(): CoroutineDispatcher = Dispatchers.Default
}
