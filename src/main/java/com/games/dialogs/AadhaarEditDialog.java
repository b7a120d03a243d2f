/*
 * Shows a full-screen, non-cancelable dialog where the user reviews and edits the name, date of
 * birth, Aadhaar number and gender held in an OnfidoPandetails record. The constructor runs
 * setupDialog, which closes the dialog that the shared AppDataContainer reports as active,
 * inflates the binding and builds the gender options. It then calls setupFields, which styles the
 * views, installs the spinner adapter and fills the form through populateFields, and wires the
 * listeners. Submitting writes the form back into the container's details and passes them to the
 * hosting KycVerificationActivity. showError displays a message in the side layout, which the next
 * submit hides again.
 */
package com.games.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Calendar;

import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.StringResources2;
import com.a23.games.UIUtils.InputFieldHelper;
import com.a23.games.activity.KycVerificationActivity;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.AadhaarEditDialogBinding;
import com.a23.games.kyc.model.OnfidoPandetails;

public class AadhaarEditDialog extends BaseDialog {
    public Context context;
    public AppDataContainer appController;
    /**
     * These are the date parts last passed to the picker. The month is zero-based as in Calendar,
     * and the values persist between clicks.
     */
    public int year;
    public int month;
    public int day;
    public OnfidoPandetails pandetails;
    /**
     * Index 0 holds the male label and index 1 the female label; populateFields relies on this
     * order when it picks the spinner position.
     */
    public String[] genderOptions ;
    public AadhaarEditDialogBinding binding;

