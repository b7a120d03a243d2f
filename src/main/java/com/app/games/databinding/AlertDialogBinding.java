/*
 * Holds typed references to the ten views of the common alert dialog layout and creates them by
 * inflating that layout. The constructor only stores the views handed to it by a concrete
 * subclass. The static inflate methods let the data binding library pick that subclass from the
 * layout resource.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.games.LayoutResources;

public abstract class AlertDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button neutralButton;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView subtitleTv;

    @NonNull
    public final RelativeLayout buttonContainer;

    /**
     * Stores each view passed in by the subclass. localFieldCount is forwarded so the base knows
     * how many observable fields to track.
     */
    public AlertDialogBinding(@Nullable Object handle, @NonNull View root, int localFieldCount, TextView titleTv, Button positiveButton, TextView messageTv, Button negativeButton, Button neutralButton, ImageView iconIv, View divider, RelativeLayout contentLayout, TextView subtitleTv, RelativeLayout buttonContainer) {
        super(handle, root, localFieldCount);
        this.titleTv = titleTv;
        this.positiveButton = positiveButton;
        this.messageTv = messageTv;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.iconIv = iconIv;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.subtitleTv = subtitleTv;
        this.buttonContainer = buttonContainer;
    }

    @NonNull
    public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, so callers need not supply one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object componentRoot) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root to a view or dialog itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.a23_common_alert_dialog, null, false, componentRoot);
    }

}
