/*
 * Account screen that wires the user's account actions: connecting or disconnecting Google and
 * Facebook sign-in, setting or changing the password, managing payments, opening preferences and
 * opening a web view for downloading TDS. It inflates a data-bound layout and requests the email
 * status through the shared KYC presenter while the view is created. Click handlers are registered
 * once the view exists. Actions hand off to singletons such as AppDataContainer, AppHelper and
 * VersionUpdateHelper, which hold dialogs and flags shared with other screens. As a
 * ConnectionListener it closes the progress dialog on errors and reloads the email status on
 * refresh, and sign-in results come back through onActivityResult.
 */
package com.a23.games.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.a23.games.Constants.Constants;
import com.a23.games.Constants.StringConstants;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.activity.AccountGameSettingsActivity;
import com.a23.games.activity.PreferencesActivity;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.ConnectionListener;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.app.games.databinding.FragmentAccountBinding;
import com.games.dialogs.ChangePasswordDialog;
import com.games.dialogs.MessageDialog;
import com.games.dialogs.OtpPasswordDialog;
import com.games.dialogs.SocialDisconnectDialog;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.kyc.kycpresenter.KycPresenterView;
import com.a23.games.login.SocialLogin.FacebookLoginCallback;
import com.a23.games.login.SocialLogin.FacebookLoginHelper;
import com.a23.games.login.SocialLogin.GoogleCallBackListener;
import com.a23.games.login.SocialLogin.GoogleHelper;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.preferences.PreferenceHelper;
import com.facebook.login.LoginManager;

import in.dortarix.services.HyperServices;

public class AccountFragment extends Fragment implements ConnectionListener {

    /**
     * Assigned in onCreateView from the KYC singleton, and used by the payment handler and
     * onRefresh, so those paths rely on the view having been created first.
     */
    public KycPresenterView kycPresenter;

    public static AccountFragment instance;
    public FragmentAccountBinding binding;
    /**
     * onRefresh treats a null value as the cue to hide the KYC dialog and show loading, and
     * onDestroy terminates it when it is set.
     */
    public HyperServices hyperServices;
    public Activity activity;

    /**
     * Link state of each social account. The click handlers invert it to choose between connect
     * (when false) and disconnect (when true).
     */
    public boolean googleConnected, facebookConnected;

    public boolean isFacebookConnected() {
        return facebookConnected;
    }

    public boolean isGoogleConnected() {
        return googleConnected;
    }

    /**
     * Argument keys that onCreate reads into firstArg and secondArg.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String firstArg;
    public String secondArg;
    public String logTag = getClass().getSimpleName();

    public AccountFragment() {
    }

    /**
     * Lazily creates one shared fragment, repeating the null check inside the class lock so racing
     * threads reuse the same object.
     */
    public static AccountFragment getInstance() {
        if (instance == null) {
            synchronized (AccountFragment.class) {
                instance = (instance == null) ? new AccountFragment() : instance;
            }
        }
        return instance;
    }

    public FacebookLoginCallback socialLogin;

