/*
 * Each helper suspends the caller, runs the block through withContext on the Default, IO or Main
 * dispatcher and returns the block's result; the dispatcher parameter lets callers pass a
 * different one.
 */
package co.belrabex.hyperkyc.utils.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <T> onDefault(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    block: suspend CoroutineScope.() -> T
) =
    withContext(dispatcher, block)

internal suspend fun <T> onIO(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
) =
    withContext(dispatcher, block)

internal suspend fun <T> onUI(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> T
) =
    withContext(dispatcher, block)
