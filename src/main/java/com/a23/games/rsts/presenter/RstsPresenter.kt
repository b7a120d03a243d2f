/*
 * Turns an RSTS JSON payload into either a dialog or a bottom sheet on the current activity, then
 * reports and handles the user's component actions. showRstsUi unwraps the outer SDRTCSData, reads
 * metadata.type from the inner message, and passes that inner JSON to the matching show method.
 * The object holds one dialog and one bottom sheet reference, and each show dismisses and replaces
 * the previous one. The listeners read these shared fields to title actions and to dismiss. Any
 * exception raised during parsing or display is caught and only logged.
 */
package com.a23.games.rsts.presenter

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.games.GamesApplication
import com.a23.games.common.MLTLoggerHelper
import com.app.games.communication.CommunicationHandler
import com.a23.games.rsts.RSTSData
import com.a23.games.rsts.SDRTCSData
import com.a23.rsts.listeners.ComponentActionListener
import com.a23.rsts.ui.bottomsheet.RstsBottomSheetDialogFragment
import com.a23.rsts.ui.dialog.RstsDialogFragment
import com.a23.rsts.ui.jsondrivenui.templatemodels.ComponentAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson

object RstsPresenter {

    private var bottomSheetFragment: RstsBottomSheetDialogFragment? = null
    private var dialogFragment: RstsDialogFragment? = null

    /**
     * deepLinkData must be a HashMap<String, String>; the cast throws for anything else, including
     * null.
     */
    private fun dispatchAction(componentAction: ComponentAction?) {
        val activity = GamesApplication.getInstance().currentActivity
        CommunicationHandler.getInstance().openSelectedScreenOnAction(activity, componentAction?.deepLinkData as HashMap<String, String>,
            ComponentActionReporter.getScreenName()
        )
    }

    private fun dismissFragments() {
        dialogFragment?.dismiss()
        bottomSheetFragment?.dismiss()
    }

    private fun showBottomSheet(response: String, isFullPage: Boolean) {
        // The earlier sheet is dismissed before the field is overwritten, so only the newest sheet
        // stays tracked.
        bottomSheetFragment?.dismiss()
        val bundle = Bundle()
        bundle.putString("template_json", response)
        bottomSheetFragment = RstsBottomSheetDialogFragment.newInstance(bundle)
        bottomSheetFragment?.let {
            // showNow commits the transaction synchronously, so the fragment's view and
            // templateModel can be read on the following lines.
            it.showNow(
                (GamesApplication.getInstance().currentActivity as FragmentActivity).supportFragmentManager,
                RstsBottomSheetDialogFragment::class.simpleName
            )
        }
        bottomSheetFragment?.callbackListener = BottomSheetListener()

        (bottomSheetFragment?.view?.parent as View).run {
            // The behavior is taken from the sheet view's parent container and forced open.
            // Full-page templates turn off dragging, so isFullPage true gives isDraggable false.
            BottomSheetBehavior.from(this).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = !isFullPage
            }
        }
        // The template name is copied into the action's title, so the impression event sent here
        // carries it as popup_type.
        if (bottomSheetFragment?.templateModel != null) {
            bottomSheetFragment?.templateModel?.componentAction?.title =
                bottomSheetFragment?.templateModel?.templateName
            ComponentActionReporter.handleAction(
                bottomSheetFragment?.templateModel?.componentAction
            )
        }
    }

    private fun showDialog(response: String) {
        dialogFragment?.dismiss()
        val bundle = Bundle()
        bundle.putString("template_json", response)
        dialogFragment = RstsDialogFragment.newInstance(bundle)
        dialogFragment?.let {
            it.showNow(
                (GamesApplication.getInstance().currentActivity as FragmentActivity).supportFragmentManager,
                RstsDialogFragment::class.simpleName
            )
        }
        dialogFragment?.callbackListener = DialogListener()
        if (dialogFragment?.templateModel != null) {
            dialogFragment?.templateModel?.componentAction?.title =
                dialogFragment?.templateModel?.templateName
            ComponentActionReporter.handleAction(
                dialogFragment?.templateModel?.componentAction
            )
        }
    }

    /**
     * Each action is titled and reported first. Then actionType decides: NONE leaves everything
     * open, CANCEL closes only the sheet, REDIRECT navigates and then closes both, and any other
     * value closes both.
     */
    private class BottomSheetListener : ComponentActionListener {
        override fun onComponentAction(componentAction: ComponentAction?) {
            componentAction?.let {
                componentAction.title =
                    bottomSheetFragment?.templateModel?.templateName
                ComponentActionReporter.handleAction(it)
                when (it.actionType) {
                    "NONE" -> Unit
                    "CANCEL" -> bottomSheetFragment?.dismiss()
                    "REDIRECT" -> {
                        dispatchAction(it)
                        dismissFragments()
                    }

                    else -> dismissFragments()
                }
            }
        }
    }

    private class DialogListener : ComponentActionListener {
        override fun onComponentAction(componentAction: ComponentAction?) {
            componentAction?.let {
                componentAction.title =
                    dialogFragment?.templateModel?.templateName
                ComponentActionReporter.handleAction(it)
                when (it.actionType) {
                    "NONE" -> Unit
                    "CANCEL" -> dialogFragment?.dismiss()
                    "REDIRECT" -> {
                        // Unlike the sheet listener, this path dismisses both fragments before
                        // navigating.
                        dismissFragments()
                        dispatchAction(it)
                    }

                    else -> dismissFragments()
                }
            }
        }
    }

    fun showRstsUi(response: String) {
        try {
            MLTLoggerHelper.logWithJourney(response, "rstsJourney")
            val sdrtcsJsonData = Gson().fromJson(response, SDRTCSData::class.java)
            // message is itself a JSON string. It is parsed here only for metadata and is handed
            // to the fragment unparsed as template_json.
            val jsonData = Gson().fromJson(sdrtcsJsonData.message, RSTSData::class.java)

            // Types other than dialog, bottomsheet and banner show nothing and raise no error.
            when (jsonData.metadata.type) {
                "dialog" -> showDialog(sdrtcsJsonData.message)
                "bottomsheet", "banner" -> showBottomSheet(
                    sdrtcsJsonData.message, jsonData.metadata.isFullpage
                )
            }
        } catch (e: Exception) {
            // Failures are only logged, so a malformed payload or a non-FragmentActivity host
            // simply shows no UI.
            MLTLoggerHelper.logWithJourney(e.localizedMessage, "rstsJourney")
            Log.d(RstsPresenter::class.simpleName, "------showRstsUI---: ${e.localizedMessage}")
        }
    }
}
