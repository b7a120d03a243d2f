/*
 * Holds the data for one deep-link redirect: the target screen location, a click URL and page
 * title, tourney and game ids, tabs and vouchers, flags for opening a game table and moving to the
 * lobby, where the link came from, and an optional string map. Most string fields start as "", so
 * callers such as the lobby view model can test them with equalsIgnoreCase("") without a null
 * check. isFun, gameJoinParams and dataMap start as null until they are set. toString reads every
 * declared field by reflection to build a one-line log dump. The nested GameJoinParams carries the
 * entry, voucher and third-party amount strings for joining a game.
 */
package com.pelnetec.redirection;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class DeepLinkModel implements Serializable {
    //region VARIABLES
    private String toScreenLocation = "";
    private String clickURL = "";
    private String tourneyTab = "";
    private String tourneyID = "";
    private String tourneyType = "";
    private String gameID = "";
    private String gameTab = "";
    /**
     * Only pageTitle gets the "" initializer here; isFun starts null, which is why handleDeepLink
     * checks getIsFun() against null before comparing it.
     */
    private String isFun, pageTitle = "";
    /**
     * Null until setGameJoinParams is called.
     */
    private GameJoinParams gameJoinParams;
    private String tourneyGiftVoucher = "";
    private String gameGiftVoucher = "";
    private boolean openGameTable = false;
    /**
     * Defaults to true, unlike openGameTable, so a model that never sets it reports that it should
     * move to the lobby.
     */
    private boolean moveToLobby = true;
    /**
     * Null until setDataMap is called; the getter hands back the same map object that was stored.
     */
    private HashMap<String, String> dataMap;
    private String fromLocation = "";
    private String fromFloatingFooter = "";
    private String rummyWebPagesFrom = "";

    //endregion

    public void setOpenGameTable(boolean openGameTable)
    {
        this.openGameTable = openGameTable;
    }
    public void setPageTitle(String pageTitle)
    {
        this.pageTitle = pageTitle;
    }
    public String getClickURL() {
        return clickURL;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public String getRummyWebPagesFrom() {
        return rummyWebPagesFrom;
    }

    public HashMap<String, String> getDataMap() {
        return dataMap;
    }

    public String getFromFloatingFooter() {
        return fromFloatingFooter;
    }

    public void setFromFloatingFooter(String fromFloatingFooter) {
        this.fromFloatingFooter = fromFloatingFooter;
    }


    public String getTourneyGiftVoucher() {
        return tourneyGiftVoucher;
    }

    public void setClickURL(String clickURL) {
        this.clickURL = clickURL;
    }

    private String parentMissionID = "";
    public String getParentMissionID() {
        return parentMissionID;
    }

    public void setParentMissionID(String parentMissionID) {
        this.parentMissionID = parentMissionID;
    }

    @NonNull
    @Override
    public String toString() {
        String className = "DeepLinkModel";

        // getDeclaredFields returns only fields declared on the runtime class, in no order that
        // reflection promises, so the order of the dump can vary.
        Field[] allFields = this.getClass().getDeclaredFields();
        StringBuilder fieldsDump = new StringBuilder(className + ": ");

        for (Field filed : allFields) {
            try {
                String filedName = filed.getName();

                // Private fields must be made accessible before Field.get can read them.
                if (Modifier.isPrivate(filed.getModifiers())) {
                    filed.setAccessible(true);
                }

                // A null field makes toString() throw a NullPointerException, which the catch
                // below swallows, so null fields are left out, just as empty strings are. Booleans
                // are boxed, so they always appear, e.g. "DeepLinkModel:
                // toScreenLocation-Homepage,moveToLobby-true,openGameTable-false," with a trailing
                // comma after the last entry.
                String value = filed.get(this).toString();
                if(!value.equalsIgnoreCase("")) {
                    fieldsDump.append(filedName).append("-").append(value).append(",");
                }
            }catch (Exception ignored) {
            }
        }

        return fieldsDump.toString();
    }

    //MARK: GETTERS
    public String getGameID() {
        return gameID;
    }

    public String getTourneyID() {
        return tourneyID;
    }

    public String getToScreenLocation() {
        // Strips every space, so a stored "Rummy School" is returned as "RummySchool"; the field
        // itself and toString keep the spaces. The field must be non-null here, since replace is
        // called on it.
        return toScreenLocation.replace(" ", "");
    }

    public String getGameTab() {
        return gameTab;
    }

    public String getTourneyTab() {
        return tourneyTab;
    }

    public String getIsFun() {
        return isFun;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public boolean isOpenGameTable() {
        return openGameTable;
    }

    public boolean isMoveToLobby() {
        return moveToLobby;
    }

    public GameJoinParams getGameJoinParams() {
        return gameJoinParams;
    }

    //endregion

    //MARK: SETTERS
    public void setToScreenLocation(String toScreenLocation) {
        this.toScreenLocation = toScreenLocation;
    }

    public void setDataMap(HashMap<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public void setMoveToLobby(boolean moveToLobby) {
        this.moveToLobby = moveToLobby;
    }

    public void setGameID(String gameID) {
        this.gameID = gameID;
    }

    public void setTourneyID(String tourneyID) {
        this.tourneyID = tourneyID;
    }

    public void setGameTab(String gameTab) {
        this.gameTab = gameTab;
    }

    public void setIsFun(String isFun) {
        this.isFun = isFun;
    }

    public void setTourneyType(String tourneyType) {
        this.tourneyType = tourneyType;
    }

    public void setTourneyTab(String tourneyTab) {
        this.tourneyTab = tourneyTab;
    }

    public void setGameJoinParams(GameJoinParams gameJoinParams) {
        this.gameJoinParams = gameJoinParams;
    }

    public void setRummyWebPagesFrom(String rummyWebPagesFrom) {
        this.rummyWebPagesFrom = rummyWebPagesFrom;
    }

    public void setTourneyGiftVoucher(String tourneyGiftVoucher) {
        this.tourneyGiftVoucher = tourneyGiftVoucher;
    }

    //endregion

    public class GameJoinParams implements Serializable {

        /**
         * GameJoinParams is a non-static inner class, so each instance is bound to an enclosing
         * DeepLinkModel and is created as model.new GameJoinParams(); serializing it also writes
         * that enclosing model. All five strings start null.
         */
        private String discountedEntry, amountFromThirdParty, voucherCode, voucherType, joinType;

        public GameJoinParams() {}

        public String getAmountFromThirdParty() {
            return amountFromThirdParty;
        }

        public String getDiscountedEntry() {
            return discountedEntry;
        }

        public String getVoucherCode() {
            return voucherCode;
        }

        public String getVoucherType() {
            return voucherType;
        }

        public void setAmountFromThirdParty(String amountFromThirdParty) {
            this.amountFromThirdParty = amountFromThirdParty;
        }

        public void setDiscountedEntry(String discountedEntry) {
            this.discountedEntry = discountedEntry;
        }

        public void setVoucherCode(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public void setVoucherType(String voucherType) {
            this.voucherType = voucherType;
        }
    }
}
