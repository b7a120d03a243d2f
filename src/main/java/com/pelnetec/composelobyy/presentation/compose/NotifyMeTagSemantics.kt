/*
 * Holds a semantics block that tags its node "notify_me" so UI tests can find it.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

private val NotifyMeTagSemantics: SemanticsPropertyReceiver.() -> Unit = { testTag = "notify_me" }
