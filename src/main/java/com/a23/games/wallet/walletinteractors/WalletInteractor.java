/*
 * Declares an empty interface with no methods or constants.
 */
package com.a23.games.wallet.walletinteractors;

public interface WalletInteractor {
}
