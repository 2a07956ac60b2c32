/*
 * Pairs a message with a success flag; the message is fixed at construction, while the flag can be
 * changed later through setSuccess.
 */
package com.sylavik.k3.wms.ui.stockout.weighed.data;

public class OperationResult {
    private String message;
    private boolean success;

    public OperationResult(String message, boolean success) {
        this.message = message;
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
