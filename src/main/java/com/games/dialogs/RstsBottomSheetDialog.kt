/*
 * Shows a campaign banner as a bottom sheet, built from a JSON string parsed with Gson into
 * RSTSData: a background shape, optional title and message, zero to two buttons, an optional close
 * image and a remote image loaded with Coil. The dialog window starts unfocusable and takes the
 * activity's system UI flags; the show listener then clears that flag, expands the sheet and adds
 * a callback that dismisses the sheet on collapse. The JSON is parsed twice: once in onCreateView
 * for the click handlers, and once in onViewCreated into the rstsData field that the button
 * handlers and onDismiss read. Each user action sends a named event with the campaign id to
 * RSTSEventListener, and every dismissal clears the active dialog held by AppDataContainer.
 */
package com.games.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.content.res.AppCompatResources

import coil.request.Disposable
import coil.target.Target

import com.app.games.databinding.RealTimeCommunicationDialogBinding
import com.example.games.AppStyleIds
import com.example.games.ColorResources
import com.example.games.DrawableIds
import com.example.games.StringResources2
import com.a23.games.Utils.CoilImageLoader
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.a23.games.common.ConnectionListener
import com.a23.games.rsts.Buttons
import com.a23.games.rsts.RSTSData
import com.a23.games.rsts.RSTSEventListener
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

import kotlin.math.ceil

/**
 * rtcData is the campaign JSON; mcontext supplies the resources and is passed to the deeplink
 * handler; eventListner receives every analytics event this sheet sends.
 */
