package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Triangle pointing up: the apex sits at the top centre and the bottom edge spans the full width;
 * the upright counterpart of InvertedTriangleShape.
 */
class TriangleShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path().apply {
            moveTo(size.width / 2, 0F)
            lineTo(size.width, size.height)
            lineTo(0F, size.height)
        }
        return Outline.Generic(path)
    }
}
