/*
 * Parses the "template_json" argument in onCreate into templateModel, then renders it with
 * templateComposer inside a ComposeView. Component taps pass through a relay object that reads
 * callbackListener only when a tap happens. Because of that, a listener assigned after the sheet
 * is shown still receives taps. Instances are meant to come from newInstance with a Bundle that
 * holds the JSON.
 */
package com.a23.rsts.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.a23.rsts.listeners.ComponentActionListener
import com.a23.rsts.ui.jsondrivenui.components.templateComposer
import com.a23.rsts.ui.jsondrivenui.templatemodels.ComponentAction
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateInfo
import com.a23.rsts.ui.jsondrivenui.templatemodels.TemplateResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

/**
 * Shows a server-driven template (the "template_json" argument) as a bottom sheet. Taps on its
 * components go to callbackListener, which may be set after the sheet is shown.
 */
class RstsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Not saved with the fragment. After the system recreates it, this is null and taps are
     * dropped until it is set again.
     */
    var callbackListener: ComponentActionListener? = null
    var templateModel: TemplateInfo? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes "", for which Gson returns null, leaving templateModel null.
        // Malformed JSON throws during parsing.
        templateModel = Gson().fromJson(arguments?.getString("template_json") ?: "", TemplateResponse::class.java)
            ?.templateInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The relay reads callbackListener when each tap arrives, not when the sheet is
                // composed.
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
         * Only sets the arguments. Parsing waits until onCreate.
         */
        fun newInstance(bundle: Bundle): RstsBottomSheetDialogFragment =
            RstsBottomSheetDialogFragment().apply { arguments = bundle }
    }
}
