/*
 * Wraps a list of PickMaterial that is null until set; the setter keeps the caller's list itself.
 */
package com.sylavik.k3.wms.model;

import java.util.List;

public class MaterialInfoList {

    private List<PickMaterial> materialDtos;

    public List<PickMaterial> getMaterialDtos() {
        return materialDtos;
    }

    public void setMaterialDtos(List<PickMaterial> materialDtos) {
        this.materialDtos = materialDtos;
    }
}
