/*
 * Parses one decimal number, with optional sign, fraction and exponent, from a range of a string
 * into a float, and leaves position where parsing stopped so a caller can carry on from there.
 * Digits build a long mantissa and a separate power of ten. The decimal point and any E part shift
 * that power. The result is the mantissa scaled by entries from the two tables, and malformed,
 * overflowing or out-of-range input yields NaN.
 */
package com.caverock.androidsvg;

/**
 * Represents a parser used to parse numbers
 */
public class NumberParser {

    /**
     * Indexed by a positive exponent from 0 to 38; parseFloat checks the exponent before using it
     * as an index.
     */
    public static final float[] powersOf10 = {1f, 10f, 100f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f, 1e10f, 1e11f,
            1e12f, 1e13f, 1e14f, 1e15f, 1e16f, 1e17f, 1e18f, 1e19f, 1e20f, 1e21f, 1e22f, 1e23f,
            1e24f, 1e25f, 1e26f, 1e27f, 1e28f, 1e29f, 1e30f, 1e31f, 1e32f, 1e33f, 1e34f, 1e35f,
            1e36f, 1e37f, 1e38f};
    /**
     * Indexed by the negated exponent, 0 to 38. Smaller exponents are scaled in steps in
     * parseFloat.
     */
    public static final float[] negativePowersOf10 = {1f, 1e-1f, 1e-2f, 1e-3f, 1e-4f, 1e-5f, 1e-6f, 1e-7f, 1e-8f, 1e-9f, 1e-10f, 1e-11f,
            1e-12f, 1e-13f, 1e-14f, 1e-15f, 1e-16f, 1e-17f, 1e-18f, 1e-19f, 1e-20f, 1e-21f, 1e-22f, 1e-23f,
            1e-24f, 1e-25f, 1e-26f, 1e-27f, 1e-28f, 1e-29f, 1e-30f, 1e-31f, 1e-32f, 1e-33f, 1e-34f, 1e-35f,
            1e-36f, 1e-37f, 1e-38f};

    /**
     * Each parseFloat call sets this to start and leaves it at the first character not consumed,
     * so read it before the next call.
     */
    public int position = 0;

