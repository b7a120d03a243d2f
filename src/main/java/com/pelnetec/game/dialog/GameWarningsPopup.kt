/*
 * Builds a modal warning dialog for a card table and routes the player's answer back to the game
 * fragment. The integer dialogType picks the header, button labels, body text and card images. It
 * also picks what the green button, red button, auto-dismiss timer and a disconnect each do.
 * Construction runs initViews, which inflates the binding, sets up the window, looks up the
 * container and fragment, fills the content and then evens out the button widths. The binding, the
 * fragment, the container and the optional copied grouping model are shared by every handler, and
 * each handled branch ends with dismiss().
 */
package com.pelnetec.game.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.lordetia.client.context.ApplicationContext
import com.google.gson.Gson
import com.pelnetec.R
import com.pelnetec.clevertaputils.CTEncoder
import com.pelnetec.clevertaputils.CTEventSender
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.common.CustomFontUtils
import com.pelnetec.constants.GameStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.databinding.GameWarningsPopupBinding
import com.pelnetec.enums.ThemeType
import com.pelnetec.game.components.ThreeLayerImageView
import com.pelnetec.game.domain.Table
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.game.pojo.joinCards
import com.pelnetec.game.pojo.WrongShowTipModel
import com.pelnetec.game.uiutils.CardvalidatorToolTip
import com.pelnetec.game.uiutils.PopUpElementType
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.uiutils.DisplayUtils

/**
 * table is a plain constructor parameter here, so the table used inside member functions is the
 * one inherited from GameImmersiveDialog. themeType is passed to every card drawable lookup.
 * dialogType alone decides content and actions, and a value outside the handled set leaves the
 * layout defaults and does nothing on click or timer.
 */
