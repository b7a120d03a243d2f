/*
 * Shows a horizontal list of game passes, each offering a discount on the entry fee given by
 * entryValue. Items are sorted by discounted entry and then by end date. Each row is bound to
 * highlighted or struck-through amount texts, a tag and an Apply/Remove button. The button toggles
 * a single applied pass across itemList, reports the choice through OnItemClickListener and
 * redraws every row. The tag flag and the sort order are worked out in init and again in
 * updateItemList. Only then is the selected voucherId matched against the new list and the rows
 * redrawn.
 */
package com.pelnetec.rummylobby.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.a23.fonts.TypefaceManager
import com.lordetia.client.context.ApplicationContext
import com.pelnetec.R
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.constants.LobbyStrings
import com.pelnetec.constants.StringManager
import com.pelnetec.databinding.GamePaasItemLayoutBinding
import com.pelnetec.game.components.CustomStrikethroughSpan
import com.pelnetec.redirection.DeepLinkModel
import com.pelnetec.rummylobby.gamepass.GamePassAppliedModel
import com.pelnetec.rummylobby.gamepass.GamePassModel
import com.pelnetec.rummylobby.gamepass.GamePassUtils

/**
 * entryValue is parsed as a Double in both binding and sorting. A non-null gameJoinParams makes
 * every row display as applied. from decides the card colour.
 */
