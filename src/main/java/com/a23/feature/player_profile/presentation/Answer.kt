/*
 * Two-value answer type whose cases each carry a fixed display string.
 */
package com.a23.feature.player_profile.presentation

internal sealed interface Answer {
    val text: String

    data object Yes: Answer {
        override val text: String = "Yes"
    }
    data object No: Answer {
        override val text: String = "No"
    }
}
