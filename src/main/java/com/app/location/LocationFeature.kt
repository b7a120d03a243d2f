/*
 * Names four app features: games, add cash, redeem and compliance.
 */
package com.app.location

enum class LocationFeature {
    GAMES,

    ADD_CASH,

    REDEEM,

    COMPLIANCE,
}
