/*
 * Fills a table that maps login result codes to display texts, then publishes it to the shared app
 * data container under the key "Login". The constructor calls init, which calls loadMessages, and
 * only after the table is filled is it wrapped in a new outer map and passed to setStringMaps, so
 * the container is handed a filled table rather than an empty one. Any exception during loading or
 * publishing is caught and passed to the app helper's exception logger with a null first argument,
 * so construction itself does not throw.
 */
package com.a23.games.Constants;

import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;

import java.util.HashMap;

public class PlatformStringHashMap {

    /**
     * Keys are codes written as strings, such as "1113", not integers, so lookups must pass the
     * text form of the code.
     */
    public HashMap<String, String> loginErrorMessages = new HashMap<>();

    public PlatformStringHashMap(){
        try {
            init();
            // A fresh outer map whose only entry is "Login", so each constructor call hands the
            // container just this one table.
            HashMap<String, HashMap<String, String>> maps = new HashMap<>();
            maps.put("Login", loginErrorMessages);
            AppDataContainer.getInstance().setStringMaps(maps);
        }
        catch (Exception e){
            AppHelper.getInstance().logException(null, e);
        }
    }

    /**
     * Final, so a subclass cannot override it and change what the constructor loads.
     */
    public final void init(){
        loadMessages();
    }

    /**
     * Codes run from 1110 to 1148 in steps of one, followed by 1154. Codes 1149 to 1153 have no
     * entry, so looking them up returns null from the map.
     */
    public void loadMessages()
    {
        try {
            // Putting the same code twice would keep only the later text, because HashMap replaces
            // the value on a repeated key. Each code here is put once.
            loginErrorMessages.put("1110", "Something went wrong."); // General error
            loginErrorMessages.put("1111", "Email-id not registered. Kindly register first."); // Email not found
            loginErrorMessages.put("1112", "Mobile number you are trying to link does not exist. Please register Account.");
            loginErrorMessages.put("1113", "Incorrect Password. Please Retry OR Reset Password.");
            loginErrorMessages.put("1114", "Invalid Email Format.");
            loginErrorMessages.put("1115", "Invalid Email Address.");
            loginErrorMessages.put("1116", "Disposable Email Address.");
            loginErrorMessages.put("1117", "Email-id already registered. Please change or Login.");
            loginErrorMessages.put("1118", "User Account Is Blocked or Invalid.");
            loginErrorMessages.put("1119", "Mobile number already registered. Please change or Login.");
            loginErrorMessages.put("1120", "Mobile device already registered. Please change or Login.");
            loginErrorMessages.put("1121", "Invalid gift Code. Please enter valid gift code.");
            loginErrorMessages.put("1122", "You are already logged-in on other device. Please use one device at a time or contact support team: contact@fantasy.example");
            loginErrorMessages.put("1123", "Invalid OTP. Please enter valid OTP or click Resend OTP.");
            loginErrorMessages.put("1124", "Please provide valid mobile number.");
            loginErrorMessages.put("1125", "User not found.");
            loginErrorMessages.put("1126", "Your account password is not set, please login by using your Mobile and OTP.");
            loginErrorMessages.put("1127", "Email type not found.");
            loginErrorMessages.put("1128", "Email service is down.");
            loginErrorMessages.put("1129", "Invalid referral code.");
            loginErrorMessages.put("1130", "If logged in from multiple devices, please logout from all devices and login.");
            loginErrorMessages.put("1131", "Provided password and confirm password does not match.");
            loginErrorMessages.put("1132", "Disposable Email addresses are not allowed, Please use correct Email address.");
            loginErrorMessages.put("1133", "Email masking is not allowed, Please use correct Email address.");
            loginErrorMessages.put("1134", "Email check Failed, please try again.");
            loginErrorMessages.put("1135", "You have multiple failed login attempts to keep your account secure your account is temporarily blocked, please reset you password to login again.");
            loginErrorMessages.put("1136", "Please enter valid email or mobile number.");
            loginErrorMessages.put("1137", "An OTP has been sent to your Email."); // Email type OTP
            loginErrorMessages.put("1138", "An OTP has been sent to your registered mobile number."); // Mobile type OTP
            loginErrorMessages.put("1139", "Token provided is invalid.");
            loginErrorMessages.put("1140", "Password updated successfully.");
            loginErrorMessages.put("1141", "OTP Verified.");
            loginErrorMessages.put("1142", "User name already exists, please select another user name..");
            // Code "1143" maps to the general error text, and callers get that string as the message.
            loginErrorMessages.put("1143", "Something went wrong.");
            loginErrorMessages.put("1144", "User name not provided.");
            loginErrorMessages.put("1145", "Referral code not found.");
            // The "(socialType)" text is stored exactly as written, and nothing in this method
            // replaces it.
            loginErrorMessages.put("1146", "An account with this (socialType) id already exists, please login with your credentials..");
            loginErrorMessages.put("1147", "You are not allowed to link two (socialType) accounts to one Acme games account. Please login using your Acme games credentials.");
            loginErrorMessages.put("1148", "Password length must be 6 characters long.");
            loginErrorMessages.put("1154", "Identity is not allowed to be empty."); // Empty identity

        } catch (Exception e) {
            // Reached only if a put fails partway through. Entries put before the failure stay in
            // the map, and the constructor still publishes it.
            AppHelper.getInstance().logException(null, e);
        }
    }
}
