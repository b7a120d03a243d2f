/*
 * Shows the game rules as a full-screen dialog. The dialog hosts a Compose GameRulesScreen, which
 * loads a rules web page. onCreate sets the style. onCreateDialog prepares the window, starting it
 * non-focusable with the host's system UI flags, and then calls setupDialogWindow. onCreateView
 * builds the page URL from the OEM theme base and getRulesTabName, and passes theme colours to the
 * screen. The screen's close callback calls dismiss, and each show call that displays a dialog
 * increments PlayerRepository's player count.
 */
package com.pelnetec.composelobyy.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.a23.logger.Logger
import com.rensalia.models.RummyTheme
import com.pelnetec.R
import com.pelnetec.composelobyy.presentation.compose.GameRulesScreen
import com.pelnetec.db.DataRepository
import com.pelnetec.db.PlayerRepository
import com.pelnetec.startup.ConfigRummy
import com.pelnetec.startup.EnvironmentManager

/**
 * GameRulesDialogFragment - DialogFragment to display game rules
 * Shows the rules page via GameRulesScreen
 */
class GameRulesDialogFragment(
    private val gameSubType: String = "",
    private val isJoker: Boolean = true,
    private val isOwnJoker: Boolean = false
) : DialogFragment() {

    /**
     * Assigned only in onCreateDialog; setupDialogWindow and the show listener read it, so they
     * must run after that assignment or the lateinit access throws.
     */
    private lateinit var dialog: Dialog

    companion object {
        const val GAME_RULES_DIALOG_FRAGMENT = "Game_Rules_Dialog_Fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)

        // The window starts without key focus and takes the host's system UI visibility before it
        // appears.
        dialog.window?.apply {
            // Apply non-focusable flags
            addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            // Match activity's system UI visibility
            activity?.let { hostActivity ->
                decorView.systemUiVisibility = hostActivity.window.decorView.systemUiVisibility
            }
        }

        // Clear the non-focusable flag once the dialog is shown
        dialog.setOnShowListener {
            // Runs after the dialog is shown and restores focus; without it the dialog would not
            // get key input.
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        // Must follow the assignment of dialog above.
        setupDialogWindow()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Build the rules URL
        val tabName = getRulesTabName()
        val oemType = ConfigRummy.getInstance().getRummyModel().getAppType()
        // The tab name goes into the query unencoded, so with tabName "points" the URL ends in
        // "mapp-rules.html?src=mapp&platformapp=Y&header=N&tab=points".
        val url = "${EnvironmentManager.getOemThemeUrl(oemType)}/rummy/mapp-rules.html?src=mapp&platformapp=Y&header=N&tab=$tabName"

        Logger.logMessage("GameRules URl : $url")

        // Get theme colors
        val rummyTheme = DataRepository.rummyTheme

        // With no attached context this returns null and the fragment has no view.
        return context?.let { ctx ->
            ComposeView(ctx).apply {
                setContent {
                    // The header background and the text both use primaryColor, and icons are
                    // tinted with secondaryColor.
                    GameRulesScreen(
                        onCloseClick = { dismiss() },
                        mUrl = url,
                        headerBgColor = rummyTheme.primaryColor,
                        imageTintColor = rummyTheme.secondaryColor,
                        textColor = rummyTheme.primaryColor
                    )
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // showsDialog is true unless changed, and each call that passes this check adds one to the
        // count after the dialog is shown.
        if (showsDialog) {
            PlayerRepository.incrementPlayerCount()
        }
    }

    private fun setupDialogWindow() {
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            // A value of 0.7 dims the content behind the dialog to 70 percent, with
            // FLAG_DIM_BEHIND enabling the dim.
            setDimAmount(0.7f)  // Dim background to 70%
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setWindowAnimations(R.style.GameInfoDialogAnimation)
        }
        // Asks the Dialog to ignore outside touches and back press, leaving the close button's
        // dismiss as the intended way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    /**
     * Get the rules tab name based on game subtype and game type
     */
    fun getRulesTabName(): String {
        // Prefixes are matched ignoring case, in this order. For example, "RealStake 5" with
        // isOwnJoker gives "RUN", and "bestof3 x" gives "deals". "Pool 101" falls to the default
        // branch and gives "pool101", and the default empty subtype gives an empty tab.
        return when {
            // RealStake or PlayStake game types
            gameSubType.startsWith("RealStake", ignoreCase = true) ||
            gameSubType.startsWith("PlayStake", ignoreCase = true) -> {
                when {
                    // isOwnJoker is checked first, so it wins even though isJoker defaults to
                    // true. "PRNJ" results only when both flags are false.
                    isOwnJoker -> "RUN"
                    isJoker -> "points"
                    else -> "PRNJ"
                }
            }
            // GunShot, BestOf1, BestOf2, BestOf3
            gameSubType.startsWith("GunShot", ignoreCase = true) ||
            gameSubType.startsWith("BestOf1", ignoreCase = true) ||
            gameSubType.startsWith("BestOf2", ignoreCase = true) ||
            gameSubType.startsWith("BestOf3", ignoreCase = true) -> "deals"
            // SpinDeal1
            gameSubType.startsWith("SpinDeal1", ignoreCase = true) -> "spin"
            // Default - remove spaces and lowercase
            else -> gameSubType.replace(" ", "").lowercase()
        }
    }
}
