/*
 * Exposes processPayment to page JavaScript through @JavascriptInterface; each call records an
 * analytics event carrying the raw data string, then passes a new e3 built from this object and
 * that data to the inherited d method.
 */
package com.razorpay;

import android.webkit.JavascriptInterface;

import java.util.HashMap;
import java.util.Map;

public class l1 extends p {
    public final m1 e;
    public l1(m1 paymentProcessor, int checkoutVisibility){
        super(paymentProcessor ,checkoutVisibility);
        this.e = paymentProcessor;
    }

    public static m1 e(l1 jsInterface) {
        return jsInterface.e;
    }

    @JavascriptInterface
    public void processPayment(final String data) {
        Map<String, Object> analyticsProperties = new HashMap<>();
        analyticsProperties.put("data", data);
        e_2.G(b_2.CHECKOUT_PLUGIN_PROCESS_PAYMENT_CALLED, e_2.h(analyticsProperties));
        super.d(new e3(this, data));
    }
}
