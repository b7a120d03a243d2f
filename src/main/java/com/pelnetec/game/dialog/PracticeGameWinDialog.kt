package com.pelnetec.game.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.pelnetec.game.PracticeGameWinDialogUI
import com.pelnetec.game.domain.Table
import com.pelnetec.game.uiutils.PopUpElementType

/**
 * Tells the player of a practice (chips) table how many chips he won; the button and the close
 * icon both close it.
 */
class PracticeGameWinDialog : GameImmersiveDialogFragment {

    /**
     * The fragment manager re-creates a shown dialog (rotation, restore) with this constructor; the
     * texts are in the arguments. The table can't go in a Bundle: a re-created dialog stands in no
     * table's list.
     */
    constructor() : super()

    constructor(context: Context, table: Table?, chipsWon: String, bonusMessage: String, buttonText: String) :
        super(context, table, PopUpElementType.ResultDialog) {
        arguments = bundleOf("chipsWon" to chipsWon, "bonusMessage" to bonusMessage, "buttonText" to buttonText)
    }

    private val chipsWon: String get() = requireArguments().getString("chipsWon").orEmpty()
    private val bonusMessage: String get() = requireArguments().getString("bonusMessage").orEmpty()
    private val buttonText: String get() = requireArguments().getString("buttonText").orEmpty()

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
