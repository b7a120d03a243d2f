package com.a23.feature.player_profile.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.app.feature.player_profile.AddCashLimitsBinding

/**
 * Weights 400, 500, 700 and 900 map to their files. The italic font has no italic style set, so it
 * is registered as a second normal W400 entry alongside the regular face.
 */
@Composable
fun ContoFontFamily() = FontFamily(
    Font(resId = AddCashLimitsBinding.conto_regular, weight = FontWeight.W400),
    Font(resId = AddCashLimitsBinding.conto_bold, weight = FontWeight.W700),
    Font(resId = AddCashLimitsBinding.conto_medium, weight = FontWeight.W500),
    Font(resId = AddCashLimitsBinding.conto_regular_italic, weight = FontWeight.W400),
    Font(resId = AddCashLimitsBinding.conto_black, weight = FontWeight.W900)
)
