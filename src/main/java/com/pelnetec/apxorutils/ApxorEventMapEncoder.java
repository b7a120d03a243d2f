/*
 * Builds HashMap event property sets for lobby, game and tourney UI actions. Most builders start
 * with four user keys, AceLevel, userID, subscription_type and channel. These come from getters
 * that read the current player through ApplicationContext and the app type through ConfigRummy,
 * and each builder then adds keys for its action. Every map-returning method catches any
 * exception, prints its stack trace and returns the map as filled so far, so a failure gives a
 * partial map rather than an error. Two static fields carry state across calls and instances:
 * ClickTagForGDP and lobbyCreated, both read and then reset by buildGameDefEvent.
 */
package com.pelnetec.apxorutils;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.filter.SortType;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.GamesPreferenceHelper;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.validation.GameDefValidations;
import com.pelnetec.startup.ConfigRummy;

import java.util.HashMap;

public class ApxorEventMapEncoder {
    /**
     * Default click level; buildGameDefEvent puts ClickTagForGDP back to this value after each
     * report it completes.
     */
    public static final String ClickTagValueL0  = "L0";
    /**
     * Public and not final, so any code can set the click level that the next buildGameDefEvent
     * reports under Click_level.
     */
    public static  String ClickTagForGDP = ClickTagValueL0;
    /**
     * Static and false until the first buildGameDefEvent gets past its first_login entry, so only
     * that first report carries first_login "true"; the flag is shared by every instance.
     */
    public static boolean lobbyCreated;

    /**
     * Casts the application container to ApplicationContainer and walks to the player's ace level;
     * a null link or failed cast throws, and the builders catch it, leaving their map without the
     * keys that follow.
     */
    public final String getAceLevel() {
        return ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer().getAceLevel().getAceLevel();
    }

    /**
     * The channel value is the toString of the configured app type.
     */
    public final String getChannel() {
        return ConfigRummy.getInstance().getRummyModel().getAppType().toString();
    }


    /**
     * Reports "Pseudo" when the pseudo flag is set; otherwise it reports the player's type as it
     * stands.
     */
    public final String getSubscriptionType(){
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        if ((applicationContainer.getPlayer().ispPseudo()))
            return "Pseudo";
        return applicationContainer.getPlayer().getpType();
    }
    public final String getUserId()
    {
        return ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer().getPlayerName();
    }
    /**
     * Follows only the isQuick preference: true gives "CASH GAMES", false gives "FUN GAMES";
     * isFilterEnabled, which drives view_type, plays no part here.
     */
    public final String getGameTypeLabel() {
        if (DataRepository.gamesPreferenceHelper.isQuick()) {
            return "CASH GAMES";
        }

        return "FUN GAMES";
    }
    /**
     * Picks the real balance when isQuick is set and the play balance otherwise, in step with the
     * label from getGameTypeLabel.
     */
    public final Float getWalletBalance() {
        if (DataRepository.gamesPreferenceHelper.isQuick())
            return PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue();
        return PlayerRepository.INSTANCE.getPlayBalanceLiveData().getValue();
    }