    /**
     * Creating an instance is enough to display it. The context must be a KycVerificationActivity
     * for submit to reach validateAndSubmit.
     */
    public AadhaarEditDialog(@NonNull Context context, OnfidoPandetails pandetails) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.pandetails = pandetails;
        this.appController = AppDataContainer.getInstance();
        setupDialog();
    }

    public void populateFields() {
        try {
        // With null details every field stays empty and the spinner keeps its first item.
        if (pandetails != null) {
            binding.numberInput.setText(pandetails.getName());
            // Moves the cursor to the end of the prefilled name.
            binding.numberInput.setSelection(binding.numberInput.getText().toString().length());
            binding.label2.setText(AppHelper.getInstance().reformatDate(pandetails.getDob()));
            binding.inputText.setText(pandetails.getAadharNumber());
            // Compares the gender with the localized male label, ignoring case, so "MALE" selects
            // index 0; any other text, including a null gender, selects index 1, the female label.
            if (context.getResources().getString(StringResources2.pf_male).equalsIgnoreCase(pandetails.getGender())) {
                binding.stateSpinner.setSelection(0);
            } else {
                binding.stateSpinner.setSelection(1);
            }
        }
    }catch (Exception e){
        AppHelper.getInstance().logException(context,e);
    }
       
    }

    @SuppressLint("ResourceType")
    public void setupDialog() {
        // The dialog that the container reports as active is dismissed first, so two such dialogs
        // do not overlap.
        if (appController.getActiveDialog() != null && appController.getActiveDialog().isShowing()) {
            appController.getActiveDialog().dismiss();
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The binding must exist before setContentView and before setupFields, which reads its
        // views.
        this.binding=AadhaarEditDialogBinding.inflate(LayoutInflater.from(getContext()));

        setContentView(binding.getRoot());

        getWindow().getDecorView().setBackgroundResource(ColorResources.pf_dialog_trans_bg);

        getWindow().setGravity(Gravity.CENTER);

        // The window is full-screen and transparent, and both touch-outside and back cancelling
        // are disabled, so the user leaves through the arrow icon.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Built before setupFields, because the spinner adapter created there is backed by this
        // array.
        genderOptions = new String[]{context.getResources().getString(StringResources2.pf_male),
                context.getResources().getString(StringResources2.pf_female)};
        setupFields();
        CommunicationHandler.getInstance().sendTrackingEvent("aadhaar edit dialog", "start");
        // Each handler is wrapped in a SafeClickListener using the shared ClickGuard. The arrow
        // sends the stop tracking event and dismisses whatever dialog the container reports as
        // active.
        binding.arrowIcon.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                CommunicationHandler.getInstance().sendTrackingEvent("aadhaar edit dialog", "stop");
                if (appController.getActiveDialog() != null && appController.getActiveDialog().isShowing()) {
                    appController.getActiveDialog().dismiss();
                }
            }
        });

        binding.submitButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            /*
             * Onfido submit button functionality
             * */
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                // Clears any previous error before the new attempt.
                binding.sideLayout.setVisibility(View.GONE);
                binding.label3.setText("");
                // The object from the container is overwritten field by field and set back, so the
                // container holds the edited values before validation runs.
                OnfidoPandetails details = AppDataContainer.getInstance().getOnfidoPandetails();
                details.setAadharNumber(binding.inputText.getText().toString());
                details.setName(binding.numberInput.getText().toString());
                // Stores the displayed label, meaning the male or female text in the current
                // locale, and not an index.
                details.setGender(binding.stateSpinner.getSelectedItem().toString());
                details.setDob(binding.label2.getText().toString());
                AppDataContainer.getInstance().setOnfidoPandetails(details);
                ((KycVerificationActivity) context).validateAndSubmit(AppDataContainer.getInstance().getOnfidoPandetails());
                }catch(Exception e){
                    // A failure anywhere in the submit, including the activity cast, is only
                    // logged and leaves the form open.
                    AppHelper.getInstance().logException(context, e);
                }
            }
        });

        binding.headerLayout.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                  /*
         * Onfido calendar value
         * */
                AppHelper.getInstance().hideKeyboard(context,binding.headerLayout);
                // A non-empty date is read as day/month/year; for example, "05/08/1990" gives day
                // 5, month 7 and year 1990.
                if(  null!=binding.label2&&!"".equalsIgnoreCase(binding.label2.getText().toString())){
                    String[] val = binding.label2.getText().toString().split("/");
                    // A text without two slashes throws on val[2] and is only logged, so the
                    // picker does not open; with an empty field it opens on today's date.
                    if (val != null && val.length > 0) {
                        year = Integer.parseInt(val[2]);
                        // Subtracting 1 converts the displayed month into Calendar's zero-based
                        // month.
                        month = Integer.parseInt(val[1]) - 1;
                        day = Integer.parseInt(val[0]);
                    }
                } else {
                    Calendar today = Calendar.getInstance();
                    year = today.get(Calendar.YEAR);
                    month = today.get(Calendar.MONTH);
                    day = today.get(Calendar.DAY_OF_MONTH);
                }
                    // The picker receives label2 as its target view and starts on either the
                    // parsed date or the current date.
                    AppHelper.getInstance().showDatePicker(context,year, month, day, binding.label2, "Aadhar");
               
                }catch (Exception e) {
                    AppHelper.getInstance().logException(context,e);
                }
            }
        });

        show();

    }

    public void showError(String message) {
        try{
        binding.sideLayout.setVisibility(View.VISIBLE);
        // Appending "" turns a null message into the text "null".
        binding.label3.setText(message+"");
       }catch(Exception e){
           AppHelper.getInstance().logException(context,e);
       }
    }

    public void setupFields() {
        try{
         // A tablet is detected when the isTablet string resource equals "tablet", ignoring case;
         // only then is the footer layout narrowed.
         if(context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")){
                    Point screenSize=AppHelper.getInstance().getOrientedScreenSize(getContext(),true);
                    // Uses half the oriented screen width, so 1600 px gives an 800 px footer that
                    // is centered and wraps its height; the new params replace any set in the
                    // layout.
                    int width = (int)(screenSize.x * 0.5f);
                    int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    binding.footerLayout.setLayoutParams(layoutParams);

         }
         }catch(Exception e){
        AppHelper.getInstance().logException(context,e);
        }
        // The error area stays hidden until showError is called.
        binding.sideLayout.setVisibility(View.GONE);
        binding. helpIcon.setVisibility(View.VISIBLE);
        FontManager.getInstance().applyFont(context,binding.numberInput, 2);
        FontManager.getInstance().applyFont(context,binding.label2, 2);
        FontManager.getInstance().applyFont(context,binding.inputText, 2);
        FontManager.getInstance().applyFont(context,binding.stateSpinner, 2);
        FontManager.getInstance().applyFont(context,binding.label1, 3);
        FontManager.getInstance().applyFont(context,binding. submitButton, 2);
        FontManager.getInstance().applyFont(context,binding.arrowIcon, 2);


        EditText editText = binding.numberInput;
        InputFieldHelper.getInstance().setupEditText(editText, 20);

        
        binding.stateSpinner.setBackgroundResource(DrawableIds.pf_aadhar_dob_bg);
        binding.numberInput.setCursorVisible(true);
        // Focus plus the implicit soft-input request asks the system to show the keyboard on the
        // name field as the dialog appears.
        binding.numberInput.requestFocus();
        InputMethodManager mImMan = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mImMan.showSoftInput(binding.numberInput, InputMethodManager.SHOW_IMPLICIT);
        
       
        ArrayAdapter<String> spinnerAdapter = null;
        try {

            spinnerAdapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_item, genderOptions) {
                @Override
                public View getDropDownView(int position, View convertView,
                        ViewGroup parent) {

                    // Each dropdown row reuses the base row view, then gets the font, a pixel text
                    // size from the _11sdp dimension and a white background. Hiding the keyboard
                    // here closes it while the list is open.
                    View view = super.getDropDownView(position, convertView, parent);
                    FontManager.getInstance().applyFont(context, ((TextView) view), 2);
                    AppHelper.getInstance().hideKeyboard(context,view);
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._11sdp));
                    view.setBackgroundColor(context.getResources().getColor(ColorResources.white));
                    return view;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // The collapsed spinner shows the selected item with the same font and size as
                    // the rows.
                    View view = super.getView(position, convertView, parent);
                    FontManager.getInstance().applyFont(context, ((TextView) view), 2);
                    ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._11sdp));
                    return view;
                }


            };
        } catch (Exception ex) {
            AppHelper.getInstance().logException(null, ex);
        }
        // Dropdown rows use the same simple_spinner_item layout as the collapsed view.
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        binding. stateSpinner.setAdapter(spinnerAdapter);
       // Runs last, because selecting a spinner position needs the adapter to be set.
       populateFields();


    }
    
}
