/*
 * Declares a BaseDialog subclass whose only constructor is protected and passes a null Context to
 * the superclass.
 */
package com.games.dialogs;

import com.a23.games.common.BaseDialog;

public class EmptyDialog2 extends BaseDialog {

    protected EmptyDialog2() {
        super((android.content.Context)null);
    }

}
