/*
 * Collects the current player's wallet balance, name, channel, ace level and subscription type
 * into one map, keyed by PlotlineConstants names. getPlotlineAttributes calls each static getter
 * in turn. The getters keep no state of their own and re-read global singletons on every call:
 * ConfigRummy supplies the app type, DataRepository and PlayerRepository supply the balances, and
 * the ApplicationContainer held by ApplicationContext supplies the player. The player and
 * configuration must therefore be loaded before the attributes are built.
 */
package com.pelnetec.plotlineutils;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.startup.ConfigRummy;

import java.util.HashMap;

public class PlotlineEncoder {

    /**
     * The channel is just the string form of the app type in ConfigRummy's model.
     */
    public static String getChannel() {
        String channel;

        channel = ConfigRummy.getInstance().getRummyModel().getAppType().toString();

        return channel;
    }

    public static HashMap<String,Object> getPlotlineAttributes() {

        HashMap<String,Object> attributesHM = new HashMap<>();

        // The puts run in order, so an exception from any getter skips the remaining entries and
        // the map is returned partly filled. For example, if getAceLevel throws, the map holds
        // only wallet_balance, Username and channel.
        try {

            attributesHM.put(PlotlineConstants.plotline_Rummy_wallet_balance, getWalletBalance());
            attributesHM.put(PlotlineConstants.plotline_username_const, getUsername());
            attributesHM.put(PlotlineConstants.plotline_Rummy_channel, getChannel());
            attributesHM.put(PlotlineConstants.plotline_Rummy_Acelevel, getAceLevel());
            attributesHM.put(PlotlineConstants.plotline_Rummy_subscription_type, getSubscriptionType());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return attributesHM;
    }


    /**
     * Quick mode reports the real-money balance; any other mode reports the play balance.
     * LiveData.getValue returns null until a value has been set, and the boxed Float passes that
     * null into the map.
     */
    public static Float getWalletBalance() {

        if(DataRepository.gamesPreferenceHelper.isQuick())
            return PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue();
        else
            return PlayerRepository.INSTANCE.getPlayBalanceLiveData().getValue();
    }

    public static String getAceLevel() {

        ApplicationContainer  container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        return container.getPlayer().getAceLevel().getAceLevel();
    }


    public static String getUsername() {

        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        return container.getPlayer().getPlayerName();
    }


    public static String getSubscriptionType() {

        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

        // Pseudo players are reported with the literal "Pseudo" in place of their pType.
        if(container.getPlayer().ispPseudo()) {
            return "Pseudo";
        }
        else {
            return container.getPlayer().getpType();
        }

    }
}
