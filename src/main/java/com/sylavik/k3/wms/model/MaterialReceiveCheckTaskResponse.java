/*
 * Returns a receTaskId, one PoDetailDto and a newFlag, all object types that read null until set.
 */
package com.sylavik.k3.wms.model;

public class MaterialReceiveCheckTaskResponse {

    private Long receTaskId;
    private PoDetailDto poDetailDto;

    /**
     * Boolean, not boolean, so it can be null; testing it directly unboxes it and throws
     * NullPointerException when null.
     */
    private Boolean newFlag;

    public Long getReceTaskId() {
        return receTaskId;
    }

    public void setReceTaskId(Long receTaskId) {
        this.receTaskId = receTaskId;
    }

    public PoDetailDto getPoDetailDto() {
        return poDetailDto;
    }

    public void setPoDetailDto(PoDetailDto poDetailDto) {
        this.poDetailDto = poDetailDto;
    }

    public Boolean getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(Boolean newFlag) {
        this.newFlag = newFlag;
    }
}
