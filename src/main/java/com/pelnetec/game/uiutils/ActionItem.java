package com.pelnetec.game.uiutils;

/**
 * One entry of a {@link QuickAction} popup: the id of the view it belongs to and its text.
 */
public class ActionItem {

    private final int actionId;
    private final String title;

    public ActionItem(int actionId, String title) {
        this.actionId = actionId;
        this.title = title;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }
}
