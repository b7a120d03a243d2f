/*
 * Adapts the game alert dialog for play mode. The plain and lobby message hooks do nothing. The
 * go-to-lobby case leaves a single "Ok" button sized from dimension resources. The play-another
 * case fills a lobby string template with the table's game type, player count and bet, and shows
 * it in a new GameAlertDialogFragment. That dialog appears only when the table is the active one
 * in the inherited baseGameFragment, and TableUtil marks the dialog as shown just before show is
 * called.
 */
package com.pelnetec.game.dialog.play

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.pelnetec.R
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.game.dialog.GameAlertDialogFragment
import com.pelnetec.game.domain.Table
import com.pelnetec.game.utils.TableUtil

class GameAlertDialogFragmentPlay(context: Context, table: Table, dialogType: Int, messageToBeDisplayed: String) :
    GameAlertDialogFragment(context, table, dialogType, messageToBeDisplayed) {
    override fun showMessage() {
    }

    override fun showLobbyMessage() {
    }

    override fun showGoToLobbyButtons() {
        // Hiding the timer and the "no" button leaves the yes button as the only action,
        // relabelled "Ok".
        timerTextView.visibility = View.GONE
        noButton.visibility = View.GONE
        yesButton.visibility  = View.VISIBLE
        yesButton.text = "Ok"
        // getDimension returns pixels as a float, and toInt truncates them, so the button gets a
        // fixed pixel size instead of its layout's own sizing.
        val yes_btnwidth: Int = requireContext().resources
            .getDimension(R.dimen.YesButtonWidth).toInt()
        val yes_btnheight: Int = requireContext().resources
            .getDimension(R.dimen.YesButtonHeight).toInt()
        val llp: ViewGroup.MarginLayoutParams = RelativeLayout.LayoutParams(yes_btnwidth, yes_btnheight)

        val margin: Int = requireContext().resources.getDimension(R.dimen.margin5).toInt()
        llp.setMargins(
            margin,
            margin,
            margin,
            margin
        )
        yesButton.layoutParams = llp
    }

    override fun showPlayAnotherDialog() {
        val confirmationMsg = StringBuilder()
        var gameName = table.getGameType()

        // ignoreCase is true, so any type beginning with "spindeal1" in any case is shown as "Spin
        // Rummy".
        if (gameName.startsWith("SpinDeal1", true)) {
            gameName = "Spin Rummy"
        }

        // The !! throws if the template key is absent, and the cast throws if the value is not a
        // String. Each placeholder is matched case-sensitively.
        confirmationMsg.append(
            (StringManager.getInstance().lobbyData
                .get(LobbyStrings.NEXTGAME_CONFIRMATION_PLAY)!! as String).replace(
                "<GAMETYPE>",
                gameName, false
            ).replace(
                "<PLAYERCOUNT>",
                table.getGameDefStatus().getPlayerCount().toString(), false
            ).replace(
                "<BET>",
                table.getGameDefStatus().getBetType(), false
            )
        )

        val gameActivity = mContainer.getGameActivityForTable(table)
        // If no activity exists for the table, nothing is shown and nothing is marked.
        gameActivity?.let {
            // The confirmation uses the base GameAlertDialogFragment, not this play subclass, so
            // its hooks run without these overrides.
            val fr = GameAlertDialogFragment(it, table,
                6, confirmationMsg.toString()
            )

            // Shown only for the active on-screen table, whose game type starts with the
            // fragment's current game type, ignoring case.
            if (table.getTableId().equals(baseGameFragment.getActiveTableId(), true) && table.getGameType().startsWith(
                    baseGameFragment.getTable().getGameType(),
                    true
                )
            ) {
                TableUtil.getInstance().markDialogShown(table);
                // This throws ClassCastException if context is not a FragmentActivity, after the
                // dialog has already been marked as shown.
                fr.show((context as FragmentActivity).supportFragmentManager, "GameAlertDialogFragment");
            }
        }
    }

}
