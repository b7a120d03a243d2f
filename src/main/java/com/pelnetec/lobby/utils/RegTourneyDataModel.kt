/*
 * Holds tourney registration fields as strings; the two dates sit outside the constructor, so the
 * data class's equals, copy and toString ignore them.
 */
package com.pelnetec.lobby.utils

data class RegTourneyDataModel(var tourneyId: String = "",
                               var tourneyType: String = "",
                               var tourneyStatus: String = "") {
    var startDate: String = ""
    var expiryDate: String = ""
}
