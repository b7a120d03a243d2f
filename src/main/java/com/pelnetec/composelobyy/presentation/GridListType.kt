package com.pelnetec.composelobyy.presentation

/**
 * GridListType - Represents the type of list to display
 */
sealed class GridListType {
    /**
     * Points games
     */
    data object Points : GridListType()

    /**
     * Pool deals games
     */
    data object PoolDeals : GridListType()

    /**
     * Spin games with a specific spin text
     *
     * @param spinText The formatted spin text
     */
    data class Spin(val spinText: String) : GridListType()
}
