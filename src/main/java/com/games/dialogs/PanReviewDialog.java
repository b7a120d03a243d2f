/*
 * Shows the PAN number, name and date of birth from a CheckPanDetailsResponse so the player can
 * check them before KYC is submitted. The name can be edited, limited to letters and spaces,
 * upper-cased and capped at 75 characters. The date is changed through a date picker. Submit
 * checks that the name isn't blank and closes the dialog. It then either calls
 * KycPresenter.submitKycForm or shows a MessageDialog asking for mobile and/or email verification,
 * depending on the zone code and the player's verification flags. State is shared through the
 * AppDataContainer singleton: this dialog's slot, the attached document path, the profile, the
 * zone and the KYC status.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.a23.games.UIUtils.InputFieldHelper;
import com.a23.games.Utils.VersionUpdateHelper;
import com.example.games.ViewIds;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.kyc.model.CheckPanDetailsResponse;

import java.util.Calendar;

/**
 * Unlike the other dialogs in this package, it uses the default dialog theme and then stretches
 * its window to full screen.
 */
public class PanReviewDialog extends BaseDialog {

    public AppDataContainer session;
    public Context context;
    public RelativeLayout dialogRoot, reviewPanLayout;
    public ImageView closeDlg, deleteAttachmentIV;
    public TextView tittle, uploadMsg, attachedDocName, panNumheading, panValue, panName_tv, panDOB_tv, tvComparedPanverification;

    public EditText tvPanNameValue;
    public TextView tvErrorPrompt;
    public TextView tvPanDOBValue;
    public Button btDocSubmit;
    public TableLayout tlPaninfo;
    public RelativeLayout panDataContainer;
    public LinearLayout docAttchLayout;
    /**
     * May be null; each read below falls back to not filling the fields or to "" for the values
     * passed to the presenter.
     */
    public CheckPanDetailsResponse panDetails;

    public PanReviewDialog(@NonNull Context context, CheckPanDetailsResponse panDetails) {
        super(context);
        this.context = context;
        session = AppDataContainer.getInstance();
        this.panDetails = panDetails;
        setUpViews();

    }

