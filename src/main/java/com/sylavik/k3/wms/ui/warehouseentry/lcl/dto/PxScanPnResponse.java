/*
 * Serializable response wrapper that carries the MaterialDto list of a scan; the list is stored
 * and returned as set and may be null.
 */
package com.sylavik.k3.wms.ui.warehouseentry.lcl.dto;

import com.sylavik.k3.wms.ui.warehouseentry.receivegoods.dto.MaterialDto;
import java.io.Serializable;
import java.util.List;

public class PxScanPnResponse implements Serializable {

    private List<MaterialDto> materialDtos;

    public List<MaterialDto> getMaterialDtos() {
        return materialDtos;
    }

    public void setMaterialDtos(List<MaterialDto> materialDtos) {
        this.materialDtos = materialDtos;
    }
}
