/*
 * Holds a single shared length value, ten, named for vouchers.
 */
package com.pelnetec.constants;

public class LengthConstants {
    public static final int VOUCHER_LENGTH = 10;
}
