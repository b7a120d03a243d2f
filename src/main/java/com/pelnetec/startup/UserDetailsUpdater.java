/*
 * Applies a map of user details to the in-memory player held by the application container and to
 * the PlayerRepository store, all within the constructor. A missing key (null) mostly leaves the
 * matching field alone, but pseudo-lock, KYC status and PAN approval fall back to defaults when
 * their keys are absent. Ace-level data is built first so that publishAceLevelUpgrade can compare
 * it with the player's ace level before that level is overwritten. After the repository's update
 * bump, the footer is refreshed on the main thread if the avatar changed or the player just became
 * premium.
 */
package com.pelnetec.startup;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.AceLevelModel;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.db.PlayerType;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.game.utils.VideoDownloadUtils;
import com.pelnetec.lobby.domain.AceLevel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.FooterUtil;
import com.pelnetec.logging.RummyLogger;

import java.util.HashMap;

public class UserDetailsUpdater {
    private static final String TAG = "UserDetailsUpdater";

    /**
     * Set once in the constructor and read later by applyPlayerType and publishAceLevelUpgrade.
     */
    ApplicationContainer applicationContainer;

    /**
     * Builds a new FooterUtil on every call; the constructor posts this call to the main thread.
     */
    public static void refreshFooter() {
        new FooterUtil().refreshFooter();
    }

