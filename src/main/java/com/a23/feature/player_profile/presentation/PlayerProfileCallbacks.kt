/*
 * Interface the profile dialog reports to: player selection, delayed dismissal with a duration,
 * and submitted feedback text.
 */
package com.a23.feature.player_profile.presentation

import com.a23.feature.player_profile.domain.model.Player

interface PlayerProfileCallbacks {
    fun onPlayerSelected(player: Player?)
    fun dismissWithDelay(
        dialogFragment: PlayerProfileDialogFragment,
        delay: Long
    )

    fun onFeedbackSubmitted(feedBackString: String)
}
