package com.pelnetec;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pelnetec";
  public static final String BUILD_TYPE = "release";
  public static final long VERSION_CODE = 7062009L;
  public static final String VERSION_NAME = "7.6.2";
  public static final String FLAVOR = "commonMain";
  public static final String ALGO_CARD_SUGGESTION_URL = "https://www.cardhost.example/games/lca/play.html";
  public static final String ANIMATIONS_URL = "https://upgrades.cardhost.example/rummyapp/anims/<APP_TYPE>/PROD/";
  public static final String DYNAMIC_WEB_VIEW_IP = "https://web.cardhost.example/";
  public static final String GAME_ICON_DETAILS_URL = "https://webapp.cardgames.example/gameDetails/#/gameDetails?channel=<CHANNEL>";
  public static final String HTTP_PREFIX = "https://";
  public static final String LOBBY_IP = "https://welcome.cardhost.example:6789";
  public static final String LOBBY_IP_WS = "wss://welcome.cardhost.example:7789/websocket";
  public static final String PLATFORM_WEB_IP = "https://webapp.cardgames.example/";
  public static final String REDEEM_FROM_MOBILE_URL = "redeem/";
  public static final String RUN_RUMMY_GAME_RULES_URL = "https://webapp.cardgames.example/howtoplay/index.html";
  public static final String STATIC_WEB_VIEW_IP_BLUE = "https://www.cardhost.example";
  public static final String STATIC_WEB_VIEW_IP_OEM = "https://themes.cardhost.example";
  public static final String WEB_PAGES_APPEND_URL = "/platform_webview.jsp?Authorization=";

}
