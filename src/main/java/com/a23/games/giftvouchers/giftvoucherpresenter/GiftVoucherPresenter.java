/*
 * Contract for the gift-voucher presenter: the claim, start-mission and fetch methods send
 * requests, and the handle methods take the Retrofit responses to them.
 */
package com.a23.games.giftvouchers.giftvoucherpresenter;

import com.a23.games.giftvouchers.models.ActiveMissionModel;
import com.a23.games.giftvouchers.models.GVScratchcardModel;
import com.a23.games.giftvouchers.models.GiftVouchersModelData;
import com.a23.games.giftvouchers.models.MissionModel;
import com.rensalia.models.ResultCallback;

import retrofit2.Response;

public interface GiftVoucherPresenter {
    void claimVoucher(String voucherCode, String type, ResultCallback resultCallback);

    void startMission(String voucherCode, String missionId, ResultCallback resultCallback);

    void handleActiveMissionResponse(Response<ActiveMissionModel> response);

    void handleMissionResponse(Response<MissionModel> response);

    void handleGiftVoucherResponse(Response<GiftVouchersModelData> response);

    void fetchGiftVoucher(String type);

    void fetchMissions();

    /**
     * This receives the same callback type passed to claimVoucher. GiftVoucherPresenterImpl treats
     * a null callback as a request to update the screens directly.
     */
    void handleClaimResponse(Response<GVScratchcardModel> response, ResultCallback resultCallback);
}