    public void setUpViews() {
        try {

            // Any review dialog still shown is dismissed; its slot in the container is left as is.
            if (session.getPanReviewDialog() != null && session.getPanReviewDialog().isShowing())
                session.getPanReviewDialog().dismiss();
            // Must precede setContentView, which Android requires before content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);
            setContentView(LayoutResources.pf_reviewpandetails);
            this.getWindow().setBackgroundDrawableResource(ColorResources.pf_dialog_trans_bg);
            this.getWindow().setGravity(Gravity.CENTER);
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
            dialogRoot = (RelativeLayout) findViewById(ViewIds.pf_onfido_common_dialog);
            tittle = (TextView) findViewById(ViewIds.pf_onfido_title_tv);

            closeDlg = (ImageView) findViewById(ViewIds.pf_onfido_alert_close_iv);
            panNumheading = (TextView) findViewById(ViewIds.tv_panNumheading);

            uploadMsg = (TextView) findViewById(ViewIds.tv_upload_files_msg);

            docAttchLayout = (LinearLayout) findViewById(ViewIds.doc_file_view_ll);
            attachedDocName = (TextView) findViewById(ViewIds.attachedDocName);
            deleteAttachmentIV = (ImageView) findViewById(ViewIds.delete_attachment_ic);
            panValue = (TextView) findViewById(ViewIds.tv_pan_value);
            tvPanNameValue = (EditText) findViewById(ViewIds.tv_pan_name_value);
            tvErrorPrompt = (TextView) findViewById(ViewIds.pf_player_details_error_tv);
            tvPanDOBValue = (TextView) findViewById(ViewIds.tv_pan_DOB_value);
            btDocSubmit = (Button) findViewById(ViewIds.bt_upload_submit);
            tvComparedPanverification = (TextView) findViewById(ViewIds.tv_comparepanverification);
            panDataContainer = (RelativeLayout) findViewById(ViewIds.rl_pan_dataContainer);
            tvComparedPanverification.setVisibility(View.GONE);
            tlPaninfo = (TableLayout) findViewById(ViewIds.tl_paninfo);
            panName_tv = (TextView) findViewById(ViewIds.tv_pan_name);
            panDOB_tv = (TextView) findViewById(ViewIds.tv_pan_DOB);
            // The table padding comes from a dimension resource, so it scales with screen density.
            int padding = context.getResources().getDimensionPixelSize(DimenIds._4sdp);
            tlPaninfo.setPadding(padding, padding, padding, padding);
            reviewPanLayout =findViewById(ViewIds.review_pan_RL);

            // Validation runs on every change, including the setText calls further down that fill
            // the field. A blank initial name therefore shows the error at once.
            tvPanNameValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String panName = tvPanNameValue.getText().toString();
                    AppHelper.getInstance().logDebug("tag", "edit1..." + panName);
                    // The blank check rejects an empty or all-space name and the literal text "null"
                    // (any case).
                    if (panName != null
                            && !"".equalsIgnoreCase(panName.trim())
                            && !"null".equalsIgnoreCase(panName)
                            && !" ".equalsIgnoreCase(panName)) {
                        //valid
                        tvErrorPrompt.setVisibility(View.GONE);
                    } else {
                        AppHelper.getInstance().logDebug("tag", "edit..." + panName);
                        // The prompt stays visible until a valid name is typed; the submit handler
                        // repeats the same check and does nothing on failure.
                        tvErrorPrompt.setText("Pan name cannot be empty");
                        tvErrorPrompt.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // setFilters below replaces the whole filter array of the field, so any filter set on
            // it before that call no longer applies.
            InputFieldHelper.getInstance().setupEditText(tvPanNameValue, 20);
            InputFilter[] filters = new InputFilter[3];
            // The name is capped at 75 characters.
            filters[0] = new InputFilter.LengthFilter(75);

            filters[1] = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                    // Deleting text passes an empty source, and returning it unchanged accepts the
                    // deletion.
                    if (source.equals("")) { // for backspace
                        return source;
                    }
                    // Each inserted chunk is accepted or rejected as a whole: pasting "AB CD"
                    // passes, but "AB1" is dropped entirely, letters included.
                    if (source.toString().matches("[a-zA-Z ]+")) {
                        return source;
                    }
                    return "";
                }
            };
            // Filters run in array order, so letters that pass the check above are then
            // upper-cased; typed "ab" becomes "AB".
            filters[2] = new InputFilter.AllCaps();
            tvPanNameValue.setFilters(filters);
            try {
                // On tablets the card is 55% of the oriented screen width, e.g. 2000 px gives 1100
                // px, with wrapped height and centered.
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    Point pt = AppHelper.getInstance().getOrientedScreenSize(getContext(), true);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (pt.x * 0.55f), ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    dialogRoot.setLayoutParams(params);
                }
            } catch (Exception e) {
                AppHelper.getInstance().logException(context, e);
            }

            // The matching "stop" event is sent only by the close button; the submit path does not
            // send one.
            CommunicationHandler.getInstance().sendTrackingEvent("review Pan Details Dialog", "start");

            // Set Fonts
            FontManager.getInstance().setTypeface(context, panNumheading, 3);
            FontManager.getInstance().setTypeface(context, panName_tv, 3);
            FontManager.getInstance().setTypeface(context, panDOB_tv, 3);
            FontManager.getInstance().setTypeface(context, panValue, 3);
            FontManager.getInstance().setTypeface(context, tvPanNameValue, 3);
            FontManager.getInstance().setTypeface(context, tvPanDOBValue, 3);
            FontManager.getInstance().setTypeface(context, uploadMsg, 2);
            FontManager.getInstance().setTypeface(context, attachedDocName, 3);

            FontManager.getInstance().setTypeface(context, tittle, 3);

            // Set Data
            tittle.setText("" + context.getResources().getString(StringResources2.pf_pan_review));
            uploadMsg.setText("" + context.getResources().getString(StringResources2.pf_kyc_proof_premium_msg));
            tlPaninfo.setBackground(context.getResources().getDrawable(DrawableIds.pandata_info_bg));
            // parsing review pan details

