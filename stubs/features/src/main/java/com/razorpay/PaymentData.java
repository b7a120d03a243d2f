// Stand-in for Razorpay's standard-core (not served here): the data handed to the result callback.
package com.razorpay;

import org.json.JSONObject;

public class PaymentData {
    private String paymentId;
    private String orderId;
    private String signature;
    private String userEmail;
    private String userContact;
    private JSONObject data = new JSONObject();

    public String getPaymentId() { return paymentId; }
    public void setPaymentId(String paymentId) { this.paymentId = paymentId; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public String getUserEmail() { return userEmail; }
    public void setUserEmail(String userEmail) { this.userEmail = userEmail; }
    public String getUserContact() { return userContact; }
    public void setUserContact(String userContact) { this.userContact = userContact; }
    public JSONObject getData() { return data; }
    public void setData(JSONObject data) { this.data = data; }
}
