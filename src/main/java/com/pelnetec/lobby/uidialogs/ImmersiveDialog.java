/*
 * Base for the lobby dialogs: it keeps them in sticky immersive full-screen mode and ties their
 * lifetime to the shared ApplicationContainer. Each constructor registers the dialog in the
 * container's IO callback list and sets the dialog as its own dismiss listener. onDismiss then
 * calls the subclass's onDialogClosed and unregisters it. show() opens a DialogGameEventManager
 * process, and onAttachedToWindow ends that process 200 ms after the window attaches.
 */
package com.pelnetec.lobby.uidialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.gameeventmanagers.DialogGameEventManager;
import com.pelnetec.game.listners.ActivityLifeCycleListener;
import com.pelnetec.lobby.io.IOCallBack;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public abstract class ImmersiveDialog extends Dialog implements IOCallBack, DialogInterface.OnDismissListener, ActivityLifeCycleListener {
    /**
     * Uses the runtime subclass name, so log lines name the concrete dialog.
     */
    String TAG = this.getClass().getSimpleName();
    public Context context;
    /**
     * Fetched at construction; subclasses read tables and other dialogs from this shared
     * container.
     */
    ApplicationContainer container;

    public ImmersiveDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        this.context = context;
        // This registration is undone only by onDismiss or release.
        container.getIoCallBacks().add(this);
        setOnDismissListener(this);
        DisplayUtils.getInstance().log(TAG, "After adding call backs : " + container.getIoCallBacks().size());
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onDialogClosed();

    public void release() {
        // Drops the context reference and unregisters the callback, but does not dismiss the
        // window.
        context = null;
        container.getIoCallBacks().remove(this);
    }

    @Override
    public void onActivityPause() {
        getWindow().getDecorView().requestLayout();
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DisplayUtils.getInstance().log(TAG, "super.onAttachedToWindow() ");
        // Ends the process begun in show() 200 ms after the window attaches, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogGameEventManager.getInstance().endProcess(true);
            }
        }, 200);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs the subclass hook first and then unregisters; a subclass that replaces the dismiss
        // listener skips both steps.
        onDialogClosed();
        container.getIoCallBacks().remove(this);
        DisplayUtils.getInstance().log(TAG, "After removing call backs : " + container.getIoCallBacks().size());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time focus is regained, the immersive flags are applied again.
        if (hasFocus) {
            getWindow().getDecorView().requestLayout();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                    // hide status bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN

                    // keeps the app is in "sticky immersive" mode.
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }
    }

    @Override
    public void show() {

        DialogGameEventManager.getInstance().tryBeginProcess();
        // The window is unfocusable while super.show() runs and only becomes focusable after the
        // activity's system UI flags have been copied onto it. If super.show() fails, the failure
        // is reported and the method carries on.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        try {
            super.show();
        } catch (Exception e) {

            DisplayUtils.getInstance().handleException(context, e);
        }
        try {
            // The cast throws if context is not an Activity; the exception is then reported, and
            // because the next line is never reached, FLAG_NOT_FOCUSABLE stays set.
            getWindow().getDecorView().setSystemUiVisibility(((Activity) context).getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {

            DisplayUtils.getInstance().handleException(context, e);
        }
    }

    /**
     * Registers the dialog the same way as the one-argument constructor, but uses a theme chosen
     * by the caller instead of the translucent full-screen theme.
     */
    public ImmersiveDialog(Context context, int themeResId) {
        super(context, themeResId);
        container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        this.context = context;
        container.getIoCallBacks().add(this);
        setOnDismissListener(this);
        DisplayUtils.getInstance().log(TAG, "After adding call backs : " + container.getIoCallBacks().size());
    }

}
