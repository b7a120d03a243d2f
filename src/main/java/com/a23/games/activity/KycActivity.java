/*
 * Drives the account and KYC screen: it binds the profile, contact, state, social-link and
 * identity-verification views, then switches their visibility and texts to match the user model
 * held in the AppDataContainer singleton. onCreate binds every view, applies the PlayAppConfig
 * switches, wires the click handlers and asks the KycPresenter singleton for fresh status using
 * the stored token. The public show and update methods then read the shared user model and repaint
 * one state each. refreshKycStatus, routeKycStatus and showPanDefault pick that state from the
 * kycStatus string, and the branch taken also depends on whether the channel is "GAPS" or "GFPS"
 * and whether the selfie KYC config says "true". Dialogs, the verify type, the OTP target and the
 * selected upload file are stored in AppDataContainer, so handlers read values that earlier calls
 * left there, and nearly every method catches its own exceptions and only logs them, leaving the
 * screen unchanged.
 */
package com.a23.games.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.example.games.R;
import com.a23.games.Constants.Constants;
import com.a23.games.Constants.StringConstants;
import com.a23.games.Utils.CoilImageLoader;
import com.example.games.Utils.ConnectionMonitor;
import com.a23.games.Utils.DortarixInitUtil;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.UIUtils.InputFieldHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.pelnetec.game.uiutils.CircularImageView;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.CommonMethods;
import com.a23.games.common.ConnectionListener;
import com.a23.games.common.FontManager;
import com.a23.games.common.PlayAppConfig;
import com.a23.games.common.RunTimePermissionUtils;
import com.a23.games.common.SafeClickListener;
import com.a23.games.common.WebViewRedirectionInterface;
import com.app.games.communication.CommunicationHandler;
import com.games.dialogs.ChangePasswordDialog;
import com.games.dialogs.DisconnectionDialog;
import com.games.dialogs.KYCVerificationBottomSheet;
import com.games.dialogs.KycUploadDialog;
import com.games.dialogs.MessageDialog;
import com.games.dialogs.MobileVerifyDialog;
import com.games.dialogs.OtpDialog2;
import com.games.dialogs.OtpPasswordDialog;
import com.games.dialogs.ProfilePicDialog;
import com.games.dialogs.SocialDisconnectDialog;
import com.games.dialogs.StateSelectDialog;
import com.games.dialogs.TwoButtonDialog2;
import com.a23.games.login.SocialLogin.FacebookLoginCallback;
import com.a23.games.login.SocialLogin.FacebookLoginHelper;
import com.a23.games.login.SocialLogin.FbDataModel;
import com.a23.games.login.SocialLogin.GoogleCallBackListener;
import com.a23.games.login.SocialLogin.GoogleHelper;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.UserModel;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.kyc.kycpresenter.KycPresenterView;
import com.a23.games.analytics.apxor.ApxorEventTracker;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.loginredesign.FacebookInitializer;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Registered as the container's ConnectionListener in onCreate; onDestroy removes that
 * registration only while it still points at this instance, so a listener set by a newer screen is
 * kept.
 */
public class KycActivity extends FragmentActivity implements ConnectionListener {

    public TextView uploadText, identityLabel;
    /**
     * Holds this activity itself and is assigned in onCreate after setContentView; it is null
     * before that, and every resource lookup and dialog constructor in the class goes through it.
     */
    public Context context;
    /**
     * Mirror whether Facebook and Google are linked; syncFacebookToggleState and syncGoogleToggle
     * set them from the user model, and the toggle click handlers negate them to choose between
     * connecting and opening the disconnect dialog.
     */
    public boolean googleEnabled, facebookEnabled;
    public ImageView fbToggle, googleToggle, fbIcon, googleIcon, cashLimitArrow;
    public CircularImageView playerPic;

    public EditText panNameEdit, emailText, mobileText;
    public TextView headerTitle, mobileError, emailError, kycHeading;
    public TextView verificationText, identityNote, verifyProgressText, playerName, panText;

    public TextView panValue, panNameText, panDob, panDobText, comparePanText, panNumHeading, panDobValue, removeText, dobHeading, userNameHeading, aceLevelInfo,
            identityError, panUploadText, selfieUploadText, kycVerifyText, onfidoPendingText, stateHeading, userNameValue, dobValue, stateValue, playerDetailsError, socialHeader, tdsView;

    public RelativeLayout identityLayout, selfieUploadLayout, panInfoLayout, uploadContainer, pendingStatusLayout, pendingContainer, panDataLayout, panProgressLayout;

    public View changePasswordView, preferenceView, emailView, userActionContent;

    public TableRow docErrorRow, identityRow, preferenceRow, managePaymentRow, addCashLimitRow, changePwdRow, panDetailsRow;

    public Button uploadSubmitButton;

    public ImageView mobileVerifyTick, emailVerifyTick, playerNameEdit;

    /**
     * fromType is the "fromType" intent extra and is consumed once, because openVerifyPan and
     * showVerifyEmailDialog reset it to an empty string. docName is the upload file name built by
     * uploadPanDocument. channelType is copied from the channel info in onCreate and selects the
     * GAPS/GFPS path in the show methods.
     */
    public String fromType, docName, channelType;

    public Button mobileVerifyButton, emailVerifyButton, uploadAadhaarButton, changePwdButton, editStateButton;

    public ScrollView accountScroll;
    public ImageView panDetailsClose, profileEdit, dummyImage;
    public ImageView paymentArrow, preferenceArrow, identityVerifyTick;
    public ImageView panUploadIndicator, selfieUploadIndicator, kycVerifyIndicator;

    public LinearLayout aadharHolder, statsLayout, kycProgressLayout;
    public TextView tvAadharHeading, aadharError;
    public ImageView aadharVerifyTick;
    public TableLayout socialTable;
    public LottieAnimationView loadingAnimation;
    /**
     * The KycPresenter singleton, assigned in onCreate after the early-return check, so it stays
     * null when onCreate stops to fetch the profile.
     */
    public KycPresenterView kycPresenter;
    /**
     * Replaced by a fresh callback on each Facebook connect attempt; onActivityResult forwards
     * every result to its callback manager while it is non-null.
     */
    public FacebookLoginCallback fbLoginHelper;

    /**
     * Registered in onCreate; the result of any IntentSender it launches goes to the container's
     * locationResultHandler when one is set.
     */
    public ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher;

    /**
     * Static accessors such as this one let the anonymous listeners built in onCreate read fields
     * of the enclosing instance; each returns the field as it is, so it yields null until onCreate
     * assigns it.
     */
    public static Context getActivityContext(KycActivity context) {
        return context.context;
    }

    public static ImageView getFbToggle(KycActivity context) {
        return context.fbToggle;
    }

    public static ImageView getGoogleToggle(KycActivity context) {
        return context.googleToggle;
    }

