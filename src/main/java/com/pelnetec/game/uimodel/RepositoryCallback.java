/*
 * Package-private callback that receives a Result.Success or a Result.Error from repository
 * queries.
 */
package com.pelnetec.game.uimodel;

interface RepositoryCallback<T> {
    void onResult(Result<T> result);
}
