package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_how_does_work_adapter layout; PfHowDoesWorkAdapterBinding fills its views from the mapped bindings.
 */
public abstract class HowDoesWorkItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final android.widget.TextView view8;

    @NonNull
    public final android.widget.ImageView view7;

    @NonNull
    public final android.view.View view2;

    @NonNull
    public final android.widget.TextView view4;

    @NonNull
    public final android.widget.TextView view1;

    @NonNull
    public final android.widget.TextView view6;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view5;

    protected HowDoesWorkItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView view3, android.widget.TextView view8, android.widget.ImageView view7, android.view.View view2, android.widget.TextView view4, android.widget.TextView view1, android.widget.TextView view6, androidx.constraintlayout.widget.ConstraintLayout view5) {
        super(bindingComponent, root, localFieldCount);
        this.view3 = view3;
        this.view8 = view8;
        this.view7 = view7;
        this.view2 = view2;
        this.view4 = view4;
        this.view1 = view1;
        this.view6 = view6;
        this.view5 = view5;
    }

    @NonNull
    public static HowDoesWorkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_how_does_work_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HowDoesWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_how_does_work_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static HowDoesWorkItemBinding bind(@NonNull View view) {
        return (HowDoesWorkItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_how_does_work_adapter);
    }
}
