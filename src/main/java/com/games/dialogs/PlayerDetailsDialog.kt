/*
 * Builds and shows a full-screen, non-cancelable dialog that asks for a name and an age picked
 * from a spinner, then passes both to LoginPresenterImpl.checkEmailExists. Constructing the dialog
 * runs setupWindow, which inflates the binding, calls setupViews and setupListeners in that order,
 * and then shows it. The dialog is also its own global layout listener on firstLayout: it guesses
 * keyboard visibility from the visible window frame and lifts the form with a bottom margin.
 * keyboardShown and selectedItem are shared between these listeners and the submit handler.
 * Closing unregisters the layout listener, and showMessage lets outside code put text in the
 * footer.
 */
package com.games.dialogs

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.example.games.ColorResources
import com.example.games.DimenIds
import com.example.games.DrawableIds
import com.example.games.GamesApplication
import com.a23.games.Utils.VersionUpdateHelper
import com.a23.games.analytics.clevertap.CleverTapEvents
import com.a23.games.common.AppDataContainer
import com.a23.games.common.AppHelper
import com.a23.games.common.BaseDialog
import com.a23.games.common.ClickGuard
import com.a23.games.common.FontManager
import com.a23.games.common.SafeClickListener
import com.app.games.communication.CommunicationHandler
import com.app.games.databinding.PlayerDetailsBinding
import com.a23.games.gstWallet.GSTWalletActivity
import com.a23.games.hambergermenu.SpinnerItemAdapter
import com.a23.games.login.loginpresenters.LoginPresenterImpl
import com.google.gson.Gson

