/*
 * Serializable parameter object for joining a game, holding a room id, a voucher code and a game
 * pass flag, which defaults to false.
 */
package com.pelnetec.lobby.model;

import java.io.Serializable;

public class JoinGameParam implements Serializable {

	private String ptRoomId;
	private String voucherCode;
	private boolean isGamePass;

	public String getVoucherCode() {
		return voucherCode;
	}

	public boolean getIsGamePass() {
		return isGamePass;
	}

	public void setIsGamePass(boolean isGamePass) {
		this.isGamePass = isGamePass;
	}

	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
	}
}
