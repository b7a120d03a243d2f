/*
 * Process-wide singleton that forwards wallet and payment events to the top screen when that
 * screen is a GSTWalletActivity. Each UI method looks up the current activity through
 * AppDataContainer, checks its type, and calls into it. When another screen is showing, the call
 * does nothing. The bonus and SDK-response paths wrap their work in try/catch and only print
 * failures. processSdkResponse also records the order id in AppDataContainer before passing the
 * SDK result to Dortarix.
 */
package com.a23.games.wallet.walletinteractors;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.Utils.DortarixInitUtil;
import com.a23.games.common.AppDataContainer;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.wallet.model.AddCashSuggetions;
import com.a23.games.wallet.model.BonusResponse;
import com.a23.games.wallet.model.OrderStatus;

import java.util.List;

import org.json.JSONObject;

public class WalletInteractor2 {

    /**
     * Captured once when the singleton is built, and every current-activity lookup below goes
     * through it.
     */
    public final AppDataContainer commonHost = AppDataContainer.getInstance();

    public static WalletInteractor2 instance = null;

    public static WalletInteractor2 getInstance() {
        if (instance == null) {
            // The outer null check skips the lock once the instance exists. The re-check inside
            // the lock stops two threads that both saw null from each creating an instance.
            synchronized (WalletInteractor2.class) {
                instance = instance == null
                        ? new WalletInteractor2()
                        : instance;
            }
            return instance;
        } else {
            return instance;
        }
    }

    public void clearState() {

    }

    /**
     * Passes the message to checkForCancelPendingRedeem on the wallet screen.
     */
    public void showMessage(String message) {

        Context context = AppDataContainer.getInstance().getCurrentFragmentActivity();

        if (context != null && context instanceof GSTWalletActivity) {

            ((GSTWalletActivity) commonHost.getCurrentActivity())
                    .checkForCancelPendingRedeem(message);
        }
    }

    /**
     * Disables the pay button on the wallet screen; no loader is touched here.
     */
    public void hideLoader() {

        GSTWalletActivity activity =
                commonHost.getCurrentActivity() instanceof GSTWalletActivity
                        ? (GSTWalletActivity) commonHost.getCurrentActivity()
                        : null;

        if (activity != null) {
            activity.disablePayButton();
        }
    }

    /**
     * Re-enables the pay button, the counterpart of hideLoader.
     */
    public void dismissDialog() {

        GSTWalletActivity activity =
                commonHost.getCurrentActivity() instanceof GSTWalletActivity
                        ? (GSTWalletActivity) commonHost.getCurrentActivity()
                        : null;

        if (activity != null) {
            activity.enablePayButton();
        }
    }

    /**
     * Sends the order status to the wallet screen as an event. If that screen is no longer
     * current, the status is dropped.
     */
    public void showOrderStatus(OrderStatus orderStatus) {

        GSTWalletActivity activity =
                commonHost.getCurrentActivity() instanceof GSTWalletActivity
                        ? (GSTWalletActivity) commonHost.getCurrentActivity()
                        : null;

        if (activity != null) {
            activity.sendOrderStatusEvent(orderStatus);
        }
    }

    /**
     * Tells the wallet screen that payment started, passing the raw response and the order id
     * unchanged.
     */
    public void showPaymentResult(JSONObject response, String orderId) {

        GSTWalletActivity activity =
                commonHost.getCurrentActivity() instanceof GSTWalletActivity
                        ? (GSTWalletActivity) commonHost.getCurrentActivity()
                        : null;

        if (activity != null) {
            activity.onPaymentInitiated(response, orderId);
        }
    }

