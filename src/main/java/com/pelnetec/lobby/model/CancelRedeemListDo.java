/*
 * Mutable holder for the outcome of a redeem cancellation, filled through setters; only the
 * transaction status can be read back through a method.
 */
package com.pelnetec.lobby.model;

import com.lordetia.client.Handler.UIModel;

public class CancelRedeemListDo implements UIModel {
    private boolean cancellable;

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }


    private String transaction_status = "", transaction_reference = "", status = "";
    /**
     * Stays -1 until setMaxRedeemCount is called, and the string fields above start empty rather
     * than null.
     */
    private int maxRedeemCount = -1;
    private boolean isSuccess = false;

    public String getTransactionStatus() {
        return transaction_status;
    }

    public void setMaxRedeemCount(int maxRedeemCount) {
        this.maxRedeemCount = maxRedeemCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setTransactionReference(String transaction_reference) {
        this.transaction_reference = transaction_reference;
    }

    public void setTransactionStatus(String transaction_status) {
        this.transaction_status = transaction_status;
    }

}
