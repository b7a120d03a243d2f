/*
 * Enumerates three nudge kinds, NUDGE, ANIMATION and NONE, as plain constants.
 */
package com.pelnetec.enums

enum class NudgeTypes {
    NUDGE,
    ANIMATION,
    NONE
}
