/*
 * Shared field checks for the validator subclasses: each validate method returns null when input
 * passes, or a user-facing message for the first rule it breaks. The class keeps no state beyond
 * one compiled pattern. validateLoginId sends all-digit input to validateMobile, which also uses
 * isValidPhoneNumber, and sends everything else to validateUsername, which uses
 * containsInvalidChar.
 */
package com.a23.games.Validator;

import com.a23.games.Constants.StringConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AbstractValidator {

    /**
     * Allows an optional prefix of '+' with one or two digits, or a single 0, then a digit from 1
     * to 9 and nine more digits; "+919876543210" and "09876543210" match, "0123456789" does not.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^((\\+[1-9]?[0-9])|0)?[1-9][0-9]{9}$");

    /**
     * Returns true at the first character found in the exceptions list, which includes space; an
     * empty value returns false.
     */
    public boolean containsInvalidChar(String value) {
        char[] exceptions = {'#', '&', '\'', ':', '/', '?', ',', '~', '`', '|', '\\', ' ', '^', '<', '>', '{', '}', '[', ']', '=', '£', '¥', '€', '¢', '•', '©'};
        for (int i = 0; i < value.length(); i++) {
            if (new String(exceptions).contains(String.valueOf(value.charAt(i)))) {
                return true;
            }
        }
        return false;
    }

    public String validateCardNumber(String cardNumber) {
        String cardNumberPattern = "^([0-9]{4}[0-9]{4}[0-9]{4}$)";
        Pattern p = Pattern.compile(cardNumberPattern);
        Matcher m = p.matcher(cardNumber);
        if ("".equalsIgnoreCase(cardNumber) || !m.matches()) {
            return StringConstants.aadhaarNumberMessage;
        }
        return null;
    }

    /**
     * The holder name is checked before the number, so a blank name is reported even when the
     * number is also wrong. An exception in the checks is printed and the method returns null.
     */
    public String validateCardDetails(String cardHolderName, String cardNumber, String cvv, String expiryDate) {
        try {
            String cardNumberPattern = "^([0-9]{4}[0-9]{4}[0-9]{4}$)";
            Pattern p = Pattern.compile(cardNumberPattern);
            Matcher m = p.matcher(cardNumber);
            if ("".equalsIgnoreCase(cardHolderName)) {
                return StringConstants.aadhaarNameMessage;
            } else if ("".equalsIgnoreCase(cardNumber) || !m.matches()) {
                return StringConstants.aadhaarNumberMessage;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public String validateEmail(String emailId) {
        String EMAIL_PATTERN = "(\\<|^)[\\w\\d._+-]+@(?:[\\w\\d-]+\\.)+(\\w{2,})(\\>|$)";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(emailId);
        if (emailId.equalsIgnoreCase("")) {
            return "Email Id address cannot be blank";
        } else if (matcher.matches() && !emailId.contains(" ")) {
            return null;
        } else {
            return "Invalid Email Id";
        }
    }

    public String validateMobile(String val) {
        // Ten plain digits must also fit PHONE_PATTERN, whose unprefixed form rules out a leading
        // 0. The first digit must then be 6 or more, so "9876543210" passes and "5123456789" gets
        // the invalid message.
        if (val != null && val.length() == 10 && val.matches("^[0-9]*$") && isValidPhoneNumber(val)) {
            String s = "" + val.charAt(0);
            if (Integer.parseInt(s) < 6) {
                return StringConstants.invalidMobileMessage;
            } else
                return null;
        }
        if (val.equalsIgnoreCase("")) {
            return "Mobile Number cannot be blank";
        } else {
            return StringConstants.invalidMobileMessage;
        }
    }

    public String validateOtp(String otp) {
        if (otp.length() == 0) {
            return "Please enter OTP";
        } else if (otp.length() != 6) {
            return "Entered OTP is incorrect";
        }
        return null;
    }

    public String validateRequired(String val) {
        // A null value returns null, the same as a filled-in one; only the empty string counts as
        // missing.
        if (val != null && val.length() == 0) {
            return StringConstants.FIELD_REQUIRED;
        } else
            return null;
    }

    public String validateReferralCode(String referralCode) {
        if (referralCode.isEmpty()) {
            return "Referral Code cannot be blank";
        }
        else if (referralCode.length() >= 5 && referralCode.length() <= 6) {
            return null;
        } else {
            return "Invalid referral code";
        }
    }

    public String validateLoginId(String loginId) {
        if (loginId == null || loginId.equalsIgnoreCase("")) {
            return StringConstants.blankMobileOrUsernameMessage;
        } else if (loginId.matches("^[0-9]*$")) {
            return validateMobile(loginId);
        } else {
            return validateUsername(loginId);
        }
    }

    /** A password may not be blank; returns the message, or null when one was entered. */
    public String validatePassword(String password) {
        if (password == null || password.trim().length() == 0) {
            return StringConstants.blankPasswordMessage;
        }
        return null;
    }

    public String validateUsername(String loginId) {
        // The first failure wins: blank, then length 4 to 12, then a leading digit, then listed
        // characters. "9abc" fails on the leading digit.
        if ("".equals(loginId)) {
            return "Username cannot be blank";
        } else if (!(4 <= loginId.length() && loginId.length() <= 12)) {
            return "Username should be between 4 to 12 characters long.";
        } else if (loginId.length() > 0 && Character.isDigit(loginId.charAt(0))) {
            return "Username should start with an alphabet.";
        } else if (containsInvalidChar(loginId)) {
            return "Invalid Username";
        } else {
            return null;
        }
    }

    public final boolean isValidPhoneNumber(String phoneNumber) {
        if (phoneNumber != null) {
            // Parentheses, whitespace and hyphens are stripped first, so "(987) 654-3210" is
            // tested as "9876543210" and matches.
            phoneNumber = phoneNumber.replaceAll("[()\\s-]+", "");
            Matcher m = PHONE_PATTERN.matcher(phoneNumber);
            return m.matches();
        }
        return false;
    }

}
