/*
 * Holds a card group's name, status text and validity, and decides which status text the seat
 * shows for that group.
 */
package com.pelnetec.game.domain;

/**
 * <p>
 * Model for Group Status information including validity
 *
 */
public class GroupStatusInfo {

    private String groupName;
    private String groupStatusText;
    private boolean isValid;

    public GroupStatusInfo() {
        groupName = "Invalid";
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDisplayStatus() {
        // The stored text is shown when the group is valid or the text is "Joker" in any case, and
        // "Invalid" otherwise; for example, an invalid group with the text "Sequence" displays
        // "Invalid".
        if (isValid || (groupStatusText != null && groupStatusText.equalsIgnoreCase("Joker"))) {
            return groupStatusText;
        }
        return "Invalid";
    }

    public boolean isValid() {
        return isValid;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupStatusText(String groupStatusText) {
        this.groupStatusText = groupStatusText;
    }

    public void setValid(boolean inValid) {
        isValid = inValid;
    }

    @Override
    public String toString() {
        return "GroupStatusInfo{" +
                "isValid=" + isValid +
                ", groupStatusText='" + groupStatusText + '\'' +
                '}';
    }
}
