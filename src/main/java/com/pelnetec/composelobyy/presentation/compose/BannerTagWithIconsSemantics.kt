/*
 * Sets the same "banner_tag" test tag as BannerTagSemantics, so a test lookup by that tag matches
 * nodes from either block.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

private val BannerTagWithIconsSemantics: SemanticsPropertyReceiver.() -> Unit = { testTag = "banner_tag" }
