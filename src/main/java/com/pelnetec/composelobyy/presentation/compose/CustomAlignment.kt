/*
 * Lists twenty-one guideline positions in steps of five; each entry's ordinal times five gives the
 * number in its name, so GuideLine35 has ordinal 7.
 */
package com.pelnetec.composelobyy.presentation.compose

enum class CustomAlignment {
    GuideLine0,
    GuideLine5,
    GuideLine10,
    GuideLine15,
    GuideLine20,
    GuideLine25,
    GuideLine30,
    GuideLine35,
    GuideLine40,
    GuideLine45,
    GuideLine50,
    GuideLine55,
    GuideLine60,
    GuideLine65,
    GuideLine70,
    GuideLine75,
    GuideLine80,
    GuideLine85,
    GuideLine90,
    GuideLine95,
    GuideLine100
}