    public UserDetailsUpdater(HashMap<String, String> userDetailsData) {
        applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // Without a container, nothing is read and nothing is written.
        if (applicationContainer == null) return;

        String updatePlayerName = userDetailsData.get("screenName");
        String playerId = userDetailsData.get("id");

        String newImage = userDetailsData.get("avatar");

        String playerType = userDetailsData.get("subscriptionType");
        String playerStatus = userDetailsData.get("playerStatus");
        String mobileVerifiedKey = userDetailsData.get("mobileVerified");
        String realBalance = userDetailsData.get("total");
        String balance = userDetailsData.get("totalBal");
        String playBalance = userDetailsData.get("funBal");
        String showPseudoBonusAmount = userDetailsData.get("showPseudoBonusAmount");
        String aceScore = userDetailsData.get("currentTotalAcePoints");
        String aceLevel = userDetailsData.get("currentAceLevelName");
        String aceLevelNumber = userDetailsData.get("currentAceLevel");
        String hintMessage = userDetailsData.get("aceLevelHintMessage");

        String referralCode = userDetailsData.get("code");
        String kycStatus = userDetailsData.get("kycStatus");
        String winningsPending = userDetailsData.get("win_pending");
        String panApprovedStatus = userDetailsData.get("panApproved");
        String loginMode = userDetailsData.get("loginMode");
        String redeemValue = userDetailsData.get("redeemable");
String schoolConfig = userDetailsData.get("rummySchoolConfig");
PlayerType newPlayerType = null;
AceLevel newAceLevel = null;
AceLevelModel aceLevelModel = null;


if(playerType != null) newPlayerType = PlayerRepository.INSTANCE.getPlayerType(playerType);

        // All four ace keys must be present; if any one is missing, the player's ace level is not
        // touched.
        if(aceScore != null && aceLevel != null && aceLevelNumber != null && hintMessage != null) {
    newAceLevel = new AceLevel();
    newAceLevel.setAcePoints(aceScore);
    newAceLevel.setAceLevelNumber(aceLevelNumber);
    newAceLevel.setAceLevelInfo(hintMessage);
    // A non-numeric level number throws NumberFormatException out of the constructor here, before
    // any field has been written. A level number the enum knows takes the enum's name; otherwise
    // the server's level name is kept.
    com.pelnetec.db.AceLevel level = com.pelnetec.db.AceLevel.getAceLevel(Integer.parseInt(aceLevelNumber));
    if(level != null) {
        newAceLevel.setAceLevel(level.getAceLevelName());
    } else {
        newAceLevel.setAceLevel(aceLevel);

    }

    // LEVEL0 is the fallback, and the scan keeps the last matching entry. For example, a number
    // with no matching entry stores LEVEL0 along with the parsed points.
    com.pelnetec.db.AceLevel levelFound = com.pelnetec.db.AceLevel.LEVEL0;
    for(com.pelnetec.db.AceLevel item:com.pelnetec.db.AceLevel.values()) {
        if(item.getLevel() == Integer.parseInt(aceLevelNumber)) {
            levelFound = item;
        }

    }
    aceLevelModel = new AceLevelModel(Integer.parseInt(aceScore),levelFound);
}


        // Must run before setAceLevel below, because it reads the player's old ace level to decide
        // whether the level went up.
        publishAceLevelUpgrade(newPlayerType,newAceLevel);

        if(newAceLevel!=null) applicationContainer.getPlayer().setAceLevel(newAceLevel);
        if(aceLevelModel!=null) PlayerRepository.INSTANCE.setAceLevel(aceLevelModel);



boolean canRefreshImageFooter = false;
        if (newImage != null) {
            canRefreshImageFooter =  updateIfChanged(newImage);
        }

        // Checked before applyPlayerType stores the new type. A jump from pseudo or regular to
        // premium forces a footer refresh even when the avatar is unchanged.
        if(isPremiumUpgrade(newPlayerType))
            canRefreshImageFooter = true;

        if (playerId != null)
            PlayerRepository.INSTANCE.setOldPlayer(playerId);
        if (playerType != null)
            applyPlayerType(playerType);

        // Runs on every update that reports a premium player, not only on an upgrade.
        if (playerType != null && playerType.equalsIgnoreCase("Premium")) {
            DisplayUtils.getInstance().logMessage("Premium Delete", "playertype: " + playerType);
            VideoDownloadUtils.INSTANCE.deleteVideosOnPremium();
        }

        if (playerStatus != null) {
            // Either deleted status blocks the account in memory and in the repository. The
            // self-exclusion exit check runs only when the player's isLackProcessed flag is set.
            if (playerStatus.equalsIgnoreCase("deleted") || playerStatus. equalsIgnoreCase("toBeDeleted")) {
                applicationContainer.getPlayer().setUserAccountBlocked(true);
                PlayerRepository.INSTANCE.setAccountBlocked(true);
                applicationContainer.getPlayer().setPlayerDeleteReason("Delete Player");
                PlayerRepository.INSTANCE.setPlayerDeleteReason("Delete Player");
                if (applicationContainer.getPlayer().isLackProcessed())
                    ConfigRummy.getInstance().checkSelfExclusionExit();
            }
            // Only "pLocked" (any case) sets the pseudo-lock, so the deleted statuses clear it.
            applicationContainer.getPlayer().setPseudoLockedWinningsStatus(playerStatus.equalsIgnoreCase("pLocked"));
            PlayerRepository.INSTANCE.setPseudoLocked(playerStatus.equalsIgnoreCase("pLocked"));
        } else {
            applicationContainer.getPlayer().setPseudoLockedWinningsStatus(false);
            PlayerRepository.INSTANCE.setPseudoLocked(false);
        }
        if (mobileVerifiedKey != null) {
            // Only the text "true" (any case) counts as verified; any other value, such as "1",
            // stores false.
            applicationContainer.getPlayer().setpMobileVerified(mobileVerifiedKey.equalsIgnoreCase("true"));
            PlayerRepository.INSTANCE.setMobileVerified(mobileVerifiedKey.equalsIgnoreCase("true"));
        }
        // "total" and "totalBal" both go to the same real-balance setters, so "totalBal" wins when
        // both are present. For example, total "100" and totalBal "150" store 150. If a value
        // fails to parse, the setters before it stay applied and the later ones are skipped. The
        // balance views are refreshed either way.
        if (balance != null || playBalance != null || realBalance != null) {
            try {
                if (realBalance != null) {
                    applicationContainer.getPlayer().setPlayerBalance(realBalance);
                    PlayerRepository.INSTANCE.setRealBalance(Float.parseFloat(realBalance));
                }
                if (balance != null) {
                    applicationContainer.getPlayer().setPlayerBalance(balance);
                    PlayerRepository.INSTANCE.setRealBalance(Float.parseFloat(balance));
                }
                if (playBalance != null) {
                    applicationContainer.getPlayer().setPlayPlayerBalance(playBalance);
                    PlayerRepository.INSTANCE.setPlayBalance(Float.parseFloat(playBalance));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            TableUtil.getInstance().updateBalanceViews();
        }
        // Kept on the in-memory player only; the repository is not updated.
        if (showPseudoBonusAmount != null)
            applicationContainer.getPlayer().setPseudoBonusAmount(showPseudoBonusAmount);
        if (referralCode != null) {
            applicationContainer.getPlayer().setReferralCode(referralCode);
            PlayerRepository.INSTANCE.setReferralCode(referralCode);
        }

        // An empty or missing status stores "N". A non-empty status outside the four known ones
        // leaves both the player and the repository unchanged.
        if (kycStatus != null && !kycStatus.equalsIgnoreCase("")) {
            if (kycStatus.equalsIgnoreCase("processing")) {
                applicationContainer.getPlayer().setKycStatus("P");
                PlayerRepository.INSTANCE.setKycStatus("P");
            } else if (kycStatus.equalsIgnoreCase("approved")) {
                applicationContainer.getPlayer().setKycStatus("A");
                PlayerRepository.INSTANCE.setKycStatus("A");
            } else if (kycStatus.equalsIgnoreCase("rejected")) {
                applicationContainer.getPlayer().setKycStatus("R");
                PlayerRepository.INSTANCE.setKycStatus("R");
            } else if (kycStatus.equalsIgnoreCase("unverified")) {
                applicationContainer.getPlayer().setKycStatus("U");
                PlayerRepository.INSTANCE.setKycStatus("U");
            }
        } else {
            applicationContainer.getPlayer().setKycStatus("N");
            PlayerRepository.INSTANCE.setKycStatus("N");
        }

        // A missing key counts as not approved.
        applicationContainer.getPlayer().setPanApprovedStatus(panApprovedStatus != null && panApprovedStatus.equalsIgnoreCase("true"));
        PlayerRepository.INSTANCE.setPanVerified(panApprovedStatus != null && panApprovedStatus.equalsIgnoreCase("true"));
        if (winningsPending != null) {
            // Only the exact text "0" means nothing is pending. For example, "0.00" still sets the
            // expiry flag to true.
            applicationContainer.getPlayer().setAnyTDSExpiry(!winningsPending.equalsIgnoreCase("0"));
            PlayerRepository.INSTANCE.setTdsExpiry(!winningsPending.equalsIgnoreCase("0"));
        }
        // TextUtils.isEmpty covers both null and "", so neither one overwrites the stored login
        // mode.
        if(!TextUtils.isEmpty(loginMode))
            PlayerRepository.INSTANCE.setLoginMode(loginMode);
        if(redeemValue != null) {
            PlayerRepository.INSTANCE.setRedeemableBalance(redeemValue);
        }

        // Runs after every write above, so whatever watches the bump sees the complete update.
        PlayerRepository.INSTANCE.bumpPlayerUpdate();
        if(canRefreshImageFooter) {
            // Update the UI immediately
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // This will run on the main thread
                UserDetailsUpdater.refreshFooter();
            });
        }
    }

