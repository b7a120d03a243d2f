/*
 * Holds final references to the nine views of the lobby_real_chips_info resource and provides two
 * inflate overloads plus bind. The protected constructor only stores the views a subclass passes
 * in, and the factories ask ViewDataBinding, with DataBindingUtil's default component and this
 * layout id, to create the binding and return it as this type.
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
 * Base binding for the lobby_real_chips_info layout; LobbyChipsBindingImpl fills its views from the mapped bindings.
 */
public abstract class ChipsInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView addCashTv;

    @NonNull
    public final android.widget.ImageView addChipsIv;

    @NonNull
    public final android.widget.ImageView cashLock;

    @NonNull
    public final android.widget.TextView ffRealChipsTv;

    @NonNull
    public final android.widget.RelativeLayout lobbyChipsRel;

    @NonNull
    public final android.widget.ImageView lobbyHeaderWalletIv;

    @NonNull
    public final android.widget.TextView tvRupee;

    @NonNull
    public final android.widget.RelativeLayout walletBalance;

    /**
     * Comes from the constructor's last argument rather than from root, so it matches the root
     * only when the subclass passes that view.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Views must arrive in this order; the three TextView, three ImageView and three
     * RelativeLayout parameters mean a swap within one type compiles and leaves two fields
     * exchanged.
     */
    protected ChipsInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView addCashTv, android.widget.ImageView addChipsIv, android.widget.ImageView cashLock, android.widget.TextView ffRealChipsTv, android.widget.RelativeLayout lobbyChipsRel, android.widget.ImageView lobbyHeaderWalletIv, android.widget.TextView tvRupee, android.widget.RelativeLayout walletBalance, android.widget.RelativeLayout rootLayout) {
        // localFieldCount sizes the base class's table of observed fields and must come before the
        // field stores.
        super(bindingComponent, root, localFieldCount);
        this.addCashTv = addCashTv;
        this.addChipsIv = addChipsIv;
        this.cashLock = cashLock;
        this.ffRealChipsTv = ffRealChipsTv;
        this.lobbyChipsRel = lobbyChipsRel;
        this.lobbyHeaderWalletIv = lobbyHeaderWalletIv;
        this.tvRupee = tvRupee;
        this.walletBalance = walletBalance;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ChipsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.lobby_real_chips_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChipsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back detached and the caller attaches it.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.lobby_real_chips_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ChipsInfoBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the cast fails with ClassCastException on
        // a binding of another type.
        return (ChipsInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.lobby_real_chips_info);
    }
}
