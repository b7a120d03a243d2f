/*
 * Builds LobbyViewModel for ViewModelProvider and passes it the deep-link LiveData given to the
 * constructor. The two create overloads that take CreationExtras hand off to the interface
 * defaults.
 */
package com.pelnetec.rummylobby.activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.pelnetec.redirection.DeepLinkModel;

import kotlin.reflect.KClass;

public class LobbyViewModelFactory implements ViewModelProvider.Factory {

    private LiveData<DeepLinkModel> deepLinkModel;

    public LobbyViewModelFactory(LiveData<DeepLinkModel> deepLinkModel) {
        this.deepLinkModel = deepLinkModel;
    }

    @NonNull
    @Override
    public ViewModel create(@NonNull Class modelClass, @NonNull CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @NonNull
    @Override
    public ViewModel create(@NonNull KClass modelClass, @NonNull CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and a LobbyViewModel is always returned, so asking for another
        // class fails with a ClassCastException where the caller uses the result.
        return (T) new LobbyViewModel(deepLinkModel);
    }

}
