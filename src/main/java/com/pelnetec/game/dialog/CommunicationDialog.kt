/*
 * Shows a slide-in drawer of communication center entries for a game table, which the user can
 * expand, act on or close. Property initializers and the init block run in declaration order, so
 * commsAPI exists before initViews() builds the views and the adapter and then requests data
 * through CommCenterUtils with that listener. The listener's onSuccess fills the adapter,
 * expanding and scrolling to the row that matches cc_ChallengeID, or falls back to the default
 * text. Adapter callbacks close the drawer and open add-table flows, send challenge activation
 * requests or log events. hideWithAnimation dismisses only when its exit animation ends, and
 * onDialogDismissed unregisters the listener.
 */
package com.pelnetec.game.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.a23.fonts.TypefaceManager
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.R
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.databinding.CommunicationCenterContainerBinding
import com.pelnetec.db.PlayerRepository
import com.pelnetec.game.adapter.CommunicationItemAdapter
import com.pelnetec.game.adapter.OnCommunicationItemListener
import com.pelnetec.game.domain.Table
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.game.uiutils.PopUpElementType
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.logging.RummyLogger
import com.pelnetec.rummylobby.gamepass.ActivateChallengeRequestModel
import com.pelnetec.rummylobby.gamepass.ChallengeActivationModel
import com.pelnetec.rummylobby.gamepass.CommCenterUtils
import com.pelnetec.rummylobby.gamepass.CommunicationCenterModel
import com.pelnetec.rummylobby.gamepass.CommunicationDataAPI
import com.pelnetec.rummylobby.gamepass.GamePassUtils
import com.pelnetec.rummylobby.gamepass.GamePassModel

