/*
 * Turns table and player state into the text commands the client sends, with one build method for
 * each command in GameEncoderInt. Most messages are a name, "#", the game id, and then the gmt
 * code and arguments. The separators ("@", ":", "," or "-") differ from command to command, so
 * each format must be kept exactly as written. Player name, session id, the table map and app
 * versions come from the shared ApplicationContainer fetched in the constructor.
 * buildConnectProtocol, buildStatusProtocol and buildExtraProtocol are left to concrete
 * subclasses, and several commands return null here. Disc, TClose and Close add a timestamp only
 * when the game-data flag SEND_TIME_STAMP_IN_PROTOCOL reads "true" in any case.
 */
package com.pelnetec.encoders;

import com.a23.time.A23Time;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.BaseTimerThread;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.apputils.PowerSavingModeUtils;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.timers.GameStartTimer;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Middle layer class between game and two encoder classes play/real fun extended by game
 */
public abstract class BaseGameEncoder implements GameEncoderInt {
    /**
     * Shared container holding the current player, the open tables keyed by game id, and app
     * version data. It is read at call time, so each message reflects the player and tables
     * present when it is built.
     */
    protected ApplicationContainer applicationContainer;

    /**
     * Requires the application context's container to be an ApplicationContainer by the time any
     * encoder is created; otherwise the cast throws.
     */
    public BaseGameEncoder() {
        applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    }

    /**
     * Returns null in this class; subclasses can override it.
     */
    @Override
    public String buildFlaggedProtocol(Table table, boolean flag, String pNme) {
        return null;
    }

    /**
     * Example: game id G1, a RealStake table that is not a group table, flagged player bob and
     * current player me give "Abuse#G1,:bob:1:me". A non-stake type with gmt code 7 gives
     * "Abuse#G1-7:bob:1:me". A group table with key K adds ",K" before the first colon. The field
     * after the flagged name is always the literal 1.
     */
    @Override
    public String buildAbuseProtocol(Table table, String pNme) {
        StringBuilder sb = new StringBuilder();
        sb.append("Abuse").append("#");
        sb.append(table.getGameId());
        if(table.getGameType().equalsIgnoreCase("RealStake") || table.getGameType().equalsIgnoreCase("PlayStake")) {
            sb.append(",");
        } else {
            sb.append("-");
            sb.append(table.getGmtCode());
        }
        if(table.isGroupTable()) {
            sb.append(",");
            sb.append(table.getTableKey());
        }
        sb.append(":").append(pNme).append(":").append("1").append(":").append(applicationContainer.getPlayer().getPlayerName());
        return sb.toString();
    }

