/*
 * Pool game encoder whose amount message is "ReBuy#" plus the amount, e.g. "ReBuy#50.0".
 */
package com.pelnetec.encoders;

import com.pelnetec.game.domain.Table;

public class SpinGameEncoder extends PoolGameEncoder {

    @Override
    public String buildAmountProtocol(Table table, Double amount) {
        return "ReBuy#" + amount;
    }
}
