/*
 * Shows a modal prompt that offers to put the player back into a table's game, with a countdown
 * bar, a Rejoin button, a No button and a close icon. The table comes in through the constructor.
 * onCreate applies the style, onCreateDialog configures the window, and onViewCreated binds the
 * views, fills them from the table and reads the table's result timer. The table's
 * rejoin-dialog-showing flag is shared state: show() sets it and refuses a second copy, and
 * onDismiss clears it. Each button dismisses the dialog and then reports the choice to the
 * optional listener.
 */
package com.pelnetec.game.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.lordetia.client.context.ApplicationContext
import com.lordetia.clinet.threads.ThreadMonitors
import com.pelnetec.R
import com.pelnetec.common.ApplicationContainer
import com.pelnetec.common.CustomFontUtils
import com.pelnetec.encoders.EncoderLocator
import com.pelnetec.encoders.GameEncoderInt
import com.pelnetec.game.domain.Table
import com.pelnetec.game.fragments.BaseGameFragment
import com.pelnetec.game.timers.ResultTimer
import com.pelnetec.game.uiutils.PopUpElementType
import com.pelnetec.lobby.uiutils.DisplayUtils

/**
 * onButtonClickListener may be null. In that case the buttons still dismiss the dialog but report
 * nothing.
 */
class RejoinDialogFragment(
    context: Context,
    table: Table,
    private var onButtonClickListener: OnButtonClickListener?
) : GameImmersiveDialogFragment(context, table, PopUpElementType.PopUps) {
    /**
     * Style resource passed to setStyle in onCreate, before the dialog is built.
     */
    private var style_2: Int = R.style.FullScreenDialogStyle
    private val mContext: Context = context
    private lateinit var rootView: View
    private var messageToBeDisplayed: String? = null
    private lateinit var tvTimerValue: TextView
    private lateinit var rejoinAlertDialogLayout: ConstraintLayout
    private lateinit var closeIv: ImageView
    private lateinit var timerPregressFrame: FrameLayout
    private lateinit var rejointoGame: TextView
    private lateinit var questionMark: TextView
    private lateinit var rejoinText1: TextView
    private lateinit var practiceChipDrawable: ImageView
    private lateinit var rejoinText2: TextView
    private lateinit var noRejoin: TextView
    private lateinit var root: ConstraintLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var dialog: Dialog
    private lateinit var window: Window
    private lateinit var applicationContainer: ApplicationContainer
    private lateinit var baseGameFragment: BaseGameFragment
    private lateinit var gameEncoderInt: GameEncoderInt

    init {
        // Sets the inherited table property that every method below reads, including show(), which
        // can run before any view exists.
        this.table = table
    }

    /**
     * Must run after dialog is assigned in onCreateDialog, because it reads dialog.window and
     * fails if there is none.
     */
    private fun configureDialogWindow() {
        window = dialog.window!!
        val isLandscape = DisplayUtils.getInstance().isLandscape(mContext)
        // In landscape the window fills the screen. In portrait it only wraps the layout.
        if (isLandscape) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawableResource(R.color.transparent_color)
        window.setDimAmount(0.7f)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // With both calls, a tap outside or the back key cannot close the prompt, so only the
        // three buttons end it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }


    /**
     * Fills the lateinit view fields from rootView, so it needs onCreateView to have run. A
     * missing id throws at its !!, which leaves that field and all later ones unset. The exception
     * is only printed.
     */
    private fun bindViews() {
        try {
            root = rootView.findViewById(R.id.root)!!
            root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent_color))
            rejoinAlertDialogLayout = root.findViewById(R.id.rejoin_alert_dialog_layout)!!
            closeIv = root.findViewById(R.id.close_iv)!!
            timerPregressFrame = root.findViewById(R.id.timerProgressFrame)!!
            progressBar = root.findViewById(R.id.progress_bar)!!
            tvTimerValue = root.findViewById(R.id.tvtimerValue)!!
            rejoinText1 = root.findViewById(R.id.rejoinText1)!!
            practiceChipDrawable = root.findViewById(R.id.practiceChip_drawable)!!
            questionMark = root.findViewById(R.id.questionMark)!!
            rejoinText2 = root.findViewById(R.id.rejoinText2)!!
            noRejoin = root.findViewById(R.id.rejoin_dialog_No)!!
            rejointoGame = root.findViewById(R.id.rejoin_dialog_rejoin)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * All three handlers dismiss first and then notify the listener. onDismiss has therefore
     * already cleared the showing flag by the time the listener runs.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
        onButtonClickListener?.onDismissClick()
    }

    private fun onRejoinClicked(view: View) {
        dismiss()
        onButtonClickListener?.onPrimaryClick()
    }

    private fun onNoRejoinClicked(view: View) {
        dismiss()
        onButtonClickListener?.onSecondaryClick()
    }

    private fun onDialogDismissed(di: DialogInterface) {
        clearRejoinPromptFlag()
    }

    /**
     * Needs bindViews to have set every view. An unset view raises an exception that the catch
     * only prints, and the rest of the setup is skipped.
     */
    fun populateViews() {
        try {
            rejoinAlertDialogLayout.visibility = View.VISIBLE
            closeIv.visibility = View.VISIBLE
            closeIv.setOnClickListener { view: View -> onCloseClicked(view) }
            rejointoGame.setOnClickListener { view: View -> onRejoinClicked(view) }
            noRejoin.setOnClickListener { view: View -> onNoRejoinClicked(view) }
            var extract: String
            if (table.getGameDefStatus().isCashGame()) {
                extract = "Rejoin for " + '\u20b9' + table.getRejoinAmount()
                practiceChipDrawable.visibility = View.GONE
            } else {
                extract = "Rejoin for " + table.getRejoinAmount()
                practiceChipDrawable.visibility = View.VISIBLE
            }
            rejoinText1.text = extract
            questionMark.visibility = View.VISIBLE
            CustomFontUtils.getInstance().applyFont(getContext(), rejoinText1, 3)
            CustomFontUtils.getInstance().applyFont(getContext(), questionMark, 3)
            rejoinText1.setTextColor(resources.getColor(R.color.amount_color))
            questionMark.setTextColor(resources.getColor(R.color.amount_color))
            rejoinText2.text = buildRejoinMessage()
            // The bar's maximum is the rejoin timeout and its progress is the timer count. With a
            // timeout of 30 and a count of 12, the bar shows 12/30.
            progressBar.max = table.getRejoinTimeout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does the same thing as the flag reset in onDismiss. It is public so the flag can be cleared
     * without dismissing.
     */
    public fun clearRejoinPromptFlag() {
        table.setRejoinDialogShowing(false)
    }
    fun getApplicationContainer(): ApplicationContainer {
        return applicationContainer
    }

    /**
     * The offsets assume the fixed prefix "Get back in the game now with " is 30 characters long.
     * With 80 points the text is 36 characters, so indices 30–35 ("80 pts") get the amount colour
     * and 0–28 get white. The space at index 29 gets neither span.
     */
    fun buildRejoinMessage(): SpannableString {
        val rejoinString =
            SpannableString("Get back in the game now with ${table.getRejoinPoints()} pts")
        rejoinString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.amount_color)),
            30,
            rejoinString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        rejoinString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.white)),
            0,
            29,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return rejoinString
    }

    fun setApplicationContainer(applicationContainer: ApplicationContainer) {
        this.applicationContainer = applicationContainer
    }

    fun setBaseGameFragment(baseGameFragment: BaseGameFragment) {
        this.baseGameFragment = baseGameFragment
    }

    /**
     * When a rejoin request has already been sent, the call does nothing and the last shown value
     * stays.
     */
    fun updateCountdown(countDownTime: Int, sentRejoinRequest: Boolean) {

        if (!sentRejoinRequest) {
            try {
                timerPregressFrame.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
                // The same count drives both the bar and the number text. Callers must pass values
                // within 0..rejoinTimeout for the bar to be meaningful.
                progressBar.progress = countDownTime
                tvTimerValue.text = countDownTime.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDisconnected() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to come before super.onCreate so the style is in place when onCreateDialog
        // builds the dialog.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            style_2
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Keeps the built dialog in the field so configureDialogWindow can read its window.
        dialog = super.onCreateDialog(savedInstanceState)
        configureDialogWindow()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView keeps the inflated layout for bindViews. The method returns the top of that
        // view's hierarchy.
        rootView = inflater.inflate(R.layout.rejoin_dialog, container)
        return rootView.rootView
    }

    /**
     * Clears the showing flag on every dismissal, including those from the three button handlers,
     * so a later show() is allowed again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        table.setRejoinDialogShowing(false)
    }


    override fun onReconnected() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casts the global container to ApplicationContainer. Any other type throws
        // ClassCastException here.
        val container = ApplicationContext.getInstance().abstractContainer as ApplicationContainer
        setApplicationContainer(container)

        if ((table != null)) {
            // Looks up the game activity for this table, then the fragment for the table inside
            // it.
            setBaseGameFragment(getApplicationContainer().getGameActivityForTable(table).getFragmentForTable(table))
            gameEncoderInt = EncoderLocator.getInstance()
                .getEncoder(table!!.getGameType(), table!!.getGameDefStatus().isCashGame()) as GameEncoderInt
        }

        // Binding must come before populating, and both must come before updateCountdown, because
        // all three use the same lateinit views.
        bindViews()
        populateViews()
        // The timer is looked up by the key "<tableId>-resultTimer". If there is no such timer,
        // the bar keeps its initial progress and the text keeps its layout value.
        val resultTimer = ThreadMonitors.getInstance()
            .getTimer("${table.getTableId()}-resultTimer") as ResultTimer?
        if (resultTimer != null) {
            updateCountdown(resultTimer.getCounter(), table.isRejoinRequestSent())
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {

        // Returns without showing when the table already has a rejoin dialog up, so at most one
        // prompt per table is shown through this path.
        if (table.isRejoinDialogShowing()) return
        // The flag is set before super.show, so a second show() call arriving before this dialog
        // is displayed is already refused.
        this.table.setRejoinDialogShowing(true)
        super.show(manager, tag)
        // Re-asserts the flag once the dialog is actually displayed.
        this.setOnShowListener { di -> table.setRejoinDialogShowing(true) }
    }
}
