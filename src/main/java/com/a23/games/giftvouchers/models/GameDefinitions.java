/*
 * Describes one game definition as Gson-mapped fields: an id, an array of allowed levels, several
 * flags, bet amount, game and rummy type, player cap, timer, turbo and win limit. Every value
 * except the array stays a String, so any numeric field has to be parsed by whoever reads it.
 */
package com.a23.games.giftvouchers.models;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class GameDefinitions {

  @SerializedName("gameDefId")
  public String gameDefId;
  /**
   * Filled from a JSON array, and left null when the key is absent. toString uses Arrays.toString,
   * which prints the element values, or "null" in that case, rather than the array identity.
   */
  @SerializedName("allowedAcelevels")
  public String[] allowedAcelevels;
  @SerializedName("beginnerFlag")
  public String beginnerFlag;
  @SerializedName("betAmount")
  public String betAmount;
  @SerializedName("gameType")
  public String gameType;
  @SerializedName("maxPlayers")
  public String maxPlayers;
  @SerializedName("privateFlag")
  public String privateFlag;
  @SerializedName("rummyType")
  public String rummyType;
  @SerializedName("sngFlag")
  public String sngFlag;
  @SerializedName("timer")
  public String timer;
  @SerializedName("turbo")
  public String turbo;
  @SerializedName("winUpTo")
  public String winUpTo;

  public String getBetAmount() {
    return betAmount;
  }

  public String getGameType() {
    return gameType;
  }
  public String getWinUpTo() {
    return winUpTo;
  }

  @Override
  public String toString() {
    return "gameDefinitions{"
            + "gameDefId='"
            + gameDefId
            + '\''
            + ", allowedAcelevels="
            + Arrays.toString(allowedAcelevels)
            + ", beginnerFlag='"
            + beginnerFlag
            + '\''
            + ", betAmount='"
            + betAmount + '\''
            + ", gameType='"
            + gameType
            + '\''
            + ", maxPlayers='"
            + maxPlayers + '\''
            + ", privateFlag='"
            + privateFlag + '\''
            + ", rummyType='"
            + rummyType + '\''
            + ", sngFlag='"
            + sngFlag + '\''
            + ", timer='"
            + timer + '\''
            + ",turbo="
            + turbo + '\''
            + ",winUpTo="
            + winUpTo + '\''
            + '}';
  }
}
