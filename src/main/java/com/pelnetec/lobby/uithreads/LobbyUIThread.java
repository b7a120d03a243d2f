package com.pelnetec.lobby.uithreads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelnetec.db.LoginState;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.tracking.ActivityListener;

/**
 * UI-thread task that refreshes the games list of the open lobby with the latest lobby data. When
 * no lobby is open and the lobby login is complete (the server's lack# posts this task), it opens
 * the lobby.
 */
public class LobbyUIThread implements Runnable {

    @Override
    public void run() {
        Activity lobby = ActivityListener.getLobby() == null ? null : ActivityListener.getLobby().get();
        if (lobby instanceof RummyLobbyActivity && !lobby.isFinishing()) {
            RummyLobbyActivity.refreshGamesLobby((RummyLobbyActivity) lobby);
        } else if (PlayerRepository.INSTANCE.getLoginState() == LoginState.FULL) {
            Context context = ConfigRummy.getInstance().getContext();
            Intent intent = new Intent(context, ActivityListener.getLobbyActivityClass(context));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
