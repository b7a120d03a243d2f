/*
 * Pending UI action: none, a snackbar message, or a list scroll-to-top.
 */
package com.pelnetec.composelobyy.presentation

sealed class SnackbarInfo {
    data object Idle : SnackbarInfo()
    data class ShowSnackBar(val message: String) : SnackbarInfo()
    data class ListScrollToTop(val isAnimate: Boolean) : SnackbarInfo()
}