class RstsBottomSheetDialog(private val mcontext: Context, private val rtcData: String,
                            private val eventListner: RSTSEventListener) :
    BottomSheetDialogFragment(), ConnectionListener {

    private lateinit var binding: RealTimeCommunicationDialogBinding
    private lateinit var rstsData: RSTSData
    /**
     * Coil requests started by an earlier onViewCreated are disposed here before a new one is
     * added, so an older load cannot write into a recreated image view.
     */
    private val pendingImages = ArrayList<Disposable>()
    private var logTag = "RtcBSDialog"
    private var connectionLost: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog, or the theme
        // is not applied.
        setStyle(STYLE_NORMAL, AppStyleIds.FavBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The window is made unfocusable before it is shown while it copies the activity's system
        // UI visibility, so showing the sheet does not take focus; configureBottomSheet clears the
        // flag once the dialog is visible so the sheet can take input.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.window?.decorView?.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility
        // apply edits the attributes object in place, and assigning it back through the window
        // setter is what makes the window apply the new dim amount.
        dialog.window?.attributes?.apply {
            dimAmount = 0.7f
        }?.let {
            dialog.window?.attributes = it
        }
        dialog.window?.setBackgroundDrawableResource(ColorResources.shade_transparent)
        // Bottom sheet behaviour can only be looked up after the dialog has laid out its sheet
        // view, which is why configuration waits for the show event.
        dialog.setOnShowListener {
            configureBottomSheet(dialog, this, it)
        }
        return dialog
    }

    override fun onStart() {
        // This is read before super.onStart, because the base class shows the dialog there. If the
        // dialog was already showing, the show listener will not run again, so the flag that is
        // set again below is cleared here directly.
        val wasShown = dialog?.isShowing == true
        super.onStart()
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog?.window?.decorView?.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility
        if (wasShown) {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Any failure while inflating or parsing dismisses the fragment and returns no view.
        return try {
            binding = RealTimeCommunicationDialogBinding.inflate(inflater, container, false)
            val rtcGdata = Gson().fromJson(rtcData!!, RSTSData::class.java)
            val buttons = rtcGdata.template?.buttons
            // The close image dismisses first; onDismiss then also sends its own onDismiss event,
            // so a close tap reports both closeClick and onDismiss.
            binding.logoImage.setOnClickListener {
                dismiss()
                AppDataContainer.getInstance().setActiveRstsDialog(null)
                val mapData = HashMap<String, String>()
                mapData["campaignId"] = rtcGdata.metadata.id
                eventListner.onEvent("closeClick", mapData)
            }

            binding.topRelative.setOnClickListener {
                AppHelper.getInstance().logDebug("RSTS >>>", "dialogChild")
                try {
                    val deeplinkData = rtcGdata.template?.deeplinkData
                    // A deeplink opens only when the map has a non-null, non-empty Location entry,
                    // and the whole map is passed on. Otherwise the tap does nothing if the
                    // template has buttons, so the buttons stay in use, and it dismisses the sheet
                    // if the template has none.
                    if (deeplinkData != null && deeplinkData.containsKey("Location") && deeplinkData["Location"] != null && !"".equals(
                            deeplinkData["Location"], ignoreCase = true)) {
                        AppDataContainer.getInstance().getDeeplinkHandler().openDeeplink(mcontext, deeplinkData)
                        val mapData = HashMap<String, String>()
                        mapData["campaignId"] = rtcGdata.metadata.id
                        eventListner.onEvent("bannerClick", mapData)
                        dismiss()
                    } else {
                        AppHelper.getInstance().logDebug("RSTS >>>", "deeplink data null")
                        if (buttons != null && buttons.size > 0) {
                            AppHelper.getInstance().logDebug("RSTS >>>", "deeplink data null")
                        } else {
                            dismiss()
                        }

                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            binding.root
        } catch (e: Exception) {
            dismiss()
            null
        }

    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            var screenSize: Point? = null
            // Tablet detection reads a string resource, so the answer follows the resource
            // qualifiers of the current configuration.
            screenSize = if ("tablet".equals(mcontext.resources
                    .getString(StringResources2.isTablet), ignoreCase = true)
            ) {
                AppHelper.getInstance().getOrientedScreenSize(mcontext, true)
            } else {
                AppHelper.getInstance().getOrientedScreenSize(mcontext, false)
            }
            // The placeholder drawable gives the aspect ratio for the first image height, before
            // the remote image arrives.
            val drawable = AppCompatResources.getDrawable(mcontext, DrawableIds.pf_psuedobanner_iv)
            val params = binding.statusImage.layoutParams as RelativeLayout.LayoutParams

            if ("tablet".equals(mcontext.resources.getString(StringResources2.isTablet), ignoreCase = true)) {
                // On a tablet the image takes 38% of the screen width: for a width of 2000 this is
                // 760. On a phone it takes the full width.
                params.width = (0.38f * screenSize!!.x).toInt()
            } else {
                params.width = screenSize.x
            }
            for (image in pendingImages) {
                image.dispose()
            }
            pendingImages.clear()

            // If the drawable is missing this throws, and the empty outer catch then skips all of
            // the remaining setup, leaving the layout unstyled.
            checkNotNull(drawable)
            val orientation = mcontext.resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // This uses float division, so ceil rounds up: for a width of 1000 and a 600x250
                // drawable, 1000 * 250 / 600 = 416.67, which gives 417. In landscape that result
                // is divided by 1.6 and truncated, giving 260.
                params.height =
                    ceil((params.width * drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth).toDouble()).toInt()
            } else {
                params.height =
                    ((ceil((params.width * drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth).toDouble()).toInt()) / 1.6).toInt()
            }
            binding.statusImage.layoutParams = params

            try {
                if (mcontext.resources.getString(StringResources2.isTablet).equals("tablet", ignoreCase = true)) {
                    val params2 = binding.topRelative.layoutParams as RelativeLayout.LayoutParams
                    // On a tablet the banner container takes half the screen width, which is wider
                    // than the 38% image.
                    params2.width = (0.50 * screenSize!!.x).toInt()
                    binding.topRelative.layoutParams = params2
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                // This parse fills the field that yesButton, noButton and onDismiss read. A
                // failure here, or in any step below, ends the remaining styling through the inner
                // catch.
                rstsData = Gson().fromJson(rtcData!!, RSTSData::class.java)

                val rstsMetaData = rstsData.metadata
                val campaignType = rstsMetaData.type
                val campaignName = rstsMetaData.id
                val buttons = rstsData.template.buttons
                AppHelper.getInstance().logDebug(logTag, "buttons.size():" + buttons.size)

                // With no buttons the whole button area is hidden. With one button only
                // secondaryButton is shown. With two, both keep the visibility they have in the
                // layout.
                if (buttons.size > 0) {
                    binding.contentLayout.visibility = View.VISIBLE
                    if (buttons.size == 1) {
                        binding.secondaryButton.visibility = View.VISIBLE
                        binding.actionButton.visibility = View.GONE
                    }
                } else {
                    binding.contentLayout.visibility = View.GONE
                }

                val rl2Shape = GradientDrawable()
                rl2Shape.cornerRadius = rstsData.template.roundedBorders.toFloat()
                // Colours arrive as hex digits without the leading '#'; for example FF0000 becomes
                // #FF0000. Color.parseColor throws on a malformed value.
                rl2Shape.setColor(Color.parseColor("#" + rstsData.template.bg))
                binding.topRelative.background = rl2Shape


                // Index 0 maps to secondaryButton and yesButton (button1Click), and index 1 maps
                // to actionButton and noButton (button2Click). Buttons beyond the second are not
                // rendered.
                for (i in buttons.indices) {
                    when (i) {
                        0 -> {
                            binding.secondaryButton.setTextColor(Color.parseColor("#" + buttons[i].title.color))
                            binding.secondaryButton.text = buttons[i].title.text
                            binding.secondaryButton.textSize = buttons[i].title.font.size.toFloat()
                            val rl1Shape = GradientDrawable()
                            rl1Shape.cornerRadius = buttons[i].cornerRadius.toFloat()
                            rl1Shape.setColor(Color.parseColor("#" + buttons[i].backgroundColor))
                            binding.secondaryButton.background = rl1Shape
                            binding.secondaryButton.setOnClickListener { yesButton(buttons, i) }
                        }
                        1 -> {
                            binding.actionButton.setBackgroundColor(Color.parseColor("#" + buttons[i].backgroundColor))
                            binding.actionButton.setTextColor(Color.parseColor("#" + buttons[i].title.color))
                            binding.actionButton.text = buttons[i].title.text
                            binding.actionButton.textSize = buttons[i].title.font.size.toFloat()
                            val rl1Shape = GradientDrawable()
                            rl1Shape.cornerRadius = buttons[i].cornerRadius.toFloat()
                            rl1Shape.setColor(Color.parseColor("#" + buttons[i].backgroundColor))
                            binding.actionButton.background = rl1Shape
                            binding.actionButton.setOnClickListener { noButton(buttons, i) }
                        }
                    }
                }


                val title = rstsData.template.title
                // The title view is shown only when the title text is non-null and non-empty;
                // otherwise it is removed from the layout with GONE.
                if (title != null && title.text != null && title.text != "") {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.setTextColor(Color.parseColor("#" + title.color))
                    binding.titleText.text = title.text
                    binding.titleText.textSize = title.font.size.toFloat()
                } else {
                    binding.titleText.visibility = View.GONE
                }

                val message = rstsData.template.message
                if (message != null && message.text != null && message.text != "") {
                    binding.messageText.visibility = View.VISIBLE
                    binding.messageText.setTextColor(Color.parseColor("#" + message.color))
                    binding.messageText.text = message.text
                    binding.messageText.textSize = message.font.size.toFloat()
                } else {
                    binding.messageText.visibility = View.GONE
                }



                val isClose = rstsData.template.isClose
                if (isClose) {
                    // bringToFront draws the close image above its siblings in the same parent, so
                    // it is not covered by the banner and still receives taps.
                    binding.logoImage.bringToFront()
                    binding.logoImage.visibility = View.VISIBLE
                } else {
                    binding.logoImage.visibility = View.GONE
                }

                // The string template turns a null URL into the text "null", which is why the
                // check below compares against that literal as well as the empty string.
                val url = """${rstsData.template?.media?.url}"""

                if (url.equals("null") || "".equals(url)) {
                    AppHelper.getInstance().logDebug("RSTS >>>", "URL Invalid >$url")
                    binding.statusImage.visibility = View.GONE
                } else {
                    // The target gets the same params object, so when the image loads it
                    // recomputes the height from the real image in place of the placeholder's
                    // ratio.
                    val target = BannerImageTarget(url, this, orientation, params)
                    val request = CoilImageLoader.loadBackground(mcontext, binding.statusImage, url, target)
                    pendingImages.add(request)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Coil target that applies a loaded banner image. It holds the fragment to reach its binding,
     * and sets the image as the view background rather than as its image content.
     */
    internal class BannerImageTarget(private val url: String, private val fragment: RstsBottomSheetDialog,
                                     private val orientation: Int, private val params: RelativeLayout.LayoutParams) :
        Target {

        override fun onStart(placeholder: Drawable?) {
        }

        override fun onSuccess(result: Drawable) {
            val width = result.intrinsicWidth
            val height = result.intrinsicHeight

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Width and height are Ints, so params.width * height / width is integer division
                // and truncates before ceil. For a width of 1080 and a 600x250 image this gives
                // 450, and ceil adds nothing. In landscape the height is further divided by 1.6,
                // as in onViewCreated.
                params.height = ceil((params.width * height / width).toDouble()).toInt()
            } else {
                params.height = (ceil((params.width * height / width).toDouble()).toInt() / 1.6).toInt()
            }

            val dialogLayoutBinding = fragment.binding
            dialogLayoutBinding.statusImage.layoutParams = params
            dialogLayoutBinding.statusImage.background = result
        }

        /**
         * If the load fails the image view is hidden, so no empty space is left where the banner
         * would be.
         */
        override fun onError(error: Drawable?) {
            AppHelper.getInstance().logDebug("RSTS 2 onError>>>", "URL$url")
            val dialogLayoutBinding = fragment.binding
            dialogLayoutBinding.statusImage.visibility = View.GONE
        }
    }

    /**
     * Any drag that leaves the sheet collapsed or hidden dismisses the whole fragment, so a partly
     * shown sheet never stays on screen.
     */
    private class DismissOnCollapseCallback(private val fragment: RstsBottomSheetDialog) :
        BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(view: View, slideOffset: Float) {
            // leaving blank, we only care on states changed
        }

        override fun onStateChanged(view: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> fragment.dismiss()
                BottomSheetBehavior.STATE_HIDDEN -> fragment.dismiss()
                else -> {
                }
            }
        }
    }

    companion object {

        /**
         * Runs from the show listener with the fragment that created the dialog. Setting
         * skipCollapsed to false lets a downward drag stop at the collapsed state, which
         * DismissOnCollapseCallback turns into a dismissal. Forcing the expanded state opens the
         * sheet at full height. Any failure is only printed.
         */
        private fun configureBottomSheet(dialog: BottomSheetDialog, fragment: RstsBottomSheetDialog,
                                         di: DialogInterface?) {
            try {
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                val d = di as BottomSheetDialog

                val sheetView =
                    d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(sheetView!!)

                behavior.skipCollapsed = false
                d.setCancelable(false)
                d.setCanceledOnTouchOutside(true)
                behavior.addBottomSheetCallback(DismissOnCollapseCallback(fragment))
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every dismissal path passes through here: the close image, a banner tap, either button, a
     * collapse and a lost connection. So onDismiss follows each action-specific event, and the
     * active dialog is cleared even when the close handler has already cleared it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val mapData = HashMap<String, String>()
        // rstsData is only assigned in onViewCreated; if the dismiss happens before that
        // assignment (for example the parse or inflate in onCreateView failed), the dismiss event
        // is not sent because the lateinit is not initialised.
        if (::rstsData.isInitialized) {
            mapData["campaignId"] = rstsData.metadata.id
            eventListner.onEvent("onDismiss", mapData)
        }
        AppDataContainer.getInstance().setActiveRstsDialog(null)
    }


    /**
     * Unlike the banner tap, a button opens its deeplink map without checking for a Location
     * entry. It relies on rstsData, which is assigned before the button listeners are attached.
     */
    private fun yesButton(buttons: List<Buttons>, i: Int) {
        AppHelper.getInstance().logDebug("RSTS >>>", "yesButton")
        val deeplinkData = buttons[i].deeplinkData
        AppDataContainer.getInstance().getDeeplinkHandler().openDeeplink(mcontext, deeplinkData)
        val mapData = HashMap<String, String>()
        mapData["campaignId"] = rstsData.metadata.id
        eventListner.onEvent("button1Click", mapData)
        dismiss()
    }

    /**
     * Mirrors yesButton for the second button, but reports button2Click.
     */
    private fun noButton(buttons: List<Buttons>, i: Int) {
        AppHelper.getInstance().logDebug("RSTS >>>", "noButton")
        val deeplinkData = buttons[i].deeplinkData
        AppDataContainer.getInstance().getDeeplinkHandler().openDeeplink(mcontext, deeplinkData)
        val mapData = HashMap<String, String>()
        mapData["campaignId"] = rstsData.metadata.id
        eventListner.onEvent("button2Click", mapData)
        dismiss()
    }

    override fun onConnectionAlertNotShown() {
        AppHelper.getInstance().logDebug("miniKYC", "onConnectionAvailableAlertNotShown()")
    }

    /**
     * This only resets the flag; a sheet already dismissed by onConnectionGone2 is not shown
     * again.
     */
    override fun onConnectionRestored() {
        connectionLost = false
    }

    /**
     * Losing the connection closes the sheet, which also sends the onDismiss event through
     * onDismiss.
     */
    override fun onConnectionGone2() {
        connectionLost = true
        AppHelper.getInstance().logDebug("miniKYC", "onConnectionGone()")
        dismiss()
    }

}
