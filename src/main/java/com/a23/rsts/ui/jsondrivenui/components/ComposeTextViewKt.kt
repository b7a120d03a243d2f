/*
 * Renders TemplateContents as Compose text, either as one plain clickable Text or as a
 * ClickableText where <u>...</u> segments become underlined tappable links. Both paths take size,
 * weight, color and font from the template with the same defaults and use the shared toFontStyle
 * and toTextAlign helpers. They report a tap by writing a label into the template's action and
 * passing that action to onClick.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.a23.rsts.FontRes
import com.a23.rsts.ui.jsondrivenui.templatemodels.ComponentAction
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateContents

@Composable
fun composeTextView(templateContents: TemplateContents, onClick: (ComponentAction?) -> Unit) {
    val textValue: String?
    val textColor: Int?
    val textSize: Int?
    textValue = templateContents.text ?: ""
    textSize = (templateContents.font?.fontSize?.toInt()) ?: 16
    // A missing textColor falls back to black; a present but unparseable one makes parseColor
    // throw.
    textColor = (android.graphics.Color.parseColor(templateContents.textColor ?: "#000000"))
    val fontFamily = FontFamily(Font(FontRes.app_custom_font))
    val underLine = templateContents.underLine == true
    // An unset weight defaults to FontWeight.Normal (400); Compose's FontWeight rejects values
    // outside 1 to 1000.
    Text(
        modifier = customModifier(templateContents).clickable {
            // The shared action is mutated before the callback, so its label is the raw text,
            // which may be null even when an empty string is shown; onClick runs even without an
            // action.
            templateContents.action?.actionLabel = templateContents.text
            onClick(templateContents.action)
        }, text = textValue, color = Color(textColor), fontSize = textSize.sp,
        fontWeight = FontWeight(templateContents.font?.fontWeight ?: FontWeight.Normal.weight),
        fontFamily = fontFamily,
        textDecoration = if (underLine) TextDecoration.Underline else TextDecoration.None,
        textAlign = toTextAlign(templateContents), style = TextStyle(fontStyle = toFontStyle(templateContents))
    )
}

@Composable
fun composeUnderlinedClickableText(templateContents: TemplateContents, onClick: (ComponentAction?) -> Unit) {
    val textValue: String?
    val fontSize = (templateContents.font?.fontSize?.toInt()) ?: 16
    textValue = templateContents.text
    val textColor = (android.graphics.Color.parseColor(templateContents.textColor ?: "#000000"))
    val fontFamily = FontFamily(Font(FontRes.app_custom_font))
    // The spans are rebuilt only when the text changes, so a new textColor with the same text
    // keeps the old link color.
    val annotatedString = remember(textValue) {
        buildAnnotatedString {
            // Text wrapped in <u>...</u> becomes an underlined span tagged "LINK"
            if (textValue != null) {
                var lastIndex = 0
                // The lazy .*? ends each link at the nearest </u>, and . skips line breaks, so a
                // tag pair spanning lines stays as literal text. Example: "Read <u>terms</u> and
                // <u>policy</u>" gives plain "Read ", link "terms", plain " and ", link "policy".
                Regex("<u>(.*?)</u>").findAll(textValue).forEach { match ->
                    val start = match.range.first
                    val end = match.range.last

                    if (lastIndex < start) {
                        append(textValue.substring(lastIndex, start))
                    }

                    val linkText = match.groupValues[1]
                    pushStringAnnotation(tag = "LINK", annotation = linkText)
                    withStyle(style = SpanStyle(color = Color(android.graphics.Color.parseColor(templateContents.textColor ?: "#000000")), textDecoration = TextDecoration.Underline)) {
                        append(linkText)
                    }
                    pop()

                    // range.last is inclusive, so +1 resumes just after the closing tag; for
                    // "terms" above the range is 5..16 and lastIndex becomes 17.
                    lastIndex = end + 1
                }

                // Adds the tail after the last link, or the whole text if nothing matched; a null
                // text leaves the string empty.
                if (lastIndex < textValue.length) {
                    append(textValue.substring(lastIndex))
                }
            }
        }
    }
    // Only a tap on a link calls onClick, with that link's text as the label.
    ClickableText(text = annotatedString, modifier = customModifier(templateContents), style = TextStyle(
        color = Color(textColor),
        fontSize = fontSize.sp,
        fontWeight = FontWeight(templateContents.font?.fontWeight ?: FontWeight.Normal.weight),
        fontStyle = toFontStyle(templateContents),
        fontFamily = fontFamily,
        textAlign = toTextAlign(templateContents)
    ), onClick = { offset ->
        annotatedString.getStringAnnotations(tag = "LINK", start = offset, end = offset).firstOrNull()?.let { annotation ->
            templateContents.action?.actionLabel = annotation.item
            onClick(templateContents.action)
        }
    })
}

/**
 * Only the exact, case-sensitive "ITALIC" gives italic; a null font or any other value is normal.
 */
fun toFontStyle(templateContents: TemplateContents): FontStyle {
    return if (templateContents.font?.fontStyle == "ITALIC") {
        FontStyle.Italic
    } else FontStyle.Normal
}

fun toTextAlign(templateContents: TemplateContents): TextAlign {
    // Each TextAlign's toString is uppercased and compared with textAlignment, so the template
    // value must already be uppercase; null or no match centers the text.
    return TextAlign.values().find { it.toString().uppercase() == templateContents.textAlignment } ?: TextAlign.Center
}
