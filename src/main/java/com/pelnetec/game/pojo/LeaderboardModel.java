/*
 * Describes one leaderboard as Gson receives it: ids, name, status and opt-in type, bet limits,
 * prize and score figures, the player's rank, and several time values held as longs. Some fields
 * can be changed after parsing through setters: rank, score, prize won, expected prize,
 * enrollment, status, refresh time, the winning-shown flag and the rank detail list. equals
 * compares two models by their full Gson JSON, while hashCode mixes only the id, rank and score.
 */
package com.pelnetec.game.pojo;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.pelnetec.game.uimodel.LbRankDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardModel {

    @SerializedName("prizeWon")
    private String prizeWon;

    @SerializedName("expectedPrize")
    private String expectedPrize;

    @SerializedName("lbid")
    private String id;

    @SerializedName("lbParentId")
    private String lbParentId;

    @SerializedName("lbFlag")
    private String leaderBoardStatus;

    @SerializedName("IsEliteLb")
    private boolean isEliteLb;

    /**
     * Arrives as an int and is 0 when "playerRank" is absent; setRank can replace it later.
     */
    @SerializedName("playerRank")
    private int rank;

    @SerializedName("isUserEnrolled")
    private String isUserEnrolledToLb;

    @SerializedName("optIn")
    private String leaderBoardType;

    private boolean isWinningShown;

    @SerializedName("maxBetAmount")
    private double maxBetAmount;

    @SerializedName("categoryWiseBetInfo")
    private List<LeaderboardGametype> allowedGametypes;

    @SerializedName("minBetAmount")
    private double minBetAmount;

    @SerializedName("lbName")
    private String name;

    @SerializedName("nextRefresh")
    private long nextRefresh;

    @SerializedName("rankUpdateStatus")
    private boolean rankUpdateStatus;

    /**
     * The initializer runs when Gson builds the object, so the fee stays 0 when "rakeFee" is
     * missing from the JSON.
     */
    @SerializedName("rakeFee")
    private float rakeFee = 0;

    @SerializedName("eliteLbEnable")
    private boolean eliteLbEnable;

    @SerializedName("optInAmount")
    private int optInAmount;

    @SerializedName("prizeWorth")
    private long prize;

    @SerializedName("playerScore")
    private double score;

    @SerializedName("lbEndTime")
    private long timeEnd;

    @SerializedName("startTime")
    private long timeSlotStart;

    @SerializedName("endTime")
    private long timeSlotEnd;

    @SerializedName("lbStartTime")
    private long timeStart;

    @SerializedName("winnersExpected")
    private int winnersExpected;

    @SerializedName("maxPlayers")
    private String maxPlayers;

    @SerializedName("resetFrequency")
    private String resetFrequency;

    @SerializedName("bufferTime")
    private long bufferTime;

    @SerializedName("hightestBetAmount")
    private double highestBet;

    @SerializedName("resetFrequencyText")
    private String resetFrequencyText;

    @SerializedName("gameDefIds")
    private ArrayList<Integer> gameDefIDs;

    @SerializedName("gameType")
    private String gameType;

    @SerializedName("enrollFlag")
    private String enrollFlag;

    /**
     * Read from the key "enrollEndTimer" and kept as a long with no unit conversion; the getter is
     * getEnrollEndTime.
     */
    @SerializedName("enrollEndTimer")
    private long enrollEndTime;

    @SerializedName("challengeFlag")
    private boolean challengeFlag;

    /**
     * Still a non-transient field, so Gson reads and writes it as "rankInfoList". It starts as an
     * empty list, and setRankInfoList may replace it with any list, including null.
     */
    private List<LbRankDetailsModel> rankInfoList = new ArrayList<>();

    public long getTimeStart() {
        return timeStart;
    }

    public int getWinnersExpected() {
        return winnersExpected;
    }

    public boolean isEliteLbEnable() {
        return eliteLbEnable;
    }

    public boolean isEliteLb() {
        return isEliteLb;
    }

    public boolean isRankUpdateStatus() {
        return rankUpdateStatus;
    }

    public boolean isWinningShown() {
        return isWinningShown;
    }

    public void setExpectedPrize(String expectedPrize) {
        this.expectedPrize = expectedPrize;
    }

    public void setIsUserEnrolledToLb(String userEnrolledToLb) {
        isUserEnrolledToLb = userEnrolledToLb;
    }

    public void setLeaderBoardStatus(String leaderBoardStatus) {
        this.leaderBoardStatus = leaderBoardStatus;
    }

    public void setNextRefresh(long nextRefresh) {
        this.nextRefresh = nextRefresh;
    }

    public void setPrizeWon(String prizeWon) {
        this.prizeWon = prizeWon;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRankInfoList(List<LbRankDetailsModel> rankInfoList) {
        this.rankInfoList = rankInfoList;
    }

    public void setRankUpdateStatus(boolean rankUpdateStatus) {
        this.rankUpdateStatus = rankUpdateStatus;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setWinningShown(boolean winningShown) {
        isWinningShown = winningShown;
    }

    public List<LeaderboardGametype> getAllowedGametypes() {
        return allowedGametypes;
    }

    public long getBufferTime() {
        return bufferTime;
    }

    public long getEnrollEndTime() {
        return enrollEndTime;
    }

    public String getExpectedPrize() {
        return expectedPrize;
    }

    public ArrayList<Integer> getGameDefIDs(){
        return this.gameDefIDs;
    }

    /**
     * Two models are equal when Gson turns both into the same JSON text, ignoring case. Every
     * non-transient field counts, including isWinningShown and rankInfoList, and null fields are
     * left out of both strings. For example, two models differing only in name "Daily" versus
     * "DAILY" compare equal, while a different rank makes them unequal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof LeaderboardModel) {
            LeaderboardModel lbm = (LeaderboardModel) obj;
            Gson gson1 = new Gson();
            Gson gson2 = new Gson();
            String s1 = gson1.toJson(this); // this
            String s2 = gson2.toJson(lbm); //incoming
            // Both strings come from the same class, so fields appear in the same order and one
            // text comparison stands in for field-by-field checks.
            return s1.equalsIgnoreCase(s2);
        }
        // Any other type, and null, compares unequal.
        return false;
    }

    public String getId() {
        return id;
    }

    public String getIsUserEnrolledToLb() {
        return isUserEnrolledToLb;
    }

    public String getLbParentId() {
        return lbParentId;
    }


    /**
     * Requires a non-null id, because getId().hashCode() is called directly. The cast applies to
     * getScore() before the multiplication, so the fraction is dropped first. For example, id "a"
     * (hash 97), rank 2 and score 3.9 give 97 + 2*301 + 3*1007 = 3720.
     */
    @Override
    public int hashCode() {
        int key = getId().hashCode()+ getRank()*301 + (int) getScore()*1007;
        return key;
    }

    public String getLeaderBoardStatus() {
        return leaderBoardStatus;
    }

    public String getLeaderBoardType() {
        return leaderBoardType;
    }

    public double getMaxBetAmount() {
        return maxBetAmount;
    }

    public double getMinBetAmount() {
        return minBetAmount;
    }

    public String getName() {
        return name;
    }

    public long getNextRefresh() {
        return nextRefresh;
    }

    public int getOptInAmount() {
        return optInAmount;
    }

    public long getPrize() {
        return prize;
    }

    public String getPrizeWon() {
        return prizeWon;
    }

    public float getRakeFee() {
        return rakeFee;
    }

    public int getRank() {
        return rank;
    }

    public List<LbRankDetailsModel> getRankInfoList() {
        return rankInfoList;
    }

    public String getResetFrequency() {
        return resetFrequency;
    }

    public String getResetFrequencyText() {
        return resetFrequencyText;
    }

    public double getScore() {
        return score;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public long getTimeSlotEnd() {
        return timeSlotEnd;
    }

    public long getTimeSlotStart() {
        return timeSlotStart;
    }
}
