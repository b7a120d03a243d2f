/*
 * Holds a fixed list of analytics event names, stored lowercased, in the top-level property
 * eventNames. The JvmName annotation makes Java callers reach it through a class named
 * MixpanelEventNames, as MixpanelEventNames.getEventNames(). The list is built once, when that
 * class is initialized, and is read-only from Kotlin.
 */
@file:JvmName("MixpanelEventNames")

package com.a23.games.analytics.mixpanel

/**
 * Entries mix prefix casing, such as PF_c, Pf_c, pf_c and Rummy. The casing written here does not
 * matter, because every entry is lowercased below.
 */
val eventNames = listOf(
    "PF_c_signup_pageview",
    "PF_c_Signup_ContinueClick",
    "PF_c_Signup_referClick",
    "PF_c_signup_Otp_pageview",
    "PF_c_signup_OtpConfirm",
    "PF_c_signup_OtpClose",
    "PF_c_signup_OtpResend",
    "SignupStatus",
    "SignupStatus3",
    "PF_c_login_pageview",
    "PF_c_login_loginWithOtp",
    "PF_c_login_otpConfirm",
    "PF_c_login_otpResend",
    "PF_c_login_otpClose",
    "PF_c_login_social",
    "PF_c_login_TroubleloginClick",
    "PF_c_login_Troublelogin_loginClick",
    "PF_c_view_RedeemCancellation_onAddCash",
    "pf_c_view_PartialCancellationResultPopup",
    "pf_c_clickin_PartialCancellationResultPopup",
    "PF_c_login_loginWithPassword",
    "PF_c_mywallet_click",
    "pf_c_click_i_onCancelRedeem_AddCash",
    "Pf_c_kyc_bottomsheet_loadingview",
    "Pf_c_kyc_bottomsheet_Aadhaarview",
    "Pf_c_kyc_bottomsheet_closeCTAclick",
    "Pf_c_kyc_bottomsheet_Successpageview",
    "Pf_c_kyc_bottomsheet_Success_Continue",
    "Pf_c_kyc_bottomsheet_Ageinputpageview",
    "Pf_c_kyc_bottomsheet_Aadhaar_othermodes",
    "Pf_c_kyc_bottomsheet_Age_confirmCTA",
    "Pf_c_kyc_bottomsheet_PANview",
    "Pf_c_kyc_bottomsheet_PAN_confirmCTA",
    "Pf_c_kyc_bottomsheet_PAN_AadhaarCTA",
    "Pf_c_kyc_bottomsheet_Aadhaar_confirmCTA",
    "Pf_c_kyc_bottomsheet_LPGview",
    "Pf_c_kyc_bottomsheet_LPG_confirmCTA",
    "Pf_c_kyc_bottomsheet_LPG_AadhaarCTA",
    "PF_c_login_Otp_pageview",
    "PF_c_signup_asset_load",
    "Rummy_c_Gamepass_click",
    "PF_c_click_Royale_Club_icon",
    "PF_c_Taphere",
    "PF_c_Downloadcompletedclick",
    "PF_c_Downloadcompletedpopupview",
    "PF_s_Downloadcompleted",
    "PF_s_Downloadinitiated",
    "PF_c_ugradepopupclick",
    "PF_c_upgradepopupview",
    "Pf_c_kyc_bottomsheet_digi_continueCTA",
    "Pf_c_kyc_bottomsheet_digiview",
    "Pf_c_kyc_bottomsheet_digi_optionselected",
    "Pf_c_kyc_bottomsheet_digi_loadingview",
    "Pf_c_kyc_bottomsheet_OKYC_OTPview",
    "Pf_c_kyc_bottomsheet_OKYC_OTPsubmit",
    "Pf_c_kyc_bottomsheet_OKYC_OTPbackcta",
    "PF_c_RedeemPlacement_PageLoad",
    "PF_c_RedeemPlacement_clickRedeem",
    "Rummy_Rush_RegisterNow",
    "Rummy_rushLand",
    "Mission_c_start_click",
    "Missions_Claim"

).map {
    // Lowercasing normalizes the stored names; for example, "PF_c_Signup_ContinueClick" becomes
    // "pf_c_signup_continueclick". A name compared against this list must therefore be lowercased
    // too in order to match.
    it.lowercase()
}
