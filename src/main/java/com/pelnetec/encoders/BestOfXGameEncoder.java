/*
 * Builds the connect message for the BestOf2, BestOf3 and Beginner tables on top of
 * PoolGameEncoder, overriding only the connect and extra commands.
 */
package com.pelnetec.encoders;

import android.text.TextUtils;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.apputils.PowerSavingModeUtils;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.startup.ConfigRummy;

public class BestOfXGameEncoder extends PoolGameEncoder {
	
	
	/**
	 * Reads the container from the application context on each call. Example: gdid D, session S,
	 * player bob and no voucher give
	 * "con#gdid:D,sid:S,powerSaverEnabled:…,userName:bob,clientver:…". The prefix is lowercase
	 * con, unlike Con in buildGameConnectProtocol.
	 */
	@Override
	public String buildConnectProtocol(GameDefStatus g, Table t) {
		ApplicationContainer con = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
		StringBuilder sb = new StringBuilder();
		sb.append("con").append("#");
		sb.append("gdid").append(":");
		sb.append(g.getGameDefID());
		sb.append(",");
		sb.append("sid").append(":");
		sb.append(con.getPlayer().getLoginSessionID());
		sb.append(",");
		sb.append("powerSaverEnabled").append(":");
		sb.append(
				PowerSavingModeUtils.getInstance().updatePowerSaveState(ConfigRummy.getInstance().getContext())
		);
		sb.append(",");
		sb.append("userName").append(":");
		sb.append(con.getPlayer().getPlayerName());
		// TextUtils.isEmpty treats null and "" alike, so the voucher field appears only with a
		// non-empty code, placed before clientver.
		if (!TextUtils.isEmpty(t.getVoucherCode())) {
			sb.append(",")
					.append("voucherCode")
					.append(":")
					.append(t.getVoucherCode());
		}
		sb.append(",");
		sb.append("clientver").append(":");
		sb.append(con.getAppData().getAppVersion());
		return sb.toString();
	}

	/**
	 * Returns null for this command.
	 */
	@Override
	public String buildExtraProtocol(GameDefStatus g, String pNme, Table table) {
		return null;
	}

	
}
