/*
 * Drives app-start login and the account alerts around it through one shared instance.
 * onCreateLogin chooses between autoLogin and showing a stored account alert on restricted
 * platforms. autoLogin resumes a session from the stored refresh token through LoginPresenterImpl,
 * or stops the progress dialog when there is no token. The alert methods build an
 * AccountAlertDialog, hand it to AppDataContainer, stop the progress dialog and reset voucher
 * state, while openSelfExclusionPage opens the self-exclusion web page instead. Each method prints
 * and swallows its own exceptions.
 */
package com.a23.games.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.a23.games.Constants.Constants;
import com.example.games.StringResources;
import com.example.games.StringResources2;
import com.a23.games.activity.WebViewActivity;
import com.a23.games.common.AccountAlertDialog;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.CommonMethods;
import com.a23.games.login.logininteractors.LoginInteractor;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.login.model.LoginAckModel;
import com.a23.games.preferences.PreferenceHelper;

public class LoginUtils {

    public static LoginUtils instance;

    public final String tag = this.getClass().getName();

    /**
     * gets the instance of this class
     *
     * @return the single instance of LoginUtils
     */
    public static LoginUtils getInstance() {
        if (instance == null) {
            synchronized (LoginUtils.class) {
                // Re-checked under the class lock so that racing first callers share one instance.
                instance = instance == null ? new LoginUtils() : instance;
            }

        }
        return instance;
    }


    public void autoLogin(Activity mActivity, String fromMethod) {
        AppHelper.getInstance().logDebug(tag, "tester autoLoginInit():" + fromMethod + "...activity" + mActivity);
        try {
            String refreshTokenSca = PreferenceHelper.getInstance().getRefreshToken();
            // A saved password is reported to AppDataContainer before the token check, whether or
            // not a token exists.
            if (null != PreferenceHelper.getInstance().getPassword()) {
                AppDataContainer.getInstance().onSavedPasswordFound();
            }

            // An empty token counts as absent, so only a non-empty one resumes the session.
            if (refreshTokenSca != null && !"".equalsIgnoreCase(refreshTokenSca)) {
                // The loading dialog shows only when getRefreshTokenOrDefault returns "false" in
                // any letter case; any other value goes straight to the deep link.
                if ("false".equalsIgnoreCase(PreferenceHelper.getInstance().getRefreshTokenOrDefault())) {
                    VersionUpdateHelper.getInstance().showProgressDialog(mActivity, "Loading...");
                }
                LoginPresenterImpl.getInstance().openDeepLink(mActivity, refreshTokenSca);
            } else {
                // With no token, the progress dialog is stopped and no login is attempted.
                VersionUpdateHelper.getInstance().stopProgressDialog2();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onCreateLogin(Activity mActivity){
        try {
            // Unrestricted platforms always try auto-login. Restricted ones try it only when
            // AppDataContainer holds no account alert state, and otherwise show that alert with
            // the "login" source.
            if (!AppHelper.getInstance().isRestrictedPlatform()) {
                autoLogin(mActivity, "loginOnCreate");
            } else {
                if (AppDataContainer.getInstance().getAccountAlertState() == null) {
                    autoLogin(mActivity, "loginOnCreate");
                } else {
                    AppDataContainer.getInstance().getAccountAlertState().show(mActivity, "login");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void checkApsPlatform(Context mContext) {
        try {
            if ("A23APS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformConfig().platform)
                    || "FAPS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformConfig().platform)) {
                //  if platform is APS platform
            } else if ("APS".equalsIgnoreCase(AppDataContainer.getInstance().getPlatformConfig().platform)) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAppOpenAlert(Context context) {
        try {
            // The message is picked by platform and passed through rebrandText; the last
            // constructor argument tags the dialog kind, here appOpenModel.
            String loginAlert = AppHelper.getInstance().getRestrictedMessage(context, AppDataContainer.getInstance().getPlatformConfig().platform);
            AppDataContainer.getInstance().setAccountAlertDialog(new AccountAlertDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, AppHelper.getInstance().rebrandText(loginAlert), "appOpenModel"));
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().resetVoucherState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSelfExclusionAlert(Context mContext) {
        try {
            // Uses the self-exclusion message held by AppDataContainer and the same selfExclusion
            // tag as showSelfExclusionTimeout.
            AppDataContainer.getInstance().setAccountAlertDialog(new AccountAlertDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, AppDataContainer.getInstance().getSelfExclusionMessage(), "selfExclusion"));
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().resetVoucherState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDeletedAlert(Context mContext) {
        try {
            AppDataContainer.getInstance().setAccountAlertDialog(new AccountAlertDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, Constants.getAccountDisabledMessage(), "deletedAlert"));
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().resetVoucherState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openSelfExclusionPage(Context mContext) {
        try {
            AppHelper.getInstance().logMessage("5005 pushSelfExclusionAlertInLogin:" + mContext);
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            // Dialogs are dismissed before the page opens, and the redirect page matches the
            // cameFrom extra so that both read selfExclusion.
            AppHelper.getInstance().dismissAllDialogs();
            Intent openWebP = new Intent(mContext, WebViewActivity.class);
            openWebP.putExtra("cameFrom", "selfExclusion");
            AppDataContainer.getInstance().setRedirectPage("selfExclusion");
            // The activity is started from AppDataContainer's current activity; mContext only
            // builds the Intent.
            AppDataContainer.getInstance().getCurrentActivity().startActivity(openWebP);
            AppHelper.getInstance().resetVoucherState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSelfExclusionTimeout(Context mContext) {
        try {
            // The message reads: time-out text, " till ", the formatted self-exclusion end time,
            // ". ", then the know-more text.
            String strBuilder = mContext.getResources().getString(StringResources2.pf_pl_self_exclusion_time_out_msg) +
                    " till " +
                    CommonMethods.formatDate(AppDataContainer.getInstance().getSelfExclusionEndTime()) +
                    ". " +
                    mContext.getResources().getString(StringResources2.pf_knowmore_tv);
            AppDataContainer.getInstance().setAccountAlertDialog(new AccountAlertDialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, strBuilder, "selfExclusion"));
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            AppHelper.getInstance().resetVoucherState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showRefreshTokenError(LoginAckModel loginAckModel){
        try {
            // Only a model carrying an error reaches the dialog, which gets its title, its
            // message, the error object and an empty string.
            if (loginAckModel != null && loginAckModel.getError() != null) {
                AppHelper.getInstance().logDebug("tester","tester splash check showRefreshTokenErrorInLogin loginAckModel::"+loginAckModel);
                LoginInteractor.getInstance().showLoginErrorDialog(loginAckModel.getError().getTitle(), loginAckModel.getError().getMessage(), loginAckModel.getError(), "");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
