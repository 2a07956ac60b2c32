/*
 * Wraps the scan result as a list of RecePoItemDto, null until set and stored by reference as
 * given.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

/**
 * 收货扫描返回的model
 */

public class MaterialReceiveScanResponse {

    private List<RecePoItemDto> recePoItemDtos; //物料明细

    public List<RecePoItemDto> getRecePoItemDtos() {
        return recePoItemDtos;
    }

    public void setRecePoItemDtos(List<RecePoItemDto> recePoItemDtos) {
        this.recePoItemDtos = recePoItemDtos;
    }
}
