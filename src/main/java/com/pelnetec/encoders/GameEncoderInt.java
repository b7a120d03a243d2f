/*
 * Lists every outgoing command a game encoder can build, each as a method returning the finished
 * message text. Most methods take the Table whose game id and state fill the message. Reconnect
 * takes only a game id, and BaseGameEncoder looks the table up itself. The connect-style methods
 * also take the game definition. BaseGameEncoder implements all but buildConnectProtocol,
 * buildStatusProtocol and buildExtraProtocol, and returns null for several others.
 */
package com.pelnetec.encoders;

import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;

/**
 * all encoder classes extended (parent class) apis to implement and build commands
 */
public interface GameEncoderInt extends EncoderInt {
    public String buildFlaggedProtocol(Table t, boolean declaredCorrect, String pNme);
    public String buildAbuseProtocol(Table t, String pNme);
    public String buildConnectProtocol(GameDefStatus g, Table t);
    public String buildShowProtocol(Table t);
    public String buildRejoinProtocol(String s);
    public String buildOpenAProtocol(Table t, String s);
    public String buildDeckAProtocol(Table t, String s);
    public String buildShowInitiatorProtocol(Table t);
    public String buildKnockProtocol(Table t);
    public String buildOpenProtocol(Table t, String s);
    public String buildSbOrHistoryProtocol(Table t);
    public String buildRefreshProtocol(Table t);
    /**
     * BaseGameEncoder gives no body for this method, so each concrete game encoder must supply
     * one.
     */
    public String buildStatusProtocol(GameDefStatus g, Table t, String pNme);
    public String buildStartProtocol(Table t);
    public String buildAuxProtocol(Table t);
    public String buildReconnectProtocol(String gameId);
    public String buildLhProtocol(Table t);
    public String buildGroupDataProtocol(Table t);
    public String buildExtraProtocol(GameDefStatus g, String pNme, Table t);
    public String buildDisconnectProtocol(Table t, String pNme);
    public String buildBlankProtocol(Table table);
    public String buildAutoDropProtocol(Table table, boolean enabled);
    public String buildDeckProtocol(Table table);
    public String buildTableCloseProtocol(Table table);
    public String buildGameAssistProtocol(Table table, boolean enabled);
    public String buildEmptyProtocol(Table table);
    public String buildNoneProtocol(Table table);
    public String buildGameConnectProtocol(GameDefStatus status, ActiveGame activeGame);
    public String buildLastGameProtocol(Table table);
    public String buildJbProtocol(Table table);
    /**
     * In BaseGameEncoder, isTimeOut selects between the TEval and Eval message names.
     */
    public String buildEvalProtocol(Table table, String boardState, boolean isTimeOut);
    public String buildCloseProtocol(Table table);
    public String buildAmountProtocol(Table table, Double amount);
    public String buildSkippedProtocol(Table table);
    public String buildTableDropProtocol(Table table);
    public String buildDiscAProtocol(Table table, String name, int index);
    public String buildDropProtocol(Table table);

}
