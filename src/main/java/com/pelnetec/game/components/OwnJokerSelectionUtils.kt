/*
 * Shows an overlay on the game table where the player picks a joker from their own hand.
 * showOwnJokerSelection inflates the overlay and calls setupCardLayout. setupCardLayout hides the
 * given CardLayout and has populateCards rebuild the hand as new PlayCard views, leaving out the
 * card at the layout's selected index. A tap on a card reaches toggleCardSelection through
 * onClick, which lifts the matching cards, draws a named red or green strip for each group and
 * shows a mark-joker button; clicking that button passes the chosen source to the table and resets
 * the UI. setTable must be called and populateCards must have run before any selection or reset
 * method, because those methods share the card and group lists that populateCards fills.
 */
package com.pelnetec.game.components

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.pelnetec.R
import com.pelnetec.common.CommonMethods
import com.pelnetec.common.CustomFontUtils
import com.pelnetec.constants.StringConstants
import com.pelnetec.enums.ThemeType
import com.pelnetec.game.domain.Table
import com.pelnetec.game.utils.TableUtil
import com.pelnetec.lobby.uiutils.DisplayUtils

import kotlin.math.abs

/**
 * gameTable hosts the overlay and is measured to size the cards, gameFooterHeight sizes the
 * overlay's footer spacer, and themeType is handed to every PlayCard this class creates.
 */
class OwnJokerSelectionUtils(private val mContext: Context,private val jokerCardSelection: JokerCardSelection,private val gameTable: RelativeLayout,private val gameFooterHeight: Int,private var themeType: ThemeType): View.OnClickListener {
    private var table: Table? = null
    private var markJokerButton:Button? = null
    /**
     * Pixel height read once from a dimension; it sets the button's layout height and reserves
     * room above the cards in setupCardLayout.
     */
    private val markJokerButtonHeight: Int = mContext.resources.getDimension(R.dimen.sortBtnHeight).toInt()
    private var parent: ConstraintLayout? = null
    private var header:TextView? = null
    private var closeView:TextView? = null
    private var closeButtonImage:ImageView? = null
    private var bottomParent:ConstraintLayout? = null
    private val markJokerButtonWidth: Int = mContext.resources.getDimension(R.dimen.markJokerBtnWidth).toInt()
    private var ownJokerSelectionLayout: View? = null
    /**
     * Groups of card sources rebuilt by populateCards, without the left-out card and without any
     * group that the removal emptied.
     */
    private lateinit var playCardsGroupsArray: MutableList<List<String>>
    private var cardLayoutParentRL: RelativeLayout? = null
    /**
     * Strips added by buildGroupStrips, kept here so clearStripViews can remove exactly those
     * views.
     */
    private val stripViews = ArrayList<TextView>()
    /**
     * Runs parallel to playCardsGroupsArray: entry i is the table's original group index for shown
     * group i.
     */
    private val groupStatusIndexes = ArrayList<Int>()
    /**
     * Being lateinit, this throws UninitializedPropertyAccessException if resetCardSelection or
     * toggleCardSelection runs before populateCards.
     */
    private lateinit var playCardsArray: MutableList<PlayCard>
    private var selectedJokerCard: PlayCard? = null
    /**
     * Pixel gap between groups; populateCards and computeGroupBounds must use the same value or
     * the strips drift from their cards.
     */
    private val horizontalGap: Int = 12
    /**
     * Taken from the CardLayout's first child in setupCardLayout; it stays 0 (or the previous
     * value) when that child is not a PlayCard.
     */
    private var playCardCalculatedHeight: Int = 0
    private var playCardCalculatedWidth: Int = 0
    /**
     * Percent of card width used to inset each strip on both sides; with a 100px card the inset is
     * 3px.
     */
    private var percentageOfTransperency: Float = 3F
    /**
     * Cards overlap: each next card in a group starts card width / 2.5 further right, so a 100px
     * card gives a 40px step.
     */
    private val distanceDivisor = 2.5f
    /**
     * Selected cards are translated up by 30px; the absolute value is also reserved as extra
     * height in the card area.
     */
    private val moveByValue = -30f
    /**
     * Strip height as a percent of card height; a 150px card gives a 30px strip.
     */
    private val stripHeightPercentage: Int = 20

