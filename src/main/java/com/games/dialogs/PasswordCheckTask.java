/*
 * Runnable that decides whether ChangePasswordDialog's submit button is enabled, based on the
 * current lengths of its three password fields. PasswordTextWatcher posts it to the main thread
 * after each edit.
 */
package com.games.dialogs;

import com.example.games.R;

public class PasswordCheckTask implements Runnable {
    public final PasswordTextWatcher watcher;

    public PasswordCheckTask(PasswordTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        try {
            // Submit is enabled only while all three fields hold at least 8 characters
            if (watcher.dialog.currentPasswordField != null &&
                    watcher.dialog.currentPasswordField.getText().toString().length() >= 8 &&
                    watcher.dialog.newPasswordField != null &&
                    watcher.dialog.newPasswordField.getText().toString().length() >= 8 &&
                    watcher.dialog.confirmPasswordField != null &&
                    watcher.dialog.confirmPasswordField.getText().length() >= 8) {

                // Enabled styling goes to watcher.target, while clickability goes to
                // dialog.submitButton. ChangePasswordDialog always passes submitButton as the
                // target, so both refer to the same view.
                watcher.target.setBackgroundResource(R.drawable.pf_confirm_green_button_selector);
                watcher.target.setTextColor(watcher.dialog.context.getResources().getColor(R.color.pf_common_button_text_color));
                watcher.dialog.submitButton.setClickable(true);
                watcher.dialog.submitButton.setEnabled(true);

            } else {
                // Any field that is too short lands here and disables submit; for example, current
                // 8, new 10 and confirm 7 characters.
                watcher.dialog.submitButton.setBackgroundResource(R.drawable.otpbtn);

                watcher.dialog.submitButton.setTextColor(watcher.dialog.context.getResources().getColor(R.color.pf_login_inactive_color));
                watcher.dialog.submitButton.setClickable(false);
                watcher.dialog.submitButton.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