    /**
     * With group validation the message is "Show#G1@7:card:groups"; otherwise only the first entry
     * of the show data follows the colon. Any exception, such as empty show data, is logged and
     * null is returned instead of a partial message.
     */
    @Override
    public String buildShowProtocol(Table table) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Show").append("#");
            sb.append(table.getGameId());
            sb.append("@");
            sb.append(table.getGmtCode());
            sb.append(":");
            if(table.getGameDefStatus().isShouldValidateGroups()) {
                sb.append(table.getShowCard());
                sb.append(":");
                sb.append(table.getShowGroups());
            } else {
                sb.append(table.getShowData().get(0));
            }
            return sb.toString();
        } catch (Exception ex) {
            CommonMethods.printLog("Exception in BaseGameEncoder in getShowProtocol " + ex);
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Puts the given text unchanged after the RejoinA# prefix.
     */
    @Override
    public String buildRejoinProtocol(String s) {
        return "RejoinA#" + s;
    }

    /**
     * OpenA and DeckA put ":" between game id and gmt code, while Open and Deck use "@"; the
     * trailing argument is appended as given.
     */
    @Override
    public String buildOpenAProtocol(Table table, String s) {
        return "OpenA#" + table.getGameId() + ":" + table.getGmtCode() + ":" + s;
    }

    @Override
    public String buildDeckAProtocol(Table table, String s) {
        return "DeckA#" + table.getGameId() + ":" + table.getGmtCode() + ":" + s;
    }

    @Override
    public String buildShowInitiatorProtocol(Table table) {
        return "ShowInitiator#" + table.getGameId() + "@" + table.getGmtCode();
    }

    /**
     * Carries only the game id, with no gmt code.
     */
    @Override
    public String buildKnockProtocol(Table table) {
        return "KnockA#" + table.getGameId();
    }

    @Override
    public String buildOpenProtocol(Table table, String s) {
        return "Open#" + table.getGameId() + "@" + table.getGmtCode() + "@" + s;
    }

    /**
     * The constant is on the left of each comparison, so a null game type falls through to the sb
     * form. RealStake, stakegame, GunShot and PlayStake, in any case, give "history#G1"; every
     * other type gives "sb#G1".
     */
    @Override
    public String buildSbOrHistoryProtocol(Table table) {
        StringBuilder sb = new StringBuilder();
        if("RealStake".equalsIgnoreCase(table.getGameType())||
                "stakegame".equalsIgnoreCase(table.getGameType())|| "GunShot".equalsIgnoreCase(table.getGameType())||"PlayStake".equalsIgnoreCase(table.getGameType())) {
            sb.append("history");
            sb.append("#");
            sb.append(table.getGameId());
        } else {
            sb.append("sb");
            sb.append("#");
            sb.append(table.getGameId());
        }
        return sb.toString();
    }

    /**
     * Shared time source used for the timestamps in the TClose and Close messages.
     */
    public A23Time getTime(){
        return A23Time.INSTANCE;
    }

    @Override
    public String buildRefreshProtocol(Table table) {
        return "refresh#" + table.getGameId() + ":" + table.getGmtCode();
    }

    @Override
    public String buildStartProtocol(Table table) {
        StringBuilder sb = new StringBuilder();
        sb.append("StartA").append("#");
        sb.append(table.getGameId()).append(":");
        // Holds the start-params list's monitor while iterating, so code that locks the same list
        // cannot change it mid-loop.
        synchronized(table.getStartParams()) {
            for(String s1 : table.getStartParams()) {
                sb.append(s1).append(",");
            }
        }
        String params = sb.toString();
        // Only the trailing comma is stripped: params [a, b] give "StartA#G1:a,b", and an empty
        // list gives "StartA#G1:".
        if(params.endsWith(",")) {
            params = params.substring(0, params.length() - 1);
        }
        return params;
    }

    @Override
    public String buildAuxProtocol(Table table) {
        return null;
    }

    /**
     * Returns null when no table is registered under the id. Example with session S, table T, game
     * G1 and gmt code 7:
     * "RCon#sid:S,tbid:T,gid:G1-7,user:bob,clientver:…,apiver:…,powerSaverEnabled:…,userName:bob".
     */
    @Override
    public String buildReconnectProtocol(String gameId) {
        Table table = applicationContainer.getGameTablesMap().get(gameId);
        if(table != null) {
            Player player = applicationContainer.getPlayer();
            StringBuilder sb = new StringBuilder();
            sb.append("RCon#");
            sb.append("sid");
            sb.append(":");
            sb.append(player.getLoginSessionID()).append(",");
            sb.append("tbid");
            sb.append(":");
            sb.append(table.getTableId()).append(",");
            // A null game id is sent as the word "no".
            String gameIdStr=(table.getGameId() == null)?"no":table.getGameId();
            sb.append("gid");
            sb.append(":");
            sb.append(gameIdStr);
            // The "-gmt" suffix is added only for a non-blank code, whereas most other commands
            // append the code unconditionally.
            if(table.getGmtCode()!=null&&table.getGmtCode().trim().length()>0){
                sb.append("-").append(table.getGmtCode());
            }
            sb.append(",");
            sb.append("user");
            sb.append(":");
            sb.append(player.getPlayerName()).append(",");
            sb.append("clientver");
            sb.append(":");
            sb.append(this.applicationContainer.getAppData().getAppVersion()).append(",");
            sb.append("apiver");
            sb.append(":");
            // The power-saver field is whatever updatePowerSaveState returns for the app context
            // at build time.
            sb.append(this.applicationContainer.getAppData().getApiVersion())
                    .append(",")
                    .append("powerSaverEnabled")
                    .append(":")
                    .append(PowerSavingModeUtils.getInstance()
                            .updatePowerSaveState(ConfigRummy.getInstance().getContext()))
                    .append(",")
                    .append("userName")
                    .append(":")
                    .append(applicationContainer.getPlayer().getPlayerName());
            // voucherCode is appended last, and only when it is non-null and non-empty.
            if (table.getVoucherCode() != null && !table.getVoucherCode().isEmpty()) {
                sb.append(",")
                        .append("voucherCode")
                        .append(":")
                        .append(table.getVoucherCode());
            }
            return sb.toString();
        }else{
            return null;
        }
    }

    @Override
    public String buildLhProtocol(Table table) {
        return "LH#" + table.getGameId() + ":" + table.getGmtCode();
    }

    /**
     * Locks the table so that code which also synchronizes on the table cannot change the card
     * groups while the message is built.
     */
    @Override
    public String buildGroupDataProtocol(Table table) {
        // groups are separated by "-", cards within a group by ","
        synchronized(table) {
            StringBuilder sb = new StringBuilder();
            sb.append("GSD").append("#");
            List<ArrayList<String>> pData = table.getCardGroups();
            // No groups means no message: null is returned rather than a bare "GSD#".
            if(pData.size() <= 0) {
                return null;
            }
            for(ArrayList<String> pTrays : pData) {
                for(String pTray : pTrays) {
                    sb.append(pTray).append(",");
                }
                // Removes the comma left after a group's last card; an empty group appends no
                // card, so nothing is removed and only its "-" is added.
                if(sb.lastIndexOf(",") == sb.length() - 1) {
                    sb.replace(sb.length() - 1, sb.length(), "");
                }
                sb.append("-");
            }
            // Drops the final group separator, so groups [[a, b], [c]] yield "GSD#a,b-c".
            if(sb.lastIndexOf("-") == sb.length() - 1) {
                sb.replace(sb.length() - 1, sb.length(), "");
            }
            return sb.toString();
        }
    }

    /**
     * Example: game G1, gmt 7 and player bob give "Disc#G1@7:bob", followed by ":" and the
     * millisecond timestamp when the flag is on. A failing time call is only printed, and the
     * message is still returned.
     */
    @Override
    public String buildDisconnectProtocol(Table table, String pNme) {
        StringBuilder sb = new StringBuilder();
        sb.append("Disc#");
        sb.append(table.getGameId());
        sb.append("@");
        sb.append(table.getGmtCode());
        sb.append(":");
        sb.append(pNme);
        if (StringManager.getInstance().getGameData().get(GameStrings.SEND_TIME_STAMP_IN_PROTOCOL).equalsIgnoreCase("true")) {
            try {
                sb.append(":");
                sb.append(A23Time.INSTANCE.getIstTimeMillis());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return sb.toString();
    }

    @Override
    public String buildBlankProtocol(Table table) {
        return null;
    }

    /**
     * Only the Y or N flag is sent; no table fields are included.
     */
    @Override
    public String buildAutoDropProtocol(Table table, boolean enabled) {
        return "AutoDrop" + "#" + (enabled ? "Y" : "N");
    }

    @Override
    public String buildDeckProtocol(Table table) {
        return "Deck#" + table.getGameId() + "@" + table.getGmtCode();
    }

    /**
     * Puts "," before the timestamp, where Disc uses ":".
     */
    @Override
    public String buildTableCloseProtocol(Table table) {
        StringBuilder sb = new StringBuilder();
        sb.append("TClose");
        sb.append("#");
        sb.append(table.getGameId());
        if (StringManager.getInstance().getGameData().get(GameStrings.SEND_TIME_STAMP_IN_PROTOCOL).equalsIgnoreCase("true")) {
            try {
                sb.append(",");
                sb.append(this.getTime().getIstTimeMillis());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return sb.toString();
    }

    @Override
    public String buildGameAssistProtocol(Table table, boolean enabled) {
        // Sends the literal words true or false.
        return "GameAssist#" + (enabled ? "true" : "false");
    }

    @Override
    public String buildEmptyProtocol(Table table) {
        return null;
    }

    @Override
    public String buildNoneProtocol(Table table) {
        return null;
    }

    /**
     * Unlike RCon, the field order here is gdid, sid, gid, tbid, powerSaverEnabled, userName,
     * clientver. The game def id comes from the active game's own status.
     */
    @Override
    public String buildGameConnectProtocol(GameDefStatus status, ActiveGame activeGame) {
        return "Con#gdid:" + activeGame.getGameDefStatus().getGameDefID() + "," +
                "sid:" + applicationContainer.getPlayer().getLoginSessionID() + "," +
                "gid:" + activeGame.getGameID() + "," +
                "tbid:" + activeGame.getTableID() + "," +
                "powerSaverEnabled:" + PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext()) +
                "," +
                "userName:" + applicationContainer.getPlayer().getPlayerName() +
                "," + "clientver:" + this.applicationContainer.getAppData().getAppVersion() ;
    }

    /**
     * Example: player bob on a last-game table gives "LastGame#bob,Y".
     */
    @Override
    public String buildLastGameProtocol(Table table) {
        return "LastGame#" + applicationContainer.getPlayer().getPlayerName() + "," + (table.isLastGame()?"Y":"N");
    }

    /**
     * Always returns just "JB#".
     */
    @Override
    public String buildJbProtocol(Table table) {
        StringBuilder sb = new StringBuilder();
        sb.append("JB#");
        return sb.toString();
    }

    /**
     * A timed-out evaluation uses the TEval name; both forms then carry "G1@7:" and the board
     * state.
     */
    @Override
    public String buildEvalProtocol(Table t, String boardState, boolean isTimeOut) {
        StringBuilder sb = isTimeOut ? new StringBuilder("TEval#") : new StringBuilder("Eval#");
        sb.append(t.getGameId()).append("@").append(t.getGmtCode());
        sb.append(":").append(boardState);
        return sb.toString();
    }

    /**
     * Builds "Close#G1", then the timestamp when enabled, then a JSON object of remaining times
     * when any exist.
     */
    @Override
    public String buildCloseProtocol(Table table) {
        StringBuilder sb = new StringBuilder();
        sb.append("Close").append("#");
        sb.append(table.getGameId());
        try {
            if (StringManager.getInstance().getGameData().get(GameStrings.SEND_TIME_STAMP_IN_PROTOCOL).equalsIgnoreCase("true")) {
                sb.append(",");
                sb.append(this.getTime().getIstTimeMillis());
            }
            // The game-start timer is looked up by the key "<tableId>-gameStartTimer"; it is
            // absent when no countdown is running.
            BaseTimerThread timer = (GameStartTimer) ThreadMonitors.getInstance().getTimer(table.getTableId() + "-gameStartTimer");
            // Values are stored as strings, so the JSON carries them quoted. For a counter of 5
            // and a countdown of 12 it appends an object with startTimeLeft "5" and
            // countDownTimeLeft "12".
            HashMap jsonMap = new HashMap();
            if (timer != null) {
                jsonMap.put("startTimeLeft", String.valueOf(timer.getCounter()));
            }
            // A countdown of -1 means none is set, so that key is left out.
            if (table.getCountdown() != -1) {
                jsonMap.put("countDownTimeLeft", String.valueOf(table.getCountdown()));
            }
            // An empty map adds nothing, so no trailing comma is left.
            if (!jsonMap.isEmpty()) {
                JSONObject json = new JSONObject(jsonMap);
                sb.append(",");
                sb.append(json);
            }
        }
        catch (Exception e) {
            // Any failure, including a timer of another class stored under that key, is printed,
            // and the text built so far is returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    public String buildAmountProtocol(Table t, Double amount) {
        return null;
    }

    @Override
    public String buildSkippedProtocol(Table table) {
        return null;
    }

    @Override
    public String buildTableDropProtocol(Table table) {
        StringBuilder sb = new StringBuilder();
        sb.append("TDr#");
        sb.append(table.getGameId());
        sb.append("@");
        sb.append(table.getGmtCode());
        // The "@Y" or "@N" last-game flag is added when the last-game option is on or when the
        // definition's game type (not table.getGameType()) is SpinDeal1, for example "TDr#G1@7@Y".
        if (TableUtil.getInstance().isLastGameOptionEnabled(table)||table.getGameDefStatus().getGameType().equalsIgnoreCase("SpinDeal1")) {
            sb.append("@");
            sb.append(table.isLastGame() ? "Y" : "N");
        }
        return sb.toString();
    }

    @Override
    public String buildDiscAProtocol(Table table, String name, int index) {
        // Example: name bob and index 3 give "DiscA#G1@7:bob$3".
        return "DiscA#" + table.getGameId() + "@" + table.getGmtCode() + ":" + name + "$" + index;
    }

    @Override
    public String buildDropProtocol(Table table) {
        StringBuilder sb = new StringBuilder();
        sb.append("Dr#");
        sb.append(table.getGameId());
        sb.append("@");
        sb.append(table.getGmtCode());
        // Same rule as TDr: Dr gets "@Y" or "@N" only for last-game-enabled or SpinDeal1 tables.
        if(TableUtil.getInstance().isLastGameOptionEnabled(table)||table.getGameDefStatus().getGameType().equalsIgnoreCase("SpinDeal1"))  {
            sb.append("@");
            sb.append(table.isLastGame() ? "Y" : "N");
        }
        return sb.toString();
    }

}