    /**
     * Gets the position of parser which may be one greater than the parsed string.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Retrieves a number within a string as a floating point (representing numbers such as the
     * following: +23, -24, 1e32, 3.45E+23, 23.67, 0.524e-26).
     *
     * @param input The string containing the number to be parsed.
     * @param start The starting position within the input string.
     * @param end   The end of substring to be parsed.
     * @return The number represented as a floating point, else NaN otherwise.
     */
    public float parseFloat(final String input, final int start, final int end) {
        position = start;

        // An empty or reversed range returns NaN, with position left at start.
        if (start >= end) {
            return Float.NaN;
        }

        char c = input.charAt(position);
        boolean isNegative;

        switch (c) {
            case '+':
                isNegative = false;
                position++;
                break;
            case '-':
                isNegative = true;
                position++;
                break;
            default:
                isNegative = false;
        }

        // digits counts significant digits, precedingZeros counts leading zeros, and exponent
        // holds zeros seen after a nonzero digit that are not yet folded into the mantissa.
        long mantissa = 0L;
        int digits = 0;
        int precedingZeros = 0;
        int exponent = 0;
        boolean seenDecimalPoint = false;
        int decimalOffset = 0;

        int intStart = position;
        int intEnd = -1;

        while (position < end) {
            c = input.charAt(position);
            if (c == '0') {
                if (digits == 0) {
                    precedingZeros++;
                } else {
                    // A zero after a nonzero digit is held back: for 1200 the loop ends with
                    // mantissa 12 and exponent 2.
                    exponent++;
                }
            } else if ((c >= '1') && (c <= '9')) {
                digits += (1 + exponent);
                // A later nonzero digit first folds the held-back zeros in, so for 105 the
                // mantissa goes 1, then 10, then 105.
                while (exponent > 0) {
                    // 922337203685477580 is Long.MAX_VALUE divided by 10, so a larger mantissa
                    // would overflow when multiplied by 10.
                    if (mantissa > 922337203685477580L) {
                        return Float.NaN;
                    }
                    mantissa *= 10L;
                    exponent--;
                }
                if (mantissa > 922337203685477580L) {
                    return Float.NaN;
                }
                mantissa *= 10L;
                mantissa += (c - '0');
                // Adding the digit can still wrap past Long.MAX_VALUE when the mantissa sat
                // exactly at the limit; the sign flip catches that.
                if (mantissa < 0L) {
                    return Float.NaN;
                }
            } else if ((c == '.') && !seenDecimalPoint) {
                intEnd = position;
                seenDecimalPoint = true;
                decimalOffset = position - intStart;
            } else {
                break;
            }
            position++;
        }


        // Must have seen at least one digit.
        if (seenDecimalPoint && (position == decimalOffset + 1)) {
            return Float.NaN;
        }
        // A lone sign or point has no digits and is rejected; input of only zeros means 0, and
        // digits becomes 1 for the range checks.
        if (digits == 0 && (precedingZeros == 0)) {
            return Float.NaN;
        }
        if (digits == 0 && (precedingZeros > 0)) {
            digits = 1;
        }

        if (seenDecimalPoint) {
            // For 23.67: intEnd 2, digits 4, so exponent = 2 - 4 = -2 and 2367 becomes 23.67; for
            // 0.524: (1 - 1) - (0 + 3) = -3.
            exponent = (intEnd - precedingZeros) - (intStart + digits);
        }

        int exp = 0;
        boolean expIsNegative = false;
        if (position < end) {
            c = input.charAt(position);
            if (c == 'E' || c == 'e') {
                position++;

                boolean exponentPresent = true;

                // An E at the very end gives NaN, but an E followed by anything other than a sign
                // or digit is left for the caller.
                if (position == end) {
                    return Float.NaN;
                } else {
                    c = input.charAt(position);
                    switch (c) {
                        case '+':
                            position++;
                            break;
                        case '-':
                            expIsNegative = true;
                            position++;
                            break;
                        case '0':
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':
                            break;
                        default:
                            // Not an exponent: leave the 'E' unconsumed
                            position--;
                            exponentPresent = false;
                    }
                }

                if (exponentPresent) {
                    int expDigits;

                    int expStart = position;
                    while (position < end) {
                        c = input.charAt(position);
                        if (c >= '0' && c <= '9') {
                            if (exp > 922337203685477580L) {
                                return Float.NaN;
                            }
                            exp = exp * 10 + (int) (c - '0');
                            position++;
                        } else {
                            break;
                        }
                    }

                    expDigits = position - expStart;
                    if (expDigits == 0) {
                        return Float.NaN;
                    }
                }
            }

            if (expIsNegative) {
                exponent -= exp;
            } else {
                exponent += exp;
            }
        }

        // Because digits is at least 1, this bound caps the positive exponent at 38; for 3.45E+23
        // the mantissa is 345 and the exponent is -2 + 23 = 21.
        if (exponent + digits > 39) {
            // Exponent too large for 32 bits;
            return Float.NaN;
        }
        if (exponent + digits < -44) {
            // Exponent too negative for 32 bits.
            return Float.NaN;
        }


        float returnValue = mantissa;
        if (mantissa != 0L) {
            if (exponent > 0) {
                returnValue *= powersOf10[exponent];
            } else if (exponent < 0) {
                while (exponent < -38) {
                    // Exponent beyond the table: scale in steps
                    returnValue *= 1e-20;
                    exponent += 20;
                }
                // For 1e-40, one step by 1e-20 leaves exponent -20, and the table entry 1e-20
                // finishes the scaling.
                returnValue *= negativePowersOf10[-exponent];
            }
        }

        return isNegative ? -returnValue : returnValue;
    }

}
