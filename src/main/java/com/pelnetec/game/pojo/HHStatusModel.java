/*
 * Holds happy-hour status fields, with happyhoursNo read and written through its accessors. The
 * info map keys each entry by string to an array of strings.
 */
package com.pelnetec.game.pojo;

import java.util.HashMap;

public class HHStatusModel {
    private String happyhoursNo;
    private String gameSubType;
    private String gameDefId;
    private HashMap<String, String[]> happyHourGamesInfo;

    public String getHappyhoursNo() {
        return happyhoursNo;
    }

    public void setHappyhoursNo(String happyhoursNo) {
        this.happyhoursNo = happyhoursNo;
    }
}
