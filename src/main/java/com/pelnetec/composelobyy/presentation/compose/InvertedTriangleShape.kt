/*
 * Defines a Compose Shape whose outline is a downward-pointing triangle spanning the full bounds.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class InvertedTriangleShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path().apply {
            // For 100x50 the points are (0,0), (50,50) and (100,0). The path is never explicitly
            // closed, so the fill joins the last point back to the first.
            moveTo(0F, 0F)
            lineTo(size.width / 2, size.height)
            lineTo(size.width, 0F)
        }
        return Outline.Generic(path)
    }
}
