/*
 * Opens a Razorpay Checkout for an order described by a RazorPayModel, using the key from the app
 * config. getInstance stores the latest activity in a static field on every call.
 * startRazorpayCheckout opens the checkout on that stored activity only for the welcome page.
 * Other screens use the current activity from AppDataContainer and also report a checkout screen
 * view.
 */
package com.a23.games.Utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.wallet.model.RazorPayModel;
import com.razorpay.Checkout;

import org.json.JSONObject;

public class RazorpayHelper {
    public static RazorpayHelper instance;
    public static FragmentActivity hostActivity;

    public RazorpayHelper(FragmentActivity activity) {

    }

    /**
     * hostActivity is replaced on every call, even after the instance exists, so a welcome-page
     * checkout opens on whichever activity called last.
     */
    public static RazorpayHelper getInstance(FragmentActivity activity) {
        hostActivity = activity;
        if (instance == null) {
            synchronized (RazorpayHelper.class) {
                instance = instance == null ? new RazorpayHelper(activity) : instance;
            }
        }
        return instance;
    }


    public void startRazorpayCheckout(RazorPayModel razorPayModel, String screenName) {
        final Checkout co = new Checkout();
        co.setKeyID(AppDataContainer.getInstance().getAppConfig().razorpayKey);

        try {
            if (AppDataContainer.getInstance().getAnalyticsHelper() != null) {
                AppDataContainer.getInstance().getAnalyticsHelper().resetScreenTracking();
            }
            JSONObject options = new JSONObject();
            options.put("name", "Demo Arena");
            options.put("description", razorPayModel.getPayloadData().getDescription());
            options.put("order_id", razorPayModel.getPayloadData().getRazorPayOrderId());
            options.put("currency", razorPayModel.getPayloadData().getCurrency());
            options.put("amount", razorPayModel.getPayloadData().getRazorPayAmount());

            // Retries inside the checkout are turned off, and max_count is sent alongside.
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", false);
            retryObj.put("max_count", 1);
            options.put("retry", retryObj);

            JSONObject prefill = new JSONObject();
            prefill.put("email", razorPayModel.getPayloadData().getCustomerEmail());
            prefill.put("contact", razorPayModel.getPayloadData().getCustomerPhone());

            options.put("prefill", prefill);
            // The screen tracking reset above runs on both paths, but only the non-welcome path
            // tracks the checkout screen. That tracking sits in its own try, so a failed cast or
            // tracking call does not affect the checkout already opened. Any earlier failure, such
            // as a missing payload, is logged and no checkout opens.
            if ("welcomePage".equalsIgnoreCase(screenName)) {
                co.open(hostActivity, options);
            } else {
                co.open(AppDataContainer.getInstance().getCurrentActivity(), options);
                try {
                    if (AppDataContainer.getInstance().getAnalyticsHelper() != null) {
                        AppDataContainer.getInstance().getAnalyticsHelper().trackScreen((FragmentActivity) AppDataContainer.getInstance().getCurrentActivity(), "razorPayPCheckOutScreen");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            AppHelper.getInstance().logDebug("Error in starting Razorpay Checkout", ex + "");
        }
    }


}
