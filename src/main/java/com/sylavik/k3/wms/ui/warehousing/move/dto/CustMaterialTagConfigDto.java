/*
 * Groups the tag settings for one customer and material pair, and is used as the element type of a
 * list in CheckContainerResponse.
 */
package com.sylavik.k3.wms.ui.warehousing.move.dto;

import java.io.Serializable;
import java.util.List;

public class CustMaterialTagConfigDto implements Serializable {
    /**
     * Each TagConfigDto in this list describes one tag that applies to this custId and materialId.
     */
    private List<TagConfigDto> tagConfigDtos;
    private String custId;
    private String materialId;

    public List<TagConfigDto> getTagConfigDtos() {
        return tagConfigDtos;
    }

    public void setTagConfigDtos(List<TagConfigDto> tagConfigDtos) {
        this.tagConfigDtos = tagConfigDtos;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }
}
