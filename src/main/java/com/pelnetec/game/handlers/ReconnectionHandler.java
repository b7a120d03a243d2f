/*
 * Marks the command's table as reconnected and tells its game switches about it on the Android
 * main thread. When the table has a pending dialog, its pending alert is dropped first, and the
 * reconnecting flag is then cleared. A runnable is posted to the main looper that calls
 * onReconnected on each switch that implements GameIOCallBack.
 */
package com.pelnetec.game.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchInt;
import com.pelnetec.game.io.GameIOCallBack;

public class ReconnectionHandler implements HandlerInt {

    @Override
    public UIModel handle(final Command command) {
        final ApplicationContainer app = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        final GameCommand gameCommand = (GameCommand) command;
        final Table table = app.getGameTablesMap().get(
                gameCommand.getTableId());
        if (table.hasPendingDialog()) {
            table.setPendingAlert(null);
        }
        table.setReconnecting(false);
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting defers the callbacks: handle returns null before any onReconnected runs, and the
        // switch list is read when the runnable executes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                		for (GameSwitchInt gsi : table.getGameSwitchList()) {
        		    // Switches that do not implement GameIOCallBack are skipped.
        		    if (gsi instanceof GameIOCallBack) {
        		        GameIOCallBack gameIOCallBack = (GameIOCallBack) gsi;
        		        gameIOCallBack.onReconnected();
        		    }
        		}
            }
        });
        return null;
    }
}
