/*
 * Holds fixed endpoint strings for the lobby, the web pages, the rules and the animations, and
 * builds the theme address for an app type.
 */
package com.pelnetec.startup;

import com.pelnetec.startup.model.ModelRummy;

public class EnvironmentManager {
        public static final String HTTP_PREFIX = "https://";

        public static final String ALGO_CARD_SUGGESTION_URL = "https://www.cardgames.example/games/lca/play.html";
        /**
         * The <GID> and <TOKEN> parts are literal placeholders; nothing in this class fills them
         * in.
         */
        public static final String SPIN_URL_SUFFIX = "gameDetails/?gid=<GID>&authToken=<TOKEN>#/prizeDistribution";

        public static final String SPIN_URL_SUFFIX_FOR_ADVANCE_LOBBY = "gameDetails/?gid=<GID>&authToken=<TOKEN>#/prizeDistribution";

        public static final String LOBBY_IP = "https://welcome.cardgames.example:6789";
        public static final String LOBBY_IP_WS = "wss://welcome.cardgames.example:7789/websocket";

        public static final String PLATFORM_WEB_IP = "https://webapp.gameportal.example/";

        public static final String DYNAMIC_WEB_VIEW_IP = "https://web.cardgames.example/";
        public static final String GAME_ICON_DETAILS_URL = "https://webapp.gameportal.example/gameDetails/#/gameDetails?channel=<CHANNEL>";

        public static final String RUN_RUMMY_GAME_RULES_URL = "https://webapp.gameportal.example/howtoplay/index.html";

    /**
     * <APP_TYPE> also stays literal text here.
     */
    public static final String ANIMATIONS_URL = "https://upgrades.cardgames.example/rummy/anims/<APP_TYPE>/PROD/";

    /**
     * An OEM app type gets the theme host with the app type appended. The concatenation uses the
     * app type's toString form. Every other app type gets the fixed site root.
     */
    public static String getOemThemeUrl(ModelRummy.AppType appType) {
        if(appType.isOEM) {
            return "https://themes.cardgames.example/" + appType;
        }
        return "https://www.cardgames.example";
    }
}
