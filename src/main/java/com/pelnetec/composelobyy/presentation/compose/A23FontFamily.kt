/*
 * Builds one Compose FontFamily from bundled font resources, so text chooses a font file by weight
 * and style.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.pelnetec.R

@Composable
fun A23FontFamily(): FontFamily {
    // Only W400, W500, W700 and W900 are registered, plus italic at W400; Compose maps any other
    // requested weight or style to the closest registered font.
    return FontFamily(
        Font(R.font.conto_regular, FontWeight.W400),
        Font(R.font.conto_bold, FontWeight.W700),
        Font(R.font.conto_medium, FontWeight.W500),
        Font(R.font.conto_regular_italic, FontWeight.W400, FontStyle.Italic),
        Font(R.font.conto_black, FontWeight.W900),
    )
}
