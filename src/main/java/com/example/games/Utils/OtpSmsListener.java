/*
 * Starts Google's SMS Retriever and registers itself to receive SMS_RETRIEVED_ACTION on the
 * activity, or else on the context it was built with. The callback hears that the retriever
 * started, then gets either the message text or a timeout. Receiving either one unregisters the
 * listener. registeredOn remembers which context holds the registration, so stopListening can undo
 * it.
 */
package com.example.games.Utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Reads the OTP SMS through the SMS Retriever API: startListening starts the retriever and
 * registers for its broadcast; the callback gets the message text, or a timeout.
 */
public class OtpSmsListener extends BroadcastReceiver {

    public interface SmsCallback {
        void onSuccess(Void unused);

        void onTimeout();

        void onSmsReceived(String smsBody);
    }

    private final Context context;
    private SmsCallback callback;
    private Context registeredOn;

    public OtpSmsListener(Context context) {
        this.context = context;
    }

    /**
     * The callback is stored even when there is no context to use; in that case nothing is
     * started.
     */
    public void startListening(Activity activity, SmsCallback callback) {
        this.callback = callback;
        Context target = activity != null ? activity : context;
        if (target == null) {
            return;
        }
        SmsRetriever.getClient(target).startSmsRetriever()
                .addOnSuccessListener(unused -> {
                    if (this.callback != null) {
                        this.callback.onSuccess(unused);
                    }
                });
        // Drops any earlier registration first, so calling this twice never leaves two
        // registrations behind.
        stopListening();
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From API 33 a receiver for broadcasts from another app must be registered as exported.
        // SEND_PERMISSION limits senders to holders of that permission.
        if (Build.VERSION.SDK_INT >= 33) {
            target.registerReceiver(this, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            target.registerReceiver(this, filter, SmsRetriever.SEND_PERMISSION, null);
        }
        registeredOn = target;
    }

    public void stopListening() {
        if (registeredOn != null) {
            try {
                registeredOn.unregisterReceiver(this);
            } catch (IllegalArgumentException ignored) {
                // not registered any more
            }
            registeredOn = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // Without a status or a callback, the broadcast is ignored and the listener stays
        // registered.
        if (status == null || callback == null) {
            return;
        }
        // Only SUCCESS and TIMEOUT end listening; any other status code leaves the receiver
        // registered.
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            callback.onSmsReceived(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
            stopListening();
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            callback.onTimeout();
            stopListening();
        }
    }
}
