// Stand-in for Razorpay's standard-core Checkout (not served here). No payment can be made: open()
// answers at once with a payment error (unpaid) to the activity when it listens for results.
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class Checkout {
    /** Razorpay's code for a payment that did not complete. */
    public static final int PAYMENT_CANCELED = 0;
    public static final int NETWORK_ERROR = 2;

    private String keyId;

    public void setKeyID(String keyId) { this.keyId = keyId; }

    public String getKeyID() { return keyId; }

    public void setImage(int drawableRes) { }

    public static void preload(Context context) { }

    public static void clearUserData(Context context) { }

    /** Razorpay's integration self-check; nothing to check in the stand-in. */
    public static void sdkCheckIntegration(Activity activity) { }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultWithDataListener) {
            PaymentData data = new PaymentData();
            if (options != null) {
                data.setOrderId(options.optString("order_id", null));
            }
            ((PaymentResultWithDataListener) activity).onPaymentError(NETWORK_ERROR,
                    "{\"error\":{\"description\":\"Payments are not available\"}}", data);
        }
    }
}
