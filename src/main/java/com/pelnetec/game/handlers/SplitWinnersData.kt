/*
 * Gson target for the split-winners payload, holding its winner entries.
 */
package com.pelnetec.game.handlers

data class SplitWinnersData(val winners: List<WinnerData>)
