package com.pelnetec.lobby.listeners;

import com.pelnetec.lobby.model.CancelRedeemListDo;

import java.util.ArrayList;

/**
 * Receives the list of redeem requests that can be cancelled.
 */
public interface CancelRedeemRequestResponseListener {
    void onCancelRedeemResponse(ArrayList<CancelRedeemListDo> data);
}