    /**
     * Copies data into a new map so the caller's map is left as is, then adds a fixed App Version
     * entry that replaces any entry with that key in data. A null data makes putAll throw, and the
     * empty map is returned.
     */
    public HashMap<String, Object> addAppVersion(HashMap<String, Object> data) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.putAll(data);
            evtProperties.put("App Version", "7.6.2");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * Same four user keys as buildUserInfoEvent and buildUserEvent; if a getter throws, the keys
     * put before it stay and the rest are absent.
     */
    public HashMap<String, Object> buildDefaultEvent() {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * The user keys go in first, so a failure in the game-specific part still returns them.
     */
    public HashMap<String, Object> buildGameJoinEvent(GameDefValidations.GameJoinValidationValue gameJoinValidationValue, String location, GameDef gameDef) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
            // Only cash games look at the lock type: "pass" gives Play, "addCash" gives Add Cash,
            // and any other value gives Play Locked, all compared ignoring case. Non-cash games
            // always report Play. A null lock type throws here, and the map comes back with only
            // the user keys.
            if(gameDef.isCashGame()){
                if (gameJoinValidationValue.getLockType().equalsIgnoreCase("pass"))
                {
                    evtProperties.put("click_action","Play");
                } else if (gameJoinValidationValue.getLockType().equalsIgnoreCase("addCash"))
                {
                    evtProperties.put("click_action","Add Cash");
                }else {
                    evtProperties.put("click_action","Play Locked");
                }
            }else{
                evtProperties.put("click_action","Play");
            }
            evtProperties.put("clickLocation",location);
            evtProperties.put("view_type", DataRepository.gamesPreferenceHelper.isFilterEnabled() ? "Quick":"Advanced");
            // Always the real balance, whatever the isQuick preference; buildGameDefEvent uses
            // getWalletBalance instead.
            evtProperties.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            // Converts gameDef to a GameDefStatus for the tag list; the conversion is done again
            // below for Variant Type.
            evtProperties.put("icons", LobbyUtils.getInstance().buildGameTags(LobbyDecoder.getInstance().toGameDefStatus(gameDef),""));
            evtProperties.put("players_on_game", gameDef.getPlayerCount());
            // A join from My Favourites while the preference shows fun games is reported as CASH
            // GAMES. For example, location "my favourites" with isQuick false gives CASH GAMES,
            // while any other location reports the label as it stands.
            if(location.equalsIgnoreCase("My Favourites") && getGameTypeLabel().equalsIgnoreCase("FUN GAMES")){
                evtProperties.put("real_money", "CASH GAMES");
            }else{
                evtProperties.put("real_money", getGameTypeLabel());
            }
            evtProperties.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            evtProperties.put("Variant Type",LobbyUtils.getInstance().getNormalizedGameType(LobbyDecoder.getInstance().toGameDefStatus(gameDef)));
            evtProperties.put("Bet Amount",gameDef.getBet());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * Reads the lobby selection from the preference helper; a null gameDef is allowed and reports
     * NA for player count and entry amount.
     */
    public HashMap<String, Object> buildGameDefEvent(GameDef gameDef) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        GamesPreferenceHelper gamesPreferenceHelper = DataRepository.gamesPreferenceHelper;
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
            evtProperties.put("L1_RummyType",gamesPreferenceHelper.getSelectedTab());
            // Keeps the text before the first hyphen of the selected sub tab, or all of it when
            // there is no hyphen. For example, "GunShot-2" gives "GunShot", which is then reported
            // as BestOf1. A null sub tab throws and leaves only the keys put so far.
            String rummyVariant = gamesPreferenceHelper.getSubTab(gamesPreferenceHelper.getSelectedTab()).split("-")[0];
            if(rummyVariant.equalsIgnoreCase("GunShot"))
                rummyVariant = "BestOf1";
            evtProperties.put("L2_RummyVariant",rummyVariant);

            if(gameDef != null){
                evtProperties.put("L3_NumberOfPlayer", gameDef.getPlayerCount());
                evtProperties.put("L4_EntryAmount", gameDef.getBet());
            }else{
                evtProperties.put("L3_NumberOfPlayer", "NA");
                evtProperties.put("L4_EntryAmount", "NA");
            }
            // Click_level and first_login must be read before the resets below, or they would
            // always report L0 and "false". The resets run only when every put above has
            // succeeded, so an exception leaves both static fields unchanged for the next call.
            evtProperties.put("Click_level", ClickTagForGDP);
            evtProperties.put("real_money", (getGameTypeLabel()));
            evtProperties.put("view_type", DataRepository.gamesPreferenceHelper.isFilterEnabled() ? "Quick":"Advanced");
            evtProperties.put("wallet_balance", getWalletBalance());
            evtProperties.put("first_login", lobbyCreated?"false":"true");
            // only the first report counts as first login; the click level starts over after each report
            ClickTagForGDP = ClickTagValueL0;
            lobbyCreated = true;
            String x= evtProperties.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * An icon named "Account", in any case, is reported as Profile, and other names pass through
     * as given. A null icon_name throws after index and clickLocation are already in the map.
     */
    public HashMap<String, Object> buildFooterIconEvent(int index,String icon_name) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
            evtProperties.put("index",index);
            evtProperties.put("clickLocation","Rummy Footer");
            if(icon_name.equalsIgnoreCase("Account")){
                evtProperties.put("icon_clicked", "Profile");
            }else{
                evtProperties.put("icon_clicked", icon_name);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    public HashMap<String, Object> buildTabClickEvent(String tab_name) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
            evtProperties.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            // Tab names are matched case-sensitively here, unlike the other builders, so "games"
            // or any unknown name gives NA.
            if(tab_name.equals("Games")){
                evtProperties.put("clickLocation","Games Page");
            }else if (tab_name.equals("Tourneys")){
                evtProperties.put("clickLocation","Tourney");
            }else if (tab_name.equals("Account")){
                evtProperties.put("clickLocation","Profile");
            }else{
                evtProperties.put("clickLocation","NA");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * Carries no user keys. The description goes under "Tournement name" and the value of
     * getTourneyName under "Tourney ID"; a null status throws, and an empty map is returned.
     */
    public HashMap<String, Object> buildTourneyIdEvent(TourneyGameDefStatus tourneyGameDefStatus) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("Tournement name",tourneyGameDefStatus.getTourneyDesc());
            evtProperties.put("Tourney ID",tourneyGameDefStatus.getTourneyName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * Pairs the description with the tab type under "Tourney Type"; like buildTourneyIdEvent, it
     * carries no user keys.
     */
    public HashMap<String, Object> buildTourneyTypeEvent(TourneyGameDefStatus tourneyGameDefStatus) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("Tournement name",tourneyGameDefStatus.getTourneyDesc());
            evtProperties.put("Tourney Type",tourneyGameDefStatus.getTourneyTabType());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * Same content as buildDefaultEvent and buildUserEvent.
     */
    public HashMap<String, Object> buildUserInfoEvent() {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * buildScreenClickEvent and buildLocationEvent put the same five keys, with the location
     * passed through unchanged.
     */
    public HashMap<String, Object> buildScreenClickEvent(String location) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
            evtProperties.put("clickLocation",location);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    public HashMap<String, Object> buildLocationEvent(String location) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
            evtProperties.put("clickLocation",location);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * Only "Wrench" and "Tourneys", matched ignoring case, are renamed before reporting; any other
     * location is reported as given. For example, "wrench" becomes "Rummy Hamburger menu".
     */
    public HashMap<String, Object> buildHamburgerMenuEvent(String location) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
            if (location.equalsIgnoreCase("Wrench")) {
                location = "Rummy Hamburger menu";
            } else if (location.equalsIgnoreCase("Tourneys")) {
                location = "tourney";
            }
            evtProperties.put("clickLocation",location);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    public HashMap<String, Object> buildUserEvent() {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * Holds only the table id; a null table throws, and the map comes back empty.
     */
    public HashMap<String, Object> buildTableEvent(Table table) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("TableID",table.getTableId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * Holds only the option text, with no user keys.
     */
    public HashMap<String, Object> buildOptionSelectedEvent(String optionSelected) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("option_selected",optionSelected);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * Same as buildButtonClickedEvent plus the real balance, regardless of the isQuick preference.
     */
    public HashMap<String, Object> buildActionEvent(String button_clicked) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
            evtProperties.put("button_clicked", button_clicked);
            evtProperties.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * location is stored as click_action, while clickLocation comes from status: 8 or 10 give
     * Games Page, 2 gives Game table, 11 gives Recommended_favorites, and any other status adds no
     * clickLocation key.
     */
    public HashMap<String, Object> buildGameStatusEvent(String location, int status, GameDefStatus gameDefStatus) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
            evtProperties.put("click_action",location);
            if (status == 8 || status == 10) {
                evtProperties.put("clickLocation","Games Page");
            } else if (status == 2) {
                evtProperties.put("clickLocation","Game table");
            }else if (status == 11){
                evtProperties.put("clickLocation","Recommended_favorites");
            }
            evtProperties.put("view_type", DataRepository.gamesPreferenceHelper.isFilterEnabled() ? "Quick":"Advanced");
            evtProperties.put("players_on_game", gameDefStatus.getPlayerCount());
            evtProperties.put("real_money", getGameTypeLabel());
            evtProperties.put("Timestamp", LobbyUtils.getInstance().getTimestampId(""));
            // Player count, variant and bet come straight from gameDefStatus, so no GameDef
            // conversion is needed here, unlike buildGameJoinEvent.
            evtProperties.put("Variant Type",LobbyUtils.getInstance().getNormalizedGameType(gameDefStatus));
            evtProperties.put("Bet Amount",gameDefStatus.getBet());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    /**
     * checked true reports Descending order, and false reports Ascending order.
     */
    public HashMap<String, Object> buildSortEvent(boolean checked, SortType sortType) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
            evtProperties.put("Order_selected",checked ? "Descending order":"Ascending order");
            evtProperties.put("wallet_balance", PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
            String state_changed_from;
            // Compared by reference, so Default gives sort, Ascending gives low_to_high, and any
            // other value, null included, gives high_to_low.
            if(sortType == SortType.Default){
                state_changed_from = "sort";
            }else if(sortType == SortType.Ascending){
                state_changed_from = "low_to_high";
            }else{
                state_changed_from = "high_to_low";
            }
            evtProperties.put("state_changed_from",state_changed_from);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }

    public HashMap<String, Object> buildButtonClickedEvent(String button_clicked) {
        HashMap<String, Object> evtProperties = new HashMap<>();
        try {
            evtProperties.put("AceLevel", getAceLevel());
            evtProperties.put("userID", getUserId());
            evtProperties.put("subscription_type", getSubscriptionType());
            evtProperties.put("channel", getChannel());
            evtProperties.put("button_clicked",button_clicked);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return evtProperties;
    }
}
