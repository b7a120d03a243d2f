/*
 * Routes queued dialog requests to whichever activity can show them. showPendingDialogs walks a
 * snapshot of the caller's list and matches each object by type. It checks the current Screen from
 * DataRepository, or just the activity's class, then shows the matching dialog and removes the
 * entry from the caller's list. Entries that do not fit the current screen stay queued for a later
 * call. The show helpers build dialogs, fragments or popups on the given activity, reading table
 * state from the application container when it is a game screen.
 */
package com.pelnetec.lobby.dialog;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.activity.GameActivityThree;
import com.pelnetec.activity.GameActivityTwo;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.Screen;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.LevelChangeDialogFragment;
import com.pelnetec.game.dialog.TourneyEndComposeDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.GameDialogModel;
import com.pelnetec.game.pojo.LeaderboardModel;
import com.pelnetec.game.popupwindows.HappyHoursEndPopup;
import com.pelnetec.game.utils.LeaderboardUtil;
import com.pelnetec.lobby.domain.AceLevel;
import com.pelnetec.lobby.model.GiftVoucherErrorModel;
import com.pelnetec.lobby.model.SlideDetailsModel;
import com.pelnetec.lobby.model.TourneyBannerModel;
import com.pelnetec.lobby.model.TourneyEndModel;
import com.pelnetec.lobby.model.TourneyGiftVoucherModel;
import com.pelnetec.lobby.pojo.lobby.GEBmodel;
import com.pelnetec.lobby.pojo.lobby.HappyHoursGameEnd;
import com.pelnetec.lobby.pojo.lobby.ReleasedBonusDetails;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.uidialogs.SliderDialog;
import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.rummylobby.gamepass.CommunicationCenterPopUpModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to show the dialogs on the screen
 */

public class DialogUtils {

    private static final String TAG = "DialogUtils";

