package com.a23.games.common;

/**
 * The same guarded click listener as {@link SafeClickListener}, under the name some dialogs use.
 */
public abstract class SafeClickListener2 extends SafeClickListener {
    public SafeClickListener2(ClickGuard guard) {
        super(guard);
    }
}
