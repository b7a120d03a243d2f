/*
 * Decides whether the current player may join a game definition and returns a
 * GameJoinValidationValue, which pairs a lock category string with a numeric code.
 * getGameJoinValidation is the entry point. It first exits early for a logged-out player, a
 * scheduled closure, locked pseudo winnings and regular players outside the quick-lobby modes.
 * Otherwise it computes every balance, pass, account and table flag up front, then picks the first
 * match in a fixed priority chain. validationFor values 2 and 414 select the mini-lobby variants,
 * and 7 selects startGameFromPlayGame. The helpers read shared state from PlayerRepository, the
 * ApplicationContainer (server time, open tables, player balance) and StringManager's lobby
 * strings, and buildJoinMessage and getPanWithheldMessage fill the join text templates.
 */
package com.pelnetec.lobby.validation;

import android.text.TextUtils;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.LobbyConstants;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.db.PlayerType;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.UserRedeemRequests;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.GameJoinValidations;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.redirection.DeepLinkModel;
import com.pelnetec.rummylobby.gamepass.GamePassAppliedModel;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lock check function includes game join validation messages
 */

public class GameDefValidations {

    /**
     * Lock-type strings carried by the enum values. SCHEDULE_LOCK marks scheduledLockBet, and PASS
     * marks the three values returned when no lock in the chain applies.
     */
    public static final String SCHEDULE_LOCK = "notify";
    public static final String PASS = "pass";

    /**
     * Each value pairs a lock type (LOCK, ADD_CASH, PASS, SCHEDULE_LOCK, ERROR or DEFAULT) with an
     * int code taken from a literal or from StringConstants or LobbyConstants. The miniLobby
     * values are the variants chosen when validationFor is 2 or 414. defaultValidation and
     * validationError both use -1, so callers must tell them apart by lock type or by the value
     * itself.
     */
    public enum GameJoinValidationValue {
        defaultValidation(DEFAULT, -1),
        segmentedBetLock(LOCK, 1045),
        pseudoLockedWinnings(LOCK, StringConstants.QL_PSEUDO_LOCKED_WINNINGS),
        regularQuickLobby(ADD_CASH, 1017),
        pseudoLockedBet(LOCK, 1014),
        miniLobbyPseudoLockedBet(ADD_CASH, StringConstants.QL_LOCK_PSEUDO_BET),
        lockedBetStake(LOCK, 1015),
        lockedBetPool(LOCK, 1016),
        userAccountBlocked(LOCK, 1018),
        selfExcluded(LOCK, 1019),
        VIPBlock(LOCK, 1020),
        miniLobbyVIPBlock(LOCK, StringConstants.QL_LOYALTY_VIP),
        aceLevelLock(LOCK, 1021),
        miniLobbyAceLevelLock(LOCK, StringConstants.QL_LOYALTY_ACELEVEL),
        mobileVerifyLock(LOCK, 1022),
        multipleGamesLock(LOCK, 1023),
        closedGameLock(LOCK, 1024),
        gameFullLock(LOCK, 1025),
        redeemRequest(ADD_CASH, 1026),
        lowBalance(ADD_CASH, 1027),
        miniLobbyLowBalance(ADD_CASH, StringConstants.QL_BUY_CHIPS),
        pseudoMaxBet(ADD_CASH, 1028),
        panNotVerified(LOCK, 1029),
        miniLobbyPanNotVerified(LOCK, StringConstants.QL_PAN_UPDATE),
        lowBalanceForGunShot(ADD_CASH, 1030),
        startGameFromPlayGame(PASS, LobbyConstants.START_GAME_REQ_FROM_OTHER_GAME),
        lobbySuccess(PASS, LobbyConstants.CHECKS_PASSED),
        miniLobbyWithTDSMessage(PASS, StringConstants.QL_CHIPS_CREDITED_IF_PAN_VALID),
        playTableCloseCheck(LOCK, 1044),
        scheduledLockBet(SCHEDULE_LOCK, 1032),
        validationError(ERROR, -1);


        private final int lockValue;
        private final String lockType;

        GameJoinValidationValue(String lockType, int lockValue) {
            this.lockType = lockType;
            this.lockValue = lockValue;
        }