    /**
     * Show all the pending dialogs on the screen
     *
     * @param activity context of the activity
     * @return 101 when the released bonus popup is pending for the lobby, otherwise -1.
     */
    public int showPendingDialogs(Activity activity, List<Object> pendingDialogs) {
        // This value never changes, so 101 comes only from the early return for
        // ReleasedBonusDetails.
        int returnValue = -1;
        try {
            // The pass iterates over a copy, so entries can be removed from the list while
            // the remaining ones are still handled in the same call.
            for (Object object : new ArrayList<>(pendingDialogs)) {

                // A tourney end entry is removed only when showTourneyEnd returns true. A
                // GameActivity that is not the visible game activity gets false, so the entry
                // stays pending.
                if (object instanceof TourneyEndModel) {
                    TourneyEndModel tourneyEndModel = (TourneyEndModel) object;
                    // A screen value matching none of the cases, null included, makes the check
                    // false, so the entry waits for a later call.
                    if (isGameOrLobbyScreen(activity, DataRepository.INSTANCE.getCurrentScreen().getValue())) {
                        boolean finished = false;
                        finished = showTourneyEnd(activity, tourneyEndModel);

                        if (finished) {
                            pendingDialogs.remove(object);
                        }
                    }
                } else if (object instanceof SlideDetailsModel) {
                    SlideDetailsModel model = (SlideDetailsModel) object;
                    // Sliders use the stricter per-activity check. For example, Screen.Game2 with
                    // a GameActivityOne leaves the slider queued.
                    if (isScreenActivity(activity, DataRepository.INSTANCE.getCurrentScreen().getValue())) {
                        showSlider(activity, model);
                        pendingDialogs.remove(object);
                    }
                } else if (object instanceof TourneyBannerModel) {
                    TourneyBannerModel model = (TourneyBannerModel) object;
                    if (isGameOrLobbyScreen(activity, DataRepository.INSTANCE.getCurrentScreen().getValue())) {
                        showTourneyBanner(activity, model);
                        pendingDialogs.remove(object);
                    }

                } else if (object instanceof LeaderboardModel) {
                    LeaderboardModel model = (LeaderboardModel) object;
                    //Any popup displayed in Lobby + GameActivity, we are updating that screen instance.
                    if (isGameOrLobbyScreen(activity, DataRepository.INSTANCE.getCurrentScreen().getValue())) {
                        LeaderboardUtil.showWinningsTooltip(model, activity);
                        pendingDialogs.remove(object);
                    }
                } else if(object instanceof String) {
                    String msg = (String)object;
                    // Strings and the lobby-only types below depend only on the activity class,
                    // not on the current Screen value.
                    if(activity instanceof RummyLobbyActivity) {
                        showLobbyAlert(msg, activity);
                        pendingDialogs.remove(object);
                    }
                } else if(object instanceof GEBmodel) {
                    if(activity instanceof RummyLobbyActivity) {
                        showGEBDialog(activity);
                        pendingDialogs.remove(object);
                    }
                } else if(object instanceof TourneyGiftVoucherModel) {
                    if(activity instanceof RummyLobbyActivity) {
                        showTourneyGiftVoucher(activity);
                        pendingDialogs.remove(object);
                    }
                } else if(object instanceof GiftVoucherErrorModel) {
                    GiftVoucherErrorModel model = (GiftVoucherErrorModel)object;
                    if(activity instanceof RummyLobbyActivity) {
                        showGiftVoucherError(activity, model);
                        pendingDialogs.remove(object);
                    }
                } else if(object instanceof AceLevel) {
                    if(activity instanceof RummyLobbyActivity) {
                    }
                } else if(object instanceof ReleasedBonusDetails) {
                    // The entry is removed and the method returns at once, so any entries after it
                    // in the snapshot wait for the next call.
                    if(activity instanceof RummyLobbyActivity) {
                        pendingDialogs.remove(object);
                        return 101;
                    }
                } else if(object instanceof HappyHoursGameEnd) {
                    HappyHoursGameEnd model = (HappyHoursGameEnd)object;
                    if(activity instanceof RummyLobbyActivity) {
                        showHappyHoursEnd(activity, model);
                        pendingDialogs.remove(object);
                    }
                }  else if (object instanceof GameDialogModel) {
                    GameDialogModel model = (GameDialogModel) object;
                    // Game dialog models with any constant other than 80 are never shown here and
                    // remain in the list.
                    if (isGameOrLobbyScreen(activity, DataRepository.INSTANCE.getCurrentScreen().getValue()) && model.getGameDialogConstant() == 80) {
                        showGameAlert(activity, model);
                        pendingDialogs.remove(object);
                    }
                } else if (object instanceof CommunicationCenterPopUpModel) {
                    CommunicationCenterPopUpModel model = (CommunicationCenterPopUpModel) object;
                    //Any popup displayed in Lobby + GameActivity, we are updating that screen instance.
                    if (isGameOrLobbyScreen(activity, DataRepository.INSTANCE.getCurrentScreen().getValue())) {
                        showCommunicationCenter(activity, model);
                        pendingDialogs.remove(object);
                    }
                }
            }

        } catch (Exception ex) {
            // An exception stops the pass and the method returns -1. Entries removed before it
            // stay removed, and the rest stay queued.
            ex.printStackTrace();
        }
        return returnValue;
    }

    public void showGEBDialog(Activity activity) {
        new GEBDialog(activity).setUpDialog();
    }

    public void showGiftVoucherError(Activity activity, GiftVoucherErrorModel model) {
        // The constructor shows this dialog.
        new LobbyAlertDialog(activity, 1, model.getErrorMessage());
    }

    public void showLobbyAlert(String msg, Activity activity) {
        new LobbyAlertDialog(activity, 7, msg).show();
    }

    public void showSlider(Activity activity, SlideDetailsModel model) {
        new SliderDialog(activity, model).show();
    }

