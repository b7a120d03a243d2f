/*
 * Three data-less states: None, GetFeedBack and ThankYou.
 */
package com.a23.feature.player_profile.presentation

internal sealed interface FeedbackChoice {
    data object None: FeedbackChoice
    data object GetFeedBack: FeedbackChoice
    data object ThankYou: FeedbackChoice
}
