package com.pelnetec.game.handlers

/**
 * One entry of the split winners payload; SplitWinnersHandler reads only the winner's name.
 */
data class WinnerData(val winnerName: String)
