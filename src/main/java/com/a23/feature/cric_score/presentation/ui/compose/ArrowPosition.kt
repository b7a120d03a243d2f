/*
 * Selects which edge of ArrowPopup carries the pointer triangle.
 */
package com.a23.feature.cric_score.presentation.ui.compose

enum class ArrowPosition {
    TOP,
    BOTTOM,
    START,
    END
}
