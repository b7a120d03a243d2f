/*
 * Netty attachment holding a game channel's table name and game type; describe prints them with
 * the inherited status, for example GameAttachment{t1,g1,connected}.
 */
package com.pelnetec.game.io;

import com.lordetia.netty.client.attachment.Attachment;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class GameAttachment extends Attachment {


      private String tableName;
      private String gameType;
      String TAG = getClass().getSimpleName();

    public String describe() {

        return "GameAttachment{" +
                tableName + "," +
                gameType + "," +
                getStatus() + "}";
    }



    public String getTableName() {
        return tableName;
    }


    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setTableName(String tableName) {
        // Every table name change is logged at debug level under this class's simple name.
        DisplayUtils.getLogger().logDebug(TAG,"Setting setTableName : "+tableName);

        this.tableName = tableName;
    }
}
