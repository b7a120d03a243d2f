/*
 * Prepares game lists for a mini lobby. It asks MiniLobbyRepository for games on a background
 * thread, narrows them to a given set of game IDs and reports to a MiniLobbyViewModelCallback.
 * Because the repository calls back from its worker thread, the callback methods normally run on
 * that thread, not the caller's. The other helpers work on lists already loaded: removing games
 * that a game in the player's ID list names as its reference, filtering or collecting by player
 * count, and building game-type order from configuration.
 */
package com.pelnetec.game.uimodel;

import com.pelnetec.db.DataRepository;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.lobby.domain.GameType;
import com.pelnetec.lobby.domain.GamesOrderConfig;
import com.pelnetec.lobby.utils.LobbyUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MiniLobbyViewModel {


    private final MiniLobbyViewModelCallback callback;

    public MiniLobbyViewModel(MiniLobbyViewModelCallback callback) {
        this.callback = callback;
    }

    /**
     * An Error result leaves games as an empty list, so onNoGames is called and the failure itself
     * is not reported. An empty gameDefIDs list keeps every game.
     */
    public void loadGames(List<String> gameDefIDs) {
        new MiniLobbyRepository().queryAllGamesAsync(new RepositoryCallback<List<GameDef>>() {
            @Override
            public void onResult(Result<List<GameDef>> result) {
                List<GameDef> games = new ArrayList<>();
                if (result instanceof Result.Success) {
                    games = ((Result.Success<List<GameDef>>) result).data;
                    if (!gameDefIDs.isEmpty()) {
                        for (Iterator iterator = games.listIterator(); iterator.hasNext(); ) {
                            GameDef g = (GameDef)iterator.next();
                            // The gid is compared as a string, so gid 42 is kept only if "42" is
                            // in gameDefIDs. Removal goes through the iterator and changes the
                            // repository's list in place.
                            if (!gameDefIDs.contains(String.valueOf(g.getGid()))) iterator.remove();
                        }
                    }
                }

                if (games != null && games.size()==0) callback.onNoGames();
                else callback.onGamesLoaded(games);
            }
        });

    }
    /**
     * The ace level and VIP flag are read when the call is made. Conflicting games are removed
     * before the ID filter. Unlike loadGames, both outcomes go to onGamesUpdated, with an empty
     * list on Error and no onNoGames.
     */
    public void loadFilteredGames(List<String> gameDefIDs, String betRange,
                                  boolean showNoFavOnly,
                                  Boolean isTourney,
                                  Boolean showShortDeck) {

        int playersAceLevel = LobbyUtils.getInstance().getUserAceLevel();

        MiniLobbyRepository minilob = new MiniLobbyRepository();
        minilob.queryGamesAsync(betRange,showNoFavOnly,isTourney,showShortDeck,playersAceLevel,
                PlayerRepository.INSTANCE.isVipOrPrivilege(),
                new RepositoryCallback<List<GameDef>>() {
            @Override
            public void onResult(Result<List<GameDef>> result) {
                List<GameDef> games = new ArrayList<>();
                if (result instanceof Result.Success) {
                    List<GameDef> filteredGames = ((Result.Success<List<GameDef>>) result).data;
                    games = excludeConflictingGames(filteredGames);
                    if (!gameDefIDs.isEmpty()) {
                        for (Iterator iterator = games.listIterator(); iterator.hasNext(); ) {
                            GameDef g = (GameDef)iterator.next();
                            if (!gameDefIDs.contains(String.valueOf(g.getGid()))) iterator.remove();
                        }
                    }
                    }
                    callback.onGamesUpdated(games);

            }
        });


    }

    /**
     * Example: the player's IDs are [5], game 5 references 7, and the list holds 5, 7 and 9;
     * exclusions becomes {7} and the result is 5 and 9. Reference values of -1 and 0 are ignored.
     * On any exception, the input list is returned unchanged.
     */
    public final List<GameDef> excludeConflictingGames(List<GameDef> gameDefList) {
        try {
            Set<Integer> exclusions = new HashSet<>();
            List<Integer> gameIDs = PlayerRepository.INSTANCE.getGameIds();

            for (GameDef g : gameDefList) {
                if (gameIDs.contains(g.getGid())) {
                    int excludedID = g.getReferenceGameDefId();
                    if (excludedID != -1 && excludedID != 0) {
                        exclusions.add(excludedID);
                    }
                }
            }
            List<GameDef> included = new ArrayList<GameDef>();
            for (GameDef g : gameDefList) {
                if (!exclusions.contains(g.getGid()))
                    included.add(g);
            }
            return included;
        }catch (Exception e){
            return gameDefList;
        }
    }

    /**
     * Keeps games whose player count equals mPlayerCount. A null or empty input gives a new empty
     * list, so the result is never null.
     */
    public List<GameDef> filterByType(List<GameDef> gameDefList, int mPlayerCount) {
        List<GameDef> filteredList = new ArrayList<>();
        if (gameDefList != null && gameDefList.size() > 0) {
            for (GameDef a : gameDefList) {
                if (a.getPlayerCount() == mPlayerCount)
                    filteredList.add(a);
            }

            return new ArrayList<>(filteredList);
        }
        return filteredList;
    }

    /**
     * Uses the modified order config if it has a value, otherwise the one from the init API model.
     * Tourney mode reads the list ending in ForLb, and a missing list falls back to the advanced
     * lobby. The lists are flattened in order. On any exception, for example a missing config, the
     * method prints the trace and returns null, so callers must handle null.
     */
    public List<GameType> getGameTypes(boolean isTourney) {
        try {
            List<GameType> types = new ArrayList<>();

            GamesOrderConfig gamesOrderConfig = (GamesOrderConfig) DataRepository.INSTANCE.getModifiedGamesOrderConfig().getValue();
            if (gamesOrderConfig == null) {
                gamesOrderConfig = DataRepository.INSTANCE.getRummyInitAPIModel().getGamesOrderConfig();
            }

            List<GamesOrderConfig.GameTypeInfo> gameTypeInfos;
            if (isTourney) {
                gameTypeInfos = gamesOrderConfig.getCashGames().getGamesConfig().getMiniLobbyForLb();
            } else {
                gameTypeInfos = gamesOrderConfig.getCashGames().getGamesConfig().getMiniLobby();
            }
            if (gameTypeInfos == null) {
                gameTypeInfos = gamesOrderConfig.getCashGames().getGamesConfig().getAdvancedLobby();
            }
            for (GamesOrderConfig.GameTypeInfo typeInfo : gameTypeInfos) {
                types.addAll(typeInfo.getGameTypes());
            }
            return types;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * loadGames reports through onNoGames or onGamesLoaded; loadFilteredGames reports only through
     * onGamesUpdated.
     */
    public interface MiniLobbyViewModelCallback {
        void onGamesUpdated(List <GameDef> gameDefList);

        void onNoGames();

        void onGamesLoaded(List<GameDef> games );
    }

    /**
     * The first element seeds the maximum, so an empty list throws IndexOutOfBoundsException. For
     * example, [2, 6, 4] returns 6.
     */
    public int maxValue(List<Integer> players) {
        int max = players.get(0);
        for (int type : players) {
            max = Math.max(type, max);
        }
        return max;
    }

    /**
     * Collects each distinct player count once. Because a HashSet is used, the order of the
     * returned list is not defined.
     */
    public List<Integer> getDistinctTypes(List<GameDef> gameDefs) {
        Set<Integer> players = new HashSet<>();
        for (GameDef a : gameDefs) {
            players.add(a.getPlayerCount());
        }
        return new ArrayList<>(players);
    }
}
