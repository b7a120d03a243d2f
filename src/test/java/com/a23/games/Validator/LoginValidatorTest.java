package com.a23.games.Validator;

// The rules the login and sign-up screens check before they call the platform: a login id is a
// 10-digit Indian mobile number (first digit 6-9) or a username, an OTP has 6 digits, and sign-up
// needs the age confirmation first, then a valid number, then (when given) a 5-6 character
// referral code.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.a23.games.Constants.StringConstants;

import org.junit.Test;

public class LoginValidatorTest {

    private final LoginValidator validator = new LoginValidator();

    @Test
    public void loginIdsAreMobileNumbersOrUsernames() {
        assertNull(validator.validateLoginId("9876543210"));
        assertEquals(StringConstants.invalidMobileMessage, validator.validateLoginId("5876543210"));
        assertEquals(StringConstants.invalidMobileMessage, validator.validateLoginId("987654321"));
        assertNull(validator.validateLoginId("rummyking"));
        assertNotNull(validator.validateLoginId("1rummy"));
        assertEquals(StringConstants.blankMobileOrUsernameMessage, validator.validateLoginId(""));
    }

    @Test
    public void otpsHaveSixDigits() {
        assertNull(validator.checkOtpLogin("123456"));
        assertEquals("Please enter OTP", validator.checkOtpLogin(""));
        assertEquals("Entered OTP is incorrect", validator.checkOtpLogin("12345"));
    }

    @Test
    public void signUpChecksAgeThenNumberThenReferral() {
        assertEquals(StringConstants.ageConfirmationMessage, validator.validateMobileAndReferral("9876543210", "", false));
        assertEquals(StringConstants.invalidMobileMessage, validator.validateMobileAndReferral("12345", "ABCDE", true));
        assertEquals("Invalid referral code", validator.validateMobileAndReferral("9876543210", "AB", true));
        assertNull(validator.validateMobileAndReferral("9876543210", "", true));
        assertNull(validator.validateMobileAndReferral("9876543210", "ABCDE", true));
    }
}
