/*
 * Builds the table that pairs each short server message key with the fully qualified name of a
 * handler class, and installs that table into the process-wide ApplicationContext. initialize
 * drives the sequence. registerHandlers fills handlerMap, then the map is wrapped in a new
 * ApplicationContainer only if the context has no container yet, and initStrings runs last.
 * handlerMap is the state these steps share, so registerHandlers has to finish before the
 * container is built or the container would receive an incomplete map. Failures in any stage are
 * caught and reported rather than thrown to the caller of initialize.
 */
package com.pelnetec.startup;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.handlers.AbuseAckHandler;
import com.pelnetec.game.handlers.AutoPlayHandler;
import com.pelnetec.game.handlers.BonusTimeEnabledHandler;
import com.pelnetec.game.handlers.CDTimeHandler;
import com.pelnetec.game.handlers.CFSHandler;
import com.pelnetec.game.handlers.CUPDHandler;
import com.pelnetec.game.handlers.ChallengeAcceptAckHandler;
import com.pelnetec.game.handlers.ChallengeHandler;
import com.pelnetec.game.handlers.ChallengeRejectAckHandler;
import com.pelnetec.game.handlers.ChallengeRejectHandler;
import com.pelnetec.game.handlers.ChallengeRequestAckHandler;
import com.pelnetec.game.handlers.ChallengeRequestHandler;
import com.pelnetec.game.handlers.CleanTableHandler;
import com.pelnetec.game.handlers.DOPHandler;
import com.pelnetec.game.handlers.DealerHandler;
import com.pelnetec.game.handlers.DeckHandler;
import com.pelnetec.game.handlers.DeckOverHandler;
import com.pelnetec.game.handlers.DiscardHandler;
import com.pelnetec.game.handlers.DiscardsInfoHandler;
import com.pelnetec.game.handlers.DownSellBetConfigHandler;
import com.pelnetec.game.handlers.DropHandler;
import com.pelnetec.game.handlers.DropNGoHandler;
import com.pelnetec.game.handlers.DrpHandler;
import com.pelnetec.game.handlers.EvalAhandler;
import com.pelnetec.game.handlers.ExtraTimeHandler;
import com.pelnetec.game.handlers.FFFSetsDataHandler;
import com.pelnetec.game.handlers.FreerollRegCountHandler;
import com.pelnetec.game.handlers.GSPrizeHandler;
import com.pelnetec.game.handlers.GTCHandler;
import com.pelnetec.game.handlers.GameCancelHandler;
import com.pelnetec.game.handlers.GameConnectionHandler;
import com.pelnetec.game.handlers.GameDetailsHandler;
import com.pelnetec.game.handlers.GameEndBannerHandler;
import com.pelnetec.game.handlers.GameEndInfoHandler;
import com.pelnetec.game.handlers.GamePingHandler;
import com.pelnetec.game.handlers.GamePlayersInfoHandler;
import com.pelnetec.game.handlers.GameRanksHandler;
import com.pelnetec.game.handlers.GameStateConfigHandler;
import com.pelnetec.game.handlers.GetTourneyHandler;
import com.pelnetec.game.handlers.GetTourneyV2Handler;
import com.pelnetec.game.handlers.HistoryHandler;
import com.pelnetec.game.handlers.IPBlockHandler;
import com.pelnetec.game.handlers.IgnoreEvalHandler;
import com.pelnetec.game.handlers.JBAHandler;
import com.pelnetec.game.handlers.JokerHandler;
import com.pelnetec.game.handlers.KnockHandler;
import com.pelnetec.game.handlers.LastHandHandler;
import com.pelnetec.game.handlers.LastPlayedGamesHandler;
import com.pelnetec.game.handlers.LastUpdateRunCountHandler;
import com.pelnetec.game.handlers.LevelChangeHandler;
import com.pelnetec.game.handlers.LevelInfoHandler;
import com.pelnetec.game.handlers.LongerTourneySitoutDetailsHandler;
import com.pelnetec.game.handlers.MaxTimerHandler;
import com.pelnetec.game.handlers.MissedTurnHandler;
import com.pelnetec.game.handlers.NGCHandler;
import com.pelnetec.game.handlers.NodeSwitchHandler;
import com.pelnetec.game.handlers.ODPHandler;
import com.pelnetec.game.handlers.OpenHandler;
import com.pelnetec.game.handlers.OppDeckHandler;
import com.pelnetec.game.handlers.PjoinBackHandler;
import com.pelnetec.game.handlers.PlayerProfileImageUrlHandler;
import com.pelnetec.game.handlers.RankBadgeHandler;
import com.pelnetec.game.handlers.ReconnectionHandler;
import com.pelnetec.game.handlers.RefailedHandler;
import com.pelnetec.game.handlers.RefreshHandler;
import com.pelnetec.game.handlers.RejoinPlayerStatusHandler;
import com.pelnetec.game.handlers.RejoinedHandler;
import com.pelnetec.game.handlers.ReserverdHandler;
import com.pelnetec.game.handlers.ReshuffleHandler;
import com.pelnetec.game.handlers.ResultHandler;
import com.pelnetec.game.handlers.ResultMessagesHandler;
import com.pelnetec.game.handlers.ResultTimeHandler;
import com.pelnetec.game.handlers.SaveBetHandler;
import com.pelnetec.game.handlers.ScoreBoardHandler;
import com.pelnetec.game.handlers.ScoresTieHandler;
import com.pelnetec.game.handlers.SeatCancelHandler;
import com.pelnetec.game.handlers.SeatOutHandler;
import com.pelnetec.game.handlers.SeatsHandler;
import com.pelnetec.game.handlers.SegmentAddHandler;
import com.pelnetec.game.handlers.SegmentRemoveHandler;
import com.pelnetec.game.handlers.SegmentsDataHandler;
import com.pelnetec.game.handlers.ShowAckHandler;
import com.pelnetec.game.handlers.ShowIntrHandler;
import com.pelnetec.game.handlers.ShowNetworkSignalHandler;
import com.pelnetec.game.handlers.ShowProfileHandler;
import com.pelnetec.game.handlers.SpinRummyPrizeHandler;
import com.pelnetec.game.handlers.SplitNewHandler;
import com.pelnetec.game.handlers.SplitWinnersHandler;
import com.pelnetec.game.handlers.StartGameHandler;
import com.pelnetec.game.handlers.StatusHandler;
import com.pelnetec.game.handlers.StimeCancelHandler;
import com.pelnetec.game.handlers.StimeHandler;
import com.pelnetec.game.handlers.TOpenHandler;
import com.pelnetec.game.handlers.TRebuyHandler;
import com.pelnetec.game.handlers.TTHandler;
import com.pelnetec.game.handlers.TTimeHandler;
import com.pelnetec.game.handlers.TWaitHandler;
import com.pelnetec.game.handlers.TablePlayersHandler;
import com.pelnetec.game.handlers.TieBreakerHandler;
import com.pelnetec.game.handlers.TimerBankHandler;
import com.pelnetec.game.handlers.TimersHandler;
import com.pelnetec.game.handlers.TourneyDetailsHandler;
import com.pelnetec.game.handlers.TourneyFraudStrikeRemoveHandler;
import com.pelnetec.game.handlers.TourneyGameStartHandler;
import com.pelnetec.game.handlers.TourneyHomeInfoHandler;
import com.pelnetec.game.handlers.TourneyLeaderBoardHandler;
import com.pelnetec.game.handlers.UpdateLastPlayedGamesHandler;
import com.pelnetec.game.handlers.UpdatePlayerInfoHandler;
import com.pelnetec.game.handlers.WaitingHandler;
import com.pelnetec.game.handlers.WrongShowHandler;
import com.pelnetec.lobby.handlers.ABPHandler;
import com.pelnetec.lobby.handlers.ActiveGamesHandler;
import com.pelnetec.lobby.handlers.CancelRedeemRequestHandler;
import com.pelnetec.lobby.handlers.CleverTapEventHandler;
import com.pelnetec.lobby.handlers.CleverTapFlagHandler;
import com.pelnetec.lobby.handlers.ClientConfigsHandler;
import com.pelnetec.lobby.handlers.CloseGameMessageHandler;
import com.pelnetec.lobby.handlers.CloseOpengameDefHandler;
import com.pelnetec.lobby.handlers.DropNGoDefHandler;
import com.pelnetec.lobby.handlers.DynamicStringsVersionHandler;
import com.pelnetec.lobby.handlers.EnableShowPracticeHandler;
import com.pelnetec.lobby.handlers.FailedToJoinHandler;
import com.pelnetec.lobby.handlers.FailedToRematchHandler;
import com.pelnetec.lobby.handlers.FavGamesHandler;
import com.pelnetec.lobby.handlers.FooterTypeMenuHandler;
import com.pelnetec.lobby.handlers.GEBHandler;
import com.pelnetec.lobby.handlers.GLDHandler;
import com.pelnetec.lobby.handlers.GLDV2Handler;
import com.pelnetec.lobby.handlers.GLUHandler;
import com.pelnetec.lobby.handlers.GameStartBannersHandler;
import com.pelnetec.lobby.handlers.GameUpdateHandler;
import com.pelnetec.lobby.handlers.GiftVoucherHandler;
import com.pelnetec.lobby.handlers.HHEndHandler;
import com.pelnetec.lobby.handlers.HappyHoursHandler;
import com.pelnetec.lobby.handlers.I20M40Handler;
import com.pelnetec.lobby.handlers.InitHandler;
import com.pelnetec.lobby.handlers.LDHandler;
import com.pelnetec.lobby.handlers.LackHandler;
import com.pelnetec.lobby.handlers.LobbyRedirectHandler;
import com.pelnetec.lobby.handlers.LockedBetHandler;
import com.pelnetec.lobby.handlers.LoginHandler;
import com.pelnetec.lobby.handlers.LoginPropertiesHandler;
import com.pelnetec.lobby.handlers.LogoutHandler;
import com.pelnetec.lobby.handlers.PingHandler;
import com.pelnetec.lobby.handlers.ProfileMaskHandler;
import com.pelnetec.lobby.handlers.PropsHandler;
import com.pelnetec.lobby.handlers.RSStatusAckHandler;
import com.pelnetec.lobby.handlers.RSUserDetailsHandler;
import com.pelnetec.lobby.handlers.RealGamesAllowedHandler;
import com.pelnetec.lobby.handlers.RealGamesBlockLoginMessageHandler;
import com.pelnetec.lobby.handlers.RegisterTourneysHandler;
import com.pelnetec.lobby.handlers.RummySchoolPracticeHandler;
import com.pelnetec.lobby.handlers.ServiceDetailsHandler;
import com.pelnetec.lobby.handlers.SlideHandler;
import com.pelnetec.lobby.handlers.SwapTourneyIPHandler;
import com.pelnetec.lobby.handlers.TDSScenarioHandler;
import com.pelnetec.lobby.handlers.TGLDHandler;
import com.pelnetec.lobby.handlers.TGVHandler;
import com.pelnetec.lobby.handlers.TTimingsHandler;
import com.pelnetec.lobby.handlers.ThemePropertiesHandler;
import com.pelnetec.lobby.handlers.TimerDropCountAckHandler;
import com.pelnetec.lobby.handlers.ToggleSwitchHandler;
import com.pelnetec.lobby.handlers.ToolTipConfigsHandler;
import com.pelnetec.lobby.handlers.TourneyAddRemoveUpdateHandler;
import com.pelnetec.lobby.handlers.TourneyAddV2Handler;
import com.pelnetec.lobby.handlers.TourneyBannerDetailsHandler;
import com.pelnetec.lobby.handlers.TourneyBannerHandler;
import com.pelnetec.lobby.handlers.TourneyEndV2Handler;
import com.pelnetec.lobby.handlers.TourneyInfoHandler;
import com.pelnetec.lobby.handlers.TourneyRegUnRegHandler;
import com.pelnetec.lobby.handlers.TourneyStartHandler;
import com.pelnetec.lobby.handlers.TourneyTabConfigDataHandler;
import com.pelnetec.lobby.handlers.TourneyUpdateHandler;
import com.pelnetec.lobby.handlers.TourneyUpdateV2Handler;
import com.pelnetec.lobby.handlers.TourneysAllowedHandler;
import com.pelnetec.lobby.handlers.WalletBalanceHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.HappyHoursNewHandler;

