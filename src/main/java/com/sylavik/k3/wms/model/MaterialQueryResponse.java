/*
 * Wraps the query result as a list of BaCustMaterDto, null until set; the setter stores the given
 * list reference without copying.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class MaterialQueryResponse {

    private List<BaCustMaterDto> baCustMaterDtoList;

    public List<BaCustMaterDto> getBaCustMaterDtoList() {
        return baCustMaterDtoList;
    }

    public void setBaCustMaterDtoList(List<BaCustMaterDto> baCustMaterDtoList) {
        this.baCustMaterDtoList = baCustMaterDtoList;
    }
}