    public void processSdkResponse(
            Context context,
            JSONObject response,
            String orderId
    ) {

        try {

            // The order id is stored before anything else, so it is kept even if forwarding to
            // Dortarix fails.
            AppDataContainer.getInstance().setOrderId(orderId);

            // The response goes to Dortarix only when the context is a FragmentActivity. Any
            // exception is printed and swallowed, so callers never see a failure.
            FragmentActivity fragmentActivity =
                    (Activity) context instanceof FragmentActivity
                            ? (FragmentActivity) context
                            : null;

            // A context that is not an Activity fails the cast above with a ClassCastException,
            // which the catch absorbs, so nothing is sent. A null context passes the cast but
            // fails instanceof, so it is skipped too.
            if (fragmentActivity != null) {

                DortarixInitUtil.INSTANCE.sendDataToDortarix(
                        response
                );
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Records an add-cash page load on the wallet screen through trackAddCashPageLoad.
     */
    public void refreshWallet()
    {
        Context context = AppDataContainer.getInstance().getCurrentFragmentActivity();

        if (context != null && context instanceof GSTWalletActivity) {

            ((GSTWalletActivity) commonHost.getCurrentActivity())
                    .trackAddCashPageLoad();
        }
    }

    // =========================================================
    // Add cash / wallet related
    // =========================================================

    public void setAddCashSuggestions(
            List<AddCashSuggetions> list
    ) {

        // A null list is ignored before any screen lookup, so the screen keeps its previous
        // suggestions.
        if (list == null)
            return;

        Context context = AppDataContainer.getInstance().getCurrentFragmentActivity();

        // isProcessing is set from checkSuggestionsAvailable before setSuggestions runs, so the
        // flag already reflects the new list when the screen receives it.
        if (context != null && context instanceof GSTWalletActivity) {

            ((com.a23.games.gstWallet.GSTWalletActivity) commonHost.getCurrentActivity()).isProcessing = ((GSTWalletActivity) commonHost.getCurrentActivity())
                    .checkSuggestionsAvailable(list);

            ((GSTWalletActivity) commonHost.getCurrentActivity()).setSuggestions(list);

        }
    }

    public void showBonusScreen() {
        Context context = AppDataContainer.getInstance().getCurrentFragmentActivity();
        if (context != null && context instanceof GSTWalletActivity) {
            ((GSTWalletActivity) commonHost.getCurrentActivity())
                    .loadAddCashModel();
        }
    }

    /**
     * Retry here means reloading the minimum and maximum add-cash amounts on the wallet screen.
     */
    public void showRetry() {
        Context context = AppDataContainer.getInstance().getCurrentFragmentActivity();
        if (context != null && context instanceof GSTWalletActivity) {

            ((GSTWalletActivity) commonHost.getCurrentActivity())
                    .loadMinMaxAmounts();
        }
    }

    // =========================================================
    // UI helpers
    // =========================================================
    public void hideProgress() {

        // Hiding progress is done by re-running initializeScreen on the wallet screen.
        GSTWalletActivity activity =
                commonHost.getCurrentActivity() instanceof GSTWalletActivity
                        ? (GSTWalletActivity) commonHost.getCurrentActivity()
                        : null;

        if (activity != null) {
            activity.initializeScreen();
        }
    }

    // =========================================================
    // Bonus
    // =========================================================

    public void showBonus(BonusResponse response) {

        // A null response makes getListOfBonus throw, and the catch prints the error.
        // clearJourneyData comes after setBonusList2, so in that case journey data is left
        // uncleared.
        try {

            Context context = AppDataContainer.getInstance().getCurrentFragmentActivity();

            if (context != null && context instanceof GSTWalletActivity) {

                ((GSTWalletActivity) commonHost.getCurrentActivity())
                        .setBonusList2(
                                response.getListOfBonus(),
                                response
                        );

                ((GSTWalletActivity) commonHost.getCurrentActivity())
                        .clearJourneyData();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the message as a toast first, then clears journey data on the same screen.
     */
    public void showStatusAndRefresh(String message) {

        GSTWalletActivity activity =
                commonHost.getCurrentActivity() instanceof GSTWalletActivity
                        ? (GSTWalletActivity) commonHost.getCurrentActivity()
                        : null;

        if (activity != null) {
            activity.showToast(message);
            activity.clearJourneyData();
        }
    }

}
