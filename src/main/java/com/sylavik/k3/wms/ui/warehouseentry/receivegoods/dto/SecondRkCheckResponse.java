/*
 * Result of a check that returns a single SecondRkCheckDto instead of a list. Its result is a
 * primitive boolean that defaults to false, and message and batchPropertyNewDto are null until
 * set, so callers test result before reading the DTO.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;

/**
 * 二次入库校验结果，batchPropertyNewDto 带回批属性
 */
public class SecondRkCheckResponse implements Serializable {

    private boolean result;
    private String message;
    private SecondRkCheckDto batchPropertyNewDto;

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

    public SecondRkCheckDto getBatchPropertyNewDto() {
        return batchPropertyNewDto;
    }

    public void setBatchPropertyNewDto(SecondRkCheckDto batchPropertyNewDto) {
        this.batchPropertyNewDto = batchPropertyNewDto;
    }
}
