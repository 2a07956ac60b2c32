/*
 * Reports a check outcome as a primitive boolean result plus three Strings, palletCheck,
 * updateTagFlag and errorMessage, each set independently.
 */
package com.sylavik.k3.wms.ui.stockout.deveryordercheck.dto;

public class FFullPlateCheckResponse {

    /**
     * It reads false until set. Nothing ties it to errorMessage, which may be null or filled
     * whatever result holds.
     */
    private boolean result;
    private String palletCheck;
    private String updateTagFlag;
    private String errorMessage;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getPalletCheck() {
        return palletCheck;
    }

    public void setPalletCheck(String palletCheck) {
        this.palletCheck = palletCheck;
    }

    public String getUpdateTagFlag() {
        return updateTagFlag;
    }

    public void setUpdateTagFlag(String updateTagFlag) {
        this.updateTagFlag = updateTagFlag;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
