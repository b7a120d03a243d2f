/*
 * Holds three shared composable lambdas: one passes snackbar data to CustomSnackbar, and the other
 * two accept tab positions or nothing and draw nothing.
 */
package com.pelnetec.composelobyy.presentation.compose

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

object ComposableSingletonsAdvanceLobbyScreenKt {

    val lambda1: @Composable (SnackbarData) -> Unit = { snackBarData ->
        CustomSnackbar(snackBarData)
    }

    val lambda2: @Composable (List<TabPosition>) -> Unit = {
        /*No Indicator*/
    }

    val lambda3: @Composable () -> Unit = {
        /*No Divider*/
    }

}
