/*
 * Holds references to the two views of the pf_username_suggestion_block layout, a ConstraintLayout
 * block and its TextView, and creates bindings for that layout through the default
 * DataBindingComponent. SuggestedUsernameBinding2 passes slots 1 and 2 to the protected
 * constructor, while the static inflate and bind methods return bindings typed as this base class.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_username_suggestion_block layout; SuggestedUsernameBinding fills its views from the mapped bindings.
 */
public abstract class SuggestedUsernameBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout suggestedUsernameBlock;

    @NonNull
    public final android.widget.TextView suggestedUsernameTv;

    /**
     * Fields are final and set only here, so they stay fixed for the binding's lifetime.
     */
    protected SuggestedUsernameBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout suggestedUsernameBlock, android.widget.TextView suggestedUsernameTv) {
        super(bindingComponent, root, localFieldCount);
        this.suggestedUsernameBlock = suggestedUsernameBlock;
        this.suggestedUsernameTv = suggestedUsernameTv;
    }

    @NonNull
    public static SuggestedUsernameBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_username_suggestion_block, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SuggestedUsernameBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_username_suggestion_block, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SuggestedUsernameBaseBinding bind(@NonNull View view) {
        return (SuggestedUsernameBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_username_suggestion_block);
    }
}
