/*
 * Holds two mutable string lists; recommendedGames is private and shows only through toString.
 */
package com.pelnetec.db

import java.util.ArrayList

class MyFavourites(
    var favGames: MutableList<String> = ArrayList(),
    private var recommendedGames: MutableList<String> = ArrayList()
) {

    override fun toString(): String {
        return "MyFavourites(favGames=$favGames, recommendedGames=$recommendedGames)"
    }

}
