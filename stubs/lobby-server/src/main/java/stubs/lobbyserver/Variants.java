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
 *   <li>{@code SpinDeal1}: one deal scored as a pool (SpinGameService extends PoolGameService); as the
 *       deal starts the server draws the spin's multiplier and sends the prize it makes of the entry,
 *       {@code SpinRummyPrize#{"Prize":[..],"TotalPrize":..}} (SpinRummyPrizeHandler -> spinRummyPrize,
 *       SpinRummyPrizeModel); the deal's winner takes it. Cash only: the client has no practice service
 *       or encoder for it.</li>
 * </ul>
 * Each other one is listed for cash (RP/RS) and practice (PP/PS).
 */
final class Variants {

    /** The multipliers a spin can draw. */
    static final int[] SPIN_MULTIPLIERS = {2, 3, 5, 10, 25};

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
                new LobbyProtocol.GameDef(205, "RP", "SpinDeal1", 10f, 3),
                new LobbyProtocol.GameDef(402, "PP", "51 Pool", 50f, 6),
                new LobbyProtocol.GameDef(403, "PP", "BestOf2", 50f, 2),
                new LobbyProtocol.GameDef(404, "PP", "BestOf3", 50f, 6),
                new LobbyProtocol.GameDef(303, "PS", "GunShot", 100f, 6));
    }

    /** The number of deals of a Best-of-X game (BestOf2: 2, BestOf3: 3) or a spin (1), 0 for a game without a set count. */
    static int dealsOf(String gameType) {
        if ("SpinDeal1".equalsIgnoreCase(gameType)) {
            return 1;
        }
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

    /**
     * The spin of a spin table's first deal: draws the multiplier and gives the prize line, the whole
     * prize (entry x multiplier) to the deal's winner; null for any other table.
     */
    static String spinPrizeLine(GameProtocol.Table t) {
        if (!"SpinDeal1".equalsIgnoreCase(t.gameType) || t.hand != 1) {
            return null;
        }
        t.spinMultiplier = SPIN_MULTIPLIERS[t.random.nextInt(SPIN_MULTIPLIERS.length)];
        String prize = GameProtocol.money(spinPrizeOf(t));
        return "SpinRummyPrize#{\"Prize\":[\"" + prize + "\"],\"TotalPrize\":\"" + prize + "\",\"SplitAvailable\":\"false\"}";
    }

    /** The most a spin row's table can pay (its entry at the top multiplier), 0 for any other row. */
    static int winUpto(LobbyProtocol.GameDef g) {
        if (!"SpinDeal1".equalsIgnoreCase(g.gameType)) {
            return 0;
        }
        return (int) (g.bet * java.util.Arrays.stream(SPIN_MULTIPLIERS).max().getAsInt());
    }

    /** The prize the spin drew for the table (0 before the spin and for any other table). */
    static double spinPrizeOf(GameProtocol.Table t) {
        return (double) t.bet * t.spinMultiplier;
    }
}
