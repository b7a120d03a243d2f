package com.pelnetec.rummylobby.gamepass

/**
 * Different types of Discount Amount
 */
enum class GamePassDiscountType {
    /**
     * Use this Discount type if you want the final discount amount to be set as a fixed value
     */
    AMOUNT,

    /**
     * Use this Discount type if you want the final discount amount to be set as a percentage of the total game entry
     */
    PERCENT,
    /**
     * Use this Discount type if no discount type is specified or need to be skipped
     */
    OTHER

}
