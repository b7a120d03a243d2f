/*
 * Routes gift-voucher and mission results, already parsed by GiftVoucherPresenterImpl, to
 * whichever screen is available. Beyond the singleton it holds no state of its own. The open
 * dialogs, the missions fragment, the current tab and the voucher action are all read from
 * AppDataContainer at the moment a result arrives. So the same response can end up in different
 * places depending on what is showing. Status codes in the models pick the branch, and an
 * active-mission success loops back into the presenter to fetch missions again.
 */
package com.a23.games.giftvouchers.giftvoucherinteractors;

import android.os.Handler;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.a23Missions.MissionsFragment;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.giftvouchers.giftvoucherpresenter.GiftVoucherPresenterImpl;
import com.a23.games.giftvouchers.models.ActiveMissionModel;
import com.a23.games.giftvouchers.models.GVScratchcardModel;
import com.a23.games.giftvouchers.models.GiftVouchersModelData;
import com.a23.games.giftvouchers.models.MissionModel;

import java.util.ArrayList;

public class GiftVoucherInteractor {
    public static GiftVoucherInteractor instance;
    public final AppDataContainer appManager;

    public GiftVoucherInteractor() {
        appManager = AppDataContainer.getInstance();
    }

    /**
     * Creates the one instance on first use. The second null check inside the class lock stops two
     * threads that both passed the outer check from each building an instance.
     */
    public static GiftVoucherInteractor getInstance() {
        if (instance == null) {
            synchronized (GiftVoucherInteractor.class) {
                instance = (instance == null) ? new GiftVoucherInteractor() : instance;
            }
        }
        return instance;
    }

    /**
     * This is static so it can be posted as a method reference. It does nothing when no home
     * fragment is registered.
     */
    public static void refreshHome() {
        if (AppDataContainer.getInstance().getHomeFragment() != null) {
            AppDataContainer.getInstance().getHomeFragment().refresh();
        }
    }

    /**
     * On the missions tab (matched case-insensitively) the missions dialog is shown and the model
     * is not used. On any other tab the model goes to the registered missions fragment, or nowhere
     * if none is registered.
     */
    public void handleScratchcard(GVScratchcardModel responseModel) {
        if ("missions".equalsIgnoreCase(AppDataContainer.getInstance().getCurrentTab())) {
            MissionsFragment.getInstance().showMissionsDialog();
        } else {
            if (AppDataContainer.getInstance().getMissionsFragment() != null)
                AppDataContainer.getInstance().getMissionsFragment().showScratchCardDialog(responseModel);
        }
    }

    /**
     * Picks one target in this order: a showing scratch card dialog, then a showing tourney ticket
     * dialog, then the missions fragment. If none of them is available, the message is dropped.
     */
    public void showErrorMessage(String error) {
        try {
            if (AppDataContainer.getInstance().getScratchCardDialog() != null && AppDataContainer.getInstance().getScratchCardDialog().isShowing()) {
                AppDataContainer.getInstance().getScratchCardDialog().showError(error);
            } else if (AppDataContainer.getInstance().getTourneyTicketDialog() != null && AppDataContainer.getInstance().getTourneyTicketDialog().isShowing()) {
                AppDataContainer.getInstance().getTourneyTicketDialog().showError(error);
            } else if (AppDataContainer.getInstance().getMissionsFragment() != null) {
                AppDataContainer.getInstance().getMissionsFragment().showRedeemError(error);
            }
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }

    public void showMissionError(String error) {
        MissionsFragment.getInstance().showAlert(error);
    }

    public void showMissionMessage(String message) {
        MissionsFragment.getInstance().refreshAdapter(message);
    }

    public void handleActiveMission(ActiveMissionModel responseModel) {
        AppHelper.getInstance().logDebug("MissionModel Voucher::", responseModel.getStatus() + "");
        // Status 100 starts a missions fetch, whose response returns through the presenter.
        // Statuses 123 and 800 close the progress dialog and show the same fixed message. Any
        // other status does nothing and leaves the dialog as it is.
        if (responseModel.getStatus().equalsIgnoreCase("100")) {
            GiftVoucherPresenterImpl.getInstance().fetchMissions();
        } else if (responseModel.getStatus().equalsIgnoreCase("123")) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            getInstance().showMissionMessage("Voucher code cannot be processed at this time");
        } else if (responseModel.getStatus().equalsIgnoreCase("800")) {
            VersionUpdateHelper.getInstance().stopProgressDialog2();
            getInstance().showMissionMessage("Voucher code cannot be processed at this time");
        }
    }

