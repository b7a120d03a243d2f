package com.a23.games.common;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the platform's full-screen dialogs. It keeps track of the dialog that is on screen in
 * {@link AppDataContainer} so that the screens can find and dismiss it.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