class CommunicationDialog(
    private val context: Context,
    themedResId: Int,
    table: Table,
    private val clickLocation: String,
    private val challengeID: String?
) : GameImmersiveDialog(context, themedResId, table, PopUpElementType.Drawers) {

    /**
     * Assigned in initViews(); every view access below goes through it, so nothing may touch it
     * before initViews() runs.
     */
    private lateinit var binding: CommunicationCenterContainerBinding

    /**
     * Set by loadDataForChallenge, cleared by the adapter's onClose, and read back by the adapter
     * through getChallengeActivation().
     */
    var activateChallengeModel: ChallengeActivationModel? = null
    /**
     * Has no initializer, so the init block must assign it; it is set to "" only after initViews()
     * returns.
     */
    var cc_ChallengeID: String?

    private lateinit var communicationItemAdapter: CommunicationItemAdapter
    /**
     * Stays null until a success response with non-empty data is converted; it is replaced on
     * every later success.
     */
    private var communicationCenterListList: ArrayList<CommunicationCenterModel>? = null

    // Created before initViews(), which already starts the data request with it.
    private val commsAPI: CommunicationDataAPI =
        object : CommunicationDataAPI {
            // The request id CommCenterUtils keys this listener by.
            override val data: String
                get() = toLogString()

            // A failed request hides the list and shows the localized default text instead.
            override fun onFailure(data: String) {
                showDefaultText()
            }

            override fun onSuccess(data: String) {
                // On each success a non-empty constructor challengeID overwrites cc_ChallengeID,
                // including any value loadDataForChallenge stored earlier.
                if (challengeID != null && challengeID.isNotEmpty()) {
                    cc_ChallengeID = challengeID
                }
                if (data.isNotEmpty()) {
                    communicationCenterListList =
                        CommCenterUtils.convertDataForCommunicationCenter(data)
                    // An empty converted list shows the default text instead of an empty list.
                    if (communicationCenterListList != null && communicationCenterListList!!.size == 0) {
                        showDefaultText()
                    } else {
                        // Stays -1 when no row matches, and then no scroll happens; for example,
                        // with cc_ChallengeID "C12@x" and the row at index 3 having challengeId
                        // "C12", position becomes 3.
                        var position = -1
                        // Rows are only reset when a challenge ID is set; otherwise the expansion
                        // flags keep whatever the conversion produced.
                        if (cc_ChallengeID != null && cc_ChallengeID!!.isNotEmpty() && communicationCenterListList != null) {
                            for (i in communicationCenterListList!!.indices) {
                                val element = communicationCenterListList!![i]
                                // Every row is reset, so at most the rows whose challengeId equals
                                // the part of cc_ChallengeID before '@' stay expanded; if several
                                // match, the last one sets the scroll position.
                                element.isChallengeExpanded = element.challengeId.equals(cc_ChallengeID?.split("@")?.get(0))
                                if (element.isChallengeExpanded == true) position = i
                            }
                        }
                        communicationItemAdapter.setCommCenterList(communicationCenterListList!!)
                        if (position != -1) binding.includeCcContainer.ccRv.scrollToPosition(position)
                        binding.includeCcContainer.ccRv.visibility = View.VISIBLE
                        binding.includeCcContainer.tvDefaultText.visibility = View.GONE
                    }
                } else {
                    showDefaultText()
                }
            }
        }

    /**
     * initViews() builds the views and starts the data request before cc_ChallengeID gets its
     * first value.
     */
    init {
        initViews()
        cc_ChallengeID = ""
    }

    private fun initViews() {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent and no attachment; the root is then installed as the dialog's
        // content view.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.communication_center_container,
                null,
                false
            )
        setContentView(binding.root)

        // The cast throws while the dialog is being constructed if the container is of another
        // type; onRetry uses the result to reach the table's game activity.
        val applicationContainer =
            ApplicationContext.getInstance().abstractContainer as ApplicationContainer

        // Slides the panel in when the dialog opens; hideWithAnimation plays the matching exit
        // animation.
        val animSlideRight = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.right_to_left)
        binding.includeCcContainer.ccParent.startAnimation(animSlideRight)

        communicationItemAdapter =
            CommunicationItemAdapter(
                context,
                null,
                object : OnCommunicationItemListener {
                    // Closes the drawer and any quick lobby dialog, logs the event, then opens
                    // add-table limited to the games this single pass applies to.
                    override fun onGamePassSelected(gamePassModel: GamePassModel) {
                        hideWithAnimation()
                        if (TableUtil.getInstance().getQuickLobbyDialog(table) != null) {
                            TableUtil.getInstance().getQuickLobbyDialog(table).dismiss()
                        }
                        CTEventSender.getInstance().addEventWithValueMapDefault(
                            "Rummy_c_Addtable_Click",
                            CTEncoder.getInstance().buildGamepassEvent(table, "Communications Center")
                        )
                        TableUtil.getInstance().showAddTable(table, GamePassUtils.getApplicableGameIds(listOf(gamePassModel), null), gamePassModel, false)
                    }

                    // Same flow as a pass selection, but builds the game IDs from all of the
                    // player's game passes and passes no selected pass; any exception is logged.
                    override fun onDismiss() {
                        try {
                            hideWithAnimation()
                            if (TableUtil.getInstance().getQuickLobbyDialog(table) != null) {
                                TableUtil.getInstance().getQuickLobbyDialog(table).dismiss()
                            }
                            CTEventSender.getInstance()
                                .addEventWithValueMapDefault(
                                    "Rummy_c_Addtable_Click",
                                    CTEncoder.getInstance()
                                        .buildGamepassEvent(table, "Communications Center")
                                )
                            TableUtil.getInstance().showAddTable(table, GamePassUtils.getApplicableGameIds(PlayerRepository.getGamePasses(), null), null, false)
                        } catch (e: Exception) {
                            RummyLogger.logException(e)
                        }
                    }

                    // Uses the ID list and element supplied by the adapter directly when opening
                    // add-table.
                    override fun onShowCommunication(
                        selectedList: List<String>,
                        element: CommunicationCenterModel?
                    ) {
                        hideWithAnimation()
                        if (TableUtil.getInstance().getQuickLobbyDialog(table) != null) {
                            TableUtil.getInstance().getQuickLobbyDialog(table).dismiss()
                        }
                        CTEventSender.getInstance().addEventWithValueMapDefault(
                            "Rummy_c_Addtable_Click",
                            CTEncoder.getInstance().buildGamepassEvent(table, "Communications Center")
                        )
                        TableUtil.getInstance().showAddTable(
                            table, selectedList, element, false
                        )
                    }

                    // Dropping the stored activation means getChallengeActivation() returns null
                    // until loadDataForChallenge stores a new one.
                    override fun onClose() {
                        activateChallengeModel = null
                    }

                    override fun getChallengeActivation(): ChallengeActivationModel? = activateChallengeModel

                    // Shows the play-pass-expired alert on the table's game fragment, then closes
                    // the drawer; a failure anywhere is only printed.
                    override fun onRetry() {
                        try {
                            val gameActivity = applicationContainer.getGameActivityForTable(table)
                            val fragment: BaseGameFragment = gameActivity.getFragmentForTable(table)
                            fragment.showAlertDialog(
                                table,
                                StringManager.getInstance().getLobbyData().get(LobbyStrings.PLAY_PASS_EXPIRED) as String?
                            )
                            hideWithAnimation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Re-requests the full data; the reply reaches commsAPI.onSuccess, which
                    // replaces the list and resets the expansion state.
                    override fun onViewAllClicked() {
                        loadCommunicationData()
                    }

                    // Lets the adapter bring a row it has just changed into view.
                    override fun onItemPositionSelected(adapterPosition: Int) {
                        binding.includeCcContainer.ccRv.scrollToPosition(adapterPosition)
                    }

                    override fun onSegmentSelected(ccId: String, segmentName: String) {
                        try {
                            // The origin is "resultWindow" while the table's result dialog
                            // fragment exists, otherwise "gameTable".
                            val origin = if (TableUtil.getInstance().getResultDialogFragment(table) != null) {
                                "resultWindow"
                            } else {
                                "gameTable"
                            }
                            val activateAPIs = ActivateChallengeRequestModel(
                                PlayerRepository.getPlayerId(),
                                ccId,
                                segmentName,
                                origin
                            )
                            // Sends the request only; nothing here handles its outcome or changes
                            // the list.
                            CommCenterUtils.sendActivateChallengeRequest(activateAPIs)
                        } catch (e: Exception) {
                            RummyLogger.logException(e)
                        }
                    }

                    // Logs the same card-click event with a fixed location whatever type is
                    // passed.
                    override fun onCommunicationTypeSelected(communicationType: String) {
                        CTEventSender.getInstance()
                            .addEventWithValueMapDefault(
                                "Rummy_c_Gamepass_Cardclick",
                                CTEncoder.getInstance().buildLocationEvent("communication_center")
                            )
                    }
                }
            )
        binding.includeCcContainer.ccRv.layoutManager = LinearLayoutManager(context)
        binding.includeCcContainer.ccRv.adapter = communicationItemAdapter

        val dividerItemDecoration: DividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // When the custom divider drawable cannot be loaded, the decoration keeps its default
        // divider.
        val verticalDivider = context.getDrawable(R.drawable.game_pass_item_divider)
        if (verticalDivider != null) {
            dividerItemDecoration.setDrawable(verticalDivider)
        }
        binding.includeCcContainer.ccRv.addItemDecoration(dividerItemDecoration)

        binding.includeCcContainer.ivClose.setOnClickListener { v: View? ->
            hideWithAnimation()
        }
        // Tapping the transparent area outside the panel closes the drawer.
        binding.vTransparent.setOnClickListener { v ->
            v.isClickable = false
            // Disabling the backdrop first ignores further taps while the exit animation is still
            // running.
            v.isEnabled = false
            hideWithAnimation()
        }

        TypefaceManager.applyTypefaceToViews(binding.includeCcContainer.tvDefaultText, 2)
        TypefaceManager.applyTypefaceToViews(binding.includeCcContainer.tvHeaderCc, 2)

        // Runs last, because onSuccess writes to the adapter and views, which must exist before
        // any reply arrives.
        loadCommunicationData()
    }

    /**
     * Point rummy tables send an empty table type; all other tables send their game definition ID.
     */
    fun loadCommunicationData() {
        try {
            var tableType = ""
            if (!table.isPointRummy()) {
                tableType = table.getGameDefStatus().gameDefID
            }
            CommCenterUtils.requestCommunicationCenterData(commsAPI, tableType)
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }

    /**
     * Expands the row matching the activated challenge in the loaded list without refetching, and
     * stores the activation so the adapter can read it.
     */
    fun loadDataForChallenge(activationModel: ChallengeActivationModel?) {
        if (activationModel == null) return
        try {
            cc_ChallengeID = activationModel.challengeId
            // A null or empty challenge ID leaves the rows and the stored activation unchanged,
            // though cc_ChallengeID is still overwritten.
            if (cc_ChallengeID != null && cc_ChallengeID!!.isNotEmpty()) {
                var position = -1
                if (communicationCenterListList != null) {
                    for (i in communicationCenterListList!!.indices) {
                        val element = communicationCenterListList!![i]
                        // Only the part of the activated challenge ID before '@' is compared.
                        element.isChallengeExpanded =
                            element.challengeId
                                .equals(
                                    activationModel.challengeId
                                        ?.split("@")
                                        ?.get(0)
                                )
                        // When several rows match, the last one decides which position is
                        // refreshed.
                        if (element.isChallengeExpanded == true) position = i
                    }
                }
                activateChallengeModel = activationModel
                // Only the matched row is refreshed, so other rows keep their displayed state even
                // if their flag was reset above.
                communicationItemAdapter.notifyItemChangedAt(position)
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
    }

    /**
     * Shared fallback for failures, empty responses and empty lists: hides the list and shows the
     * localized default message.
     */
    fun showDefaultText() {
        binding.includeCcContainer.ccRv.visibility = View.GONE
        binding.includeCcContainer.tvDefaultText.visibility = View.VISIBLE
        binding.includeCcContainer.tvDefaultText.text =
            StringManager.getInstance().getGameData().get(GameStrings.COMM_CENTER_DEFAULT_TEXT) as CharSequence?
    }

    /**
     * Unregisters the listener so responses that arrive after dismissal do not reach this dialog's
     * views.
     */
    override fun onDialogDismissed() {
        CommCenterUtils.removeListener(commsAPI)
    }

    /**
     * Every close path in this dialog comes here, so the panel slides out before the window goes
     * away.
     */
    fun hideWithAnimation() {
        try {
            val animSlideRight = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.anim_to_right)
            binding.includeCcContainer.ccParent.startAnimation(animSlideRight)
            animSlideRight.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // The dialog is dismissed only once the exit animation has finished.
                    dismissDialog()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls the base dismiss directly, without any animation.
     */
    fun dismissDialog() {
        super.dismiss()
    }

    /**
     * Connection changes do not affect this dialog.
     */
    override fun onDisconnected() {}

    override fun onReconnected() {}
}
