/*
 * Mutable pair of strings, the save-bet winnings amount and the remaining prize pool, set and read
 * back unchanged.
 */
package com.pelnetec.game.pojo;

public class SaveBetDetails {

  private String saveBetWinningsAmount;
  private String remainingPrizePool;

    /**
     * Wraps both values in single quotes, so a null prints as 'null' and an empty string as ''.
     */
    @Override
    public String toString() {
        return "SaveBetDetails{" +
                "saveBetWinningsAmount='" + saveBetWinningsAmount + '\'' +
                ", remainingPrizePool='" + remainingPrizePool + '\'' +
                '}';
    }

    public String getRemainingPrizePool() {
    return remainingPrizePool;
  }

  public String getSaveBetWinningsAmount() {
    return saveBetWinningsAmount;
  }

  public void setRemainingPrizePool(String remainingPrizePool) {
    this.remainingPrizePool = remainingPrizePool;
  }

  public void setSaveBetWinningsAmount(String saveBetWinningsAmount) {
    this.saveBetWinningsAmount = saveBetWinningsAmount;
  }
}
