/*
 * Shows a non-cancelable tourney-ticket alert for a mission passed in the fragment arguments.
 * newInstance attaches the bundle, onCreateView inflates the binding, onViewCreated reads the
 * mission and fills the texts, and onStart sizes the window. onClick either forwards the ticket
 * action to the listener given through setListener or closes the dialog.
 */
package com.a23.games.a23Missions.torneyticketalert

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.example.games.AppStyleIds
import com.example.games.LayoutResources
import com.example.games.ViewIds
import com.app.games.databinding.AvatarDialogBinding
import com.a23.games.giftvouchers.models.GVScratchcardModel

class MissionsTourneyTicketDialog : DialogFragment(), View.OnClickListener {
    lateinit var dataBinding: AvatarDialogBinding
    var missionDetails: String? = null
    var activeMission: GVScratchcardModel? = null
    private var listener: MissionsTourneyTicketListener? = null

    /**
     * The listener is optional; with none set, a ticket action click does nothing.
     */
    fun setListener(missionsTourneyTicketDialogListener: MissionsTourneyTicketListener) {
        this.listener = missionsTourneyTicketDialogListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.missionsTourneyTicket -> {
                listener?.onMissionTicketAction(this, activeMission)
            }

            // Closing here is the only way to dismiss the dialog, because onCreate turns off
            // cancelling by back press and outside touch. dismissNow removes it synchronously.
            ViewIds.imgMissionTourneyClose -> dismissNow()
        }
    }

    companion object {
        fun newInstance(bundle: Bundle): MissionsTourneyTicketDialog {
            val dialog = MissionsTourneyTicketDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppStyleIds.TransparentDialogTheme)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutResources.a23_missions_tourney_ticket_alert, container, false
        )
        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // The width is 90% of the screen, so a 1080 px wide display gives 972 px. This runs in
            // onStart because the dialog window exists by then.
            params.width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activeMission = arguments?.getSerializable("ACTIVE_MISSION") as GVScratchcardModel
        // claimedText is used when it is non-null, otherwise description.
        missionDetails = activeMission?.claimedText ?: activeMission?.description
        // The texts are filled only when the value contains a slash. For example, "Free
        // ticket/Join now" gives the title "Free ticket" and the footer "Join now". Anything after
        // a second slash is dropped, and text without a slash keeps the layout's own strings.
        if (missionDetails?.contains("/") == true) {
            dataBinding.titleText.text =
                missionDetails?.split("/")?.get(0) ?: ""
            dataBinding.footerText.text =
                missionDetails?.split("/")?.get(1) ?: ""
        }
        dataBinding.actionButton.setOnClickListener(this)
        dataBinding.iconImage.setOnClickListener(this)
    }
}
