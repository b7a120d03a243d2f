/*
 * Shows a confirmation bottom sheet for joining one game definition, and then starts the join that
 * matches the request source. The dialog is created with focus blocked and the activity's system
 * UI flags copied, and it becomes focusable once it is shown or started again. The view is filled
 * in a fixed order: play button state, rule texts from gameDefStatus and msg, and then the
 * visibility of the rules container. A game-pass LiveData observer then drives the pass carousel,
 * its dots and expired-pass tooltips. The Next button runs the join lock check, chooses a voucher,
 * and hands off to a pass listener, a table activity or a join handler. Cancel, outside-touch and
 * play events are logged, and a fragment result is posted for some request sources.
 */
package com.pelnetec.rummylobby.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.a23.fonts.TypefaceManager
import com.lordetia.client.context.ApplicationContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rensalia.models.RummyTheme
import com.pelnetec.R
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.common.CustomFontUtils
import com.pelnetec.constants.LobbyConstants
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.databinding.GameConfirmationBottomSheetLayoutBinding
import com.pelnetec.apxorutils.ApxorEventMapEncoder
import com.pelnetec.db.DataRepository
import com.pelnetec.db.PlayerRepository
import com.pelnetec.game.domain.Table
import com.pelnetec.game.tootip.TourToolTips
import com.pelnetec.game.utils.GameDefUtils
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.decoder.LobbyDecoder
import com.pelnetec.lobby.dialog.GameStartUtils
import com.pelnetec.lobby.messages.MessageSendHandler
import com.pelnetec.lobby.model.JoinGameParam
import com.pelnetec.lobby.pojo.lobby.GameDefStatus
import com.pelnetec.lobby.uidialogs.GameJoinPlayCloseDialog
import com.pelnetec.lobby.uiutils.DisplayUtils
import com.pelnetec.lobby.utils.GameJoinRequestHandler
import com.pelnetec.lobby.utils.JoinPlayGame
import com.pelnetec.lobby.utils.LobbyUtils
import com.pelnetec.lobby.validation.GameDefValidations
import com.pelnetec.logging.RummyLogger
import com.pelnetec.redirection.DeepLinkModel
import com.pelnetec.redirection.DeepLinkModel.GameJoinParams
import com.pelnetec.rummylobby.adapter.GamePassItemAdapter
import com.pelnetec.rummylobby.gamepass.GamePassModel
import com.pelnetec.rummylobby.gamepass.GamePassUtils
import com.pelnetec.startup.ConfigRummy
import kotlin.jvm.internal.Ref
import java.text.DecimalFormat
import java.util.Locale

/**
 * Every input comes through the constructor. msg and atTableAmount are rewritten during setup and
 * pass selection, so code that runs later reads the changed values. reqFrom is compared only as
 * plain numbers or named LobbyConstants values, and it picks the join path, which rules show and
 * whether fragment results are posted.
 */
