/*
 * Opens the player profile dialog for a table and reports profile and feedback activity as
 * analytics events. showPlayerProfile collects the player ids and their URL map from the table's
 * seats. It builds the dialog config, including whether feedback is enabled and due, and stores
 * the dialog on the table before showing it. The callbacks from createListener update the stored
 * feedback flag and click count and send events. isProfileDialogDue compares that stored click
 * count with a configured trigger, so each recorded click can make the feedback form due on later
 * checks.
 */
package com.pelnetec.game.utils

import com.a23.feature.player_profile.domain.model.PlayerProfileConfig
import com.a23.feature.player_profile.domain.model.Player as ProfilePlayer
import com.a23.feature.player_profile.presentation.PlayerProfileCallbacks
import com.a23.feature.player_profile.presentation.PlayerProfileDialogFragment
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.db.PlayerRepository
import com.pelnetec.game.domain.Table
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.preferences.AppDataPref
import com.pelnetec.startup.ConfigRummy

/**
 * The table supplies the game id and game status for events and holds the currently open profile
 * dialog, which these methods set and clear.
 */
class PlayerProfileUtils(private val table: Table) {


    fun createListener(baseGameFragment: BaseGameFragment): PlayerProfileCallbacks {
        return object : PlayerProfileCallbacks {

            override fun onFeedbackSubmitted(feedBackString: String) {
                AppDataPref.getInstance().markPlayerProfileFeedbackGiven()
                trackFeedbackSubmitted(feedBackString)
            }

            override fun dismissWithDelay(dialogFragment: PlayerProfileDialogFragment, delay: Long) {
                baseGameFragment.view?.postDelayed({
                    // The slot is cleared only if it still holds this dialog, so a newer dialog
                    // opened during the delay is kept. If the fragment has no view, nothing is
                    // posted and the slot stays set.
                    if (table.getPlayerProfileDialog() == dialogFragment) {
                        table.setPlayerProfileDialog(null)
                    }
                }, delay)
            }

            override fun onPlayerSelected(player: ProfilePlayer?) {
                // A null player sends no event and adds no click.
                player?.let {
                    trackProfileClicked(it, "Target")
                    AppDataPref.getInstance().incrementPlayerProfileClickCount()
                    // The count is incremented before the due check, so the click that passes the
                    // trigger is the one that logs the form event. For example, with a trigger of
                    // 3 and no feedback given, the count goes from 3 to 4, and 4 > 3 makes it due.
                    if (isProfileDialogDue()) {
                        trackFeedbackFormShown()
                    }
                }

            }
        }
    }

    fun showPlayerProfile(baseGameFragment: BaseGameFragment, clickedGamePlayerName: String) {
        val players = TableUtil.getInstance().getPlayerIds(
            TableUtil.getInstance().getSeatNames(table),
            clickedGamePlayerName
        )
        val playerUrlMap = TableUtil.getInstance().getPlayerUrlMap(players, table)
        val listener = createListener(baseGameFragment)

        val dialog = PlayerProfileDialogFragment.Factory.newInstance(
            PlayerProfileConfig(
                ConfigRummy.getInstance().rummyModel.token,
                table.gameId,
                players,
                playerUrlMap,
                isFeedbackEnabled(),
                isProfileDialogDue(),
                2
            ),
            listener
        ).apply {
            // The dialog is stored on the table before show so that dismissWithDelay can later
            // compare against it.
            table.setPlayerProfileDialog(this)
        }
        dialog.show(baseGameFragment.requireActivity().supportFragmentManager, "")
    }



    fun trackFeedbackFormShown() {
        CTEventSender.getInstance().sendEvent(
            "PlayerProfile_FeedbackForm_Shown",
            CTEncoder.getInstance().buildGameSummaryEvent(table.gameDefStatus)
        )
    }

    fun trackFeedbackSubmitted(optionClicked: String) {
        CTEventSender.getInstance().sendEvent(
            "PlayerProfile_FeedbackForm_FeedbackSubmitted",
            CTEncoder.getInstance().buildOptionSelectedSummaryEvent(table.gameDefStatus, optionClicked)
        )
    }

    companion object {
        /**
         * onPlayerSelected passes only player and segment, so the ace level and user name fall
         * back to empty strings.
         */
        fun trackProfileClicked(player: ProfilePlayer?, segment: String, profileAceLevel: String = "", profileUserName: String = "") {
            CTEventSender.getInstance().sendEvent(
                "Rummy_c_Player_Profile_Clicked",
                CTEncoder.getInstance().buildProfileEvent(player, segment, profileAceLevel, profileUserName)
            )
        }

        /**
         * The config's won-label setting is used as the feedback-enabled flag passed into the
         * dialog config.
         */
        fun isFeedbackEnabled(): Boolean {
            val applicationContainer =
                ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            return applicationContainer.clientConfigsModel.shouldShowWonLabelOnPlayerProfile()
        }

        fun isProfileEnabled(): Boolean {
            val applicationContainer =
                ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            // The client config gates first, and the A/B experiment is read only when that flag is
            // on.
            return if (applicationContainer.clientConfigsModel.isPlayerProfileChangesEnabled) {
                val experiment = PlayerRepository.getAbExp().playerProfileModel
                experiment?.isShowNewPlayerProfile ?: true  // default true if experiment is null
            } else {
                false
            }
        }

        fun isProfileDialogDue(): Boolean {
            val container =
                ApplicationContext.getInstance().abstractContainer as ApplicationContainer
            // Due only while no feedback has been recorded and the click count is strictly above
            // the trigger. With a trigger of 0, the first counted click makes it due, and once
            // feedback is submitted it is never due again.
            return !AppDataPref.getInstance()
                .isPlayerProfileFeedbackGiven() && AppDataPref.getInstance().playerProfileClickCount > container.clientConfigsModel.getPlayerProfileFeedbackTrigger()

        }

    }
}