    /**
     * Called through post so the button has been measured. If the button reference is gone it
     * returns without moving. The y value puts the button above the lifted card: card y 200 and
     * button height 60 give 200 - 60 - 30 = 110.
     */
    private fun alignMarkJokerButton(playCard: PlayCard) {
        markJokerButton?.x = computeMarkJokerX(playCard.x, markJokerButton?.width ?: return, playCard)
        markJokerButton?.y = playCard.y - (markJokerButton?.measuredHeight ?: return) + moveByValue
    }

    fun setTable(table: Table) {
        this.table = table
    }

    /**
     * Exceptions are logged and not rethrown, including the NullPointerException from
     * buildGroupStrips when no table is set.
     */
    fun markRecentCard(playCard: PlayCard) {
        try  {
            table?.setSelectedJokerSource(playCard.source)
            // Strips are built before the button is shown, and each call refreshes their names and
            // colours.
            buildGroupStrips()
            showMarkJokerButton(playCard)
        } catch(e:Exception) {
            CommonMethods.log("CardLayout exception while getting recent selected card location $e")
            e.printStackTrace()
        }
    }

    fun onCardSelected(playCard: PlayCard) {
        markRecentCard(playCard)
    }

    /**
     * Lifts every card that matches the projection and lowers the rest. A card matches when a card
     * is selected and its source, minus the first character, equals projectionCardSource ignoring
     * case; with projection "1" and a joker selected, both jokers match as well. With selectedCard
     * null every card is lowered.
     */
    fun updateCardSelection(selectedCard: PlayCard?, projectionCardSource:String, cardList: List<PlayCard>) {
        for(card in cardList){
            val isSelected = if(selectedCard != null && card.source.drop(1).equals(projectionCardSource, true))
                true
            else
                (projectionCardSource.equals("1", true) && isJokerCard(selectedCard) && isJokerCard(card))

            val translationY = if (isSelected) moveByValue else 0f
            card.isSelected = isSelected

            // Animates the View translationY property over 300 ms, so the layout position itself
            // never changes.
            ObjectAnimator.ofFloat(card, "translationY", translationY).apply {
                duration = 300
                start()
            }
        }
    }

    /**
     * Drops the button reference so the next showMarkJokerButton creates a fresh one, then
     * detaches the overlay if it is attached.
     */
    fun removeOwnJokerSelection() {
        table?.setSelectedJokerSource("")
        markJokerButton = null
        if (ownJokerSelectionLayout != null && ownJokerSelectionLayout?.parent != null)
            (ownJokerSelectionLayout?.parent as ViewGroup).removeView(ownJokerSelectionLayout)
    }

    /**
     * The projection is worked out before the flip: jokers use "1", and other cards use their
     * source without its first character. Tapping a selected card deselects it, clears the strips,
     * hides the button and lowers all cards.
     */
    fun toggleCardSelection(playCard: PlayCard) {
        val projectionCardSource = if (isJokerCard(playCard))
            "1"
        else
            playCard.source.drop(1)
        // Flipping first lets the new state decide which branch runs and which card is remembered.
        playCard.isSelected = !playCard.isSelected
        selectedJokerCard = if (playCard.isSelected)
            playCard
        else
            null

        if (playCard.isSelected)
            onCardSelected(playCard)
        else {
            clearStripViews()
            hideMarkJokerButton()
        }

        // Runs after the branch so the lifts match the selection that has just been stored.
        updateCardSelection(selectedJokerCard, projectionCardSource, playCardsArray)
    }

    /**
     * A card is a joker only if its source is "jb" or "jr", ignoring case; null is never a joker.
     */
    fun isJokerCard(playCard: PlayCard?): Boolean {
        return playCard != null && (playCard.source.equals("jb", true) || playCard.source.equals("jr", true))
    }