    /**
     * Adds an enabled back callback tied to this activity's lifecycle. DortarixInitUtil gets the
     * first chance to consume the press; when it returns false the callback disables itself,
     * re-dispatches the press so the next enabled callback or the activity's default handling
     * runs, and then enables itself again so the following press comes back here. Without the
     * disable step the dispatcher would call this same callback again and never reach the default.
     */
    private void registerBackCallback() {
        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (!DortarixInitUtil.INSTANCE.onBackPressed()) {
                            setEnabled(false);
                            getOnBackPressedDispatcher().onBackPressed();
                            setEnabled(true);
                        }
                    }
                }
        );
    }

    public static KycPresenterView getKycPresenter(KycActivity context) {
        return context.kycPresenter;
    }

    /**
     * Returns identityError, the identity error text view, not the identityLabel field; the upload
     * click handler reads its text as the place reported with the "kycinit" event.
     */
    public static TextView getIdentityLabel(KycActivity context) {
        return context.identityError;
    }

    public static TextView getIdentityNote(KycActivity context) {
        return context.identityNote;
    }

    /**
     * Static bridge so the name and edit-icon listeners reach onEditName on the enclosing
     * instance.
     */
    public static void onEditNameClick(KycActivity context) {
        context.onEditName();
    }

    /**
     * Bound to the up_layout tap in onCreate. It reports the KYC flow as stopped, clears the
     * pending KYC redirect, tells the web-view bridge the status is "success" when a bridge
     * instance exists, and then finishes; an exception before finish only prints, and the activity
     * stays open.
     */
    private void finishWithSuccess(View v) {
        try {
            CommunicationHandler.getInstance().sendTrackingEvent("kyc", "stop");
            AppDataContainer.getInstance().clearKycRedirect();
            if (WebViewRedirectionInterface.Companion.getInstance() != null) {
                WebViewRedirectionInterface.Companion.getInstance().sendKycStatus("success");
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of star slots showAceStars draws; a larger count simply fills every slot.
     */
    public int maxStars = 5;
    public String logTag = getClass().getSimpleName();

    /**
     * Repaints the identity section for a "processing" KYC status. On GAPS/GFPS with a selfie
     * config, kycStatus and panStatus both "processing" choose between the filled selfie progress
     * and the pending view; otherwise panStatus alone decides ("processing" gives pending,
     * "approved" the verified panel). Without a selfie config only panStatus is read. Other
     * channels show the filled progress only in selfie mode and the pending view otherwise. Each
     * path ends by showing the PAN toast at most once, guarded by a flag kept in AppDataContainer.
     */
    public void updatePanStatus() {
        try {

            // GAPS and GFPS are the channels whose screen also carries the Aadhaar row; every
            // other channel takes the else branch below.
            if (("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType))) {

                // A null selfie config means the plain PAN flow, handled by the panStatus checks
                // further down.
                if (AppDataContainer.getInstance().getSelfieKycConfig() != null) {
                    identityNote.setVisibility(View.GONE);
                    if (("processing".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycStatus())) && ("processing".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus()))) {
                        // Selfie mode shows both PAN and selfie steps filled and swaps in the
                        // pending container; otherwise the single-step pending view is used.
                        if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getSelfieKycConfig().getSelfieKyc())) {
                            showPanFilled();
                        } else {

                            showPanPendingView();
                            if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                                identityLabel.setText(getResources().getText(R.string.pf_identity));
                            } else {
                                identityLabel.setText(getResources().getText(R.string.pf_identity));
                            }
                            // Must come after showPanPendingView, which makes the upload container
                            // visible; hiding it afterwards keeps the row's space but removes the
                            // upload action, and calling it earlier would be undone.
                            uploadContainer.setVisibility(View.INVISIBLE);


                        }
                    } else if (AppDataContainer.getInstance().getUserModel().getPanStatus() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus()) && "processing".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus())) {
                        showPanPendingView();


                    } else if (AppDataContainer.getInstance().getUserModel().getPanStatus() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus()) && "approved".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus())) {
                        showKycStatusPanel();
                    }
                } else if (AppDataContainer.getInstance().getUserModel().getPanStatus() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus()) && "processing".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus())) {
                    // Without a selfie config, a panStatus other than "processing" or "approved"
                    // leaves the section as it was, as does the same case in the selfie branch
                    // above.
                    showPanPendingView();

                } else if (AppDataContainer.getInstance().getUserModel().getPanStatus() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus()) && "approved".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus())) {
                    showKycStatusPanel();
                }

                // The toast gate checks both statuses again, independently of the view chosen
                // above, so on GAPS/GFPS a pending PAN shows no toast unless kycStatus is also
                // "processing".
                if (("processing".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycStatus())) && ("processing".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus()))) {
                    // isPanToastShown lives in the container rather than in this activity, so
                    // reopening the screen does not repeat the toast while the container's flag
                    // stays true.
                    if (!AppDataContainer.getInstance().isPanToastShown()) {
                        AppHelper.getInstance().showToast(context.getResources().getString(R.string.pf_pan_toast));
                        AppDataContainer.getInstance().setPanToastShown(true);

                    }
                }
            } else {
                // Other channels use kycStatus alone: with no selfie config, or a kycStatus other
                // than "processing", the pending view is shown.
                if (AppDataContainer.getInstance().getSelfieKycConfig() != null) {
                    if ("processing".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycStatus())) {

                        if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getSelfieKycConfig().getSelfieKyc())) {

                            showPanFilled();
                        } else {

                            showPanPendingView();
                            if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                                identityLabel.setText(getResources().getText(R.string.pf_identity));
                            } else {
                                identityLabel.setText(getResources().getText(R.string.pf_identity));
                            }
                            uploadContainer.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        showPanPendingView();
                    }
                } else {
                    showPanPendingView();
                }


                // Unlike the GAPS/GFPS branch, no status check guards this toast; the once-only
                // flag is the single gate.
                if (!AppDataContainer.getInstance().isPanToastShown()) {

                    AppHelper.getInstance().showToast(context.getResources().getString(R.string.pf_pan_toast));
                    AppDataContainer.getInstance().setPanToastShown(true);
                }

            }
        } catch (Exception e) {
            // Caught failures include a null user model and unbound views; the screen keeps
            // whatever state it had.
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Repaints the identity section for a "rejected" KYC status. On GAPS/GFPS, selfie mode goes to
     * showDocSelfieReject, and otherwise only a panStatus of "rejected" switches to the re-verify
     * layout, leaving the screen untouched for any other panStatus. Other channels always reveal
     * the upload container and the error first, then pick the selfie or re-verify layout from the
     * selfie config alone.
     */
    public void showPanRejected() {
        try {

            if ("GFPS".equalsIgnoreCase(channelType) || "GAPS".equalsIgnoreCase(channelType)) {

                if (AppDataContainer.getInstance().getSelfieKycConfig() != null) {
                    if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getSelfieKycConfig().getSelfieKyc())) {
                        showDocSelfieReject();


                    } else if ("rejected".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus())) {
                        if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                            uploadText.setText("" + getResources().getString(R.string.pf_reverify));
                            identityLabel.setText(getResources().getText(R.string.pf_identity));
                        } else {
                            identityLabel.setText(getResources().getText(R.string.pf_identity));
                            uploadText.setText(getResources().getString(R.string.pf_reverify));
                        }
                        // Hides the pending container and shows the upload action so a fresh
                        // upload can start; the error text receives the rejection message in
                        // showPanRejectDetails.
                        pendingContainer.setVisibility(View.GONE);
                        uploadText.setVisibility(View.VISIBLE);
                        identityError.setVisibility(View.VISIBLE);
                        uploadContainer.setVisibility(View.VISIBLE);
                        uploadText.setVisibility(View.VISIBLE);

                        // showPanRejectDetails begins with showPanPending, which resets uploadText
                        // to the verify string; its own branches then decide the final label, so
                        // the texts set above can be replaced.
                        showPanRejectDetails();
                    }
                } else {
                    if ("rejected".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus())) {
                        uploadContainer.setVisibility(View.VISIBLE);
                        pendingContainer.setVisibility(View.GONE);
                        if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                            uploadText.setText("" + getResources().getString(R.string.pf_reverify));
                        } else {
                            uploadText.setText(getResources().getString(R.string.pf_reverify));
                        }

                        uploadText.setVisibility(View.VISIBLE);
                        showPanRejectDetails();
                    }
                }

            } else {

                // Other channels show the upload and error views before reading the selfie config,
                // so even the selfie-reject path starts from a visible upload container.
                uploadContainer.setVisibility(View.VISIBLE);
                pendingContainer.setVisibility(View.GONE);
                uploadText.setVisibility(View.VISIBLE);

                identityError.setVisibility(View.VISIBLE);
                if (AppDataContainer.getInstance().getSelfieKycConfig() != null) {


                    if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getSelfieKycConfig().getSelfieKyc())) {


                        showDocSelfieReject();
                    } else {

                        if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                            uploadText.setText("" + getResources().getString(R.string.pf_reverify));
                            identityLabel.setText(getResources().getText(R.string.pf_identity));
                        } else {
                            identityLabel.setText(getResources().getText(R.string.pf_identity));
                            uploadText.setText(getResources().getString(R.string.pf_reverify));
                        }
                        uploadContainer.setVisibility(View.VISIBLE);
                        uploadText.setVisibility(View.VISIBLE);

                        showPanRejectDetails();
                    }
                } else {
                    // With no selfie config the plain re-verify layout is shown; identityError's
                    // visibility is then decided by showPanRejectDetails.
                    uploadContainer.setVisibility(View.VISIBLE);
                    pendingContainer.setVisibility(View.GONE);
                    if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                        uploadText.setText("" + getResources().getString(R.string.pf_reverify));
                    } else {
                        uploadText.setText(getResources().getString(R.string.pf_reverify));
                    }
                    uploadText.setVisibility(View.VISIBLE);
                    showPanRejectDetails();

                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Creates the KYC bottom sheet, stores it in the container and shows it with the tag
     * "KycMiniBtmSheet". If building or showing it throws, the HyperKYC activity is opened
     * directly for "AADHAR", so the tap still starts a verification flow.
     */
    public final void showKycVerificationSheet(String message) {

        try {
            AppDataContainer.getInstance().setKycBottomSheet(new KYCVerificationBottomSheet(context, "hyperkyc", "KYC"));
            AppDataContainer.getInstance().getKycBottomSheet().show(getSupportFragmentManager(), "KycMiniBtmSheet");

        } catch (Exception e) {

            CommunicationHandler.getInstance().openHyperKYCActivity(context, "AADHAR", "KYC");
        }

    }

    /**
     * Runs once per launch: when the screen was opened with fromType "verifyPAN" and the PAN is
     * neither submitted nor approved, it fires the upload label's click handler as if the user had
     * tapped it. fromType is cleared afterwards whatever happened, so a later call does nothing.
     */
    public void openVerifyPan() {
        AppHelper.getInstance().logDebug(logTag, "openVerifyPAN(),fromType:" + fromType);
        if (fromType != null && fromType.equalsIgnoreCase("verifyPAN")) {
            try {
                // Both flags must read "false" ignoring case; a null flag does not match, so no
                // tap is simulated for it.
                if ("false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanSubmitted()) && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanApproved())) {
                    uploadText.performClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        fromType = "";
    }

    /**
     * Clears the identity note and error; if the KYC upload dialog is on screen, it is closed and
     * the stored profile upload data goes to the presenter's onOtpSubmitted with two empty
     * strings. When that dialog is not showing, only the texts are cleared and the presenter is
     * not called.
     */
    public void resetPanDialog(String message) {
        try {
            identityNote.setVisibility(View.GONE);
            identityError.setText("");
            identityError.setVisibility(View.GONE);
            if (AppDataContainer.getInstance().getKycUploadDialog() != null && AppDataContainer.getInstance().getKycUploadDialog().isShowing()) {
                AppDataContainer.getInstance().getKycUploadDialog().dismiss();
                kycPresenter.onOtpSubmitted(AppDataContainer.getInstance().getProfileUploadData(), "", "");

            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }

    /**
     * Passes the JSON object straight to DortarixInitUtil; nothing on this screen changes.
     */
    public void handleJsonResult(JSONObject jsonObject) {
        DortarixInitUtil.INSTANCE.sendDataToDortarix(jsonObject);
    }

    /**
     * Puts the Aadhaar row back to its not-yet-verified state: pending icon, verify button shown,
     * error row and progress text hidden. The identity row is then shown only when panStatus is
     * "approved"; the PAN details row is hidden in both cases.
     */
    public void resetAadhaarView2() {
        try {
            aadharVerifyTick.setImageResource(R.drawable.pf_kyc_pending);
            uploadAadhaarButton.setVisibility(View.VISIBLE);
            uploadAadhaarButton.setVisibility(View.VISIBLE);
            docErrorRow.setVisibility(View.GONE);
            verifyProgressText.setVisibility(View.GONE);
            verifyProgressText.setText("");
            if ("approved".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus())) {
                AppHelper.getInstance().logDebug(logTag, "resetAadhaarView() show line 3897");
                identityRow.setVisibility(View.VISIBLE);
                panDetailsRow.setVisibility(View.GONE);
            } else {
                AppHelper.getInstance().logDebug(logTag, "resetAadhaarView() hide line 3901");
                identityRow.setVisibility(View.GONE);
                panDetailsRow.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }


    /**
     * Initial "verify" look of the identity row: the upload label reads the verify string, the
     * tick shows pending, the delete and remove controls are hidden, and the PAN, selfie and KYC
     * step indicators all return to an empty circle border.
     */
    public void showPanPending() {
        try {
            panDetailsClose.setVisibility(View.GONE);
            removeText.setVisibility(View.GONE);
            panProgressLayout.setVisibility(View.GONE);
            uploadText.setVisibility(View.VISIBLE);
            if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                uploadText.setText("" + getResources().getString(R.string.pf_verify));
            } else {
                uploadText.setText(getResources().getString(R.string.pf_verify));
            }

            identityVerifyTick.setImageResource(R.drawable.pf_kyc_pending);
            identityNote.setVisibility(View.GONE);
            panDetailsRow.setVisibility(View.GONE);

            uploadContainer.setVisibility(View.VISIBLE);
            identityVerifyTick.setVisibility(View.VISIBLE);
            // Resetting all three indicators here undoes any filled or ticked state left by a
            // previous status.
            panUploadIndicator.setImageResource(R.drawable.pf_kyc_circle_border);
            selfieUploadIndicator.setImageResource(R.drawable.pf_kyc_circle_border);
            kycVerifyIndicator.setImageResource(R.drawable.pf_kyc_circle_border);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }

    /**
     * Uploads the file AppDataContainer holds as the selected file for a docType of "PAN_PROOF" or
     * "ID_PROOF" (ignoring case); other types do nothing. The name depends on channel and side: on
     * GAPS/GFPS an ID proof becomes "aadhar1.<ext>", or "aadhar2.<ext>" for the back side, and
     * everything else "pan_card.<ext>"; without a username the resource doc name is used. Example:
     * GAPS, "ID_PROOF", back side, "jpg" gives "aadhar2.jpg".
     */
    public void uploadPanDocument(String docType, String extension, File file) {
        try {


            if (docType != null && (docType.equalsIgnoreCase("PAN_PROOF") || docType.equalsIgnoreCase("ID_PROOF"))) {
                // docName is reset first so a name from an earlier upload is not reused; with no
                // selected file it stays empty and the getPath call below throws, which the catch
                // logs, so nothing is uploaded.
                docName = "";
                if (AppDataContainer.getInstance().getSelectedFile() != null) {
                    if (AppDataContainer.getInstance().getUserModel() != null && AppDataContainer.getInstance().getUserModel().getUsername() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getUsername())) {
                        if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel) || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel)) {
                            if (docType.equalsIgnoreCase("ID_PROOF")) {
                                if (AppDataContainer.getInstance().isAadhaarBackSide()) {
                                    docName = "aadhar2." + extension;
                                } else {
                                    docName = "aadhar1." + extension;
                                }

                            } else {
                                docName = "pan_card." + extension;
                            }
                        } else {
                            docName = "pan_card." + extension;
                        }
                    } else {
                        docName = context.getResources().getString(R.string.pf_kyc_doc_name) + "." + extension;
                    }
                }

                if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel) || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel)) {
                    if (docType.equalsIgnoreCase("ID_PROOF")) {
                        // GAPS/GFPS ID proofs go up as "ID_PROOF" without a progress dialog and
                        // without storing the document name; PAN images store the name and show a
                        // loading dialog first.
                        kycPresenter.uploadPanImage(context, new File(AppDataContainer.getInstance().getSelectedFile().getPath()), "ID_PROOF", docName);
                    } else {
                        AppDataContainer.getInstance().setDocumentName(docName);
                        VersionUpdateHelper.getInstance().showProgress(context, getResources().getString(R.string.pf_loading));
                        kycPresenter.uploadPanImage(context, new File(AppDataContainer.getInstance().getSelectedFile().getPath()), "PAN", docName);

                    }
                } else {

                    // Other channels upload as "PAN" even when docType is "ID_PROOF".
                    AppDataContainer.getInstance().setDocumentName(docName);
                    VersionUpdateHelper.getInstance().showProgress(context, getResources().getString(R.string.pf_loading));
                    kycPresenter.uploadPanImage(context, new File(AppDataContainer.getInstance().getSelectedFile().getPath()), "PAN", docName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.getInstance().logException(context, e);
        }

    }

    public void setGoogleEnabled(boolean googleEnabled) {
        this.googleEnabled = googleEnabled;
    }

    /**
     * Aadhaar row while verification runs: the progress text shows the in-process string, the
     * verify button is hidden and the error cleared. The identity row follows panStatus as in
     * resetAadhaarView2, and the PAN details row is hidden only when the PAN is not approved.
     */
    public void showAadhaarProcessing() {
        try {
            verifyProgressText.setText(getResources().getString(R.string.pf_kyc_verification_process));
            verifyProgressText.setVisibility(View.VISIBLE);
            aadharVerifyTick.setImageResource(R.drawable.pf_onfido_kyc_pending);
            aadharError.setText("");
            aadharError.setVisibility(View.GONE);
            docErrorRow.setVisibility(View.VISIBLE);
            uploadAadhaarButton.setVisibility(View.GONE);
            if ("approved".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus())) {
                AppHelper.getInstance().logDebug(logTag, "aadaahrProcessed() show line 3858");
                identityRow.setVisibility(View.VISIBLE);
            } else {
                AppHelper.getInstance().logDebug(logTag, "aadaahrProcessed() hide line 3861");
                identityRow.setVisibility(View.GONE);
                panDetailsRow.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * On the "IPAPS" channel the display name wins unless it is null or empty, in which case the
     * username is shown; every other channel shows the username.
     */
    public final void displayName(UserModel userModel) {
        if ("IPAPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel)) {


            if (userModel.getDisplayName() != null && !userModel.getDisplayName().isEmpty()) {
                playerName.setText(userModel.getDisplayName());
            } else {
                playerName.setText(userModel.getUsername());
            }
        } else {

            playerName.setText(userModel.getUsername());
        }
    }

    /**
     * Aadhaar row after approval: "Doc No: " plus the KYC document number and the success tick;
     * unlike the processing state, the identity row is shown here whatever the panStatus.
     */
    public void showAadhaarApproved() {
        try {
            docErrorRow.setVisibility(View.VISIBLE);
            verifyProgressText.setText("Doc No: " + AppDataContainer.getInstance().getUserModel().getKycDocNumber());
            verifyProgressText.setVisibility(View.VISIBLE);
            aadharVerifyTick.setImageResource(R.drawable.pf_pl_success_tick);
            aadharError.setText("");
            aadharError.setVisibility(View.GONE);
            uploadAadhaarButton.setVisibility(View.GONE);
            AppHelper.getInstance().logDebug(logTag, "aadhaarApproved() show line 3841");
            identityRow.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Copies the user's state into AppDataContainer, where onStateUpdate reads it back, and shows
     * it; null, empty or "NA" (any case) shows the default state string instead. With no user
     * model neither the stored name nor the text changes.
     */
    public void loadState() {
        try {
            if (AppDataContainer.getInstance().getUserModel() != null) {
                String stateName = AppDataContainer.getInstance().getUserModel().getState();
                AppDataContainer.getInstance().setStateName(stateName);
                if (stateName == null || "".equalsIgnoreCase(stateName) || "NA".equalsIgnoreCase(stateName)) {
                    stateValue.setText("" + context.getResources().getString(R.string.pf_default_state));
                } else {
                    stateValue.setText("" + stateName);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resets error texts before an action or on resume. While kycStatus is neither "rejected" nor
     * "blocked" the identity error is cleared, and on GAPS/GFPS the Aadhaar error stays only when
     * the doc status is "rejected" and Aadhaar is unverified. For rejected or blocked users the
     * identity error is hidden only when a PAN is submitted but not approved, because the details
     * form takes its place; otherwise it stays, and the Aadhaar error row is shown under the same
     * rejected-and-unverified rule.
     */
    public void hideErrorTexts() {
        try {

            if (!"rejected".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycStatus()) && !"blocked".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycStatus())) {
                identityError.setText("");
                identityError.setVisibility(View.GONE);
                if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {

                    // Only visibility changes here; the Aadhaar error text itself stays as
                    // updateAadhaarKyc wrote it.
                    if ("rejected".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycDocStatus()) && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAadhaarVerified())) {
                        aadharError.setVisibility(View.VISIBLE);
                    } else {
                        aadharError.setText("");
                        aadharError.setVisibility(View.GONE);
                    }
                }
            } else {

                if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanSubmitted()) && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanApproved())) {
                    identityError.setText("");
                    identityError.setVisibility(View.GONE);
                } else {
                    identityError.setVisibility(View.VISIBLE);
                    if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                        if ("rejected".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycDocStatus()) && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAadhaarVerified())) {

                            docErrorRow.setVisibility(View.VISIBLE);
                            aadharError.setVisibility(View.VISIBLE);


                        } else {
                            aadharError.setText("");
                            aadharError.setVisibility(View.GONE);
                        }
                    }

                }
            }


        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }

    }

    /**
     * Only status code "1161" updates the shown state, using the name stored in the container;
     * every other code is ignored.
     */
    public void onStateUpdate(String apiStatusCode, String message) {
        try {

            if (apiStatusCode.equalsIgnoreCase("1161")) {
                stateValue.setText("" + AppDataContainer.getInstance().getStateName());
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }


    /**
     * "Verification in progress" layout for the single-step PAN flow: upload label hidden,
     * progress layout and pending tick shown, details and info panels hidden, and the verification
     * text set to the in-process string.
     */
    public void showPanPendingView() {
        try {

            identityError.setText("");
            identityError.setVisibility(View.GONE);
            pendingContainer.setVisibility(View.GONE);
            uploadContainer.setVisibility(View.VISIBLE);
            kycProgressLayout.setVisibility(View.GONE);
            identityNote.setVisibility(View.GONE);
            panDetailsRow.setVisibility(View.GONE);
            panInfoLayout.setVisibility(View.GONE);
            panDataLayout.setVisibility(View.GONE);
            identityVerifyTick.setImageResource(R.drawable.pf_onfido_kyc_pending);
            identityVerifyTick.setVisibility(View.VISIBLE);
            uploadText.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.GONE);
            panProgressLayout.setVisibility(View.VISIBLE);

            panDetailsClose.setVisibility(View.GONE);
            removeText.setVisibility(View.GONE);
            if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                identityLabel.setText("" + getResources().getString(R.string.pf_pancard));
            } else {
                identityLabel.setText("" + getResources().getString(R.string.pf_pancard));
            }
            verificationText.setText(context.getResources().getString(R.string.pf_kyc_verification_process));
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    public void setFacebookEnabled(boolean facebookEnabled) {
        this.facebookEnabled = facebookEnabled;
    }

    /**
     * Selfie-mode progress: PAN and selfie indicators filled, the pending container replaces the
     * upload container, and the masked PAN text is hidden; the KYC indicator keeps its previous
     * image.
     */
    public void showPanFilled() {
        try {
            identityError.setText("");
            identityError.setVisibility(View.GONE);
            panUploadIndicator.setImageResource(R.drawable.pf_kyc_circle_fill);
            selfieUploadIndicator.setImageResource(R.drawable.pf_kyc_circle_fill);


            pendingContainer.setVisibility(View.VISIBLE);
            uploadContainer.setVisibility(View.GONE);
            panDetailsRow.setVisibility(View.GONE);

            panText.setVisibility(View.GONE);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Shows the e-mail row from the user model. A null or "false" verified flag shows the verify
     * button, with the stored address when there is one, and "true" goes to setEmailVerified. Any
     * other value leaves the row untouched.
     */
    public void setupEmailField() {

        if (AppDataContainer.getInstance().getUserModel().getEmailVerified() == null || AppDataContainer.getInstance().getUserModel().getEmailVerified().equals("false")) {
            if (AppDataContainer.getInstance().getUserModel().getEmail() != null) {
                emailText.setText(AppDataContainer.getInstance().getUserModel().getEmail());
                showEmailVerifyButton();
            } else {

                // The "Enter Email ID" hint doubles as a state marker: the e-mail field and button
                // handlers open the entry dialog only when the text is empty and this exact hint
                // is set.
                showEmailVerifyButton();
                emailText.setText("");
                emailVerifyTick.setVisibility(View.VISIBLE);
                // Re-enables the field after showEmailVerifyButton disabled it; swapping the two
                // calls would leave the empty field disabled.
                emailText.setEnabled(true);
                emailText.setHint("Enter Email ID");
            }

        } else if (AppDataContainer.getInstance().getUserModel().getEmailVerified().equals("true")) {
            setEmailVerified();

        }
    }


    /**
     * Fully verified look for the single-step flow: the identity note shows the masked PAN in font
     * style 2, the tick turns to success, upload and pending containers are hidden, the TDS
     * download link appears and the KYC heading reads verified.
     */
    public void showPanVerified() {
        try {

            kycProgressLayout.setVisibility(View.GONE);
            // The loading animation is stopped as well as hidden, so it does not keep running
            // inside the hidden layout.
            loadingAnimation.cancelAnimation();

            identityNote.setVisibility(View.VISIBLE);
            dummyImage.setVisibility(View.INVISIBLE);
            uploadText.setVisibility(View.INVISIBLE);
            panProgressLayout.setVisibility(View.GONE);
            FontManager.getInstance().applyFont(context, identityNote, 2);
            panDetailsRow.setVisibility(View.GONE);
            uploadContainer.setVisibility(View.INVISIBLE);
            pendingContainer.setVisibility(View.GONE);
            identityVerifyTick.setVisibility(View.VISIBLE);
            identityVerifyTick.setImageResource(R.drawable.pf_pl_success_tick);
            setMaskedPan(identityNote);
            tdsView.setVisibility(View.VISIBLE);
            uploadText.setVisibility(View.INVISIBLE);
            kycHeading.setText(context.getResources().getString(R.string.pf_kyc_verified));
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }


    /**
     * Shows the mobile row. With a null or "false" flag, a missing number shows "NA" with no tick
     * and a present one shows formatted with a pending tick, and the button reads verify. With
     * "true", the formatted number gets the success tick and the button the edit label. The field
     * is disabled in every case. Example: "+911234567890" shows as "+91 1234567890", and
     * "1234567890" gains the "+91 " prefix.
     */
    public void setupMobileField() {
        try {
            if (AppDataContainer.getInstance().getUserModel().getMobileVerified() == null || AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("false")) {
                String mobileNumber = AppDataContainer.getInstance().getUserModel().getMobile();
                // "NA" is read back by the mobile button handler to open the entry dialog, so both
                // places must use the same text.
                if (mobileNumber == null || "".equalsIgnoreCase(mobileNumber)) {
                    mobileText.setText("NA");
                    mobileVerifyTick.setVisibility(View.GONE);
                    mobileText.setEnabled(false);
                } else {
                    // contains looks anywhere in the string, but the split always falls after the
                    // first three characters.
                    if (mobileNumber.contains("+91")) {
                        mobileText.setText(mobileNumber.substring(0, 3) + " " + mobileNumber.substring(3, mobileNumber.length()));
                    } else {
                        mobileText.setText("+91 " + mobileNumber);
                    }
                    mobileText.setEnabled(false);
                    mobileVerifyTick.setImageResource(R.drawable.pf_kyc_pending);
                    mobileVerifyTick.setVisibility(View.VISIBLE);
                }
                // The button text is also state: the mobile button handler opens the verify dialog
                // when it equals the verify string and treats any other label as an edit.
                mobileVerifyButton.setText(context.getResources().getString(R.string.pf_verify));
            } else if (AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("true")) {

                String mobileNumber = AppDataContainer.getInstance().getUserModel().getMobile();
                // A null number in the verified branch throws here and is logged, leaving the row
                // as it was.
                if (mobileNumber.contains("+91")) {
                    mobileText.setText(mobileNumber.substring(0, 3) + " " + mobileNumber.substring(3, mobileNumber.length()));
                } else {
                    mobileText.setText("+91 " + mobileNumber);
                }
                mobileText.setEnabled(false);
                mobileVerifyTick.setImageResource(R.drawable.pf_pl_success_tick);
                mobileVerifyTick.setVisibility(View.VISIBLE);

                mobileVerifyButton.setText(context.getResources().getString(R.string.pf_mob_edit));

            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }


    /**
     * GAPS/GFPS show the Aadhaar holder with its verify button, an empty visible progress text and
     * the error row hidden; other channels hide the whole Aadhaar holder.
     */
    public void refreshUploadLayout() {
        try {
            if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                aadharHolder.setVisibility(View.VISIBLE);
                uploadAadhaarButton.setVisibility(View.VISIBLE);
                docErrorRow.setVisibility(View.GONE);
                verifyProgressText.setVisibility(View.VISIBLE);
                verifyProgressText.setText("");
            } else {
                aadharHolder.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }

    }

    /**
     * Handles the "verifyEmail" launch once: fromType is cleared before anything else, and the
     * message dialog asking to verify the e-mail is created only while e-mail verification is
     * pending.
     */
    public void showVerifyEmailDialog() {
        if ("verifyEmail".equalsIgnoreCase(fromType)) {
            fromType = "";

            if (CommonMethods.isEmailVerificationPending()) {
                // The placeholder is filled by a plain replace, giving "Please verify email to
                // become KYC Verified Customer.".
                String message = "Please verify <STRING_Verify> to become KYC Verified Customer.".replace("<STRING_Verify>", "email");
                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.pf_kyc_alert_heading), message, context.getResources().getString(R.string.ok_txt)));
            }
        }
    }

    /**
     * Rebuilds the badge in statsLayout from the pf_acelevel_badge layout. Ambassadors get the
     * ambassador badge and "Black"; a level above zero without a regular subscription takes its
     * badge from the map, where level 3 reads the key at index 2 of the map's key order and shows
     * that key with its (badge, wreath) pair. Anything else shows the club logo without a badge
     * image. A level beyond the number of keys throws and is logged, leaving statsLayout empty
     * because it was cleared first.
     */
    public void showAceLevelBadge(int acelevelPassed) {
        try {
            AppHelper.getInstance().logDebug("Acelevel Check", "Acelevel passed: " + acelevelPassed);
            statsLayout.removeAllViews();
            aceLevelInfo.setVisibility(View.GONE);
            View statsView = getLayoutInflater().inflate(R.layout.pf_acelevel_badge, null);
            View sub_frame = statsView.findViewById(R.id.acelevel_badge_parent_layout);
            if (AppHelper.getInstance().isAmbassador()) {
                sub_frame.setBackground(getResources().getDrawable(R.drawable.acelevel_info_bg));
            } else {
                sub_frame.setBackground(getResources().getDrawable(R.drawable.acelevel_bg_rect_grey));
            }
            ImageView badgeImage = statsView.findViewById(R.id.acelevel_badge_iv);
            ImageView wreathBadge = statsView.findViewById(R.id.acelevel_badge_iv_wreath);
            TextView badgeTv = statsView.findViewById(R.id.acelevel_badge_tv);
            ImageView rightArrowIv = statsView.findViewById(R.id.arrow_img);
            HashMap<String, Pair<Integer, Integer>> badgeDetMap = AppDataContainer.getInstance().getAceLevelBadges();
            List<String> nameKey = new ArrayList<>(badgeDetMap.keySet());
            wreathBadge.setVisibility(View.VISIBLE);
            badgeTv.setVisibility(View.VISIBLE);
            rightArrowIv.setImageResource(R.drawable.pf_left_arrow_active);
            aceLevelInfo.setVisibility(View.GONE);
            if (AppHelper.getInstance().isAmbassador()) {
                badgeImage.setImageResource(R.drawable.rc_ambasador_badge);
                wreathBadge.setImageResource(R.drawable.rc_ambassador_fence);
                badgeTv.setText("Black");
            } else if (acelevelPassed > 0 && !VersionUpdateHelper.getInstance().isRegularSubscription()) {
                badgeImage.setVisibility(View.VISIBLE);
                String badgekey = nameKey.get(acelevelPassed - 1);
                if (badgekey != null) {
                    int badge = badgeDetMap.get(badgekey).first;
                    int wreathBadgeRes = badgeDetMap.get(badgekey).second;
                    badgeImage.setImageResource(badge);
                    wreathBadge.setImageResource(wreathBadgeRes);
                    badgeTv.setText(badgekey);
                }
            } else {
                badgeImage.setVisibility(View.INVISIBLE);
                wreathBadge.setImageResource(R.drawable.ace_club_logo);
                badgeTv.setText("Ace Club");
            }


            // A tap anywhere on the badge opens the loyalty screen through the SDK.
            statsView.setOnClickListener((View.OnClickListener) view -> openLoyalty(view));
            statsLayout.addView(statsView);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }


    /**
     * Routes a server message to what is on screen: a visible PAN details row is hidden and the
     * message goes to the identity error; otherwise an open mobile-verify dialog, then an open OTP
     * dialog, shows it as its error; failing both, a message dialog titled with the app name is
     * created. The progress dialog is stopped first in every case.
     */
    public void showUploadMessage(String message) {

        try {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().logDebug(logTag, message);
            if (panDetailsRow.getVisibility() == View.VISIBLE) {
                panDetailsRow.setVisibility(View.GONE);
                showPanMessage(message);

            } else if (AppDataContainer.getInstance().getMobileVerifyDialog() != null && AppDataContainer.getInstance().getMobileVerifyDialog().isShowing()) {
                AppDataContainer.getInstance().getMobileVerifyDialog().showError(message);
            } else if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                AppDataContainer.getInstance().getOtpDialog().showError(message);
            } else {

                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.app_name), message, context.getResources().getString(R.string.pf_dialog_ok)));
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }

    /**
     * Blocked status. In selfie mode the user model's KYC message is shown as the identity error,
     * all three step indicators turn to pending and the upload action is hidden; without selfie
     * mode the upload and pending containers are hidden and no message is shown.
     */
    public final void showBlockedPan() {
        try {


            if (AppDataContainer.getInstance().getSelfieKycConfig() != null) {
                AppHelper.getInstance().logDebug(logTag, "displayBlockedPanstate() SelfieKyc:" + AppDataContainer.getInstance().getSelfieKycConfig().getSelfieKyc());
            }
            if (AppDataContainer.getInstance().getSelfieKycConfig() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getSelfieKycConfig().getSelfieKyc())) {

                pendingContainer.setVisibility(View.GONE);

                identityError.setVisibility(View.VISIBLE);
                String message = AppDataContainer.getInstance().getUserModel().getKycMessage();

                if (message != null) {
                    try {
                        // For ambassadors with platform version details, the JSON is parsed with
                        // Gson and the built-in support address in the message is replaced by the
                        // model's write-us address; any failure only prints and the original
                        // message is used.
                        if (AppHelper.getInstance().isAmbassador() && AppDataContainer.getInstance().getPlatformVersionDetails() != null) {
                            Gson gson = new Gson();
                            String reflink = AppDataContainer.getInstance().getPlatformVersionDetails();
                            PlatformVersionDetailsModel model = gson.fromJson(reflink, PlatformVersionDetailsModel.class);
                            if (message.contains("support@acme.example")) {
                                message = message.replace("support@acme.example", model.getWriteUsEmailId());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                identityError.setText("" + message);

                panUploadIndicator.setImageResource(R.drawable.pf_kyc_pending);
                kycVerifyIndicator.setImageResource(R.drawable.pf_kyc_pending);
                selfieUploadIndicator.setImageResource(R.drawable.pf_kyc_pending);
                uploadContainer.setVisibility(View.INVISIBLE);
            } else {
                uploadContainer.setVisibility(View.INVISIBLE);
                pendingContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Closes a visible mobile-verify dialog, stores the key as the OTP target and creates a
     * full-screen translucent OtpDialog2 that uses the verify type stored in the container.
     */
    public void showFullscreenDialog(String key, String message) {
        try {
            if (AppDataContainer.getInstance().getMobileVerifyDialog() != null && AppDataContainer.getInstance().getMobileVerifyDialog().isShowing()) {
                AppDataContainer.getInstance().getMobileVerifyDialog().dismiss();
            }
            AppDataContainer.getInstance().setOtpTarget(key);
            AppDataContainer.getInstance().setOtpDialog(new OtpDialog2(getSelfActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, false, false, AppDataContainer.getInstance().getVerifyType()));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only status codes "3148" and "3149" produce the cool-off dialog; other codes are ignored.
     */
    public void showCoolOffDialog(String apiStatuscode, String message) {
        try {


            if (apiStatuscode.equalsIgnoreCase("3148") || apiStatuscode.equalsIgnoreCase("3149")) {
                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.pf_kyc_cooloff), message, context.getResources().getString(R.string.pf_pl_okay)));

            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Prevents stacking OTP dialogs: a new one is created only when none exists or the existing
     * one is not showing.
     */
    public void showDialogIfNotShowing(String key, String message) {

        if (AppDataContainer.getInstance().getOtpDialog() == null || !AppDataContainer.getInstance().getOtpDialog().isShowing()) {
            showFullscreenDialog(key, message);
        }

    }


    /**
     * Selfie-mode rejection. Shows the selfie layout and the KYC message, then picks by progress:
     * a submitted, unapproved PAN with number, name and DOB reopens the prefilled details form and
     * clears the error; an unsubmitted PAN marks the PAN step pending with the re-verify label; a
     * rejected selfie marks the PAN step filled, the selfie step pending and sets the re-click
     * label, which the upload handler reads to start the selfie path.
     */
    public void showDocSelfieReject() {
        try {
            AppHelper.getInstance().logDebug(logTag, "displayDocSelfieReject()");

            selfieUploadLayout.setVisibility(View.VISIBLE);
            identityLayout.setVisibility(View.GONE);
            identityError.setVisibility(View.VISIBLE);


            String message = AppDataContainer.getInstance().getUserModel().getKycMessage();
            if (message != null) {
                try {
                    if (AppHelper.getInstance().isAmbassador() && AppDataContainer.getInstance().getPlatformVersionDetails() != null) {
                        Gson gson = new Gson();
                        String reflink = AppDataContainer.getInstance().getPlatformVersionDetails();
                        PlatformVersionDetailsModel model = gson.fromJson(reflink, PlatformVersionDetailsModel.class);
                        if (message.contains("support@acme.example")) {
                            message = message.replace("support@acme.example", model.getWriteUsEmailId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            identityError.setText("" + message);
            if (AppDataContainer.getInstance().getUserModel() != null) {
                if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanSubmitted()) && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanApproved())) {

                    // All three values must be non-null and non-empty; if any is missing, the
                    // error message stays and no form opens.
                    if ((AppDataContainer.getInstance().getUserModel().getPanNumber() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanNumber())) && (AppDataContainer.getInstance().getUserModel().getPanName() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanName())) && (AppDataContainer.getInstance().getUserModel().getDob() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getDob()))) {
                        showPanDetailsForm();
                        panValue.setText(AppDataContainer.getInstance().getUserModel().getPanNumber());
                        panNameEdit.setText(AppDataContainer.getInstance().getUserModel().getPanName());

                        panDobValue.setText(AppDataContainer.getInstance().getUserModel().getDob());
                        identityNote.setVisibility(View.GONE);
                        identityError.setText("");
                        identityError.setVisibility(View.GONE);
                    }
                } else if ("false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanApproved()) && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanSubmitted())) {
                    panUploadIndicator.setImageResource(R.drawable.pf_kyc_pending);
                    selfieUploadIndicator.setImageResource(R.drawable.pf_kyc_circle_border);
                    kycVerifyIndicator.setImageResource(R.drawable.pf_kyc_circle_border);
                    if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                        uploadText.setText("" + getResources().getString(R.string.pf_reverify));
                    } else {
                        uploadText.setText(getResources().getString(R.string.pf_reverify));
                    }

                    panDetailsClose.setVisibility(View.GONE);
                    panDetailsRow.setVisibility(View.GONE);
                } else if ("false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getSelfieApproved()) && "rejected".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getSelfieStatus())) {
                    panUploadIndicator.setImageResource(R.drawable.pf_kyc_circle_fill);
                    selfieUploadIndicator.setImageResource(R.drawable.pf_kyc_pending);
                    kycVerifyIndicator.setImageResource(R.drawable.pf_kyc_circle_border);
                    uploadText.setText(getResources().getString(R.string.pf_reclick));
                    panDetailsClose.setVisibility(View.GONE);
                    panDetailsRow.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }


    /**
     * Parses a "dd-MM-yyyy" string and formats it as full month name, day and year in the default
     * locale; for example "05-03-1990" becomes "March 05 1990". A string that does not parse
     * returns null after logging.
     */
    public String formatDate(String dateString) {
        try {
            Date dateObject = new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
            Formatter fmt = new Formatter();
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateObject);
            // Each %t conversion consumes its own argument, which is why cal is passed three
            // times.
            return String.valueOf(fmt.format("%tB %td %tY", cal, cal, cal));

        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
            return null;
        }

    }


    /**
     * Selfie-mode verified panel. The PAN step gets a tick and the masked PAN only when
     * panApproved is "true" and panStatus "approved"; the selfie step likewise for its own flags.
     * Both checks write the KYC indicator, and because the selfie check runs second it decides the
     * final icon: an approved selfie gives a tick even when the PAN is not approved, otherwise the
     * empty border.
     */
    public void showPanVerifiedStatus() {


        try {

            selfieUploadLayout.setVisibility(View.VISIBLE);
            identityLayout.setVisibility(View.GONE);
            identityError.setVisibility(View.GONE);
            kycHeading.setText(context.getResources().getString(R.string.pf_kyc_verified));
            if (AppDataContainer.getInstance().getUserModel() != null) {
                if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanApproved()) && "approved".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus())) {
                    panUploadIndicator.setImageResource(R.drawable.pf_pl_success_tick);
                    setMaskedPan(panText);
                    panText.setVisibility(View.VISIBLE);
                    panUploadText.setText(getResources().getString(R.string.pf_pan_verified));
                    kycVerifyIndicator.setImageResource(R.drawable.pf_pl_success_tick);

                } else {
                    panUploadIndicator.setImageResource(R.drawable.pf_kyc_circle_border);
                    kycVerifyIndicator.setImageResource(R.drawable.pf_kyc_circle_border);
                    panText.setVisibility(View.GONE);
                }

                if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getSelfieApproved()) && "approved".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getSelfieStatus())) {

                    selfieUploadIndicator.setImageResource(R.drawable.pf_pl_success_tick);
                    selfieUploadText.setText(getResources().getString(R.string.pf_selfie_match));
                    kycVerifyIndicator.setImageResource(R.drawable.pf_pl_success_tick);

                } else {

                    kycVerifyIndicator.setImageResource(R.drawable.pf_kyc_circle_border);
                    selfieUploadIndicator.setImageResource(R.drawable.pf_kyc_circle_border);
                }
            }

            // INVISIBLE rather than GONE, so the row keeps its height without an upload action.
            uploadContainer.setVisibility(View.INVISIBLE);
            pendingContainer.setVisibility(View.GONE);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }
    }

    /**
     * Verified e-mail state: the address is shown, the field locked, the tick set to success and
     * the button labelled edit. An empty or missing address falls back to the verify state with
     * the entry hint. The edit button is hidden only when a play config exists and disables e-mail
     * editing.
     */
    public void setEmailVerified() {
        try {
            emailText.setText(AppDataContainer.getInstance().getUserModel().getEmail());
            emailVerifyButton.setText(context.getResources().getString(R.string.pf_mob_edit));
            emailVerifyButton.setEnabled(true);
            emailVerifyTick.setVisibility(View.VISIBLE);
            emailVerifyTick.setImageResource(R.drawable.pf_pl_success_tick);
            emailText.setEnabled(false);
            emailText.setText(AppDataContainer.getInstance().getUserModel().getEmail());
            if (AppDataContainer.getInstance().getUserModel().getEmail() == null || "".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getEmail())) {
                showEmailVerifyButton();
                emailText.setText("");
                emailText.setEnabled(true);
                emailText.setHint("Enter Email ID");
            }
            try {
                // A null emailVerified flag throws here and is printed by the inner catch, leaving
                // the button visibility as it was.
                if (AppDataContainer.getInstance().getUserModel() != null && (AppDataContainer.getInstance().getUserModel().getEmailVerified().equalsIgnoreCase("true"))) {
                    if (AppDataContainer.getInstance().getPlayAppConfig() != null) {
                        PlayAppConfig config = AppDataContainer.getInstance().getPlayAppConfig();
                        if (!config.isEditEmailEnabled()) {
                            emailVerifyButton.setVisibility(View.INVISIBLE);
                        } else {
                            emailVerifyButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        emailVerifyButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    emailVerifyButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }

    /**
     * Default single-step layout: identity label and verify action shown, the identity layout
     * replacing the selfie layout, and the note visible; both channel branches set the same texts.
     */
    public void showIdentityVerify() {
        try {
            if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                uploadText.setText("" + getResources().getString(R.string.pf_verify));
                identityLabel.setText("" + getResources().getString(R.string.pf_identity));
            } else {
                identityLabel.setText("" + getResources().getString(R.string.pf_identity));
                uploadText.setText("" + getResources().getString(R.string.pf_verify));
            }
            identityLabel.setVisibility(View.VISIBLE);
            uploadText.setVisibility(View.VISIBLE);
            selfieUploadLayout.setVisibility(View.GONE);
            identityLayout.setVisibility(View.VISIBLE);
            identityNote.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Asks the presenter to reload profile and verification status with the stored token.
     */
    public void fetchUserProfile() {
        kycPresenter.showEmailStatus(PreferenceHelper.getInstance().getToken());
    }


    /**
     * Writes the masked PAN into the given view; a null, empty or "empty" PAN clears it. Selfie
     * mode shows the mask alone, otherwise it is prefixed "PAN No: ". Example: "ABCDE1234F" gives
     * "*****234F". A PAN shorter than ten characters throws in substring and is logged, leaving
     * the view unchanged. The identity error is hidden only when a mask was written.
     */
    public void setMaskedPan(TextView panTv) {
        try {
            if (AppDataContainer.getInstance().getUserModel() != null) {
                String pan = AppDataContainer.getInstance().getUserModel().getPanNumber();
                if (pan == null || "empty".equalsIgnoreCase(pan) || "".equalsIgnoreCase(pan)) {
                    panTv.setText("");
                } else {
                    // masks the leading part of the PAN, keeping characters 6 to 9
                    String maskedPan = pan.substring(0, 0) + "*****" + pan.substring(6, 10);

                    if (AppDataContainer.getInstance().getSelfieKycConfig() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getSelfieKycConfig().getSelfieKyc())) {
                        panTv.setText("" + maskedPan);
                    } else {
                        panTv.setText("PAN No: " + maskedPan);
                    }
                    identityError.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }

    }

    /**
     * Aadhaar row from the doc status and the Aadhaar-verified flag: "approved" with "true" shows
     * approved, "processing" with "true" shows processing, "rejected" with "false" resets the row
     * and then shows the KYC message as its error, and any other pair just resets it.
     * refreshUploadLayout runs first so each state starts from the channel's base layout.
     */
    public void updateAadhaarKyc() {
        try {
            AppHelper.getInstance().logDebug(logTag, "updateKYCAadhaar() KycDocStatus:" + AppDataContainer.getInstance().getUserModel().getKycDocStatus() + " ,Kyc4:" + AppDataContainer.getInstance().getUserModel().getAadhaarVerified());
            refreshUploadLayout();
            if (AppDataContainer.getInstance().getUserModel() != null) {
                if ("approved".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycDocStatus()) && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAadhaarVerified())) {
                    showAadhaarApproved();

                } else if ("processing".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycDocStatus()) && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAadhaarVerified())) {
                    showAadhaarProcessing();

                } else if ("rejected".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycDocStatus()) && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getAadhaarVerified())) {
                    // The reset hides the error row, so the row and error are shown after it
                    // rather than before.
                    resetAadhaarView2();

                    docErrorRow.setVisibility(View.VISIBLE);
                    aadharError.setVisibility(View.VISIBLE);
                    String message = AppDataContainer.getInstance().getUserModel().getKycMessage();
                    if (message != null) {
                        try {
                            if (AppHelper.getInstance().isAmbassador() && AppDataContainer.getInstance().getPlatformVersionDetails() != null) {
                                Gson gson = new Gson();
                                String reflink = AppDataContainer.getInstance().getPlatformVersionDetails();
                                PlatformVersionDetailsModel model = gson.fromJson(reflink, PlatformVersionDetailsModel.class);
                                if (message.contains("support@acme.example")) {
                                    message = message.replace("support@acme.example", model.getWriteUsEmailId());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    aadharError.setText("" + message);
                } else {
                    resetAadhaarView2();
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Shows the loading dialog and calls the presenter's onBackPressed; the dialog is not closed
     * here.
     */
    public void refreshKycData() {
        try {
            VersionUpdateHelper.getInstance().showProgress(context, StringConstants.loadingMessage);
            kycPresenter.onBackPressed();
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }

    }


    /**
     * Picks the identity layout from kycStatus, ignoring case: "approved" gives the verified
     * panel, "processing" updatePanStatus, "rejected" showPanRejected, "unverified"
     * handleUnverified, "blocked" showBlockedPan, and "cancelled" or any other value, null
     * included, showPanDefault. Nothing happens without a user model.
     */
    public void refreshKycStatus() {
        try {
            if (AppDataContainer.getInstance().getUserModel() != null) {
                if ("approved".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycStatus())) {
                    showKycStatusPanel();
                } else if (("processing".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycStatus()))) {
                    updatePanStatus();
                } else if ("rejected".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycStatus())) {
                    showPanRejected();
                } else if ("cancelled".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycStatus())) {
                    // showPanDefault ends in routeKycStatus, which maps "cancelled" to
                    // showPanInitial, so a cancelled status gets the default layout and then the
                    // initial PAN state.
                    showPanDefault();
                } else if ("unverified".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycStatus())) {
                    handleUnverified();
                } else if ("blocked".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getKycStatus())) {
                    showBlockedPan();
                } else {
                    showPanDefault();
                }


            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);


        }


    }

    /**
     * Initial PAN state: a submitted, unapproved PAN with number, name and DOB shows the prefilled
     * details form with the delete icon and a pending tick; any other combination falls back to
     * the plain verify state of showPanPending.
     */
    public void showPanInitial() {
        try {

            if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanSubmitted()) && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanApproved())) {
                if ((AppDataContainer.getInstance().getUserModel().getPanNumber() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanNumber())) && (AppDataContainer.getInstance().getUserModel().getPanName() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanName())) && (AppDataContainer.getInstance().getUserModel().getDob() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getDob()))) {
                    showPanDetailsForm();
                    uploadText.setVisibility(View.GONE);
                    panDetailsClose.setVisibility(View.VISIBLE);
                    panDetailsClose.setImageResource(R.drawable.pf_kyc_req_del);
                    removeText.setVisibility(View.GONE);
                    identityVerifyTick.setVisibility(View.VISIBLE);
                    identityVerifyTick.setImageResource(R.drawable.pf_kyc_pending);
                    panValue.setText(AppDataContainer.getInstance().getUserModel().getPanNumber());
                    panNameEdit.setText(AppDataContainer.getInstance().getUserModel().getPanName());
                    panDobValue.setText(AppDataContainer.getInstance().getUserModel().getDob());

                    identityNote.setVisibility(View.GONE);
                    panDetailsRow.setVisibility(View.VISIBLE);
                    if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                        identityLabel.setText(getResources().getText(R.string.pf_identity));
                    } else {
                        identityLabel.setText(getResources().getText(R.string.pf_identity));
                    }

                    uploadContainer.setVisibility(View.VISIBLE);
                } else {
                    showPanPending();
                }
            } else {
                showPanPending();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }

    }

    /**
     * Fantasy Lite apps show stars and the others the badge. The level name is shown with only its
     * first letter upper-cased, so "GOLD" becomes "Gold"; the literal strings "null" and "NA"
     * clear it, while an empty name throws in substring and is logged.
     */
    public void setUserInfo(UserModel userModel) {
        try {
            if (AppHelper.getInstance().isFantasyLiteApp()) {
                showAceStars(userModel.getCurrentAceLevel());
            } else {
                showAceLevelBadge(userModel.getCurrentAceLevel());
            }
            // Compares against the text "null", which catches a level name sent as that literal
            // string rather than a Java null.
            if ("null".equalsIgnoreCase(userModel.getCurrentAceLevelName()) || "NA".equalsIgnoreCase(userModel.getCurrentAceLevelName())) {
                aceLevelInfo.setText("");
            } else {
                String levelName = userModel.getCurrentAceLevelName().substring(0, 1).toUpperCase() + userModel.getCurrentAceLevelName().substring(1).toLowerCase();
                aceLevelInfo.setText("" + levelName);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }

    /**
     * Stops the progress dialog, hides the details row and its controls, shows the upload label
     * again and writes the message as the identity error text; the error view's visibility is not
     * changed here.
     */
    public void showPanMessage(String message) {
        try {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            uploadText.setVisibility(View.VISIBLE);
            panDetailsClose.setVisibility(View.GONE);
            removeText.setVisibility(View.GONE);
            panDetailsRow.setVisibility(View.GONE);
            identityError.setText("" + message);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }

    }


    /**
     * Shows the profile picture by approval status. "pending" loads the unverified picture, or the
     * default picture when there is none, and shows the pending badge with editing hidden;
     * "approved" and unknown statuses load the avatar with editing allowed; "rejected" loads the
     * avatar and leaves editing and badge visibility as they were. With no status the avatar is
     * loaded and an empty avatar shows the default picture.
     */
    public void loadProfilePic() {
        try {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            UserModel userModel1 = AppDataContainer.getInstance().getUserModel();
            if (userModel1 != null) {
                // A null or empty status is treated as no moderation: the avatar is loaded with
                // editing allowed.
                if (userModel1.getProfilePicStatus() != null && !"".equalsIgnoreCase(userModel1.getProfilePicStatus())) {
                    String approvalStatus = userModel1.getProfilePicStatus();


                    CommunicationHandler.getInstance().reportScreenEvent("profile pic update false");
                    // Clears the old image and background before loading, so a stale picture is
                    // not left while CoilImageLoader loads the new one.
                    playerPic.setImageResource(0);
                    playerPic.setBackgroundResource(0);
                    if (approvalStatus != null) {
                        if ("pending".equalsIgnoreCase(approvalStatus)) {
                            try {
                                if (userModel1.getUnverifiedPic() != null) {
                                    CoilImageLoader.loadImageWithPlaceholderAndError(playerPic, userModel1.getUnverifiedPic(), R.drawable.pf_male_pic, R.drawable.pf_male_pic);
                                } else {
                                    playerPic.setImageResource(R.drawable.pf_male_pic);
                                }
                            } catch (Exception e) {
                                AppHelper.getInstance().logException(getSelfActivity(), e);
                            }
                            profileEdit.setVisibility(View.GONE);
                            pendingStatusLayout.setVisibility(View.VISIBLE);

                        } else if ("approved".equalsIgnoreCase(approvalStatus)) {
                            try {
                                CoilImageLoader.loadImageWithPlaceholderAndError(playerPic, userModel1.getAvatar(), R.drawable.pf_male_pic, R.drawable.pf_male_pic);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            profileEdit.setVisibility(View.VISIBLE);

                            pendingStatusLayout.setVisibility(View.GONE);

                        } else if ("rejected".equalsIgnoreCase(approvalStatus)) {
                            try {
                                CoilImageLoader.loadImageWithPlaceholderAndError(playerPic, userModel1.getAvatar(), R.drawable.pf_male_pic, R.drawable.pf_male_pic);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                CoilImageLoader.loadImageWithPlaceholderAndError(playerPic, userModel1.getAvatar(), R.drawable.pf_male_pic, R.drawable.pf_male_pic);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            profileEdit.setVisibility(View.VISIBLE);
                            pendingStatusLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    try {
                        CoilImageLoader.loadImageWithPlaceholderAndError(playerPic, userModel1.getAvatar(), R.drawable.pf_male_pic, R.drawable.pf_male_pic);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    profileEdit.setVisibility(View.VISIBLE);
                    pendingStatusLayout.setVisibility(View.GONE);
                    if ((userModel1.getAvatar() == null) || "".equalsIgnoreCase(userModel1.getAvatar())) {

                        playerPic.setImageResource(R.drawable.pf_male_pic);
                    }

                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }

    }

    /**
     * Shows the message as a visible identity error and hides the identity note.
     */
    public void showPanError(String message) {
        try {
            AppHelper.getInstance().logDebug(logTag, "displayPanError():" + message);
            identityNote.setVisibility(View.GONE);
            identityError.setText("" + message);
            identityError.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Handles a tap on a social toggle, matched by view id. checked true starts linking: Google
     * first initialises its sign-in client when none exists and then signs in, while Facebook
     * registers a new login callback with LoginManager before logging in; both record the source
     * "kyc" and show a connecting progress dialog. checked false opens the disconnect dialog for
     * that provider. A null toggle does nothing.
     */
    public void toggleSocialLogin(ImageView toggle, boolean checked) {
        if (toggle != null) {
            if (checked) {
                if (toggle.getId() == googleToggle.getId()) {
                    AppDataContainer.getInstance().setSocialLoginSource("kyc");

                    VersionUpdateHelper.getInstance().showProgress(context, "Connecting to Google..");
                    // The sign-in client is created only when GoogleHelper has none yet; otherwise
                    // the helper signs in directly.
                    if (GoogleHelper.getInstance() != null && GoogleHelper.getInstance().getSignInClient() == null) {
                        AppHelper.getInstance().logInfo("Google helper called:::");
                        AppHelper.getInstance().initGoogleSignIn(getSelfActivity(), (context), new GoogleCallBackListener());
                        GoogleHelper.getInstance().signIn(getSelfActivity(), (context));
                    } else {
                        GoogleHelper.getInstance().signIn(getSelfActivity(), (context));
                    }

                } else if (toggle.getId() == fbToggle.getId()) {
                    fbLoginHelper = new FacebookLoginCallback(this);
                    // A new callback is registered on every attempt, so the callback manager that
                    // onActivityResult forwards to belongs to the latest attempt.
                    LoginManager.getInstance().registerCallback(fbLoginHelper.getCallbackManager(), fbLoginHelper);
                    AppDataContainer.getInstance().setSocialLoginSource("kyc");

                    VersionUpdateHelper.getInstance().showProgress(context, "Connecting to Facebook..");

                    FacebookLoginHelper.getInstance().loginWithFacebook(getSelfActivity(), "kyc");
                }
            } else {
                if (toggle.getId() == googleToggle.getId()) {
                    AppDataContainer.getInstance().setSocialDisconnectDialog(new SocialDisconnectDialog(context, "Google"));
                } else if (toggle.getId() == fbToggle.getId()) {
                    AppDataContainer.getInstance().setSocialDisconnectDialog(new SocialDisconnectDialog(context, "Facebook"));
                }
            }
        }
    }


    /**
     * Selfie mode shows the selfie layout, otherwise the identity verify layout; routeKycStatus
     * then applies the status-specific state on top.
     */
    public void showPanDefault() {
        try {
            if (AppDataContainer.getInstance().getSelfieKycConfig() != null) {
                if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getSelfieKycConfig().getSelfieKyc())) {
                    showSelfieLayout();

                } else {
                    showIdentityVerify();
                }
            } else {
                showIdentityVerify();
            }
            routeKycStatus();
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }

    }

    /**
     * Status "3133" signs out of the provider named by the stored social login type and shows the
     * game-security dialog; any other code refreshes the verification status through the presenter
     * and shows the message as a toast.
     */
    public void handleApiError(String statusCode, String message) {
        try {
            if (statusCode.equalsIgnoreCase("3133")) {
                if ("facebook".equalsIgnoreCase(AppDataContainer.getInstance().getSocialLoginType())) {
                    FacebookLoginHelper.getInstance().logout();
                } else if ("google".equalsIgnoreCase(AppDataContainer.getInstance().getSocialLoginType())) {
                    GoogleHelper.getInstance().signOut();
                }
                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.pf_game_sequrity), message, context.getResources().getString(R.string.ok_txt)));
            } else {
                KycPresenter.getInstance().showEmailStatus(PreferenceHelper.getInstance().getToken());

                AppHelper.getInstance().showToast("" + message);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Shows the PAN details form with its delete icon, hides the upload label, progress layout and
     * error, and stops the loading animation.
     */
    public void showPanDetailsForm() {
        try {
            uploadText.setVisibility(View.INVISIBLE);
            panDetailsClose.setVisibility(View.VISIBLE);
            panDetailsClose.setImageResource(R.drawable.pf_kyc_req_del);
            panDetailsRow.setVisibility(View.VISIBLE);
            panInfoLayout.setVisibility(View.VISIBLE);
            kycProgressLayout.setVisibility(View.GONE);
            removeText.setVisibility(View.GONE);
            loadingAnimation.cancelAnimation();
            identityError.setVisibility(View.GONE);
            uploadContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Fills the profile header from the user model: badge or stars, name and, for a submitted and
     * approved PAN, the formatted DOB. The password button reads change or set depending on
     * whether a password exists.
     */
    public void loadUserDetails() {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            if (userModel != null) {
                setUserInfo(AppDataContainer.getInstance().getUserModel());
                // Only a PAN that is both submitted and approved shows the DOB; every other case
                // hides it.
                if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanSubmitted()) && "true".equalsIgnoreCase(userModel.getPanApproved())) {
                    displayName(userModel);
                    if (userModel.getDob() == null || "".equalsIgnoreCase(userModel.getDob())) {
                        panDob.setVisibility(View.GONE);
                    } else {
                        // formatDate's output is split around its last four characters: "March 05
                        // 1990" gives year "1990" and "March 05 " before it, so the text becomes
                        // "(DOB: March 05 , 1990)". A DOB that fails to parse makes formatDate
                        // return null, which throws here and is logged.
                        String panDobStr = formatDate(userModel.getDob());
                        String year = String.valueOf(panDobStr.substring(panDobStr.length() - 4));
                        String dayMonth = String.valueOf(panDobStr.substring(0, panDobStr.length() - year.length())) + ", " + year;
                        panDob.setText("(DOB: " + dayMonth + ")");
                    }
                } else {
                    displayName(userModel);

                    panDob.setVisibility(View.GONE);
                }
            }
            // Reads the user model again for the password label; with no user model the exception
            // is logged and the button keeps its layout text.
            if (context != null && !AppDataContainer.getInstance().getUserModel().isPasswordNotSet()) {
                changePwdButton.setText("" + context.getResources().getString(R.string.pf_change_password_tv));
            } else {
                changePwdButton.setText("" + context.getResources().getString(R.string.pf_setPwd));
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Rejected PAN outside selfie mode. showPanPending resets the row first and the identity
     * layout replaces the selfie layout. A submitted, unapproved PAN with complete details then
     * shows the prefilled form with the error hidden, while incomplete details only write the KYC
     * message to the error. An unsubmitted PAN gets the re-verify label and the message as a
     * visible error.
     */
    public void showPanRejectDetails() {
        try {


            AppHelper.getInstance().logDebug(logTag, "displayPancardreject() kyc2:" + AppDataContainer.getInstance().getUserModel().getPanSubmitted() + ",PanApproved:" + AppDataContainer.getInstance().getUserModel().getPanApproved() + ",PanNumber:" + AppDataContainer.getInstance().getUserModel().getPanNumber() + ",PanName:" + AppDataContainer.getInstance().getUserModel().getPanName() + ",Dob:" + AppDataContainer.getInstance().getUserModel().getDob() + ",channelType:" + channelType);
            showPanPending();

            selfieUploadLayout.setVisibility(View.GONE);
            identityLayout.setVisibility(View.VISIBLE);

            if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanSubmitted()) && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanApproved())) {


                if (((AppDataContainer.getInstance().getUserModel().getPanNumber() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanNumber())) && (AppDataContainer.getInstance().getUserModel().getPanName() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanName())) && (AppDataContainer.getInstance().getUserModel().getDob() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getDob())))) {
                    showPanDetailsForm();

                    panValue.setText((AppDataContainer.getInstance().getUserModel().getPanNumber()));

                    panNameEdit.setText((AppDataContainer.getInstance().getUserModel().getPanName()));

                    panDobValue.setText((AppDataContainer.getInstance().getUserModel().getDob()));
                    identityNote.setVisibility(View.GONE);
                    uploadText.setVisibility(View.GONE);
                    identityError.setVisibility(View.GONE);
                    uploadText.setVisibility(View.GONE);

                } else {
                    String message = AppDataContainer.getInstance().getUserModel().getKycMessage();
                    if (message != null) {
                        try {
                            if (AppHelper.getInstance().isAmbassador() && AppDataContainer.getInstance().getPlatformVersionDetails() != null) {
                                Gson gson = new Gson();
                                String reflink = AppDataContainer.getInstance().getPlatformVersionDetails();
                                PlatformVersionDetailsModel model = gson.fromJson(reflink, PlatformVersionDetailsModel.class);
                                if (message.contains("support@acme.example")) {
                                    message = message.replace("support@acme.example", model.getWriteUsEmailId());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    identityError.setText("" + message);
                }
            } else {


                if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                    uploadText.setText("" + getResources().getString(R.string.pf_reverify));
                    identityLabel.setText(getResources().getText(R.string.pf_identity));
                } else {
                    identityLabel.setText(getResources().getText(R.string.pf_identity));
                    uploadText.setText(getResources().getString(R.string.pf_reverify));
                }
                String message = AppDataContainer.getInstance().getUserModel().getKycMessage();
                if (message != null) {
                    try {
                        if (AppHelper.getInstance().isAmbassador() && AppDataContainer.getInstance().getPlatformVersionDetails() != null) {
                            Gson gson = new Gson();
                            String reflink = AppDataContainer.getInstance().getPlatformVersionDetails();
                            PlatformVersionDetailsModel model = gson.fromJson(reflink, PlatformVersionDetailsModel.class);
                            if (message.contains("support@acme.example")) {
                                message = message.replace("support@acme.example", model.getWriteUsEmailId());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                identityError.setText("" + message);
                identityError.setVisibility(View.VISIBLE);
                uploadText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }

    /**
     * Shows an "Uploading..." progress dialog and passes the stored profile upload data and the
     * token to the presenter's onStateSelected.
     */
    public void showUploading(String message) {
        try {
            VersionUpdateHelper.getInstance().showProgress(context, "Uploading...");
            kycPresenter.onStateSelected(AppDataContainer.getInstance().getProfileUploadData(), PreferenceHelper.getInstance().getToken());


        } catch (Exception e) {

            AppHelper.getInstance().logException(context, e);
        }

    }

    /**
     * Swaps the identity layout for the selfie layout without touching indicators or texts.
     */
    public void showSelfieLayout() {
        try {
            selfieUploadLayout.setVisibility(View.VISIBLE);
            identityLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Aadhaar verify tap. Restricted apps get a not-available dialog and stop. Regular subscribers
     * who may not upload, or who are on another channel, get the premium prompt worded by e-mail
     * state. Other channels then need a verified e-mail and a mobile flag of "true", GAPS/GFPS
     * only the mobile. When the check passes a "kyc start" event is sent and either the HyperKYC
     * bottom sheet or KycVerificationActivity opens; otherwise a dialog names what to verify.
     */
    public void onUploadDocumentClick() {
        try {
            // Clears stale errors before any branch, so even a blocked tap leaves the error texts
            // reset.
            hideErrorTexts();


            if (AppHelper.getInstance().isRestrictedApp()) {

                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.pf_access_restricted), "This feature is not available in this app.", context.getResources().getString(R.string.pf_pl_okay)));
                return;
            }
            verifyProgressText.setVisibility(View.GONE);
            verifyProgressText.setText("");
            // The doc type is stored as "aadhar" before the gates, so it is set even when a dialog
            // stops the flow.
            AppDataContainer.getInstance().setKycDocType("aadhar");
            // A regular subscription blocks when uploads are not allowed for it or when the
            // channel is not GAPS/GFPS; users without a regular subscription skip this gate.
            if (VersionUpdateHelper.getInstance().isRegularSubscription() && (!AppHelper.getInstance().isKycUploadAllowed(context) || (!"GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel) && !"GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel)))) {
                if (CommonMethods.isEmailVerificationPending()) {
                    AppDataContainer.getInstance().setPremiumAccessSource("MyAccount_KYC");

                    AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.pf_pl_regular_kyc_header_tv), context.getResources().getString(R.string.pf_kyc_email_error), context.getResources().getString(R.string.lobby_footer_addcash_tv)));
                } else {
                    AppDataContainer.getInstance().setPremiumAccessSource("MyAccount_KYC");

                    AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.pf_pl_regular_kyc_header_tv), context.getResources().getString(R.string.pf_kyc_proof_regular), context.getResources().getString(R.string.lobby_footer_addcash_tv)));
                }
            } else if (!"GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel) && !"GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel)) {
                // Other channels need both: no pending e-mail verification and a mobile flag of
                // exactly "true".
                if (!CommonMethods.isEmailVerificationPending() && AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("true")) {
                    CommunicationHandler.getInstance().sendTrackingEvent("kyc", "start");
                    if (AppDataContainer.getInstance().getUserModel().isHyperKycEnabled()) {
                        showKycVerificationSheet("");
                    } else {
                        Intent intent1 = new Intent(context, KycVerificationActivity.class);
                        // CLEAR_TOP and SINGLE_TOP reuse an existing KycVerificationActivity
                        // instead of stacking a second copy.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent1);
                    }

                } else {
                    // The replacement depends on what is pending: both give " mobile & email" with
                    // its leading space, mobile alone "mobile", e-mail alone "email".
                    String str = "Please verify <STRING_Verify> to become KYC Verified Customer.";
                    if (CommonMethods.isEmailVerificationPending() && AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("false")) {
                        str = str.replace("<STRING_Verify>", " mobile & email");
                    } else if (AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("false")) {
                        str = str.replace("<STRING_Verify>", "mobile");
                    } else if (CommonMethods.isEmailVerificationPending()) {
                        str = str.replace("<STRING_Verify>", "email");

                    }
                    AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.pf_kyc_alert_heading), str, context.getResources().getString(R.string.ok_txt)));
                }
            } else if (AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("true")) {
                CommunicationHandler.getInstance().sendTrackingEvent("kyc", "start");
                if (AppDataContainer.getInstance().getUserModel().isHyperKycEnabled()) {
                    showKycVerificationSheet("");
                } else {

                    Intent intent1 = new Intent(context, KycVerificationActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent1);
                }

            } else {
                // GAPS/GFPS need only the mobile, so only that word is substituted.
                String str = "Please verify your <STRING_Verify> to upload KYC documents.";
                if (AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("false")) {
                    str = str.replace("<STRING_Verify>", "mobile");
                }
                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.pf_kyc_alert_heading), str, context.getResources().getString(R.string.ok_txt)));
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Status-to-layout table used by showPanDefault. GAPS/GFPS map "processing", "approved",
     * "rejected" and "unverified" to their views and "cancelled" or any other value to
     * showPanInitial. Other channels map null or empty to showPanInitial and leave values such as
     * "blocked" with no further change. A null status on GAPS/GFPS throws at the first comparison
     * and is logged.
     */
    public void routeKycStatus() {
        try {
            if (AppDataContainer.getInstance().getUserModel() != null) {
                UserModel userInfoModel = AppDataContainer.getInstance().getUserModel();

                if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel) || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel)) {
                    if (userInfoModel.getKycStatus().equalsIgnoreCase("processing")) {
                        updatePanStatus();

                    } else if (userInfoModel.getKycStatus().equalsIgnoreCase("approved")) {
                        showKycStatusPanel();
                    } else if (userInfoModel.getKycStatus().equalsIgnoreCase("rejected")) {
                        showPanRejected();
                    } else if (userInfoModel.getKycStatus().equalsIgnoreCase("cancelled")) {
                        showPanInitial();
                    } else if (userInfoModel.getKycStatus().equalsIgnoreCase("unverified")) {
                        handleUnverified();
                    } else {
                        showPanInitial();
                    }

                } else {
                    if (userInfoModel.getKycStatus() == null || userInfoModel.getKycStatus().equals("")) {
                        showPanInitial();
                    } else if (userInfoModel.getKycStatus().equalsIgnoreCase("processing")) {
                        updatePanStatus();
                    } else if (userInfoModel.getKycStatus().equalsIgnoreCase("approved")) {
                        showKycStatusPanel();
                    } else if (userInfoModel.getKycStatus().equalsIgnoreCase("rejected")) {
                        showPanRejected();
                    } else if (userInfoModel.getKycStatus().equalsIgnoreCase("cancelled")) {
                        showPanInitial();
                    } else if (userInfoModel.getKycStatus().equalsIgnoreCase("unverified")) {
                        handleUnverified();
                    }
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }

    }


    /**
     * Stores the code as the OTP target, shows loading and passes it with the header text to the
     * presenter's onEmailVerified; verifyEmailOtp performs the same steps.
     */
    public void verifyOtp(String otp, String headerText) {
        try {
            AppHelper.getInstance().logDebug("verifyOtp", "" + otp);
            VersionUpdateHelper.getInstance().showProgress(context, "Loading...");
            AppDataContainer.getInstance().setOtpTarget(otp);
            kycPresenter.onEmailVerified(otp, headerText, "");
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }

    }

    /**
     * Like handleApiError for "3133", provider sign-out plus the security dialog with its title
     * passed through fromHtml, but any other code only shows a plain message dialog and does not
     * refresh the status.
     */
    public void showErrorDialog(String apiStatuscode, String message) {
        try {
            if (apiStatuscode.equalsIgnoreCase("3133")) {
                if ("facebook".equalsIgnoreCase(AppDataContainer.getInstance().getSocialLoginType())) {
                    FacebookLoginHelper.getInstance().logout();
                } else if ("google".equalsIgnoreCase(AppDataContainer.getInstance().getSocialLoginType())) {
                    GoogleHelper.getInstance().signOut();
                }
                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, AppHelper.getInstance().fromHtml(context.getResources().getString(R.string.pf_game_sequrity)).toString(), message, context.getResources().getString(R.string.ok_txt)));
            } else {
                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.app_name), message, context.getResources().getString(R.string.pf_dialog_ok)));
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }

    /**
     * Unverified e-mail look: verify label, enabled button, pending tick and a locked field; the
     * address is entered through the dialog rather than typed here.
     */
    public void showEmailVerifyButton() {
        try {
            emailVerifyButton.setText(context.getResources().getString(R.string.pf_verify));
            emailVerifyButton.setEnabled(true);
            emailVerifyTick.setVisibility(View.VISIBLE);
            emailVerifyTick.setImageResource(R.drawable.pf_kyc_pending);
            emailText.setEnabled(false);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }

    /**
     * Stops any progress dialog so a failed request does not leave the spinner on screen; the
     * screen keeps its last state.
     */
    @Override
    public void onConnectionError() {
        try {

            VersionUpdateHelper.getInstance().stopProgressDialog2();
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }


    }

    /**
     * An empty response changes nothing on this screen.
     */
    @Override
    public void onDataEmpty() {

    }


    /**
     * Draws maxStars star views with the first count active: count 3 gives three active and two
     * inactive stars, zero or less gives none active, and more than five fills all five.
     */
    public void showAceStars(int count) {
        try {
            statsLayout.removeAllViews();

            for (int i = 0; i < maxStars; i++) {
                View aceStarsView = getLayoutInflater().inflate(R.layout.pf_ace_star, null);

                ImageView aceStarsIv = aceStarsView.findViewById(R.id.iv_myaccount_star);

                if (i < count) {
                    aceStarsIv.setImageResource(R.drawable.pf_acc_star_active);

                } else {
                    aceStarsIv.setImageResource(R.drawable.ic_star);
                }
                aceStarsIv.setVisibility(View.VISIBLE);
                statsLayout.addView(aceStarsView);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
    }


    /** Verifies the mobile number with the OTP the user entered (OtpDialog2). */
    public void verifyMobileOtp(String mobile, String otp) {
        // Shows loading before handing the number and the code to the presenter's
        // onFieldValidated.
        AppHelper.getInstance().logDebug("verifyMobileOtp", "" + mobile);
        VersionUpdateHelper.getInstance().showProgress(context, "Loading...");
        kycPresenter.onFieldValidated(mobile, otp);
    }

    public void verifyEmailOtp(String otp, String headerText) {
        AppHelper.getInstance().logDebug("verifyOtp", "" + otp);
        VersionUpdateHelper.getInstance().showProgress(context, "Loading...");
        // Same storage step as verifyOtp, so later handling finds this code as the OTP target.
        AppDataContainer.getInstance().setOtpTarget(otp);
        // the e-mail OTP dialog hands on the address and the code typed: the presenter's e-mail verification
        kycPresenter.onEmailVerified(otp, headerText, "");
    }

    /**
     * Message dialog titled with the app name and an OK button.
     */
    public void showOkDialog(String message) {
        try {
            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.app_name), message, context.getResources().getString(R.string.ok_txt)));
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }

    /**
     * Only selfie mode reacts to "unverified", with the selfie prompt; in the plain PAN flow the
     * layout stays as the caller left it.
     */
    public final void handleUnverified() {


        try {
            if (AppDataContainer.getInstance().getSelfieKycConfig() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getSelfieKycConfig().getSelfieKyc())) {
                showSelfiePrompt();


            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }
    }

    /**
     * Selfie prompt: the selfie layout replaces the identity layout and the upload label reads the
     * selfie-click string, which the upload handler recognises to start the selfie path. An
     * approved PAN marks its step filled and shows the masked PAN.
     */
    public final void showSelfiePrompt() {
        try {
            selfieUploadLayout.setVisibility(View.VISIBLE);
            identityLayout.setVisibility(View.GONE);
            identityError.setVisibility(View.GONE);

            uploadContainer.setVisibility(View.VISIBLE);
            uploadText.setText("" + getResources().getString(R.string.pf_selfie_click));

            kycVerifyIndicator.setImageResource(R.drawable.pf_kyc_circle_border);
            if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                identityLabel.setText(("" + getResources().getString(R.string.pf_identity)));
            } else {
                identityLabel.setText(getResources().getText(R.string.pf_identity));
            }

            if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanApproved()) && "approved".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus())) {
                panUploadIndicator.setImageResource(R.drawable.pf_kyc_circle_fill);
                setMaskedPan(panText);
                panText.setVisibility(View.VISIBLE);
                panUploadText.setText(getResources().getString(R.string.pf_upload_pan_card));

            }

            // Both checks here read panStatus, so the selfie step is reset to its click prompt
            // only when the selfie is unapproved and the PAN status itself is "unverified".
            if ("false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getSelfieApproved()) && "unverified".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanStatus())) {
                selfieUploadIndicator.setImageResource(R.drawable.pf_kyc_circle_border);
                selfieUploadText.setText(getResources().getString(R.string.pf_click_selfie));

            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }

    /**
     * Reports the name click to CleverTap and shows a tooltip on the edit icon; OutOfMemoryError
     * is caught along with exceptions, so a failure only prints.
     */
    public final void onEditName() {
        try {

            CleverTapEvents.getInstance().sendMyAccountClickEvent("name_click", "");
            AppHelper.getInstance().showTooltip(context, "Edit feature for your name coming soon!", playerNameEdit);

        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the Facebook toggle between its active and disabled images; does nothing while the
     * view is not bound.
     */
    public void syncFacebookToggle(boolean facebookEnabled) {
        try {
            if (fbToggle != null) {
                if (facebookEnabled) {
                    fbToggle.setImageResource(R.drawable.pf_active_toogle);
                } else {
                    fbToggle.setImageResource(R.drawable.pf_toogle_disable_icon);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Result hub for this screen. The Facebook callback manager sees every result first. When a
     * storage permission request was pending, its marker is cleared and the waiting camera or
     * gallery action of the open upload or profile dialog resumes. Otherwise results are
     * dispatched by request code: crop, camera and gallery codes, location code 154, and code 100,
     * which serves both the camera thumbnail and Google sign-in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (fbLoginHelper != null && fbLoginHelper.getCallbackManager() != null) {
                fbLoginHelper.getCallbackManager().onActivityResult(requestCode, resultCode, data);
            }
            // The stored request type marks a result that follows a storage permission request; it
            // is cleared before resuming so the next result is not taken for one.
            if ("storage".equalsIgnoreCase(AppDataContainer.getInstance().getPermissionRequestType())) {
                // resume the picker action that was waiting for the storage permission
                AppDataContainer.getInstance().setPermissionRequestType("");
                if (AppDataContainer.getInstance().getKycUploadDialog() != null && AppDataContainer.getInstance().getKycUploadDialog().isShowing()) {
                    // pendingAction 1 means camera and 2 gallery; it is reset to 0 after resuming
                    // so a later result does not repeat the action.
                    if (AppDataContainer.getInstance().getKycUploadDialog().pendingAction == 1) {
                        AppDataContainer.getInstance().getKycUploadDialog().resumeCamera();
                        AppDataContainer.getInstance().getKycUploadDialog().pendingAction = 0;
                    } else if (AppDataContainer.getInstance().getKycUploadDialog().pendingAction == 2) {
                        AppDataContainer.getInstance().getKycUploadDialog().resumeGallery();
                        AppDataContainer.getInstance().getKycUploadDialog().pendingAction = 0;
                    }
                } else if (AppDataContainer.getInstance().getProfilePicDialog() != null && AppDataContainer.getInstance().getProfilePicDialog().isShowing()) {
                    // For the profile dialog a pending camera action is only cleared, while a
                    // pending gallery action resumes.
                    if (AppDataContainer.getInstance().getProfilePicDialog().pendingAction == 1) {
                        AppDataContainer.getInstance().getProfilePicDialog().pendingAction = 0;
                    } else if (AppDataContainer.getInstance().getProfilePicDialog().pendingAction == 2) {
                        AppDataContainer.getInstance().getProfilePicDialog().resumeGallery();
                        AppDataContainer.getInstance().getProfilePicDialog().pendingAction = 0;
                    }
                }

            } else {


                // A finished crop stores the processed file as the selected file, then validates
                // it by the picker that started the crop: 2001, 2002, 2012 and 2013 as
                // "PAN_PROOF", appVersionCode and 2005 as "MY_PROFILE". The validation message
                // goes through showUploadMessage; other picker codes store the file without
                // validating.
                if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
                    AppHelper.getInstance().logDebug("ucrop>>>", "kycActivity" + requestCode);
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        AppHelper.getInstance().logDebug("ucrop>>>", "kycActivity" + resultUri);
                        File imageFile = new File(resultUri.getPath());
                        File file = AppHelper.getInstance().processCroppedImage(context, imageFile, resultUri, false);
                        // The cropped file becomes the selected file that uploadPanDocument later
                        // reads.
                        AppDataContainer.getInstance().setSelectedFile(file);
                        int pickedFor = AppHelper.getInstance().getCropRequestCode(); // the picker's request whose image was cropped
                        if (pickedFor == 2001 || pickedFor == 2002 || pickedFor == 2012 || pickedFor == 2013) {
                            showUploadMessage(AppHelper.getInstance().validateImage(context, "PAN_PROOF", file.getAbsolutePath()));
                        } else if (pickedFor == Constants.appVersionCode || pickedFor == 2005) {
                            showUploadMessage(AppHelper.getInstance().validateImage(context, "MY_PROFILE", file.getAbsolutePath()));
                        }
                    }
                } else if (requestCode == 2001 && resultCode == RESULT_OK) {
                    AppHelper.getInstance().logDebug("CAMERA", "KYC_CAMERA_REQUEST");
                    AppHelper.getInstance().handleCameraResult(this, requestCode, data);


                } else if (requestCode == 2002 && resultCode == RESULT_OK) {
                    AppHelper.getInstance().handleCameraResult(this, requestCode, data);
                } else if (requestCode == 2012 && resultCode == RESULT_OK) {
                    AppHelper.getInstance().handleCameraResult(this, requestCode, data);
                } else if (requestCode == 2013 && resultCode == RESULT_OK) {
                    AppHelper.getInstance().handleCameraResult(this, requestCode, data);
                } else if (requestCode == 2005 && resultCode == RESULT_OK) {
                    AppHelper.getInstance().logDebug("CAMERA", "KYC_PROFILE_REQUEST");
                    AppHelper.getInstance().handleCameraResult(this, requestCode, data);
                } else if (requestCode == Constants.appVersionCode && resultCode == RESULT_OK) {
                    AppHelper.getInstance().logDebug("CAMERA", "KYC_PROFILE_GALLERY_REQUEST");
                    AppHelper.getInstance().handleCameraResult(this, requestCode, data);
                } else if (requestCode == 1) {
                    // Code 1 returns at once, so the code 100 checks below are skipped as well.
                    return;
                } else if (requestCode == 154) {
                    // Code 154 acts only when fine location is now granted and the location dialog
                    // is still showing: that dialog is closed and the add-cash-limits SDK screen
                    // opens.
                    boolean permissionEnabled = RunTimePermissionUtils.getInstance().hasPermission("android.permission.ACCESS_FINE_LOCATION", context);
                    AppHelper.getInstance().logDebug("sam", "checkfor kyc onActivityResult permissionEnabled" + permissionEnabled);

                    if (permissionEnabled) {
                        if (AppDataContainer.getInstance() != null && AppDataContainer.getInstance().getLocationDialog() != null && AppDataContainer.getInstance().getLocationDialog().isShowing()) {
                            AppDataContainer.getInstance().getLocationDialog().dismiss();
                            HashMap<String, String> sdkRequestData = new HashMap<>();
                            sdkRequestData.put("Location", "openAddCashLimits");
                            CommunicationHandler.getInstance().openSdkScreen(getSelfActivity(), sdkRequestData, "fromKYC");
                        }
                    }
                }
                // Code 100 with network available takes the camera thumbnail, writes it as a JPEG
                // at quality 100 into the app's external files directory, replacing any file of
                // the same name, and stores its path as the profile image URI before handing off
                // to handleCameraResult.
                if (requestCode == 100 && resultCode == RESULT_OK && ConnectionMonitor.isNetworkAvailable(getSelfActivity())) {
                    final Bundle extras = data.getExtras();
                    // The thumbnail comes from the "data" extra; a null data intent throws here
                    // and is logged.
                    Bitmap b = (Bitmap) extras.get("data");
                    File profileImage;
                    // With a user model the file name includes the username; without one a generic
                    // name is used.
                    if (AppDataContainer.getInstance().getUserModel() != null) {
                        String profileImagePath1 = context.getExternalFilesDir(null) + "/" + AppDataContainer.getInstance().getUserModel().getUsername() + context.getResources().getString(R.string.pf_profile_doc_name) + "_profile_pic.jpg";
                        profileImage = new File(profileImagePath1);

                    } else {
                        String profileImagePath1 = context.getExternalFilesDir(null) + "/" + context.getResources().getString(R.string.pf_profile_doc_name) + ".jpg";
                        profileImage = new File(profileImagePath1);

                    }

                    // An existing file is deleted so the new picture is written fresh under the
                    // same name.
                    if (profileImage.exists()) {
                        profileImage.delete();
                    }
                    FileOutputStream fout;
                    try {
                        fout = new FileOutputStream(profileImage);
                        b.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                        fout.flush();
                        fout.close();
                        // Set only after the stream is flushed and closed; a write failure prints
                        // and skips this, but handleCameraResult below still runs.
                        AppDataContainer.getInstance().setProfileImageUri(Uri.parse(profileImage.getPath()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppHelper.getInstance().handleCameraResult(this, requestCode, null);
                    AppHelper.getInstance().logInfo("Image saved" + profileImage.getAbsolutePath());

                }
                // Code 100 also reaches the Google helper, whatever the result code and network
                // state.
                if (requestCode == 100) {
                    GoogleHelper.getInstance().onActivityResult(requestCode, data);
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }

    }

    /**
     * Set-up order matters: Facebook SDK, then super.onCreate, the back callback, top activity,
     * orientation, layout and registrations. With no user model but a profile loader it stops
     * there. Otherwise it reads the intent and channel, binds every view, applies the play config,
     * installs input filters and click handlers, sends page analytics, asks the presenter for
     * status and the state list, and registers the intent-sender launcher.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            // Initialised before super.onCreate and before any login view exists; a failure only
            // prints and set-up continues.
            FacebookInitializer.INSTANCE.initFacebookSdk(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        registerBackCallback();
        AppHelper.getInstance().logDebug(logTag, "onCreate()");
        // Marked as top activity before the layout exists; onResume sets it again and onDestroy
        // clears it.
        AppDataContainer.getInstance().setTopActivity(this);
        AppHelper.getInstance().applyScreenSettings(getSelfActivity());

        // The isTablet string resource decides orientation: "tablet" locks to sensor landscape,
        // anything else to sensor portrait; onResume repeats the same rule.
        String activityType = getResources().getString(R.string.isTablet);
        if (activityType.equalsIgnoreCase("tablet")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        setContentView(R.layout.activity_kyc_base);
        // context is assigned only after setContentView, so the static getters return null before
        // this point.
        context = getSelfActivity();
        // onDestroy clears the activity, context and listener references registered here.
        AppDataContainer.getInstance().setKycActivity(this);
        AppDataContainer.getInstance().setKycContext(getSelfActivity());
        AppDataContainer.getInstance().setConnectionListener(this);


        fromType = getIntent().getStringExtra("fromType");

        // The early return needs both a null user model and a profile loader; returning skips
        // every findViewById, so the view fields stay null for this instance.
        if (AppDataContainer.getInstance().getUserModel() == null && AppDataContainer.getInstance().getProfileLoader() != null) {
            // profile not loaded yet: fetch it and stop here
            AppDataContainer.getInstance().getProfileLoader().fetchProfile(this);
            return;
        }

        CommunicationHandler.getInstance().logApiCall("Edit_Profile_Page");
        CommunicationHandler.getInstance().sendTrackingEvent("kyc", "stop");

        CommunicationHandler.getInstance().reportScreenEvent("on create profile false");
        this.kycPresenter = KycPresenter.getInstance();

        // OTP and mobile-verify dialogs left from an earlier screen are dismissed and cleared in
        // the container, so the isShowing checks elsewhere do not route messages to them.
        if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
            AppDataContainer.getInstance().getOtpDialog().dismiss();
            AppDataContainer.getInstance().setOtpDialog(null);


        }
        if (AppDataContainer.getInstance().getMobileVerifyDialog() != null && AppDataContainer.getInstance().getMobileVerifyDialog().isShowing()) {
            AppDataContainer.getInstance().getMobileVerifyDialog().dismiss();
            AppDataContainer.getInstance().setMobileVerifyDialog(null);


        }

        if (AppDataContainer.getInstance().getProfileLoader() != null) {
            AppDataContainer.getInstance().getProfileLoader().dismissLoader();

        }
        fromType = getIntent().getStringExtra("fromType");
        // channelType is fixed for the life of this instance; the show methods compare it, while
        // several click handlers read the channel info directly.
        channelType = AppDataContainer.getInstance().getChannelInfo().channel;


        emailText = findViewById(R.id.et_email);
        emailText.setSelected(true);
        mobileText = findViewById(R.id.et_mob);
        mobileVerifyButton = findViewById(R.id.bt_mobile_verify);
        emailVerifyButton = findViewById(R.id.bt_email_verify);
        mobileError = findViewById(R.id.tv_mobile_error);
        emailError = findViewById(R.id.tv_email_error);

        headerTitle = findViewById(R.id.a23_header_title_tv);

        headerTitle.setText(context.getResources().getString(R.string.pf_edit_profile_tv));

        uploadText = findViewById(R.id.tv_upload);

        identityLabel = findViewById(R.id.tv_identity);

        identityRow = findViewById(R.id.acc_identity_row);

        emailView = findViewById(R.id.email_view);
        // GAPS/GFPS start with the identity row hidden; the Aadhaar methods show it once the PAN
        // is approved.
        if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
            uploadText.setText("" + getResources().getString(R.string.pf_verify));
            identityLabel.setText("" + getResources().getString(R.string.pf_identity));
            identityRow.setVisibility(View.GONE);
        }


        uploadSubmitButton = findViewById(R.id.bt_upload_submit);

        panValue = findViewById(R.id.tv_pan_value);
        panNameEdit = findViewById(R.id.tv_pan_name_value);
        playerDetailsError = findViewById((R.id.pf_player_details_error_tv));
        panDobValue = findViewById(R.id.tv_pan_DOB_value);


        removeText = findViewById(R.id.removeTv);

        dobHeading = findViewById(R.id.dob_heading_tv);
        userNameHeading = findViewById(R.id.uName_heading_tv);
        kycHeading = findViewById(R.id.kyc_heading_tv);

        mobileVerifyTick = findViewById(R.id.iv_mob_verify_tick);
        emailVerifyTick = findViewById(R.id.iv_email_verify_tick);
        // Starts as pending; showPanVerified and showPanVerifiedStatus switch it to verified, and
        // showKycStatusPanel can set it back.
        kycHeading.setText(context.getResources().getString(R.string.pf_kyc_pending));
        paymentArrow = findViewById(R.id.btn_payment);
        preferenceArrow = findViewById(R.id.btn_preference);
        cashLimitArrow = findViewById(R.id.btn_cashlimit);
        changePwdButton = findViewById(R.id.bt_change_pwd);
        identityError = findViewById(R.id.tv_identity_error);
        panDob = findViewById(R.id.tv_pan_Dob);
        playerName = findViewById(R.id.tv_player_name);
        userNameValue = findViewById(R.id.uName_value_tv);
        dobValue = findViewById(R.id.dob_vlaue_tv);
        playerPic = findViewById(R.id.player_pic_iv);
        kycProgressLayout = findViewById(R.id.ll_kyc_progress);
        managePaymentRow = findViewById(R.id.manage_payment_tr);
        preferenceRow = findViewById(R.id.preference_tr);
        addCashLimitRow = findViewById(R.id.addcash_limit_tr);
        changePwdRow = findViewById(R.id.change_pwd_tr);
        changePasswordView = findViewById(R.id.change_password_view);
        preferenceView = findViewById(R.id.preference_view);
        userActionContent = findViewById(R.id.user_action_content_rl);

        panDetailsClose = findViewById(R.id.iv_pan_details_close);
        panDetailsRow = findViewById(R.id.pandetails_row);

        profileEdit = findViewById(R.id.profile_edit_iv);
        statsLayout = findViewById(R.id.ll_stats);
        aceLevelInfo = findViewById(R.id.tv_aceleve_info);
        pendingStatusLayout = findViewById(R.id.rl_pending_Status);
        socialHeader = findViewById(R.id.tv_Social_header);
        identityNote = findViewById(R.id.tv_identity_note);
        stateHeading = findViewById(R.id.tv_state_heading);
        fbToggle = findViewById(R.id.iv_fb_toogle_icon);
        fbToggle.setContentDescription("fb_toogle_icon");
        googleToggle = findViewById(R.id.iv_google_toogle_icon);
        googleToggle.setContentDescription("google_toogle_icon");

        fbIcon = findViewById(R.id.iv_fb_icon);
        editStateButton = findViewById(R.id.bt_edit_state);
        stateValue = findViewById(R.id.tv_state_value);
        accountScroll = findViewById(R.id.scroll_account_holder);
        comparePanText = findViewById(R.id.tv_comparepanverification);
        panNumHeading = findViewById(R.id.tv_panNumheading);
        panNameText = findViewById(R.id.tv_pan_name);
        panDobText = findViewById(R.id.tv_pan_DOB);
        verificationText = findViewById(R.id.verification_txt);
        identityVerifyTick = findViewById(R.id.iv_identity_verify_tick);
        panInfoLayout = findViewById(R.id.rl_pan_info);
        panDataLayout = findViewById(R.id.rl_pandata);
        loadingAnimation = findViewById(R.id.iv_loading_progress);
        googleIcon = findViewById(R.id.iv_google_icon);
        panProgressLayout = findViewById(R.id.rl_pan_progress);
        dummyImage = findViewById(R.id.iv_dummy);
        tdsView = findViewById(R.id.tv_tds_view);
        // The TDS download link stays hidden until showPanVerified reveals it.
        tdsView.setVisibility(View.GONE);


        identityLayout = findViewById(R.id.rl_identity_content);
        selfieUploadLayout = findViewById(R.id.rl_selfieupload_content);
        panUploadIndicator = findViewById(R.id.pf_upload_indcator);
        panUploadText = findViewById(R.id.pf_tv_upload_txt);

        selfieUploadIndicator = findViewById(R.id.pf_selfie_upload_indcator);
        selfieUploadText = findViewById(R.id.pf_selfie_upload_txt);
        kycVerifyIndicator = findViewById(R.id.pf_kyc_verify_indcator);
        kycVerifyText = findViewById(R.id.pf_kyc_verify_txt);
        pendingContainer = findViewById(R.id.rl_pending_container);
        uploadContainer = findViewById(R.id.rl_upload_container);
        onfidoPendingText = findViewById(R.id.pf_onfido_pending_txt);
        panText = findViewById(R.id.pf_tv_pan_txt);


        try {
            // The colour resource is read as a string and parsed; a parse failure only prints and
            // the three arrows keep their original colour.
            String color_code = context.getResources().getString(R.color.edit_profile_arrow_color);
            paymentArrow.setColorFilter(Color.parseColor(color_code), PorterDuff.Mode.MULTIPLY);
            preferenceArrow.setColorFilter(Color.parseColor(color_code), PorterDuff.Mode.MULTIPLY);
            cashLimitArrow.setColorFilter(Color.parseColor(color_code), PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Neutral starting state: every error and note empty and hidden, state "NA", and the
        // details, progress and remove controls hidden, so the status calls that follow only
        // reveal what applies.
        identityNote.setText("");
        mobileError.setText("");
        emailError.setText("");
        identityError.setText("");
        stateValue.setText("NA");
        pendingStatusLayout.setVisibility(View.GONE);
        mobileError.setVisibility(View.GONE);
        emailError.setVisibility(View.GONE);
        identityError.setVisibility(View.GONE);
        panDetailsClose.setVisibility(View.GONE);
        removeText.setVisibility(View.GONE);
        kycProgressLayout.setVisibility(View.GONE);
        panDetailsRow.setVisibility(View.GONE);
        panProgressLayout.setVisibility(View.GONE);
        // GAPS/GFPS hide the KYC heading; other channels show it.
        if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
            kycHeading.setVisibility(View.GONE);
        } else {
            kycHeading.setVisibility(View.VISIBLE);
        }
        aadharHolder = findViewById(R.id.ll_aadhar_holder);
        uploadAadhaarButton = findViewById(R.id.bt_upload_aadhar);
        tvAadharHeading = findViewById(R.id.tv_aadhar_heading);
        aadharVerifyTick = findViewById(R.id.iv_aadhar_verify_tick);
        docErrorRow = findViewById(R.id.tr_doc_error_row);
        verifyProgressText = findViewById(R.id.tv_verify_progrss);
        aadharError = findViewById(R.id.tv_aadhar_error);
        aadharError.setText("");
        verifyProgressText.setText("");
        uploadAadhaarButton.setText(getResources().getString(R.string.pf_acl_bank_aadhar_verify));

        // The Aadhaar error row and texts start hidden; refreshUploadLayout below decides the
        // channel's layout.
        docErrorRow.setVisibility(View.GONE);
        aadharError.setVisibility(View.GONE);
        verifyProgressText.setVisibility(View.GONE);

        // Applied only when a play config exists; otherwise the layout defaults stay. The mobile
        // edit button is hidden only when mobile editing is disabled and the payment SDK is ready.
        // Each optional row follows its own flag, and the social table shows when either
        // provider's linking is enabled.
        try {
            if (AppDataContainer.getInstance().getPlayAppConfig() != null) {
                PlayAppConfig config = AppDataContainer.getInstance().getPlayAppConfig();
                if (config.isEditMobileNumberEnabled()) {
                    mobileVerifyButton.setVisibility(View.VISIBLE);
                } else {
                    if (CommunicationHandler.getInstance().isPaymentSdkReady()) {
                        mobileVerifyButton.setVisibility(View.INVISIBLE);
                    } else {
                        mobileVerifyButton.setVisibility(View.VISIBLE);
                    }
                }
                if (config.isEditStateEnabled()) {
                    editStateButton.setVisibility(View.VISIBLE);
                } else {
                    editStateButton.setVisibility(View.INVISIBLE);
                }
                if (config.isSetPasswordEnabled()) {
                    changePwdRow.setVisibility(View.VISIBLE);
                    changePasswordView.setVisibility(View.VISIBLE);
                } else {
                    changePwdRow.setVisibility(View.GONE);
                    changePasswordView.setVisibility(View.GONE);
                }
                if (config.isAddCashLimits()) {
                    addCashLimitRow.setVisibility(View.VISIBLE);
                } else {
                    addCashLimitRow.setVisibility(View.GONE);
                }
                if (config.isUserPreferencesEnabled()) {
                    preferenceRow.setVisibility(View.VISIBLE);
                    preferenceView.setVisibility(View.VISIBLE);
                } else {
                    preferenceRow.setVisibility(View.GONE);
                    preferenceView.setVisibility(View.GONE);
                }
                LinearLayout fbLayout = findViewById(R.id.ll_fb_holder);
                if (config.isFacebookLinkingEnabled()) {
                    fbLayout.setVisibility(View.VISIBLE);

                } else {
                    fbLayout.setVisibility(View.GONE);
                }
                LinearLayout googlelayout = findViewById(R.id.ll_google_holder);
                if (config.isGoogleLinkingEnabled()) {
                    googlelayout.setVisibility(View.VISIBLE);

                } else {
                    googlelayout.setVisibility(View.GONE);
                }
                socialTable = findViewById(R.id.tl_social_holder);
                if (config.isGoogleLinkingEnabled() || config.isFacebookLinkingEnabled()) {
                    socialTable.setVisibility(View.VISIBLE);
                } else {
                    socialTable.setVisibility(View.GONE);
                }
                // Any enabled action shows the action block; with none enabled, the payment
                // gateway checked here hides it while keeping its space, and any other gateway
                // still shows it.
                if (config.isSetPasswordEnabled() || config.isUserPreferencesEnabled() || config.isAddCashLimits()) {
                    userActionContent.setVisibility(View.VISIBLE);
                } else if ("razorPay".equalsIgnoreCase(AppDataContainer.getInstance().getPaymentGateway())) {
                    userActionContent.setVisibility(View.INVISIBLE);
                } else {
                    userActionContent.setVisibility(View.VISIBLE);
                }
            }
            // statsLayout is made visible even without a play config.
            statsLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the Aadhaar views are bound, since it touches them.
        refreshUploadLayout();


        playerNameEdit = findViewById(R.id.playername_edit_iv);
        // The name edit icon is always visible; both it and the name open the same tooltip.
        playerNameEdit.setVisibility(View.VISIBLE);


        // Touching the DOB field opens a date picker. The current "dd-MM-yyyy" text seeds it:
        // "15-08-1995" gives day 15, month 7 (zero-based) and year 1995, and text with fewer than
        // three parts passes zeros. Returning false lets the touch continue to the view's normal
        // handling.
        panDobValue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                try {


                    // Hides the keyboard and clears focus from the name field so it does not stay
                    // open under the picker.
                    AppHelper.getInstance().hideKeyboard(getActivityContext(KycActivity.this), panNameEdit);
                    panNameEdit.clearFocus();
                    int mYear = 0, mMonth = 0, mDay = 0;
                    Calendar.getInstance();
                    String panDobStr = panDobValue.getText().toString();
                    // A part that is not a number throws in parseInt and only prints, so no picker
                    // opens for that touch.
                    String[] dobArray = panDobStr.split("-");
                    if (dobArray != null && dobArray.length > 2) {
                        mDay = Integer.parseInt(dobArray[0]);
                        mMonth = Integer.parseInt(dobArray[1]) - 1;
                        mYear = Integer.parseInt(dobArray[2]);
                    }
                    AppHelper.getInstance().showDatePicker(getActivityContext(KycActivity.this), mYear, mMonth, mDay, panDobValue, "PAN");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        FontManager.getInstance().applyFont(context, headerTitle, 2);
        FontManager.getInstance().applyFont(context, playerName, 3);
        FontManager.getInstance().applyFont(context, userNameValue, 2);
        FontManager.getInstance().applyFont(context, dobValue, 2);
        FontManager.getInstance().applyFont(context, dobHeading, 2);
        FontManager.getInstance().applyFont(context, userNameHeading, 2);
        FontManager.getInstance().applyFont(context, aceLevelInfo, 1);
        FontManager.getInstance().applyFont(context, kycHeading, 3);
        FontManager.getInstance().applyFont(context, mobileText, 2);
        FontManager.getInstance().applyFont(context, emailText, 2);
        FontManager.getInstance().applyFont(context, mobileVerifyButton, 2);
        FontManager.getInstance().applyFont(context, changePwdButton, 3);
        FontManager.getInstance().applyFont(context, uploadText, 3);
        FontManager.getInstance().applyFont(context, identityLabel, 2);
        FontManager.getInstance().applyFont(context, socialHeader, 3);
        FontManager.getInstance().applyFont(context, stateValue, 1);
        FontManager.getInstance().applyFont(context, comparePanText, 2);
        FontManager.getInstance().applyFont(context, panNumHeading, 3);
        FontManager.getInstance().applyFont(context, panNameText, 3);
        FontManager.getInstance().applyFont(context, panDobText, 3);
        FontManager.getInstance().applyFont(context, panValue, 3);
        FontManager.getInstance().applyFont(context, panNameEdit, 3);
        FontManager.getInstance().applyFont(context, panDobValue, 3);
        FontManager.getInstance().applyFont(context, panUploadText, 2);
        FontManager.getInstance().applyFont(context, selfieUploadText, 2);
        FontManager.getInstance().applyFont(context, kycVerifyText, 2);
        FontManager.getInstance().applyFont(context, onfidoPendingText, 2);
        FontManager.getInstance().applyFont(context, uploadAadhaarButton, 3);
        FontManager.getInstance().applyFont(context, tvAadharHeading, 2);

        // setFilters below replaces the whole filter array on panNameEdit, so any filter installed
        // by this helper gives way to the three set there.
        InputFieldHelper.getInstance().setupEditText(panNameEdit, 20);
        // Accepts an inserted chunk only when every character is a letter or a space; a chunk with
        // any other character is dropped whole, so pasting "RAM 1" inserts nothing. Deletions
        // still go through because removing text inserts nothing.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) {
                    return source;
                }
                if (source.toString().matches("[a-zA-Z ]+")) {
                    return source;
                }
                return "";
            }
        };

        // Applied in array order: the 75-character cap first, then the letter filter, then
        // upper-casing, so typed "ram" is stored as "RAM".
        InputFilter[] filterArray = new InputFilter[]{
                new InputFilter.LengthFilter(75),
                filter,
                new InputFilter.AllCaps()
        };

        panNameEdit.setFilters(filterArray);

        // Shows "Pan name cannot be empty" while the field is empty, "null" or a single space and
        // hides it otherwise; the submit button applies the same test and returns silently.
        panNameEdit.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String edit = panNameEdit.getText().toString();
                AppHelper.getInstance().logDebug("tag", "edit1..." + edit);
                // "null" and a lone space count as empty alongside the empty string; two spaces do
                // not.
                if (edit == null || "".equalsIgnoreCase(edit) || "null".equalsIgnoreCase(edit) || " ".equalsIgnoreCase(edit)) {
                    AppHelper.getInstance().logDebug("tag", "edit..." + edit);
                    playerDetailsError.setText("Pan name cannot be empty");
                    playerDetailsError.setVisibility(View.VISIBLE);
                } else {
                    playerDetailsError.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        emailText.setSingleLine(true);

        // Starts with the identity layout; selfie mode switches later through the status methods.
        selfieUploadLayout.setVisibility(View.GONE);
        identityLayout.setVisibility(View.VISIBLE);

        // When the payment gateway matches the value checked here, the manage-payments row and its
        // divider are hidden; otherwise both show.
        if ("razorPay".equalsIgnoreCase(AppDataContainer.getInstance().getPaymentGateway())) {
            managePaymentRow.setVisibility(View.GONE);
            findViewById(R.id.manage_payment_view).setVisibility(View.GONE);
        } else {
            managePaymentRow.setVisibility(View.VISIBLE);
            findViewById(R.id.manage_payment_view).setVisibility(View.VISIBLE);

        }
        // On tablets the scroll area is set to 80% of the screen width, so 2000 px gives 1600 px.
        if (context.getResources().getString(R.string.isTablet).equalsIgnoreCase("tablet")) {
            Point point;
            point = AppHelper.getInstance().getScreenSize(context, true);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) accountScroll.getLayoutParams();
            layoutParams.width = (int) (point.x * 0.8f);
            accountScroll.setLayoutParams(layoutParams);
        }


        try {
            if (AppDataContainer.getInstance().getUserModel() != null) {


                // Same password label rule as loadUserDetails: an existing password shows change,
                // otherwise set.
                if (context != null && !AppDataContainer.getInstance().getUserModel().isPasswordNotSet()) {
                    changePwdButton.setText("" + context.getResources().getString(R.string.pf_change_password_tv));
                } else {
                    changePwdButton.setText("" + context.getResources().getString(R.string.pf_setPwd));
                }
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }

        // The visibility events for the main rows are sent only when a profile loader exists.
        if (AppDataContainer.getInstance().getProfileLoader() != null) {


            CommunicationHandler.getInstance().sendViewEvent(findViewById(R.id.rl_mobile_holder));
            CommunicationHandler.getInstance().sendViewEvent(findViewById(R.id.rl_email_holder));
            CommunicationHandler.getInstance().sendViewEvent(findViewById(R.id.rl_identity_content));
            CommunicationHandler.getInstance().sendViewEvent(panDetailsRow);
            CommunicationHandler.getInstance().sendViewEvent(identityLabel);
            CommunicationHandler.getInstance().sendViewEvent(tvAadharHeading);
            CommunicationHandler.getInstance().sendViewEvent(docErrorRow);
        }

        playerName.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                onEditNameClick(KycActivity.this);
            }
        });

        playerNameEdit.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                onEditNameClick(KycActivity.this);
            }
        });

        // Profile picture tap: restricted apps allow the picture dialog only for Facebook-linked
        // users and otherwise show the not-available dialog; unrestricted apps always open it.
        profileEdit.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {

                    CommunicationHandler.getInstance().sendTrackingEvent("kyc blur start", "start");


                    hideErrorTexts();
                    ApxorEventTracker.getInstance().trackMenuClick("kyc_profile");
                    if (AppHelper.getInstance().isRestrictedApp() && (AppDataContainer.getInstance().getUserModel() != null) && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getFacebookLinked())) {

                        AppDataContainer.getInstance().setProfilePicDialog(new ProfilePicDialog(getActivityContext(KycActivity.this), KycActivity.this));
                    } else if (AppHelper.getInstance().isRestrictedApp()) {
                        AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_access_restricted), "This feature is not available in this app.", getActivityContext(KycActivity.this).getResources().getString(R.string.pf_pl_okay)));
                    } else {

                        AppDataContainer.getInstance().setProfilePicDialog(new ProfilePicDialog(getActivityContext(KycActivity.this), KycActivity.this));
                    }
                } catch (Exception e) {
                    AppHelper.getInstance().logException(getActivityContext(KycActivity.this), e);
                }
            }
        });

        // TDS link: restricted apps get the not-available dialog; otherwise the web view type is
        // set to "download TDS" before WebViewActivity starts.
        tdsView.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {


                    hideErrorTexts();
                    if (AppHelper.getInstance().isRestrictedApp()) {
                        AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_access_restricted), "This feature is not available in this app.", getActivityContext(KycActivity.this).getResources().getString(R.string.pf_pl_okay)));
                    } else {
                        Intent i = new Intent(getActivityContext(KycActivity.this), WebViewActivity.class);
                        AppDataContainer.getInstance().setWebViewType("download TDS");
                        getActivityContext(KycActivity.this).startActivity(i);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });


        // The up area reports success and finishes through finishWithSuccess.
        findViewById(R.id.up_layout).setOnClickListener(v -> finishWithSuccess(v));
        // Mobile button. An empty field only sets the error text, without changing its visibility.
        // "NA" or a verify label opens the mobile dialog. Any other label is an edit: spaces are
        // stripped, the verify type becomes "kyc_mobile_verify", the last ten digits are stored as
        // the verify value and the full number goes to the presenter. Example: "+91 1234567890"
        // gives "+911234567890" and stores "1234567890".
        mobileVerifyButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {


                    hideErrorTexts();
                    if (mobileText.getText().length() == 0) {
                        mobileError.setText("Mobile Number cannot be blank");

                    } else {
                        CommunicationHandler.getInstance().sendPlayerEvent("kyc mobile true");
                        // "NA" is the placeholder setupMobileField writes when no number is
                        // stored.
                        if ("NA".equalsIgnoreCase(mobileText.getText().toString())) {
                            AppDataContainer.getInstance().setMobileVerifyDialog(new MobileVerifyDialog(getActivityContext(KycActivity.this), mobileText.getText().toString(), "mobile"));

                        } else if (getActivityContext(KycActivity.this).getResources().getString(R.string.pf_verify).equalsIgnoreCase(mobileVerifyButton.getText().toString())) {

                            AppDataContainer.getInstance().setMobileVerifyDialog(new MobileVerifyDialog(getActivityContext(KycActivity.this), mobileText.getText().toString(), "mobile"));

                        } else {

                            VersionUpdateHelper.getInstance().showProgress(getActivityContext(KycActivity.this), "Verifying...");

                            String mobileNumber = mobileText.getText().toString();
                            mobileNumber = mobileNumber.replaceAll("\\s", "");
                            AppDataContainer.getInstance().setVerifyType("kyc_mobile_verify");

                            // A number shorter than ten characters throws in substring and is
                            // logged.
                            String MobileNum = mobileNumber.substring(mobileNumber.length() - 10);

                            AppDataContainer.getInstance().setVerifyValue(MobileNum);
                            KycPresenter.getInstance().showPhoneError(mobileNumber);
                        }
                    }
                } catch (Exception e) {
                    AppHelper.getInstance().logException(getActivityContext(KycActivity.this), e);
                }
            }
        });

        // The delete icon on the details form records a "kyc_del" event and opens the two-button
        // cancel dialog, stored in the container as the KYC cancel dialog.
        panDetailsClose.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {


                    CleverTapEvents.getInstance().sendPanKycEvent(VersionUpdateHelper.getInstance().getPlayerId(), "kyc_del");
                    AppDataContainer.getInstance().setKycCancelDialog(new TwoButtonDialog2(getActivityContext(KycActivity.this)));

                } catch (Exception e) {

                    AppHelper.getInstance().logException(getActivityContext(KycActivity.this), e);
                }

            }
        });

        // Shows a "Cancelling.." progress dialog and calls the presenter's openStatePicker with
        // this screen's context.
        removeText.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                    VersionUpdateHelper.getInstance().showProgress(getActivityContext(KycActivity.this), "Cancelling..");
                    getKycPresenter(KycActivity.this).openStatePicker(getActivityContext(KycActivity.this));
                } catch (Exception e) {
                    AppHelper.getInstance().logException(getActivityContext(KycActivity.this), e);
                }
            }
        });


        // Users with a password get the change-password dialog; users without one get a loading
        // dialog, the login presenter's showMessage and the set-password request flag.
        changePwdButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {

                    hideErrorTexts();
                    if (getActivityContext(KycActivity.this) != null && !AppDataContainer.getInstance().getUserModel().isPasswordNotSet()) {

                        AppDataContainer.getInstance().setChangePasswordDialog(new ChangePasswordDialog(getActivityContext(KycActivity.this), "kyc"));

                    } else {
                        VersionUpdateHelper.getInstance().showProgress(getActivityContext(KycActivity.this), StringConstants.loadingMessage);
                        LoginPresenterImpl.getInstance().showMessage(getActivityContext(KycActivity.this), "", "");
                        AppDataContainer.getInstance().setSetPasswordRequested(true);

                    }
                } catch (Exception e) {
                    AppHelper.getInstance().logException(getActivityContext(KycActivity.this), e);
                }
            }
        });

        // Manage payments: a config that disables payment options shows the feature-unavailable
        // dialog. Otherwise the SDK is initialised for "kyc"; if it is not ready a translucent
        // dialog for "KYC_MANAGE_PAYMENTS" is shown and the tap ends, and when ready loading is
        // shown and the presenter's onBackPressed runs.
        managePaymentRow.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {

                hideErrorTexts();
                if (AppDataContainer.getInstance().getPlayAppConfig() != null && !AppDataContainer.getInstance().getPlayAppConfig().isManagePaymentsOptions()) {

                    String message = Constants.getFeatureUnavailableMessage();
                    AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_access_restricted), message, getActivityContext(KycActivity.this).getResources().getString(R.string.pf_pl_okay)));

                    return;
                }
                CommunicationHandler.getInstance().initDortarix2((FragmentActivity) getActivityContext(KycActivity.this), "kyc");

                if (!CommunicationHandler.getInstance().isPaymentSdkReady()) {
                    CommunicationHandler.getInstance().showTranslucentDialog(getActivityContext(KycActivity.this), "KYC_MANAGE_PAYMENTS");
                    return;
                }

                VersionUpdateHelper.getInstance().showProgress(getActivityContext(KycActivity.this), StringConstants.loadingMessage);

                getKycPresenter(KycActivity.this).onBackPressed();

            }
        });

        // Preferences are blocked only when a config exists and disables them; with no config
        // PreferencesActivity opens.
        preferenceRow.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {


                if (AppDataContainer.getInstance().getPlayAppConfig() != null && !AppDataContainer.getInstance().getPlayAppConfig().isUserPreferencesEnabled()) {
                    String message = Constants.getFeatureUnavailableMessage();
                    AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_access_restricted), message, getActivityContext(KycActivity.this).getResources().getString(R.string.pf_pl_okay)));
                    return;
                }
                Intent it = new Intent(getActivityContext(KycActivity.this), PreferencesActivity.class);
                startActivity(it);
            }
        });


        // Opens the add-cash-limits SDK screen with the "fromKYC" source, the same request the
        // location result sends.
        addCashLimitRow.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {


                try {

                    hideErrorTexts();
                    HashMap<String, String> sdkRequestData = new HashMap<>();
                    sdkRequestData.put("Location", "openAddCashLimits");
                    CommunicationHandler.getInstance().openSdkScreen(getSelfActivity(), sdkRequestData, "fromKYC");
                } catch (Exception e) {
                    AppHelper.getInstance().logException(getActivityContext(KycActivity.this), e);
                }


            }
        });

        // E-mail button. An empty field with the entry hint opens the e-mail dialog for a new
        // address, and a verify label opens it with the current address. Any other label is an
        // edit: the verify type "kyc_email_verify" and the verify value are stored and the address
        // goes to the presenter's onEmailVerified; handleVerifyResponse later reads that verify
        // type.
        emailVerifyButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {

                    CommunicationHandler.getInstance().sendPlayerEvent("profile email click");

                    hideErrorTexts();
                    // Matches the "Enter Email ID" hint that setupEmailField and setEmailVerified
                    // set for a missing address.
                    if ((emailText.getText().toString()).equals("") && emailText.getHint() != null && "Enter Email ID".equalsIgnoreCase(emailText.getHint().toString())) {

                        AppDataContainer.getInstance().setMobileVerifyDialog(new MobileVerifyDialog(getActivityContext(KycActivity.this), "Enter email id", "email"));
                    } else {
                        if (getActivityContext(KycActivity.this).getResources().getString(R.string.pf_verify).equalsIgnoreCase(emailVerifyButton.getText().toString())) {
                            AppDataContainer.getInstance().setMobileVerifyDialog(new MobileVerifyDialog(getActivityContext(KycActivity.this), emailText.getText().toString(), "email"));

                        } else {

                            AppDataContainer.getInstance().setVerifyType("kyc_email_verify");

                            VersionUpdateHelper.getInstance().showProgress(getActivityContext(KycActivity.this), "Verifying..");
                            AppDataContainer.getInstance().setVerifyValue(emailText.getText().toString());
                            kycPresenter.onEmailVerified(emailText.getText().toString(), "", "");

                        }
                    }
                } catch (Exception e) {

                    AppHelper.getInstance().logException(getActivityContext(KycActivity.this), e);
                }
            }

        });


        fbToggle.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                hideErrorTexts();
                // The requested state is the negation of the stored linked flag, so a tap on a
                // linked provider means disconnect.
                boolean checkStatus = !isFacebookEnabled();
                // Stored before toggling so a later "3133" response signs out of the right
                // provider.
                AppDataContainer.getInstance().setSocialLoginType("facebook");
                toggleSocialLogin(getFbToggle(KycActivity.this), checkStatus);
            }
        });

        googleToggle.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                hideErrorTexts();
                boolean checkStatus = !isGoogleEnabled();
                AppDataContainer.getInstance().setSocialLoginType("google");
                toggleSocialLogin(getGoogleToggle(KycActivity.this), checkStatus);
            }
        });
        // State edit: regular subscribers get the not-available dialog in restricted apps and the
        // premium prompt with the state-change info elsewhere; all others open the state selection
        // dialog.
        editStateButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {

                hideErrorTexts();
                if (VersionUpdateHelper.getInstance().isRegularSubscription()) {

                    if (AppHelper.getInstance().isRestrictedApp()) {
                        AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_access_restricted), "This feature is not available in this app.", getActivityContext(KycActivity.this).getResources().getString(R.string.pf_pl_okay)));
                    } else {
                        AppDataContainer.getInstance().setPremiumAccessSource("MyAccount_StateEdit");
                        AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_pl_premium_access), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_state_change_info), getActivityContext(KycActivity.this).getResources().getString(R.string.lobby_footer_addcash_tv)));
                    }
                } else {
                    AppDataContainer.getInstance().setStateSelectDialog(new StateSelectDialog(getActivityContext(KycActivity.this)));
                }
            }
        });


        // Identity upload tap. The current uploadText label selects the path: the selfie-click and
        // re-click labels start the selfie path, the re-verify label logs "docreverify" first, and
        // any other label opens the HyperKYC SDK or the KYC upload dialog for "PAN_PROOF".
        // Restricted apps, the subscription gate and contact checks (mobile and e-mail on other
        // channels, mobile only on GAPS/GFPS) stop earlier with a dialog. Afterwards a label still
        // reading verify sends a "kycinit" event.
        uploadText.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {

                    if (AppHelper.getInstance().isRestrictedApp()) {
                        AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_access_restricted), "This feature is not available in this app.", getActivityContext(KycActivity.this).getResources().getString(R.string.pf_pl_okay)));
                    } else {
                        new StringBuilder().append("e").append(CommonMethods.isEmailVerificationPending());
                        getIdentityNote(KycActivity.this).setVisibility(View.GONE);
                        // Same premium gate as onUploadDocumentClick; places carries the dialog
                        // text into the "kycinit" event, or null when the e-mail message was
                        // shown.
                        if (VersionUpdateHelper.getInstance().isRegularSubscription() && (!AppHelper.getInstance().isKycUploadAllowed(getActivityContext(KycActivity.this)) || (!"GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel) && !"GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel)))) {
                            String places;


                            if (CommonMethods.isEmailVerificationPending()) {
                                AppDataContainer.getInstance().setPremiumAccessSource("MyAccount_KYC");
                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_pl_regular_kyc_header_tv), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_kyc_email_error), getActivityContext(KycActivity.this).getResources().getString(R.string.lobby_footer_addcash_tv)));
                                places = null;
                            } else {
                                AppDataContainer.getInstance().setPremiumAccessSource("MyAccount_KYC");
                                places = getActivityContext(KycActivity.this).getResources().getString(R.string.pf_kyc_proof_regular);
                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_pl_regular_kyc_header_tv), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_kyc_proof_regular), getActivityContext(KycActivity.this).getResources().getString(R.string.lobby_footer_addcash_tv)));


                            }
                            CleverTapEvents.getInstance().sendSelfieKycEvent(AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName(), VersionUpdateHelper.getInstance().getPlayerId(), places, "kycinit");

                        } else {
                            CommunicationHandler.getInstance().sendPlayerEvent("upload PanCard true");
                            String place;
                            if (!"GAPS".equalsIgnoreCase(channelType) && !"GFPS".equalsIgnoreCase(channelType)) {
                                CommunicationHandler.getInstance().sendTrackingEvent("kyc", "start");
                                if (CommonMethods.isEmailVerificationPending() || !AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("true")) {

                                    if (!"GAPS".equalsIgnoreCase(channelType) && !"GFPS".equalsIgnoreCase(channelType)) {
                                        place = "Please verify <STRING_Verify> to become KYC Verified Customer.";
                                    } else {
                                        place = "Please verify your <STRING_Verify> to upload KYC documents.";
                                    }

                                    // Worked case: e-mail pending and mobile "false" give "Please
                                    // verify  mobile & email to become KYC Verified Customer.",
                                    // the replacement bringing its own leading space.
                                    if (CommonMethods.isEmailVerificationPending() && AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("false")) {
                                        place = place.replace("<STRING_Verify>", " mobile & email");
                                    } else if (AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("false")) {
                                        place = place.replace("<STRING_Verify>", "mobile");
                                    } else if (CommonMethods.isEmailVerificationPending()) {
                                        place = place.replace("<STRING_Verify>", "email");

                                    }
                                    AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_kyc_alert_heading), place, getActivityContext(KycActivity.this).getResources().getString(R.string.ok_txt)));

                                } else {
                                    // Labels other than the two selfie labels take the document
                                    // path.
                                    if (!getResources().getString(R.string.pf_reclick).equalsIgnoreCase(uploadText.getText().toString()) && !getResources().getString(R.string.pf_selfie_click).equalsIgnoreCase(uploadText.getText().toString())) {
                                        if (getResources().getString(R.string.pf_reverify).equalsIgnoreCase(uploadText.getText().toString())) {
                                            CleverTapEvents.getInstance().sendSelfieKycEvent(AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName(), VersionUpdateHelper.getInstance().getPlayerId(), AppDataContainer.getInstance().getUserModel().getKycMessage(), "docreverify");
                                        }

                                        // isSdkKycEnabled chooses the HyperKYC SDK over the in-app
                                        // upload dialog.
                                        if (AppDataContainer.getInstance().getUserModel().isSdkKycEnabled()) {
                                            CommunicationHandler.getInstance().openHyperKYCActivity(getActivityContext(KycActivity.this), "PAN", "KYC");
                                        } else {
                                            AppDataContainer.getInstance().setKycUploadDialog(new KycUploadDialog(getActivityContext(KycActivity.this), "PAN_PROOF", "Png", KycActivity.this));
                                        }
                                    } else {
                                        if (getResources().getString(R.string.pf_selfie_click).equalsIgnoreCase(uploadText.getText().toString())) {
                                            if (AppDataContainer.getInstance().getUserModel() != null) {
                                                CleverTapEvents.getInstance().sendSelfieKycEvent(AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName(), VersionUpdateHelper.getInstance().getPlayerId(), "", "selfieverify");
                                            }

                                        } else if (getResources().getString(R.string.pf_reclick).equalsIgnoreCase(uploadText.getText().toString()) && AppDataContainer.getInstance().getUserModel() != null) {
                                            CleverTapEvents.getInstance().sendSelfieKycEvent(AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName(), VersionUpdateHelper.getInstance().getPlayerId(), AppDataContainer.getInstance().getUserModel().getKycMessage(), "selfiereclick");
                                        }

                                        // On the selfie path only the SDK is opened; without SDK
                                        // KYC the tap only sends the event.
                                        if (AppDataContainer.getInstance().getUserModel().isSdkKycEnabled()) {
                                            CommunicationHandler.getInstance().openHyperKYCActivity(getActivityContext(KycActivity.this), "PAN", "KYC");
                                        }
                                    }
                                    // place is null after a start, so the later "kycinit" event
                                    // falls back to the identity error text or null.
                                    place = null;
                                }
                            } else if (!AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("true")) {
                                // GAPS/GFPS users whose mobile flag is not "true" get a dialog;
                                // the word mobile is filled in when the flag is "false".
                                CommunicationHandler.getInstance().reportScreenEvent("Error dialog PanCard");
                                if (AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("false")) {
                                    place = "Please verify your <STRING_Verify> to upload KYC documents.".replace("<STRING_Verify>", "mobile");
                                } else {
                                    place = "Please verify your <STRING_Verify> to upload KYC documents.";
                                }
                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_kyc_alert_heading), place, getActivityContext(KycActivity.this).getResources().getString(R.string.ok_txt)));
                            } else {
                                CommunicationHandler.getInstance().sendTrackingEvent("kyc", "start");
                                if (!getResources().getString(R.string.pf_reclick).equalsIgnoreCase(uploadText.getText().toString()) && !getResources().getString(R.string.pf_selfie_click).equalsIgnoreCase(uploadText.getText().toString())) {
                                    if (getResources().getString(R.string.pf_reverify).equalsIgnoreCase(uploadText.getText().toString())) {
                                        CleverTapEvents.getInstance().sendSelfieKycEvent(AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName(), VersionUpdateHelper.getInstance().getPlayerId(), AppDataContainer.getInstance().getUserModel().getKycMessage(), "docreverify");
                                    }
                                    if (AppDataContainer.getInstance().getUserModel().isSdkKycEnabled()) {

                                        CommunicationHandler.getInstance().openHyperKYCActivity(getActivityContext(KycActivity.this), "PAN", "KYC");
                                    } else {
                                        AppDataContainer.getInstance().setKycUploadDialog(new KycUploadDialog(getActivityContext(KycActivity.this), "PAN_PROOF", "Png", KycActivity.this));
                                    }
                                } else {
                                    if (getResources().getString(R.string.pf_selfie_click).equalsIgnoreCase(uploadText.getText().toString())) {
                                        if (AppDataContainer.getInstance().getUserModel() != null) {
                                            CleverTapEvents.getInstance().sendSelfieKycEvent(AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName(), VersionUpdateHelper.getInstance().getPlayerId(), "", "selfieverify");
                                        }

                                    } else if (getResources().getString(R.string.pf_reclick).equalsIgnoreCase(uploadText.getText().toString()) && AppDataContainer.getInstance().getUserModel() != null) {
                                        CleverTapEvents.getInstance().sendSelfieKycEvent(AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName(), VersionUpdateHelper.getInstance().getPlayerId(), AppDataContainer.getInstance().getUserModel().getKycMessage(), "selfiereclick");
                                    }
                                    if (AppDataContainer.getInstance().getUserModel().isSdkKycEnabled()) {
                                        CommunicationHandler.getInstance().openHyperKYCActivity(getActivityContext(KycActivity.this), "PAN", "KYC");
                                    }
                                }
                                place = null;
                            }
                            // Runs after every branch that reached this far and fires only while
                            // the label still reads the verify string; the event place prefers
                            // identityError's text when it is longer than one character, then
                            // place.
                            if (getResources().getString(R.string.pf_verify).equalsIgnoreCase(uploadText.getText().toString()) && AppDataContainer.getInstance().getUserModel() != null) {

                                String eventPlace;
                                if (getIdentityLabel(KycActivity.this) != null && !"".equalsIgnoreCase(getIdentityLabel(KycActivity.this).getText().toString()) && getIdentityLabel(KycActivity.this).getText().toString().length() > 1) {
                                    eventPlace = getIdentityLabel(KycActivity.this).getText().toString();
                                } else if (place != null && !"".equalsIgnoreCase(place) && place.length() > 1) {
                                    eventPlace = place;
                                } else {
                                    eventPlace = null;
                                }
                                CleverTapEvents.getInstance().sendSelfieKycEvent(AppDataContainer.getInstance().getUserModel().getCurrentAceLevelName(), VersionUpdateHelper.getInstance().getPlayerId(), eventPlace, "kycinit");


                            }
                        }
                    }
                } catch (Exception e) {
                    AppHelper.getInstance().logException(getActivityContext(KycActivity.this), e);
                }
            }
        });
        // Opens the SDK's "verifyKYC" screen; errors only print.
        uploadAadhaarButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {

                    HashMap<String, String> sdkRequestData = new HashMap<>();
                    sdkRequestData.put("Location", "verifyKYC");
                    CommunicationHandler.getInstance().openSdkScreen(getActivityContext(KycActivity.this), sdkRequestData, "");


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // PAN details submit. An empty, "null" or single-space name returns silently, and nothing
        // happens offline. GAPS/GFPS need a verified mobile and other channels a verified mobile
        // and e-mail. The form goes to the presenter with the edited name and DOB alongside the
        // stored ones, except in selfie mode, where no request is sent.
        uploadSubmitButton.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {


                    String edit = panNameEdit.getText().toString();
                    // Same emptiness test as the text watcher, so the error already on screen
                    // accounts for the silent return.
                    if (edit == null || "".equalsIgnoreCase(edit) || "null".equalsIgnoreCase(edit) || " ".equalsIgnoreCase(edit)) {
                        return;
                    }


                    // Taps while offline are dropped with no message.
                    if (ConnectionMonitor.isNetworkAvailable((Activity) getActivityContext(KycActivity.this))) {
                        if ("GAPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel) || "GFPS".equalsIgnoreCase(AppDataContainer.getInstance().getChannelInfo().channel)) {
                            if (AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("true")) {
                                if (AppDataContainer.getInstance().getSelfieKycConfig() != null) {
                                    // Selfie mode only reads the user model and sends nothing.
                                    if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getSelfieKycConfig().getSelfieKyc())) {
                                        AppDataContainer.getInstance().getUserModel();


                                    } else {
                                        CleverTapEvents.getInstance().sendPanKycEvent(VersionUpdateHelper.getInstance().getPlayerId(), "kycupload");
                                        kycPresenter.submitKycForm(PreferenceHelper.getInstance().getToken(), panNameEdit.getText().toString(), panDobValue.getText().toString(), AppDataContainer.getInstance().getUserModel().getPanName(), AppDataContainer.getInstance().getUserModel().getDob());
                                    }
                                } else {

                                    CleverTapEvents.getInstance().sendPanKycEvent(VersionUpdateHelper.getInstance().getPlayerId(), "kycupload");
                                    kycPresenter.submitKycForm(PreferenceHelper.getInstance().getToken(), panNameEdit.getText().toString(), panDobValue.getText().toString(), AppDataContainer.getInstance().getUserModel().getPanName(), AppDataContainer.getInstance().getUserModel().getDob());

                                }
                            } else {
                                String strr = "Please verify <STRING_Verify> to become KYC Verified Customer.";
                                if (AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("false")) {
                                    strr = strr.replace("<STRING_Verify>", "mobile");
                                }
                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_kyc_alert_heading), strr, getActivityContext(KycActivity.this).getResources().getString(R.string.ok_txt)));
                            }
                        } else {

                            // Same contact gate and message wording as the upload label for other
                            // channels.
                            if (CommonMethods.isEmailVerificationPending() || !AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("true")) {

                                String strr = "Please verify <STRING_Verify> to become KYC Verified Customer.";

                                if (CommonMethods.isEmailVerificationPending() && AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("false")) {
                                    strr = strr.replace("<STRING_Verify>", " mobile & email");
                                } else if (AppDataContainer.getInstance().getUserModel().getMobileVerified().equals("false")) {
                                    strr = strr.replace("<STRING_Verify>", "mobile");
                                } else if (CommonMethods.isEmailVerificationPending()) {
                                    strr = strr.replace("<STRING_Verify>", "email");

                                }
                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getActivityContext(KycActivity.this), getActivityContext(KycActivity.this).getResources().getString(R.string.pf_kyc_alert_heading), strr, getActivityContext(KycActivity.this).getResources().getString(R.string.ok_txt)));
                            } else {
                                // A null selfie config counts as the plain PAN flow and submits.
                                if (AppDataContainer.getInstance().getSelfieKycConfig() != null) {
                                    if (!"true".equalsIgnoreCase(AppDataContainer.getInstance().getSelfieKycConfig().getSelfieKyc())) {
                                        CleverTapEvents.getInstance().sendPanKycEvent(VersionUpdateHelper.getInstance().getPlayerId(), "kycupload");
                                        kycPresenter.submitKycForm(PreferenceHelper.getInstance().getToken(), panNameEdit.getText().toString(), panDobValue.getText().toString(), AppDataContainer.getInstance().getUserModel().getPanName(), AppDataContainer.getInstance().getUserModel().getDob());
                                    }
                                } else {

                                    CleverTapEvents.getInstance().sendPanKycEvent(VersionUpdateHelper.getInstance().getPlayerId(), "kycupload");
                                    kycPresenter.submitKycForm(PreferenceHelper.getInstance().getToken(), panNameEdit.getText().toString(), panDobValue.getText().toString(), AppDataContainer.getInstance().getUserModel().getPanName(), AppDataContainer.getInstance().getUserModel().getDob());

                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    AppHelper.getInstance().logException(getActivityContext(KycActivity.this), e);

                }
            }
        });

        // Tapping an empty e-mail field that shows the entry hint opens the e-mail dialog;
        // otherwise the tap does nothing.
        emailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((emailText.getText().toString()).equals("") && emailText.getHint() != null && "Enter Email ID".equalsIgnoreCase(emailText.getHint().toString())) {

                    AppDataContainer.getInstance().setMobileVerifyDialog(new MobileVerifyDialog(getActivityContext(KycActivity.this), "Enter email id", "email"));
                }
            }
        });
        // Gaining focus triggers the same click, so reaching the field by focus change also opens
        // the dialog.
        emailText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {

                    if (v.hasFocus()) {
                        v.performClick();
                    }
                } catch (Exception e) {
                    AppHelper.getInstance().logException(getActivityContext(KycActivity.this), e);
                }

            }
        });

        // Page-load analytics: each flag is reported "yes" when the user model holds "true" in any
        // case and "No" otherwise; social counts as linked when either provider is.
        if (AppDataContainer.getInstance().getUserModel() != null) {
            String socialLinked, emailVerified, mobileVerified, panVerified;

            if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getFacebookLinked()) || "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getGoogleLinked())) {

                socialLinked = "yes";
            } else {

                socialLinked = "No";
            }

            if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getEmailVerified())) {

                emailVerified = "yes";
            } else {

                emailVerified = "No";
            }


            if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getMobileVerified())) {

                mobileVerified = "yes";
            } else {

                mobileVerified = "No";
            }


            if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanApproved())) {

                panVerified = "yes";
            } else {

                panVerified = "No";
            }

            ApxorEventTracker.getInstance().trackMyAccountPageLoad(socialLinked, emailVerified, mobileVerified, panVerified);
        }


        // Pending PAN data from an earlier flow is discarded and the data source is set to this
        // screen.
        if (AppDataContainer.getInstance().getPendingPanData() != null) {
            AppDataContainer.getInstance().setPendingPanData(null);
            AppDataContainer.getInstance().setPanDataSource("KYCActivity");
        }
        // Initial status request with the stored token.
        kycPresenter.showEmailStatus(PreferenceHelper.getInstance().getToken());

        // The state list is requested only when the container has none yet.
        if (AppDataContainer.getInstance().getStateList() == null) {
            kycPresenter.showSnackbar(PreferenceHelper.getInstance().getToken());

        }

        CommunicationHandler.getInstance().initDortarix2(this, "kyc");

        // Registered in onCreate because an ActivityResultLauncher must be registered before the
        // activity is started; each result goes to the container's location handler when one is
        // set.
        intentSenderLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

                try {
                    AppHelper.getInstance().logDebug("Alex Acme Loc:::", "KYC Activiy Base");

                    if (AppDataContainer.getInstance().locationResultHandler != null) {
                        AppDataContainer.getInstance().locationResultHandler.handleResult(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        AppHelper.getInstance().logInfo("sam Acme kycactivity" + intentSenderLauncher + "...topactivity" + AppDataContainer.getInstance().getTopActivity());

        AppHelper.getInstance().logDebug(logTag, "EMAIL_VERIFY isPanEmailMandatoryConfig():" + AppDataContainer.getInstance().getUserModel().isPanEmailMandatory());
    }


    /**
     * Clears what this instance registered: the DortarixInitUtil activity, the KYC activity and
     * context references unconditionally, the connection listener only while it is still this
     * instance, and the top activity when it is a KycActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DortarixInitUtil initUtil = DortarixInitUtil.INSTANCE;
        initUtil.resetActivity();
        initUtil.clearActivity(this);
        AppDataContainer.getInstance().setKycActivity(null);
        AppDataContainer.getInstance().setKycContext(null);
        if (AppDataContainer.getInstance().getConnectionListener() == this) {
            AppDataContainer.getInstance().setConnectionListener(null);
        }
        if (AppDataContainer.getInstance().getTopActivity() instanceof KycActivity) {
            AppDataContainer.getInstance().setTopActivity(null);
        }
    }

    /**
     * Sends the "on pause profile" player event and nothing else.
     */
    @Override
    public void onPause() {
        super.onPause();


        CommunicationHandler.getInstance().sendPlayerEvent("on pause profile true");

    }

    /**
     * Forwards permission results to AppHelper with this screen's context.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppHelper.getInstance().onPermissionResult(context, requestCode, permissions, grantResults);
    }


    /**
     * Runs each time the screen returns: screen settings, tracking by app type ("R_MyAccount",
     * "P_MyAccount" or "FS_P_MyAccount"), error reset, top activity, immersive flags and
     * orientation. The badge or stars are rebuilt from the user model, an open OTP password dialog
     * shows its tooltip again, and while offline a showing network dialog is replaced by the
     * disconnection dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppHelper.getInstance().logDebug(logTag, "onResume()" + AppDataContainer.getInstance().getChannelInfo().channel);

        AppHelper.getInstance().applyScreenSettings(getSelfActivity());

        if (AppHelper.getInstance().isRummyApp()) {
            AppDataContainer.getInstance().getScreenTracker().trackScreen("R_MyAccount");
        } else if (!AppHelper.getInstance().isFantasyApp() && !AppHelper.getInstance().isFantasyLiteApp()) {
            AppDataContainer.getInstance().getScreenTracker().trackScreen("P_MyAccount");
        } else {
            AppDataContainer.getInstance().getScreenTracker().trackScreen("FS_P_MyAccount");
        }


        CommunicationHandler.getInstance().sendTrackingEvent("on resume kyc stop", "stop");
        // Error texts are re-evaluated from the user model on every resume.
        hideErrorTexts();
        AppDataContainer.getInstance().setTopActivity(this);
        try {
            // Immersive full-screen flags hide the status and navigation bars;
            // onWindowFocusChanged re-applies them with the sticky variant.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);
        }
        String activityType = getResources().getString(R.string.isTablet);
        if (activityType.equalsIgnoreCase("tablet")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        if (AppDataContainer.getInstance().getUserModel() != null) {
            setUserInfo(AppDataContainer.getInstance().getUserModel());
        }

        // Only an OTP password dialog that is already showing gets its tooltip again.
        OtpPasswordDialog dialog = AppDataContainer.getInstance().getOtpPasswordDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.showTooltip();
        }


        // Only a network dialog that is already showing is swapped; no dialog is created when none
        // is open.
        if (!ConnectionMonitor.isNetworkAvailable(getSelfActivity())) {

            if (AppDataContainer.getInstance().getNetworkDialog() != null && AppDataContainer.getInstance().getNetworkDialog().isShowing()) {
                AppDataContainer.getInstance().getNetworkDialog().dismiss();
                AppDataContainer.getInstance().setDisconnectionDialog(new DisconnectionDialog(getSelfActivity()));
            }
        }


    }

    /**
     * Releases the Google helper each time the screen starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppHelper.getInstance().logDebug(logTag, "onStart()");
        GoogleHelper.getInstance().release();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppHelper.getInstance().logDebug(logTag, "onStop()");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Re-applied whenever focus returns, so each return to this window restores full
            // screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Copies the Facebook linked flag into facebookEnabled and the toggle image; "true" in any
     * case counts as linked.
     */
    public void syncFacebookToggleState() {
        try {
            UserModel userModel = AppDataContainer.getInstance().getUserModel();
            if (userModel != null) {
                if ("true".equalsIgnoreCase(userModel.getFacebookLinked())) {
                    setFacebookEnabled(true);
                    syncFacebookToggle(true);
                } else {
                    setFacebookEnabled(false);
                    syncFacebookToggle(false);
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    @Override
    public void onDataEmptyPlaceholder() {
    }

    /**
     * Google counterpart: the linked flag goes to googleEnabled and the toggle image.
     */
    public void syncGoogleToggle() {
        UserModel userModel = AppDataContainer.getInstance().getUserModel();
        if (userModel != null) {
            if ("true".equalsIgnoreCase(userModel.getGoogleLinked())) {
                setGoogleEnabled(true);
                setGoogleToggle(true);
            } else {
                setGoogleEnabled(false);
                setGoogleToggle(false);
            }
        }
    }

    /**
     * The parameter shadows the field, so this.googleToggle is the view and googleToggle the
     * wanted state.
     */
    public void setGoogleToggle(boolean googleToggle) {
        try {
            if (this.googleToggle != null) {
                if (googleToggle) {
                    this.googleToggle.setImageResource(R.drawable.pf_active_toogle);
                } else {
                    this.googleToggle.setImageResource(R.drawable.pf_toogle_disable_icon);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns this instance typed as KycActivity, for calls made inside anonymous listeners that
     * need the activity.
     */
    public KycActivity getSelfActivity() {
        return this;
    }

    /**
     * Stops any progress dialog, then shows loading and requests status again only when a token is
     * stored.
     */
    @Override
    public void onRefresh() {
        try {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            if (PreferenceHelper.getInstance().getToken() != null) {
                VersionUpdateHelper.getInstance().showProgress(context, "loading..");
                kycPresenter.showEmailStatus(PreferenceHelper.getInstance().getToken());

            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }
    }

    /**
     * Facebook link result. A known age under 18 shows the restricted dialog and stops progress,
     * so "17" is blocked and "18" passes. A passing or absent age sends the access token to the
     * presenter's onPanSubmitted with "android" and "Facebook". A non-numeric age throws in
     * parseInt and is logged, so nothing is sent.
     */
    public void handleFacebookResult(String fromScreen) {
        try {
            AppHelper.getInstance().logDebug("handleFacebookResponse", "fromScreen" + fromScreen);
            FbDataModel fbDataModel;
            // A null age skips the check and submits directly.
            if (AppDataContainer.getInstance().getFbData().getAge() != null) {
                if (Integer.parseInt(AppDataContainer.getInstance().getFbData().getAge()) < 18) {


                    AppDataContainer.getInstance().setMessageDialog(new MessageDialog(context, context.getResources().getString(R.string.pf_access_restricted), AppHelper.getInstance().fromHtml("Sorry! Your Signup / Login couldn't be processed. You must be at least 18 years old to play on Acme Play.\n\nTo know more, please read our T&C").toString(), null));

                    VersionUpdateHelper.getInstance().stopProgressDialog2();
                } else {

                    fbDataModel = AppDataContainer.getInstance().getFbData();
                    kycPresenter.onPanSubmitted(fbDataModel.getAccessToken().getToken(), "android", "Facebook");

                }
            } else {
                fbDataModel = AppDataContainer.getInstance().getFbData();
                kycPresenter.onPanSubmitted(fbDataModel.getAccessToken().getToken(), "android", "Facebook");
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    public boolean isFacebookEnabled() {
        return facebookEnabled;
    }

    public boolean isGoogleEnabled() {
        return googleEnabled;
    }

    /**
     * Opens the loyalty SDK screen with "kycActivity" as the click location.
     */
    public final void openLoyalty(View view) {
        HashMap<String, String> sdkRequestData = new HashMap<>();
        sdkRequestData.put("Location", "openLoyalty");
        sdkRequestData.put("clickLocation", "kycActivity");
        CommunicationHandler.getInstance().openSdkScreen(context, sdkRequestData, "");
    }


    /**
     * Verification responses by status code. "3111" and "3114" close the OTP dialog, then reopen
     * the e-mail or mobile dialog with "NA" when the matching verify type is stored, else show the
     * message and track the update. "3145" and "3146" close the OTP dialog, set the verify source
     * to "mobilekycVerify", show the message and track a mobile or e-mail update. Any other code
     * becomes an open OTP dialog's error, or goes to showUploadMessage on the current activity.
     */
    public void handleVerifyResponse(String apiStatusCode, String message) {
        try {

            if (apiStatusCode.equalsIgnoreCase("3111")) {
                if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                    AppDataContainer.getInstance().getOtpDialog().dismiss();
                }
                // The verify type is the one stored by the e-mail button's edit path.
                if ("kyc_email_verify".equalsIgnoreCase(AppDataContainer.getInstance().getVerifyType())) {
                    AppDataContainer.getInstance().setMobileVerifyDialog(new MobileVerifyDialog(context, "NA", "email"));

                } else {
                    showOkDialog(message);

                    ApxorEventTracker.getInstance().trackProfileUpdate("Updated", "email", VersionUpdateHelper.getInstance().getPlayerName());
                }
            } else if (apiStatusCode.equalsIgnoreCase("3145")) {

                if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                    AppDataContainer.getInstance().getOtpDialog().dismiss();
                }
                AppDataContainer.getInstance().setVerifySource("mobilekycVerify");
                showOkDialog(message);
                ApxorEventTracker.getInstance().trackProfileUpdate("Updated", "mobile", VersionUpdateHelper.getInstance().getPlayerName());
            } else if (apiStatusCode.equalsIgnoreCase("3146")) {
                if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                    AppDataContainer.getInstance().getOtpDialog().dismiss();
                }
                AppDataContainer.getInstance().setVerifySource("mobilekycVerify");
                showOkDialog(message);
                ApxorEventTracker.getInstance().trackProfileUpdate("Updated", "email", VersionUpdateHelper.getInstance().getPlayerName());

            } else if (apiStatusCode.equalsIgnoreCase("3114")) {
                if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                    AppDataContainer.getInstance().getOtpDialog().dismiss();
                }
                if ("kyc_mobile_verify".equalsIgnoreCase(AppDataContainer.getInstance().getVerifyType())) {
                    AppDataContainer.getInstance().setMobileVerifyDialog(new MobileVerifyDialog(context, "NA", "mobile"));

                } else {
                    showOkDialog(message);
                    ApxorEventTracker.getInstance().trackProfileUpdate("Updated", "mobile", VersionUpdateHelper.getInstance().getPlayerName());
                }
            } else {

                // Errors go first to an open OTP dialog, where the code was typed.
                if (AppDataContainer.getInstance().getOtpDialog() != null && AppDataContainer.getInstance().getOtpDialog().isShowing()) {
                    AppDataContainer.getInstance().getOtpDialog().showError(message);
                } else {
                    // The cast expects the current activity to be a KycActivity; if another
                    // activity is current, the ClassCastException is logged and the message is not
                    // shown.
                    KycActivity activity = (KycActivity) AppDataContainer.getInstance().getCurrentActivity();
                    activity.showUploadMessage(message);
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }


    /**
     * Verified KYC panel: selfie mode shows the step panel, otherwise the single verified row. The
     * PAN flags then override it: submitted but unapproved with complete details reopens the
     * prefilled form with a pending tick and heading, while incomplete details, or a PAN neither
     * submitted nor approved, return to showPanPending.
     */
    public void showKycStatusPanel() {
        try {
            if (AppDataContainer.getInstance().getSelfieKycConfig() != null) {
                if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getSelfieKycConfig().getSelfieKyc())) {
                    showPanVerifiedStatus();
                } else {
                    showPanVerified();
                    if ("GAPS".equalsIgnoreCase(channelType) || "GFPS".equalsIgnoreCase(channelType)) {
                        identityLabel.setText(getResources().getText(R.string.pf_identity));
                    } else {
                        identityLabel.setText(getResources().getText(R.string.pf_identity));
                    }
                    uploadContainer.setVisibility(View.INVISIBLE);
                }
            } else {
                showPanVerified();
            }
            // Read after the verified layout is drawn, so these states replace it.
            if ("true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanSubmitted()) && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanApproved())) {
                if ((AppDataContainer.getInstance().getUserModel().getPanNumber() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanNumber())) && (AppDataContainer.getInstance().getUserModel().getPanName() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanName())) && (AppDataContainer.getInstance().getUserModel().getDob() != null && !"".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getDob()))) {
                    showPanDetailsForm();

                    panValue.setText(AppDataContainer.getInstance().getUserModel().getPanNumber());
                    panNameEdit.setText(AppDataContainer.getInstance().getUserModel().getPanName());
                    panDobValue.setText(AppDataContainer.getInstance().getUserModel().getDob());
                    identityNote.setVisibility(View.GONE);
                    // The heading returns to pending, replacing the verified text showPanVerified
                    // set above.
                    kycHeading.setText(context.getResources().getString(R.string.pf_kyc_pending));
                    identityVerifyTick.setVisibility(View.VISIBLE);
                    identityVerifyTick.setImageResource(R.drawable.pf_kyc_pending);
                } else {
                    showPanPending();
                }
            } else if ("false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanSubmitted()) && "false".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPanApproved())) {
                showPanPending();
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(context, e);

        }

    }

}
