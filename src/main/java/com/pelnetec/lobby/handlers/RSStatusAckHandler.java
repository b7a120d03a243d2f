/*
 * Applies a status acknowledgement for a rummy school activity, taking the status from the second
 * '#' field of the data. All other work runs on the main thread. On SUCCESS the player's stored
 * entry for that activity is marked complete and its level raised to the container's activity
 * rank. For activity "1" the school fragment, if present, shows the completion reward. Any
 * exception inside the posted task is only printed.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.fragments.RummySchoolFragment;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.model.RummySchoolUserDataModel;
import com.pelnetec.lobby.pojo.lobby.ActivityStatusModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class RSStatusAckHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String[] dataValue = command.getData().split("#");
        // The status model is captured by the runnable below, so it must stay final.
        final ActivityStatusModel statusModel = LobbyDecoder.getInstance().parseActivityStatus(dataValue[1]);
        DisplayUtils.getInstance().logDebug("RSS ack:", "alex_r 1" + statusModel);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    // Null when the player's map has no entry for this activity id; the level
                    // update is then skipped, but the reward may still show.
                    RummySchoolUserDataModel userStatus = container.getPlayer().getRummySchoolDataModelHashMap().get(statusModel.getActivityID());
                    if ("SUCCESS".equalsIgnoreCase(statusModel.getStatus())) {
                        // On success, activity "1" also sets the player's rummy school bonus flag
                        // to "N".
                        if ("1".equalsIgnoreCase(statusModel.getActivityID())) {
                            container.getPlayer().setRummySchoolBonusFlag("N");
                        }
                        if (userStatus != null) {
                            userStatus.setCompletionFlag("Y");
                            // A missing level or the literal text "null" is replaced by the rank.
                            // Otherwise the level is only raised: level 2 with rank 4 becomes "4",
                            // while level 5 with rank 4 stays.
                            if (userStatus.getPlayerLevel() != null && !userStatus.getPlayerLevel().equalsIgnoreCase("null")) {
                                // A non-numeric level throws NumberFormatException; the catch
                                // below takes it, which also skips the reward display.
                                if (Integer.parseInt(userStatus.getPlayerLevel()) < container.getUserActivtyRank()) {
                                    userStatus.setPlayerLevel("" + container.getUserActivtyRank());
                                }
                            } else {
                                userStatus.setPlayerLevel("" + container.getUserActivtyRank());
                            }
                        }
                    }
                    DisplayUtils.getInstance().logDebug("RSS ack:", "alex_r 2" + statusModel.getActivityID());
                    // Runs for any status, not only SUCCESS; the fragment receives the status
                    // itself along with the gift voucher.
                    if ("1".equalsIgnoreCase(statusModel.getActivityID())) {
                        RummySchoolFragment rummySchoolFragment = container.getRummySchoolFragment();
                        if (rummySchoolFragment != null) {
                            rummySchoolFragment.showCompletionReward(statusModel.getStatus(), statusModel.getGiftVoucher());
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        });

        return null;
    }
}