    /**
     * Returns true only when the new type is PREMIUM and the repository's current type is not;
     * PSEUDO to PREMIUM, for example, gives true. A null type or any exception gives false, and
     * the exception is logged.
     */
    public final boolean isPremiumUpgrade(@Nullable PlayerType newPlayerType ) {
        if (newPlayerType == null) return false;
        try {
            PlayerType oldPlayerType = PlayerRepository.INSTANCE.getCurrentPlayerType();
            if(oldPlayerType !=PlayerType.PREMIUM && newPlayerType == PlayerType.PREMIUM) {
                return true;
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return false;

    }

    /**
     * Publishes the new ace level for the upgrade dialog only when both the old and the new type
     * are PREMIUM, the old level is known, the new level is higher, and the new level is not zero.
     * For example, old "2" and new "3" publish. A null old level becomes -1, so nothing is
     * published. Any exception, such as an unparsable level number, is logged and nothing is
     * published.
     */
    public final void publishAceLevelUpgrade(@Nullable PlayerType newPlayerType, @Nullable AceLevel newAceLevel) {
        if(newPlayerType == null || newAceLevel == null) return;

        try {
            PlayerType oldPlayerType = PlayerRepository.INSTANCE.getCurrentPlayerType();
            String oldAceLevelStr = applicationContainer.getPlayer().getAceLevel().getAceLevelNumber();

            int oldAceLevel = -1;

            if (oldAceLevelStr != null) {
                oldAceLevel = Integer.parseInt(oldAceLevelStr);
            }
            int newAceLevels = Integer.parseInt(newAceLevel.getAceLevelNumber());

            boolean premiumCheck = (oldPlayerType == PlayerType.PREMIUM && newPlayerType == PlayerType.PREMIUM) ;

            if(premiumCheck && (newAceLevels> oldAceLevel && oldAceLevel!=-1) && newAceLevels!=0 ) {

                DataRepository aceLevelRepo = DataRepository.INSTANCE;
                aceLevelRepo.getAceLevelDialogInfo().setValue(newAceLevel);
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }

    }

    /**
     * "Pseudo" and "Premium" both set pType to "premium" and differ only in the pseudo flag. Any
     * other text becomes "Regular" and leaves the pseudo flag as it is. Each branch writes,
     * including the repository's type, only when the in-memory player does not already match.
     */
    public void applyPlayerType(final String playerType) {
        if (playerType.equalsIgnoreCase("Pseudo")) {
                if ((applicationContainer.getPlayer().getpType() == null) || !(applicationContainer.getPlayer().getpType().equalsIgnoreCase("premium")) || !(applicationContainer.getPlayer().ispPseudo())) {
                    applicationContainer.getPlayer().setpType("premium");
                    applicationContainer.getPlayer().setpPseudo(true);
                    PlayerRepository.INSTANCE.setPlayerType(PlayerType.PSEUDO);
                }
        } else if (playerType.equalsIgnoreCase("Premium")) {
                if ((applicationContainer.getPlayer().getpType() == null) || !(applicationContainer.getPlayer().getpType().equalsIgnoreCase("premium")) || (applicationContainer.getPlayer().ispPseudo())) {
                    applicationContainer.getPlayer().setpType("premium");
                    applicationContainer.getPlayer().setpPseudo(false);
                    PlayerRepository.INSTANCE.setPlayerType(PlayerType.PREMIUM);
                }
        } else {
                    if ((applicationContainer.getPlayer().getpType() == null) || !(applicationContainer.getPlayer().getpType().equalsIgnoreCase("Regular"))) {
                        applicationContainer.getPlayer().setpType("Regular");
                        PlayerRepository.INSTANCE.setPlayerType(PlayerType.REGULAR);
                    }
                }
    }


     /**
      * Compares against the value from getProfileImageUrl, ignoring case, and stores the new
      * image only when it differs. The return value tells the caller whether the footer needs a
      * refresh.
      */
     public boolean updateIfChanged(String newImage) {
PlayerRepository repo = PlayerRepository.INSTANCE;
        String oldUrl = repo.getProfileImageUrl();
        // If the stored URL is null, equalsIgnoreCase returns false, so any new image counts as a
        // change and is stored.
        boolean isImageChanged = !newImage.equalsIgnoreCase(oldUrl);
        if (isImageChanged) {
            repo.setProfileImage(newImage);
        }
        return isImageChanged;
    }
}
