/*
 * Routes bonus and leaderboard-point notifications either to the visible game table or into stored
 * config. handleBonusDetails parses the details, stores them in config and posts them to the
 * player repository. handleReleasedBonus shows a popup over the result window of a visible
 * non-practice cash table; otherwise it stores the release through saveReleasedBonus.
 * handleReleasedLbPoints shows points only on a visible cash table. All methods print and swallow
 * exceptions.
 */
package com.pelnetec.game.utils;

import com.lordetia.client.context.ApplicationContext;
import com.google.gson.Gson;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.lobby.pojo.ReleasedLBPoints;
import com.pelnetec.lobby.pojo.lobby.BonusDetails;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.ReleasedBonusDetails;
import com.pelnetec.lobby.uidialogs.BonusBarPopUp;
import com.pelnetec.startup.ConfigRummy;

public class PlatformProtocolUtils {

    /**
     * The message is the JSON body of a BonusDetails object; a parse failure leaves the stored
     * details unchanged.
     */
    public void handleBonusDetails(String message) {
        try {
            Gson gson = new Gson();
            BonusDetails bonusDetails = gson.fromJson(message, BonusDetails.class);
            ConfigRummy.getInstance().setBonusDetails(bonusDetails);
            PlayerRepository.INSTANCE.postBonusDetails(bonusDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleReleasedBonus(ReleasedBonusDetails releasedBonusDetails) {
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            // With no game activities open, the release is stored at once for later use.
            if (applicationContainer.getGameActivityMap().size() > 0) {
                boolean saveBonus = true;
                for (GameActivity activity : applicationContainer.getGameActivityMap().values()) {
                    // The visible game activity must also be the app's current activity, meaning
                    // the game screen is in front.
                    if (applicationContainer.getCurrentVisibleGameActivity() != null && ConfigRummy.getInstance().getCurrentActivity() == applicationContainer.getCurrentVisibleGameActivity()) {
                        Table table = applicationContainer.getCurrentVisibleGameActivity().getCurrentActiveTable();
                        GameActivity gameActivity = applicationContainer.getCurrentVisibleGameActivity();
                        ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                        GameDefStatus previousGameDefStatus = table.getGameDefStatus();
                        // A visible non-practice cash table suppresses storing the release, but
                        // the popup appears only when a result window is open. Without one, the
                        // release is neither shown nor stored.
                        if (previousGameDefStatus != null && previousGameDefStatus.isCashGame()) {
                            if (!table.isPracticeGame()) {
                                if (resultDialogFragment != null) {
                                    // Any earlier popup is dismissed and cleared first, so the
                                    // container holds at most one.
                                    if(applicationContainer.getBonusBarPopUp()!=null){
                                        applicationContainer.getBonusBarPopUp().dismiss();
                                        applicationContainer.setBonusBarPopUp(null);
                                    }
                                    // The released amount is turned into text by string
                                    // concatenation for the popup.
                                    BonusBarPopUp bonusBarPopUp = new BonusBarPopUp(ConfigRummy.getInstance().getCurrentActivity(), releasedBonusDetails.getReleasedBonusAmount() + "");
                                    bonusBarPopUp.showTooltip();
                                    applicationContainer.setBonusBarPopUp(bonusBarPopUp);
                                }
                                saveBonus = false;
                                break;
                            }
                        }
                    }
                }
                // Stored when the visible table does not qualify or no game activity is in front.
                if (saveBonus) {
                    saveReleasedBonus(releasedBonusDetails);
                }
            } else {
                saveReleasedBonus(releasedBonusDetails);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveReleasedBonus(ReleasedBonusDetails releasedBonusDetails) {
        try {
            ConfigRummy.getInstance().setReleasedBonusDetails(releasedBonusDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Points are shown only when the visible game activity is current and its table is a cash
     * game; practice tables are not excluded here. An open result window animates the points.
     * Otherwise the fragment shows them after a reset if canShowLbPoints allows it. In every other
     * case the points are dropped, not stored.
     */
    public void handleReleasedLbPoints(ReleasedLBPoints releasedLBPoints) {
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if (applicationContainer.getGameActivityMap().size() > 0) {
                if (applicationContainer.getCurrentVisibleGameActivity() != null && ConfigRummy.getInstance().getCurrentActivity() == applicationContainer.getCurrentVisibleGameActivity()) {
                    Table table = applicationContainer.getCurrentVisibleGameActivity().getCurrentActiveTable();
                    GameActivity gameActivity = applicationContainer.getCurrentVisibleGameActivity();
                    ResultDialogFragment resultDialogFragment = TableUtil.getInstance().getResultDialogFragment(table);
                    GameDefStatus previousGameDefStatus = table.getGameDefStatus();
                    BaseGameFragment baseGameFragment = gameActivity.getFragmentForTable(table);
                    if (previousGameDefStatus != null && previousGameDefStatus.isCashGame()) {
                        if (resultDialogFragment != null) {
                            resultDialogFragment.animatePoints(releasedLBPoints.getPoints());
                        } else {
                            if(baseGameFragment.canShowLbPoints()){
                                baseGameFragment.resetLbPointsView();
                                baseGameFragment.showLbPoints(releasedLBPoints.getPoints());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
