/*
 * Blends a top bar's resting container color toward its scrolled color by a progress value, easing
 * the fraction before interpolating. Equality and hashing both use the two colors, so two
 * instances built from the same pair compare equal.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

@Stable
class FlexibleTopBarColors internal constructor(
    private val containerColor: Color,
    private val scrolledContainerColor: Color
) {

    /**
     * Progress 0 returns containerColor and 1 returns scrolledContainerColor; because the easing
     * accelerates, a progress of 0.5 gives a fraction below 0.5, so the color is still nearer the
     * container color.
     */
    @Composable
    fun lerpColor(progress: Float): Color {
        return lerp(
            start = containerColor,
            stop = scrolledContainerColor,
            fraction = FastOutLinearInEasing.transform(progress)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlexibleTopBarColors) return false

        if (containerColor != other.containerColor) return false
        if (scrolledContainerColor != other.scrolledContainerColor) return false

        return true
    }

    /**
     * Mixes the same two fields that equals compares, using the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + scrolledContainerColor.hashCode()
        return result
    }
}
