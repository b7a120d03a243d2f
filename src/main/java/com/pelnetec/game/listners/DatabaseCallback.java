/*
 * Generic result callback: onSuccess receives the data of type T, and onError receives the
 * exception on failure.
 */
package com.pelnetec.game.listners;

public interface DatabaseCallback<T>{
    void onSuccess(T data);
    void onError(Exception exception);
}
