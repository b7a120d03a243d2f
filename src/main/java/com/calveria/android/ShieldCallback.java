package com.calveria.android;

/**
 * Receives the result of an asynchronous Shield call.
 */
public interface ShieldCallback<T> {
    void onSuccess(T result);

    void onFailure(ShieldException error);
}
