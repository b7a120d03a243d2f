/*
 * Acts on the server's login reply, parsed into a LoginModel. A status other than "0" is a
 * failure: on the main thread the silent-login flag is cleared, the communication handler hears
 * the silent login failed, and platform apps show a login error. Status "0" stores the player
 * level, sends Lack# and records when, and notifies the private listener. It also requests tourney
 * home info, moves the login state to FULL, persists scheduled games and refreshes the footer. In
 * both cases the response time is recorded afterwards.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.a23.games.common.AppDataContainer;
import com.app.games.communication.CommunicationHandler;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.LoginState;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.LoginModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.FooterUtil;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.utils.ScheduleBetsKt;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.startup.ConfigRummy;

public class LoginHandler implements HandlerInt {

    private String TAG = this.getClass().getSimpleName();

    @Override
    public UIModel handle(Command command) {
        try {
            DisplayUtils.getInstance().logDebug(TAG, "Login Protocol : " + command.getData());
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            // The decoder result is cast to LoginModel; a parse failure or wrong type is caught by
            // the outer catch, which skips every later step.
            final LoginModel loginModel = (LoginModel) LobbyDecoder.getInstance().parseLoginData(command.getData());


            DisplayUtils.getInstance().logDebug(TAG, "loginModel : " + loginModel.toString());
            // Only "0" counts as success; a null status would throw here and be caught below, also
            // skipping the response timestamp.
            if (!loginModel.getLoginStatus().equalsIgnoreCase("0")) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The state is read when the runnable runs on the main thread, not when
                        // the reply arrived.
                        if (PlayerRepository.INSTANCE.getLoginState() == LoginState.SILENT_LOGIN) {
                            AppDataContainer.getInstance().setSilentLoginInProgress(false);
                        }
                        // The raw status is passed along so the receiver can tell which failure
                        // occurred.
                        CommunicationHandler.getInstance().onSilentLoginResult(false, loginModel.getLoginStatus());
                        if(ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform) {
                            ConfigRummy.getInstance().showLoginError(ConfigRummy.getInstance().getTrackedContext(), loginModel.getLoginStatus());
                        }
                    }
                });

            } else {

                // The level may be null; it is stored in preferences as is, and later steps check
                // for null before using it.
                String userLevel = container.getPlayer().isPlayerLevelSet();
                AppDataPref.getInstance().setStringF(userLevel);
                CommonMethods.logMessage("in LoginHandler#2");
                ConfigRummy.getInstance().getRummyCallbacks().logMessage("login response received & sent lack# ", "userLogin");
                // LackHandler handles the server's lack# reply to this message.
                MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "Lack#");
                try {
                    long timestamp = System.currentTimeMillis();
                    ConfigRummy.getInstance().getRummyCallbacks().setTimestamp("lackSent", timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Called after Lack# is sent, with the same level that was just stored.
                notifyLoginListener(userLevel);

                CommonMethods.logMessage("in LoginHandler# LackLoginHandler ");

                LobbyUtils.getInstance().sendTourneyHomeInfo();

                AppDataPref.getInstance().setFlagS(false);
                PlayerRepository repository = PlayerRepository.INSTANCE;
                // The silent-login check must run before the state becomes FULL; in the other
                // order the in-progress flag would never be set.
                if (repository.getLoginState() == LoginState.SILENT_LOGIN) {
                    AppDataContainer.getInstance().setSilentLoginInProgress(true);
                }
                repository.setLoginState(LoginState.FULL);

                // A null level skips persisting scheduled games, as in LDHandler.
                if (userLevel != null)
                ScheduleBetsKt.persistInBackground(DataRepository.betsNotifyHelper.getScheduledGames(userLevel));

                // A new FooterUtil is made for each successful login; nothing keeps it after the
                // refresh.
                FooterUtil footerUtil = new FooterUtil();
                footerUtil.refreshFooter();

            }
            // Runs on both the success and failure paths, but only if nothing above has thrown.
            try {
                long timestamp = System.currentTimeMillis();
                ConfigRummy.getInstance().getRummyCallbacks().setTimestamp("loginResponseReceived", timestamp);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().logDebug(TAG, "Exception at LoginHandlere " + e);

        }
        return null;
    }


    /**
     * Does nothing when no private callbacks are registered; otherwise passes the level, which may
     * be null, to onEvent.
     */
    public final void notifyLoginListener(String playerLevel) {
        if(ConfigRummy.getInstance().getPrivateCallbacks()!= null){
            ConfigRummy.getInstance().getPrivateCallbacks().onEvent(playerLevel);
        }
    }

}