class GamePassItemAdapter(
    private var itemList: List<GamePassModel>,
    private val entryValue: String,
    private val context: Context,
    private val listener: OnItemClickListener,
    var gameJoinParams: DeepLinkModel.GameJoinParams?,
    private val from: String
) :
    RecyclerView.Adapter<GamePassItemAdapter.GamePassItemViewHolder>() {

    /**
     * True when at least one item qualifies for a tag. Untagged rows then keep an invisible tag
     * space and a 0.20 guideline so they line up with the tagged ones.
     */
    private var isTagWillBeInvisible = false
    /**
     * The currently selected pass, or DEFAULT_ID for none. The click handler sets it, and
     * applySelectedVoucher resets it when the list no longer contains it.
     */
    var voucherId : String = DEFAULT_ID
    /**
     * May be null, in which case -1L is used as the server time for applyAt.
     */
    private val applicationContainer =
        ApplicationContext.getInstance().abstractContainer as ApplicationContainer?
    var voucherIdFromGameJoinParams: String = DEFAULT_ID
        private set

    companion object {
        const val DEFAULT_ID = "DEFAULT_ID"
    }

    /**
     * sortItemList parses entryValue here, so a non-numeric entryValue makes construction throw.
     */
    init {
        updateTagVisibility()
        sortItemList()
    }


    inner class GamePassItemViewHolder(val binding: GamePaasItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per created holder rather than on every bind. The integer arguments are passed
         * to TypefaceManager as they are.
         */
        init {
            val instance = TypefaceManager
            instance.applyTypefaceToViews(binding.tvGetOff, 3)
            instance.applyTypefaceToViews(binding.tvTag, 3)
            instance.applyTypefaceToViews(binding.tvApply, 2)
            instance.applyTypefaceToViews(binding.tvDescription, 2)
        }
    }

    /**
     * onGamePassSelected receives the applied pass, or null when none is applied.
     * onGameJoinParamsChanged receives null on apply and a placeholder with an "Empty_VoucherCode"
     * voucher code on removal.
     */
    interface OnItemClickListener {
        fun onGamePassSelected(gamePassModel: GamePassModel?)
        fun onGameJoinParamsChanged(gameJoinParams: DeepLinkModel.GameJoinParams?)
    }


    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * A tag shows only for a non-empty title and a specialGamePass containing "special", in any
     * case. This must match the check in onBindViewHolder.
     */
    fun updateTagVisibility() {
        isTagWillBeInvisible = itemList.any {
            it.specialGamePass.isNotEmpty() && it.specialGamePass.contains("special", true) && !it.title.isNullOrEmpty()
        }
    }

    /**
     * If no item matches voucherId, it falls back to DEFAULT_ID and the listener receives null.
     * Otherwise the matching item is marked applied and passed to the listener.
     */
    fun applySelectedVoucher() {
        val gamePass = GamePassUtils.findByVoucherId(voucherId, itemList)
        voucherId = gamePass?.voucherId ?: DEFAULT_ID
        itemList.firstOrNull { it.voucherId == voucherId }?.isApplied = true
        listener.onGamePassSelected(gamePass)
    }

    /**
     * Builds the applied headline. The rupee discount is substituted into the applied-amount
     * template, then the "on this game" text is appended. Only the substituted prefix is coloured.
     * For example, with template "<AMOUNT> saved" and a formatted discount of 50, the text is "₹50
     * saved" plus the suffix, and span 0..9 covers "₹50 saved".
     */
    fun buildAppliedText(gamePassAppliedModel: GamePassAppliedModel): SpannableString? {
        return try {
            val discountAsValue =
                "\u20B9${GamePassUtils.format(gamePassAppliedModel.discountAsValue)}"
            val currentAmount = StringManager.getInstance().getLobbyData()[LobbyStrings.PLAY_PASS_APPLIED_AMOUNT].orEmpty().replace(
                "<AMOUNT>",
                discountAsValue
            )
            val finalText = currentAmount + StringManager.getInstance().getLobbyData()[LobbyStrings.PLAY_PASS_APPLIED_ON_THIS_GAME].orEmpty()

            val spannableString = SpannableString(finalText)
            spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.lobby_grid_amount_tv_color)), 0, currentAmount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Colours the discount label inside the "get amount off" template. If the label is missing
     * from the text, indexOf is -1, setSpan throws and the method returns null.
     */
    fun buildGetAmountOffText(gamePassModel: GamePassModel): SpannableString? {
        return try {
            val discountAmount = GamePassUtils.getDiscountLabel(gamePassModel)
            val finalText = StringManager.getInstance().getLobbyData()[
                LobbyStrings.PLAY_PASS_GET_AMOUNT_OFF].orEmpty().replace(
                "<AMOUNT>",
                discountAmount
            )
            val spannableString = SpannableString(finalText)
            // Takes the first occurrence, so matching template text that comes before the
            // substituted label would be coloured instead.
            val indexOf = finalText.indexOf(discountAmount)
            spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.lobby_grid_amount_tv_color)), indexOf, indexOf + discountAmount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Needs both placeholders. For example, with template "Pay <AMOUNT> <STRIKE_AMOUNT>",
     * discounted "₹80" and entry "₹100": strikeStart is 8, the text is "Pay ₹80 ₹100", the strike
     * covers 8..12 and the colour covers 4..7.
     */
    fun buildPayStrikeText(gamePassAppliedModel: GamePassAppliedModel): SpannableString? {
        return try {
            val discountEntry =
                "\u20B9${GamePassUtils.format(gamePassAppliedModel.discountedEntry)}"
            val entry =
                "\u20B9${GamePassUtils.format(gamePassAppliedModel.entry)}"
            val template = StringManager.getInstance().getLobbyData()[LobbyStrings.PLAY_PASS_AMOUNT_PAY].orEmpty()
            // The strike position is taken after the amount is substituted. If a
            // placeholder is missing, indexOf gives -1, setSpan throws, and the catch returns
            // null, which clears the text view.
            val withAmount = template.replace("<AMOUNT>", discountEntry)
            val strikeStart = withAmount.indexOf("<STRIKE_AMOUNT>")

            val currentAmount = withAmount.replace("<STRIKE_AMOUNT>", entry)

            val spannableString = SpannableString(currentAmount)
            spannableString.setSpan(
                CustomStrikethroughSpan(context.resources.getColor(R.color.white)),
                strikeStart,
                strikeStart + entry.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The search covers the whole text but skips a match at the struck entry, so the
            // discounted amount is found before or after it.
            val firstIndex = currentAmount.indexOf(discountEntry)
            // With template "<STRIKE_AMOUNT> now <AMOUNT>", entry "₹100" and discounted "₹10", the
            // first match is at 0 inside the struck "₹100". The search then resumes at 4 and finds
            // "₹10" at 9.
            val indexOf = if (firstIndex == strikeStart) {
                currentAmount.indexOf(discountEntry, strikeStart + entry.length)
            } else firstIndex
            spannableString.setSpan(ForegroundColorSpan(
                context.resources.getColor(
                    R.color.lobby_grid_amount_tv_color
                )
            ), indexOf, indexOf + discountEntry.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same pattern as the get-off text, but uses the rupee-formatted discount value. Only its
     * first occurrence is coloured.
     */
    fun buildSaveAmountText(gamePassAppliedModel: GamePassAppliedModel): SpannableString? {
        return try {
            val discountAsValue =
                "\u20B9${GamePassUtils.format(gamePassAppliedModel.discountAsValue)}"
            val finalText =
                StringManager.getInstance().getLobbyData()[LobbyStrings.PLAY_PASS_SAVE_ON_THIS_AMOUNT].orEmpty().replace(
                    "<AMOUNT>",
                    discountAsValue
                )

            val spannableString = SpannableString(finalText)
            val indexOf = finalText.indexOf(discountAsValue)
            spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.lobby_grid_amount_tv_color)), indexOf, indexOf + discountAsValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Exceptions are printed and binding stops. Views already set earlier in this bind, or by a
     * previous binding of a recycled holder, keep their content.
     */
    override fun onBindViewHolder(holder: GamePassItemViewHolder, position: Int) {
        try {
            // Passes shown for game join params are always displayed as applied
            val gamePassModel: GamePassModel = if (gameJoinParams == null) {
                itemList[position]
            } else {
                // copy gives a separate object, so the entries in itemList keep their own
                // isApplied.
                itemList[position].copy(isApplied = true)
            }

            voucherIdFromGameJoinParams =
                if (gameJoinParams != null && gamePassModel.isApplied) {
                    gamePassModel.voucherId
                } else DEFAULT_ID

            // entryValue must parse as a Double; a NumberFormatException here is caught below and
            // the row stays unbound. A missing container passes -1 as the time. A null result
            // clears the row's texts and click handler and returns early.
            val gamePassAppliedModel = gamePassModel.applyAt(
                entryValue.toDouble(),
                applicationContainer?.serverTimeMillis ?: -1L
            ) ?: run {
                holder.binding.tvGetOff.text = null
                holder.binding.tvDescription.text = null
                holder.binding.tvApply.setOnClickListener(null)
                return
            }
            // Applied rows show the applied headline and the pay/strike text. Other rows show the
            // get-off and save texts.
            val gamePassName = if (gamePassModel.isApplied)
                buildAppliedText(gamePassAppliedModel)
            else {
                buildGetAmountOffText(gamePassModel)
            }
            holder.binding.tvGetOff.text = gamePassName

            val description = if (gamePassModel.isApplied)
                buildPayStrikeText(gamePassAppliedModel)
            else {
                buildSaveAmountText(gamePassAppliedModel)
            }
            holder.binding.tvDescription.text = description

            updateApplyButton(holder.binding, gamePassModel)

            // Both branches set size, visibility and animation state, because recycled holders
            // otherwise keep the previous row's look.
            holder.binding.ivPlayPass.visibility = if (gamePassModel.isApplied) View.GONE else View.VISIBLE
            if (gamePassModel.isApplied) {
                holder.binding.tvGetOff.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.discount_applied_text_size)
                )
                holder.binding.gamePassAppliedAnimation.visibility = View.VISIBLE
                holder.binding.gamePassAppliedAnimation.playAnimation()
            } else {
                holder.binding.tvGetOff.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.discount_normal_text_size)
                )
                holder.binding.gamePassAppliedAnimation.visibility = View.INVISIBLE
                holder.binding.gamePassAppliedAnimation.pauseAnimation()
            }

            // Without gameJoinParams, the handler reads itemList at the holder's current position,
            // so it acts on the item's present state rather than the bound snapshot. With
            // gameJoinParams, it uses the bound copy, which is always applied, so a click always
            // removes.
            holder.binding.tvApply.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        val gamePass: GamePassModel = if (gameJoinParams != null) {
                            gamePassModel
                        } else {
                            itemList[holder.absoluteAdapterPosition]
                        }

                        // isApplied is the new state after the toggle.
                        val isApplied: Boolean = !gamePass.isApplied
                        // On removal, the adapter's gameJoinParams is cleared so later binds show
                        // real state, and the listener gets the placeholder params. On apply, the
                        // listener gets null.
                        if (!isApplied) {
                            val gameJoinParams = DeepLinkModel().GameJoinParams().apply {
                                voucherCode = "Empty_VoucherCode"
                            }
                            this@GamePassItemAdapter.gameJoinParams = null
                            listener.onGameJoinParamsChanged(gameJoinParams)
                        } else {
                            listener.onGameJoinParamsChanged(null)
                        }
                        // Updates the selection and informs the listener before the list flags
                        // change.
                        voucherId = if (isApplied) gamePass.voucherId else DEFAULT_ID
                        listener.onGamePassSelected(if (isApplied) gamePass else null)

                        // Keeps at most one pass applied. For example, with A applied and B
                        // clicked, A becomes false and B true. Removing A clears every flag.
                        itemList.forEach {
                            it.isApplied = (it.voucherId == gamePass.voucherId) && isApplied
                        }

                        // A full refresh is needed because any row's applied state may have
                        // changed.
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

            // Same condition as updateTagVisibility, so the flag and the rows agree.
            if (gamePassModel.specialGamePass.isNotEmpty() && gamePassModel.specialGamePass.contains(
                    "special",
                    true
                ) && !gamePassModel.title.isNullOrEmpty()
            ) {
                holder.binding.clTag.visibility = View.VISIBLE
                holder.binding.tvTag.text = gamePassModel.title
            } else {
                // With no tagged item at all, the tag space collapses and the guideline moves to
                // 0.
                holder.binding.clTag.visibility = if (isTagWillBeInvisible) View.INVISIBLE else View.GONE
                val layoutParams =
                    holder.binding.guideline1.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.guidePercent = if (isTagWillBeInvisible) 0.20f else 0f
                holder.binding.guideline1.layoutParams = layoutParams
            }


            // The check is case-insensitive, so any from containing "gameAlert" uses the alert
            // card colour.
            if(from.contains("GameAlert", true)) {
                var color = ContextCompat.getColor(context, R.color.lobby_settings_text_color)
                holder.binding.cvParent.setCardBackgroundColor(color)
            }else{
                var color = ContextCompat.getColor(context, R.color.split_window_background_color)
                holder.binding.cvParent.setCardBackgroundColor(color)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With more than one item, each card is 80% of the parent's measured width, for example 800px
     * for a 1000px parent. A single item keeps the layout's own size.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GamePassItemViewHolder {
        val gamePassItemLayoutBinding: GamePaasItemLayoutBinding =
            GamePaasItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (itemList.size > 1) {
            val measuredWidth: Int = parent.measuredWidth
            gamePassItemLayoutBinding.root.layoutParams =
                ViewGroup.LayoutParams((0.8 * measuredWidth).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return GamePassItemViewHolder(gamePassItemLayoutBinding)
    }

    /**
     * Button labels are the literal strings "Remove" and "Apply", not values looked up through
     * StringManager.
     */
    fun updateApplyButton(
        binding: GamePaasItemLayoutBinding,
        gamePassModel: GamePassModel
    ) {
        binding.tvApply.text = if (gamePassModel.isApplied) "Remove" else "Apply"
        binding.tvApply.setTextColor(
            context.resources.getColor(
                if (gamePassModel.isApplied) R.color.lb_cancelled
                else R.color.btn_outer_glow_color
            )
        )
        binding.tvApply.background = context.resources.getDrawable(
            if (gamePassModel.isApplied) R.drawable.gp_remove_bg
            else R.drawable.gp_apply_bg
        )
    }

    /**
     * Sorts ascending by discounted entry, then by endDate. When applyAt returns null the key is
     * null, and compareBy places such items first. For example, discounted entries of 80 and 70
     * put the 70 pass first, and a tie puts the earlier endDate first.
     */
    fun sortItemList() {
        val timeNow = applicationContainer?.serverTimeMillis ?: -1L
        itemList = itemList.sortedWith(
            compareBy(
                { it.applyAt(entryValue.toDouble(), timeNow)?.discountedEntry },
                { it.endDate }
            )
        )
    }

    /**
     * The order matters. The tag flag and the sort order come first, then voucherId is checked
     * against the new list and the listener is told, and finally every row is redrawn.
     */
    fun updateItemList(itemList: List<GamePassModel>) {
        this.itemList = itemList
        updateTagVisibility()
        sortItemList()
        applySelectedVoucher()
        notifyDataSetChanged()
    }
}
