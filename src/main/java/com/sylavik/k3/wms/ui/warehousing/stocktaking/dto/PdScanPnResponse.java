/*
 * Result of a stock-take scan that reuses the receiving module's MaterialDto rather than
 * MaterialInfo; the list stays null until set.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import java.io.Serializable;
import java.util.List;

/**
 * 盘点扫描 PN 结果
 */
public class PdScanPnResponse implements Serializable {

    private List<MaterialDto> materialDtos;

    public List<MaterialDto> getMaterialDtos() {
        return materialDtos;
    }

    public void setMaterialDtos(List<MaterialDto> materialDtos) {
        this.materialDtos = materialDtos;
    }
}
