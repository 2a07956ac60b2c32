/*
 * Wraps the list of MaterialDto rows returned for a material scan; the list is null until
 * setMaterialDtos is called.
 */
package com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 扫描物料结果
 */
public class ScanMaterielResponse implements Serializable {

    private List<MaterialDto> materialDtos;

    public List<MaterialDto> getMaterialDtos() {
        return materialDtos;
    }

    public void setMaterialDtos(List<MaterialDto> materialDtos) {
        this.materialDtos = materialDtos;
    }
}