import java.util.HashMap;

/**
 * Each instance starts with its own empty handlerMap. Only the instance whose map is passed to
 * ApplicationContainer in initialize has its entries handed to the context. Maps filled by any
 * other instance stay local to that instance.
 */
public class Initializer {

    // server message key -> fully qualified handler class name
    HashMap<String, String> handlerMap=new HashMap<String, String>();
    /**
     * Built with getClass() rather than a literal, so the tag is "Initializer" for this class but
     * becomes the subclass's simple name if this non-final class is extended. It is read only by
     * the error log in initialize.
     */
    private String TAG=this.getClass().getSimpleName();

    /**
     * Values are built from class literals with getName(), so each stored string is the handler's
     * package-qualified binary name. A renamed or deleted handler class therefore fails at compile
     * time instead of leaving a stale string in the map. HashMap matches keys exactly and
     * case-sensitively. No key is put twice in this method, and putting an existing key again
     * would silently replace its class name. Calling the method a second time only rewrites
     * identical entries, so repeat calls leave the map unchanged.
     */
    public final void registerHandlers() {
        // All the puts share this one try block. If any step throws, the entries added before it
        // stay in the map and the later ones are never added. The caller still sees a normal
        // return.
        try {
            // Put order has no effect on a HashMap. Where an entry sits in this list, or how
            // entries are grouped, changes nothing about which class a key maps to.
            handlerMap.put("ping", PingHandler.class.getName());
            handlerMap.put("ld", LDHandler.class.getName());
            handlerMap.put("login", LoginHandler.class.getName());
            handlerMap.put("logout", LogoutHandler.class.getName());
            handlerMap.put("gld", GLDHandler.class.getName());
            handlerMap.put("glu", GLUHandler.class.getName());
            handlerMap.put("lack", LackHandler.class.getName());
            // Keys mix lower case, camel case, capitals and short abbreviations. A new entry must
            // copy the exact spelling the server sends, because "RummyInit" and "rummyinit" would
            // be two unrelated keys.
            handlerMap.put("RummyInit", InitHandler.class.getName());
            handlerMap.put("RummyProps", PropsHandler.class.getName());
            handlerMap.put("tourneyremove", TourneyAddRemoveUpdateHandler.class.getName());
            handlerMap.put("hh", HappyHoursHandler.class.getName());
            handlerMap.put("hhevent", HappyHoursNewHandler.class.getName());
            handlerMap.put("gu", GameUpdateHandler.class.getName());
            // Registering and unregistering both resolve to the same class. Any difference between
            // the two outcomes has to be handled inside TourneyRegUnRegHandler itself, since the
            // map gives them the same value.
            handlerMap.put("RegisterResult", TourneyRegUnRegHandler.class.getName());
            handlerMap.put("UnRegisterResult", TourneyRegUnRegHandler.class.getName());
            handlerMap.put("TTimings", TTimingsHandler.class.getName());
            handlerMap.put("TourneyInfo", TourneyInfoHandler.class.getName());
            // HashMap compares whole strings, so the one-letter key "g" does not collide with
            // longer keys that start with the same letter, such as "gu", "gld" or "glu".
            handlerMap.put("g", GamePingHandler.class.getName());
            handlerMap.put("TLU", TourneyUpdateHandler.class.getName());
            // This key and "UnRegisterTourneys" on the next line share RegisterTourneysHandler.
            // This follows the same one-class-for-both pattern as the register and unregister
            // result keys above.
            handlerMap.put("RegisterTourneys", RegisterTourneysHandler.class.getName());
            handlerMap.put("UnRegisterTourneys", RegisterTourneysHandler.class.getName());
            handlerMap.put("RGAIH", RealGamesAllowedHandler.class.getName());
            handlerMap.put("TAIH", TourneysAllowedHandler.class.getName());
            handlerMap.put("RGBLM", RealGamesBlockLoginMessageHandler.class.getName());
            handlerMap.put("Clientconfigs", ClientConfigsHandler.class.getName());
            handlerMap.put("OldTDSScenario", TDSScenarioHandler.class.getName());
            handlerMap.put("failedtojoin", FailedToJoinHandler.class.getName());
            handlerMap.put("ServiceDtls", ServiceDetailsHandler.class.getName());
            handlerMap.put("OpenGameDef", CloseOpengameDefHandler.class.getName());
            handlerMap.put("Slide", SlideHandler.class.getName());
            handlerMap.put("GEB",GEBHandler.class.getName());
            handlerMap.put("HHEnd", HHEndHandler.class.getName());
            //Rummy in Game Handlers
            handlerMap.put("ConA", GameConnectionHandler.class.getName());
            handlerMap.put("Seats", SeatsHandler.class.getName());
            handlerMap.put("seatout", SeatOutHandler.class.getName());
            handlerMap.put("RF", RefailedHandler.class.getName());
            handlerMap.put("Reserved", ReserverdHandler.class.getName());
            handlerMap.put("Stime", StimeHandler.class.getName());
            handlerMap.put("Start", StartGameHandler.class.getName());
            handlerMap.put("CFS", CFSHandler.class.getName());
            handlerMap.put("Deck", DeckHandler.class.getName());
            handlerMap.put("oppDeck", OppDeckHandler.class.getName());
            handlerMap.put("Open", OpenHandler.class.getName());
            handlerMap.put("Disc", DiscardHandler.class.getName());
            // "Result", "ResultEnd" and "ResultAdd" all map to ResultHandler, so one class
            // receives three kinds of result message. "resultTime", which sits between them, goes
            // to a different class.
            handlerMap.put("Result", ResultHandler.class.getName());
            handlerMap.put("Dlr", DealerHandler.class.getName());
            handlerMap.put("resultTime", ResultTimeHandler.class.getName());
            handlerMap.put("ResultEnd", ResultHandler.class.getName());
            handlerMap.put("ResultAdd", ResultHandler.class.getName());
            handlerMap.put("showa", ShowAckHandler.class.getName());
            handlerMap.put("refresh", RefreshHandler.class.getName());
            handlerMap.put("knock", KnockHandler.class.getName());
            handlerMap.put("RConA", ReconnectionHandler.class.getName());
            handlerMap.put("EvalA", EvalAhandler.class.getName());
            // "Dr" here and "Drp" further down differ by one letter but are separate entries.
            // Exact matching keeps DropHandler and DrpHandler apart.
            handlerMap.put("Dr", DropHandler.class.getName());
            handlerMap.put("PJoinBack", PjoinBackHandler.class.getName());
            handlerMap.put("SeatCancel", SeatCancelHandler.class.getName());
            handlerMap.put("PPIU", PlayerProfileImageUrlHandler.class.getName());
            handlerMap.put("LH", LastHandHandler.class.getName());
            handlerMap.put("Status", StatusHandler.class.getName());
            handlerMap.put("MissedTurn", MissedTurnHandler.class.getName());
            handlerMap.put("TimerDropCountA", TimerDropCountAckHandler.class.getName());
            handlerMap.put("AutoPlay", AutoPlayHandler.class.getName());
            handlerMap.put("EvalIgnored", IgnoreEvalHandler.class.getName());

            handlerMap.put("TimerBank", TimerBankHandler.class.getName());
            handlerMap.put("ODP", ODPHandler.class.getName());
            // "ODP" and "DOP" use the same letters in a different order. They are distinct keys
            // with distinct classes, so a transposed key would be sent to the wrong handler rather
            // than fail.
            handlerMap.put("DOP", DOPHandler.class.getName());
            handlerMap.put("DAGDEF", DropNGoDefHandler.class.getName());
            handlerMap.put("DAGA", DropNGoHandler.class.getName());
            handlerMap.put("WShow", WrongShowHandler.class.getName());
            handlerMap.put("tablePlayers", TablePlayersHandler.class.getName());
            handlerMap.put("ShowIntr", ShowIntrHandler.class.getName());

            handlerMap.put("Drp", DrpHandler.class.getName());
            handlerMap.put("HISTORY", HistoryHandler.class.getName());
            handlerMap.put("SBA", ScoreBoardHandler.class.getName());
            handlerMap.put("gamePlayersInfo", GamePlayersInfoHandler.class.getName());
            // Five keys map to SaveBetHandler: "SaveBet", "PlayerChoice", "SaveBetSuccess", "SBE"
            // and "SBD". "SplitA" sits between them but goes to SplitNewHandler.
            handlerMap.put("SaveBet", SaveBetHandler.class.getName());
            handlerMap.put("PlayerChoice", SaveBetHandler.class.getName());
            // "SplitA" here and "splitinfo" near the end both resolve to SplitNewHandler.
            // "splitWinners" is a separate key with its own class.
            handlerMap.put("SplitA", SplitNewHandler.class.getName());
            handlerMap.put("SaveBetSuccess", SaveBetHandler.class.getName());
            handlerMap.put("SBE", SaveBetHandler.class.getName());
            handlerMap.put("SBD", SaveBetHandler.class.getName());
            handlerMap.put("Waiting", WaitingHandler.class.getName());
            handlerMap.put("TT", TTHandler.class.getName());
            handlerMap.put("rejoined", RejoinedHandler.class.getName());
            handlerMap.put("GSPrize", GSPrizeHandler.class.getName());
            // The key is spelled "Topen" with a lower-case o while the class is TOpenHandler. The
            // same applies to "Twait" with TWaitHandler. Only the key string matters for lookup,
            // so it must keep the server's casing.
            handlerMap.put("Topen", TOpenHandler.class.getName());
            handlerMap.put("IPBlock", IPBlockHandler.class.getName());
            handlerMap.put("DeckOver", DeckOverHandler.class.getName());
            handlerMap.put("cupd", CUPDHandler.class.getName());
            handlerMap.put("NGC", NGCHandler.class.getName());
            // The slash in "showN/wSignal" is an ordinary character of the key string. HashMap
            // gives it no special meaning.
            handlerMap.put("showN/wSignal", ShowNetworkSignalHandler.class.getName());
            handlerMap.put("TourneyStart", TourneyStartHandler.class.getName());
            handlerMap.put("ET", ExtraTimeHandler.class.getName());
            // "TourneySlide" reuses SlideHandler, which is already registered under "Slide". Both
            // keys therefore yield the same class name.
            handlerMap.put("TourneySlide", SlideHandler.class.getName());
            handlerMap.put("LevelInfo", LevelInfoHandler.class.getName());
            // "getTourney" and "getTourneyV2", added later, are both registered. Adding the V2 key
            // does not remove or replace this older entry.
            handlerMap.put("getTourney",GetTourneyHandler.class.getName());
            handlerMap.put("TLB",TourneyLeaderBoardHandler.class.getName());
            // "TTime", "TTimings" and "TT" are three separate keys mapped to three different
            // classes. A prefix match would confuse them, but exact matching does not.
            handlerMap.put("TTime",TTimeHandler.class.getName());
            handlerMap.put("TourneyDetails",TourneyDetailsHandler.class.getName());
            handlerMap.put("CleanTable",CleanTableHandler.class.getName());
            // "GameStart" goes to TourneyGameStartHandler, while "Start" goes to StartGameHandler.
            // The similar names are unrelated as far as the map is concerned.
            handlerMap.put("GameStart",TourneyGameStartHandler.class.getName());
            handlerMap.put("Twait",TWaitHandler.class.getName());
            handlerMap.put("TRebuy",TRebuyHandler.class.getName());
            handlerMap.put("LevelChange",LevelChangeHandler.class.getName());
            // "TBanner" and "TourneyBanner" map to different classes: TourneyBannerHandler and
            // TourneyBannerDetailsHandler.
            handlerMap.put("TBanner", TourneyBannerHandler.class.getName());
            // The put is wrapped over two lines only for width. It is a single entry like the
            // others.
            handlerMap.put("ShareTourneyContent",
                    ShareTourneyContentHandler.class.getName());
            handlerMap.put("i20m40", I20M40Handler.class.getName());
            handlerMap.put("gtc", GTCHandler.class.getName());
            //spin and win prize handling
            handlerMap.put("SpinRummyPrize", SpinRummyPrizeHandler.class.getName());
            //show player profile
            handlerMap.put("ShowProfile", ShowProfileHandler.class.getName());

            handlerMap.put("AbuseA",AbuseAckHandler.class.getName()) ;
            handlerMap.put("JBA",JBAHandler.class.getName()) ;

            handlerMap.put("TourneyBanner", TourneyBannerDetailsHandler.class.getName());


            //user details for rummy school
            handlerMap.put("UP", UpdatePlayerInfoHandler.class.getName());
            handlerMap.put("rummyschool", RSUserDetailsHandler.class.getName());
            // To Cancel the Redeem Request
            handlerMap.put("CancelRedeemrequest", CancelRedeemRequestHandler.class.getName());

            handlerMap.put("LHB", LockedBetHandler.class.getName());
            //Gift Card
            handlerMap.put("TGV",TGVHandler.class.getName());

            // "GVS" and "TGV" two lines above map to different classes, GiftVoucherHandler and
            // TGVHandler.
            handlerMap.put("GVS",GiftVoucherHandler.class.getName());

            handlerMap.put("SwapTourney" , SwapTourneyIPHandler.class.getName());

            handlerMap.put("ActiveGames" , ActiveGamesHandler.class.getName());

            handlerMap.put("gsb", GameStartBannersHandler.class.getName());
            /* To Handle ToggleSwitch */
            handlerMap.put("ToggleSwitch", ToggleSwitchHandler.class.getName());
            //CleverTap
            handlerMap.put("CleverTapFlag", CleverTapFlagHandler.class.getName());
            //CleverTap event handler
            handlerMap.put("Clevertap", CleverTapEventHandler.class.getName());
            handlerMap.put("DMV", DynamicStringsVersionHandler.class.getName());

            handlerMap.put("ESP", EnableShowPracticeHandler.class.getName());
            //Longertourney sitout details
            handlerMap.put("sitoutDetails", LongerTourneySitoutDetailsHandler.class.getName());
            // profile masking
            handlerMap.put("ProfileMask", ProfileMaskHandler.class.getName());
            // rank badge handler
            handlerMap.put("rankbadge", RankBadgeHandler.class.getName());
            // stimecancel handler
            handlerMap.put("stimecancel", StimeCancelHandler.class.getName());
            // scores Tie handler
            handlerMap.put("scoresTie", ScoresTieHandler.class.getName());
            // RummySchool Practice
            handlerMap.put("RESP",RummySchoolPracticeHandler.class.getName());
            //RS Activity Status Ack
            handlerMap.put("RSActivityStatusAck",RSStatusAckHandler.class.getName());


            handlerMap.put("fff_sets_data_handler", FFFSetsDataHandler.class.getName());

            handlerMap.put("ftMenu",FooterTypeMenuHandler.class.getName());
            //fraud strike remove
            handlerMap.put("TourneyFraudStrikeRemove", TourneyFraudStrikeRemoveHandler.class.getName());

            // tourney tab config
            handlerMap.put("TOURNEYTABCONFIGDATA", TourneyTabConfigDataHandler.class.getName());

            //FavGames
            handlerMap.put("FavGames",FavGamesHandler.class.getName());
            handlerMap.put("ABP",ABPHandler.class.getName());
            handlerMap.put("maxTimers",MaxTimerHandler.class.getName());
            handlerMap.put("lobbyredirect",LobbyRedirectHandler.class.getName());
            handlerMap.put("nodeswitch", NodeSwitchHandler.class.getName());
            handlerMap.put("TGLD", TGLDHandler.class.getName());

            // The key "updateGameDef" maps to CloseGameMessageHandler. The pairing exists only in
            // this map, so neither name can be inferred from the other.
            handlerMap.put("updateGameDef", CloseGameMessageHandler.class.getName());

            //ToolTip
            handlerMap.put("tooltipConfigs", ToolTipConfigsHandler.class.getName());

            handlerMap.put("BonusTimeEnabled", BonusTimeEnabledHandler.class.getName());

            handlerMap.put("GameEndBanner", GameEndBannerHandler.class.getName());

            handlerMap.put("countDown", CDTimeHandler.class.getName());

            handlerMap.put("gameCancel", GameCancelHandler.class.getName());

            handlerMap.put("DiscardsInfo",DiscardsInfoHandler.class.getName());

            //joker card
            handlerMap.put("joker", JokerHandler.class.getName());
            //timers
            handlerMap.put("Timers", TimersHandler.class.getName());

            handlerMap.put("reshuffle", ReshuffleHandler.class.getName());
            //Tiebreaker
            handlerMap.put("TieBreaker", TieBreakerHandler.class.getName());

            // "GameRank", "GamePassDetails" and the later "GameDetails" are three separate keys.
            // "GamePassDetails" and "GameDetails" in particular go to different classes.
            handlerMap.put("GameRank", GameRanksHandler.class.getName());
            //Game details
            handlerMap.put("GamePassDetails", GameDetailsHandler.class.getName());
            //Challenge
            handlerMap.put("challenge", ChallengeHandler.class.getName());
            //Challenge Request
            handlerMap.put("creq", ChallengeRequestHandler.class.getName());
            //Challenge Request Ack
            handlerMap.put("creqa", ChallengeRequestAckHandler.class.getName());
            //Challenge Accept Ack
            handlerMap.put("caccepta", ChallengeAcceptAckHandler.class.getName());
            //Challenge Reject Ack
            handlerMap.put("creject", ChallengeRejectAckHandler.class.getName());
            //Challenge Reject
            handlerMap.put("crejecta", ChallengeRejectHandler.class.getName());

            handlerMap.put("walletbalance", WalletBalanceHandler.class.getName());

            handlerMap.put("ResultMessages",ResultMessagesHandler.class.getName());

            //DownSellConfig
            handlerMap.put("DownSellConfig", DownSellBetConfigHandler.class.getName());
            //login properties
            handlerMap.put("loginclientprops", LoginPropertiesHandler.class.getName());
            //last played games run count
            handlerMap.put("runcount", LastUpdateRunCountHandler.class.getName());

            // The updated and plain last-played-games keys, both with the _v2 suffix, lead to two
            // different classes: UpdateLastPlayedGamesHandler and LastPlayedGamesHandler.
            handlerMap.put("updatedlastplayedgames_v2", UpdateLastPlayedGamesHandler.class.getName());

            handlerMap.put("lastplayedgames_v2",LastPlayedGamesHandler.class.getName());
            //challenge game details
            handlerMap.put("GameDetails", ChallengeGameIDHandler.class.getName());

         handlerMap.put("FreerollRegCount",FreerollRegCountHandler.class.getName());

         handlerMap.put("GLDV2",GLDV2Handler.class.getName());

            // The V2 tourney keys sit alongside older keys such as "TLU", "getTourney" and
            // "TourneyInfo". Both generations stay in the map side by side.
            handlerMap.put("TourneyUpdateV2", TourneyUpdateV2Handler.class.getName());

            handlerMap.put("TourneyAddV2", TourneyAddV2Handler.class.getName());

            handlerMap.put("getTourneyV2", GetTourneyV2Handler.class.getName());
            //tournament END notification
            handlerMap.put("TEV2", TourneyEndV2Handler.class.getName());
            //tourney home info
            handlerMap.put("tourneyHomeInfo", TourneyHomeInfoHandler.class.getName());
            //Carnival
            handlerMap.put("gamethemeforcarnival", ThemePropertiesHandler.class.getName());
            handlerMap.put("failedtorematch", FailedToRematchHandler.class.getName());
            //RejoinPlayer Status
            handlerMap.put("rejoinPlayersStatus", RejoinPlayerStatusHandler.class.getName());
            // Adding, removing and full segment data each have their own key and class. All three
            // are registered together in this group.
            handlerMap.put("segmentAdd", SegmentAddHandler.class.getName());
            handlerMap.put("segmentRemove", SegmentRemoveHandler.class.getName());
            handlerMap.put("segmentsData", SegmentsDataHandler.class.getName());

            handlerMap.put("splitWinners", SplitWinnersHandler.class.getName());
            handlerMap.put("splitinfo", SplitNewHandler.class.getName());

            handlerMap.put("GameStateConfig",GameStateConfigHandler.class.getName());

            // This is the last put in the block. Once it runs without an exception, the map holds
            // every entry and control returns to initialize.
            handlerMap.put("GameEndInfo",GameEndInfoHandler.class.getName());
        } catch (Exception e) {
            // Reports through the application-wide context from ClientApplication, because this
            // class holds no context of its own. The exception is not rethrown, so initialize
            // cannot tell a partial registration from a complete one.
            DisplayUtils.getInstance().reportException(ClientApplication.getContext(),e);
        }

    }

