package com.pelnetec.game.dialog;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ObjectPairs {

    /**
     * Returns a two-element list built by Kotlin's listOf, holding first then second.
     */
    public static List pairOf(Object first, Object second) {
        return CollectionsKt.listOf(new Object[]{first, second});
    }

}