    /**
     * Clears the UI first and notifies the listener last, so the listener sees the lowered cards,
     * the hidden button and the hidden close controls.
     */
    fun resetSelectionUi() {
        resetCardSelection()
        hideMarkJokerButton()
        hideCloseViews()
        bottomParent?.setBackgroundColor(Color.TRANSPARENT)
        jokerCardSelection.onSelectionReset()
    }

    fun resetCardSelection() {
        for (playCard in playCardsArray) {
            playCard.isSelected = false
            ObjectAnimator.ofFloat(playCard, "translationY", 0f).apply {
                duration = 300
                start()
            }
        }
    }

    /**
     * INVISIBLE keeps the button in the layout, so showMarkJokerButton can show it again without
     * recreating it.
     */
    fun hideMarkJokerButton() {
        markJokerButton?.visibility = View.INVISIBLE
    }

    /**
     * Alignment is posted because a button that has only just been created has no measured size
     * yet.
     */
    fun showMarkJokerButton(playCard: PlayCard) {
        if (markJokerButton == null) {
            createMarkJokerButton(playCard)
        }
        markJokerButton?.post { alignMarkJokerButton(playCard) }
        markJokerButton?.visibility = View.VISIBLE
        markJokerButton?.bringToFront()
    }

    /**
     * At creation the button is not laid out and its width is 0, so computeMarkJokerX returns the
     * card's x. The first y uses the dimension height and twice the lift offset until the posted
     * alignment corrects it. The click listener marks the selected card's source on the table,
     * resets the UI and then calls onJokerSelected, so onSelectionReset fires before it.
     */
    fun createMarkJokerButton(playCard: PlayCard) {
        if (markJokerButton == null) {
            markJokerButton = Button(mContext)
            markJokerButton?.text = StringConstants.MARK_JOKER
            val textSideGap: Int = mContext.resources.getDimension(R.dimen.paddingForSortText).toInt()
            markJokerButton?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mContext.resources.getDimension(R.dimen.declare_joker_button_text_size)
            )
            CustomFontUtils.getInstance().setFont(mContext, markJokerButton, 3)
            val textViewParam = RelativeLayout.LayoutParams(markJokerButtonWidth, markJokerButtonHeight)
            markJokerButton?.layoutParams = textViewParam
            markJokerButton?.x = computeMarkJokerX(
                playCard.x,
                markJokerButton?.width ?: return,
                playCard
            )
            markJokerButton?.y = playCard.y - markJokerButtonHeight + 2 * moveByValue
            markJokerButton?.id = R.id.markJokerButtonId
            markJokerButton?.setPadding(0, 0, 0, textSideGap)
            markJokerButton?.setBackgroundResource(R.drawable.confirm_red_button_selector)
            markJokerButton?.setTextColor(Color.WHITE)
            cardLayoutParentRL?.addView(markJokerButton)
        }
        markJokerButton?.setOnClickListener {
            table?.markOwnJoker(selectedJokerCard?.source)
            resetSelectionUi()
            jokerCardSelection.onJokerSelected()
        }
    }
    /**
     * Centres a wider button over the card with integer halving: button 200, card 120 and x 50
     * give 50 - 40 = 10. A button no wider than the card keeps the card's x.
     */
    fun computeMarkJokerX(locationX: Float, buttonWidth: Int, playCard: PlayCard): Float {
        return if (buttonWidth > playCard.calculatedWidth)
            locationX - (buttonWidth - playCard.calculatedWidth) / 2
        else
            locationX
    }

    /**
     * Removing any earlier overlay first keeps repeated calls from stacking overlays.
     */
    fun showOwnJokerSelection(cardLayout: CardLayout) {
        removeOwnJokerSelection()
        // Inflating with gameTable as root but not attaching gives the view RelativeLayout params,
        // which addView then keeps.
        ownJokerSelectionLayout=LayoutInflater.from(mContext).inflate(R.layout.own_joker_selection_layout,gameTable,false)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val footerHolder = ownJokerSelectionLayout?.findViewById<View>(
            R.id.footer_height_container
        )

        // Makes the overlay's footer spacer as tall as the game footer.
        footerHolder?.layoutParams?.height = gameFooterHeight
        println("gameFooterHeight : $gameFooterHeight")
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        gameTable.addView(ownJokerSelectionLayout)
        parent=ownJokerSelectionLayout?.findViewById(R.id.own_joker_layout)
        header=ownJokerSelectionLayout?.findViewById(R.id.header)
        bottomParent=ownJokerSelectionLayout?.findViewById(R.id.choose_joker_bottom_parent)
        closeView=ownJokerSelectionLayout?.findViewById(R.id.close_joker_selection_view)
        CustomFontUtils.getInstance().setFont(mContext, header, 3)
        CustomFontUtils.getInstance().setFont(mContext, closeView, 1)
        closeButtonImage=ownJokerSelectionLayout?.findViewById(R.id.close_joker_x_button)
        // The text and the X image run the same steps: notify the listener, empty the card area,
        // close the selection on the table and disable joker selection there.
        closeView?.setOnClickListener {
            jokerCardSelection.onSelectionClosed()
            cardLayoutParentRL?.removeAllViews()
            table?.closeOwnJokerSelection()
            table?.setJokerSelectionEnabled(false)
        }
        closeButtonImage?.setOnClickListener {
            jokerCardSelection.onSelectionClosed()
            cardLayoutParentRL?.removeAllViews()
            table?.closeOwnJokerSelection()
            table?.setJokerSelectionEnabled(false)

        }
        // Consume clicks so they do not reach the table underneath
        parent?.setOnClickListener {

        }

        CustomFontUtils.getInstance().setFont(mContext, header, 3)
        CustomFontUtils.getInstance().setFont(mContext, closeView, 1)
        setupCardLayout(cardLayout)
    }

    /**
     * The CardLayout's selected index marks the card to leave out of the row.
     */
    fun setupCardLayout(cardLayout: CardLayout) {
        val indexOfRemovedItem:Int=cardLayout.selectedPlayCardIndex

        cardLayoutParentRL = ownJokerSelectionLayout?.findViewById(R.id.joker_selection_card_Layout)
        val point: Point = DisplayUtils.getInstance().getViewSize(gameTable)
        val tableUtilResult = TableUtil.getInstance().getCardSize("hand",point.x,point.y)
        cardLayoutParentRL?.layoutParams?.height = markJokerButtonHeight + abs(moveByValue).toInt() + tableUtilResult[1]
        val firstChild = cardLayout.getChildAt(0)

        if(firstChild is PlayCard) {
            playCardCalculatedHeight = firstChild.calculatedHeight
            playCardCalculatedWidth = firstChild.calculatedWidth
        }

        // The final card-area height is button height + 30 + hand card height + strip height; with
        // 60, 150 and a 150px card this gives 60 + 30 + 150 + 30 = 270.
        cardLayoutParentRL?.layoutParams?.height = (markJokerButtonHeight + abs(moveByValue).toInt() + tableUtilResult[1] + (playCardCalculatedHeight * stripHeightPercentage) / 100)

        cardLayoutParentRL?.let { cardLayoutParent ->
            populateCards(cardLayoutParent,indexOfRemovedItem)
            // The original hand is hidden, not removed, while the rebuilt copy is shown.
            cardLayout.visibility = View.INVISIBLE
            cardLayoutParent.bringToFront()
        }

        ownJokerSelectionLayout?.bringToFront()
    }

    @SuppressLint("ResourceAsColor")
    fun populateCards(cardLayoutParentRL: RelativeLayout, showCardIndex: Int) {
        cardLayoutParentRL.removeAllViews()
        playCardsArray = ArrayList()
        playCardsGroupsArray = ArrayList()
        groupStatusIndexes.clear()
        var playCardLeft = 0
        var cardIndex = 0
        var groupIndex = 0
        // With no table it returns after clearing, leaving the card lists empty.
        for(group in table?.getCardGroups() ?: return) {
            val filteredGroup = group.toMutableList()
            var cardAddition = false
            var cardImageNew:PlayCard? = null

            // The card at showCardIndex is left out of the selection row
            group.forEachIndexed { index, card ->
                if(cardIndex != showCardIndex) {
                    cardAddition = true
                    cardImageNew = PlayCard(mContext, gameTable, this.table, themeType)
                    // Every card reports taps to this class's onClick.
                    cardImageNew?.setOnClickListener(this)
                    playCardsArray.add(cardImageNew!!)
                    cardImageNew?.source = card
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )

                    params.setMargins(playCardLeft, 0, 0, 0)

                    // Steps the next card by width / 2.5, truncated to whole pixels.
                    playCardLeft += (cardImageNew!!.calculatedWidth / distanceDivisor).toInt()

                    cardImageNew?.layoutParams = params

                    cardLayoutParentRL.addView(cardImageNew)

                } else {
                    // The original index is still valid here because each group loses at most one
                    // card.
                    filteredGroup.removeAt(index)
                }
                cardIndex++
            }

            // Groups emptied by the removal are dropped. This keeps playCardsGroupsArray indexes
            // aligned only with non-empty groups; groupStatusIndexes keeps each one's original
            // group index, which buildGroupStrips uses to index getGroupStatusList.
            if (filteredGroup.isNotEmpty()) {
                playCardsGroupsArray.add(filteredGroup)
                groupStatusIndexes.add(groupIndex)
            }
            groupIndex++

            if(cardAddition && cardImageNew != null)
                // Adds the rest of the group's last card plus the gap: 100 - 40 + 12 = 72.
                playCardLeft += (cardImageNew!!.calculatedWidth - cardImageNew!!.calculatedWidth / distanceDivisor + horizontalGap).toInt()
        }
    }

    @SuppressLint("ResourceAsColor")
    fun buildGroupStrips() {

        // Disables joker selection on the table before drawing; a null table throws here.
        table!!.setJokerSelectionEnabled(false)

        (playCardsGroupsArray.indices).forEach { index ->
            val groupCoordinates = computeGroupBounds(playCardsGroupsArray)

            // With a 100px card the inset is 3px.
            val textPadding = ((playCardCalculatedWidth * percentageOfTransperency) / 100).toInt()

            var textView = findScoreView(index)
            val isNew = textView == null

            if (isNew) {
                textView = TextView(mContext).apply {
                    tag = "Score$index"
                    typeface = Typeface.DEFAULT
                    setTextSize(COMPLEX_UNIT_SP, 10f)
                    setTextColor(Color.parseColor("#FFFFFF"))
                    gravity = Gravity.CENTER
                }

                // Width is the group span minus both insets: bounds 0 to 179 give 179 - 6 = 173.
                // Height is 20% of the card height.
                val textViewParam = RelativeLayout.LayoutParams(((groupCoordinates[index].second - groupCoordinates[index].first - 2 * textPadding).toInt()), ((playCardCalculatedHeight * stripHeightPercentage) / 100))

                // The posted task runs later on the UI thread, after the strip has been added
                // further down, so its height can be read.
                textView.post(
                    OwnJokerSelectionTask(
                        textView,
                        textViewParam,
                        groupCoordinates,
                        index,
                        textPadding,
                        playCardCalculatedHeight
                    )
                )

            }

            // groupStatusIndexes maps the shown index back to the table's list, which still counts
            // emptied groups.
            val groupName = table!!.getGroupStatusList()[groupStatusIndexes[index]].getGroupName()

            // Set the group name on the strip
            textView?.text = groupName

            val isValid = table!!.getGroupStatusList()[groupStatusIndexes[index]].isValid()

            if (!isValid)
                textView?.setBackgroundResource(R.drawable.tags_rounded_corners_red)
            else
                textView?.setBackgroundResource(R.drawable.tags_rounded_corners_green)

            // Only new strips are added and recorded; existing ones were only updated.
            if (isNew) {
                cardLayoutParentRL?.let {
                    it.addView(textView)
                    stripViews.add(textView!!)
                }
            }
        }
    }

    // Places the strip above its group once the text view has been measured
    private class OwnJokerSelectionTask(
        private val textView: TextView,
        private val textViewParam: RelativeLayout.LayoutParams,
        private val groupCoordinates: List<Pair<Float, Float>>,
        private val groupIndex: Int,
        private val textPadding: Int,
        private val playCardsArrayHeight: Int
    ) : Runnable {
        /**
         * Being nested rather than inner, the task holds no reference to the outer instance.
         */
        override fun run() {
            applyScoreLayout(
                textView,
                textViewParam,
                groupCoordinates,
                groupIndex,
                textPadding,
                playCardsArrayHeight
            )
        }
    }

    private companion object {
        /**
         * Left margin is the group start plus the inset. Top margin is the card height minus the
         * strip's height, so the strip's bottom edge sits at the card height; a 150px card and a
         * 30px strip give top 120.
         */
        @JvmStatic
        private fun applyScoreLayout(
            textView: TextView,
            textViewParam: RelativeLayout.LayoutParams,
            groupCoordinates: List<Pair<Float, Float>>,
            groupIndex: Int,
            textPadding: Int,
            playCardsArrayHeight: Int
        ) {
            textView.setPadding(0, 2, 0, 2)

            val left = (groupCoordinates[groupIndex].first + textPadding).toInt()
            val top = playCardsArrayHeight - textView.height

            textViewParam.setMargins(left, top, 0, 0)
            textView.layoutParams = textViewParam
        }
    }

    /**
     * Only PlayCard views toggle selection; populateCards registered this listener on each card.
     */
    override fun onClick(view: View?) {
        if (view is PlayCard) {
            toggleCardSelection(view)
        }
    }


    /**
     * Returns a start and end x for each group, using the same step as populateCards. For 100px
     * cards, a three-card group spans 0 to 100 + 2*40 + 0 - 1 = 179, and the next starts at 191.
     * Groups passed from playCardsGroupsArray are never empty.
     */
    fun computeGroupBounds(dummyUserCards: List<List<String>>): List<Pair<Float, Float>> {
        val groupCoordinates = ArrayList<Pair<Float, Float>>()

        var currentLeft = 0f
        dummyUserCards.forEach { group ->
            val groupSize = group.size - 1
            val gapBetweenCards = (playCardCalculatedWidth / (distanceDivisor)).toInt()
            var groupWidth = playCardCalculatedWidth.toFloat() + (gapBetweenCards * groupSize)
            groupWidth += currentLeft - 1

            groupCoordinates.add(Pair(currentLeft, groupWidth))

            currentLeft = groupWidth + horizontalGap // Space between groups
        }

        return groupCoordinates
    }

    /**
     * Returns null when no card area exists or no TextView child carries that tag.
     */
    fun findScoreView(index: Int): TextView? {
        return cardLayoutParentRL?.children
            ?.filterIsInstance<TextView>()
            ?.find { it.tag == "Score$index" }
    }

    /**
     * The views are hidden but kept, so their click listeners stay attached.
     */
    fun hideCloseViews() {
        closeView?.visibility = View.INVISIBLE
        closeButtonImage?.visibility = View.INVISIBLE
        header?.visibility = View.INVISIBLE
    }

    /**
     * Without a card area this returns early and the list is not cleared. Otherwise, once the
     * strips are removed, findScoreView no longer finds them and buildGroupStrips creates new
     * ones.
     */
    fun clearStripViews() {
        cardLayoutParentRL ?: return
        stripViews.forEach { view ->
            cardLayoutParentRL?.removeView(view)
        }
        stripViews.clear()
    }

    /**
     * onSelectionReset comes from resetSelectionUi, onSelectionClosed from either close control,
     * and onJokerSelected after a mark-joker click.
     */
    interface JokerCardSelection {
        fun onSelectionReset()

        fun onSelectionClosed()
        fun onJokerSelected()
    }
}
