package com.pelnetec.composelobyy.presentation.compose

import kotlinx.coroutines.delay

// Dismisses the tooltip once it has been shown for six seconds
suspend fun dismissAfterDelay(onDismiss: () -> Unit) {
    // The 6000 ms wait is in the caller's coroutine, so cancelling that coroutine skips onDismiss.
    delay(6000)
    onDismiss()
}
