package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the lobby_real_chips_info layout; LobbyChipsBindingImpl fills its views from the mapped bindings.
 */
public abstract class ChipsInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.ImageView view8;

    @NonNull
    public final android.widget.ImageView view2;

    @NonNull
    public final android.widget.TextView view6;

    @NonNull
    public final android.widget.RelativeLayout view1;

    @NonNull
    public final android.widget.ImageView view4;

    @NonNull
    public final android.widget.TextView view5;

    @NonNull
    public final android.widget.RelativeLayout view3;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    protected ChipsInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView view7, android.widget.ImageView view8, android.widget.ImageView view2, android.widget.TextView view6, android.widget.RelativeLayout view1, android.widget.ImageView view4, android.widget.TextView view5, android.widget.RelativeLayout view3, android.widget.RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.view7 = view7;
        this.view8 = view8;
        this.view2 = view2;
        this.view6 = view6;
        this.view1 = view1;
        this.view4 = view4;
        this.view5 = view5;
        this.view3 = view3;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ChipsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.lobby_real_chips_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChipsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.lobby_real_chips_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ChipsInfoBinding bind(@NonNull View view) {
        return (ChipsInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.lobby_real_chips_info);
    }
}
