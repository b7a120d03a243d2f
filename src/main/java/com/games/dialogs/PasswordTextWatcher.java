/*
 * TextWatcher that, on every text change, queues a PasswordCheckTask on the main looper so the
 * submit button's state is recomputed after the edit.
 */
package com.games.dialogs;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class PasswordTextWatcher implements TextWatcher {
    public final ChangePasswordDialog dialog;
    public final TextView target;

    public PasswordTextWatcher(ChangePasswordDialog dialog, TextView target) {
        this.dialog = dialog;
        this.target = target;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void afterTextChanged(Editable s) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new Handler and task are created per change, and the check runs after this callback
        // returns.
        new Handler(Looper.getMainLooper()).post(new PasswordCheckTask(this));
    }

}
