/*
 * Wraps the lookup of a pick order's outbound orders as a result flag, a message and the outbound
 * order info.
 */
package com.sylavik.k3.wms.model;

/**
 * 拣货单的出库单
 */
public class GetPickOrderDosOutParamDto {

    /**
     * A Boolean object, so it can be null besides true or false, and unboxing null throws
     * NullPointerException.
     */
    private Boolean result;
    private String message;
    private PickOrderDoInfosDto doInfosDto;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PickOrderDoInfosDto getDoInfosDto() {
        return doInfosDto;
    }

    public void setDoInfosDto(PickOrderDoInfosDto doInfosDto) {
        this.doInfosDto = doInfosDto;
    }
}
