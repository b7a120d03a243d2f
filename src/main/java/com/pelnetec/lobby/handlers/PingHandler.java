/*
 * Records each server ping reply. A parsed PingModel is stored in the container, and its parsed
 * date is posted to the data repository. A main-thread task then removes expired leaderboards and
 * refreshes the active leaderboard ids. A reply the decoder returns as null is ignored.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.DataRepository;
import com.pelnetec.game.utils.LeaderboardUtil;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.model.PingModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class PingHandler implements HandlerInt {
    private String TAG = this.getClass().getSimpleName();

    @Override
    public UIModel handle(Command command) {
        DisplayUtils.getInstance().logDebug(TAG, "GOT PING# FROM SERVER");
        final PingModel pingModel = (PingModel) LobbyDecoder.getInstance().parsePingResponse(command.getData());

        // A null model skips the store, the post and the leaderboard refresh.
        if (pingModel != null) {
            ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).setPingDate(pingModel);
            DataRepository.INSTANCE.postPingTime(pingModel.getParsedPingDate());
            refreshLeaderboard();
        }
        return null;
    }

    /**
     * The try covers only posting the runnable; exceptions thrown later inside run on the main
     * thread are not caught here.
     */
    public final void refreshLeaderboard() {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Expired leaderboards are removed before active ids are updated, and false is
                    // passed where LDHandler passes true.
                    LeaderboardUtil.removeExpiredLeaderboards();
                    LeaderboardUtil.updateActiveLeaderboardIds(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
