/*
 * Lets a user pick a phone number from the Google Play services hint picker and fills it into an
 * EditText. requestMobileHint builds a phone-number hint request with a cancel button and launches
 * the picker from the given Activity under requestCode. The Intent returned for that request is
 * then meant for handleHintResult, which strips the phone prefix, writes the number into the field
 * and passes the field to the input helper. One shared instance comes from getInstance.
 */
package com.a23.games.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.widget.EditText;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;

public class AutofillMobileHintDialog {


    public static AutofillMobileHintDialog instance;

    public final String tag = this.getClass().getName();

    /**
     * gets the instance of this class
     *
     * @return the single instance of AutofillMobileHintDialog
     */
    public static AutofillMobileHintDialog getInstance() {
        if (instance == null) {
            synchronized (AutofillMobileHintDialog.class) {
                // Re-checked under the class lock so callers that raced past the outer null check
                // do not each build an instance.
                instance = instance == null ? new AutofillMobileHintDialog() : instance;
            }
        }
        return instance;
    }

    public void handleHintResult(Intent data, EditText myCurrentTextVies) {
        try {
            AppHelper.getInstance().logDebug(tag, "activityResult method called::");
            // A null Intent leaves the field untouched; a missing credential or any other failure
            // is printed and swallowed.
            if (data != null) {
                Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
                myCurrentTextVies.setText(VersionUpdateHelper.getInstance().stripPhonePrefix(cred.getId()));
                // Puts the cursor after the last character of the stripped number before the input
                // helper sees the field.
                myCurrentTextVies.setSelection(myCurrentTextVies.getText().toString().length());
                AppDataContainer.getInstance().getInputHelper().applyAutofill(myCurrentTextVies);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestMobileHint(Context context, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        try {
            AppHelper.getInstance().logDebug(tag, "requestMobileHint requestCode:" + requestCode);
            CredentialPickerConfig credentialPickerConfig = new CredentialPickerConfig.Builder()
                    .setShowCancelButton(true)
                    .build();
            HintRequest hintRequest = new HintRequest.Builder()
                    .setHintPickerConfig(credentialPickerConfig)
                    .setPhoneNumberIdentifierSupported(true)
                    .build();
            IntentSender intentSender = Credentials.getClient(context).getHintPickerIntent(hintRequest)
                    .getIntentSender();
            activity.startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0);
        } catch (Exception e){
            // Failures building or launching the picker are logged here and not passed back to the
            // caller.
            AppHelper.getInstance().logException(context, e);
        }
    }

}
