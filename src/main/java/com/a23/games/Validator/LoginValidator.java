/*
 * Login-screen checks built on the inherited field validators; the single-field methods return the
 * inherited result unchanged.
 */
package com.a23.games.Validator;

import com.a23.games.Constants.StringConstants;

public class LoginValidator extends AbstractValidator {

    public String validateMobileLogin(String mobile) {
        String mobileError = null;
        mobileError = validateMobile(mobile);
        if (mobileError == null) {
            return null;
        } else return mobileError;
    }

    public String checkOtpLogin(String otp) {
        String otpError = null;
        otpError = validateOtp(otp);
        if (otpError == null) {
            return null;
        } else return otpError;
    }

    public String validateEmailLogin(String email) {
        String emailError = null;
        emailError = validateEmail(email);
        if (emailError == null) {
            return null;
        } else return emailError;
    }

    /**
     * With age confirmed, "9876543210" and "AB12" give the invalid referral message, since the
     * code has only four characters.
     */
    public String validateMobileAndReferral(String mobile, String referralCode, boolean isAgeConfirmed) {
        String mobileError = null;
        String referralError = null;
        mobileError = validateMobile(mobile);
        // The referral code is checked only after the mobile passes and only when one was entered,
        // so an empty code is accepted.
        if (mobileError == null && referralCode.length() > 0) {
            referralError = validateReferralCode(referralCode);
        }
        // the age confirmation takes priority over the field errors
        return !isAgeConfirmed ? StringConstants.ageConfirmationMessage : mobileError == null ? referralError : mobileError;
    }

}
