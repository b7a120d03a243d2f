/*
 * Turns each table state into the short status label shown for a game table, with one subclass per
 * state carrying data such as remaining seconds or the tournament level. Because the class is
 * sealed, all states are declared here and a when over them can be exhaustive. For prompt states
 * such as split, rematch, rejoin, top-up and rebuy, a true isActiveTable drops the countdown from
 * the label; the other states ignore it. isTicking reports true only for the player turn, extra
 * time, submit and declare states, each of which shows a seconds count.
 */
package com.pelnetec.game.gameswitch

sealed class GameSwitchSource {
    abstract fun getLabel(isActiveTable: Boolean): String

    open fun isTicking(): Boolean = false

    class GSSDefault : GameSwitchSource() {
        /**
         * Returns a single space rather than an empty string, unlike GSSActiveTurnOpponent.
         */
        override fun getLabel(isActiveTable: Boolean): String = " "
    } // No Text

    class GSSClosed : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Closed"
    } // Table Closed

    class GSSCountDown(private val currentSecond: Int) : GameSwitchSource() {
        /**
         * With currentSecond 5 the label reads "Starts in 5s"; the next pool round and next
         * tourney round timers produce the same text.
         */
        override fun getLabel(isActiveTable: Boolean): String = "Starts in ${currentSecond}s"
    } // Table Opening Time Counter

    class GSSCutForSeat : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Cut for Seat"
    } // Cut For Seat

    class GSSGameStartAnim : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Dealing Cards"
    }

    class GSSActiveTurnOpponent(private val currentSecond: Int) : GameSwitchSource() {
        /**
         * The label is empty whatever the seconds value, so an opponent's turn shows no countdown.
         */
        override fun getLabel(isActiveTable: Boolean): String = ""
    } // Active Game Turn Of Opponent
    // Active Game Turn Of Player
    class GSSActiveTurnPlayer(val currentSecond: Int) : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "${currentSecond}s"

        /**
         * One of four states that report a ticking clock; every other state inherits false.
         */
        override fun isTicking(): Boolean {
            return true
        }
    }

    class GSSActiveTurnPlayerExtraTime(val currentSecond: Int) : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Extra ${currentSecond}s"

        override fun isTicking(): Boolean {
            return true
        }
    }

    class GSSShowValidOpponent(val currentSecond: Int) : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Submit • ${currentSecond}s"

        override fun isTicking(): Boolean {
            return true
        }
    }

    class GSSShowPlacedPlayer(val currentSecond: Int) : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Declare • ${currentSecond}s"

        override fun isTicking(): Boolean {
            return true
        }
    }

    class GSSActiveAutoDropSelected : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Auto Drop"
    } // Selected Auto Drop

    class GSSEndWon : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Won"
    }

    class GSSEndLost : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Lost"
    }

    class GSSEndWrongShow : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Dropped"
    }

    class GSSEndSplit(private val currentSecond: Int) : GameSwitchSource() {
        /**
         * An inactive table with currentSecond 12 gives "Split? • 12s"; on the active table the
         * seconds are dropped and only "Split?" shows.
         */
        override fun getLabel(isActiveTable: Boolean): String =
            if (isActiveTable) "Split?" else "Split? • ${currentSecond}s"
    } // Split Table

    class GSSEndSplitProgress(private val currentSecond: Int) : GameSwitchSource() {
        /**
         * Labels match GSSEndSplit exactly, so only the type tells the two states apart.
         */
        override fun getLabel(isActiveTable: Boolean): String =
            if (isActiveTable) "Split?" else "Split? • ${currentSecond}s"
    }

    class GSSEndDropped : GameSwitchSource() {
        /**
         * GSSEndWrongShow, GSSEndDropped and GSSEndSeatedOut all display "Dropped".
         */
        override fun getLabel(isActiveTable: Boolean): String = "Dropped"
    }

    class GSSEndRematch(private val currentSecond: Int) : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String =
            if (isActiveTable) "Rematch?" else "Rematch? • ${currentSecond}s"
    } // Rematch Table

    class GSSEndRematchProgress(private val currentSecond: Int) : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String =
            if (isActiveTable) "Rematch?" else "Rematch? • ${currentSecond}s"
    }

    class GSSEndRejoin(private val currentSecond: Int) : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String =
            if (isActiveTable) "Rejoin?" else "Rejoin? • ${currentSecond}s"
    } // Rejoin Table

    class GSSEndRejoinProgress(private val currentSecond: Int) : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String =
            if (isActiveTable) "Rejoin?" else "Rejoin? • ${currentSecond}s"
    }

    class GSSEndSeatedOut : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Dropped"
    }

    class GSSResultNextStakeGameTime(private val currentSecond: Int) : GameSwitchSource() {
        /**
         * With currentSecond 30 the label reads "Next Game • 30s".
         */
        override fun getLabel(isActiveTable: Boolean): String = "Next Game • ${currentSecond}s"
    } // Timer For Next Stake Game Table

    class GSSResultNextPoolRoundTime(private val currentSecond: Int) : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Starts in ${currentSecond}s"
    } // Timer For Next Pool Round Table

    class GSSResultNextTourneyGameTime(private val currentSecond: Int) : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Starts in ${currentSecond}s"
    } // Timer For Next Tourney Round Table

    class GSSResultWaitingSubmit(private val currentSecond: Int) : GameSwitchSource() {
        /**
         * Shows "Waiting" with no countdown regardless of currentSecond.
         */
        override fun getLabel(isActiveTable: Boolean): String = "Waiting"
    } // Waiting For Results

    class GSSTourneyBreak(private val currentSecond: Int, private val level: String) : GameSwitchSource() {
        /**
         * With level "3" and 125 seconds the label reads "Level 3 • 2m".
         */
        override fun getLabel(isActiveTable: Boolean): String = "Level $level • ${formatTime()}"

        fun formatTime(): String {
            val labelBuilder = StringBuilder()
            // Above 60 seconds the time is shown in whole minutes, truncated by integer division:
            // 125 gives "2m" and 61 gives "1m", while exactly 60 stays "60s".
            if (currentSecond > 60) {
                labelBuilder.append(currentSecond / 60).append('m')
            } else {
                labelBuilder.append(currentSecond).append('s')
            }
            return labelBuilder.toString()
        }
    } // Tourney Break label Level

    class GSSTourneyEnd : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "End"
    }

    class GSSTourneyTopUp(private val currentSecond: Int) : GameSwitchSource() {
        /**
         * Same pattern as split and rematch: the countdown is appended only when the table is not
         * the active one.
         */
        override fun getLabel(isActiveTable: Boolean): String =
            if (isActiveTable) "TopUp?" else "TopUp? • ${currentSecond}s"
    } // Tourney TopUp

    class GSSTourneyTopUpProgress : GameSwitchSource() {
        /**
         * The in-progress top-up and rebuy labels carry no seconds and ignore isActiveTable.
         */
        override fun getLabel(isActiveTable: Boolean): String = "TopUp"
    } // Tourney TopUp

    class GSSTourneyRebuy(private val currentSecond: Int) : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String =
            if (isActiveTable) "Rebuy?" else "Rebuy? • ${currentSecond}s"
    } // Rebuy Tourney Table

    class GSSTourneyRebuyProgress : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Rebuy"
    }

    class GSSTourneyEliminated : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String = "Eliminated"
    }
    // Timer For Searching Label

    class GSSMatchmaking(private val currentSecond: Int) : GameSwitchSource() {
        override fun getLabel(isActiveTable: Boolean): String {
            // As currentSecond increases by one, the remainder steps the dots from three to two to
            // one and repeats. The trailing spaces keep every label twelve characters wide. A
            // negative currentSecond gives a negative remainder in Kotlin, which falls to the else
            // branch and shows three dots.
            return when (currentSecond % 3) {
                0 -> "Searching..."
                1 -> "Searching.. "
                2 -> "Searching.  "
                else -> "Searching..."
            }
        }
    }
}
