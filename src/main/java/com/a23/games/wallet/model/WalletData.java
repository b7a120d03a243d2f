/*
 * Adds wallet total, winnings, bonus amounts and a nested BonusResponse to BaseResponce. Only
 * bonusData has a getter.
 */
package com.a23.games.wallet.model;

import com.a23.games.login.model.BaseResponce;
import com.google.gson.annotations.SerializedName;

public class WalletData extends BaseResponce {
		/**
		 * Boxed Float, so a missing key leaves null, and unboxing it into a float would throw
		 * NullPointerException.
		 */
		@SerializedName("walletTotal")
		private Float walletTotal;

		@SerializedName("winnings")
		private Float winnings;

		@SerializedName("bonus")
		private Float bonus;

		@SerializedName("bonusData")
		private BonusResponse bonusData;

		public BonusResponse getBonusData() {
			return bonusData;
		}
}
