/*
 * A non-cancellable dialog fragment that shows a header, a description, an Okay button and an
 * underlined Know more button. create puts the texts into the arguments bundle and keeps the
 * optional listeners in a field. onCreateView inflates the binding, onViewCreated fills the texts
 * and wires the buttons, onStart sizes the window, and onDestroyView drops the binding. Only the
 * arguments survive when the system recreates the fragment, so a restored instance has no
 * listeners and uses the default button behaviour.
 */
package com.games.dialogs

import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.example.games.AppStyleIds
import com.app.games.communication.CommunicationHandler
import com.app.games.databinding.HoursRestrictionDialogBinding
import com.rensalia.models.BlankHoursClickListeners

class BlankHoursRestrictionDialog : DialogFragment() {

    private var binding: HoursRestrictionDialogBinding? = null
    private var clickListeners: BlankHoursClickListeners? = null

    fun getBinding(): HoursRestrictionDialogBinding {
        // Valid only between onCreateView and onDestroyView. Outside that span the binding is null
        // and this throws.
        return binding!!
    }

    fun setupClickListeners() {
        // Supplied listeners decide whether each button also dismisses the dialog. Without them,
        // Okay just dismisses, and Know more opens the terms screen while the dialog stays up.
        if (clickListeners != null) {
            getBinding().dialogButton.setOnClickListener {
                clickListeners!!.onOkayClick.onClick(it)
                if (clickListeners!!.dismissOnOkayClick) dismiss()
            }
            getBinding().knowMoreButton.setOnClickListener {
                clickListeners!!.onKnowMoreClick.onClick(it)
                if (clickListeners!!.dismissOnKnowMoreClick) dismiss()
            }
        } else {
            getBinding().dialogButton.setOnClickListener { dismiss() }
            getBinding().knowMoreButton.setOnClickListener {
                CommunicationHandler.getInstance().openSelectedScreenOnAction(
                    requireActivity(),
                    CommunicationHandler.getInstance().termsAndConditionsParams,
                    "BlankHoursRestrictionDialog"
                )
            }
        }
    }

    fun populateViews() {
        val header = arguments?.getString("dialogHeader")
        val description = arguments?.getString("description")

        getBinding().headerText.text = header
        getBinding().descriptionText.text = description
        // The OR keeps the existing paint flags and adds the underline.
        getBinding().knowMoreButton.setPaintFlags(getBinding().knowMoreButton.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppStyleIds.TransparentDialogTheme)
        // Back presses and outside touches do not dismiss it; only the buttons' handlers do.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = HoursRestrictionDialogBinding.inflate(getLayoutInflater())
        return getBinding().getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed. Any getBinding call
        // after this throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = if (dialog != null) dialog.window else null
        if (window != null) {
            val lp = window.attributes
            // Width is 60% of the screen in landscape and 90% in portrait. For example, 2400 px in
            // landscape gives 1440, and 1080 px in portrait gives 972. The height is left as the
            // theme sets it.
            lp.width = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                (resources.displayMetrics.widthPixels * 0.6).toInt()
            else
                (resources.displayMetrics.widthPixels * 0.9).toInt()
            window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        setupClickListeners()
    }

    companion object {

        /**
         * @param model   containing all text values.
         * @param clickListeners   optional clickListeners to
         * perform action when the
         * dialog's button is clicked.
         * if no [clickListeners] is provided then
         * a default behavior of
         * dismiss dialog on
         * button click is given.
         *
         * @return  An instance of this Dialog
         */
        fun create(
            model: BlankHoursRestrictionDialogModel, clickListeners: BlankHoursClickListeners?
        ): BlankHoursRestrictionDialog {

            val dialog = BlankHoursRestrictionDialog()
            // A null listeners argument leaves the field null, which selects the default
            // behaviour.
            clickListeners?.let { dialog.clickListeners = it }

            dialog.arguments = bundleOf(
                "dialogHeader" to model.dialogHeader, "description" to model.description
            )

            return dialog
        }
    }
}
