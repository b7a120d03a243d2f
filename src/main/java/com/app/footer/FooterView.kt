/*
 * Shows a bottom bar of five inflated tab slots, each driven by the FooterTabModel at the same
 * index. setFooterTabs stores the models and theme, sizes or hides the slots, then calls
 * updateSelection as a full refresh. Later selection changes repaint only the tabs whose selected
 * state flips. setTabActive picks a static image, a Coil-loaded URL or a Lottie animation
 * according to the model's ImageType, and it records the state in the model's activeOverride. Taps
 * go through dispatchClick to the listener, which receives the tapped model's key and index.
 */
package com.app.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.a23.fonts.TypefaceManager
import com.airbnb.lottie.LottieAnimationView
import com.app.footer.FooterTabModel.ImageType
import com.rensalia.footer.databinding.FooterBinding
import com.rensalia.footer.databinding.FooterItemBinding
import com.google.android.material.card.MaterialCardView
import com.rensalia.models.RummyTheme

/**
 * The index-based getters read footerViews directly, so callers must pass an index from 0 to 4.
 */
class FooterView : ConstraintLayout {
    // Data
    var footerTabModels: ArrayList<FooterTabModel>  = arrayListOf()
    /**
     * initViews fills this with the five slot bindings in display order, first to fifth.
     */
    lateinit var footerViews: ArrayList<FooterItemBinding>

    // UI
    lateinit var binding: FooterBinding
    var footerClickListener: FooterClickListener? = null
    /**
     * applyTheme sets this from setFooterTabs. updateSelection reads it for text colors, so tabs
     * must be set through setFooterTabs before any selection paints a tab.
     */
    lateinit var rummyTheme: RummyTheme

    // Misc
    var selectedIndexKey: String = ""
        /**
         * Key of the last selection that was applied. updateSelection compares against it to find
         * tabs whose state changed. It starts empty, so at first no tab counts as previously
         * selected.
         */
        private set


    /**
     * Both constructors inflate the layout and wire the five slots at once.
     */
    constructor(context: Context, attrsSet: AttributeSet) : super(context, attrsSet) {
        initLayout(context, attrsSet)
    }

    constructor(context: Context, attrsSet: AttributeSet, defStyleAttr: Int) : super(context, attrsSet, defStyleAttr) {
        initLayout(context, attrsSet)
    }

    private fun applyTheme(rummyTheme: RummyTheme) {
        this.rummyTheme = rummyTheme

        getFooterBgIV().setBackgroundResource(rummyTheme.footerBackgroundRes())
    }

    fun getFooterBgIV(): ImageView {
        return binding.bgImage
    }

    // True only when big and regular tabs are mixed
    fun hasBigTabs(): Boolean {
        // An empty list, an all-big list and an all-regular list all give false.
        return footerTabModels.any { it.isBig } && footerTabModels.any { !it.isBig }
    }

    fun getAnimView(index: Int): LottieAnimationView {
        return footerViews[index].anim
    }

    fun getBigAnimView(index: Int): LottieAnimationView {
        return footerViews[index].animBig
    }

    fun getImageCard(index: Int): MaterialCardView {
        return footerViews[index].imageCard
    }

    /**
     * Returns the first position whose typeKey matches, so duplicate keys resolve to the earlier
     * tab. Returns -1 when no tab matches.
     */
    fun indexOfKey(key: String): Int {
        var index = 0
        for (tabModel in footerTabModels) {
            if (tabModel.typeKey == key)
                return index
            index++
        }
        return -1
    }

    fun getNotificationBadge(index: Int): Button {
        return footerViews[index].notification
    }

    fun getNotificationButton(key: String): Button? {
        val i = indexOfKey(key)
        // An unknown key gives null, and setNotificationCount then does nothing.
        if (i == -1) return null

        return footerViews[i].notification
    }


    fun getSubIcon(index: Int): ImageView {
        return footerViews[index].subicon
    }

    fun getTabRoot(index: Int): View {
        return footerViews[index].root
    }

    fun getTabRootByKey(key: String): View? {
        val i = indexOfKey(key)
        if (i == -1) return null

        return footerViews[i].root
    }