    /**
     * Not final, unlike the other two methods, so a subclass may override it. An override must
     * still call registerHandlers before the container is built for the map to be filled.
     */
    public void initialize() {
        try {
            // Runs before the container check so the map is already populated when it is handed
            // over. If a container already exists, the entries filled here are not passed on by
            // this call.
            registerHandlers();
            // The null check means a container is installed at most once per context. A later
            // initialize, on this or another Initializer, leaves the existing container and its
            // map in place.
            if (ApplicationContext.getInstance().getAbstractContainer() == null) {
                // The container is constructed with this instance's filled handlerMap. This is the
                // point where the key table leaves this class.
                ApplicationContext.getInstance().setAbstractContainer(new ApplicationContainer(handlerMap));
            }

            // Reached only if registration and container setup did not throw. An exception in
            // either skips straight to the catch, and initStrings does not run.
            initStrings();

        } catch (Exception e) {
            // Any exception from the context, the container or initStrings is both reported and
            // logged under TAG. String concatenation appends e.toString() directly after "init ex"
            // with no separator.
            DisplayUtils.getInstance().reportException(ClientApplication.getContext(),e);
            DisplayUtils.getInstance().logError(TAG,"init ex"+e);
        }
    }

    /**
     * Public and final. When called from initialize, its exceptions are caught there. When called
     * directly, nothing catches an exception from the StringsHashMap constructor, so it reaches
     * the caller.
     */
    public final void initStrings() {
        StringsHashMap stringsHashMap=new StringsHashMap();
    }

}
