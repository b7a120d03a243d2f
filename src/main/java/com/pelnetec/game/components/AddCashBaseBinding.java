/*
 * An empty final class with no fields, methods or behavior.
 */
package com.pelnetec.game.components;

public final class AddCashBaseBinding {
}
