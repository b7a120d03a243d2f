/*
 * Names the two available themes, DEFAULT and CARNIVAL.
 */
package com.pelnetec.enums;

public enum ThemeType {
    DEFAULT,
    CARNIVAL
}
