package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_rewards layout; GiftVoucherBinding fills its views from the mapped bindings.
 */
public abstract class BaseGiftVoucherBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView view13;

    @NonNull
    public final androidx.cardview.widget.CardView view8;

    @NonNull
    public final android.widget.TextView view2;

    @NonNull
    public final android.widget.TextView view7;

    @NonNull
    public final android.widget.RelativeLayout view1;

    @NonNull
    public final android.widget.RelativeLayout view9;

    @NonNull
    public final android.widget.TextView view14;

    @NonNull
    public final android.widget.TextView view3;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView view15;

    @NonNull
    public final android.widget.LinearLayout view10;

    @NonNull
    public final android.widget.LinearLayout view16;

    @NonNull
    public final android.widget.EditText view11;

    @NonNull
    public final android.widget.Button view12;

    @NonNull
    public final android.widget.TextView view17;

    @NonNull
    public final android.widget.TextView view5;

    @NonNull
    public final android.widget.TextView view4;

    @NonNull
    public final android.widget.TextView view6;

    protected BaseGiftVoucherBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView view13, Object unused1, androidx.cardview.widget.CardView view8, android.widget.TextView view2, android.widget.TextView view7, android.widget.RelativeLayout view1, android.widget.RelativeLayout view9, android.widget.TextView view14, android.widget.TextView view3, android.widget.RelativeLayout rootLayout, androidx.recyclerview.widget.RecyclerView view15, android.widget.LinearLayout view10, android.widget.LinearLayout view16, android.widget.EditText view11, android.widget.Button view12, android.widget.TextView view17, android.widget.TextView view5, android.widget.TextView view4, android.widget.TextView view6) {
        super(bindingComponent, root, localFieldCount);
        this.view13 = view13;
        this.view8 = view8;
        this.view2 = view2;
        this.view7 = view7;
        this.view1 = view1;
        this.view9 = view9;
        this.view14 = view14;
        this.view3 = view3;
        this.rootLayout = rootLayout;
        this.view15 = view15;
        this.view10 = view10;
        this.view16 = view16;
        this.view11 = view11;
        this.view12 = view12;
        this.view17 = view17;
        this.view5 = view5;
        this.view4 = view4;
        this.view6 = view6;
    }

    @NonNull
    public static BaseGiftVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.fragment_rewards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseGiftVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.fragment_rewards, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BaseGiftVoucherBinding bind(@NonNull View view) {
        return (BaseGiftVoucherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.fragment_rewards);
    }
}
