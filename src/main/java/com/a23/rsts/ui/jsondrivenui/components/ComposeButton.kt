/*
 * Renders a template node as a Material3 button with transparent colors, labelled by a styled Text
 * and preceded by an animated info icon when the node has a non-empty url. A click copies the
 * node's text into its action's actionLabel, then passes that action, which may be null, to the
 * caller's onClick.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.a23.rsts.FontRes
import com.a23.rsts.ui.jsondrivenui.components.ComposableSingletons.ComposeButtonKt.infoIconLambda
import com.a23.rsts.ui.jsondrivenui.templatemodels.ComponentAction
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateContents

@Composable
public fun composeButton(
    templateContents: TemplateContents,
    onClick: (ComponentAction?) -> Unit
) {
    templateContents.run {
        // Font size defaults to 16 sp when absent; a fractional size such as 14.7 is truncated to
        // 14 by toInt.
        val fontSize = this.font?.fontSize?.toInt() ?: 16
        // An unparsable textColor falls back to 0, which Color(0) draws as fully transparent; a
        // missing one defaults to opaque black.
        val color = try {
            android.graphics.Color.parseColor(this.textColor ?: "#000000")
        } catch (e: IllegalArgumentException) {
            0
        }

        val context = LocalContext.current
        val customFontFamily = FontFamily(Font(FontRes.app_custom_font))
        // With both colors transparent the button draws no fill, and the Text sets its own color
        // explicitly.
        var buttonColors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Transparent
        )

        // Height defaults to 25 dp and is appended after the chain from customModifier.
        val modifier = customModifier(this).height(this.height?.dp ?: 25.dp)

        // The action is changed before dispatch so the listener sees the button's text as its
        // label; with no action, null is passed.
        Button(
            onClick = {
                this.action?.actionLabel=this.text
                onClick(this.action)
            },
            modifier = modifier,
            colors = buttonColors
        ) {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AnimatedVisibility(visible = !url.isNullOrEmpty(), content = infoIconLambda)
                Text(
                    text = this@run.text ?: "",
                    modifier = Modifier.wrapContentSize(),
                    color = Color(color),
                    fontSize = fontSize.sp,
                    fontWeight = this@run.font?.fontWeight?.let { FontWeight(it) },
                    fontFamily = customFontFamily,
                    textDecoration = if (this@run.underLine == true) {
                        TextDecoration.Underline
                    } else {
                        TextDecoration.None
                    },
                    textAlign = toTextAlign(this@run),
                    style = TextStyle(
                        fontStyle = toFontStyle(this@run)
                    )
                )
            }
        }
    }
}
