/*
 * Wraps the materials found for a scan on a place; StockTakeActivity treats null or empty as no
 * data, uses a single entry directly and sends several to a chooser.
 */
package com.sylavik.k3.wms.ui.warehousing.stocktaking.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 盘点扫描物料结果
 */
public class PdScanMaterialResponse implements Serializable {
    //库位上扫到的物料
    private List<MaterialInfo> materialDtos;

    public List<MaterialInfo> getMaterialDtos() {
        return materialDtos;
    }

    public void setMaterialDtos(List<MaterialInfo> materialDtos) {
        this.materialDtos = materialDtos;
    }
}