    /**
     * Finds which toggle was passed by comparing its view id with the bound icons. With on true it
     * records "account" as the login source, shows a progress dialog and starts that provider's
     * sign-in. With on false it only creates the provider's disconnect dialog. A null image, or
     * one matching neither icon, does nothing, and binding must already be inflated.
     */
    public void toggleSocialLogin(ImageView img, boolean on) {
        if (img == null)
            return;
        if (on) {
            if (img.getId() == binding.googleToggleIcon.getId()) {
                AppDataContainer.getInstance().setSocialLoginSource("account");
                VersionUpdateHelper.getInstance().showProgressDialog(getContext(), "Connecting to Google..");
                // When the helper has no sign-in client yet, AppHelper first sets one up with a
                // fresh GoogleCallBackListener and then signIn runs; otherwise signIn runs
                // directly.
                if (GoogleHelper.getInstance() != null && GoogleHelper.getInstance().getSignInClient() == null) {
                    AppHelper.getInstance().logMessage("Google helper called:::");
                    AppHelper.getInstance().startGoogleSignIn(getActivity(), getContext(), new GoogleCallBackListener());
                    GoogleHelper.getInstance().signIn(getActivity(), getContext());
                } else
                    GoogleHelper.getInstance().signIn(getActivity(), getContext());
            } else if (img.getId() == binding.fbToggleIcon.getId()) {
                AppDataContainer.getInstance().setSocialLoginSource("account");
                VersionUpdateHelper.getInstance().showProgressDialog(getContext(), "Connecting to Facebook..");
                // The cast requires the fragment to be hosted by AccountGameSettingsActivity, and
                // any other host throws ClassCastException here.
                FacebookLoginHelper.getInstance().loginWithFacebook((AccountGameSettingsActivity) getContext(), "account");
            }
        } else {
            // Disconnecting only builds a SocialDisconnectDialog naming the provider and stores it
            // in AppDataContainer.
            if (img.getId() == binding.googleToggleIcon.getId())
                AppDataContainer.getInstance().setSocialDisconnectDialog(new SocialDisconnectDialog(getActivity(), "Google"));
            else if (img.getId() == binding.fbToggleIcon.getId())
                AppDataContainer.getInstance().setSocialDisconnectDialog(new SocialDisconnectDialog(getActivity(), "Facebook"));
        }
    }

