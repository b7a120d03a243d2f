/*
 * Builds one Compose FontFamily from five bundled font resources, letting text pick a face by
 * weight and style.
 */
package com.a23.feature.cric_score.presentation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.a23.feature.cric_score.R

/**
 * Regular and italic share W400, so FontStyle alone tells them apart.
 */
@Composable
fun A23FontFamily(): FontFamily  =
    FontFamily(
        Font(R.font.conto_regular, FontWeight.W400),
        Font(R.font.conto_bold, FontWeight.W700),
        Font(R.font.conto_medium, FontWeight.W500),
        Font(R.font.conto_regular_italic, FontWeight.W400, FontStyle.Italic),
        Font(R.font.conto_black, FontWeight.W900),
    )
