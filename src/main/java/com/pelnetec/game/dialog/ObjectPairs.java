package com.pelnetec.game.dialog;

import java.util.List;

import com.pelnetec.clevertaputils.ListBuilder;

public final class ObjectPairs {

    /**
     * Returns a two-element list built by ListBuilder.listOf, holding first then second.
     */
    public static List pairOf(Object first, Object second) {
        return ListBuilder.listOf(new Object[]{first, second});
    }

}
