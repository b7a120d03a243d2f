/*
 * Binds a grid of quick-access menu entries. Each item shows its title and an optional icon.
 * Referral entries also play a looping animation that shows a formatted referral amount. Tapping
 * an item builds a parameter map for the app-wide redirection handler and logs an analytics event.
 * Referral items hand their animation view to a shared controller, so other code can pause or
 * resume it, and every item's margins depend on the total item count.
 */
package com.a23.games.playermenu.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.a23.games.UIUtils.FontAssetDelegateImpl
import com.a23.games.Utils.CoilImageLoader
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.app.games.databinding.PfQuickMenuItemBinding
import com.a23.games.hambergermenu.model.MenuChildData
import com.a23.games.analytics.clevertap.CleverTapEvents
import com.a23.games.playermenu.listeners.PlayerMenuLottieController
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.example.pendo_plotline.PlotlineHelper

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap

/**
 * RecyclerView adapter over a fixed list of menu entries; the list is read again on every bind and
 * every tap, so its size sets both the item count and the margin rule.
 */
@StabilityInferred(parameters = 0)
class QuickAccessAdapter(
    val context: Context,
    private val menuItems: List<MenuChildData>
) : RecyclerView.Adapter<QuickAccessAdapter.QuickAccessViewHolder>() {

    /**
     * Shared singleton that keeps only the last animation view registered with it.
     */
    private val listener = PlayerMenuLottieController

    lateinit var binding: PfQuickMenuItemBinding

    class QuickAccessViewHolder(itemView: View, val binding: PfQuickMenuItemBinding) :
        RecyclerView.ViewHolder(itemView)

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickAccessViewHolder {
        /**
         * The view is inflated against the grid without attaching, so the root keeps its XML layout
         * params (margin params the bind can set). The field holds only the most recently created
         * binding, so binds must use the holder's binding.
         */
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.example.games.R.layout.pf_quick_menu_item, parent, false)
        return QuickAccessViewHolder(binding.root, binding)
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: QuickAccessViewHolder, position: Int) {
        // Any exception while binding is printed and ends the bind early, so later steps for that
        // row, such as its click listener or margin, are skipped.
        try {
            holder.binding.labelText.text = menuItems[position].title

            // Only entries whose click action equals this exact string get the referral animation;
            // when no amount can be formatted, the view's visibility is left unchanged.
            if (menuItems[position].clickAction == "openR&E") {
                val amount = formatAmount()
                if (amount != null) {
                    holder.binding.lottieView?.apply {
                        visibility = View.VISIBLE
                        setFontAssetDelegate(FontAssetDelegateImpl())

                        // Show the referral amount in the animation's text layers
                        addValueCallback(KeyPath("Amount"), LottieProperty.TEXT, LottieValueCallback(amount))
                        addValueCallback(KeyPath("Amount_Shine_1"), LottieProperty.TEXT, LottieValueCallback(amount))
                        addValueCallback(KeyPath("Amount_Shine_2"), LottieProperty.TEXT, LottieValueCallback(amount))

                        setAnimation(com.example.games.R.raw.refernearn_lottie)
                        repeatCount = LottieDrawable.INFINITE

                        // Start animation after updating the text
                        playAnimation()
                    }
                }

                // ✅ Set Lottie view in Singleton for pause/resume control
                holder.binding.lottieView?.let { listener.setLottieView(it) }

            }

            // The icon loads only when its URL string is non-null and non-empty; a loader failure
            // is caught here, so the click listener and margin are still set.
            if (menuItems[position].icon != null && "" != menuItems[position].icon) {
                try {
                    CoilImageLoader.loadImage(
                        holder.binding.iconImage,
                        menuItems[position].icon
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The listener captures the bind-time position and reads that item's fields again on
            // each tap.
            holder.binding.rootLayout.setOnClickListener {
                // Starts from the item's own fields as a mutable map, and the keys below are
                // layered on top.
                var datamap = menuItems[position].toMap()
                if (datamap != null && menuItems[position].redirectionDetails != null && menuItems[position].redirectionDetails!!.size > 0) {
                    // With a Location key, the value is also stored as type in the item's own
                    // redirection map, so it persists for later taps. Then every redirection entry
                    // is merged in and Location is set again. Without that key, or with no
                    // redirection details, Location falls back to the click action: an item with
                    // clickAction openR&E and no details sends Location=openR&E.
                    if (menuItems[position].redirectionDetails!!.containsKey("Location")) {
                        val locationLoc = menuItems[position].redirectionDetails?.get(
                            "Location"
                        ) as String
                        menuItems[position].redirectionDetails?.put("type", locationLoc)
                        datamap.putAll(menuItems[position].redirectionDetails!!)
                        datamap["Location"] = locationLoc
                    } else {
                        datamap["Location"] = menuItems[position].clickAction
                    }

                } else {
                    datamap!!["Location"] = menuItems[position].clickAction
                }
                // These two keys are written last, so they override any same-named keys from the
                // item or its redirection details.
                datamap!!["clickLocation"] = "Hamburger_QuickAccess"
                datamap!!["from"] = "sideMenu"
                AppHelper.getInstance().logMessage("alex checkfor data in datamap::$datamap")
                // Navigation runs only if a redirection handler is registered; the analytics event
                // below is sent either way.
                if (null
                    !=
                    AppDataContainer.getInstance().getRedirectionHandler()
                ) {
                    AppDataContainer.getInstance().getRedirectionHandler().handleRedirection(context, datamap)
                }

                // The payload carries only the title and a fixed location, and the same event name
                // and map go to both analytics services.
                val data = HashMap<String, Any>()
                val value = menuItems[position].title
                data["Element Name"] = value
                data["Location"] = "Hamburger_QuickAccess"

                CleverTapEvents.getInstance().sendAsyncEvent("RH_c_QuickAccess", data)

                PlotlineHelper.getInstance().logEventWithData("RH_c_QuickAccess", data)
            }

            // Menus with 5 to 8 items get a vertical margin around each item
            val marginInPixels = when {
                // Example: 6 items get the margin10 dimension above and below each item, while 4
                // or 9 items get 0.
                menuItems.size in 5..8 -> holder.itemView.context.resources.getDimensionPixelSize(
                    com.example.games.R.dimen.margin10
                )

                else -> 0
            }

            applyItemMargin(holder, marginInPixels)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets equal top and bottom margins on the item's root layout; if its layout params are not
     * margin params, nothing changes. Reassigning the params makes the view lay out again with the
     * new margins.
     */
    private fun applyItemMargin(holder: QuickAccessViewHolder, marginInPixels: Int) {
        val layoutParams = holder.binding.rootLayout.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.apply {
            topMargin = marginInPixels
            bottomMargin = marginInPixels
            holder.binding.rootLayout.layoutParams = this
        }
    }

    /**
     * Builds the referral label from the referral config and returns null when the config or
     * amount is missing. Strings longer than five characters are parsed as integers and shown in
     * lakh, truncated to one decimal: 250000 gives ₹2.5 Lakh, 129999 gives ₹1.2 Lakh, and 1000000
     * gives ₹10 Lakh once trailing zeros are stripped. Shorter strings are prefixed as they are,
     * so 5000 shows ₹5000.
     */
    private fun formatAmount(): String? {
        var amountText: String? = null
        try {
            if (null == AppDataContainer.getInstance().getReferralConfig()) return amountText
            if (null == AppDataContainer.getInstance().getReferralConfig().getReferralAmount()) return amountText
            amountText = AppDataContainer.getInstance().getReferralConfig().getReferralAmount();
            val length = amountText.length
            if (length > 5) {
                val amount = amountText!!.toInt()

                val value = amount / 100000.0

                // Building from the Double's string form keeps BigDecimal from carrying binary
                // fraction digits into the truncation.
                val bd: BigDecimal =
                        BigDecimal(value.toString()).setScale(1, RoundingMode.DOWN)
                .stripTrailingZeros()


                amountText = "₹${bd.toPlainString()} Lakh"
            } else {
                amountText = "₹${amountText}"
            }

        } catch (e: Exception) {
            e.printStackTrace()
            amountText = null
        }
        return amountText
    }
}