        public String getLockType() {
            return lockType;
        }

        public int getLockValue() {
            return lockValue;
        }
    }
    /**
     * These are compile-time constants, so the enum above can use them in its constructors even
     * though they are declared after it.
     */
    public static final String LOCK = "Lock";
    public static final String ADD_CASH = "addCash";
    public static final String ERROR = "error";
    public static final String DEFAULT = "default";


    /**
     * True only when the phone is verified, the player is not VIP or privileged, the game applies
     * TDS and the repository's old-TDS flag is set. getPanWithheldMessage tests the same four
     * conditions.
     */
    public static boolean isPanWithheld(GameDef gameDef,boolean isPhoneVerified,boolean isVip){
        return isPhoneVerified &&!isVip&&gameDef.isTdsApplicable() && PlayerRepository.INSTANCE.isOldTDSApplicable();

    }
    /**
     * A wallet below the bet, as judged by hasEnoughBalance, gives lowBalanceForGunShot. Otherwise
     * validationFor 7 gives startGameFromPlayGame, and every other value, including 2 and 414,
     * falls to validateTableClose.
     */
    public GameJoinValidationValue validateGunShotJoin(GameDef gamedef, float walletBalance,int validationFor)
    {
        if(!hasEnoughBalance(gamedef,walletBalance))
            return GameJoinValidationValue.lowBalanceForGunShot;
        else {
            if (validationFor == 2 ||  validationFor==414)
                return validateTableClose(validationFor );
            else {
                if (validationFor == 7)
                    return GameJoinValidationValue.startGameFromPlayGame;
                else
                    return validateTableClose(validationFor );
            }
        }
    }
    /**
     * Tables are counted only when exactly three are open in the container's table map. Each one
     * that is not a cash game and not closed adds one, and any such table gives
     * playTableCloseCheck unless validationFor is 414. Example: three tables, one of them an open
     * non-cash table, with validationFor 2 gives playTableCloseCheck; with 414, or with only two
     * tables, the result stays lobbySuccess. An exception is logged and leaves lobbySuccess.
     */
    public GameJoinValidationValue validateTableClose(int validationFor) {
        GameJoinValidationValue isValidationSuccess = GameJoinValidationValue.lobbySuccess;
        try {
            ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            int size = applicationContainer.getGameTablesMap().size();
            int gFullCount = 0;
            if (size == 3)
            {
                Collection<Table> runningTables = applicationContainer.getGameTablesMap().values();
                for (Table table : runningTables) {
                    if (table.getGameDefStatus().isCashGame() == false && !table.isClosed()) {
                        ++gFullCount;
                    }
                }
            }
            if (gFullCount != 0 && validationFor != 414) {
                isValidationSuccess = GameJoinValidationValue.playTableCloseCheck;
            }
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return isValidationSuccess;
    }
    /**
     * Returns true when the real-chip balance covers the entry, either directly or after a game
     * pass discount. The bet is compared as it is, except for types containing "real", whose point
     * value is multiplied by 80 (0.5 becomes 40).
     */
    public boolean canJoinWithGamePass(List<GamePassModel> gamePassesList,GameDef gameDef, DeepLinkModel.GameJoinParams gameJoinParams,float playerChipsBalance) {
        String gameType = gameDef.getGameType().toLowerCase();
        float betAmount = gameDef.getBet();

        // For pool, best, gunshot and spin types, join parameters can settle the answer before the
        // pass scan. A third-party amount is subtracted from the bet, so bet 100, amount 30 and
        // balance 70 gives true; otherwise a discounted entry is compared directly. If neither
        // value is present, the method falls through to the plain checks below.
        if (gameType.contains("pool") ||  gameType.contains("best")
                ||  gameType.contains("gunshot")
                ||  gameType.contains("spin"))
        {
            if(gameJoinParams != null)
            {
                 if(gameJoinParams.getAmountFromThirdParty() != null)
                 {
                     float rabValue =  Float.parseFloat(gameJoinParams.getAmountFromThirdParty());
                     return ((betAmount-rabValue)<= playerChipsBalance);
                 }
                 else if(gameJoinParams.getDiscountedEntry() != null)
                 {
                     return ((Double.parseDouble(gameJoinParams.getDiscountedEntry()) <= playerChipsBalance));
                 }
            }
        }
        else if(gameType.contains("real"))
        {
            // Because the pool/best/gunshot/spin test runs first, a type containing one of those
            // words and also "real" is treated as an entry fee, not a point value.
            betAmount = betAmount * 80;
        }

        if(betAmount <= playerChipsBalance)
            return true;
        else {
            boolean flag = false;
            ApplicationContainer applicationContainer = (ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
            long serverTime = applicationContainer.getServerTimeMillis();
            // Each pass is applied at the container's server time, and the first whose discounted
            // entry fits the balance makes the join possible. An empty list leaves false.
            for (GamePassModel gamePassItem : gamePassesList) {
                GamePassAppliedModel gamePassAppliedModel = gamePassItem.applyAt(betAmount, serverTime);
                if(gamePassAppliedModel != null &&  gamePassAppliedModel.getDiscountedEntry() <= playerChipsBalance  )
                {
                    flag = true;
                    break;
                }
            }
            return flag;
        }
    }

    /**
     * Returns true when a pseudo player with a positive pseudo-chip balance cannot cover the bet:
     * either the chips are below the bet, or some pass's discounted entry still exceeds them.
     * Non-pseudo players and zero or negative balances give false. pseudoChips is parsed before
     * the player-type check, so it must be a numeric string for every caller.
     */
    public boolean isPseudoBetCoveredByPass(List<GamePassModel> gamePassesList, GameDef gameDef,PlayerType playerType,String pseudoChips ) {

        boolean flag = false;
        boolean isPseudoPlayer = (playerType == PlayerType.PSEUDO);
        double pseudoChipsBalance = Double.parseDouble(pseudoChips);
        if (isPseudoPlayer && pseudoChipsBalance > 0) {
            float betAmount = gameDef.getBet();
            String gameType = gameDef.getGameType();
            Double gameBetAmount = (double) betAmount;
            // Unlike canJoinWithGamePass, only an exact case-insensitive "realstake" type gets the
            // 80 multiplier here.
            if ("realstake".equalsIgnoreCase(gameType)) {
                gameBetAmount = gameBetAmount * 80;
            }
            if (pseudoChipsBalance < gameBetAmount) {
                flag = true;
            } else {
                ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                long serverTime = container.getServerTimeMillis();
                for (GamePassModel gamePassItem : gamePassesList) {
                    GamePassAppliedModel gamePassAppliedModel = gamePassItem.applyAt(gameBetAmount, serverTime);
                    if (gamePassAppliedModel != null && pseudoChipsBalance < gamePassAppliedModel.getDiscountedEntry()) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;
    }


    /**
     * Sums the amount strings of all redeem requests and returns true when the total is positive,
     * so an empty list gives false. Each amount is parsed with Float.parseFloat, so every entry
     * must hold a number.
     */
    public boolean hasRedeemableBalance(GameDef gameDef, float walletBalance, List<UserRedeemRequests> redeemableRequests) {
        getBetThreshold(gameDef);
        float totalAmount =  0.0f;
        for(int i=0;i<redeemableRequests.size();i++){
           totalAmount += Float.parseFloat(redeemableRequests.get(i).getAmount());
        }
        return totalAmount > 0;
    }

    /**
     * The bet is truncated to an int before the comparison. For example, bet 10.5 becomes 10, so a
     * wallet of 10.2 passes.
     */
    public final boolean hasEnoughBalance(GameDef gameDef, float walletBalance) {
        return walletBalance >= (int) ((double) gameDef.getBet() * 1);
    }

    /**
     * Returns true only when the player has no balance and no pass brings the entry to zero. A
     * "Free" voucher type gives false, and so does a positive balance. With a balance of zero or
     * less, any pass whose discounted entry at server time is exactly 0 gives false.
     * getGameJoinValidation treats true as a low-balance lock.
     */
    public boolean hasZeroBalancePass(List<GamePassModel> gamePassesList,DeepLinkModel.GameJoinParams gameJoinParams,float playerChipsBalance,GameDef gameDef ) {
        String paymentType = "";
        if (gameJoinParams != null) {
            paymentType = gameJoinParams.getVoucherType();
            if (!TextUtils.isEmpty(paymentType) && paymentType.equalsIgnoreCase("Free") )
                return  false;
        }

        if (playerChipsBalance <= 0) {
            try {
                ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                long serverTime = container.getServerTimeMillis();
                for (GamePassModel gamePassFiltered : gamePassesList) {
                    float gameBetAmount = gameDef.getBet();
                    String gameType = gameDef.getGameType();
                    Double betAmount = (double) gameBetAmount;
                    if ("realstake".equalsIgnoreCase(gameType)) {
                        betAmount = betAmount * 80;
                    }
                    GamePassAppliedModel gamePassAppliedModel = null;
                    gamePassAppliedModel = gamePassFiltered.applyAt(betAmount, serverTime);
                    if (gamePassAppliedModel != null && gamePassAppliedModel.getDiscountedEntry() == 0) {
                        return false; //zero Balance Pass
                    }
                }
            } catch(Exception e){
                // An exception during the scan is printed, and the method still returns true, as
                // if no zero-entry pass were found.
                e.printStackTrace();
            }
            return true; //No Zero Balance Pass
        }

        return false;
    }

    /**
     * Returns the amount to charge as a string, or an empty string when neither the wallet nor a
     * pass covers it. RealStake and PointsRummy multiply the point value by 80, and GunShot uses
     * the bet as it is; any other type returns the raw bet string with no balance check. Example:
     * a RealStake bet of "0.5" gives 40, so a wallet of 40 or more returns "40"; otherwise the
     * pass checks below run.
     */
    public String getJoinBetAmount(GameDefStatus gameDefStatus, DeepLinkModel.GameJoinParams gameJoinParams,Table table) {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        String gameType = gameDefStatus.getGameType();
        int multiple = 1;
        if (gameType.equalsIgnoreCase("RealStake") || gameType.equalsIgnoreCase("PointsRummy"))
        {
            multiple = 80;
        }else if(!gameType.equalsIgnoreCase("GunShot")){
            return gameDefStatus.getBet();
        }
        String betAmount = gameDefStatus.getBet();
        String balanceAmount = applicationContainer.getPlayer().getPlayerBalance();

        double gameBetAmount = Double.parseDouble(betAmount);
        // The cast truncates, so a bet of 0.33 at 80 gives 26 rather than 26.4.
        int betAmountValue = (int)(gameBetAmount * multiple);
        double walletBalance = Double.parseDouble(balanceAmount);
        if (walletBalance >= betAmountValue)
        {
            return Integer.toString(betAmountValue);
        }

        try
        {
            //check whether previous pass selected and can be applied for the current game
            if (table != null && table.isGamePassApplied() && !table.isClosed() && table.getGameDefStatus().isCashGame() && table.getVoucherCode() != null && table.isGamePassEnabled())
            {

                String playerId = PlayerRepository.INSTANCE.getPlayerId();

                //Find gamePass for the table's pass id and playerId
                GamePassUtils gamePassUtils = GamePassUtils.INSTANCE;
                // The table's stored pass is cleared when no pass matches its voucher code or the
                // pass is no longer usable at server time, so later checks do not reuse it. A
                // usable pass counts its discount as credit: bet 40, wallet 30 and discount 10
                // returns "40".
                GamePassModel gamePass = gamePassUtils.findByVoucherId(table.getVoucherCode(), PlayerRepository.INSTANCE.getGamePasses());
                long serverTime = applicationContainer.getServerTimeMillis();
                if(gamePass == null || !gamePass.isUsable(serverTime)){
                    table.setGamePassApplied(false);
                    table.setVoucherCode(null);
                }
                double walletAmount = Double.parseDouble(applicationContainer.getPlayer().getPlayerBalance());

                if(gamePass != null && gamePass.isUsable(serverTime)) {
                    double doubleJoinAmount = betAmountValue;
                    // A null result from apply also clears the table's pass state.
                    GamePassAppliedModel gamePassAppliedModel = gamePass.apply(doubleJoinAmount);
                    if(gamePassAppliedModel != null) {
                        double credit = gamePassAppliedModel.getDiscountAsValue();
                        if (doubleJoinAmount <= (walletAmount + credit)) {
                            return Integer.toString(betAmountValue);
                        }
                    }else{
                        table.setGamePassApplied(false);
                        table.setVoucherCode(null);
                    }
                }

            }


            // A voucher code from the join parameters is looked up among the player's passes. The
            // join amount is returned when the discounted entry at server time fits the wallet.
            if(gameJoinParams !=null && !TextUtils.isEmpty(gameJoinParams.getVoucherCode() )){
                //get tourney Id
                String tourneyId = gameJoinParams.getVoucherCode();
                String playerId = PlayerRepository.INSTANCE.getPlayerId();

                //Find gamePass for tourneyId and playerId
                GamePassUtils gamePassUtils = GamePassUtils.INSTANCE;
                GamePassModel gamePass = gamePassUtils.findByVoucherId(tourneyId, PlayerRepository.INSTANCE.getGamePasses());
                if(gamePass != null) {
                    double doubleJoinAmount = betAmountValue;
                    ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                    long serverTime = container.getServerTimeMillis();
                    double walletAmount = Double.parseDouble(applicationContainer.getPlayer().getPlayerBalance());

                    GamePassAppliedModel gamePassAppliedModel = gamePass.applyAt(doubleJoinAmount, serverTime);
                    if (gamePassAppliedModel != null && gamePassAppliedModel.getDiscountedEntry() <= walletAmount) {
                        return Integer.toString(betAmountValue);
                    }
                }
            }

        } catch (Exception e)
        {
            // An exception in either pass check is printed, and the method falls through to the
            // empty result.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the amount a join needs: the bet for pool, best, gunshot and spin types, 80 times
     * the bet for types containing "real", and 0 for any other type. As in canJoinWithGamePass,
     * the first matching test wins.
     */
    public final float getBetThreshold(GameDef gameDef) {
        String gameType = gameDef.getGameType().toLowerCase();
        float betAmount = 0.0f;
        if (gameType.contains("pool") ||  gameType.contains("best")
                ||  gameType.contains("gunshot")
                ||  gameType.contains("spin"))
        {
            betAmount = gameDef.getBet();
        }
        else if(gameType.contains("real"))
        {
            betAmount = gameDef.getBet() * 80;
        }
        return betAmount;
    }

    /**
     * Returns the first applicable result. The checks are ordered by priority, so a later lock is
     * reached only when no earlier one applied. A null pass list is replaced by an empty one so
     * the pass helpers can loop over it.
     */
    public GameJoinValidationValue getGameJoinValidation(GameDef gameDef,int validationFor,DeepLinkModel.GameJoinParams gameJoinParams, List<GamePassModel> gamePassesList) {
        List<GamePassModel> gamePassList;
        if(gamePassesList == null){
            gamePassList = new ArrayList<>();
        }else{
            gamePassList = gamePassesList;
        }

        DisplayUtils.getInstance().log(validationFor + "");
        GameJoinValidationValue isValidationSuccess = GameJoinValidationValue.defaultValidation;
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // A logged-out player gets validationError before any other state is read.
        if(!applicationContainer.getPlayer().isLoggedIn()){
            return GameJoinValidationValue.validationError;
        }

        // A closed game that is scheduled to notify yields scheduledLockBet when there are no join
        // parameters, and closedGameLock when the join came with them.
        if(gameDef.getGameCloseStatus().equalsIgnoreCase("close") && gameDef.isScheduledToNotify()){
            if(gameJoinParams == null){
                return GameJoinValidationValue.scheduledLockBet;
            }else{
                return GameJoinValidationValue.closedGameLock;
            }
        }
        PlayerRepository playerRepository = PlayerRepository.INSTANCE;
        //There should not be any other locks if the player is pseudo and has locked a winning amount
        if(playerRepository.getPseudoValue()){
            isValidationSuccess = GameJoinValidationValue.pseudoLockedWinnings;
        }
        else if(playerRepository.getCurrentPlayerType() == PlayerType.REGULAR && !(validationFor == 2 || validationFor == 414)){
            isValidationSuccess = GameJoinValidationValue.regularQuickLobby;}
        else{
            // All flags are computed before the chain, so each helper runs even when an earlier
            // lock decides the result. Their real-balance arguments come from the repository's
            // live-data value.
            boolean hasZeroBalancePass = hasZeroBalancePass(gamePassList, gameJoinParams,playerRepository.getRealBalanceLiveData().getValue(), gameDef);
            boolean isPseudoPlayer = isPseudoBetCoveredByPass(gamePassList,gameDef,playerRepository.getCurrentPlayerType(),playerRepository.getValueToTrack());
            boolean canJoinWithPass = canJoinWithGamePass(gamePassList, gameDef, gameJoinParams, playerRepository.getRealBalanceLiveData().getValue());
        boolean isSegmentedBetLock = playerRepository.isAccountBlocked();
        boolean isSelfExclude = playerRepository.isSelfExcluded();
        boolean isRoomFull = GameJoinValidations.getInstance().isRoomFull(validationFor);
        boolean isClose = gameDef.getGameCloseStatus().equalsIgnoreCase("close");
        boolean isFull = gameDef.getGameCloseStatus().equalsIgnoreCase("full");
        boolean isPanWithheld = isPanWithheld(gameDef,playerRepository.isMobileVerified(),playerRepository.isVipOrPrivilege());

        // An ace-level lock needs both conditions: the table for the game's gid is not active, and
        // the player's ace level is not in the game's allowed list. An empty allowed list never
        // counts as allowing it.
        boolean isAceLevelLock = !TableUtil.getInstance().isTableActive(gameDef.getGid());
        boolean isACeLevelAvailable =  !gameDef.getAllowedAceLevelList().isEmpty() && gameDef.getAllowedAceLevelList().contains(playerRepository.getAceLevel().getAceLevel().getLevel());
        isAceLevelLock = (isAceLevelLock && (!isACeLevelAvailable)) ;
            boolean isMobileVerifyLock =  !playerRepository.isMobileVerified();

        StringManager stringManager = StringManager.getInstance();
        // The join message is built here so the last branch can test whether it is empty and
        // whether it contains the TDS text appended by buildJoinMessage.
        String userJoinMessage = buildJoinMessage(gameDef,playerRepository.isVipOrPrivilege(),stringManager.getLobbyData().get(LobbyStrings.GAME_JOIN_MESSAGE),LobbyUtils.getInstance().getGameDefDisplayName(gameDef));


            // Pseudo locked bets rank first. The mini-lobby variant carries the ADD_CASH type
            // instead of LOCK.
            if(gameDef.isPseudoLockedBet() && playerRepository.getCurrentPlayerType() == PlayerType.PSEUDO)
            {
                isValidationSuccess  = GameJoinValidationValue.pseudoLockedBet;
                if(validationFor == 2 || validationFor == 414)
                    isValidationSuccess = GameJoinValidationValue.miniLobbyPseudoLockedBet;
            }
            else if(gameDef.isLockedBet()) //locked Bet
            {
                // A locked RealStake game gets lockedBetStake, and every other locked game type
                // gets lockedBetPool.
                if (gameDef.getGameType().equalsIgnoreCase("RealStake")) {
                    isValidationSuccess = GameJoinValidationValue.lockedBetStake;
                } else {
                    isValidationSuccess = GameJoinValidationValue.lockedBetPool;
                }
            }
            else if (isSegmentedBetLock) // if user account is blocked
            {
                isValidationSuccess = GameJoinValidationValue.userAccountBlocked;  // segmented bet lock
            } else if (isSelfExclude) // if player self exclude
            {
                isValidationSuccess = GameJoinValidationValue.selfExcluded;
            }
            else if(isAceLevelLock)
            {
                isValidationSuccess = GameJoinValidationValue.aceLevelLock;
                if(validationFor == 2 || validationFor == 414)
                    isValidationSuccess = GameJoinValidationValue.miniLobbyAceLevelLock;
            }
            else if (isMobileVerifyLock &&(!(validationFor == 2 || validationFor == 414)))
            {
                // Mobile verification is not enforced in the quick-lobby modes 2 and 414, so those
                // modes fall through to the next checks.
                isValidationSuccess = GameJoinValidationValue.mobileVerifyLock;
            }
            else if (isRoomFull)
            {
                isValidationSuccess = GameJoinValidationValue.multipleGamesLock;
            }
            else if (isClose)
            {
                    isValidationSuccess = GameJoinValidationValue.closedGameLock;
            }
            else if (isFull)
            {
                isValidationSuccess = GameJoinValidationValue.gameFullLock;
            }
            else if (hasZeroBalancePass)
            {
                // Here a true hasZeroBalancePass means no balance and no zero-entry pass. Outside
                // the mini lobby, pending redeem requests with a positive total give redeemRequest
                // instead of lowBalance.
                if(validationFor == 2 || validationFor == 414)
                    isValidationSuccess = GameJoinValidationValue.miniLobbyLowBalance;
                else{

                    if(playerRepository.getRedeemRequests().size() > 0 && !(validationFor == 2 || validationFor == 414)) {
                        if (hasRedeemableBalance(gameDef, playerRepository.getRealBalanceLiveData().getValue(), playerRepository.getRedeemRequests()))
                        {
                            isValidationSuccess = GameJoinValidationValue.redeemRequest;
                        }
                        else
                            isValidationSuccess = GameJoinValidationValue.lowBalance;
                    }
                    else
                        isValidationSuccess = GameJoinValidationValue.lowBalance;
                }

            }
            else if (isPseudoPlayer)
            {
                // In the full lobby, a pseudo player whose chips fall short gets pseudoMaxBet when
                // the real balance or a pass covers the join, and lowBalance otherwise.
                if(validationFor == 2 || validationFor == 414)
                    isValidationSuccess = GameJoinValidationValue.miniLobbyLowBalance;
                else {
                    if(canJoinWithPass)
                        isValidationSuccess = GameJoinValidationValue.pseudoMaxBet;
                    else
                        isValidationSuccess = GameJoinValidationValue.lowBalance;
                }
            }
            else if (!canJoinWithPass)
            {

                // This mirrors the zero-balance branch: a positive sum of pending redeem amounts
                // gives redeemRequest.
                if(playerRepository.getRedeemRequests().size() > 0 && !(validationFor == 2 || validationFor == 414))
                {
                    if (hasRedeemableBalance(gameDef, playerRepository.getRealBalanceLiveData().getValue(), playerRepository.getRedeemRequests()))
                        isValidationSuccess = GameJoinValidationValue.redeemRequest;
                    else
                        isValidationSuccess = GameJoinValidationValue.lowBalance;
                }
                else{
                    if(validationFor == 2 || validationFor == 414)
                        isValidationSuccess = GameJoinValidationValue.miniLobbyLowBalance;
                    else
                        isValidationSuccess = GameJoinValidationValue.lowBalance;
                }
            }
            else if (isPanWithheld)
            {
                // PAN withholding is checked only after all balance checks pass, so a player short
                // of funds sees the balance result first.
                if(validationFor == 2 || validationFor == 414)
                    isValidationSuccess = GameJoinValidationValue.miniLobbyPanNotVerified;
                else
                    isValidationSuccess = GameJoinValidationValue.panNotVerified;
            }

        else
            {
            // No lock applied. GunShot games re-check the wallet through validateGunShotJoin.
            // Other games with a join message pick the TDS mini-lobby value, startGameFromPlayGame
            // for 7, or the table-close check.
            if (gameDef.getGameType().equalsIgnoreCase("GunShot"))
            {
                isValidationSuccess = validateGunShotJoin(gameDef, playerRepository.getRealBalanceLiveData().getValue(), validationFor );
            }else if (!userJoinMessage.equalsIgnoreCase(""))
            {
                String tdsMessage = stringManager.getLobbyData().get(LobbyStrings.GAME_JOIN_TDS);
                if((validationFor == 2 || validationFor == 414)  && userJoinMessage.contains(tdsMessage)) // quicklobby with text message
                {
                    isValidationSuccess = GameJoinValidationValue.miniLobbyWithTDSMessage;
                }else {
                    if (validationFor == 7)
                        isValidationSuccess = GameJoinValidationValue.startGameFromPlayGame;
                    else
                    isValidationSuccess = validateTableClose(validationFor);
                }
            }else{
                isValidationSuccess = validateTableClose(validationFor);
            }
        }}

        return isValidationSuccess;
    }

    /**
     * Replaces each placeholder in the lobby template. dammodel is the display name used for
     * <GAMETYPE>, except for own-joker games, which use "Run Rummy". <GAME_REJOIN> becomes " - No
     * Rejoin" only for pool games without rejoin. The TDS text is appended when panVerified is
     * false, the game applies TDS and the old-TDS flag is set.
     */
    public String buildJoinMessage(GameDef gameDef, boolean panVerified, String joinMessage,String dammodel)
    {
        joinMessage = joinMessage.replace("<GAME_CASH>",  gameDef.isCashGame() ? "Cash game" : "Fun Chips");
        joinMessage = joinMessage.replace("<GAMETYPE>",  gameDef.isOwnJoker() ?"Run Rummy" :dammodel);
        joinMessage = joinMessage.replace("<GAME_REJOIN>", gameDef.getGameType().toLowerCase().contains("pool") && !gameDef.isRejoin() ? " - No Rejoin" :"");

        joinMessage = joinMessage.replace("<PLAYERCOUNT>", gameDef.getPlayerCount() + "");
        joinMessage = joinMessage.replace("<GAME_ISSTAKE>", gameDef.getGameType().equalsIgnoreCase("realstake")?"Point Value":"Entry");
        // For realstake, the bet shows the point value and then the entry at 80 times after the
        // rupee sign, so bet 0.5 gives "0.5 | Entry - " followed by the rupee sign and 40. Other
        // types show the bet alone, so 100.0 gives "100".
        joinMessage = joinMessage.replace("<BET>",  gameDef.getGameType().equalsIgnoreCase("realstake")? trimTrailingZeros(String.valueOf(gameDef.getBet())) +" | Entry - \u20b9"+ trimTrailingZeros(String.valueOf( gameDef.getBet() * 80)):  trimTrailingZeros(String.valueOf(gameDef.getBet())));


        StringManager stringManager = StringManager.getInstance();
        String tdsMessage = stringManager.getLobbyData().get(LobbyStrings.GAME_JOIN_TDS);


        if(!panVerified && gameDef.isTdsApplicable() && (PlayerRepository.INSTANCE.isOldTDSApplicable()) ){
            joinMessage = joinMessage.concat(tdsMessage);
        }



        return  joinMessage;


    }

    /**
     * The dot check keeps integer strings intact; without it "100" would lose its zeros and become
     * "1". For example, "20.50" becomes "20.5" and "20.0" becomes "20".
     */
    public static String trimTrailingZeros(String number) {
        if(number.contains(".")){
            number= number.replaceAll("0*$", "");// 20.00 = 20.
            number=number.replaceAll("\\.$", ""); // 20. = 20
        }

        return number;
    }

    /**
     * Returns the PANMSG_WITHHELD text with <GAME_ISSTAKE> set to "point value" or "entry". It
     * returns an empty string unless all the isPanWithheld conditions are met.
     */
    public String getPanWithheldMessage(GameDef gameDef){
        PlayerRepository playerRepository = PlayerRepository.INSTANCE;
        boolean isVip = playerRepository.isVipOrPrivilege();
        boolean panWithHeldMessage = playerRepository.isMobileVerified() && (!isVip) && gameDef.isTdsApplicable() && (playerRepository.isOldTDSApplicable());
        if(panWithHeldMessage){

            StringManager stringManager = StringManager.getInstance();
            String tdsMessage = stringManager.getLobbyData().get(LobbyStrings.PANMSG_WITHHELD);
            tdsMessage = tdsMessage.replace("<GAME_ISSTAKE>",  gameDef.getGameType().equalsIgnoreCase("realstake")?"point value":"entry");
            return tdsMessage;
        }else {
            return "";
        }
    }
}
