/*
 * Turns template size, spacing and background values into a Compose Modifier chain. Both
 * customModifier overloads build the chain in a fixed order: width, height, padding, then
 * background, so the fill and border are drawn inside the padding. Sizes use sentinel codes: -1
 * fills, -2 wraps, 1 or more is a fixed dp size, and 0 to 1 is a fraction of the screen. Colours
 * are parsed from strings.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateBackground
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateContents
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateInfo
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateMargin

fun Modifier.customBackground(templateBackground: TemplateBackground?) : Modifier
{
    // A gradient background is drawn entirely by customBrushBackground, so backgroundColor is
    // ignored in that case.
    if (templateBackground?.gradient == true)
        return customBrushBackground(templateBackground)

    // parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on anything it cannot parse. A missing colour becomes transparent.
    val backgroundColor = templateBackground?.backgroundColor?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Transparent
    val borderColor = templateBackground?.borderColor?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Transparent
    val borderWidth = templateBackground?.borderWidth ?: 0
    val alphaVal = templateBackground?.alpha ?: 1.0f
    // Corner radii are given in pixels
    val cornerRadius = RoundedCornerShape(
        (templateBackground?.cornerRadius?.topStart ?: 0).toFloat(),
        (templateBackground?.cornerRadius?.topEnd ?: 0).toFloat(),
        (templateBackground?.cornerRadius?.bottomEnd ?: 0).toFloat(),
        (templateBackground?.cornerRadius?.bottomStart ?: 0).toFloat(),
    )
    // alpha comes first so it fades both the fill and the border. border follows background so it
    // is drawn over the fill with the same rounded shape.
    return this.alpha(alphaVal).background(backgroundColor, cornerRadius).border(borderWidth.dp, borderColor, cornerRadius)
}

fun Modifier.customBrushBackground(templateBackground: TemplateBackground?) : Modifier
{
    val borderColor = templateBackground?.borderColor?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Transparent
    val borderWidth = templateBackground?.borderWidth ?: 0
    val alpha = templateBackground?.alpha ?: 1.0f
    // backgroundBrush builds the gradient from the same template, so this function reads only the
    // border, alpha and corner fields itself.
    val brush = backgroundBrush(templateBackground)
    // Corner radii are given in pixels
    val cornerRadius = RoundedCornerShape(
        (templateBackground?.cornerRadius?.topStart ?: 0).toFloat(),
        (templateBackground?.cornerRadius?.topEnd ?: 0).toFloat(),
        (templateBackground?.cornerRadius?.bottomEnd ?: 0).toFloat(),
        (templateBackground?.cornerRadius?.bottomStart ?: 0).toFloat(),
    )
    // The same order as customBackground applies: alpha fades everything, and the border is drawn
    // over the brush fill.
    return this.alpha(alpha).background(brush, cornerRadius).border(borderWidth.dp, borderColor, cornerRadius)
}

@Composable
fun Modifier.customHeight(templateHeight: Double) : Modifier
{
    // toInt truncates toward zero, so 0.5 becomes 0 and skips the when, while -1.4 becomes -1 and
    // fills the height.
    val height = templateHeight.toInt()
    when
    {
        height == -1-> return this.fillMaxHeight()
        height == -2 -> return this.wrapContentHeight()
        height >= 1 -> return this.height(templateHeight.toFloat().dp)
        else -> { }
    }

    // A value between 0 and 1 is a fraction of the screen height
    if (templateHeight in 0.0..1.0)
        // For example, 0.25 on a screen 800dp tall gives 200dp. Reading LocalConfiguration is why
        // this function must be @Composable.
        return this.height(LocalConfiguration.current.screenHeightDp.dp * templateHeight.toFloat())

    // Other negative values, such as -3, fall back to wrap content.
    return this.wrapContentHeight()
}

@Composable
fun customModifier(templateContents: TemplateContents) : Modifier
{
    // A missing width or height defaults to -2.0, which wraps content.
    return Modifier
        .customWidth(templateContents.width ?: -2.0)
        .customHeight(templateContents.height ?: -2.0)
        .customMargin(templateContents.paddings)
        .customBackground(templateContents.background)
}

@Composable
fun customModifier(templateInfo: TemplateInfo?) : Modifier
{
    // Int sizes are widened to Double so the same sentinel codes apply, and a null templateInfo
    // wraps content with no padding or background.
    return Modifier
        .customWidth(templateInfo?.width?.toDouble() ?: -2.0)
        .customHeight(templateInfo?.height?.toDouble() ?: -2.0)
        .customMargin(templateInfo?.paddings)
        .customBackground(templateInfo?.background)
}

fun Modifier.customMargin(templateMargin: TemplateMargin?) : Modifier
{
    // left and right map to start and end, so they swap in right-to-left layouts. Missing sides
    // are 0dp.
    return this.padding(
        start = (templateMargin?.left ?: 0).dp,
        top = (templateMargin?.top ?: 0).dp,
        end = (templateMargin?.right ?: 0).dp,
        bottom = (templateMargin?.bottom ?: 0).dp
    )
}

@Composable
fun Modifier.customWidth(templateWidth: Double) : Modifier
{
    // Width uses the same decoding as customHeight, measured against the screen width.
    val width = templateWidth.toInt()
    when
    {
        width == -1-> return this.fillMaxWidth()
        width == -2 -> return this.wrapContentWidth()
        width >= 1 -> return this.width(templateWidth.toFloat().dp)
        else -> { }
    }

    // A value between 0 and 1 is a fraction of the screen width
    if (templateWidth in 0.0..1.0)
    {
        // For example, 0.5 on a screen 400dp wide gives 200dp.
        return this.width(LocalConfiguration.current.screenWidthDp.dp * templateWidth.toFloat())
    }

    return this.wrapContentWidth()
}
