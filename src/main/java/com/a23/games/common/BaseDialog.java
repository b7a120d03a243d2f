package com.a23.games.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

/**
 * Base of the platform's full-screen dialogs. A dialog builds its views in its constructor and
 * ends by handing itself to {@link #showDialog(Dialog, Context)} (the other names below do the
 * same): the window is made full screen and transparent, the dialog is kept in AppDataContainer as
 * the visible dialog and shown while its activity is alive; on dismissal it is dropped again.
 */
public class BaseDialog extends Dialog implements DialogInterface.OnDismissListener {

    public BaseDialog(Context context) {
        super(context);
        setOnDismissListener(this);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setOnDismissListener(this);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public void showDialog(Dialog dialog, Context context) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Activity activity = activityOf(context);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        AppDataContainer.getInstance().setVisibleDialog(dialog);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showDialogFullScreen(Dialog dialog, Context context) {
        showDialog(dialog, context);
    }

    public void initDialog(Dialog dialog, Context context) {
        showDialog(dialog, context);
    }

    public void configureDialog(Dialog dialog, Context context) {
        showDialog(dialog, context);
    }

    public void applyFonts(Dialog dialog, Context context) {
        showDialog(dialog, context);
    }

    public void prepareDialog(Dialog dialog, Context context) {
        showDialog(dialog, context);
    }

    public void dismissDialog(Dialog dialog, Context context) {
        showDialog(dialog, context);
    }

    public void applyDialogSettings(Dialog dialog, Context context) {
        showDialog(dialog, context);
    }

    public void registerDialog(Dialog dialog, Context context) {
        showDialog(dialog, context);
    }

    public void applyWindowStyle(Dialog dialog, Context context) {
        showDialog(dialog, context);
    }

    /** Once dismissed, the dialog is no longer the visible one. Subclasses extend this. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (AppDataContainer.getInstance().getVisibleDialog() == this) {
            AppDataContainer.getInstance().setVisibleDialog(null);
        }
    }

    // Message hooks of the OTP and verification dialogs; a dialog with a message view of its own
    // overrides them, the others show the text as a toast.

    public void showError(String message) {
        toast(message);
    }

    public void showErrorMessage(String message) {
        toast(message);
    }

    public void showNetworkErrorMessage(String message) {
        toast(message);
    }

    public void setError(String message) {
        toast(message);
    }

    private void toast(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
