/*
 * Checks a change-password form: validateChangePassword reads and trims the three fields, shows
 * the first failing rule in the error view, moves focus to that field, and returns true only when
 * every rule passes. After the blank, length and match rules, it marks the character classes the
 * new password lacks in a four-character flag string. passwordRuleMessage turns that string into a
 * hint. The password is then rejected if it contains profile details taken from AppDataContainer.
 * A single lazily created instance is shared through getInstance.
 */
package com.a23.games.Validator;

import android.widget.EditText;
import android.widget.TextView;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.login.model.UserModel;

public class PasswordValidator {
    public static PasswordValidator instance;

    /**
     * Capitalises passwordType, so "new" becomes "New", and maps the flag string to a hint. Only
     * the listed combinations give a message; others, such as "1000" with just a digit missing,
     * return null, which the caller treats as meeting the mix rule. An exception, for example from
     * an empty passwordType, is printed and leaves null.
     */
    public final String passwordRuleMessage(String passwordType, String bitString) {
        String message = null;
        try {
            passwordType = passwordType.substring(0, 1).toUpperCase() + passwordType.substring(1);
            // "password1" has a digit and lower case but no upper case or special character, so it
            // gives "0011" and the hint about a capital or special character.
            if (bitString.equalsIgnoreCase("1010")) {
                message = passwordType + " password should also contain one capital case alphabet or one number";
            } else if (bitString.equalsIgnoreCase("0011")) {
                message = passwordType + " password should also contain one capital case alphabet or one valid special character";
            } else if (bitString.equalsIgnoreCase("0101")) {
                message = passwordType + " password should also contain one small case alphabet or one valid special character";
            } else if (bitString.equalsIgnoreCase("0110")) {
                message = passwordType + " password should also contain one small case alphabet or one capital case alphabet";
            } else if (bitString.equalsIgnoreCase("1011")) {
                message = passwordType + " password should also contain one capital case alphabet and one number or one valid special character";
            } else if (bitString.equalsIgnoreCase("1101")) {
                message = passwordType + " password should also contain one small case alphabet and one number or one valid special character";
            } else if (bitString.equalsIgnoreCase("1101") || bitString.equalsIgnoreCase("1011") || bitString.equalsIgnoreCase("1001")) {
                message = passwordType + " password should also contain one number or one valid special character";

            } else if (bitString.equalsIgnoreCase("1110")) {
                message = passwordType + " password should also contain one capital case alphabet and one number or one small case alphabet";

            } else if (bitString.equalsIgnoreCase("0111")) {
                message = passwordType + " password should also contain one capital case alphabet and one small case alphabet or one valid special character";
            } else if (bitString.equalsIgnoreCase("1100")) {
                message = passwordType + " password should also contain one small case alphabet or one number";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return message;
    }

    /**
     * Returns true at the first character outside letters, digits and the listed specials, so a
     * space or '#' fails; an empty password returns false.
     */
    public final boolean hasInvalidPasswordChar(String password) {
        String exceptions = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!$()*+-.;=?@[]^_{|}~";
        for (int i = 0; i < password.length(); i++) {
            if (!exceptions.contains("" + password.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasLowerCase(String password) {
        // String.matches must match the whole string, so the class is wrapped in .* to find it
        // anywhere.
        return password.matches(".*[a-z]+.*");
    }

    public final boolean hasDigit(String password) {
        return password.matches(".*[0-9]+.*");
    }

    public final boolean hasSpecialChar(String password) {
        return password.matches(".*[!$()*+-.;=?@\\[\\]^_\\{|\\}~].*");
    }

    public final boolean hasUpperCase(String password) {
        return password.matches(".*[A-Z]+.*");
    }


    /**
     * The null test is repeated inside the lock, so a thread that waited for the lock reuses an
     * instance another thread has just created.
     */
    public static PasswordValidator getInstance() {
        if (instance == null) {
            synchronized (PasswordValidator.class) {
                instance = instance == null ? new PasswordValidator() : instance;
            }
        }
        return instance;
    }

    /**
     * A null field leaves its value null and skips its own blank and length checks. errorText
     * receives every message.
     */
    public boolean validateChangePassword(EditText oldPass, EditText newPass, EditText confirmNewPass, TextView errorText) {
        try {
            String currentPassword = null, newPassword = null, confirmPassword = null;
            if (oldPass != null) {
                currentPassword = oldPass.getText().toString().trim();
            }
            if (newPass != null) {
                newPassword = newPass.getText().toString().trim();
            }
            if (confirmNewPass != null) {
                confirmPassword = confirmNewPass.getText().toString().trim();
            }

            // Only the first failure is shown, in this order: blank current, blank new, new under
            // 8, blank confirm, confirm under 8, new equal to current, confirm differing from new.
            // Lengths count characters after trimming.
            if (currentPassword != null && currentPassword.length() == 0) {
                errorText.setText("Current Password cannot be blank.");
                oldPass.requestFocus();

                return false;

            } else if (newPassword != null && newPassword.length() == 0) {
                errorText.setText("New Password cannot be blank.");
                newPass.requestFocus();
                return false;

            } else if (newPassword != null && newPassword.length() < 8) {
                errorText.setText("Password length should be at least 8 characters.");
                newPass.requestFocus();
                return false;

            } else if (confirmPassword != null && confirmPassword.length() == 0) {
                errorText.setText("Confirm Password cannot be blank.");
                confirmNewPass.requestFocus();
                return false;

            } else if (confirmPassword != null && confirmPassword.length() < 8) {
                errorText.setText("Password length should be at least 8 characters.");
                confirmNewPass.requestFocus();
                return false;

            } else if (currentPassword != null && newPassword.equals(currentPassword)) {
                errorText.setText("New password cannot be same as current password.");
                newPass.requestFocus();
                return false;

            } else if (confirmPassword != null && !confirmPassword.equals(newPassword)) {
                errorText.setText("New Password and confirm Password didn't match.");
                confirmNewPass.requestFocus();
                return false;

            } else {
                // positions set to 1 when missing: 1.digit, 2.lower case, 3.upper case, 4.special character
                StringBuilder bitString = new StringBuilder("0000");

                // Without a user model, only the login acknowledgement's user name is available;
                // email and mobile stay null and are skipped.
                UserModel userModel = AppDataContainer.getInstance().getUserModel();
                String email = null, mobile = null, userName = null;
                if (userModel != null) {
                    email = userModel.getEmail();
                    mobile = userModel.getMobile();
                    userName = userModel.getScreenName();
                } else if (AppDataContainer.getInstance().getLoginAck() != null) {
                    userName = AppDataContainer.getInstance().getLoginAck().getUserName();
                }

                String message;
                // Disallowed characters are reported instead of the character-mix hint, which is
                // not worked out in that case.
                if (hasInvalidPasswordChar(newPassword)) {
                    message = "Password should not contain Spaces and Characters # : & \" ' < > % , \\  /";
                } else {
                    // "Password1" has a digit, lower and upper case but no special character, so
                    // it gives "0001". passwordRuleMessage returns null for that, and the profile
                    // checks run.
                    if (!hasDigit(newPassword)) {
                        bitString.setCharAt(0, '1');
                    }
                    if (!hasLowerCase(newPassword)) {
                        bitString.setCharAt(1, '1');
                    }
                    if (!hasUpperCase(newPassword)) {
                        bitString.setCharAt(2, '1');
                    }
                    if (!hasSpecialChar(newPassword)) {
                        bitString.setCharAt(3, '1');
                    }
                    message = passwordRuleMessage("new", bitString.toString());
                    // Profile checks run only when the mix rule gave no message. They compare
                    // case-insensitively, and the first match wins.
                    if (message == null) {
                        if (userModel != null) {
                            // With a PAN name on file, that name is checked first, lower-cased
                            // with spaces removed and only when longer than three characters. A
                            // match gets the username message; email and mobile follow, and the
                            // screen name is not checked in this branch.
                            if (userModel.getPanName() != null && !"".equalsIgnoreCase(userModel.getPanName())) {
                                String panCardName = userModel.getPanName().toLowerCase().replace(" ", "").trim();
                                // A PAN name "Ab Cd" becomes "abcd", so "xABCD1!yz" is rejected.
                                if (panCardName != null && panCardName.length() != 0 && panCardName.length() > 3 && newPassword.length() >= panCardName.length() && newPassword.toLowerCase().contains(panCardName.toLowerCase())) {
                                    message = "Password cannot have your username";
                                } else if (email != null && email.length() != 0 && newPassword.length() >= email.length() && newPassword.toLowerCase().contains(email.toLowerCase())) {
                                    message = "Password cannot have your email address";
                                } else if (mobile != null && mobile.length() != 0 && newPassword.length() >= mobile.length() && newPassword.toLowerCase().contains(mobile.toLowerCase())) {
                                    message = "Password cannot have your mobile number";
                                }
                            } else if (userName != null && userName.length() != 0 && userName.length() > 3  && newPassword.length() >= userName.length() && newPassword.toLowerCase().contains(userName.toLowerCase())) {
                                message = "Password cannot have your username";
                            } else if (email != null && email.length() != 0 && newPassword.length() >= email.length() && newPassword.toLowerCase().contains(email.toLowerCase())) {
                                message = "Password cannot have your email address";
                            } else if (mobile != null && mobile.length() != 0 && newPassword.length() >= mobile.length() && newPassword.toLowerCase().contains(mobile.toLowerCase())) {
                                message = "Password cannot have your mobile number";
                            }
                        } else if (userName != null && userName.length() != 0 && userName.length() > 3  && newPassword.length() >= userName.length() && newPassword.toLowerCase().contains(userName.toLowerCase())) {
                            message = "Password cannot have your username";
                        } else if (email != null && email.length() != 0 && newPassword.length() >= email.length() && newPassword.toLowerCase().contains(email.toLowerCase())) {
                            message = "Password cannot have your email address";
                        } else if (mobile != null && mobile.length() != 0 && newPassword.length() >= mobile.length() && newPassword.toLowerCase().contains(mobile.toLowerCase())) {
                            message = "Password cannot have your mobile number";
                        }
                    }
                }
                if (message == null) {
                    return true;
                } else {
                    errorText.setText(""+message);
                    return false;
                }
            }
        } catch (Exception exception) {
            // Any exception during validation is logged and reported as a failed check.
            AppHelper.getInstance().logException(null, exception);
            return false;
        }
    }
}
