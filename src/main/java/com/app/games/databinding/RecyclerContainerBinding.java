/*
 * Holds a screen's header binding and the RecyclerView below it. The header is itself a binding
 * object, so its views are reached through headerBinding rather than directly. Subclasses look
 * both up and pass them to the constructor.
 */
package com.app.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerContainerBinding extends ViewDataBinding {

    @NonNull
    public final com.app.games.databinding.AddCashLimitsBinding headerBinding;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public RecyclerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.app.games.databinding.AddCashLimitsBinding headerBinding
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }

}