    public void handleVoucherResult(GVScratchcardModel responseModel) {
        AppHelper.getInstance().logDebug("Gift Voucher::", responseModel + "");
        // An open dialog takes the result first; the status and the voucher action decide only
        // when no dialog is showing.
        if (AppDataContainer.getInstance().getScratchCardDialog() != null && AppDataContainer.getInstance().getScratchCardDialog().isShowing()) {
            AppDataContainer.getInstance().getScratchCardDialog().updateAmount(responseModel);
        } else if (AppDataContainer.getInstance().getTourneyTicketDialog() != null && AppDataContainer.getInstance().getTourneyTicketDialog().isShowing()) {
            AppDataContainer.getInstance().getTourneyTicketDialog().handleTicketResult(responseModel);
        } else {
            // Status 1001 always shows the toast, but it hands the model to the missions fragment
            // only when the action is Apply.
            if (responseModel.getStatus().equalsIgnoreCase("1001")) {
                AppHelper.getInstance().showToast("Voucher code applied, redirecting to Rummy tournament!");
                if ("Apply".equalsIgnoreCase(AppDataContainer.getInstance().getVoucherAction()) && AppDataContainer.getInstance().getMissionsFragment() != null) {
                    AppDataContainer.getInstance().getMissionsFragment().onScratchCardRedeemed(responseModel);
                }
            } else if ("Apply".equalsIgnoreCase(AppDataContainer.getInstance().getVoucherAction())) {
                CleverTapEvents.getInstance().sendVoucherApplyEvent(responseModel.getVoucherCode(), "success", responseModel.getVoucherType());
                if (AppDataContainer.getInstance().getMissionsFragment() != null)
                    AppDataContainer.getInstance().getMissionsFragment().showRedeemSuccess(responseModel.voucherAmount);
            } else {
                // When both dialogs exist, even if neither is showing, the result is not passed
                // on.
                if ((AppDataContainer.getInstance().getScratchCardDialog() != null) && (AppDataContainer.getInstance().getTourneyTicketDialog() != null))
                    return;
                getInstance().handleScratchcard(responseModel);
            }
        }
    }

    public void handleVoucherList(GiftVouchersModelData responseModel) {
        try {
            // A null response or a null list skips everything, including the home refresh.
            if (responseModel != null && responseModel.getVoucherDataList() != null) {
                if (AppDataContainer.getInstance().getMissionsFragment() != null)
                    AppDataContainer.getInstance().getMissionsFragment().updateVouchers(responseModel);
                if (responseModel.getVoucherDataList().size() > 0) {
                    // The sorted list is handed to sortVouchersByStatus only when it is non-empty.
                    ArrayList giftVouchers = responseModel.sortVoucherDataList();
                    if (giftVouchers != null && giftVouchers.size() > 0) {
                        AppHelper.getInstance().logMessage(giftVouchers.size() + "");
                        AppHelper.getInstance().sortVouchersByStatus(giftVouchers);
                    }
                }
                // new Handler() binds to the calling thread's looper, so the home refresh runs
                // there 200 ms later, after the sorting above.
                new Handler().postDelayed(GiftVoucherInteractor::refreshHome, 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleMission(MissionModel responseModel) {
        try {
            MissionsFragment.getInstance().updateMissions(responseModel);
        } catch (Exception e) {
            AppHelper.getInstance().logException(null, e);
        }
    }
}
