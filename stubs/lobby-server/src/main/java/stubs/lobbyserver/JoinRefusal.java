// Stand-in for the rummy game server's refused join: the failedtojoin# line with the JSON the client reads.
package stubs.lobbyserver;

/**
 * A refused con#/RCon# (no such game definition, or no table to come back to) is answered with
 * {@code failedtojoin#{"retryMM":false,"status":..,"msg":..,"userId":..,"gameId":..,"tableId":..}},
 * the fields of the client's FailedToJoinModel (GameService.handleFailedToJoin); retryMM is false,
 * as the stand-in has no other server to send the player to.
 */
final class JoinRefusal {

    /** No game definition of that id in the lobby list. */
    static final int NO_SUCH_GAME = 1;
    /** No running table of that id to reconnect to. */
    static final int NO_SUCH_TABLE = 2;

    private JoinRefusal() {
    }

    static String line(int status, String userId, String gameId, String tableId) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("retryMM", false);
        o.addProperty("status", status);
        o.addProperty("msg", status == NO_SUCH_GAME ? "This game is not available" : "This table has ended");
        o.addProperty("userId", userId);
        o.addProperty("gameId", gameId);
        o.addProperty("tableId", tableId);
        return "failedtojoin#" + o;
    }
}
