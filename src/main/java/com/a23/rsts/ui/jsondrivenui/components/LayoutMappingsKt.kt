/*
 * Translate uppercase layout keywords from template data into Compose Alignment and Arrangement
 * values for boxes, rows and columns. Matching is exact and case-sensitive, and any unknown string
 * falls back to a default instead of failing.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

fun toAlignment(alignment: String): Alignment {
    return when (alignment) {
        "CENTERSTART" -> Alignment.CenterStart
        "CENTEREND" -> Alignment.CenterEnd
        "CENTER" -> Alignment.Center
        "TOPSTART" -> Alignment.TopStart
        "TOPEND" -> Alignment.TopEnd
        "TOPCENTER" -> Alignment.TopCenter
        "BOTTOMSTART" -> Alignment.BottomStart
        "BOTTOMEND" -> Alignment.BottomEnd
        "BOTTOMCENTER" -> Alignment.BottomCenter
        else -> {
            // Unknown values center the content in both directions.
            Alignment.Center
        }
    }
}

fun toHorizontalAlignment(alignment: String): Alignment.Horizontal {
    return when (alignment) {
        "START" -> Alignment.Start
        "END" -> Alignment.End
        "CENTERHORIZONTALLY" -> Alignment.CenterHorizontally
        else -> {
            // Unrecognised values align children to the start edge.
            Alignment.Start
        }
    }
}

/**
 * The arrangement takes CENTER and the spacing keywords, while the horizontal alignment takes
 * CENTERHORIZONTALLY, so a word valid for one falls back to Start in the other.
 */
fun toHorizontalArrangement(arrangement: String): Arrangement.Horizontal {
    return when (arrangement) {
        "START" -> Arrangement.Start
        "END" -> Arrangement.End
        "CENTER" -> Arrangement.Center
        "SPACEAROUND" -> Arrangement.SpaceAround
        "SPACEEVENLY" -> Arrangement.SpaceEvenly
        "SPACEBETWEEN" -> Arrangement.SpaceBetween
        else -> {
            Arrangement.Start
        }
    }
}

fun toVerticalAlignment(alignment: String): Alignment.Vertical {
    return when (alignment) {
        "TOP" -> Alignment.Top
        "BOTTOM" -> Alignment.Bottom
        "CENTERVERTICALLY" -> Alignment.CenterVertically
        else -> {
            Alignment.Top
        }
    }
}

/**
 * Unknown values fall back to Top, matching toVerticalAlignment.
 */
fun toVerticalArrangement(arrangement: String): Arrangement.Vertical {
    return when (arrangement) {
        "TOP" -> Arrangement.Top
        "BOTTOM" -> Arrangement.Bottom
        "CENTER" -> Arrangement.Center
        "SPACEAROUND" -> Arrangement.SpaceAround
        "SPACEEVENLY" -> Arrangement.SpaceEvenly
        "SPACEBETWEEN" -> Arrangement.SpaceBetween
        else -> {
            Arrangement.Top
        }
    }
}
