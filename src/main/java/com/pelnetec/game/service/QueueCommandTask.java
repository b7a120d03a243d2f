/*
 * Runnable that queues its command on the shared QueManager with method code 48, which
 * dispatchCommand routes to markPlayersDropped.
 */
package com.pelnetec.game.service;

import com.pelnetec.commands.GameCommand;
import com.pelnetec.game.que.QueManager;

class QueueCommandTask implements Runnable {
    GameCommand gameCommand;
    GameService service;

    @Override
    public void run() {
        QueManager.getInstance().queueCommand(gameCommand, 48, service.gameServiceInt);
    }
}