    @Override
    public void onConnectionError() {
        try {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
        } catch (Exception e) {
            AppHelper.getInstance().logException(getContext(), e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (socialLogin != null && socialLogin.getCallbackManager() != null)
                socialLogin.getCallbackManager().onActivityResult(requestCode, resultCode, data);
            // 100 is the Google sign-in request code
            if (requestCode == 100){
                GoogleHelper.getInstance().onActivityResult(requestCode, data);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(getContext(), e);
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, LayoutResources.fragment_account, container, false);

        kycPresenter = KycPresenter.getInstance();
        kycPresenter.showEmailStatus(PreferenceHelper.getInstance().getToken());
        activity = getActivity();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(hyperServices != null){
            hyperServices.terminate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OtpPasswordDialog dialog = AppDataContainer.getInstance().getOtpPasswordDialog();
        if (dialog != null && dialog.isShowing())
            dialog.showTooltip();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppHelper.getInstance().logDebug(logTag, "onStart()");
        GoogleHelper.getInstance().release();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        socialLogin = new FacebookLoginCallback(activity);
        LoginManager.getInstance().registerCallback(socialLogin.getCallbackManager(), socialLogin);
        binding.fbToggleIcon.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) {
                // Example: facebookConnected false gives isConnect true, so a click starts the
                // Facebook login; when true, the click opens the disconnect dialog. The login type
                // is recorded before toggling.
                boolean isConnect = !isFacebookConnected();
                AppDataContainer.getInstance().setSocialLoginType("facebook");
                toggleSocialLogin(binding.fbToggleIcon, isConnect);
            }
        });
        binding.googleToggleIcon.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                boolean isConnect = !isGoogleConnected();
                AppDataContainer.getInstance().setSocialLoginType("google");
                toggleSocialLogin(binding.googleToggleIcon, isConnect);
            }
        });
        // Hides payment management when the gateway equals one fixed name, ignoring case. Calling
        // equalsIgnoreCase on the literal also makes a null gateway fall to the visible branch.
        if("razorPay".equalsIgnoreCase(AppDataContainer.getInstance().getPaymentGateway())){
            binding.managePaymentLl.setVisibility(View.GONE);
        }
        else{
            binding.managePaymentLl.setVisibility(View.VISIBLE);

        }

        try {
            // A user with a password sees the change label and one without sees the set label.
            // With no profile, the layout's own text stays.
            if (AppDataContainer.getInstance().getUserProfile() != null) {
                if ((getContext() != null) && !AppDataContainer.getInstance().getUserProfile().isPasswordNotSet()) {
                    String changeText = "";
                    binding.btChangePwd.setText(changeText + "" +  getString(StringResources2.pf_change_password_tv));
                } else {
                    String setText = "";
                    binding.btChangePwd.setText(setText + "" + getString(StringResources2.pf_setPwd));
                }
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(getContext(),e);
        }
        binding.btChangePwd.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try{
                    // Makes the same decision as the label. An existing password opens a
                    // ChangePasswordDialog; otherwise a progress dialog is shown, showMessage runs
                    // with empty texts, and the password-setup flag is set. A null profile throws
                    // here, and the catch logs it.
                    if ((getContext() != null) && !AppDataContainer.getInstance().getUserProfile().isPasswordNotSet()) {
                        AppDataContainer.getInstance().setChangePasswordDialog(new ChangePasswordDialog(getContext(), "account"));
                    } else {
                        VersionUpdateHelper.getInstance().showProgressDialog(getContext(), StringConstants.loadingMessage);
                        LoginPresenterImpl.getInstance().showMessage(getContext(), "", "");
                        AppDataContainer.getInstance().setPasswordSetupRequested(true);
                    }
                } catch (Exception e) {
                    AppHelper.getInstance().logException(getContext(), e);
                }

            }
        });
        binding.managePaymentLl.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                // There are three outcomes. A present feature config with manage payments off
                // shows an access-restricted message. Otherwise, a user without the flag gets the
                // "KYC_MANAGE_PAYMENTS" translucent dialog, and a user with it sees a progress
                // dialog while kycPresenter.onBackPressed runs. A null feature config counts as
                // enabled.
                if (AppDataContainer.getInstance().getFeatureConfig() != null && !AppDataContainer.getInstance().getFeatureConfig().isManagePaymentsEnabled()) {
                    String message = Constants.getFeatureUnavailableMessage();
                    AppDataContainer.getInstance().setMessageDialog(new MessageDialog(requireActivity(), getString(StringResources2.pf_access_restricted), message, getString(StringResources2.pf_pl_okay)));
                } else {
                    if (!CommunicationHandler.getInstance().hasUserFlag()) {
                        CommunicationHandler.getInstance().showTranslucentDialog(getContext(),"KYC_MANAGE_PAYMENTS");
                    } else {
                        VersionUpdateHelper.getInstance().showProgressDialog(getContext(), StringConstants.loadingMessage);
                        kycPresenter.onBackPressed();
                    }
                }


            }
        });

        binding.preferenceLl.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                Intent notificationSettingsIntent = new Intent(getContext(), PreferencesActivity.class);
                startActivity(notificationSettingsIntent);
            }
        });

        binding.tvTdsView.setOnClickListener(new SafeClickListener(ClickGuard.getInstance()) {
            @Override
            public void onSafeClick(View v) throws Exception {
                try {
                    // When AppHelper.isHpsFamily is true, an access-restricted message replaces
                    // the web view. Otherwise the web view type is stored in AppDataContainer
                    // before WebViewActivity starts.
                    if (AppHelper.getInstance().isHpsFamily()) {
                        String messagetext = "This feature is not available in this app.";
                        AppDataContainer.getInstance().setMessageDialog(new MessageDialog(getContext(), getString(StringResources2.pf_access_restricted), messagetext, getString(StringResources2.pf_pl_okay)));
                    } else {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        AppDataContainer.getInstance().setWebViewType("download TDS");
                        getActivity().startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public void onRefresh() {
        try {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            if (PreferenceHelper.getInstance().getToken() != null) {
                VersionUpdateHelper.getInstance().showProgressDialog(getContext(), "loading..");
                kycPresenter.showEmailStatus(PreferenceHelper.getInstance().getToken());
            }
            if (hyperServices == null) {
                kycPresenter.hideDialog();
                kycPresenter.showLoading();
            }

        } catch (Exception e) {
            AppHelper.getInstance().logException(getContext(), e);
        }

    }

    @Override
    public void onDataEmpty() {

    }

    /**
     * These static accessors expose a fragment's binding and KYC presenter to callers. Both are
     * null until onCreateView has run.
     */
    public static FragmentAccountBinding getBinding(AccountFragment context) {
        return context.binding;
    }

    public static KycPresenterView getKycPresenter(AccountFragment context) {
        return context.kycPresenter;
    }



}
