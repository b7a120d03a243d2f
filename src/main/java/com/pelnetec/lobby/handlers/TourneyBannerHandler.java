/*
 * Decodes a tourney banner command and, on the main thread, queues the banner as an app dialog
 * when it carries a usable image URL.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.db.DataRepository;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.model.TourneyBannerModel;

public class TourneyBannerHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command) {
        LobbyDecoder lobbyDecoder = LobbyDecoder.getInstance();
        // The whole command goes to the decoder and its result is cast. A result of another type
        // throws ClassCastException out of handle before anything is posted.
        final TourneyBannerModel tourneyBannerModel  = (TourneyBannerModel) lobbyDecoder.parseTourneyBannerCommand(command);
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // The URL must be non-null, non-empty and different, ignoring case, from
                        // StringConstants.NOT_AVAILABLE, or no dialog is queued. This check runs
                        // on the main thread, not in handle.
                        if(tourneyBannerModel.getTourneyBannerImageUrl() != null && tourneyBannerModel.getTourneyBannerImageUrl().length() > 0 && !tourneyBannerModel.getTourneyBannerImageUrl().equalsIgnoreCase(StringConstants.NOT_AVAILABLE)){
                            DataRepository.INSTANCE.addAppDialog(tourneyBannerModel);
                        }
                    }
                });

        return null;
    }
}
