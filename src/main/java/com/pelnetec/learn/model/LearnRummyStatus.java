/*
 * Enumerates the learn-rummy screen states. Each constant carries a distinct integer code from 0
 * to 24 in declaration order, and a static map converts a code back to its constant.
 */
package com.pelnetec.learn.model;

import java.util.HashMap;
import java.util.Map;

/**
 * This represents all screen status
 */
public enum LearnRummyStatus {

    LEARN_CARD_BASIC(0),
    PS_OBJECTIVE(1),
    PS_INTRO(2),
    PS_NOTE(3),
    PS_QUIZ(4),
    PS_QUIZ_ANS_DISPLAY(5),
    PS_QUIZ_COMPLETED(6),
    IS_JOKERS_INTRO(7),
    IS_CUT_JOKERS_INTRO(8),
    IS_INTRO(9),
    IS_QUIZ(10),
    IS_QUIZ_ANS_DISPLAY(11),
    IS_CUT_JOKER_QUIZ(12),
    IS_CUT_JOKER_QUIZ_ANS_DISPLAY(13),
    IS_QUIZ_COMPLETED(14),
    SET_INTRO(15),
    SET_INTRO_WITH_JOKER(16),
    SET_QUIZ(17),
    SET_QUIZ_ANS_DISPLAY(18),
    SET_QUIZ_COMPLETED(19),
    TUTORIAL_FIRST(20),
    TUTORIAL_SECOND(21),
    TUTORIAL_THIRD(22),
    TUTORIAL_FOURTH(23),
    TUTORIAL_COMPLETED(24);


    private Integer value;
    private static final Map<Integer, LearnRummyStatus> lookup = new HashMap<Integer, LearnRummyStatus>();

    private LearnRummyStatus(Integer value) {
        this.value = value;
    }

    static {
        // Filled once at class load from values(). Because every code is distinct, no entry
        // overwrites another and all 25 constants can be looked up.
        for (LearnRummyStatus xtype : LearnRummyStatus.values()) {
            lookup.put(xtype.getValue(), xtype);
        }
    }

    /**
     * Returns null for any code outside 0 to 24, and for a null argument.
     */
    public static LearnRummyStatus get(Integer value) {
        return lookup.get(value);
    }


    public Integer getValue() {
        return this.value;
    }
}
