/*
 * Defines the text keys of the player profile screen, each with a fallback string, and builds a
 * key-to-default map from them for lookups.
 */
package com.a23.feature.player_profile.domain

enum class ProfileTextKey(val key: String, val defaultValue: String) {
    Header("header", "Players Information"),
    KycText("kyc_text", "KYC Verified"),
    /**
     * Defaults holding %s are format patterns that take one value, so "in last %s days" with 7
     * reads "in last 7 days".
     */
    PlayingSince("playing_since", "%s"),
    FavGameLeadingText("fav_game_leading_text", "favourite game"),
    NumOfWinsLeadingText("num_of_wins_leading_text", "in last %s days"),
    NumOfWinsIconDescription("num_of_wins_icon_description", "%s Wins"),
    LastGamesHeader("last_games_header", "Last 10 Games"),
    NoLastGamesText("no_last_games_text", "Give them some time to build their stats"),
    WonLabelText("won_label_tag", "Won"),
    BetValueText("bet_value_text", "%s"),
    PlayerCountText("player_count_text", "%s"),
    GetFeedbackQuestion("get_feedback_question", "Was this information helpful?"),
    GetFeedbackNegativeOption("get_feedback_negative_option", "No"),
    GetFeedbackPositiveOption("get_feedback_positive_option", "Yes"),
    PostFeedbackMessage("post_feedback_message", "Thank you for your valuable feedback"),
    ErrorMessage("error_message", "Something went wrong! Please try again later.");

    companion object {
        /**
         * Every key here is distinct, so the map has one entry per constant; if two shared a key,
         * the later default would win.
         */
        fun toDefaultMap() : Map<String, String> {
            return entries.associate { it.key to it.defaultValue }
        }
    }
}
