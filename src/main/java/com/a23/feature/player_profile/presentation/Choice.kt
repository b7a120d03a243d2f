/*
 * Two-case yes/no type carrying no data, unlike Answer.
 */
package com.a23.feature.player_profile.presentation

internal sealed interface Choice {
    data object Yes : Choice
    data object No : Choice
}