    fun getTabText(index: Int): TextView {
        return footerViews[index].text
    }

    fun initLayout(context: Context, attrsSet: AttributeSet) {
        // The true flag attaches the inflated footer layout directly to this ConstraintLayout.
        binding = FooterBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    fun initViews() {
        // Exceptions raised while wiring are printed and not rethrown, so construction continues.
        try {
            // Tabs
            footerViews = arrayListOf(
                binding.firstItem,
                binding.secondItem,
                binding.thirdItem,
                binding.fourthItem,
                binding.fifthItem
            )

            // Fonts
            for (item in footerViews) {
                TypefaceManager.applyTypefaceToViews(item.text, 2)
            }

            // Clicks
            for (i in 0 until footerViews.size) {
                getTabRoot(i).setOnClickListener {
                    // The list is read at tap time, so a later setFooterTabs is picked up. A slot
                    // with no model ignores the tap.
                    val tapedModel = footerTabModels.getOrNull(i)
                    if (tapedModel != null) {
                        dispatchClick(tapedModel.typeKey, i)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startAnimations(repeatCount: Int) {
        // The smaller of the two sizes keeps the loop off slots without a model and off models
        // without a slot.
        for (i in 0 until minOf(footerTabModels.size, footerViews.size))
            this.startAnimation(i, repeatCount)
    }

    fun startAnimation(index: Int, repeatCount: Int)
    {
        // Static image types return early. For animations, Lottie's repeatCount counts replays
        // after the first play, so repeatCount 1 becomes 0 and plays once, and 3 becomes 2 and
        // plays three times.
        if ((index < 0) || (index >= footerTabModels.size)) return
        val model = footerTabModels[index]

        if (model.imageType.isImage) return
        if (model.imageType.isBig) {
            getBigAnimView(index).cancelAnimation()
            getBigAnimView(index).repeatCount = repeatCount - 1
            getBigAnimView(index).playAnimation()
        }
        else {
            getAnimView(index).cancelAnimation()
            getAnimView(index).repeatCount = repeatCount - 1
            getAnimView(index).playAnimation()
        }
    }

    fun dispatchClick(indexKey: String, index: Int) {
        // With no listener set, the tap is dropped.
        footerClickListener?.onTabClick(indexKey, index)
    }

    fun setSelectedItem(inSelectedIndexKey: String) {
        // Runs as a non-refresh update, so only tabs whose selected state changes are repainted.
        updateSelection(inSelectedIndexKey)
    }

    fun setFooterTabs(footerTabModels: ArrayList<FooterTabModel>, rummyTheme: RummyTheme) {
        this.footerTabModels = footerTabModels
        val count = footerTabModels.size
        applyTheme(rummyTheme)

        // Walks all five slots and ignores any models past the fifth. A slot with a model becomes
        // visible at big or regular height, the rest become GONE, and every badge and sub-icon is
        // reset to hidden.
        for (i in 0 until 5) {
            if (i < count) {
                if (footerTabModels[i].isBig) {
                    getTabRoot(i).visibility = View.VISIBLE
                    getTabRoot(i).layoutParams.height = resources.getDimension(FooterDimens.total_height_parent).toInt()
                }
                else {
                    getTabRoot(i).visibility = View.VISIBLE
                    getTabRoot(i).layoutParams.height = resources.getDimension(FooterDimens.total_height).toInt()
                }
            }
            else
                getTabRoot(i).visibility = View.GONE

            getNotificationBadge(i).visibility = View.GONE
            getSubIcon(i).visibility = View.GONE
        }

        // Refreshing with the previous key repaints every tab, so the new models get colors,
        // images and text even when the key is unchanged.
        updateSelection(selectedIndexKey, true)
    }

    /**
     * A tab is repainted when isRefresh is true or when its state differs between
     * inSelectedIndexKey and selectedIndexKey. Example: moving from "a" to "b" repaints only the
     * tabs keyed a and b, while selecting the same key again repaints nothing. Tabs with duplicate
     * keys are all treated as selected.
     */
    fun updateSelection(inSelectedIndexKey: String, isRefresh: Boolean = false) {
        val count = minOf(footerTabModels.size, footerViews.size)
        for (i in 0 until count) {
            val model = footerTabModels[i]
            val isSelected = (model.typeKey == inSelectedIndexKey)
            val wasSelected = (model.typeKey == selectedIndexKey)

            if (isRefresh || (isSelected && !wasSelected) || (!isSelected && wasSelected)) {
                if (isSelected) {
                    getTabText(i).setTextColor(context.resources.getColor(rummyTheme.selectedTextColorRes()))

                    // -1 keeps whatever stroke color the card already has.
                    if (model.selectedStrokeColor != -1)
                        getImageCard(i).setStrokeColor(context.resources.getColor(model.selectedStrokeColor))

                    // Switches the big or regular view and sets the selected image or animation
                    // before the sub-icon and the replay below.
                    setTabActive(i, true)
                    val iconRes = model.selectedImageRes
                    // selectedImageRes drives the small sub-icon, and 0 hides it.
                    getSubIcon(i).setImageResource(iconRes)
                    getSubIcon(i).visibility = if (iconRes != 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Replays an animation tab once. For static image types this returns
                    // immediately.
                    this.startAnimation(i, 1)
                }
                else {
                    getTabText(i).setTextColor(context.resources.getColor(rummyTheme.unselectedTextColorRes()))

                    if (model.unselectedStrokeColor != -1)
                        getImageCard(i).setStrokeColor(context.resources.getColor(model.unselectedStrokeColor))

                    setTabActive(i, false)
                    val iconRes = model.unselectedImageRes
                    getSubIcon(i).setImageResource(iconRes)
                    getSubIcon(i).visibility = if (iconRes != 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    this.startAnimation(i, 1)
                }

                // Text
                var text = model.tabName
                // Only selectable tabs are shortened: "Leaderboard" becomes "Leaderb...". Tab
                // names of 7 or fewer characters stay as they are.
                if (model.isSelectable) {
                    if (text.length > 7)
                        text = text.substring(0, 7) + "..."
                }

                // An empty name hides the label and tags it "PL_NoText". Any other name is tagged
                // "PL_" plus the shown text, for example "PL_Home".
                if (text.isEmpty()) {
                    getTabText(i).visibility = View.GONE
                    getTabText(i).tag = "PL_NoText"
                }
                else {
                    getTabText(i).visibility = View.VISIBLE
                    getTabText(i).text = text
                    getTabText(i).tag = "PL_" + text
                }

                // Card
                val styleResId = model.strokeWidth
                getImageCard(i).strokeWidth = if (styleResId == -1) 0 else context.resources.getDimension(styleResId).toInt()
                getImageCard(i).radius = if (styleResId == -1) 0f else context.resources.getDimension(FooterDimens.image_radius)
            }
        }
        // Stored after the loop, so every tab's wasSelected is compared against the previous key.
        selectedIndexKey = inSelectedIndexKey
    }

    /**
     * An out-of-range index is ignored. Static image types and URLs apply the selected or
     * unselected source on every call. For animation types, the first call, when activeOverride is
     * null, loads the unselected animation at its last frame, even if isActive is true. After
     * that, activating from inactive loads and plays the selected animation, deactivating from
     * active shows the unselected final frame, and repeating the same state does nothing.
     */
    fun setTabActive(index: Int, isActive: Boolean) {
        if ((index < 0) || (index >= footerTabModels.size)) {
            return
        }
        val model = footerTabModels[index]
        setTabVisibility(index, model.imageType)

        when (model.imageType) {
            ImageType.IMAGE_RES -> {
                getAnimView(index).setImageResource( if (isActive) model.selectedIconRes else model.unselectedIconRes)
            }
            ImageType.IMAGE_BIG_RES -> {
                getBigAnimView(index).setImageResource( if (isActive) model.selectedIconRes else model.unselectedIconRes)
            }
            ImageType.IMAGE_URL -> {
                val view = getAnimView(index)
                val url = if (isActive) model.selectedUrl else model.unselectedUrl
                // Coil loads the URL asynchronously into the view, so the image shows only once
                // the load finishes.
                Coil.imageLoader(view.context).enqueue(ImageRequest.Builder(view.context).data(url).target(view).build())
            }
            ImageType.IMAGE_BIG_URL -> {
                val view = getBigAnimView(index)
                val url = if (isActive) model.selectedUrl else model.unselectedUrl
                Coil.imageLoader(view.context).enqueue(ImageRequest.Builder(view.context).data(url).target(view).build())
            }
            ImageType.ANIMATION_RES -> {
                // The unselected animation is shown on the first call for this tab or on a change
                // from active to inactive. Progress 1 shows its final frame.
                if ((model.activeOverride == null) ||
                    ((!isActive) && (model.activeOverride == true))) {
                    getAnimView(index).setAnimation(model.unselectedIconRes)
                    getAnimView(index).setProgress(1f)
                }
                else if ((isActive) && (model.activeOverride != true)) {
                    getAnimView(index).setAnimation(model.selectedIconRes)
                    getAnimView(index).playAnimation()
                }
            }
            ImageType.ANIMATION_BIG_RES -> {
                if ((model.activeOverride == null) ||
                    ((!isActive) && (model.activeOverride == true))) {
                    getBigAnimView(index).setAnimation(model.unselectedIconRes)
                    getBigAnimView(index).setProgress(1f)
                }
                else if ((isActive) && (model.activeOverride != true)) {
                    getBigAnimView(index).setAnimation(model.selectedIconRes)
                    getBigAnimView(index).playAnimation()
                }
            }
            ImageType.ANIMATION_URL -> {
                if ((model.activeOverride == null) ||
                    ((!isActive) && (model.activeOverride == true))) {
                    getAnimView(index).setAnimationFromUrl(model.unselectedUrl)
                    getAnimView(index).setProgress(1f)
                }
                else if ((isActive) && (model.activeOverride != true)) {
                    getAnimView(index).setAnimationFromUrl(model.selectedUrl)
                    getAnimView(index).playAnimation()
                }
            }
            ImageType.ANIMATION_BIG_URL -> {
                if ((model.activeOverride == null) ||
                    ((!isActive) && (model.activeOverride == true))) {
                    getBigAnimView(index).setAnimationFromUrl(model.unselectedUrl)
                    getBigAnimView(index).setProgress(1f)
                }
                else if ((isActive) && (model.activeOverride != true)) {
                    getBigAnimView(index).setAnimationFromUrl(model.selectedUrl)
                    getBigAnimView(index).playAnimation()
                }
            }
        }
        // Recorded after drawing so the next call can tell whether the state changed.
        model.activeOverride = isActive
    }

    /**
     * Shows the big or regular view and hides the other one, cancelling the hidden view's
     * animation. The shown view's animation is cancelled only for static image types, so a running
     * animation on an animation tab keeps playing.
     */
    fun setTabVisibility(index: Int, imageType: ImageType) {
        // If we need a big tab
        if (imageType.isBig) {
            // Small
            getAnimView(index).visibility = View.GONE
            getAnimView(index).cancelAnimation()
            // Big
            getBigAnimView(index).visibility = View.VISIBLE
            if (imageType.isImage) getBigAnimView(index).cancelAnimation()
        }
        else {
            // Small
            getAnimView(index).visibility = View.VISIBLE
            if (imageType.isImage) getAnimView(index).cancelAnimation()
            // Big
            getBigAnimView(index).visibility = View.GONE
            getBigAnimView(index).cancelAnimation()
        }
    }

    /**
     * An unknown key does nothing. A zero or negative count hides the badge with INVISIBLE, which
     * keeps its space, and clears its text and background. A positive count such as 3 shows "3"
     * over the active_table drawable.
     */
    fun setNotificationCount(tabIndexKey: String, tablesCount: Int) {
        val button = getNotificationButton(tabIndexKey)
        if (tablesCount <= 0) {
            button?.setVisibility(INVISIBLE)
            button?.setText("")
            button?.setBackgroundResource(0)
        }
        else {
            button?.setVisibility(VISIBLE)
            button?.setText(tablesCount.toString())
            button?.setBackgroundResource(DrawableIds.active_table)
        }
    }
}
