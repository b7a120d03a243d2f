/*
 * Timer whose action step asks the lobby server to switch the tournament tab to the Custom view;
 * its tick and finish callbacks do nothing.
 */
package com.pelnetec.lobby.timer;

import com.lordetia.clinet.threads.BaseTimerThread;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.utils.FlavorUtils;

public class CustomTabRequestTimer  extends BaseTimerThread {
    public CustomTabRequestTimer(int interval, int actionCount, boolean isInfiniteRepetition) {
        super(interval, actionCount, isInfiniteRepetition);
    }

    @Override
    public void onTick(int actionCount) {

    }
    @Override
    public void onFinish() {

    }
    @Override
    public void onActionReached() {
        // The encoder is fetched anew on each firing, with the build flavor choosing its
        // production or non-production variant.
        LobbyEncoder lobbyEncoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild());
        String json = lobbyEncoder.buildChangeTabTourneyMessage("Custom");
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", json);
    }

}
