/*
 * Runs a suspending block on a given dispatcher through withContext, suspending the caller until
 * the block returns; each default dispatcher can be replaced by passing another.
 */
package co.belrabex.encoder.utils.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onDefault(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    block: suspend CoroutineScope.() -> Unit
) = withContext(dispatcher, block)

suspend fun onIO(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend CoroutineScope.() -> Unit
) = withContext(dispatcher, block)

/**
 * Dispatchers.Main needs a main-thread dispatcher, which Android supplies; without one, the call
 * throws.
 */
suspend fun onUI(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) = withContext(dispatcher, block)
