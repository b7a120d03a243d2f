/*
 * Turns a TemplateBackground into a Compose Brush. backgroundBrush picks a builder from the
 * gradientType string. Each builder flattens gradientColors, a list of maps, into (stop, color)
 * pairs and passes them to the matching Brush factory with fixed geometry. The builders share no
 * state and can be called directly.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateBackground

fun backgroundBrush(templateBackground: TemplateBackground?) = when(templateBackground?.gradientType) {
    "VERTICAL" -> {
        verticalGradientBrush(templateBackground)
    }
    "HORIZONTAL" -> {
        horizontalGradientBrush(templateBackground)
    }
    "RADIAL" -> {
        radialGradientBrush(templateBackground)
    }
    "LINEAR" -> {
        linearGradientBrush(templateBackground)
    }
    else -> {
        linearGradientBrush(templateBackground)
    }
}

fun verticalGradientBrush(templateBackground: TemplateBackground?): Brush {
    // Each map entry is read as color string to stop position; an unparseable key yields a
    // transparent stop, and a null list yields no stops.
    val verticalGradientBrushData = templateBackground?.gradientColors?.flatMap { colors ->
        colors.map { (key, value) ->
            Pair(value, runCatching { Color(android.graphics.Color.parseColor(key)) }
                .getOrDefault(Color.Transparent))
        }
    } ?: emptyList()
    // The gradient spans y from 0 to 100 pixels whatever the drawn height. With Compose's default
    // clamp tiling, everything below 100 keeps the last stop's color.
    return Brush.verticalGradient(*verticalGradientBrushData.toTypedArray(),
        startY = 0f, endY = 100f)
}

fun horizontalGradientBrush(templateBackground: TemplateBackground?): Brush {
    val horizontalGradientBrushData = templateBackground?.gradientColors?.flatMap { colors ->
        colors.map { (key, value) ->
            Pair(value, runCatching { Color(android.graphics.Color.parseColor(key)) }
                .getOrDefault(Color.Transparent))
        }
    } ?: emptyList()
    // The gradient runs over the first 100 pixels of x only. Past that, the edge colors are held.
    return Brush.horizontalGradient(*horizontalGradientBrushData.toTypedArray(),
        startX = 0f, endX = 100f)
}

fun radialGradientBrush(templateBackground: TemplateBackground?): Brush {
    val radialGradientBrushData = templateBackground?.gradientColors?.flatMap { colors ->
        colors.map { (key, value) ->
            Pair(value, runCatching { Color(android.graphics.Color.parseColor(key)) }
                .getOrDefault(Color.Transparent))
        }
    } ?: emptyList()
    // No center or radius is given, so Compose takes both from the size being drawn.
    return Brush.radialGradient(*radialGradientBrushData.toTypedArray())
}


fun linearGradientBrush(templateBackground: TemplateBackground?): Brush {
    val linearGradientBrushData = templateBackground?.gradientColors?.flatMap { colors ->
        colors.map { (key, value) ->
            Pair(value, runCatching { Color(android.graphics.Color.parseColor(key)) }
                .getOrDefault(Color.Transparent))
        }
    } ?: emptyList()
    // Both offsets share x = 1000, so this "linear" brush runs straight down from y 0 to 1000
    // pixels and is effectively vertical.
    return Brush.linearGradient(*linearGradientBrushData.toTypedArray(),
        start = Offset(1000f,0f),
        end = Offset(1000f,1000f)
    )
}
