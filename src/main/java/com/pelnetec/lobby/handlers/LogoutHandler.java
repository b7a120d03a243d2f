/*
 * Reacts to a server logout message. In platform apps "Logout#-1" closes every connection. After
 * 500 ms it resets the login state to NONE and forwards the message to the container on the main
 * thread. Every other case exits through handleExit: code 8 for "Logout#1" and 3 otherwise.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.LoginState;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

public class LogoutHandler implements HandlerInt {

    private String TAG = this.getClass().getSimpleName();
    @Override
    public UIModel handle(Command command) {
        DisplayUtils.getInstance().logDebug(TAG , "Logout Protocol : " + command.getData());
        String msg = command.getData();
        // Matching ignores case; a non-platform app receiving "Logout#-1" falls through to
        // handleExit(3).
        if(ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform && msg.equalsIgnoreCase("Logout#-1")){
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            container.closeAllConnections();
            // The reset and forward run 500 ms later on the main looper, after closeAllConnections
            // has already returned.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlayerRepository repository = PlayerRepository.INSTANCE;
                    repository.setLoginState(LoginState.NONE);
                    ConfigRummy.getInstance().forwardToContainer("Logout#-1");
                }
            }, 500);
            // Returning here keeps the platform path from also reaching handleExit.
            return null;
        }

        // Any other text, including an unknown logout code, takes the code-3 exit.
        if(msg.equalsIgnoreCase("Logout#1")){
            ConfigRummy.getInstance().handleExit(8);
        } else{
            ConfigRummy.getInstance().handleExit(3);
        }
        return null;
    }
}
