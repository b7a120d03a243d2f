/*
 * Turns a cancel-redeem response into a callback on the listener held by the player repository. An
 * error response delivers null to the listener; a normal one is parsed into a list first and that
 * list is delivered. Both deliveries are posted to the main looper, so the listener runs on the UI
 * thread whatever thread calls handle.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.ClientApplication;
import com.pelnetec.commands.VolleyCommand;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.ArrayList;

public class CancelRedeemRequestHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command) {
        final VolleyCommand vcmd = (VolleyCommand) command;
        if(vcmd.isError()) {
            try {
                AppUtils.getInstance().logInfo("CancelRedeemRequestHandler Error ", vcmd.getData());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the runnable runs, not when it is posted, so a
                        // listener cleared in between simply receives nothing.
                        if(PlayerRepository.INSTANCE.getCancelRedeemRequestListener() != null)
                            PlayerRepository.INSTANCE.getCancelRedeemRequestListener().onCancelRedeemResponse(null);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            }
        }else {
            try {

                AppUtils.getInstance().logInfo("CancelRedeemRequestHandler Response ", vcmd.getData());
                // Parsing happens before posting; if it throws, the catch shows the error and the
                // listener is never called.
                final ArrayList listRedeemHistory =
                        LobbyDecoder.getInstance().parseCancelRedeemList(vcmd.getData());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if(PlayerRepository.INSTANCE.getCancelRedeemRequestListener() != null)
                            PlayerRepository.INSTANCE.getCancelRedeemRequestListener().onCancelRedeemResponse(listRedeemHistory);
                    }
                });



            }catch (Exception e){
                e.printStackTrace();
                DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
            }
        }

        return null;
    }
}
