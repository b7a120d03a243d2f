package com.example.games.Utils;

import android.content.Context;

/**
 * The OTP SMS reader that OtpReaderManager drives; it reads messages the same way as
 * {@link OtpSmsListener}.
 */
public class SmsReceiver extends OtpSmsListener {
    public SmsReceiver(Context context) {
        super(context);
    }
}
