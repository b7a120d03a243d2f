// Stand-in for the rummy game server's game variants: the lobby rows of each game type the client offers and how each is dealt.
package stubs.lobbyserver;

import java.util.List;

/**
 * The game types that the client picks a service and an encoder for (ApplicationContainer.initGameServices,
 * EncoderLocator), beyond points (RealStake/PlayStake) and 101/201 pool:
 * <ul>
 *   <li>{@code 51 Pool}: a pool whose players are out at 51 (GameProtocol.poolLimitOf);</li>
 *   <li>{@code BestOf2}, {@code BestOf3}: a fixed number of deals (2 or 3); counts add up as in a pool
 *       (BestOfXGameService extends PoolGameService), nobody is out, and after the last deal the lowest
 *       total wins;</li>
 *   <li>{@code GunShot}: points rummy (GunShotGameService extends StakeGameService), a deal at a time.</li>
 * </ul>
 * Each is listed for cash (RP/RS) and practice (PP/PS).
 */
final class Variants {

    /** A pool limit no count reaches: the deal-count games score as a pool where nobody is out. */
    static final int NO_LIMIT = Integer.MAX_VALUE;

    private Variants() {
    }

    /** The lobby rows: id, section, game type, bet, seats. */
    static List<LobbyProtocol.GameDef> games() {
        return List.of(
                new LobbyProtocol.GameDef(202, "RP", "51 Pool", 10f, 6),
                new LobbyProtocol.GameDef(203, "RP", "BestOf2", 10f, 2),
                new LobbyProtocol.GameDef(204, "RP", "BestOf3", 10f, 6),
                new LobbyProtocol.GameDef(103, "RS", "GunShot", 1f, 6),
                new LobbyProtocol.GameDef(402, "PP", "51 Pool", 50f, 6),
                new LobbyProtocol.GameDef(403, "PP", "BestOf2", 50f, 2),
                new LobbyProtocol.GameDef(404, "PP", "BestOf3", 50f, 6),
                new LobbyProtocol.GameDef(303, "PS", "GunShot", 100f, 6));
    }

    /** The number of deals of a Best-of-X game (BestOf2: 2, BestOf3: 3), 0 for a game without a set count. */
    static int dealsOf(String gameType) {
        if (gameType != null && gameType.startsWith("BestOf")) {
            try {
                return Integer.parseInt(gameType.substring("BestOf".length()));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** A Best-of-X game is over after its last deal. */
    static boolean lastDealPlayed(GameProtocol.Table t) {
        return dealsOf(t.gameType) > 0 && t.hand >= dealsOf(t.gameType);
    }
}
