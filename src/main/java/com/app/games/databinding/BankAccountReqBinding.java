package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_acl_bank_account_req layout (the bank-account request block included in the limits screen); it binds
 * no views of its own beyond the root.
 */
public abstract class BankAccountReqBinding extends ViewDataBinding {

    protected BankAccountReqBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static BankAccountReqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_acl_bank_account_req, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
