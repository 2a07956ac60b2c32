/*
 * Result of a QR code check: a boolean outcome, a message and a list of SecondRkCheckDto rows. The
 * boolean is primitive, so an unset result reads as false, while the message and the list stay
 * null until set.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 二次入库二维码校验结果
 */
public class SecondRkCheckQRCodeResponse implements Serializable {

    private boolean result;
    private String message;
    private List<SecondRkCheckDto> custMaterTagBatchDtos;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<SecondRkCheckDto> getCustMaterTagBatchDtos() {
        return custMaterTagBatchDtos;
    }

    public void setCustMaterTagBatchDtos(List<SecondRkCheckDto> custMaterTagBatchDtos) {
        this.custMaterTagBatchDtos = custMaterTagBatchDtos;
    }
}