    /**
     * In the lobby the banner gets no table. Elsewhere it shows only when the current context is
     * the visible game activity. It prefers the active tourney table, then the first tourney table
     * among the open tables, then no table if none are open. The caller removes the entry in every
     * case, including when nothing is shown.
     */
    public void showTourneyBanner(Activity activity, TourneyBannerModel model) {
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if (activity instanceof RummyLobbyActivity) {
                new TourneyBannerDialog(activity, model, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, null).show();
            } else {
                // This is a reference comparison between the current context and the visible game
                // activity.
                if (applicationContainer.getCurrentContext() == applicationContainer.getCurrentVisibleGameActivity()) {
                    Table activeTable = applicationContainer.getCurrentVisibleGameActivity().getCurrentActiveTable();
                    if (activeTable != null && activeTable.isTourney()) {
                        new TourneyBannerDialog(activity, model, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, activeTable).show();
                    } else {
                        //No tourney table is active on screen, so look for one among the open game tables
                        if (applicationContainer.getGameTablesMap() != null && applicationContainer.getGameTablesMap().size() > 0) {
                            // The first tourney table found is passed to the dialog, which is
                            // shown, and the method returns.
                            for (Table t : applicationContainer.getGameTablesMap().values()) {
                                // If the map has tables but none is a tourney table, the loop ends
                                // without showing a banner.
                                if (t != null && t.isTourney()) {
                                    new TourneyBannerDialog(activity, model, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, t).show();
                                    return;
                                }
                            }
                        } else {
                            new TourneyBannerDialog(activity, model, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, null).show();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns false only for a GameActivity that is not visible. Otherwise it returns true even
     * when showing throws, so the caller drops the entry.
     */
    public boolean showTourneyEnd(Activity activity, TourneyEndModel tourneyEndModel) {
        Table currentActiveTable = null;
        // For a non-game activity the table stays null, which skips the level-change check below.
        if (activity instanceof GameActivity) {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            if(activity != applicationContainer.getCurrentVisibleGameActivity())
                return false;
            currentActiveTable = applicationContainer.getCurrentVisibleGameActivity().getCurrentActiveTable();
        }

        try {
            TourneyEndComposeDialogFragment fragment = new TourneyEndComposeDialogFragment(activity, currentActiveTable, tourneyEndModel);
            // The level-change fragment is dismissed only when the active tourney table's start
            // model has the same tourney ID as the end model, compared ignoring case.
            Fragment sif = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("LevelChangeDialogFragment");
            if (currentActiveTable != null && currentActiveTable.isTourney()) {
                // The cast assumes a tourney table's status is a TourneyStartModel. If it is not,
                // the exception is caught, no dialog is shown, and true is still returned.
                TourneyStartModel tsd = (TourneyStartModel) currentActiveTable.getGameDefStatus();
                if (tsd != null) {
                    if (sif != null && tsd.getTourneyID().equalsIgnoreCase(tourneyEndModel.getTourneyID())) {
                        LevelChangeDialogFragment lcdf = (LevelChangeDialogFragment) sif;
                        lcdf.dismiss();
                    }
                }
            }

            fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "TourneyEndDialogFragment");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    public final void showCommunicationCenter(Activity activity, CommunicationCenterPopUpModel model) {
    }

    /**
     * A null model shows nothing.
     */
    public void showHappyHoursEnd(Activity activity, HappyHoursGameEnd model) {
        if(model != null) {
            HappyHoursEndPopup endPopup = new HappyHoursEndPopup(activity, null, model);
            endPopup.showPopup();
        }
    }

    /**
     * The activity must be a FragmentActivity for the cast. The fixed constant 80 matches the only
     * value showPendingDialogs lets through.
     */
    public final void showGameAlert(Activity activity, GameDialogModel model) {
        GameAlertDialogFragment gameAlertDialogFragment = new GameAlertDialogFragment(activity,model.getTable(),
                80,model.getMessage());
        gameAlertDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "GameAlertDialogFragment");
    }

    public void showTourneyGiftVoucher(Activity activity) {
        ApplicationContainer prefContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // Without a voucher model nothing is shown, though the caller still removes the entry.
        if (prefContainer.getTgvModel() != null) {
            // Built with code 17 and the voucher code; the constructor shows it.
            new LobbyAlertDialog(activity, 17, prefContainer.getTgvCode());
        }
    }

    /**
     * Any of Game1, Game2 or Game3 accepts any GameActivity, and only Screen.Lobby accepts
     * RummyLobbyActivity.
     */
    public boolean isGameOrLobbyScreen(Activity activity, Screen value) {
        if (value == Screen.Game1 || value == Screen.Game2 || value == Screen.Game3) {
            if (activity instanceof GameActivity)
                return true;
        } else if (value == Screen.Lobby) {
            if (activity instanceof RummyLobbyActivity)
                return true;
        }
        return false;
    }

    /**
     * Each screen requires its own activity class. For example, Screen.Game3 is true only for
     * GameActivityThree.
     */
    public boolean isScreenActivity(Activity activity, Screen value) {
        if (value == Screen.Game1) {
            if (activity instanceof GameActivityOne)
                return true;
        } else if (value == Screen.Game2) {
            if (activity instanceof GameActivityTwo)
                return true;
        } else if (value == Screen.Game3) {
            if (activity instanceof GameActivityThree)
                return true;
        } else if (value == Screen.Lobby) {
            if (activity instanceof RummyLobbyActivity)
                return true;
        }
        return false;
    }

}
