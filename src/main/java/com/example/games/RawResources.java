/*
 * Int ids for raw resources, which are files bundled as they are and opened through Android's
 * resource APIs, so a file can only be reached by resolving its id. The ids mostly rise in name
 * order, with gaps. Being constants, they are compiled into the code that uses them.
 */
package com.example.games;

/**
 * Raw resource ids.
 */
public final class RawResources {
  public static final int addcash_bonus_applied_anim = 2131951618;
  public static final int bell_blue = 2131951620;
  public static final int bell_white = 2131951621;
  public static final int country_codes = 2131951631;
  public static final int digilocker_phonekyc = 2131951632;
  public static final int firebase_common_keep = 2131951636;
  public static final int firebase_crashlytics_keep = 2131951637;
  public static final int gift = 2131951639;
  public static final int gift_box_animation = 2131951641;
  public static final int increase_limits = 2131951644;
  /**
   * The dortarix_ entries break the name order: their ids come right after increase_limits and
   * before kyc_loading, so ids, not names, fix their place.
   */
  public static final int dortarix_da_keep = 2131951645;
  public static final int dortarix_hyper_nfc_res = 2131951646;
  public static final int dortarix_hyper_sdk_res = 2131951647;
  public static final int dortarix_static_res = 2131951648;
  public static final int kyc_loading = 2131951649;
  public static final int lb_winnings_congrats = 2131951652;
  public static final int lb_winnings_sparkle = 2131951653;
  public static final int loading_latest = 2131951655;
  public static final int location_loading_loader_animation = 2131951656;
  public static final int login_claim_gv = 2131951657;
  /**
   * The id jumps from login_claim_gv to new_loading, and no constant here uses the values between
   * them.
   */
  public static final int new_loading = 2131951693;
  public static final int pf_pan_verify_loading = 2131951698;
  public static final int pf_pending_payment = 2131951699;
  public static final int pf_rewards = 2131951700;
  public static final int pf_spark = 2131951701;
  public static final int pf_successful_payment = 2131951702;
  public static final int pf_unsuccessful_payment = 2131951703;
  public static final int progress_loader = 2131951706;
  public static final int pt_silent_sound = 2131951707;
  public static final int push_notifications_animation = 2131951708;
  public static final int refer_n_earn_wallet = 2131951709;
  public static final int refernearn_lottie = 2131951710;
  public static final int referral_coin_anim = 2131951711;
  public static final int rzp_config = 2131951713;
  /**
   * zxing_beep closes the class with the largest id.
   */
  public static final int zxing_beep = 2131951736;
}
