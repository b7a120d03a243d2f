package com.pelnetec.rummylobby.gamepass

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Returns a new decimal which rounds off the current decimal to at most two decimal places
 */
internal fun Double.roundToTwoDecimals(): Double {
    val symbols = DecimalFormatSymbols(Locale.US)

    val df = DecimalFormat(
        "#.##", symbols
    )
    // HALF_DOWN rounds an exact tie toward zero: 2.345 as a decimal would give 2.34, though binary
    // doubles rarely hold an exact tie.
    df.roundingMode = RoundingMode.HALF_DOWN

    // "#.##" drops trailing zeros, e.g. 10.5 formats as "10.5" and 3.0 as "3", before parsing back
    // to a Double.
    return df.format(this).toDouble()
}
