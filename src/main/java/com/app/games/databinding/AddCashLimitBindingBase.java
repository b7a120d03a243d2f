/*
 * Binds a row layout of an icon, a container and a text to a TitledClickAction held in the
 * bindable model field. inflate builds the row from the responsible_game_adapter layout by
 * delegating to inflateWithComponent with the library's default binding component, then casts the
 * result to this type. setModel is abstract, so storing the model and refreshing the views is left
 * to a subclass.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.games.LayoutResources;
import com.a23.games.addcashlimit.model.TitledClickAction;

public abstract class AddCashLimitBindingBase extends ViewDataBinding {

    @Bindable
    public TitledClickAction model;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView itemText;

    public AddCashLimitBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, LinearLayout itemLayout, TextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.itemText = itemText;
    }

    /**
     * parent may be null; with attachToParent true the inflated row is added to parent at once.
     */
    @NonNull
    public static AddCashLimitBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable final ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddCashLimitBindingBase inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable final ViewGroup parent, boolean attachToParent, @Nullable final Object component) {
        // The cast throws ClassCastException if the layout's binding is not an
        // AddCashLimitBindingBase.
        return (AddCashLimitBindingBase) inflateInternal(inflater, LayoutResources.responsible_game_adapter, parent, attachToParent, component);
    }

    public abstract void setModel(@Nullable TitledClickAction model);
}