class PlayerDetailsDialog(val mContext: Context, val from: String) : BaseDialog(mContext,
    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set and cleared only by onGlobalLayout; the submit handler reads it to decide whether to
     * hide the keyboard, and it keeps the margin from being reapplied on every layout pass.
     */
    private var keyboardShown: Boolean = false
    /**
     * Age text chosen in the spinner, or null while the "Select" placeholder is chosen or nothing
     * is selected; submit goes ahead only when it is non-empty.
     */
    var selectedItem: String? = null

    /**
     * Assigned in setupWindow before setupViews and setupListeners read it, so the views are ready
     * by the time the constructor returns.
     */
    lateinit var pfPlayerDetailsBinding: PlayerDetailsBinding

    /**
     * Constructing the dialog also shows it, so callers do nothing more than create it.
     */
    init {
        setupWindow()
    }

    fun setupWindow() {
        AppHelper.getInstance().setEnglishLocale(mContext)
        // Android needs window features requested before setContentView, which is why this comes
        // ahead of inflating the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(
            android.view.WindowManager.LayoutParams.MATCH_PARENT,
            android.view.WindowManager.LayoutParams.MATCH_PARENT
        )

        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawableResource(ColorResources.a23_dialog_bg)
        // Back presses and outside touches cannot dismiss it, so the close and back views are the
        // only ways out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        pfPlayerDetailsBinding = PlayerDetailsBinding.inflate(this.layoutInflater)
        setContentView(pfPlayerDetailsBinding.root)
        setupViews()
        setupListeners()
        // Shown only after the views and listeners are wired, so the first frame already has
        // fonts, filters and the spinner adapter.
        this.show()
    }

    fun setupViews() {
        CommunicationHandler.getInstance().shouldProceedWithPendingAction = true
        // Registered once per dialog; handleCloseClick removes it through removeLayoutListener.
        pfPlayerDetailsBinding.firstLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
        FontManager.getInstance()
            .applyFont(mContext, pfPlayerDetailsBinding.thirdText, 3)
        FontManager.getInstance()
            .applyFont(mContext, pfPlayerDetailsBinding.secondText, 1)
        FontManager.getInstance()
            .applyFont(mContext, pfPlayerDetailsBinding.firstText, 1)
        FontManager.getInstance()
            .applyFont(mContext, pfPlayerDetailsBinding.nameInput, 1)
        FontManager.getInstance()
            .applyFont(mContext, pfPlayerDetailsBinding.titleText, 1)
        FontManager.getInstance()
            .applyFont(mContext, pfPlayerDetailsBinding.footerText, 1)
        FontManager.getInstance()
            .applyFont(mContext, pfPlayerDetailsBinding.submitButton, 3)

        // On tablets the form is half the oriented screen width, for example 1600 px wide gives
        // 800 px.
        if (AppHelper.getInstance().isTabletDevice) {
            val windowSize = AppHelper.getInstance().getOrientedScreenSize(mContext, true)
            val params: RelativeLayout.LayoutParams =
                pfPlayerDetailsBinding.firstLayout.layoutParams as RelativeLayout.LayoutParams
            params.width = (windowSize.x * 0.5f).toInt()
            pfPlayerDetailsBinding.firstLayout.layoutParams = params
        } else {
            // Display metrics come from the activity's window manager, so mContext must be an
            // Activity on phones or the cast throws.
            val metrics = DisplayMetrics()
            (mContext as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            (mContext as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            if (CommunicationHandler.getInstance().pendingAction < metrics.widthPixels
            ) {
                val params: RelativeLayout.LayoutParams =
                    pfPlayerDetailsBinding.firstLayout.layoutParams as RelativeLayout.LayoutParams
                // Halves the phone's display width, for example 1080 px gives 540 px; otherwise
                // the layout keeps its XML width.
                params.width = (metrics.widthPixels * 0.5f).toInt()
                pfPlayerDetailsBinding.firstLayout.layoutParams = params
            }
        }

        CleverTapEvents.getInstance().sendClickLocationEvent("pf_c_kyc_enterDetails_pageview", from)
        // Caps the name at 75 characters, and then filterLettersOnly strips everything but ASCII
        // letters and spaces.
        val inputFilter: Array<InputFilter> = arrayOf(
            InputFilter.LengthFilter(75),
            InputFilter { source, start, end, dest, dstart, dend ->
                filterLettersOnly(
                    source,
                    start,
                    end,
                    dest,
                    dstart,
                    dend
                )
            }
        )

        pfPlayerDetailsBinding.nameInput.filters = inputFilter
        pfPlayerDetailsBinding.nameInput.setBackgroundResource(DrawableIds.pf_player_details_name_selected_bg)

        // Add TextWatcher to detect input changes
        pfPlayerDetailsBinding.nameInput.addTextChangedListener(object : TextWatcher {
            // Any edit returns the label and field to their normal look, undoing the error styling
            // that a rejected submit applies.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                AppHelper.getInstance().log("jdoe checkfor edittext beforeTextChanged..")
                pfPlayerDetailsBinding.firstText.setTextColor(
                    mContext.getResources().getColor(
                        ColorResources.pf_addcash_enter_amount_tv_color
                    )
                )
                pfPlayerDetailsBinding.nameInput.setBackgroundResource(DrawableIds.pf_player_details_name_selected_bg)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                AppHelper.getInstance().log("jdoe checkfor edittext onTextChanged..")
            }

            override fun afterTextChanged(s: Editable?) {
                AppHelper.getInstance().log("jdoe checkfor edittext afterTextChanged..")
            }
        })

        // Age bounds and consent text come from the user model's consent details; if these are
        // missing, both bounds stay null and the spinner holds only "Select".
        val usermodel = AppDataContainer.getInstance().userModel
        var minAge : Int?= null
        var maxAge : Int?= null
        if (usermodel != null) {
            val userConsentDetails = usermodel.userConsentDetails?.asJsonObject
            if (userConsentDetails != null && userConsentDetails.size() > 0){
                AppHelper.getInstance().log("jdoe checkfor minAge at start..."+userConsentDetails)

                val userConsentDetailsJsonString = Gson().toJson(userConsentDetails)
                val userConsentDetailsNew = Gson().fromJson(userConsentDetailsJsonString, HashMap::class.java) as HashMap<String, Any?>
                if (userConsentDetailsNew.isNotEmpty()){
                    if (userConsentDetailsNew.containsKey("userConsentMessage")) {
                        val userConsentMessage = userConsentDetailsNew["userConsentMessage"]
                        // secondText is replaced only by a non-empty message; otherwise the
                        // layout's own text stays.
                        if (userConsentMessage != null && userConsentMessage !=""){
                            pfPlayerDetailsBinding.secondText.text = userConsentMessage.toString()
                        }
                    }
                    minAge = if (userConsentDetailsNew.containsKey("minAge") && userConsentDetailsNew["minAge"] != null && userConsentDetailsNew["minAge"] != ""){
                        userConsentDetailsNew["minAge"].toString().toDouble().toInt()
                    }else{
                        null
                    }
                    maxAge = if (userConsentDetailsNew.containsKey("maxAge") && userConsentDetailsNew["maxAge"] != null && userConsentDetailsNew["maxAge"] != ""){
                        userConsentDetailsNew["maxAge"].toString().toDouble().toInt()
                    }else{
                        null
                    }
                    AppHelper.getInstance().log("jdoe checkfor minAge..."+minAge+"...maxAge.."+maxAge)
                }

            }
        }


        // Fills the ages from minAge to maxAge inclusive: with minAge 18 and maxAge 21, i runs 17
        // to 20 and adds 18, 19, 20 and 21. maxAge must be set whenever minAge is, since it is
        // unwrapped with !!.
        val spinnerList : ArrayList<Int>? = ArrayList<Int>()
        if (minAge != null){
            for (i in minAge-1 until maxAge!!) {
                val aadventureListModel: Int = i+1
                spinnerList!!.add(aadventureListModel)
            }
        }
        val tempList: MutableList<String> = ArrayList()
        if (spinnerList != null) {
            for (i in spinnerList) {
                tempList.add(i.toString())
            }
        }
        // Add "Select" as the first item
        tempList.add(0, "Select")
        // Position 0 holds the "Select" placeholder, which the spinner shows first and which the
        // selection listener treats as no choice.
        val spinnerAdapter: ArrayAdapter<String?> = SpinnerItemAdapter(
            mContext,
            android.R.layout.simple_spinner_item,
            tempList, 0
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        pfPlayerDetailsBinding.countrySpinner.setAdapter(spinnerAdapter)
    }

    fun setupListeners() {
        // Both the avatar image and the divider lead to handleCloseClick, because the divider just
        // forwards a click to the avatar image.
        pfPlayerDetailsBinding.avatarImage.setOnClickListener { view -> this.handleCloseClick(view) }
        pfPlayerDetailsBinding.divider.setOnClickListener { view -> this.handleBackClick(view) }
        pfPlayerDetailsBinding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Get the selected item
                val item = parent?.getItemAtPosition(position)
                // Child 0 is the view showing the current choice; it gets the hint colour for
                // "Select" and the normal colour for a real age.
                val viewT = parent!!.getChildAt(0)
                if (viewT is TextView) {
                    if ("Select".equals(viewT.text.toString(), ignoreCase = true)){
                        viewT.setTextColor(
                            mContext.getResources().getColor(
                                ColorResources.pf_addcash_player_consent_edittext_hint_color_tv
                            )
                        )
                    }else{
                        viewT.setTextColor(
                            mContext.getResources().getColor(
                                ColorResources.pf_addcash_enter_amount_tv_color
                            )
                        )
                    }

                    if (AppHelper.getInstance().isTabletDevice) {
                        viewT.textSize = mContext.resources.getDimension(DimenIds._10sdp)
                    } else {
                        // On phones the size is set in pixels from the dimension resource.
                        viewT.setTextSize(TypedValue.COMPLEX_UNIT_PX,  mContext.resources.getDimension(DimenIds._14sdp))
                    }
                }

                // A real age clears the error colours on titleText and closeIcon that a submit
                // without an age set, and stores the choice.
                if (item != null && !"Select".equals(item.toString(), ignoreCase = true)){
                    pfPlayerDetailsBinding.titleText.setTextColor(
                        mContext.getResources().getColor(
                            ColorResources.pf_addcash_enter_amount_tv_color
                        )
                    )
                    pfPlayerDetailsBinding.closeIcon.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            ColorResources.pf_addcash_enter_amount_tv_color
                        )
                    )
                    selectedItem = item.toString()
                }else{
                    selectedItem = null
                }
                // The spinner background goes back to its selected look on every selection,
                // whether or not the choice is the placeholder.
                pfPlayerDetailsBinding.countrySpinner.setBackgroundResource(DrawableIds.pf_player_details_name_selected_bg)
                AppHelper.getInstance().log("jdoe checkfor selectedItem in spinner onItemSelected:::"+selectedItem)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedItem = null
                AppHelper.getInstance().log("jdoe checkfor selectedItem in spinner onNothingSelected:::"+selectedItem)
            }
        }

        pfPlayerDetailsBinding.submitButton.setOnClickListener(object : SafeClickListener(ClickGuard.getInstance()){
            override fun onSafeClick(view: View?) {
                CleverTapEvents.getInstance().sendClickLocationEvent("pf_c_kyc_enterDetails_submitclick", from)
                var panName: String = pfPlayerDetailsBinding.nameInput.text.toString()
                AppHelper.getInstance().log("jdoe checkfor appAlertBtn panName..."+panName+"..selectedItem.."+selectedItem)
                // Each submit hides any earlier footer message; it shows again only if showMessage
                // is called.
                pfPlayerDetailsBinding.footerText.visibility = View.GONE
                // Collapses runs of whitespace to one space without trimming, so "  Ana   B "
                // becomes " Ana B ", and input made only of spaces becomes " ", which the next
                // check rejects.
                panName = panName.replace(("\\s+").toRegex(), " ")
                // Rejects an empty name, a lone space and the word null in any letter case.
                if ((("" != panName) && ("NULL" != panName) && (!panName.equals(
                        "null",
                        ignoreCase = true
                    )) && (" " != panName))
                ) {
                    // With a valid name and an age, it shows a progress dialog and starts
                    // checkEmailExists; the dialog stays open.
                    if (!selectedItem.isNullOrEmpty()){
                        if (keyboardShown) {
                            hideKeyboard()
                        }
                        VersionUpdateHelper.getInstance().showProgressDialog(mContext, "Please wait....")
                        val loginPresenter = LoginPresenterImpl.getInstance()
                        loginPresenter.checkEmailExists(panName, selectedItem)
                    }else{
                        if (keyboardShown) {
                            hideKeyboard()
                        }
                        pfPlayerDetailsBinding.titleText.setTextColor(
                            mContext.getResources().getColor(
                                ColorResources.aadhaar_reupload_color
                            )
                        )
                        pfPlayerDetailsBinding.countrySpinner.setBackgroundResource(DrawableIds.pf_player_details_name_unselected_bg)
                        pfPlayerDetailsBinding.closeIcon.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                ColorResources.aadhaar_reupload_color
                            )
                        )
                    }

                } else {
                    pfPlayerDetailsBinding.nameInput.setSelection(0)
                    // setText fires the TextWatcher, which resets the label to its normal colour,
                    // so the error colour and background must be set after this call to stay.
                    pfPlayerDetailsBinding.nameInput.setText("")
                    pfPlayerDetailsBinding.firstText.setTextColor(
                        mContext.getResources().getColor(
                            ColorResources.aadhaar_reupload_color
                        )
                    )
                    pfPlayerDetailsBinding.nameInput.setBackgroundResource(DrawableIds.pf_player_details_name_unselected_bg)
                }
            }
        })

    }
    /**
     * Sends the close event, dismisses the dialog and unregisters the layout listener, then either
     * closes and finishes the wallet activity held in AppDataContainer or dismisses the shared
     * progress dialog if it is showing. Any exception is printed, not thrown.
     */
    private fun handleCloseClick(view: View) {
        CleverTapEvents.getInstance().sendClickLocationEvent("pf_c_kyc_enterDetails_closeclick", from)
        this.dismiss()
        removeLayoutListener()
        try {
            if (GamesApplication.getInstance()
                    .currentActivity is GSTWalletActivity
            ) {
                (AppDataContainer.getInstance().activityContext as GSTWalletActivity).closeWallet()
                (AppDataContainer.getInstance().activityContext as GSTWalletActivity).finish()
            } else {
                if (AppDataContainer.getInstance().progressDialog != null && AppDataContainer.getInstance().progressDialog
                        .isShowing()
                ) {
                    AppDataContainer.getInstance().progressDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reuses the avatar image's click, so back and close share one path, analytics event included.
     */
    private fun handleBackClick(view: View) {
        pfPlayerDetailsBinding.avatarImage.performClick()
    }

    /**
     * Treats the keyboard as shown when the hidden part of the root view is more than 15 percent
     * of its height: with a 2000 px root and a visible bottom of 1200, the difference of 800 is
     * above 300. The margin is then 60 percent of firstLayout's height, for example 900 gives 540.
     * A margin is applied only when the state flips, and changing the margin starts another layout
     * pass, so the flag stops the same margin being set again on each pass.
     */
    override fun onGlobalLayout() {
        try {
            val mainLayout: View = pfPlayerDetailsBinding.firstLayout
            val rect = Rect()
            mainLayout.getWindowVisibleDisplayFrame(rect)
            val heightDiff = mainLayout.rootView.height - rect.bottom
            val isKeyboardShown = heightDiff > mainLayout.rootView.height * 0.15
            // Keyboard appeared
            if (isKeyboardShown) {
                AppHelper.getInstance().log("jdoe checkfor onGlobalLayout() if:::")
                if (!keyboardShown) {
                    keyboardShown = true
                    val keyboardHeight =
                        (pfPlayerDetailsBinding.firstLayout.height * 0.6).toInt()
                    applyBottomMargin(keyboardHeight)
                }
            } else {
                // Keyboard hidden
                AppHelper.getInstance().log("jdoe checkfor onGlobalLayout() else:::")
                if (keyboardShown) {
                    keyboardShown = false
                    applyBottomMargin(0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces all four margins, so the left, top and right margins are reset to 0 as well.
     */
    fun applyBottomMargin(bottomDimension: Int) {
        try {
            val layoutParams = pfPlayerDetailsBinding.firstLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, bottomDimension)
            pfPlayerDetailsBinding.firstLayout.layoutParams = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Errors are caught and printed, so a failed call leaves the footer as it was.
     */
    fun showMessage(message: String) {
        try {
            pfPlayerDetailsBinding.footerText.text = message
            pfPlayerDetailsBinding.footerText.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from handleCloseClick after dismiss. Unlike the other helpers here, it wraps any
     * exception in a RuntimeException and throws it.
     */
    fun removeLayoutListener() {
        try {
            if (pfPlayerDetailsBinding.firstLayout != null) pfPlayerDetailsBinding.firstLayout.viewTreeObserver
                .removeOnGlobalLayoutListener(this)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Hides the keyboard only while the input method is accepting text, using the window token of
     * the view that has focus.
     */
    fun hideKeyboard() {
        try {
            val INPUT_METHOD_SERVICE = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if(INPUT_METHOD_SERVICE.isAcceptingText){
                INPUT_METHOD_SERVICE.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    companion object{
        /**
         * Follows the InputFilter.filter contract: returning null keeps the typed text, and any
         * other value replaces it.
         */
        fun filterLettersOnly(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Everything except ASCII letters and spaces is removed from source's start..end, so
            // accented letters and digits are dropped; for example "Ana-3 B" becomes "Ana B".
            // Text with nothing to strip is kept as typed (null), spans such as the keyboard's
            // composing text included.
            val cleaned = source!!.subSequence(start, end).replace("[^a-zA-Z ]+".toRegex(), "")
            // Comparing lengths is enough because the regex only deletes characters, so an equal
            // length means nothing was removed.
            return if (cleaned.length == end - start) null else cleaned
        }
    }
}
