/*
 * Reads game definitions from the local database through RummyDBAccess, passing the player's game
 * IDs, ace level and VIP flag, with results sorted by bet in ascending order. Each result is
 * handed to a RepositoryCallback, wrapped in a Result. Each async method starts a new thread per
 * call, so the callback normally runs on that worker thread. If the query fails inside that
 * thread, the callback gets Result.Error; if the thread cannot be started, it gets Result.Error on
 * the calling thread.
 */
package com.pelnetec.game.uimodel;

import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.db.RummyDBAccess;
import com.pelnetec.lobby.utils.LobbyUtils;

import java.util.List;

public class MiniLobbyRepository {


    /**
     * Static and synchronous. The ace level, the blocked-account flag, the game IDs and the VIP
     * flag are read from the singletons each time the method is called.
     */
    public static void queryAllGames(RepositoryCallback callback) {

        int playersAceLevel = LobbyUtils.getInstance().getUserAceLevel();



        List<GameDef> games =  RummyDBAccess.INSTANCE.
                queryGames(RummyDBAccess.INSTANCE.getGameDefDao(), null, true,
                PlayerRepository.INSTANCE.isAccountBlocked(), null, null, null, PlayerRepository.INSTANCE.getGameIds(),
                playersAceLevel, null, PlayerRepository.INSTANCE.isVipOrPrivilege(),
                RummyDBAccess.SortingType.Bet, RummyDBAccess.SortingOrder.ASC);

        // Only ever reports Success; if the query throws, the exception propagates to the caller
        // and the callback is not called here.
        callback.onResult(new Result.Success(games));

    }



    /**
     * Query failures on the worker thread are turned into Result.Error.
     */
    public void queryAllGamesAsync(RepositoryCallback<List<GameDef>> callback) {
        // The inner catch covers failures during the query on the worker thread; the outer catch
        // covers creating or starting the thread.
        try {
            new Thread(()->{
                try {
                    queryAllGames(callback);
                } catch (Exception exception) {
                    callback.onResult(new Result.Error(exception));
                }
            }).start();
        }catch (Exception exception){
            callback.onResult(new Result.Error(exception));
        }
    }

    /**
     * Same database query, but with a caller-supplied bet range and flags. The list is returned
     * directly, and any exception goes to the caller.
     */
    public List<GameDef> queryGames(String betRange, boolean showNoFavOnly, Boolean isVipTourney, Boolean showShortUnquestioned, int playersAceLevel, boolean isVipOrPrivilege) {
        List<GameDef> games =

                RummyDBAccess.INSTANCE.
                        queryGames(RummyDBAccess.INSTANCE.getGameDefDao(), betRange, true,
                                showNoFavOnly, isVipTourney, showShortUnquestioned,
                                null, PlayerRepository.INSTANCE.getGameIds(),
                                playersAceLevel, null, isVipOrPrivilege,
                                RummyDBAccess.SortingType.Bet, RummyDBAccess.SortingOrder.ASC);
        return games;
        }

    /**
     * Runs deliverGames on a fresh thread, turning any exception there into Result.Error.
     */
    public void queryGamesAsync(String betRange,
                                boolean showNoFavOnly,
                                Boolean isVipTourney,
                                Boolean showShortUnquestioned, int playersAceLevel, boolean isVipOrPrivilege, RepositoryCallback<List<GameDef>> callback) {
        try {
            new Thread(()-> {
                try {
                    deliverGames(betRange,showNoFavOnly,isVipTourney,showShortUnquestioned,playersAceLevel, isVipOrPrivilege, callback);
                } catch (Exception exception) {
                    callback.onResult(new Result.Error(exception));
                }
            }).start();

        }catch (Exception exception){
            callback.onResult(new Result.Error(exception));
        }
    }

    /**
     * Synchronous: the callback receives Success on the calling thread, and a failed query throws
     * instead of reporting Error.
     */
    public final void deliverGames(String betRange, boolean showNoFavOnly, Boolean isVipTourney, Boolean showShortUnquestioned, int playersAceLevel, boolean isVipOrPrivilege, RepositoryCallback<List<GameDef>> callback) {
        List<GameDef> games = queryGames(betRange,showNoFavOnly,isVipTourney,showShortUnquestioned,playersAceLevel, isVipOrPrivilege);
        callback.onResult(new Result.Success(games));
    }

}
