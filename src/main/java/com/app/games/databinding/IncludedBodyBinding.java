package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_rglimits layout (the responsible-gaming limits block included in the limits screen); it binds
 * no views of its own beyond the root.
 */
public abstract class IncludedBodyBinding extends ViewDataBinding {

    protected IncludedBodyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static IncludedBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.fragment_rglimits, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
