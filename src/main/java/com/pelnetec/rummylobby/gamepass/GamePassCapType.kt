package com.pelnetec.rummylobby.gamepass

/**
 * Different types of Cap Amount types
 */
enum class GamePassCapType {
    /**
     * Use this cap type if the cap is given as an amount.
     */
    AMOUNT,
    /**
     * Use this cap type if discount needs to be applied upto a specific number of games.
     */
    COUNT,

    /**
     * Use this cap type if no cap amount is specified or need to be skipped
     */
    OTHER

}
