/*
 * Holds a semantics block that sets the node's test tag to "banner_tag", letting UI tests locate
 * it.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

private val BannerTagSemantics: SemanticsPropertyReceiver.() -> Unit = { testTag = "banner_tag" }
