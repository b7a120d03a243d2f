/*
 * Holds only a tag string set to the runtime class name.
 */
package com.a23.games.Utils;

public class AutofillEmailHintDialog {
    public final String tag = this.getClass().getName();
}
