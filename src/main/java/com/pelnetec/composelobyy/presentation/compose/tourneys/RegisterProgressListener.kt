/*
 * Lets a host react to a checkbox toggle and a register tap.
 */
package com.pelnetec.composelobyy.presentation.compose.tourneys

interface RegisterProgressListener {
    fun onCheckedChanged(isChecked:Boolean)
    fun onRegisterClicked()
}