            if (panDetails != null) {
                panValue.setText("" + panDetails.getPanNumber());
                tvPanNameValue.setText("" + panDetails.getPanName());
                tvPanDOBValue.setText("" + panDetails.getPanDOB());
            }

            // set Data
            if (AppDataContainer.getInstance().getAttachedDocPath() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getAttachedDocPath())) {
                docAttchLayout.setVisibility(View.VISIBLE);
                String attachedDocPath = AppDataContainer.getInstance().getAttachedDocPath();
                // set underline
                attachedDocName.setPaintFlags(attachedDocName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                attachedDocName.setText("" + attachedDocPath);
            }


            // Returning false lets the touch carry on to other handlers. The touch is only used to
            // hide the keyboard and drop focus from the name field.
            dialogRoot.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    AppHelper.getInstance().hideKeyboard(context, tvPanNameValue);
                    tvPanNameValue.clearFocus();
                    return false;
                }
            });

            reviewPanLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    AppHelper.getInstance().hideKeyboard(context, tvPanNameValue);
                    tvPanNameValue.clearFocus();
                    return false;
                }
            });

            tvPanDOBValue.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    // show calendar and get date
                    if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                        return true;
                    try {
                        AppHelper.getInstance().hideKeyboard(context, tvPanNameValue);
                        tvPanNameValue.clearFocus();
                        final Calendar c = Calendar.getInstance();
                        int mYear = 0, mMonth = 0, mDay = 0;
                        String dobStr = tvPanDOBValue.getText().toString();
                        // The date is read as day-month-year joined by "-": "15-08-1990" gives
                        // year 1990, month 7 (zero-based, as Calendar uses) and day 15. With fewer
                        // than three parts, zeros are passed to the picker. A non-numeric part
                        // throws, which is printed, and the picker is not shown.
                        String[] dobArr = dobStr.split("-");
                        if (dobArr != null && dobArr.length > 2) {
                            mYear = Integer.parseInt(dobArr[2]);
                            mMonth = Integer.parseInt(dobArr[1]) - 1;
                            mDay = Integer.parseInt(dobArr[0]);
                        }
                        AppHelper.getInstance().showDatePicker(getContext(), mYear, mMonth, mDay, tvPanDOBValue, "PAN");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The touch is consumed, and the picker is opened only on the up event of a tap.
                    return true;
                }
            });

            closeDlg.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {

                    // Closing sends the tracking "stop" paired with the "start" above, dismisses
                    // the dialog and then asks KycPresenter for the email status of the current
                    // user.
                    CommunicationHandler.getInstance().sendTrackingEvent("review Pan Details Dialog", "stop");
                    CleverTapEvents.getInstance().sendPanKycEvent(VersionUpdateHelper.getInstance().getFormattedDate(), "kyc_dlg_close");

                    if (session.getPanReviewDialog() != null && session.getPanReviewDialog().isShowing())
                        session.getPanReviewDialog().dismiss();
                    KycPresenter.getInstance().showEmailStatus(AppDataContainer.getInstance().getUserId());
                }
            });

            deleteAttachmentIV.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    // clever tap event
                    CleverTapEvents.getInstance().sendPanKycEvent(VersionUpdateHelper.getInstance().getFormattedDate(), "kyc_del");
                    // The delete icon only logs an event and puts a new TwoButtonDialog2 in the
                    // container's delete-attachment slot; it does not clear the path here.
                    session.setDeleteAttachmentDialog(new TwoButtonDialog2(context));
                }
            });

            btDocSubmit.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    // validate Pan name
                    String panName = tvPanNameValue.getText().toString();
                    // Same blank rule as the text watcher; an invalid name makes submit do
                    // nothing, since the watcher has already shown the error.
                    if (panName != null
                            && !"".equalsIgnoreCase(panName.trim())
                            && !"null".equalsIgnoreCase(panName)
                            && !" ".equalsIgnoreCase(panName)) {

                        //Close Dialog
                        if (session.getPanReviewDialog() != null && session.getPanReviewDialog().isShowing())
                            session.getPanReviewDialog().dismiss();
                        // Clever tap Event
                        CleverTapEvents.getInstance().sendPanKycEvent(VersionUpdateHelper.getInstance().getFormattedDate(), "kycupload");
                        // if zone is gaps or gfps, check mobile is verify or not ?
                        if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getZoneDetails().zoneCode)
                                || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getZoneDetails().zoneCode)) {
                            // verify mobile
                            if (!AppDataContainer.getInstance().getPlayerProfile().getMobileVerified().equals("true")) {
                                String message = "Please verify your <STRING_Verify> to upload KYC documents.";
                                if (AppDataContainer.getInstance().getPlayerProfile().getMobileVerified().equals("false")) {
                                    message = "Please verify your <STRING_Verify> to upload KYC documents.".replace("<STRING_Verify>", "mobile");
                                }

                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context,
                                        context.getResources().getString(StringResources2.pf_kyc_alert_heading),
                                        message,
                                        context.getResources().getString(StringResources2.ok_txt)));
                            } else {

                                // mobile is verified
                                KycPresenter.getInstance().submitKycForm(session.getUserId(), tvPanNameValue.getText().toString(),
                                        tvPanDOBValue.getText().toString(), panDetails != null ? panDetails.getPanName() : "", panDetails != null ? panDetails.getPanDOB() : "");
                            }
                        } else {
                            // Other zones need both a verified email and a mobile flag of exactly
                            // "true" before anything is submitted.
                            if (!CommonMethods.isEmailNotVerified()
                                    && AppDataContainer.getInstance().getPlayerProfile().getMobileVerified().equals("true")) {
                                // verification email id
                                if (AppDataContainer.getInstance().getKycStatus() != null) {
                                    // When the KYC status says a document was already submitted
                                    // ("true" in any case), nothing is sent.
                                    if (AppDataContainer.getInstance().getKycStatus().getDocumentSubmitted() != null
                                            && "true".equalsIgnoreCase(AppDataContainer.getInstance().getKycStatus().getDocumentSubmitted())) {

                                    } else {
                                        KycPresenter.getInstance().submitKycForm(session.getUserId(), tvPanNameValue.getText().toString(),
                                                tvPanDOBValue.getText().toString(), panDetails != null ? panDetails.getPanName() : "", panDetails != null ? panDetails.getPanDOB() : "");
                                    }
                                } else {

                                    // Without a KYC status, the form is submitted only if a user
                                    // id is known.
                                    if (session.getUserId() != null) {
                                        KycPresenter.getInstance().submitKycForm(session.getUserId(), tvPanNameValue.getText().toString(),
                                                tvPanDOBValue.getText().toString(), panDetails != null ? panDetails.getPanName() : "", panDetails != null ? panDetails.getPanDOB() : "");
                                    }
                                }
                            } else {
                                // The placeholder is filled by the first matching case. Both
                                // unverified gives " mobile & email" (with a leading space), then
                                // mobile alone, then email alone. The combined case is checked
                                // first because either single check would also match it.
                                String verificationEmail = "Please verify <STRING_Verify> to become KYC Verified Customer.";
                                // show alert request verify your mobile & email to upload kyc
                                if (CommonMethods.isEmailNotVerified()
                                        && AppDataContainer.getInstance().getPlayerProfile().getMobileVerified().equals("false")) {

                                    verificationEmail = "Please verify <STRING_Verify> to become KYC Verified Customer.".replace("<STRING_Verify>", " mobile & email");

                                } else if (AppDataContainer.getInstance().getPlayerProfile().getMobileVerified().equals("false")) {
                                    verificationEmail = "Please verify <STRING_Verify> to become KYC Verified Customer.".replace("<STRING_Verify>", "mobile");

                                } else if (CommonMethods.isEmailNotVerified()) {
                                    verificationEmail = "Please verify <STRING_Verify> to become KYC Verified Customer.".replace("<STRING_Verify>", "email");


                                }
                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context,
                                        context.getResources().getString(StringResources2.pf_kyc_alert_heading),
                                        verificationEmail,
                                        context.getResources().getString(StringResources2.ok_txt)));
                            }

                        }
                    }

                }
            });

            // Applied after all views and listeners are set up.
            applyFonts(this, context);
        } catch (Exception e) {
            // Errors during setup are logged without a context and swallowed, so the dialog may be
            // only partly set up.
            AppHelper.getInstance().logException(null, e);
        }
    }

}
