/*
 * Carries the result of a full-pallet check: whether to alert, a check value and an alert message.
 * It is not Serializable.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

public class FullPlateCheckResponse {

    /**
     * A boxed Boolean that can be null. Unboxing it directly when null throws a
     * NullPointerException.
     */
    private Boolean alertFlag;
    private String palletCheck;
    private String alertMsg;

    public Boolean getAlertFlag() {
        return alertFlag;
    }

    public void setAlertFlag(Boolean alertFlag) {
        this.alertFlag = alertFlag;
    }

    public String getPalletCheck() {
        return palletCheck;
    }

    public void setPalletCheck(String palletCheck) {
        this.palletCheck = palletCheck;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }
}
