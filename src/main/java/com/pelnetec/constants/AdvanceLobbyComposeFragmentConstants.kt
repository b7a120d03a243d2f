/*
 * Groups two string constants, each the tag for one named lobby fragment.
 */
package com.pelnetec.constants

object AdvanceLobbyComposeFragmentConstants {
    const val WEB_POP_UP_FRAGMENT_TAG = "WebPopUpFragment"
    const val GAME_CONFIRMATION_BOTTOM_SHEET_FRAGMENT_TAG = "GameConfirmationFragment"
}
