/*
 * Turns a server message of the form "prefix#event@json" into an analytics event. The JSON object
 * becomes a key-value map, a few event names get extra fields, and the map goes to the event
 * sender and the app callbacks. After sending, a "ClevertapA#" lobby message goes back. On any
 * failure a "DB#" lobby message carrying the exception and its top stack frame is sent instead.
 * The two leaderboard methods scan the leaderboard config for a game definition id.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.apxorutils.ApxorEventMapEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.pojo.LeaderboardModel;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class CleverTapEventHandler implements HandlerInt {
    public CleverTapEventHandler() {
    }

    @Override
    public UIModel handle(Command cmd) {

        try {
            String[] split = cmd.getData().split("#");
            // The JSON must hold no '@', since only the text up to the next '@' is parsed.
            String[] splitedEvent = split[1].split("@");
            String event = splitedEvent[0];
            HashMap<String, Object> dataMap = new HashMap<>();
            JSONObject jsonObject = new JSONObject(splitedEvent[1]);

            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                dataMap.put(key, jsonObject.get(key));
            }

            DisplayUtils.getInstance().logDebug("CleverTapEventHandler", "Event: " + event + ", DataMap: " + dataMap.toString());
            // Event names match without regard to case; a drop event gets the number of entries in
            // the container's game tables map.
            if(event.equalsIgnoreCase("Rummy_c_gamedrop"))
                dataMap.put("Number of active table",((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getGameTablesMap().size());
            else if (event.equalsIgnoreCase("Rummy_c_Users_elimination")) {
                Object gameDefIdObject = dataMap.get("gameDefID");
                int gameDefId = -1;
                // Only an Integer value counts; a missing key, or a value parsed as a String or
                // Long, leaves -1, and both leaderboard fields become "N".
                if(gameDefIdObject instanceof Integer){
                    gameDefId = (Integer) gameDefIdObject;
                }
                dataMap.put("Lb_Available", gameDefId != -1 && isInAnyLeaderboard(gameDefId) ? "Y" :"N");
                dataMap.put("Lb_Opted", gameDefId != -1 && isOptedInLeaderboard(gameDefId) ? "Y" :"N");
            }
            CTEventSender.getInstance().sendEvent(event, dataMap);
            ConfigRummy.getInstance().getRummyCallbacks().logAppEvent(event, dataMap);
            // This acknowledgement is sent only after both sends above return without throwing.
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "ClevertapA#");

            if( event.equalsIgnoreCase("WrongShow") ) {
                ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_WrongShow", new ApxorEventMapEncoder().addAppVersion(dataMap));
            }


        } catch (Exception e) {
             MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#Exception at CleverTapEvent: " + e.toString() + ", " + e.getStackTrace()[0].toString());
             e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns true as soon as any configured leaderboard lists the id; with no leaderboards it
     * returns false.
     */
    public final boolean isInAnyLeaderboard(int gameDefId) {

        boolean isPresent = false;
        for(LeaderboardModel model : ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().values()){
            if(model.getGameDefIDs().contains(gameDefId)) {
                isPresent = true;
                break;
            }
        }

        return isPresent;
    }

    /**
     * The id and the "Y" enrollment flag must be on the same leaderboard. With L1 listing 5 but
     * not enrolled and L2 listing 5 and enrolled, id 5 is opted; with only L1 it is not.
     */
    public final boolean isOptedInLeaderboard(int gameDefId) {

        boolean isOpted = false;
        for(LeaderboardModel model : ConfigRummy.getInstance().getLeaderboardConfig().getLeaderboards().values()){
            if(model.getGameDefIDs().contains(gameDefId)
                    && model.getIsUserEnrolledToLb().equalsIgnoreCase("Y")) {
                isOpted = true;
                break;
            }
        }

        return isOpted;
    }
}
