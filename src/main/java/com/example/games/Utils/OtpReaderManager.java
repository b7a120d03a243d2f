package com.example.games.Utils;

import android.app.Activity;
import android.widget.EditText;

import com.a23.games.Utils.VersionUpdateHelper;

/**
 * Starts reading the OTP SMS for an OTP field: the code found in the message is typed into the
 * field by VersionUpdateHelper.
 */
public class OtpReaderManager {
    private static OtpReaderManager instance;

    public static synchronized OtpReaderManager getInstance() {
        if (instance == null) {
            instance = new OtpReaderManager();
        }
        return instance;
    }

    public void startOtpReader(Activity activity, EditText otpField, String requestFrom, SmsReceiver receiver) {
        VersionUpdateHelper.getInstance().startSmsOtpListener(activity, otpField, requestFrom, receiver);
    }
}
