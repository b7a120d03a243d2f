/*
 * Holds typed references to the five views of the pf_bonus_ratio_info_item layout and creates
 * bindings for it through the default DataBindingComponent. inflate builds the tree from the
 * layout resource and binds it, and bind wraps a tree that already exists. A subclass supplies the
 * views to the protected constructor, which keeps each one in a final field.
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
 * Base binding for the pf_bonus_ratio_info_item layout; BonusRatioInfoItemBinding fills its views from the mapped bindings.
 */
public abstract class SimpleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView bonusRatioInfoItemName;

    @NonNull
    public final android.widget.TextView bonusRatioInfoItemRatio;

    /**
     * Holds a ConstraintLayout, as does textCLInfoItem, so a subclass cannot pass a different root
     * type here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.view.View dividingLine;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout textCLInfoItem;

    /**
     * The two TextViews and the two ConstraintLayouts share types, so swapping arguments compiles
     * but binds the wrong view.
     */
    protected SimpleLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView bonusRatioInfoItemName, android.widget.TextView bonusRatioInfoItemRatio, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.view.View dividingLine, androidx.constraintlayout.widget.ConstraintLayout textCLInfoItem) {
        super(bindingComponent, root, localFieldCount);
        this.bonusRatioInfoItemName = bonusRatioInfoItemName;
        this.bonusRatioInfoItemRatio = bonusRatioInfoItemRatio;
        this.rootLayout = rootLayout;
        this.dividingLine = dividingLine;
        this.textCLInfoItem = textCLInfoItem;
    }

    @NonNull
    public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_bonus_ratio_info_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds the root view where it is
        // needed.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_bonus_ratio_info_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleLayoutBinding bind(@NonNull View view) {
        return (SimpleLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_bonus_ratio_info_item);
    }
}
