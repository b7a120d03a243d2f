/*
 * Shows one error message centred in the space the parent gives. The text comes from the supplied
 * lookup function, called with the error key.
 */
package com.a23.feature.player_profile.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.a23.feature.player_profile.domain.ProfileTextKey

@Composable
fun ErrorView(getDynamicString: (key: ProfileTextKey) -> String) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text is fixed white at 12sp, and the column draws no background of its own, so
        // contrast depends on what the parent draws behind it.
        Text(
            text = getDynamicString(ProfileTextKey.ErrorMessage),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}
