/*
 * Handles the lobby data message received once the lobby connection is up again. The data is
 * parsed into the lobby decoder and the "Lobby" IO client is marked as reconnected. The progress
 * indicator is hidden on the main thread, and IO callbacks are told NETWORK_RESUME. The network
 * status is posted as Connected, and the balance and active leaderboard ids are refreshed. Any
 * exception stops the remaining steps and is only printed.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.Network;
import com.pelnetec.game.utils.LeaderboardUtil;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.ScheduleBetsKt;
import com.pelnetec.startup.ConfigRummy;

public class LDHandler implements HandlerInt {
    @Override
    public UIModel handle(Command command) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            DisplayUtils.getInstance().logDebug("LDHandler", "servermsg" + command.getData());
            LobbyDecoder.getInstance().parseLobbyData(command.getData());

            // The client is looked up by the key "Lobby"; if none is registered, the reconnect
            // mark is skipped and the rest still runs.
            LobbyIOClient client =  (LobbyIOClient) container.getIoMap().get("Lobby");
            if (client != null) {
                client.markReConnected();
            }
            // Hiding progress is posted to the main looper because this handler may run off the UI
            // thread; the following steps do not wait for it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    DisplayUtils.getInstance().hideProgress();
                }
            });

            container.notifyIoCallBacks(StringConstants.NETWORK_RESUME);

            DataRepository.INSTANCE.postNetworkStatus(Network.Connected);
            ConfigRummy.getInstance().getRummyCallbacks().refreshBalance();

            // Passes true here, while PingHandler passes false for the same refresh.
            LeaderboardUtil.updateActiveLeaderboardIds(true);

            // A null level skips persisting scheduled games; otherwise the games for that level
            // are saved in the background.
            String currentPlayerLevel = container.getPlayer().isPlayerLevelSet();
            if(currentPlayerLevel != null) {
                ScheduleBetsKt.persistInBackground(DataRepository.betsNotifyHelper.getScheduledGames(currentPlayerLevel));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