class GameWarningsPopup(
    private val context: Context,
    themeOptions: Int,
    table: Table,
    val dialogType: Int,
    private val themeType: ThemeType,
) :
    GameImmersiveDialog(context, themeOptions, table, PopUpElementType.PopUps), View.OnClickListener {

    /**
     * Assigned in initViews during init, so every method may use it once the constructor returns.
     */
    private lateinit var binding: GameWarningsPopupBinding
    /**
     * Stays null except for type 99. If building the copy throws, the exception is caught and the
     * green button for 99 only dismisses.
     */
    private var bestGroupingModel : WrongShowTipModel? =null
    /**
     * Used for submitShow and for the auto-dismiss threshold read in onTimerTick.
     */
    private lateinit var applicationContainer: ApplicationContainer
    private lateinit var baseGameFragment: BaseGameFragment

    /**
     * The property declarations sit above this block, so their initializers run first. If
     * bestGroupingModel were declared below it, its null initializer would overwrite the copy made
     * during initViews.
     */
    init {
        initViews()
    }

    private fun initViews() {
        // Android requires a window feature request before setContentView, so this must stay ahead
        // of the inflate and set calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = GameWarningsPopupBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.color.transparent_color)
        window?.setDimAmount(0.7f)
        // Touches outside don't close the dialog, so the buttons, the timer and a disconnect are
        // the ways it closes here.
        setCanceledOnTouchOutside(false)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // `as` is a checked cast that throws ClassCastException if the container is another type,
        // and this call is outside any try block.
        applicationContainer = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        baseGameFragment = TableUtil.getInstance().getGameFragment(table)
        binding.btnRed.setOnClickListener(this)
        binding.btnGreen.setOnClickListener(this)
        // Content is filled before the width update so the posted measurement sees the final
        // button labels.
        updateContentForType()
        postButtonWidthUpdate()
    }

    /**
     * post queues the block until after clBottom is laid out, when measuredWidth holds real values
     * rather than zero.
     */
    fun postButtonWidthUpdate() {
        // Give both buttons the width of the wider one once they are measured
        binding.clBottom.post {
            // Example: a green button measured at 180 px and a red one at 240 px both get
            // constrained to 240 px.
            val width = binding.btnGreen.measuredWidth.coerceAtLeast(binding.btnRed.measuredWidth)
            val set = ConstraintSet()
            // Cloning starts from the layout's current constraints, so applyTo changes only the
            // two widths.
            set.clone(binding.clBottom);
            set.constrainWidth(binding.btnRed.id, width);
            set.constrainWidth(binding.btnGreen.id, width);
            set.applyTo(binding.clBottom);
        }
    }

    /**
     * One branch per dialog type. Each branch sets the header, both labels and the body text, and
     * most also set the card image. The whole body is wrapped in a try, so an exception (a failed
     * cast, an index on an empty list, a bad span range) is printed and everything set before it
     * stays on screen.
     */
    fun updateContentForType() {
        try {
            if (dialogType == 82 || dialogType == 84) {
                // Joker discard
                binding.tvHeader.text = "Confirmation"
                binding.btnGreen.text = "Cancel"
                binding.btnRed.text = "Discard"
                binding.tvContent1.visibility = View.GONE
                binding.ivWarning.visibility = View.GONE
                // A missing message falls back to an empty string, so the span range below becomes
                // 0..0.
                val discardDesc = StringManager.getInstance()
                    .gameData[GameStrings.JOKER_DISCARD_ALERT_MESSAGE] as String? ?: ""
                val discardAlertMsg = SpannableString(discardDesc)
                discardAlertMsg.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.result_window_status_text_color)),
                    0,
                    discardDesc.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val targetText = "'JOKER'"
                // indexOf returns -1 when the message lacks the target; setSpan then throws and
                // the catch skips the rest of this branch. Example: "Discard 'JOKER'?" gives start
                // 8 and end 15.
                val startIndex = discardDesc.indexOf(targetText)
                val endIndex = startIndex + targetText.length
                discardAlertMsg.setSpan(
                    CustomFontUtils.getInstance().getStyleSpan(Typeface.BOLD_ITALIC),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvContent2.text = discardAlertMsg
                // The card shown is the same discardCard that the red button and the timer
                // discard.
                val discardCard = table.discardCard
                val drawable = TableUtil.getInstance().getCardDrawable(context,
                    discardCard, TableUtil.getInstance().isHighlightEnabled(baseGameFragment),
                    table.gameType, false, themeType)
                // The highlight flag on the view is set to the same value passed to
                // getCardDrawable before the card source is applied. The same pattern repeats in
                // every card branch.
                binding.ivWarningCard.mIsShowHighlight = TableUtil.getInstance().isHighlightEnabled(baseGameFragment)
                binding.ivWarningCard.setSourceCard(drawable, -1, discardCard, table.gameType)
            } else if (dialogType == 95 || dialogType == 96) {
                // Show possible warning
                binding.tvHeader.text = "Show Possible"
                binding.btnGreen.text = "Retry"
                binding.btnRed.text = "Discard"
                binding.tvContent1.text =
                    StringManager.getInstance().gameData[GameStrings.DISCARD_INSTEAD_SHOW_CONTENT_FOR_FIRST_LINE] as CharSequence?
                binding.tvContent2.text =
                    StringManager.getInstance().gameData[GameStrings.DISCARD_INSTEAD_SHOW_CONTENT_FOR_SEC_LINE] as CharSequence?
                val possibleShowCard = table.wrongShowTipModel.possibleShowCards[0]
                // Only the first entry of possibleShowCards is shown. The red button for this type
                // discards table.openDeckCard instead.
                val drawable = TableUtil.getInstance().getCardDrawable(context,
                possibleShowCard, TableUtil.getInstance().isHighlightEnabled(baseGameFragment),
                    table.gameType, false, themeType
                )
                binding.ivWarningCard.mIsShowHighlight = TableUtil.getInstance().isHighlightEnabled(baseGameFragment)
                binding.ivWarningCard.setSourceCard(drawable, -1, possibleShowCard, table.gameType)
            } else if (dialogType == 97) {
                // Wrong show while a show is possible
                binding.tvHeader.text = "Wrong show"
                binding.btnGreen.text = "Try Again"
                binding.btnRed.text = "Place Wrong Show"
                binding.tvContent1.text =
                    StringManager.getInstance().gameData[GameStrings.WRONG_SHOW_WHEN_SHOW_POSSIBLE_FOR_FIRST_LINE] as CharSequence?
                binding.tvContent2.text =
                    StringManager.getInstance().gameData[GameStrings.WRONG_SHOW_WHEN_SHOW_POSSIBLE_FOR_SEC_LINE] as CharSequence?
                val possibleShowCard = table.wrongShowTipModel.possibleShowCards[0]
                val drawable = TableUtil.getInstance().getCardDrawable(context,
                    possibleShowCard, TableUtil.getInstance().isHighlightEnabled(baseGameFragment),
                    table.gameType, false, themeType)
                binding.ivWarningCard.mIsShowHighlight = TableUtil.getInstance().isHighlightEnabled(baseGameFragment)
                binding.ivWarningCard.setSourceCard(drawable, -1, possibleShowCard, table.gameType)
            } else if (dialogType == 98) {
                // Wrong show, no show possible, one-round game
                binding.tvHeader.text = "Wrong show"
                binding.btnGreen.text = "Continue Playing"
                binding.btnRed.text = "Place Wrong Show"
                binding.tvContent1.visibility = View.GONE
                binding.ivWarningCard.visibility = View.GONE
                binding.llCardGroup.visibility = View.VISIBLE
                // A missing string leaves this null, and the TextView then shows nothing.
                // Otherwise <SET_OR_SEQ> is replaced with groupTypeMissing.
                val youAreMissingText = StringManager.getInstance().gameData[GameStrings.YOU_ARE_MISSING_TEXT] as String?
                val finalYouAreMissingText = youAreMissingText?.replace(
                    "<SET_OR_SEQ>",
                    table.wrongShowTipModel.groupTypeMissing
                )
                binding.tvContent2.text = finalYouAreMissingText
                // The best grouping is drawn from table.wrongShowTipModel itself. Type 99 uses a
                // copy instead.
                TableUtil.getInstance().addGroupCards(context, binding.llCardGroup, table.wrongShowTipModel, baseGameFragment,
                    table.gameType, false, CardvalidatorToolTip.TipData.bestGrouping, false)
            } else if (dialogType == 102) {
                // Wrong show, no show possible, other games
                binding.tvHeader.text = "Wrong show"
                binding.btnGreen.text = "Continue Playing"
                binding.btnRed.text = "Place Wrong Show"
                binding.tvContent1.visibility = View.GONE
                binding.ivWarningCard.visibility = View.GONE
                binding.llCardGroup.visibility = View.GONE
                binding.tvContent2.text =
                    StringManager.getInstance().gameData[GameStrings.WRONG_SHOW_WHEN_SHOW_NOT_POSSIBLE_NON_1_ROUND_GAMES_TEXT] as CharSequence?
            } else if (dialogType == 99) {
                // Wrong declaration
                binding.tvHeader.text = "Wrong declaration"
                binding.btnGreen.text = "Auto Group"
                binding.btnRed.text = "Submit Wrong Show"
                binding.tvContent1.visibility = View.GONE
                binding.ivWarningCard.visibility = View.GONE
                binding.llCardGroup.visibility = View.VISIBLE
                binding.tvContent2.text =
                    StringManager.getInstance().gameData[GameStrings.WRONG_DECLARATION_WHEN_USER_SUBMITTING_TEXT] as CharSequence?
                val gson = Gson()
                // A Gson round trip yields a separate WrongShowTipModel, so drawing and a later
                // submitBestGrouping work on this copy and not on table.wrongShowTipModel. Only
                // fields Gson serializes survive the copy.
                val jsonString = gson.toJson(table.wrongShowTipModel)
                bestGroupingModel = gson.fromJson(jsonString,WrongShowTipModel::class.java)
                TableUtil.getInstance().addGroupCards(context, binding.llCardGroup, bestGroupingModel, baseGameFragment,
                    table.gameType, false, CardvalidatorToolTip.TipData.bestGrouping, false)
            } else if (dialogType == 103){
                // Breaking or forming a set or sequence
                val groupName = table.groupInfo.details.groupType
                // The match is a case-insensitive prefix, so "SET" gives "Breaking a Set", while
                // any other value, such as "Sequence", gives the sequence header.
                if(groupName.startsWith("set",true))
                {
                    binding.tvHeader.text = "Breaking a Set"
                } else{
                    binding.tvHeader.text = "Breaking a Sequence"
                }
                binding.btnGreen.text = "Cancel"
                binding.btnRed.text = "Discard"
                val action = table.groupInfo.details.action
                // An action starting with neither "break" nor "form" leaves tvContent1 as the
                // layout has it. A missing message becomes an empty string before <SET_SEQ> is
                // replaced.
                if(action.startsWith("break",true)) {
                    binding.tvContent1.text = (StringManager.getInstance().gameData[GameStrings.BREAKING_SEQUENCE_OR_SET_TEXT_MSG] as String? ?: "")
                    .replace("<SET_SEQ>", groupName!!)
                } else if(action.startsWith("form",true)){
                    binding.tvContent1.text = (StringManager.getInstance().gameData[GameStrings.FORMING_SEQUENCE_OR_SET_TEXT_MSG] as String? ?: "")
                        .replace("<SET_SEQ>", groupName!!)
                }
                binding.tvContent2.text = StringManager.getInstance().gameData[GameStrings.BREAKING_SEQUENCE_OR_SET_STILL_WANT_TO_DISCARD_TEXT_MSG] as CharSequence?

                val openCard = table.openDeckCard
                // The open deck card is both shown here and discarded by the red button and the
                // timer for this type.
                val drawable = TableUtil.getInstance().getCardDrawable(context,
                    openCard, TableUtil.getInstance().isHighlightEnabled(baseGameFragment),
                    table.gameType, false, themeType
                )
                binding.ivWarningCard.mIsShowHighlight = 
                    TableUtil.getInstance().isHighlightEnabled(baseGameFragment)
                
                binding.ivWarningCard.setSourceCard(drawable, -1, table.openDeckCard, table.gameType)

                // Draws the group row with the open card outlined.
                showBreakingGroupCards()
                // Runs each time this branch runs, since updateContentForType is public. A "break"
                // action reports "Formed" and anything else "Not Formed". The group is sent
                // comma-joined, so ["A","B","C"] becomes "A,B,C".
                CTEventSender.getInstance().sendEvent(
                    "Rummy_c_BreakingSeqSetWarning_View",
                    CTEncoder.getInstance().buildFormedGroupEvent(table,
                        table.groupInfo.details.group.joinCards(),
                        if(action.startsWith("break",true)) "Formed" else "Not Formed", table.gameId
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports "Auto Dismiss Disc" for the types that have an action callback; 82 and 84 have none.
     */
    override fun onDisconnected() {
        when(dialogType) {
            95, 96 -> {
                baseGameFragment.onShowPossibleAction("Auto Dismiss Disc")
            }

            97, 98, 102 -> {
                baseGameFragment.onWrongShowAction("Auto Dismiss Disc")
            }
            99 -> {
                baseGameFragment.onBestGroupingAction("Auto Dismiss Disc")
            }

            103 -> {
                baseGameFragment.onBreakingAction(table.groupInfo.details.group.joinCards(),"Auto Dismiss Disc")
            }

        }

        // onPopupClosed runs only for these five types, so 97, 98, 99 and 102 close without it.
        // dismiss() runs for every type.
        if(dialogType == 82 ||
            dialogType == 84 ||
            dialogType == 95 ||
            dialogType == 96 ||
            dialogType == 103){
            baseGameFragment.onPopupClosed()
        }
        dismiss()
    }

    /**
     * No work on reconnect; a dialog closed by onDisconnected stays closed.
     */
    override fun onReconnected() {
    }

    override fun onDialogDismissed() {
    }

    /**
     * Buttons are told apart by id. Each handler passes the button's current label to the
     * fragment, so the reported action is the text set in updateContentForType, for example
     * "Retry" for 95 or 96.
     */
    override fun onClick(v: View?) {
        if(v!= null && v.id == binding.btnGreen.id) {
            when(dialogType) {
                //Joker discard
                82, 84 -> {
                    baseGameFragment.onPopupClosed()
                    dismiss()
                }

                //Show possible warning
                95, 96 -> {
                    baseGameFragment.onPopupClosed()
                    baseGameFragment.onShowPossibleAction(binding.btnGreen.text.toString())
                    dismiss()
                }

                // Wrong show warnings
                97, 102, 98 -> {
                    // Here the dialog is dismissed before the fragment is told, and
                    // onWrongShowCancel runs last with the table. onPopupClosed is not called for
                    // these types.
                    dismiss()
                    baseGameFragment.onWrongShowAction(binding.btnGreen.text.toString())
                    baseGameFragment.onWrongShowCancel(table)
                }

                99 -> {
                    // The copied model is submitted first and then "Auto Group" is reported. Both
                    // calls are skipped if no copy exists.
                    bestGroupingModel?.let {
                        baseGameFragment.submitBestGrouping(it)
                        baseGameFragment.onBestGroupingAction(binding.btnGreen.text.toString())
                    }
                    dismiss()
                }
                103 -> {
                    DisplayUtils.getInstance().debug(TAG, "abd showGameWarningPopup in cancel $this")
                    // The group is joined with this class's joinCards before being reported along
                    // with the "Cancel" label.
                    baseGameFragment.onPopupClosed()
                    val cardsList = table.groupInfo.details.group.joinCards()
                    baseGameFragment.onBreakingAction(cardsList,binding.btnGreen.text.toString())
                    dismiss()
                }
            }
        }else if(v!= null && v.id == binding.btnRed.id){
            when(dialogType) {
                //Joker discard
                82, 84 -> {
                    // Discards the joker card shown in the dialog, and no popup-closed callback
                    // follows.
                    baseGameFragment.onDiscardCardAction(table.discardCard)
                    dismiss()
                }

                //Warning show possible
                95, 96 -> {
                    baseGameFragment.onDiscardCardAction(table.openDeckCard)
                    baseGameFragment.onShowPossibleAction(binding.btnRed.text.toString())
                    dismiss()
                }

                // Wrong show warnings
                97, 98, 102 -> {
                    // Sends the show despite the warning and then reports "Place Wrong Show".
                    TableUtil.getInstance().submitShow(table,applicationContainer,baseGameFragment)
                    baseGameFragment.onWrongShowAction(binding.btnRed.text.toString())
                    dismiss()
                }

                99 -> {
                    // Resets the group highlight and reports "Submit Wrong Show". Nothing is
                    // submitted in this branch.
                    TableUtil.getInstance().resetGroupHighlight(table,false)

                    baseGameFragment.onBestGroupingAction(binding.btnRed.text.toString())
                    dismiss()
                }
                103 -> {
                    baseGameFragment.onDiscardCardAction(table.openDeckCard)
                    val cardList = table.groupInfo.details.group.joinCards()
                    baseGameFragment.onBreakingAction(cardList,binding.btnRed.text.toString())
                    dismiss()
                }
            }
        }
    }



    /**
     * Fires on any tick at or below the configured threshold. Example: with a threshold of 3, a
     * tick of 5 does nothing and a tick of 3 acts. Each branch repeats the red-button action for
     * its type but reports "Auto Dismiss Turn" instead of the label.
     */
    fun onTimerTick(currentSecond: Int) {

        if(currentSecond <= applicationContainer.clientConfigsModel.gameWarningAutoDismissThreshold) {
            when (dialogType) {
                //Joker discard
                82, 84 -> {
                    baseGameFragment.onDiscardCardAction(table.discardCard)
                    dismiss()
                }

                95, 96 -> {
                    baseGameFragment.onDiscardCardAction(table.openDeckCard)
                    baseGameFragment.onShowPossibleAction("Auto Dismiss Turn")
                    dismiss()
                }

                97, 98, 102 -> {
                    TableUtil.getInstance().submitShow(table,applicationContainer,baseGameFragment)
                    baseGameFragment.onWrongShowAction("Auto Dismiss Turn")
                    dismiss()
                }

                99 -> {
                    TableUtil.getInstance().resetGroupHighlight(table,false)
                    baseGameFragment.onBestGroupingAction("Auto Dismiss Turn")
                    dismiss()
                }
                103 -> {
                    baseGameFragment.onDiscardCardAction(table.openDeckCard)
                    baseGameFragment.onBreakingAction(table.groupInfo.details.group.joinCards(),
                        "Auto Dismiss Turn"
                    )
                    dismiss()
                }
            }
        }
    }

    // Card images are drawn with a 76:105 width-to-height ratio
    fun scaleHeightForWidth(width: Int): Int {
        // Integer division truncates. A width of 76 gives 105, and a width of 100 gives 10500 / 76
        // = 138.
        return width * 105 / 76
    }

    /**
     * Lays the group's cards out as an overlapping row inside one RelativeLayout. It outlines the
     * first card whose name starts with the open card, case-insensitively, using a red-border view
     * drawn on top. cards[0] throws on an empty group, and the try in updateContentForType catches
     * it when called from there.
     */
    fun showBreakingGroupCards() {
        val cards = table.groupInfo.details.group
        val openCard = table.openDeckCard
        val imageWidth = context.resources.getDimensionPixelOffset(R.dimen.breaking_set_or_seq_image_width)
        val imageHeight = scaleHeightForWidth(imageWidth)
        val cardsSize = cards.size
        val redBg = R.drawable.card_highlight_red_border

        // Clearing first keeps repeated calls from stacking rows.
        binding.rlBreakingSetOrSeq.removeAllViews()
        // Holds the id of the matched card for the outline. It stays 0 if no card matches.
        var nextViewId = 0
        var imageView = createCardView(imageHeight,imageWidth, 0)
        var isOpenCardChecked = false
        // Sibling ids are set by hand so the RIGHT_OF and ALIGN_START rules can name them. The
        // first card is 10000 and card i is 10000+i, so the fourth card is 10003.
        imageView.id = 10000;
        var card = cards[0]
        val image = TableUtil.getInstance().getCardDrawable(context,
            card, TableUtil.getInstance().isHighlightEnabled(baseGameFragment),
            table.gameType, false, themeType)
        imageView.mIsShowHighlight = TableUtil.getInstance().isHighlightEnabled(baseGameFragment)
        imageView.setSourceCard(image, -1, cards[0], table.gameType)
        val relLayout = createGroupLayout(imageHeight)

        binding.rlBreakingSetOrSeq.addView(relLayout)
        relLayout.addView(imageView)
        // startsWith with ignoreCase true makes this a case-insensitive prefix match.
        if (cards[0].startsWith(openCard, true)) {
            nextViewId = imageView.id
            isOpenCardChecked = true
        }
        // Each new view is anchored RIGHT_OF the previous imageView's id before imageView is
        // reassigned. bringToFront then draws every later card over the one before it.
        for (i in 1 until cardsSize) {
            card = cards[i]
            imageView = createCardView(imageHeight, imageWidth, 0, imageView.id, true)
            val image = TableUtil.getInstance().getCardDrawable(context,
                card, TableUtil.getInstance().isHighlightEnabled(baseGameFragment),
                table.gameType, false, themeType)
            imageView.mIsShowHighlight = TableUtil.getInstance().isHighlightEnabled(baseGameFragment)
            imageView.setSourceCard(image, -1, card, table.gameType)
            imageView.id = 10000+i
            relLayout.addView(imageView)
            // The flag keeps only the first match, so a repeated card isn't outlined twice.
            if (card.startsWith(openCard, true) && !isOpenCardChecked) {
                nextViewId = imageView.id
                isOpenCardChecked = true
            }
            imageView.bringToFront()
        }
        // The outline has the card's size and is aligned to the matched card's start. Elevation 15
        // draws it above the cards, which have no elevation set here.
        imageView = createCardView(imageHeight,imageWidth, 0, nextViewId, needToAddStartOf = true)
        imageView.elevation = 15f
        imageView.addBackground = false
        imageView.setBackgroundResource(redBg)
        relLayout.addView(imageView)

        if (TableUtil.getInstance().isHighlightBackgroundAllowed(baseGameFragment)) {
            // Posted so relLayout.width is measured. The strip then spans the whole row at the
            // configured height, pinned to the bottom.
            relLayout.post {
                val params = RelativeLayout.LayoutParams(
                    relLayout.width, context.resources.getDimensionPixelOffset(
                        R.dimen.breaking_set_or_seq_green_bg_height
                    )
                )
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                val highlightView = RelativeLayout(context)
                highlightView.layoutParams = params
                highlightView.background = context.resources
                    .getDrawable(R.drawable.card_group_highlight_cash_green_bg)
                if (table.gameDefStatus.isCashGame && !table.gameDefStatus.isPractice) {
                    highlightView.background = context.resources
                        .getDrawable(R.drawable.card_group_highlight_cash_green_bg)
                }
                relLayout.addView(highlightView)
            }
        }
    }


    /**
     * With needToAddRightOf, each card sits right of the given id with a negative left margin
     * equal to the gap. Example: 60 px cards and a 30 px gap advance 30 px per card. With both
     * flags false, the view just gets its size and padding.
     */
    fun createCardView(
        height: Int,
        width: Int,
        padding: Int,
        id: Int = 0,
        needToAddRightOf: Boolean = false,
        needToAddStartOf: Boolean = false
    ): ThreeLayerImageView {
        val imageView = ThreeLayerImageView(context)
        val params = RelativeLayout.LayoutParams(
            width,
            height
        )
        if (needToAddStartOf) {
            // ALIGN_START puts this view's start edge on the anchor's, so the outline covers the
            // matched card exactly.
            params.addRule(RelativeLayout.ALIGN_START, id)
        }
        if (needToAddRightOf) {
            params.addRule(RelativeLayout.RIGHT_OF, id)
            // Overlap the card with the previous one
            params.setMargins(
                -context.resources.getDimensionPixelOffset(R.dimen.breaking_set_or_seq_image_gap),
                0,
                0,
                0
            )
        }
        imageView.setPadding(padding, padding, padding, padding)
        imageView.layoutParams = params
        return imageView
    }

    /**
     * The row wraps its width around the cards and has a fixed height equal to the card height, so
     * the overlapping cards and the bottom strip share one box.
     */
    fun createGroupLayout(height: Int): RelativeLayout {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            height
        )
        val relLayout = RelativeLayout(context)
        relLayout.layoutParams = params
        return relLayout
    }

    /**
     * Joins with a bare comma and no spaces, so [a, b] gives "a,b" and an empty list gives an
     * empty string.
     */
    fun List<String>.joinCards(): String {
        return this.joinToString(separator = ",")
    }
}
