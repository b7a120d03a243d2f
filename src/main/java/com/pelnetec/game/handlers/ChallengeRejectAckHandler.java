/*
 * Handles a challenge-rejection acknowledgement. Its second '#' field holds JSON that is parsed
 * into a ChallengeRejectAck.
 */
package com.pelnetec.game.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.google.gson.Gson;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.ChallengeRejectAck;

public class ChallengeRejectAckHandler implements HandlerInt {

	@Override
	public UIModel handle(Command command) {
		GameCommand gc = (GameCommand) command;
		String[] data = gc.getData().split("#");

		Gson g = new Gson();
		ChallengeRejectAck challengeRejectAck = g.fromJson(data[1], ChallengeRejectAck.class);
		// Gson returns null for empty JSON, so the user name falls back to "opponent". For
		// example, "hdr#" gives "opponent" as the command data.
		gc.setData(challengeRejectAck != null ? challengeRejectAck.getUserName() : "opponent");
		ApplicationContainer aContainer = (ApplicationContainer) ApplicationContext.getInstance()
				.getAbstractContainer();
		final Table table = aContainer.getGameTablesMap().get(gc.getTableId());
		// The table is updated with the parsed acknowledgement, which may be null, before the
		// service is called. The service is chosen by game type and by the table's cash-game
		// status.
		table.updateChallengeReject(challengeRejectAck);
		boolean isRealTable = table.getGameDefStatus().isCashGame();
		aContainer.getGameService(gc.getGameType(), isRealTable).handleChallengeRejectAck(gc);
		return null;
	}

}
