/*
 * Dialog base that passes null to BaseDialog's constructor.
 */
package com.a23.games.hambergermenu;

import com.a23.games.common.BaseDialog;

public class HamburgerMenuBase extends BaseDialog {

    protected HamburgerMenuBase() {
        super(null);
    }
}