class GameConfirmationBottomSheetFragment(
    private val mContext: Context,
    private var msg: String,
    private val gameDefStatus: GameDefStatus,
    private var atTableAmount: String,
    private val reqFrom: Int,
    private val gameJoinParams: GameJoinParams?,
    private val table: Table?,
    private val playPass: SelectedPlayPass?,
    private val gameConfirmationDismissListener: GameConfirmationDismissListener?,
    private val deepLinkModel: DeepLinkModel?,
    private var betUpdateType: String,
    private var lastPlayed: Boolean?,
    private var distanceFromLastPlayed: String?,
    private val selectedPlayerCount: String?
) : BottomSheetDialogFragment() {

    /**
     * Key and bundle entry for the result that sendFragmentResult posts to the activity's fragment
     * manager; the entry value is "onCreate" or "onDismiss".
     */
    companion object {
        const val Communication_Key = "Communication_Game_Confirmation"
        const val Communication_Item = "Communication_Game_Confirmation_Item"
    }

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the layout has been inflated.
     */
    private lateinit var binding: GameConfirmationBottomSheetLayoutBinding

    /**
     * Whether the collapsed play-pass hint section is expanded; onArrowClicked flips it on each
     * tap, starting from false (collapsed).
     */
    private var isOpened = false
    /**
     * Set by the show listener the first time the dialog appears; onStart uses it to clear the
     * not-focusable flag on later starts, when the show listener does not run again.
     */
    private var wasShown = false
    /**
     * Becomes true when the observer finds that the voucher passed in gameJoinParams no longer
     * exists. onNextClicked then prefers the adapter's selection over the cleared join voucher.
     */
    private var passExpiredFromReact = false
    /**
     * Stays null until setupGamePasses first builds the carousel. The observer's expiry checks and
     * the voucher choice in onNextClicked skip any adapter logic while it is null.
     */
    private var gamePassItemAdapter: GamePassItemAdapter? = null
    private var applicationContainer: ApplicationContainer
    /**
     * The pass currently applied to the play button. updatePlayButton writes it, and onNextClicked
     * passes it to the join lock check, so the lock result always matches the last button update.
     */
    private var gamePassModel: GamePassModel? = null
    private val rummyTheme: RummyTheme

    /**
     * Both values are fetched once at construction. The container is cast to ApplicationContainer,
     * which fails at once if another container type is registered.
     */
    init {
        applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        rummyTheme = DataRepository.rummyTheme
    }

    /**
     * The last join params reported by the pass adapter. A voucher code of "Empty_VoucherCode"
     * here makes onNextClicked join without any voucher.
     */
    private var gameJoinParamsFromAdapter: GameJoinParams? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, because onCreateDialog builds the
        // dialog from it.
        setStyle(STYLE_NORMAL, R.style.FavBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Posted before the dialog is returned, so a listener learns that the sheet is opening
        // before any view exists; reqFrom values 11, 2, 1 and 414 post nothing.
        sendFragmentResult("onCreate")
        // Keeps a shared reference to the live dialog in the application container, where other
        // code can reach it.
        applicationContainer.gameBottomSheet = dialog
        // While this flag is set the window cannot take input focus, so the dialog is laid out
        // without pulling focus from the activity; adjustScreenToFullFocus clears it once the
        // dialog is shown.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // Copies the activity's system UI visibility onto the dialog's decor, so the status and
        // navigation bars keep the same state while the sheet is open.
        dialog.window?.decorView?.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility
        var dialogWindow = dialog.window?.attributes
        // A dim of 0.7 darkens the activity behind the sheet to 30% of its brightness; the
        // attributes are written back, because editing the copy alone has no effect.
        dialogWindow?.dimAmount = 0.7f
        dialog.window?.attributes = dialogWindow
        // Runs once, on the first show: it makes the window focusable, marks wasShown and expands
        // the sheet.
        dialog.setOnShowListener { adjustScreenToFullFocus(dialog, it) }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // Inflation must come first, because adjustTabletWidth and applyTheme both read views
            // from binding.
            binding = GameConfirmationBottomSheetLayoutBinding.inflate(inflater, container, false)
            adjustTabletWidth()
            applyTheme()
            val typefaceManager = TypefaceManager
            typefaceManager.applyTypefaceToViews(binding.tvConfirmation, 3)
            typefaceManager.applyTypefaceToViews(binding.tvStatusAlert, 2)
            typefaceManager.applyTypefaceToViews(binding.tvDropRule, 2)
            typefaceManager.applyTypefaceToViews(binding.btnPlayText, 3)
            typefaceManager.applyTypefaceToViews(binding.noCutJokerTV, 2)
            typefaceManager.applyTypefaceToViews(binding.tvNoteText, 2)
            typefaceManager.applyTypefaceToViews(binding.dialogRule4, 2)
            typefaceManager.applyTypefaceToViews(binding.dialogRule3, 2)
            typefaceManager.applyTypefaceToViews(binding.dialogRule2, 2)
            typefaceManager.applyTypefaceToViews(binding.dialogRule1, 2)
            typefaceManager.applyTypefaceToViews(binding.sngRule, 2)
            typefaceManager.applyTypefaceToViews(binding.tvGpAvailableText, 2)
            typefaceManager.applyTypefaceToViews(binding.includeDefault.tvDontHavePlayPass, 2)
            binding.ivClose.setOnClickListener { onCancelClicked(it) }
            // Sets the default height to 0 and starts the "no play pass" hint collapsed, so only
            // onArrowClicked can reveal it.
            ViewAnimationUtils.setDefaultHeight(0)
            ViewAnimationUtils.collapse(binding.includeDefault.root)
            return binding.root
        } catch (e: Exception) {
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", buildErrorLog(e, "DB#GameConfirmationBottomSheetOnCreateView"))
            dismiss()
            return null
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The dismiss result is posted and the external listener is told, whatever caused the
        // dismissal: a button, an outside touch, a hidden state or a failed inflation.
        super.onDismiss(dialog)
        sendFragmentResult("onDismiss")
        gameConfirmationDismissListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // Applied again on every start, because a dialog restarted after being in the background
        // would otherwise lose the blocked focus and the copied system UI flags.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog?.window?.decorView?.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility
        // The show listener does not run again on a later start, so the flag is cleared here.
        if (wasShown) {
            // The clear is posted to the decor view so it runs after the flags above have been
            // applied to the window, leaving the dialog focusable again.
            dialog?.window?.decorView?.post {
                dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A mutable counter that the Next click listener captures. It is filled once here, so
        // changes to the open tables after the view is created are not seen.
        val check = Ref.IntRef()
        // Low-balance requests skip every rule text and show only the add-cash message and header;
        // check stays 0.
        if (reqFrom == LobbyConstants.LOW_BALANCE_BUT_OPEN_BOTTOM_SHEET) {
            updatePlayButton(gameDefStatus, null)
            binding.tvStatusAlert.text =
                mContext.getString(R.string.add_cash_text_for_bottom_sheet)
            binding.tvConfirmation.text =
                mContext.getString(R.string.insufficient_balance_header_for_bottom_sheet)
            binding.clGameRules.visibility = View.GONE
            binding.tvStatusAlert.visibility = View.VISIBLE
        } else {
            // With join params, the voucher they carry is looked up among the player's passes, and
            // the result (null if it is gone) sets up the play button.
            if (gameJoinParams != null) {
                gamePassModel =
                    GamePassUtils.findByVoucherId(gameJoinParams.voucherCode, PlayerRepository.getGamePasses())
                updatePlayButton(gameDefStatus, gamePassModel)
                val playerCount = gameDefStatus.playerCount
                val status =
                    LobbyUtils.getInstance().getGameDefStatusDisplayName(gameDefStatus)
                // Tablets show the join summary on one line; phones break it after "You are
                // joining Cash Table". For example: "Pool | 6 Player | Entry: ₹100".
                if (DisplayUtils.getInstance().isTablet()) {
                    binding.tvStatusAlert.text =
                        "You are joining Cash Table | $status | $playerCount Player | Entry: ₹${gameDefStatus.bet}"
                } else {
                    binding.tvStatusAlert.text =
                        "You are joining Cash Table" + '\n' + "$status | $playerCount Player | Entry: ₹${gameDefStatus.bet}"
                }
            } else {
                // With no join params, the button shows the plain play string without all-caps.
                binding.btnPlayText.isAllCaps = false
                binding.btnPlayText.text = mContext.getString(R.string.play)
            }
            // Cleared before the observer below first runs, so an expiry flag from an earlier
            // setup never carries over.
            passExpiredFromReact = false
            // Cash GunShot games use their own rule layout; every other game gets the note, drop,
            // timing and no-cut-joker rules.
            if (gameDefStatus.gameType.equals("GunShot", true) && gameDefStatus.isCashGame) {
                updateGunShotRules()
            } else {
                // Must run before setStatusAlertText, because it cuts the note off msg, and the
                // status alert is then built from the shortened text.
                updateNoteText()
                updateDropRule()
                updateRuleVisibility()
                updateNoCutJoker()
            }
            // Builds the status alert from msg and appends the turbo, Sit&Go and D20/40 tags to
            // the game's display name.
            setStatusAlertText()
            // Runs last, so the rules container sees the final visibility of every rule view set
            // above.
            updateGameRulesVisibility()
            check.element = 0
            // Counts the non-cash tables that are still open, but only when exactly three tables
            // are tracked. For example, three tables with two open practice tables give 2, which
            // routes a cash join to the play-close dialog.
            if (applicationContainer.gameTablesMap.size == 3) {
                for (table in applicationContainer.gameTablesMap.values) {
                    if (!table.getGameDefStatus().isCashGame) {
                        if (!table.isClosed()) {
                            check.element += 1
                        }
                    }
                }
            }
        }

        // The counter is passed by reference, so the value read on click is the one filled in
        // above.
        binding.clBtnNext.setOnClickListener { onNextClicked(check, it) }

        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed.
        // Each emission first checks whether the selected pass has expired, and then rebuilds the
        // pass section.
        PlayerRepository.gamePassLiveData.observe(viewLifecycleOwner, { gamePasses ->
            val gamePassList = GamePassUtils.getGamePassesForGame(gameDefStatus.gameDefID.toInt(), gamePasses ?: emptyList())
            // This expiry check needs both join params and an adapter whose join voucher is a real
            // id. Because the adapter is null on the first emission, expiry can only be noticed on
            // later emissions.
            if (gameJoinParams != null && gamePassItemAdapter != null && gamePassItemAdapter?.voucherIdFromGameJoinParams != "DEFAULT_ID") {
                val gamePassModel = GamePassUtils.findByVoucherId(
                    gamePassItemAdapter?.voucherIdFromGameJoinParams,
                    PlayerRepository.getGamePasses()
                )
                if (gamePassModel == null) {
                    // The join voucher has disappeared from the player's passes, so a tooltip
                    // tells the player that the pass expired.
                    val toolTipMsgValue =
                        StringManager.getInstance().lobbyData[LobbyStrings.PLAY_PASS_EXPIRED] as String?
                    val toolTip = TourToolTips.getInstance()
                        .createTooltip(
                            requireContext(),
                            "TOOLTIP_GAMEPASS_EXPIRED",
                            binding.root,
                            toolTipMsgValue,
                            false,
                            true,
                            null
                        )
                    toolTip!!.setTooltipType("TOOLTIP_GAMEPASS_EXPIRED")
                    toolTip.show()
                    // Auto-dismisses the expiry tooltip after 5000 ms if it is still on screen.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { if (toolTip != null && toolTip!!.isShowing()) toolTip!!.dismiss() },
                        5000
                    )

                    // Clears the voucher on the shared join params object and sets the flag, so
                    // the branch below shows the full pass list and onNextClicked uses the
                    // adapter's selection instead.
                    this@GameConfirmationBottomSheetFragment.gameJoinParams?.voucherCode = ""
                    passExpiredFromReact = true
                }
            } else if (gamePassItemAdapter?.voucherId != null && gamePassItemAdapter?.voucherId != "DEFAULT_ID") {
                val gamePassModel = GamePassUtils.findByVoucherId(
                    gamePassItemAdapter?.voucherId,
                    PlayerRepository.getGamePasses()
                )
                if (gamePassModel == null) {
                    val toolTipMsgValue =
                        StringManager.getInstance().lobbyData[LobbyStrings.PLAY_PASS_EXPIRED] as String?
                    val toolTip = TourToolTips.getInstance()
                        .createTooltip(
                            requireContext(),
                            "TOOLTIP_GAMEPASS_EXPIRED",
                            binding.root,
                            toolTipMsgValue,
                            false,
                            true,
                            null
                        )
                    toolTip!!.setTooltipType("TOOLTIP_GAMEPASS_EXPIRED")
                    toolTip.show()
                    Handler(Looper.getMainLooper()).postDelayed(
                        { if (toolTip != null && toolTip!!.isShowing()) toolTip!!.dismiss() },
                        5000
                    )
                }
            }
            // Shows the carousel only for cash games that have passes for this game; the arrow and
            // gap belong to the hint layout and are hidden here.
            if (gameDefStatus.isCashGame && gamePassList.isNotEmpty()) {

                binding.newClGamePass.visibility = View.VISIBLE
                binding.clArrow.visibility = View.GONE
                binding.vGap.visibility = View.GONE
                binding.gamePassViewpager.visibility = View.VISIBLE

                // A join with params shows only its own pass, with no dots. If that pass expired,
                // the full list is shown, and the adapter's gameJoinParams is nulled so the old
                // voucher is not treated as preselected.
                if (gameJoinParams != null) {
                    binding.dotsLayout.visibility = View.GONE
                    val gamePassModel = GamePassUtils.findByVoucherId(gameJoinParams.voucherCode, PlayerRepository.getGamePasses())
                    if (gamePassModel != null) {
                        setupGamePasses(listOf(gamePassModel))
                    } else if (passExpiredFromReact) {
                        gamePassItemAdapter?.gameJoinParams = null
                        setupGamePasses(gamePassList)
                    }
                } else {
                    // Without join params the whole list is shown; the dots stay visible only when
                    // the adapter holds more than one item.
                    binding.dotsLayout.visibility = View.VISIBLE
                    setupGamePasses(gamePassList)
                    binding.dotsLayout.visibility =
                        if ((gamePassItemAdapter?.itemCount ?: 0) > 1) View.VISIBLE else View.GONE
                }
            } else if (gameDefStatus.isCashGame && PlayerRepository.getGamePasses().isNotEmpty() && gameJoinParams == null) {
                binding.newClGamePass.visibility = View.VISIBLE
                binding.clArrow.visibility = View.VISIBLE
                binding.vGap.visibility = View.VISIBLE
                binding.gamePassViewpager.visibility = View.GONE
                binding.dotsLayout.visibility = View.GONE
                val playPassMsg = StringManager.getInstance().lobbyData[LobbyStrings.YOU_DON_T_HAVE_ANY_PLAY_PASS] as String? ?: ""
                binding.tvGpAvailableText.text = playPassMsg
                setPlayPassHint()
                // The adapter can still exist from an earlier emission, so its selection is reset
                // to DEFAULT_ID to stop a stale voucher from being sent on join.
                gamePassItemAdapter?.voucherId = "DEFAULT_ID"
            } else {
                // Non-cash games, and players with no passes, get no pass section; any selection
                // left over is reset to DEFAULT_ID.
                binding.newClGamePass.visibility = View.GONE
                gamePassItemAdapter?.voucherId = "DEFAULT_ID"
            }
        })

        // Requests 2, 1 and 414 hide the rules container even when rules were filled in above;
        // every other request keeps the status alert visible and leaves the rules as set.
        if (reqFrom == 2 || reqFrom == 1 || reqFrom == 414) {
            binding.tvStatusAlert.visibility = View.VISIBLE
            binding.clGameRules.visibility = View.GONE
        } else {
            binding.tvStatusAlert.visibility = View.VISIBLE
        }
        // Logs the popup opening with an empty attribute map and tags the session with the popup
        // name.
        ConfigRummy.getInstance().apxorCallbacks.logEvent("R_confirmationpopup", HashMap())
        ConfigRummy.getInstance().uxCamCallbacks.setUserName("Game Join Confirmation Pop-up")
        // A touch on the area outside the sheet is consumed by onOutsideTouched, which logs a
        // "dismiss" event before closing.
        dialog?.window?.decorView?.findViewById<View>(com.google.android.material.R.id.touch_outside)
            ?.setOnTouchListener { view, event -> onOutsideTouched(view, event) }
        binding.clArrow.setOnClickListener { onArrowClicked(it) }
    }
    /**
     * Posting defers the rebuild to a later main-thread pass, so dots are not rebuilt while a
     * scroll callback or layout is still running.
     */
    fun postDotsRefresh(position: Int) {
        Handler(Looper.getMainLooper()).post {
            refreshDots(position)
        }
    }
    /**
     * Rebuilds every dot from scratch. For example, 3 items with selectedPosition 1 give three
     * dots with only the middle one selected. A position of -1 matches no dot, so all three use
     * the default drawable.
     */
    fun refreshDots(selectedPosition: Int) {
        binding.dotsLayout.removeAllViews()

        val itemCount = gamePassItemAdapter?.itemCount ?: 0
        val dots = arrayOfNulls<ImageView>(itemCount)

        for (i in 0 until itemCount) {
            dots[i] = ImageView(mContext)
            // Each dot is 22 by 22 pixels with 4-pixel side margins; the values are raw pixels,
            // not density-scaled dp.
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams(22, 22))
            params.setMargins(4, 0, 4, 0)
            dots[i]?.layoutParams = params
            dots[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    if (i == selectedPosition) R.drawable.gp_selected_dot else R.drawable.gp_default_dot
                )
            )
            binding.dotsLayout.addView(dots[i])
        }
        // One item or none needs no paging indicator, so the row is hidden.
        binding.dotsLayout.visibility = if (itemCount <= 1) View.GONE else View.VISIBLE
    }

    /**
     * Selects the first dot, which matches the carousel's starting position after the adapter is
     * attached.
     */
    private fun resetDotsToFirst() {
        postDotsRefresh(0)
    }

    /**
     * Tablets, and any device in landscape, limit the sheet to 55% of the screen width. For
     * example, a 2000-pixel-wide screen gives 1100 pixels. Layout errors are printed and the
     * default width is kept.
     */
    private fun adjustTabletWidth() {
        if (mContext.resources.getString(R.string.deviceType)
                .equals("tablet", ignoreCase = true) || mContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            //adjust width in case of tablet
            try {
                val layoutParams = binding.clParent.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width =
                    (DisplayUtils.getInstance().getScreenSize(context, true).x * .55f).toInt()
                binding.clParent.setLayoutParams(layoutParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds one log line from the tag, the player name, the exception message and the first stack
     * frame. If reading any of these throws, for example with an empty stack trace, the tag plus
     * the localized message is appended to whatever was written so far.
     */
    private fun buildErrorLog(e: Exception, logName: String): String {
        val sb = StringBuilder()
        try {
            sb.append(logName)
            sb.append(" Player name: ")
            sb.append(applicationContainer.player.getPlayerName())
            sb.append(" Exception: ")
            sb.append(e.message)
            sb.append("  ")
            sb.append(e.stackTrace[0])
        } catch (ex: Exception) {
            ex.printStackTrace()
            sb.append(logName + e.localizedMessage)
        }
        return sb.toString()
    }

    /**
     * Runs from the show listener. It makes the window focusable, records the first show and
     * expands the sheet fully. Any failure is printed, and the sheet is left in its default state.
     */
    private fun adjustScreenToFullFocus(dialog: BottomSheetDialog, interfaceDialog: DialogInterface) {
        try {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            wasShown = true
            val sheetDialog = interfaceDialog as BottomSheetDialog
            val bottomSheet: FrameLayout? = sheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // Requires the material sheet container to exist in the dialog; if it is missing, the
            // not-null assertion throws into the catch below.
            val behaviour: BottomSheetBehavior<FrameLayout?> = BottomSheetBehavior.from(bottomSheet!!)
            behaviour.skipCollapsed = false
            // Back-press cancel is turned off while a touch outside is still allowed to cancel;
            // the outside-touch listener set in onViewCreated also dismisses, after logging.
            sheetDialog.setCancelable(false)
            sheetDialog.setCanceledOnTouchOutside(true)
            behaviour.addBottomSheetCallback(object : BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Dragging the sheet fully down dismisses the fragment, so the dismiss
                        // listener and fragment result still fire. The other states need no
                        // handling.
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            dismiss()
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {

                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {

                        }
                        BottomSheetBehavior.STATE_DRAGGING -> {

                        }
                        BottomSheetBehavior.STATE_SETTLING -> {

                        }
                    }
                }
            })
            // Opens the sheet fully expanded instead of at its peek height.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the cancel action with the current bet update type before closing.
     */
    private fun onCancelClicked(view: View) {
        sendPlayNowEvent("cancel", betUpdateType)
        dismiss()
    }

    /**
     * Re-runs the join lock check with the pass last applied by updatePlayButton. Depending on the
     * result it either stops, starts the join, or opens a table screen. Successful joins log
     * "play", update the table's game definition and close the sheet.
     */
    private fun onNextClicked(check: Ref.IntRef, view: View) {
        val gameDef = LobbyDecoder.getInstance().toGameDef(gameDefStatus)
        // The result code decides the path below: open add-cash, show an exit message, continue,
        // or close.
        val value = GameStartUtils().checkGameJoinLock(
            requireContext(),
            gameDef,
            reqFrom,
            null,
            listOfNotNull(gamePassModel),
            deepLinkModel
        )
        when (value) {
            // Low balance closes the sheet, opens add-cash with amount 0, and tells the listener
            // that the user confirmed.
            LobbyConstants.LOW_BALANCE_BUT_OPEN_BOTTOM_SHEET -> {
                dismiss()
                ConfigRummy.getInstance().rummyCallbacks.openAddCash(requireContext(), 0, "Rummy CTA advanced view")
                gameConfirmationDismissListener?.onConfirmed()
                return
            }

            // For this result code the sheet stays open. Requests 1 and 414 replace the button
            // with the exit message, and the listener is told that the join was cancelled.
            1045 -> {
                if (reqFrom == 1 || reqFrom == 414) {
                    val id = gameDef.gid
                    val gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(gameDef)
                    val message = PlayerRepository.getGameExitMessage(id, gameDefStatus)
                    binding.tvErrorText.text = message
                    binding.tvErrorText.visibility = View.VISIBLE
                    binding.clBtnNext.visibility = View.INVISIBLE
                    binding.clBtnNext.isClickable = false
                }
                gameConfirmationDismissListener?.onCancelled()
                return
            }

            LobbyConstants.CHECKS_PASSED -> {}
            else -> {
                // Any other lock result closes the sheet; for request 1 the pass listener is also
                // told that the pass flow ended.
                dismiss()
                if (reqFrom == 1) {
                    playPass?.onPassDismissed()
                }
                return
            }
        }

        // Cash games with open practice tables counted in onViewCreated go to the play-close
        // confirmation dialog instead of joining directly.
        if (gameDefStatus.isCashGame) {
            if (check.element != 0) {
                val msg =
                    StringManager.getInstance().lobbyData[LobbyStrings.multipleGamesPlayCloseReal] as String?
                GameJoinPlayCloseDialog(mContext).showJoinConfirmation(mContext, msg, gameDefStatus, gameJoinParams)
            } else {
                var joinGameParam: JoinGameParam? = null
                // The adapter's "Empty_VoucherCode" sentinel means join without a voucher; the
                // stored adapter params are dropped, so the next tap starts fresh.
                if (gameJoinParamsFromAdapter?.voucherCode?.equals("Empty_VoucherCode", true) == true) {
                    joinGameParam = null
                    gameJoinParamsFromAdapter = null
                } else {
                    // After a join voucher expired, the adapter's current selection is used if it
                    // is a real pass. For example, voucherId "ABC" gives a game-pass param with
                    // code "ABC".
                    if (passExpiredFromReact && gamePassItemAdapter != null && gamePassItemAdapter!!.voucherId != "DEFAULT_ID") {
                        joinGameParam = JoinGameParam()
                        joinGameParam.voucherCode = gamePassItemAdapter!!.voucherId
                        joinGameParam.isGamePass = true
                    } else if (gameJoinParams == null || !TextUtils.isEmpty(gameJoinParams.voucherCode)) {
                        if (gameJoinParams != null) {
                            joinGameParam = JoinGameParam()
                            joinGameParam.voucherCode = gameJoinParams.voucherCode
                            joinGameParam.isGamePass = gameJoinParams.discountedEntry != null
                        } else if (gamePassItemAdapter != null && gamePassItemAdapter!!.voucherId != "DEFAULT_ID") {
                            joinGameParam = JoinGameParam()
                            joinGameParam.voucherCode = gamePassItemAdapter!!.voucherId
                            joinGameParam.isGamePass = true
                        }
                    }
                }
                // Request 1 hands the chosen voucher to the pass listener, which performs the
                // join. Other requests pass null and join here.
                if (reqFrom == 1) {
                    playPass?.onPassSelected(joinGameParam)
                } else {
                    playPass?.onPassSelected(null)
                    // Request 414 makes the given table active and opens its table screen; other
                    // cash requests join through the join handler with the current atTableAmount.
                    if (reqFrom == 414) {
                        TableUtil.getInstance().setActiveTable(table)
                        mContext.startActivity(
                            TableUtil.getInstance().getTableIntent(
                                mContext,
                                table,
                                gameDefStatus,
                                null,
                                null
                            )
                        )
                    } else {
                        GameJoinRequestHandler.getInstance().startGame(
                            mContext,
                            gameDefStatus,
                            atTableAmount,
                            false,
                            null,
                            reqFrom,
                            joinGameParam
                        )
                    }
                }
            }
        } else {
            // Non-cash games carry no voucher: request 414 reopens the table and other requests
            // join through JoinPlayGame.
            if (reqFrom == 414) {
                TableUtil.getInstance().setActiveTable(table)
                mContext.startActivity(
                    TableUtil.getInstance().getTableIntent(
                        mContext,
                        table,
                        gameDefStatus,
                        null,
                        null
                    )
                )
            } else {
                JoinPlayGame.getInstance().startGame(mContext, gameDefStatus, atTableAmount, false, null, reqFrom)
            }
        }
        // Logged only for joins that got past the lock check; the early returns above skip it.
        sendPlayNowEvent("play", betUpdateType)
        // Updates the table's game definition after a join for reqFrom 2, 1 and 414; any other
        // value leaves the table untouched.
        if (table != null) {
            if (reqFrom == 2) {
                table.setGameDefStatus(gameDefStatus)
            } else if (reqFrom == 1 || reqFrom == 414) {
                table.setGameDefStatus(gameDefStatus)
            }
        }
        dismiss()
    }

    /**
     * Consumes the outside touch, so the default outside-cancel handling does not see it.
     */
    private fun onOutsideTouched(view: View, event: MotionEvent): Boolean {
        sendPlayNowEvent("dismiss", betUpdateType)
        dismiss()
        return true
    }

    /**
     * Each tap flips the hint section and turns the arrow to 360 degrees when it opens and to 180
     * degrees when it closes.
     */
    private fun onArrowClicked(view: View) {
        isOpened = !isOpened

        binding.ivArrow.animate().rotation(if (isOpened) 360f else 180f).start()

        if (isOpened) {
            ViewAnimationUtils.expand(binding.includeDefault.root)
        } else {
            ViewAnimationUtils.collapse(binding.includeDefault.root)
        }
    }

    /**
     * Posts the result only when reqFrom is not 11, 2, 1 or 414; those requests learn of dismissal
     * only through gameConfirmationDismissListener.
     */
    private fun sendFragmentResult(clickedItem: String) {
        if (reqFrom != 11 && reqFrom != 2 && reqFrom != 1 && reqFrom != 414
        )
            requireActivity().supportFragmentManager.setFragmentResult(
                Communication_Key, bundleOf(
                    Communication_Item to clickedItem
                )
            )
    }

    /**
     * Appends the game's tags to its display name inside msg, removes the proceed question for
     * joins with params, and enlarges the text after the first line break.
     */
    fun setStatusAlertText() {
        // Each flag gives a 0 or 1 index into the tag table. SpinDeal1 never gets the Sit&Go tag,
        // even when it is a Sit&Go game.
        val turboIndex = if (gameDefStatus.isTurbo) 1 else 0
        val sngIndex = if (!gameDefStatus.gameType.equals("SpinDeal1", true) && gameDefStatus.isSngGame) 1 else 0
        val i20M40Index = if (gameDefStatus.isI20M40Game) 1 else 0

        val tags = arrayOf(
            arrayOf(
                arrayOf(
                    "", " (D20/40*)"
                ),
                arrayOf(" (Sit&Go)", " (Sit&Go | D20/40*)")
            ),
            arrayOf(
                arrayOf(
                    " (Turbo)", " (Turbo | D20/40*)"
                ),
                arrayOf(" (Turbo | Sit&Go)", " (Turbo | Sit&Go | D20/40*)")
            )
        )
        // For example, a turbo non-Sit&Go I20M40 game reads tags[1][0][1] = " (Turbo | D20/40*)";
        // with all flags false the tag is empty.
        val result = tags[turboIndex][sngIndex][i20M40Index]
        var statusText = LobbyUtils.getInstance().getGameDefStatusDisplayName(gameDefStatus)
        // Replaces every occurrence of the display name in msg. If the name is not in msg, no tag
        // is added.
        msg = msg.replace(statusText, statusText + result)

        // Joins that come with params do not ask the player to confirm, so the question is
        // stripped from the text.
        if (msg.contains("Do you want to proceed?") && gameJoinParams != null) {
            msg = msg.replace("Do you want to proceed?", "")
        }

        // From the first line break to the end, the text is scaled to 1.15 times and given font
        // span 2; the headline before the break keeps its normal look.
        if (msg.contains("\n")) {
            val ss = SpannableString(msg)

            val first = msg.indexOf("\n")
            ss.setSpan(RelativeSizeSpan(1.15f), first, msg.length, 0) // set size
            ss.setSpan(
                CustomFontUtils.getInstance().getFontSpan(2),
                first,
                msg.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.tvStatusAlert.text = ss
        } else {
            binding.tvStatusAlert.text = msg
        }
    }

    /**
     * Gives the entry value shown on pass cards. The first matching game type wins, and types are
     * matched case-insensitively by substring; unknown types give "".
     */
    fun getPassBetAmount(gameDef: GameDefStatus): String {
        val gameType = gameDef.gameType
        val lowerType = gameType.lowercase(Locale.getDefault())
        return when {
            lowerType.contains("pool", true) -> gameDef.bet
            lowerType.contains("best", true) -> gameDef.bet
            lowerType.contains("gunshot", true) -> gameDef.bet
            lowerType.contains("spin", true) -> gameDef.bet
            // Real games scale the bet by 80 and truncate. For example, bet "0.25" gives "20", and
            // bet "1.5" gives "120"; a bet that is not a number throws.
            lowerType.contains("real", true) -> ((gameDef.bet.toFloat()) * 80).toInt().toString()
            else -> ""
        }
    }
    /**
     * Rounds to one decimal place. For example, "20" gives "20.0" and "12.34" gives "12.3"; a
     * value that is not a number throws.
     */
    fun formatOneDecimal(value: String): String {
        return DecimalFormat("0.0").format(value.toDouble())
    }
    /**
     * Builds the entry line shown under the note. For example, bet "100" with voucher amount "30"
     * gives "Enter with ₹100 ₹70". If either value fails to parse, or the difference is 0, the
     * text ends in "₹0".
     */
    fun buildEnterWithText(thirdPartyVoucherAmount: String, gameBet: String): String {
        var cd = 0
        try {
            val finalUpdateAmt = Integer.parseInt(gameBet) - Integer.parseInt(thirdPartyVoucherAmount)
            cd = finalUpdateAmt
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return try {
            if (cd == 0) "Enter with ₹$gameBet  ₹0" else "Enter with ₹$gameBet ₹$cd"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * Rule texts for cash GunShot games: a hidden chip rule, a drop rule in rupee amounts, and the
     * Sit&Go, turbo timing and D20/40 lines in rules 4 to 8.
     */
    fun updateGunShotRules() {
        if (atTableAmount.isNotEmpty()) {
            // The first chip-taking message applies only to a blocked, non-VIP player without KYC
            // at a 6-player table with a bet of at least 3000; everyone else gets the second
            // message. <AMOUNT> becomes atTableAmount.
            if (!PlayerRepository.isVipOrPrivilege() && PlayerRepository.isAccountBlocked() && !PlayerRepository.isKycDone && gameDefStatus.playerCount == 6 && (gameDefStatus.bet.toDouble() >= 3000)) {
                binding.dialogRule1.text = ("•  " + (StringManager.getInstance().lobbyData[LobbyStrings.chipsTakingMsg] as String?))
                    .replace("<AMOUNT>", atTableAmount)
            } else {
                binding.dialogRule1.text = ("•  " + (StringManager.getInstance().lobbyData[LobbyStrings.chipsTakingMsg1] as String?))
                    .replace("<AMOUNT>", atTableAmount)
            }
        } else {
            binding.dialogRule1.text =
                StringManager.getInstance().lobbyData[LobbyStrings.gunshotNote] as CharSequence?
        }
        // The chip rule text is prepared, but the view stays hidden.
        binding.dialogRule1.visibility = View.GONE
        var text = ""
        try {
            // Drop amounts are bet times the drop fraction. For example, bet 100 with iDrop 0.2
            // and mDrop 0.4 gives "20.0" and "40.0". A parse failure is logged and leaves the text
            // as it was when the failure happened.
            val betType = gameDefStatus.bet.toDouble()
            val iDrop = gameDefStatus.iDrop.toDouble()
            val idropvalue = betType * iDrop
            val decimalFormat = DecimalFormat("0.0")
            val formattedIdropvalue = decimalFormat.format(idropvalue)
            val mDrop = gameDefStatus.mDrop.toDouble()
            val formattedAmount = decimalFormat.format(betType * mDrop)
            // One message for each combination of the initial and middle drop flags, each with its
            // own placeholders filled in. A missing string gives empty text.
            if (gameDefStatus.isInitialDropEnabled && gameDefStatus.isMiddleDropEnabled) {
                text = StringManager.getInstance().lobbyData[LobbyStrings.youCanDropMsg] as String?
                    ?: ""
                text = text.replace("<IDrop>", formattedIdropvalue)
                text = text.replace("<MDrop>", formattedAmount)
            } else if (gameDefStatus.isInitialDropEnabled && !gameDefStatus.isMiddleDropEnabled) {
                text =
                    StringManager.getInstance().lobbyData[LobbyStrings.DROP_MSG_BO1] as String? ?: ""
                text = text.replace("<IDrop>", formattedIdropvalue)
            } else if (!gameDefStatus.isInitialDropEnabled && gameDefStatus.isMiddleDropEnabled) {
                text =
                    StringManager.getInstance().lobbyData["MDROP_MSG_BO1"] as String? ?: ""
                text = text.replace("<MDrop>", formattedAmount)
            } else {
                text =
                    StringManager.getInstance().lobbyData[LobbyStrings.NO_I_DROP_NO_M_DROP] as String? ?: ""
            }
        } catch (e: Exception) {
            RummyLogger.logException(e)
        }
        binding.dialogRule2.text = text
        binding.dialogRule2.visibility = View.VISIBLE
        // The time-bank text is set, but rule 3 stays hidden for GunShot.
        binding.dialogRule3.text = StringManager.getInstance().lobbyData[LobbyStrings.notimeBankmsg] as String?
        binding.dialogRule3.visibility = View.GONE
        // These rules are only ever turned on here, so views hidden by the layout stay hidden when
        // a flag is false.
        if (gameDefStatus.isSngGame) {
            binding.dialogRule4.text = "•  Game starts only when the table is full"
            binding.dialogRule4.visibility = View.VISIBLE
        }
        if (gameDefStatus.isTurbo) {
            binding.dialogRule5.text = "•  First Player gets 30 seconds to act"
            binding.dialogRule6.text = "•  15 seconds per turn"
            binding.dialogRule7.text = "•  30 seconds to meld"
            binding.dialogRule5.visibility = View.VISIBLE
            binding.dialogRule6.visibility = View.VISIBLE
            binding.dialogRule7.visibility = View.VISIBLE
        }
        if (gameDefStatus.isI20M40Game) {
            binding.dialogRule8.text = "•  Initial Drop - 20 , Middle Drop - 40 "
            binding.dialogRule8.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the same action (cancel, play or dismiss) to both analytics senders. A failure in
     * either is printed and never blocks the dismiss that follows.
     */
    fun sendPlayNowEvent(action: String, betUpdateType: String) {
        try {
            // The voucher comes from join params, or else from a real adapter selection, or else
            // it is empty.
            val voucherCode =
                if (gameJoinParams != null) gameJoinParams!!.voucherCode else if (gamePassItemAdapter != null && gamePassItemAdapter!!.voucherId != "DEFAULT_ID") gamePassItemAdapter!!.voucherId ?: "" else ""
            CTEventSender.getInstance()
                .sendEvent("Rummy_PlayNowConfirmation", CTEncoder.getInstance().buildGameTapEvent(action, reqFrom, gameDefStatus, voucherCode, deepLinkModel, betUpdateType, lastPlayed, distanceFromLastPlayed, selectedPlayerCount))
            ConfigRummy.getInstance().apxorCallbacks.logEvent("Rummy_PlayNowConfirmation", ApxorEventMapEncoder().buildGameStatusEvent(action, reqFrom, gameDefStatus))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drop rule for BestOf2 and BestOf3 games with any player count other than 2, and for
     * SpinDeal1 when the client config enables it; all other games hide the rule.
     */
    fun updateDropRule() {
        val isBestOfDot2 = gameDefStatus.gameType.equals("BestOf2", true)
        val isBestO3 = gameDefStatus.gameType.equals("BestOf3", true)
        // Four cases cover the initial and middle drop flags. Their placeholders are matched
        // case-sensitively and filled with the raw drop value to one decimal, for example iDrop
        // "20" gives "20.0". A missing string leaves the rule empty.
        if ((isBestOfDot2 || isBestO3) && gameDefStatus.playerCount != 2) {
            binding.tvDropRule.visibility = View.VISIBLE
            if (!gameDefStatus.isInitialDropEnabled() && !gameDefStatus.isMiddleDropEnabled()) {
                binding.tvDropRule.text =
                    StringManager.getInstance().lobbyData[LobbyStrings.NO_I_DROP_NO_M_DROP] as CharSequence?
            } else if (gameDefStatus.isInitialDropEnabled() && gameDefStatus.isMiddleDropEnabled()) {
                val idropMdrop =
                    StringManager.getInstance().lobbyData[LobbyStrings.I_DROP_M_DROP] as String?
                var text: String? = null
                if (idropMdrop != null) {
                    text = idropMdrop.replace("<IDROP>", formatOneDecimal(gameDefStatus.iDrop), false)
                        .replace("<MDROP>", formatOneDecimal(gameDefStatus.mDrop), false)
                }
                binding.tvDropRule.text = text
            } else if (gameDefStatus.isInitialDropEnabled() && !gameDefStatus.isMiddleDropEnabled()) {
                val noMDropNoIDrop =
                    StringManager.getInstance().lobbyData[LobbyStrings.Y_I_DROP_NO_M_DROP] as String?
                var text: String? = null
                if (noMDropNoIDrop != null) {
                    text = noMDropNoIDrop.replace(
                        "<IDROP>",
                        formatOneDecimal(gameDefStatus.iDrop),
                        false
                    )
                }
                binding.tvDropRule.text = text
            } else {
                val noMDropIDrop =
                    StringManager.getInstance().lobbyData[LobbyStrings.NO_I_DROP_Y_M_DROP] as String?
                var text: String? = null
                if (noMDropIDrop != null) {
                    text = noMDropIDrop.replace(
                        "<MDROP>",
                        formatOneDecimal(gameDefStatus.mDrop),
                        false
                    )
                }
                binding.tvDropRule.text = text
            }
        } else if (gameDefStatus.gameType.equals("SpinDeal1", true) && applicationContainer.clientConfigsModel.isSpinDropTextEnabled()) {
            binding.tvDropRule.visibility = View.VISIBLE
            var dropMessage = StringManager.getInstance().lobbyData[LobbyStrings.DROP_TEXT_FOR_SPIN] as String? ?: ""
            dropMessage = dropMessage.replace("<IDrop>", formatOneDecimal(gameDefStatus.bet), true)
            dropMessage = dropMessage.replace("<MDrop>", formatOneDecimal(gameDefStatus.bet), true)
            binding.tvDropRule.text = dropMessage
        } else {
            binding.tvDropRule.visibility = View.GONE
        }
    }

    /**
     * The first call builds and wires the carousel; later calls only hand the new list to the
     * adapter. In both cases the heading changes with whether join params exist. Any failure is
     * printed and leaves the carousel as it was.
     */
    fun setupGamePasses(gamePassData: List<GamePassModel>) {
        try {
            if (gamePassItemAdapter == null) {
                // Clears the applied mark on every pass before the adapter first sees them; later
                // list updates keep whatever applied state they carry.
                for (item in gamePassData) item.isApplied = false
                gamePassItemAdapter = GamePassItemAdapter(
                    itemList = gamePassData,
                    entryValue = getPassBetAmount(gameDefStatus),
                    context = mContext,
                    listener = object : GamePassItemAdapter.OnItemClickListener {
                        // Stored, not acted on: onNextClicked reads it when the player confirms.
                        override fun onGameJoinParamsChanged(gameJoinParams: GameJoinParams?) {
                            gameJoinParamsFromAdapter = gameJoinParams
                        }

                        // A pass with a voucher recomputes atTableAmount through a new join params
                        // object that carries only that voucher. The button is refreshed in every
                        // case, and a null pass restores the no-pass button.
                        override fun onGamePassSelected(gamePassModel: GamePassModel?) {
                            if (gamePassModel != null && !TextUtils.isEmpty(gamePassModel.voucherId)) {
                                val gameJoinParams: GameJoinParams = DeepLinkModel().GameJoinParams()
                                gameJoinParams.voucherCode = gamePassModel.voucherId
                                this@GameConfirmationBottomSheetFragment.atTableAmount =
                                    GameDefValidations().getJoinBetAmount(gameDefStatus, gameJoinParams, null)
                            }
                            updatePlayButton(gameDefStatus, gamePassModel)

                        }
                    },
                    gameJoinParams = gameJoinParams,
                    from = "BottomSheet"
                )
                // A horizontal list with a snap helper behaves like a pager with side margins;
                // overscroll glow is turned off.
                val itemDecoration = PagerMarginItemDecoration(mContext, R.dimen.viewpager_horizontal_margin)
                binding.gamePassViewpager.addItemDecoration(itemDecoration)
                binding.gamePassViewpager.adapter = gamePassItemAdapter
                binding.gamePassViewpager.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                binding.gamePassViewpager.layoutManager = layoutManager
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.gamePassViewpager)
                binding.gamePassViewpager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Uses the first fully visible card as the selected dot. While no card is
                        // fully visible this is -1, so no dot is highlighted.
                        val centerPosition =
                            (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition() ?: 0
                        postDotsRefresh(centerPosition)
                    }
                })
                // Refreshes the button with the pass already held in the field, so the label
                // matches the state before any carousel selection.
                updatePlayButton(gameDefStatus, gamePassModel)
                // Posted so the dots are built after the list has been attached and laid out.
                binding.gamePassViewpager.post {
                    resetDotsToFirst()
                }
            } else {
                gamePassItemAdapter!!.updateItemList(gamePassData)
            }
            val playPassMsg = if (gameJoinParams == null) StringManager.getInstance().lobbyData[LobbyStrings.PLAY_PASSES_AVAILABLE_FOR_YOU] as String? else
                StringManager.getInstance().lobbyData[LobbyStrings.PLAY_PASSES_AVAILABLE_TEXT_FROM_PLAY_PASS_SECTION] as String?
            binding.tvGpAvailableText.text = playPassMsg ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Turbo and SNG rule text. For I20M40 games the drop rule goes into dialogRule4; the three
     * timing rules show only for turbo games.
     */
    fun updateRuleVisibility() {
        // Sit&Go plus turbo fills the Sit&Go rule and the three timing texts. Turbo alone hides
        // the Sit&Go rule. Sit&Go alone hides rules 1 to 3. Plain games change nothing here.
        if (gameDefStatus.isSngGame && gameDefStatus.isTurbo) {
            binding.sngRule.text = "•  Game starts only when the table is full"
            binding.dialogRule1.text = "•  First Player gets 30 seconds to act"
            binding.dialogRule2.text = "•  15 seconds per turn"
            binding.dialogRule3.text = "•  30 seconds to meld"
            binding.sngRule.visibility = View.VISIBLE
        } else if (gameDefStatus.isTurbo) {
            binding.sngRule.visibility = View.GONE
            binding.dialogRule1.text = "•  First Player gets 30 seconds to act"
            binding.dialogRule2.text = "•  15 seconds per turn"
            binding.dialogRule3.text = "•  30 seconds to meld"
        } else if (gameDefStatus.isSngGame) {
            binding.sngRule.text = "•  Game starts only when the table is full"
            binding.dialogRule1.visibility = View.GONE
            binding.dialogRule2.visibility = View.GONE
            binding.dialogRule3.visibility = View.GONE
            binding.sngRule.visibility = View.VISIBLE
        }
        // For I20M40 games, turbo decides whether the timing rules show, and rule 4 always shows
        // the drop line. For turbo games without I20M40, rules 1 to 3 are shown.
        if (gameDefStatus.isI20M40Game) {
            if (gameDefStatus.isTurbo) {
                binding.dialogRule1.visibility = View.VISIBLE
                binding.dialogRule2.visibility = View.VISIBLE
                binding.dialogRule3.visibility = View.VISIBLE
            } else {
                binding.dialogRule1.visibility = View.GONE
                binding.dialogRule2.visibility = View.GONE
                binding.dialogRule3.visibility = View.GONE
            }

            binding.dialogRule4.text = "•  Initial Drop - 20 , Middle Drop - 40 "
            binding.dialogRule4.visibility = View.VISIBLE
        } else if (gameDefStatus.isTurbo || gameDefStatus.isTurbo && gameDefStatus.isSngGame) {
            binding.dialogRule1.visibility = View.VISIBLE
            binding.dialogRule2.visibility = View.VISIBLE
            binding.dialogRule3.visibility = View.VISIBLE
        }
    }

    /**
     * Only non-joker games get the no-cut-joker note; for joker games the view keeps its layout
     * visibility.
     */
    fun updateNoCutJoker() {
        if (!gameDefStatus.isJokerGame) {
            binding.noCutJokerTV.text =
                StringManager.getInstance().lobbyData[LobbyStrings.NO_CUT_JOKER_TEXT] as CharSequence?
            binding.noCutJokerTV.visibility = View.VISIBLE
        }
    }

    /**
     * If msg mentions "note" in any case, it is split at the first blank line: the part before it
     * stays in msg and the part after it goes to the note view.
     */
    fun updateNoteText() {
        if (msg.lowercase(Locale.getDefault()).contains("Note".lowercase(Locale.getDefault()))) {
            // Trailing empty parts are dropped, so a msg ending in a blank line still splits into
            // the expected two parts.
            val ar = msg.split("\n\n").dropLastWhile { it.isEmpty() }.toTypedArray()
            msg = ar[0]
            var note = ar[1]
            if (gameJoinParams != null) {
                val calculatedAmt =
                    buildEnterWithText(gameJoinParams!!.amountFromThirdParty, gameDefStatus.bet)
                // With join params, the entry line is appended after a blank line, and the first
                // "₹" amount in the note is struck through.
                note = note + "\n\n" + calculatedAmt
                val ss = SpannableString(note)
                val start = note.indexOf("₹")
                // The strike covers the rupee sign plus as many characters as the bet string. For
                // example, bet "100" covers "₹100".
                val end = note.indexOf("₹") + gameDefStatus.bet.length + 1
                ss.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvNoteText.text = ss
            } else {
                binding.tvNoteText.text = note
            }
            binding.tvNoteText.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the no-pass hint: <LOCATION> is replaced with the location string, and its first
     * occurrence is colored. Any failure is printed and the hint keeps its old text.
     */
    fun setPlayPassHint() {
        try {
            val bottomMenuMsg =
                StringManager.getInstance().lobbyData[LobbyStrings.PLAY_PASS_TAB_IN_MYA23] as String? ?: ""
            val playPassTabMsg =
                StringManager.getInstance().lobbyData[LobbyStrings.PLAY_PASS_DEFAULT_TEXT] as String?
            val replacedMessage = (playPassTabMsg ?: "").replace(
                "<LOCATION>",
                bottomMenuMsg
            )
            val textToColor = bottomMenuMsg
            val start = replacedMessage.indexOf(textToColor)
            val spannable = SpannableString(replacedMessage)
            val color = ForegroundColorSpan(mContext.resources.getColor(R.color.lobby_grid_amount_tv_color))
            spannable.setSpan(
                color,
                start,
                start + textToColor.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.includeDefault.tvDontHavePlayPass.text = spannable
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The container is shown if any of its twelve rule and note views is visible, and hidden
     * otherwise; it must run after every method that sets those views.
     */
    fun updateGameRulesVisibility() {
        if (binding.dialogRule1.visibility == View.VISIBLE ||
            binding.dialogRule2.visibility == View.VISIBLE ||
            binding.dialogRule3.visibility == View.VISIBLE ||
            binding.dialogRule4.visibility == View.VISIBLE ||
            binding.dialogRule5.visibility == View.VISIBLE ||
            binding.dialogRule6.visibility == View.VISIBLE ||
            binding.dialogRule7.visibility == View.VISIBLE ||
            binding.dialogRule8.visibility == View.VISIBLE ||
            binding.sngRule.visibility == View.VISIBLE ||
            binding.tvDropRule.visibility == View.VISIBLE ||
            binding.noCutJokerTV.visibility == View.VISIBLE ||
            binding.tvNoteText.visibility == View.VISIBLE
        ) {
            binding.clGameRules.visibility = View.VISIBLE
        } else {
            binding.clGameRules.visibility = View.GONE
        }
    }

    /**
     * Stores the pass, runs the join validation for it and sets the button's visibility, text and
     * icon, or replaces the button with a lock message.
     */
    fun updatePlayButton(gameDefStatus: GameDefStatus, gamePassModel: GamePassModel?) {
        this.gamePassModel = gamePassModel

        val gameDef = LobbyDecoder.getInstance().toGameDef(gameDefStatus)

        val lockResult = GameDefValidations().getGameJoinValidation(
            gameDef,
            reqFrom,
            null,
            listOfNotNull(gamePassModel)
        )

        // For request 1, a pass whose lock type is anything other than "pass" shows the lock
        // message and makes the button invisible and unclickable.
        if (gamePassModel != null && lockResult.getLockType() != "pass" && reqFrom == 1) {
            binding.tvErrorText.text = GameDefUtils.getLockMessage(lockResult, gameDef)
            binding.tvErrorText.visibility = View.VISIBLE
            binding.clBtnNext.visibility = View.INVISIBLE
            binding.clBtnNext.isClickable = false
        } else {
            // All other cases take the button look from the validation model and re-enable clicks;
            // a "Cash" label is swapped for the buy-real-chips string, with no icon.
            var model = GameDefUtils.buildValidationModel(lockResult, gameDef, rummyTheme)
            binding.clBtnNext.visibility = model.buttonVisibility
            if (model.buttonText.equals("Cash", true)) {
                val playText = StringManager.getInstance()
                    .getLobbyString(LobbyStrings.BUY_REAL_CHIPS)
                binding.btnPlayText.text = playText
                binding.ivPlayIcon.visibility = View.GONE
            } else {
                binding.btnPlayText.text = model.buttonText
                binding.ivPlayIcon.visibility = model.buttonIconVisibility
                binding.ivPlayIcon.setImageResource(model.buttonIconResource)
            }
            binding.tvErrorText.visibility = View.GONE
            binding.clBtnNext.isClickable = true
        }
    }

    /**
     * Colors and backgrounds come from the theme read once in init, so a theme change while the
     * sheet is open is not applied.
     */
    fun applyTheme() {
        binding.apply {
            clParent.setBackgroundColor(resources.getColor(rummyTheme.backgroundColor))
            clBtnNext.setBackgroundResource(rummyTheme.buttonBackground)
            btnPlayText.setTextColor(resources.getColor(rummyTheme.buttonTextColor))
            tvStatusAlert.setTextColor(resources.getColor(rummyTheme.messageTextColor))
            tvConfirmation.setTextColor(resources.getColor(rummyTheme.titleTextColor))
            ivClose.setBackgroundResource(rummyTheme.closeBackground)
            tvConfirmation.setBackgroundResource(rummyTheme.titleBackground)
        }
    }
}
