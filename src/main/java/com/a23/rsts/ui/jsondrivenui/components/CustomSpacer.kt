/*
 * Inserts an empty gap whose size is taken in dp: heightSpacer adds vertical space and widthSpacer
 * adds horizontal space.
 */
package com.a23.rsts.ui.jsondrivenui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun heightSpacer(height: Int)
{
    Spacer(Modifier.height(height.dp))
}

@Composable
fun widthSpacer(width: Int)
{
    Spacer(Modifier.width(width.dp))
}
