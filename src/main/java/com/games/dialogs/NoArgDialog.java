/*
 * Subclass of BaseDialog whose protected constructor passes null to the one-argument superclass
 * constructor.
 */
package com.games.dialogs;

import com.a23.games.common.BaseDialog;

public class NoArgDialog extends BaseDialog {
    protected NoArgDialog() {
        super(null);
    }
}
