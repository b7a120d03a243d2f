package com.pelnetec.game.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.pelnetec.game.PracticeGameWinDialogUI
import com.pelnetec.game.domain.Table
import com.pelnetec.game.uiutils.PopUpElementType

/**
 * Tells the player of a practice (chips) table how many chips he won; the button and the close
 * icon both close it.
 */
class PracticeGameWinDialog(
    context: Context,
    table: Table?,
    private val chipsWon: String,
    private val bonusMessage: String,
    private val buttonText: String
) : GameImmersiveDialogFragment(context, table, PopUpElementType.ResultDialog) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PracticeGameWinDialogUI(
                    showBonusStrip = bonusMessage.isNotBlank(),
                    chipsWon = chipsWon,
                    bonusMsg = bonusMessage,
                    btnText = buttonText,
                    onCloseClick = { dismiss() },
                    onButtonClick = { dismiss() }
                )
            }
        }
    }
}
