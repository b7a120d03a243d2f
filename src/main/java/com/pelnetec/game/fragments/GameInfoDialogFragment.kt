/*
 * Shows a full-height drawer at the screen's end edge that lists the table's game details, drawn
 * with Compose. onCreate sets the style, then onCreateDialog stores and styles the dialog, and
 * onCreateView resolves the container and fragment for the table. onCreateView then fills
 * gameInfoDetailsList through populateInfoList and returns a ComposeView that renders the list.
 * The rows come from the table's GameDefStatus and timers model, and getDropDescription supplies
 * the drop text. show does nothing when TableUtil already holds an info dialog for this table.
 */
package com.pelnetec.game.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.R
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.game.components.InfoDetailsModelForGameInfoPopup
import com.pelnetec.game.components.GameInfoDialogNewUI
import com.pelnetec.game.dialog.GameImmersiveDialogFragment
import com.pelnetec.game.domain.Table
import com.pelnetec.game.uiutils.PopUpElementType
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.lobby.pojo.lobby.GameDefStatus

class GameInfoDialogFragment(context: Context, table: Table?) :
    GameImmersiveDialogFragment(context, table, PopUpElementType.Drawers) {

    /**
     * It is assigned in onCreateView but not read anywhere in this class.
     */
    private var baseGameFragment: BaseGameFragment? = null
    private var applicationContainer: ApplicationContainer? = null
    /**
     * It keeps the constructor's context. populateInfoList reads it with !!, so a null here ends
     * the list early through the catch.
     */
    private var mContext: Context? = null
    /**
     * populateInfoList only appends to this list; nothing here clears it.
     */
    private val gameInfoDetailsList: MutableList<InfoDetailsModelForGameInfoPopup> = mutableListOf()
    /**
     * It is assigned in onCreateDialog, which runs before onCreateView, so onCreateView can use
     * it.
     */
    private lateinit var dialog: Dialog

    /**
     * Both stay Transparent until populateInfoList reads the real values from color resources.
     */
    private var goldColor = Color.Transparent
    private var blueColor = Color.Transparent

    init {
        mContext = context
        this.table = table
    }

    override fun onDisconnected() {}
    override fun onReconnected() {}

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling, including a touch outside, is allowed in onCreateView and also dismisses the
        // fragment.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before super.onCreate so the dialog is created with it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState)
        applyDialogWindowStyle()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws if the abstract container is not an ApplicationContainer.
        applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        // This is null when no activity or fragment exists for the table.
        baseGameFragment = applicationContainer?.getGameActivityForTable(table)?.getFragmentForTable(table)

        setupInfo()

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        var composeView: ComposeView? = null

        // If mContext is null, composeView stays null and onCreateView returns no view.
        mContext?.let {
            composeView = ComposeView(it)
        }

        composeView?.apply {
            setContent {
                GameInfoDialogNewUI(
                    gameInfoDetailsList,
                    isCashGame = table.getGameDefStatus().isCashGame(),
                    onCloseClicked = {
                        dismiss()
                    }
                )
            }
        }

       return composeView
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val dialog = TableUtil.getInstance().getTableInfoDialogFragment(table)
        // A non-null result means an info dialog for this table is already tracked, so a second
        // one is not added.
        if (dialog != null) { return }

        super.show(manager, tag)
    }

    private fun setupInfo() {
        populateInfoList()
    }

    private fun applyDialogWindowStyle() {
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Wrapped width, full height and end gravity give a side-drawer look, with the content
            // behind dimmed by half.
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            setDimAmount(0.5f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setWindowAnimations(R.style.GameInfoDialogAnimation)
        }
    }


    /**
     * The game type check is an exact, case-sensitive equals. For SpinDeal1 the result is "Full:
     * 80" only when the client config flag is true, and otherwise "Drop unavailable". With initial
     * drop only and an iDrop of 20.9, the result is "First: 20 | Full: 80", because toInt
     * truncates.
     */
    fun getDropDescription(gameDefStatus: GameDefStatus): String {
        var dropInfo = "Drop unavailable"

        val isSpinDealGame = gameDefStatus.getGameType() == "SpinDeal1"
        // A null container or config gives null, which counts as disabled.
        val isSpinDealDropAndGoEnabled = applicationContainer?.clientConfigsModel?.isDropAndGoForSpinGames
        if(isSpinDealGame) {
            if (isSpinDealDropAndGoEnabled == true) {
                dropInfo = "Full: 80"
            }
            return dropInfo
        }
        else if (!gameDefStatus.isInitialDropEnabled() && !gameDefStatus.isMiddleDropEnabled()) {
            return dropInfo
        }


        // Initialize the drop info string
        dropInfo = ""

        // Add Initial Drop info if enabled
        if (gameDefStatus.isInitialDropEnabled()) {
            val initialDrop = gameDefStatus.getIDrop().toDouble().toInt()
            dropInfo += "First: $initialDrop | "
        }

        // Add Middle Drop info if enabled
        if (gameDefStatus.isMiddleDropEnabled()) {
            val middleDrop = gameDefStatus.getMDrop().toDouble().toInt()
            dropInfo += "Mid: $middleDrop | "
        }

        // Always show full drop
        val fullDrop = 80
        dropInfo += "Full: $fullDrop"

        return dropInfo
    }

    fun populateInfoList() {
        try {
            val gameDefinitionStatus: GameDefStatus = table.getGameDefStatus()
            val amountTitle = if (TableUtil.getInstance()
                    .isPointValueGame(gameDefinitionStatus)
            ) "Point Value" else "Entry Amount"

            var amountValue = LobbyUtils.getInstance().getGameDefStatusDisplayName(gameDefinitionStatus)
            blueColor = Color(ContextCompat.getColor(mContext!!, R.color.game_info_dialog_practice_entry_amount_value_color))
            goldColor = Color(ContextCompat.getColor(mContext!!, R.color.game_info_dialog_entry_amount_value_color))

            // A bet of 10.0 shows as "10", while 2.5 stays "2.5".
            val doubleValue = gameDefinitionStatus.getBet().toDouble()
            val intValue = doubleValue.toInt()
            var amountTypeTxt = if (doubleValue == intValue.toDouble()) {
                intValue.toString()
            } else {
                doubleValue.toString()
            }

            var amountTextColor = goldColor

            // Practice games prefix the game type with "Practice | " in blue, and cash games
            // prefix the amount with the rupee sign in gold.
            if (!gameDefinitionStatus.isCashGame) {
                amountValue = "Practice | $amountValue"
                amountTextColor = blueColor
            } else {
                amountTypeTxt = "\u20b9 $amountTypeTxt"
                amountTextColor = goldColor
            }

            gameInfoDetailsList.add(InfoDetailsModelForGameInfoPopup("Game Type", amountValue ))
            gameInfoDetailsList.add(InfoDetailsModelForGameInfoPopup(amountTitle, amountTypeTxt, amountTextColor))
            gameInfoDetailsList.add(InfoDetailsModelForGameInfoPopup("Number of Decks", "2"))
            gameInfoDetailsList.add(InfoDetailsModelForGameInfoPopup("Paper Joker", "1 per deck"))

            //checks for the gunshot game type and then adds drop details as per game type
            if(gameDefinitionStatus.getGameType().startsWith("GunShot", true) ||
                gameDefinitionStatus.getGameType().startsWith("BestOf1", true)) {
                //do nothing
            }
            else {
                val dropText = getDropDescription(gameDefinitionStatus);
                gameInfoDetailsList.add(InfoDetailsModelForGameInfoPopup("Drop", dropText))
            }

            // With turnTimer 30 and maxExtraTimer 15, the rows read "30s" and "15s". The rows are
            // skipped when maxExtraTimer is negative.
            if(table.timersModel!= null && hasExtraTime())
            {
                val timeVal = "${table.timersModel.turnTimer}s"
                gameInfoDetailsList.add( InfoDetailsModelForGameInfoPopup("Move Time", timeVal))

                val extraTimeVal = "${table.timersModel.maxExtraTimer}s"
                // The !! throws when the text is missing, so neither timer row is added; the catch
                // below handles it.
                val moreInfoText = StringManager.getInstance().gameData[GameStrings.EXTRA_TIMER_INFO_TEXT]!! as String
                gameInfoDetailsList.add( InfoDetailsModelForGameInfoPopup("Extra Time per game/round", extraTimeVal, infoText = moreInfoText))
            }
        } catch (e: Exception) {
            // An exception stops further rows from being added. Rows added before it stay, and the
            // dialog still shows them.
            e.printStackTrace()
        }
    }

    fun hasExtraTime(): Boolean {
        try{
            // Any exception while reading, such as from a null timersModel, gives false.
            return (table.timersModel.maxExtraTimer >= 0)
        }
        catch (e :Exception){
            return false
        }
    }

}
