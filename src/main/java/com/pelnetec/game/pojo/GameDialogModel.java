/*
 * Plain mutable holder that setters fill with a dialog constant, a message and a Table, and that
 * getters read back. Nothing is validated, so gameDialogConstant reads 0 and the other two read
 * null until set.
 */
package com.pelnetec.game.pojo;

import com.pelnetec.game.domain.Table;

public class GameDialogModel {

    private int gameDialogConstant;
    private String message;
    private Table table;

    public int getGameDialogConstant() {
        return gameDialogConstant;
    }

    public String getMessage() {
        return message;
    }

    public Table getTable() {
        return table;
    }

    public void setGameDialogConstant(int gameDialogConstant) {
        this.gameDialogConstant = gameDialogConstant;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTable(Table table) {
        this.table = table;
    }
}
