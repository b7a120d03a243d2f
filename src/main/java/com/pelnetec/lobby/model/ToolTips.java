/*
 * Enum of in-game tip and highlight features, each bound to a camelCase feature name string
 * returned by getFeatureName. A static list groups eight of the twenty-one constants as the ones
 * tied to a tips toggle.
 */
package com.pelnetec.lobby.model;

import java.util.ArrayList;
import java.util.List;

public enum ToolTips {

    PICK_CARD_ANIMATION("pickCardAnimation"),
    PICK_UP_INTELLIGENCE("pickUpIntelligence"),
    SHOW_HANDHOLDING("showHandholding"),
    SHOW_BUTTON_HIGHLIGHT("showButtonHighlight"),
    BREAKING_SEQUENCE_WARNING("breakingSequenceWarning"),
    DISCARD_INSTEAD_OF_SHOW_WARNING("discardInsteadOfShowWarning"),
    WRONG_DECLARATION_WARNING("wrongDeclarationWarning"),
    TIP_ICON_NUDGE("tipIconNudge"),
    SUBMIT_BUTTON_HIGHLIGHT("submitButtonHighlight"),
    PICK_CARD_GLOW("pickCardGlow"),
    GROUP_BUTTON_HIGHLIGHT("groupButtonHighlight"),
    BONUS_TIME("bonusTime"),
    /**
     * These three names are spelled with "disCard", so any string matched against them must use
     * that exact form.
     */
    DISCARD_CTA("disCardCTA"),
    DISCARD_MESSAGE("disCardMessage"),
    DISCARD_TIMER("disCardTimer"),
    PICK_CARD_TIMER("pickCardTimer"),
    ACTIVE_TIMER("activeTimer"),
    BEST_GROUP_ICON("bestGroupIcon"),
    JOKER_DISCARD_WARNING("jokerDiscardWarning"),
    WRONG_SHOW_WARNING("wrongShowWarning"),
    CHECK_LIST_ICON("checkListIcon");


    private final String featureName;

    ToolTips(String featureName) {
        this.featureName = featureName;
    }

    public String getFeatureName() {
        return featureName;
    }

    /**
     * Built with an anonymous ArrayList subclass whose initializer adds eight constants in the
     * listed order. It can reference the constants because enum constants are created before other
     * static fields.
     */
    public static final List<ToolTips> ToolTipsLinkedToTipsToggle = new ArrayList<ToolTips>() {{
        add(JOKER_DISCARD_WARNING);
        add(WRONG_SHOW_WARNING);
        add(BEST_GROUP_ICON);
        add(PICK_UP_INTELLIGENCE);
        add(SHOW_HANDHOLDING);
        add(WRONG_DECLARATION_WARNING);
        add(DISCARD_INSTEAD_OF_SHOW_WARNING);
        add(BREAKING_SEQUENCE_WARNING);
    }};
}
