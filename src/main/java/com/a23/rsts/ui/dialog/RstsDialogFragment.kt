/*
 * Shows a server-driven template as a plain dialog. onCreate parses the "template_json" argument
 * into templateModel, and onCreateView renders it through templateComposer in a ComposeView. The
 * window background is made transparent so only the template is visible. Taps are relayed to
 * whatever callbackListener holds at the moment of the tap.
 */
package com.a23.rsts.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.a23.rsts.listeners.ComponentActionListener
import com.a23.rsts.ui.jsondrivenui.components.templateComposer
import com.a23.rsts.ui.jsondrivenui.templatemodels.ComponentAction
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateInfo
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateResponse
import com.google.gson.Gson

/**
 * Shows a server-driven template (the "template_json" argument) as a dialog. Taps on its
 * components go to callbackListener, which may be set after the dialog is shown.
 */
class RstsDialogFragment : DialogFragment() {

    /**
     * A plain property, so it is lost when the fragment is recreated; until it is reassigned, taps
     * go nowhere.
     */
    var callbackListener: ComponentActionListener? = null
    var templateModel: TemplateInfo? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument the input is "", Gson yields null, and templateModel stays null.
        // Invalid JSON throws while parsing.
        templateModel = Gson().fromJson(arguments?.getString("template_json") ?: "", TemplateResponse::class.java)
            ?.templateInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Removes the default dialog frame, so only the template's own background and shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return ComposeView(requireContext()).apply {
            setContent {
                // callbackListener is looked up on every tap, so assigning it late still works.
                templateComposer(templateModel, object : ComponentActionListener {
                    override fun onComponentAction(componentAction: ComponentAction?) {
                        callbackListener?.onComponentAction(componentAction)
                    }
                })
            }
        }
    }

    companion object {
        /**
         * Wraps the bundle as the fragment's arguments. Parsing happens later, in onCreate.
         */
        fun newInstance(bundle: Bundle): RstsDialogFragment =
            RstsDialogFragment().apply { arguments = bundle }
    }
}
