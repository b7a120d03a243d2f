package com.a23.feature.player_profile.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.app.feature.player_profile.AddCashLimitsBinding

/**
 * Weights 400, 500, 700 and 900 map to their files. The italic font is registered as a W400 entry
 * with the italic style, alongside the regular face.
 */
@Composable
fun ContoFontFamily() = FontFamily(
    Font(resId = AddCashLimitsBinding.conto_regular, weight = FontWeight.W400),
    Font(resId = AddCashLimitsBinding.conto_bold, weight = FontWeight.W700),
    Font(resId = AddCashLimitsBinding.conto_medium, weight = FontWeight.W500),
    Font(resId = AddCashLimitsBinding.conto_regular_italic, weight = FontWeight.W400, style = FontStyle.Italic),
    Font(resId = AddCashLimitsBinding.conto_black, weight = FontWeight.W900)
)
