/*
 * Wraps the material details returned by a material scan during upload; the field stays null until
 * set.
 */
package com.sylavik.k3.wms.model;

public class UploadMaterialScanMaterialResponse {


    private MaterialInfoDto materialInfoDto;

    public MaterialInfoDto getMaterialInfoDto() {
        return materialInfoDto;
    }

    public void setMaterialInfoDto(MaterialInfoDto materialInfoDto) {
        this.materialInfoDto = materialInfoDto;
    }
}
