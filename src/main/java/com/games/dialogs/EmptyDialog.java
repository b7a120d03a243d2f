/*
 * BaseDialog subclass whose protected constructor passes a null Context to BaseDialog.
 */
package com.games.dialogs;

import com.a23.games.common.BaseDialog;

public class EmptyDialog extends BaseDialog {

    protected EmptyDialog() {
        super(null);
    }
}
